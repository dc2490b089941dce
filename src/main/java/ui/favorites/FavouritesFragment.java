package ui.favorites;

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

import helper.AppHelper;

import host.HostActivity;

import java.util.ArrayList;

import recycler.TouchHelper;

/**
 * Shows AppState.favourites under a header row, with swipe-to-delete attached.
 */
public class FavouritesFragment extends p_2 {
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
        this.recyclerView = v.findViewById(2131230822);
        this.refreshLayout = v.findViewById(2131231224);
        this.refreshLayout.setOnRefreshListener(new AppHelper(this, 19));
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        this.recyclerView.setLayoutManager(layoutManager);
        loadItems();
        // Mode 1 selects the favourite branches in SwipeDeleteCallback and UndoRemoveListener.
        TouchHelper helper = new TouchHelper(new SwipeDeleteCallback(this, v, 1));
        helper.attachTo(this.recyclerView);
        return v;
    }

    /**
     * Rebuilds the item list and adapter from AppState.favourites; on any failure the list is
     * hidden.
     */
    public final void loadItems() {
        try {
            l().getString(2131755040);
            cacheKey = com.bumptech.glide.c_2.k(g());
            String devicePlatform = l().getString(2131755107);
            items = new ArrayList<>();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            adapter = new ContentAdapter(items, g(), cacheKey, devicePlatform);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(adapter);
            recyclerView.h0(0);
            // The header occupies index 0; SwipeDeleteCallback blocks swiping it and subtracts one
            // from positions.
            items.add(new ContentItem("Favourites", "Favourites"));
            if (AppState.favourites.isEmpty()) {
                // Placeholder row when empty; UndoRemoveListener removes it when an item is
                // restored.
                items.add(new ContentItem("No favourites"));
            } else {
                items.addAll(AppState.favourites);
            }
            adapter.notifyAllChanged();
        } catch (Exception e) {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
