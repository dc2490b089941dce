/*
 * Turns a tap into a screen launch or a help-dismiss step, chosen by the action code fixed at
 * construction. Actions 0 to 2 need a ContentListAdapter owner and a ContentItem item, and open
 * the list, details or cover-page activity with extras taken from both. Any other action needs a
 * HomeActivity owner and a ConstraintLayout item. The adapter's title is shared state: actions 1
 * and 2 may set it, and it then travels with later launches from the same adapter.
 */
package app.content;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import common.AppSettings;

import com.tormevo.ContentDetailsActivity;
import com.tormevo.ContentListActivity;
import com.tormevo.CoverPageActivity;
import com.tormevo.HomeActivity;

import java.util.Objects;

public final class ContentClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0, 1 and 2 have their own cases and every other value falls
     * to the help-dismiss branch.
     */
    public final int action;
    public final Object owner;
    public final Object item;
    public ContentClickListener(Object owner, int action, Object item) {
        this.action = action;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // The tapped view must be a Button, and its label becomes the Content extra, so
                // one listener type serves several buttons.
                String content = ((Button) view).getText().toString();
                ContentListAdapter helper = (ContentListAdapter) owner;
                Intent listIntent = new Intent(helper.context, ContentListActivity.class);
                listIntent.putExtra("DeviceId", helper.source);
                listIntent.putExtra("AppVersion", helper.screen);
                listIntent.putExtra("Content", content);
                listIntent.putExtra("Tag", ((ContentItem) item).tag);
                helper.context.startActivity(listIntent);
            return;
            case 1:
                // helper was declared in case 0, but its scope is the whole switch block, so each
                // later case assigns it before reading it.
                helper = (ContentListAdapter) owner;
                Intent detailIntent = new Intent(helper.context, ContentDetailsActivity.class);
                // This local shadows the item field, so the rest of this case uses the cast
                // ContentItem.
                ContentItem item = ((ContentItem) this.item);
                detailIntent.putExtra("Category", item.category);
                detailIntent.putExtra("URL", item.url);
                detailIntent.putExtra("Title", item.title);
                detailIntent.putExtra("DeviceID", (String) null);
                detailIntent.putExtra("AppVersion", (String) null);
                // The adapter title is filled from the item's tag only when it is null, and it
                // stays on the adapter; e.g. a null title and tag 'News' send RequestContent
                // 'News' now and on later clicks.
                if (helper.title == null) helper.title = item.tag;
                detailIntent.putExtra("RequestContent", helper.title);
                detailIntent.putExtra("Tag", item.tag);
                helper.context.startActivity(detailIntent);
            return;
            case 2:
                ContentItem clicked = (ContentItem) this.item;
                String tag = clicked.tag;
                helper = (ContentListAdapter) owner;
                // A non-null tag replaces the adapter title, so this tap resets RequestContent to
                // the tag; a null tag keeps the previous title.
                if (tag != null) helper.title = tag;
                // Blogs open directly in the details screen, everything else on the cover page
                if ("Blogs".equals(tag)) {
                    Intent blogIntent = new Intent(helper.context, ContentDetailsActivity.class);
                    blogIntent.putExtra("Category", clicked.category);
                    blogIntent.putExtra("URL", clicked.url);
                    blogIntent.putExtra("Title", clicked.title);
                    blogIntent.putExtra("DeviceID", (String) null);
                    blogIntent.putExtra("AppVersion", (String) null);
                    if (helper.title == null) helper.title = clicked.tag;
                    blogIntent.putExtra("RequestContent", helper.title);
                    blogIntent.putExtra("Tag", clicked.tag);
                    helper.context.startActivity(blogIntent);
                } else if (Objects.equals(helper.viewType, "ListView")) {
                    Intent coverIntent = new Intent(helper.context, CoverPageActivity.class);
                    if (!"Blogs".equals(tag)) {
                        coverIntent.putExtra("Category", clicked.title);
                    } else {
                        coverIntent.putExtra("Category", clicked.category);
                    }
                    coverIntent.putExtra("URL", clicked.url);
                    coverIntent.putExtra("Title", clicked.title);
                    coverIntent.putExtra("Image", clicked.image);
                    coverIntent.putExtra("DeviceID", (String) null);
                    coverIntent.putExtra("AppVersion", (String) null);
                    if (helper.title == null) helper.title = clicked.tag;
                    coverIntent.putExtra("RequestContent", helper.title);
                    coverIntent.putExtra("Tag", clicked.tag);
                    helper.context.startActivity(coverIntent);
                } else {
                    Intent coverIntent = new Intent(helper.context, CoverPageActivity.class);
                    coverIntent.putExtra("Category", clicked.category);
                    coverIntent.putExtra("URL", clicked.url);
                    coverIntent.putExtra("Title", clicked.title);
                    coverIntent.putExtra("Image", clicked.image);
                    coverIntent.putExtra("DeviceID", (String) null);
                    coverIntent.putExtra("AppVersion", (String) null);
                    if (helper.title == null) helper.title = clicked.tag;
                    coverIntent.putExtra("RequestContent", helper.title);
                    coverIntent.putExtra("Tag", clicked.tag);
                    helper.context.startActivity(coverIntent);
                }
            return;
            default:
                // Here the item is the layout being dismissed and the owner must be a
                // HomeActivity; other types throw ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) this.item;
                layout.setVisibility(View.INVISIBLE);
                AppSettings cache = AppSettings.get(((HomeActivity) owner).selfActivity);
                // The in-memory flag is set before the preferences write, so this session treats
                // the help as shown even if writing fails.
                cache.helpShown = true;
                try {
                    // Mode 0 is Context.MODE_PRIVATE; apply() stores HELP_STAT asynchronously, and
                    // any exception is swallowed, leaving only the in-memory flag.
                    SharedPreferences.Editor editor = cache.context.getSharedPreferences("APP_CONF",
                            0).edit();
                    editor.putBoolean("HELP_STAT", true);
                    editor.apply();
                } catch (Exception ignored) {}
                break;
        }
    }
}
