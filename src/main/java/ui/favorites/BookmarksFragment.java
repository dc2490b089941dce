package ui.favorites;

import actions.ActionRunner;

import app.content.ContentAdapter;
import app.content.ContentItem;

import common.AppState;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import host.HostActivity;

import java.util.ArrayList;

import recycler.TouchHelper;

/**
 * Shows AppState.bookmarks under a header row, with swipe-to-delete attached.
 */
public class BookmarksFragment extends p_2 {
    public String cacheKey;
    public ContentAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public HostActivity activity = null;
    public ArrayList<ContentItem> items = null;

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(2131427385, container, false);
        this.activity = this.g();
        this.recyclerView = (RecyclerView) v.findViewById(2131230822);
        this.refreshLayout = (SwipeRefreshLayout) v.findViewById(2131231224);
        this.refreshLayout.setOnRefreshListener(new ActionRunner(this, 21));
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        this.recyclerView.setLayoutManager(layoutManager);
        loadItems();
        // Mode 0 selects the bookmark branches in SwipeDeleteCallback and UndoRemoveListener.
        TouchHelper helper = new TouchHelper(new SwipeDeleteCallback(this, v, 0));
        helper.attachTo(this.recyclerView);
        return v;
    }

    /**
     * Rebuilds the item list and adapter from AppState.bookmarks; on any failure the list is
     * hidden.
     */
    public final void loadItems() {
        try {
            l().getString(2131755040);
            this.cacheKey = com.bumptech.glide.c_2.k(g());
            String string2 = l().getString(2131755107);
            this.items = new ArrayList<>();
            this.recyclerView.setLayoutManager(new LinearLayoutManager(1));
            this.adapter = new ContentAdapter(this.items, g(), this.cacheKey, string2);
            this.recyclerView.setVisibility(0);
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.h0(0);
            // The header must be at index 0, since swipe and undo logic offset positions by one.
            this.items.add(new ContentItem("Bookmarks", "Bookmarks"));
            if (AppState.bookmarks.isEmpty()) {
                // The placeholder replaces an empty list so the view always has a row after the
                // header.
                this.items.add(new ContentItem("No bookmarks"));
            } else {
                this.items.addAll(AppState.bookmarks);
            }
            this.adapter.notifyAllChanged();
        } catch (Exception e) {
            this.recyclerView.setVisibility(8);
        }
    }
}
