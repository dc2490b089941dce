package support;

/**
 * Helper that HomeActivity.showContentListViewFunc creates before it gives up; nothing is called
 * on it.
 */
public final class ContentHelper {
}
