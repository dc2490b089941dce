/*
 * Shows AppState.favourites as a swipe-to-refresh list with a header row, following the same
 * layout as BookmarksFragment. loadItems rebuilds items and the adapter on each call.
 * SwipeDeleteCallback in mode 1 and UndoRemoveListener edit items and AppState.favourites in
 * place, assuming favourite i sits at row i + 1.
 */
package ui.favorites;

import app.content.ContentListAdapter;
import app.content.ContentItem;

import common.AppState;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import actions.ActionRunner;
import common.AppHelpers;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import androidx.recyclerview.widget.ItemTouchHelper;

public class FavouritesFragment extends Fragment {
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
        this.recyclerView = v.findViewById(2131230822);
        this.refreshLayout = v.findViewById(2131231224);
        // The refresh gesture is delegated to ActionRunner with code 19, where BookmarksFragment
        // passes 21.
        this.refreshLayout.setOnRefreshListener(new ActionRunner(this, 19));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(layoutManager);
        loadItems();
        // Mode 1 falls into the callback's default branch, which casts this fragment to
        // FavouritesFragment.
        ItemTouchHelper helper = new ItemTouchHelper(new SwipeDeleteCallback(this, v, 1));
        helper.attachToRecyclerView(this.recyclerView);
        return v;
    }

    public final void loadItems() {
        try {
            getResources().getString(2131755040);
            cacheKey = AppHelpers.getDeviceId(getActivity());
            String devicePlatform = getResources().getString(2131755107);
            // A fresh list and adapter are built each time, so the rows match AppState.favourites
            // as it is now.
            items = new ArrayList<>();
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new ContentListAdapter(items, getActivity(), cacheKey, devicePlatform);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(0);
            items.add(new ContentItem("Favourites", "Favourites"));
            // An empty list gets a placeholder at row 1, and the swipe code refuses to remove that
            // row.
            if (AppState.favourites.isEmpty()) {
                items.add(new ContentItem("No favourites"));
            } else {
                items.addAll(AppState.favourites);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // On any failure the list is hidden rather than left half built.
            recyclerView.setVisibility(View.GONE);
        }
    }
}
