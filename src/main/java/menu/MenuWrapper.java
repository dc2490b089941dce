package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuWrapperICS;

/**
 * AppCompat's MenuWrapperICS (a framework Menu over a MenuModel) under the name the merged
 * action-mode code uses.
 */
public class MenuWrapper extends MenuWrapperICS {
    public MenuWrapper(final Context context, final MenuModel menu) {
        super(context, menu);
    }
}
