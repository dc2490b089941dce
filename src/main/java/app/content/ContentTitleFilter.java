/*
 * Keeps remote ContentItem entries whose tag and category match the dispatcher's
 * ContentDetailsActivity and whose title equals the one given at construction, rather than the
 * activity's own title.
 */
package app.content;

import app.webview.WebClientDispatcher;

import com.tormevo.ContentDetailsActivity;

import java.util.function.Predicate;

public final class ContentTitleFilter implements Predicate {
    public final WebClientDispatcher contextHolder;
    public final String title;
    
    public ContentTitleFilter(WebClientDispatcher contextHolder, String title) {
        this.contextHolder = contextHolder;
        this.title = title;
    }

    @Override
    public boolean test(Object obj) {
        ContentItem ct = (ContentItem) obj;
            // Fails fast with NullPointerException on a null holder.
            contextHolder.getClass();
        if (ct.isRemote == true)
            if (ct.tag.equals(((ContentDetailsActivity) contextHolder.target).contentType))
                if (ct.category.equals(((ContentDetailsActivity) contextHolder.target).category))
                    if (ct.title.equals(title)) return true;
        return false;
    }
}
