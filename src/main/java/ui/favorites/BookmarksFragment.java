/*
 * Shows AppState.bookmarks in a swipe-to-refresh list whose rows can be swiped away. onCreateView
 * wires the views and calls loadItems, which rebuilds the list from scratch. SwipeDeleteCallback
 * in mode 0 and UndoRemoveListener then edit items and AppState.bookmarks directly, and they rely
 * on the header row that loadItems puts first.
 */
package ui.favorites;

import actions.ActionRunner;

import app.content.ContentListAdapter;
import app.content.ContentItem;
import common.AppHelpers;

import common.AppState;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import androidx.recyclerview.widget.ItemTouchHelper;

public class BookmarksFragment extends Fragment {
    public String cacheKey;
    public ContentListAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public FragmentActivity activity = null;
    public ArrayList<ContentItem> items = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131427385, container, false);
        this.activity = this.getActivity();
        this.recyclerView = (RecyclerView) v.findViewById(2131230822);
        this.refreshLayout = (SwipeRefreshLayout) v.findViewById(2131231224);
        this.refreshLayout.setOnRefreshListener(new ActionRunner(this, 21));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(layoutManager);
        loadItems();
        // Mode 0 makes the callback cast this fragment to BookmarksFragment and edit
        // AppState.bookmarks.
        ItemTouchHelper helper = new ItemTouchHelper(new SwipeDeleteCallback(this, v, 0));
        helper.attachToRecyclerView(this.recyclerView);
        return v;
    }

    public final void loadItems() {
        try {
            getResources().getString(2131755040);
            this.cacheKey = AppHelpers.getDeviceId(getActivity());
            String string2 = getResources().getString(2131755107);
            // A new list and adapter replace the old ones on every call, so a refresh reflects
            // AppState.bookmarks as it is now.
            this.items = new ArrayList<>();
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.adapter = new ContentListAdapter(this.items, getActivity(), this.cacheKey, string2);
            this.recyclerView.setVisibility(0);
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.scrollToPosition(0);
            // Row 0 is always this header, so bookmark i sits at row i + 1. With no bookmarks, row
            // 1 holds a placeholder instead, and the swipe and undo code depend on this offset.
            this.items.add(new ContentItem("Bookmarks", "Bookmarks"));
            if (AppState.bookmarks.isEmpty()) {
                this.items.add(new ContentItem("No bookmarks"));
            } else {
                this.items.addAll(AppState.bookmarks);
            }
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any failure while building the list hides it entirely rather than showing a partial
            // one.
            this.recyclerView.setVisibility(8);
        }
    }
}
