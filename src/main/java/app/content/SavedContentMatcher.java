/*
 * Matches remote ContentItem entries whose category, title and tag equal those of the shared
 * AppState.currentItem.
 */
package app.content;

import com.tormevo.ContentDetailsActivity;

import common.AppState;

import java.util.function.Predicate;

public final class SavedContentMatcher implements Predicate {
    @Override
    public boolean test(Object obj) {
        ContentItem ct = (ContentItem) obj;
        int requestCode = ContentDetailsActivity.requestCode;
        // isRemote unboxes safely because every ContentItem constructor sets it; once past this
        // check, a null currentItem throws.
        if (ct.isRemote) {
            if (ct.category.equals(AppState.currentItem.category)) {
                if (ct.title.equals(AppState.currentItem.title)) {
                    if (ct.tag.equals(AppState.currentItem.tag)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
