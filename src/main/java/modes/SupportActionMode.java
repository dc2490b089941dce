package modes;

/**
 * AppCompat's ActionMode under the name the merged action-mode code uses.
 */
public abstract class SupportActionMode extends androidx.appcompat.view.ActionMode {
}
