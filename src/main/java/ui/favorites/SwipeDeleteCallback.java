/*
 * Lets rows of the bookmarks and favourites lists be swiped away, removing the entry from both the
 * fragment's items and the matching AppState list. Mode 0 selects the bookmarks path, and any
 * other value selects the favourites path and the matching fragment cast. Row 0 is a header and,
 * when the list is empty, row 1 is a placeholder, so AppState index equals row - 1 and neither of
 * those rows can be swiped. Each removal starts a database task on a new thread and offers an Undo
 * snackbar backed by UndoRemoveListener.
 */
package ui.favorites;

import app.content.ContentItem;

import core.DatabaseHolder;

import com.google.android.material.snackbar.Snackbar;

import db.InsertEntryTask;
import db.DatabaseEmojiTask;

import common.AppState;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public final class SwipeDeleteCallback extends ItemTouchHelper.Callback {
    /**
     * 0 means BookmarksFragment; any other value is treated as FavouritesFragment.
     */
    public final int mode;
    public final Fragment fragment;
    public final View view;

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        switch (this.mode) {
            default:
                int favouritePos = holder.getAdapterPosition();
                // Returning 0 disables swipe and drag for the header and the empty-list
                // placeholder, and every other row gets 1028. With two favourites, rows 1 and 2
                // can move and row 0 cannot.
                return (favouritePos == 0 || (AppState.favourites.isEmpty() && favouritePos == 1)) ? 0 : 1028;
            case 0:
                int bookmarkPos = holder.getAdapterPosition();
                return (bookmarkPos == 0 || (AppState.bookmarks.isEmpty() && bookmarkPos == 1)) ? 0 : 1028;
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        switch (this.mode) {
            default:
                FavouritesFragment favouritesFragment = (FavouritesFragment) this.fragment;
                try {
                    DatabaseHolder helper = new DatabaseHolder(favouritesFragment.activity);
                    ContentItem item = (ContentItem) favouritesFragment.items.get(holder.getAdapterPosition());
                    int pos = holder.getAdapterPosition();
                    if (pos == 0 || (AppState.favourites.isEmpty() && pos == 1)) {
                        // For a header or placeholder row no data changes; in direction 4 the row
                        // is only rebound through notifyItemChanged.
                        if (direction == 4) {
                            favouritesFragment.adapter.notifyItemChanged(holder.getAdapterPosition());
                        }
                    } else {
                        favouritesFragment.items.remove(pos);
                        // Row pos maps to favourites index pos - 1, so removing row 2 from
                        // [header, A, B] drops B and leaves AppState.favourites as [A].
                        ContentItem removed = (ContentItem) AppState.favourites.get(pos - 1);
                        AppState.favourites.remove(pos - 1);
                        // Emptying the list restores the placeholder, so the rows match what
                        // loadItems would build.
                        if (AppState.favourites.isEmpty()) {
                            favouritesFragment.items.add(new ContentItem("No favourites"));
                        }
                        favouritesFragment.adapter.notifyDataSetChanged();
                        // The database work runs on a new thread, off the UI thread. The Undo
                        // action keeps pos and the row's item so it can put the entry back.
                        new Thread(new DatabaseEmojiTask(helper, removed.category, removed.title, 0)).start();
                        Snackbar bar = Snackbar.make(this.view, item.title + " removed successfully", Snackbar.LENGTH_LONG);
                        bar.setAction("Undo", new UndoRemoveListener(this, pos, item, helper, 1));
                        bar.show();
                    }
                    break;
                } catch (Exception e) {
                }
                break;
            case 0:
                BookmarksFragment bookmarksFragment = (BookmarksFragment) this.fragment;
                try {
                    DatabaseHolder helper = new DatabaseHolder(bookmarksFragment.activity);
                    ContentItem item = (ContentItem) bookmarksFragment.items.get(holder.getAdapterPosition());
                    int pos = holder.getAdapterPosition();
                    if (pos == 0 || (AppState.bookmarks.isEmpty() && pos == 1)) {
                        if (direction == 4) {
                            bookmarksFragment.adapter.notifyItemChanged(holder.getAdapterPosition());
                        }
                    } else {
                        bookmarksFragment.items.remove(pos);
                        ContentItem removed = (ContentItem) AppState.bookmarks.get(pos - 1);
                        AppState.bookmarks.remove(pos - 1);
                        if (AppState.bookmarks.isEmpty()) {
                            bookmarksFragment.items.add(new ContentItem("No bookmarks"));
                        }
                        bookmarksFragment.adapter.notifyDataSetChanged();
                        new Thread(new InsertEntryTask(helper, removed.tag, removed.category, removed.title)).start();
                        // Blog bookmarks are labelled without a category. Tag News, category Sport
                        // and title Match give "[News] Sport - Match", while a Blogs entry titled
                        // Tips gives "[Blogs] Tips".
                        String str = removed.tag.equals("Blogs") ? "[" + item.tag + "] " + item.title : "[" + item.tag + "] " + item.category + " - " + item.title;
                        Snackbar bar = Snackbar.make(this.view, str + " removed successfully", Snackbar.LENGTH_LONG);
                        bar.setAction("Undo", new UndoRemoveListener(this, pos, item, helper, 0));
                        bar.show();
                    }
                    break;
                } catch (Exception e2) {
                }
                break;
        }
    }

    /**
     * Rows are only swiped, never dragged.
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        return false;
    }

    public SwipeDeleteCallback(Fragment fragment, View view, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
        this.view = view;
    }
}
