package listeners;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.content.ContentItem;
import app.content.ContentListAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Receives the content server's list reply: an array of sections, each
 * {"name", "tag", "items": [{"id", "category", "title", "image", "url"}]}, where an item's url is
 * the address of the content page. Each section becomes a section row ContentItem(name, tag)
 * (home list only: the list screen already is one section), followed by one row
 * ContentItem(category, title, url, image, tag) per item, whose url is the page address with
 * urlContent's query and the item's id. A reply that cannot be read shows the error page.
 */
public final class ContentListListener implements Response.Listener<JSONArray> {
    public final ArrayList items;
    public final String urlContent;
    public final ContentListAdapter adapter;
    public final ProgressBar progressBar;
    public final WebView webView;
    public final RecyclerView recyclerView;
    public final String errorPage;

    public ContentListListener(ArrayList items, String urlContent, ContentListAdapter adapter, ProgressBar progressBar, WebView webView, RecyclerView recyclerView, String errorPage) {
        this.items = items;
        this.urlContent = urlContent;
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.webView = webView;
        this.recyclerView = recyclerView;
        this.errorPage = errorPage;
    }

    @Override
    public void onResponse(JSONArray response) {
        // The rows are built apart first, so a bad section leaves the shown list as it was.
        ArrayList<ContentItem> rows = new ArrayList<>();
        try {
            // An empty array still clears the list and shows it empty.
            for (int i = 0; i < response.length(); i++) {
                JSONObject section = response.getJSONObject(i);
                String tag = section.getString("tag");
                // Only the home list gets section rows; viewType is compared by value, and a null
                // viewType adds none.
                if ("Home".equals(adapter.viewType)) {
                    rows.add(new ContentItem(section.getString("name"), tag));
                }
                JSONArray sectionItems = section.getJSONArray("items");
                for (int j = 0; j < sectionItems.length(); j++) {
                    JSONObject item = sectionItems.getJSONObject(j);
                    // urlContent must begin the query, since "&contentId=" follows it. Example:
                    // "page" + "?lang=en" with id 7 gives "page?lang=en&contentId=7".
                    String url = item.getString("url") + urlContent + "&contentId=" + item.getString("id");
                    rows.add(new ContentItem(item.getString("category"), item.getString("title"), url, item.getString("image"), tag));
                }
            }
        } catch (JSONException e) {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(null, errorPage, "text/html", "utf-8", null);
            return;
        }
        // Replaces rather than appends, so each reply shows only its own rows.
        items.clear();
        items.addAll(rows);
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }
}
