/*
 * Restores an entry removed by SwipeDeleteCallback when its snackbar Undo action is clicked,
 * putting it back into both the fragment's items and the AppState list. Mode 0 targets
 * BookmarksFragment and AppState.bookmarks, and any other value targets FavouritesFragment and
 * AppState.favourites. After restoring, it rewrites the whole stored list from AppState on a new
 * thread through ReplaceEntriesTask.
 */
package ui.favorites;

import app.content.ContentItem;

import db.Bookmark;
import db.Favourite;
import db.ReplaceEntriesTask;

import core.DatabaseHolder;

import android.view.View;

import java.util.ArrayList;

import androidx.recyclerview.widget.ItemTouchHelper;

import common.AppState;

public final class UndoRemoveListener implements View.OnClickListener {
    public final int mode;
    public final ItemTouchHelper.Callback owner;
    /**
     * Adapter row the entry was removed from; its AppState index is one less because row 0 is a
     * header.
     */
    public final int position;
    public final ContentItem item;
    public final DatabaseHolder callback;

    public UndoRemoveListener(ItemTouchHelper.Callback owner, int position, ContentItem item, DatabaseHolder callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.item = item;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            default:
                // An empty list means the placeholder row is showing. The item goes back at its
                // row and the placeholder, now last, is dropped: undoing row 1 turns [header,
                // placeholder] into [header, item, placeholder] and then [header, item].
                if (AppState.favourites.isEmpty()) {
                    FavouritesFragment favouritesFragment = (FavouritesFragment) ((SwipeDeleteCallback) this.owner).fragment;
                    favouritesFragment.items.add(this.position, this.item);
                    AppState.favourites.add(this.item);
                    ArrayList<ContentItem> arrayList = favouritesFragment.items;
                    arrayList.remove(arrayList.size() - 1);
                } else {
                    FavouritesFragment favouritesFragment2 = (FavouritesFragment) ((SwipeDeleteCallback) this.owner).fragment;
                    favouritesFragment2.items.add(this.position, this.item);
                    // Otherwise the same row - 1 offset as the swipe is applied, which requires
                    // both lists to be unchanged since the removal.
                    AppState.favourites.add(this.position - 1, this.item);
                }
                // Row 1 is refreshed in full because that case may also have removed the
                // placeholder; any other row is reported as a single insertion.
                if (this.position == 1) {
                    ((FavouritesFragment) ((SwipeDeleteCallback) this.owner).fragment).adapter.notifyDataSetChanged();
                } else {
                    ((FavouritesFragment) ((SwipeDeleteCallback) this.owner).fragment).adapter.notifyItemInserted(this.position);
                }
                ArrayList favouriteRecords = new ArrayList<>();
                try {
                    // Every current favourite, in AppState order, becomes a Favourite record that
                    // includes its image. The whole list then goes to ReplaceEntriesTask with code
                    // 1 on a new thread.
                    for (ContentItem entry : (ArrayList<ContentItem>) AppState.favourites) {
                        favouriteRecords.add(new Favourite(entry.category, entry.title, entry.url, entry.image, entry.tag));
                    }
                    new Thread(new ReplaceEntriesTask(this.callback, favouriteRecords, 1)).start();
                } catch (Exception e) {
                    // saving the restored list is best effort
                }
                return;
            case 0:
                if (AppState.bookmarks.isEmpty()) {
                    BookmarksFragment bookmarksFragment = (BookmarksFragment) ((SwipeDeleteCallback) this.owner).fragment;
                    bookmarksFragment.items.add(this.position, this.item);
                    AppState.bookmarks.add(this.item);
                    ArrayList<ContentItem> arrayList2 = bookmarksFragment.items;
                    arrayList2.remove(arrayList2.size() - 1);
                } else {
                    BookmarksFragment bookmarksFragment2 = (BookmarksFragment) ((SwipeDeleteCallback) this.owner).fragment;
                    bookmarksFragment2.items.add(this.position, this.item);
                    AppState.bookmarks.add(this.position - 1, this.item);
                }
                if (this.position == 1) {
                    ((BookmarksFragment) ((SwipeDeleteCallback) this.owner).fragment).adapter.notifyDataSetChanged();
                } else {
                    ((BookmarksFragment) ((SwipeDeleteCallback) this.owner).fragment).adapter.notifyItemInserted(this.position);
                }
                ArrayList bookmarkRecords = new ArrayList<>();
                try {
                    // Bookmark records carry no image, unlike favourite records, and the list is
                    // passed to ReplaceEntriesTask with code 0.
                    for (ContentItem entry : (ArrayList<ContentItem>) AppState.bookmarks) {
                        bookmarkRecords.add(new Bookmark(entry.category, entry.title, entry.url, entry.tag));
                    }
                    new Thread(new ReplaceEntriesTask(this.callback, bookmarkRecords, 0)).start();
                } catch (Exception e2) {
                    // saving the restored list is best effort
                }
                return;
        }
    }
}
