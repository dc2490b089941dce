package ui.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.content.ContentItem;
import com.tormevo.R;
import common.AppState;
import core.DatabaseHolder;
import db.Bookmark;
import db.EntityLoadTask;
import db.Favourite;
import db.ReplaceEntriesTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedListsTest {
    private FragmentActivity activity;
    private DatabaseHolder holder;

    @Before
    public void setUp() {
        AppState.bookmarks = new ArrayList();
        AppState.favourites = new ArrayList();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        holder = new DatabaseHolder(activity);
    }

    /** Puts the titles as favourites (bookmarks when set) in AppState and in the table. */
    private void seed(boolean bookmarks, String... titles) {
        ArrayList rows = new ArrayList();
        for (String t : titles) {
            if (bookmarks) {
                AppState.bookmarks.add(new ContentItem("Cat", t, "u" + t, "News"));
                rows.add(new Bookmark("Cat", t, "u" + t, "News"));
            } else {
                AppState.favourites.add(new ContentItem("Cat", t, "u" + t, "NA", "Tips", 0));
                rows.add(new Favourite("Cat", t, "u" + t, "NA", "Tips"));
            }
        }
        new ReplaceEntriesTask(holder, rows, bookmarks ? 0 : 1).run();
    }

    private <F extends Fragment> F host(F fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static List<String> titles(List items) {
        List<String> out = new ArrayList<>();
        for (Object o : items) {
            ContentItem item = (ContentItem) o;
            out.add(item.title != null ? item.title : item.requestContent);
        }
        return out;
    }

    /** The titles in the Bookmark (bookmarks) or Favourites table, read by EntityLoadTask. */
    private List<String> table(boolean bookmarks) {
        ArrayList kept = bookmarks ? AppState.bookmarks : AppState.favourites;
        ArrayList loaded = new ArrayList();
        if (bookmarks) AppState.bookmarks = loaded; else AppState.favourites = loaded;
        new EntityLoadTask(holder, bookmarks ? 0 : 1).run();
        if (bookmarks) AppState.bookmarks = kept; else AppState.favourites = kept;
        return titles(loaded);
    }

    /** Polls the table until the background task has written the expected titles. */
    private void awaitTable(boolean bookmarks, String... expected) throws InterruptedException {
        for (int i = 0; i < 100 && !table(bookmarks).equals(Arrays.asList(expected)); i++) {
            Thread.sleep(50);
        }
        assertEquals(Arrays.asList(expected), table(bookmarks));
    }

    private static ItemTouchHelper.Callback callback(RecyclerView rv) throws Exception {
        java.lang.reflect.Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        return (ItemTouchHelper.Callback) f.get(rv.getItemDecorationAt(0));
    }

    private void swipe(RecyclerView rv, int position) throws Exception {
        callback(rv).onSwiped(rv.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsItemsUnderHeaderOrPlaceholder() {
        seed(false, "a", "b");
        FavouritesFragment favourites = host(new FavouritesFragment());
        BookmarksFragment bookmarks = host(new BookmarksFragment());
        assertEquals(Arrays.asList("Favourites", "a", "b"), titles(favourites.items));
        assertEquals(3, favourites.recyclerView.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Bookmarks", "No bookmarks"), titles(bookmarks.items));
    }

    @Test
    public void leftSwipeRemovesItemEverywhereAndOffersUndo() throws Exception {
        seed(true, "a", "b", "c");
        BookmarksFragment fragment = host(new BookmarksFragment());
        swipe(fragment.recyclerView, 2);
        assertEquals(Arrays.asList("Bookmarks", "a", "c"), titles(fragment.items));
        assertEquals(Arrays.asList("a", "c"), titles(AppState.bookmarks));
        awaitTable(true, "a", "c");
        assertEquals("[News] Cat - b removed successfully", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals("Undo", ((TextView) activity.findViewById(R.id.snackbar_action)).getText().toString());
    }

    @Test
    public void undoPutsItemBackAtItsPlace() throws Exception {
        seed(false, "a", "b", "c");
        FavouritesFragment fragment = host(new FavouritesFragment());
        swipe(fragment.recyclerView, 2);
        awaitTable(false, "a", "c");
        activity.findViewById(R.id.snackbar_action).performClick();
        assertEquals(Arrays.asList("Favourites", "a", "b", "c"), titles(fragment.items));
        assertEquals(Arrays.asList("a", "b", "c"), titles(AppState.favourites));
        awaitTable(false, "a", "b", "c");
    }

    @Test
    public void headerAndPlaceholderRowsDoNotMove() throws Exception {
        seed(false, "a");
        FavouritesFragment fragment = host(new FavouritesFragment());
        RecyclerView rv = fragment.recyclerView;
        assertEquals(0, callback(rv).getMovementFlags(rv, rv.findViewHolderForAdapterPosition(0)));
        assertNotEquals(0, callback(rv).getMovementFlags(rv, rv.findViewHolderForAdapterPosition(1)));
        swipe(rv, 1);
        assertEquals(Arrays.asList("Favourites", "No favourites"), titles(fragment.items));
        assertEquals(0, callback(rv).getMovementFlags(rv, rv.findViewHolderForAdapterPosition(1)));
    }

    @Test
    public void pullToRefreshReloadsFromAppStateAndStopsSpinner() throws Exception {
        FavouritesFragment fragment = host(new FavouritesFragment());
        AppState.favourites.add(new ContentItem("Cat", "new", "u", "NA", "Tips", 0));
        SwipeRefreshLayout layout = fragment.refreshLayout;
        layout.setRefreshing(true);
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        assertEquals(Arrays.asList("Favourites", "new"), titles(fragment.items));
        assertEquals(2, fragment.recyclerView.getAdapter().getItemCount());
        assertFalse(layout.isRefreshing());
    }
}
