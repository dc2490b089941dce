/*
 * Turns a pull-to-refresh gesture into a reload of one saved list. The fragment passed in is the
 * list, and kind decides which fragment type it is cast to, so the two must agree or the cast
 * throws ClassCastException.
 */
package actions;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.favorites.BookmarksFragment;
import ui.favorites.FavouritesFragment;

/**
 * Pull-to-refresh listener of the saved lists: kind 21 reloads the bookmarks, 19 the favourites,
 * from AppState and stops the spinner.
 */
public final class ActionRunner implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Fragment fragment;

    public ActionRunner(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            // Only 21 is matched here; every other kind, 19 included, falls to the favourites
            // branch.
            case 21: {
                BookmarksFragment bookmarksFragment = (BookmarksFragment) this.fragment;
                bookmarksFragment.loadItems();
                // The spinner is switched off as soon as loadItems returns, with no wait on
                // anything else.
                bookmarksFragment.refreshLayout.setRefreshing(false);
                return;
            }
            default: {
                FavouritesFragment favouritesFragment = (FavouritesFragment) this.fragment;
                favouritesFragment.loadItems();
                favouritesFragment.refreshLayout.setRefreshing(false);
                return;
            }
        }
    }
}
