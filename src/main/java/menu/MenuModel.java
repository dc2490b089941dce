package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * AppCompat's MenuBuilder under the name the merged action-mode code uses.
 */
public class MenuModel extends MenuBuilder {
    public MenuModel(final Context context) {
        super(context);
    }
}
