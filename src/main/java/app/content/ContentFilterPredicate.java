/*
 * Matches entries against the item shown in the ContentDetailsActivity held by the dispatcher.
 * kind 0 tests CacheEntry records on category, course title and tag, and any other value tests
 * remote ContentItem entries on tag, category and title.
 */
package app.content;

import app.webview.WebClientDispatcher;

import com.tormevo.ContentDetailsActivity;

import db.CacheEntry;

import java.util.function.Predicate;

public final class ContentFilterPredicate implements Predicate {
    public final int kind;
    public final WebClientDispatcher holder;

    public ContentFilterPredicate(WebClientDispatcher holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public boolean test(Object obj) {
        switch (kind) {
            case 0:
                CacheEntry keywordData = (CacheEntry) obj;
                // Dereferences holder, so a null holder fails here with NullPointerException
                // before the cast.
                holder.getClass();
                ContentDetailsActivity activity = ((ContentDetailsActivity) holder.target);
                if (keywordData.category.equals(activity.category))
                    if (keywordData.courseTitle.equals(activity.title))
                        if (keywordData.tag.equals(activity.contentType)) return true;
                return false;
            default:
                ContentItem ct = (ContentItem) obj;
                holder.getClass();
                // Only remote items pass, and equals is called on the entry's fields, so a null
                // entry field throws.
                if (ct.isRemote == true)
                    if (ct.tag.equals(((ContentDetailsActivity) holder.target).contentType))
                        if (ct.category.equals(((ContentDetailsActivity) holder.target).category))
                            if (ct.title.equals(((ContentDetailsActivity) holder.target).title)) return true;
                return false;
        }
    }
}
