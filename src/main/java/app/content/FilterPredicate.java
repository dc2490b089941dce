/*
 * Tests an object against the category, title and tag the CoverPageActivity holds at the moment of
 * the call. Mode 1 expects a CacheEntry and compares its courseTitle with the activity's title;
 * any other mode expects a ContentItem and also requires isHidden. Passing the wrong type for the
 * mode throws ClassCastException.
 */
package app.content;

import com.tormevo.CoverPageActivity;

import db.CacheEntry;

import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final CoverPageActivity activity;
    public final int mode;

    public FilterPredicate(CoverPageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean test(Object arg) {
        boolean res = false;
        // Mode 0 and the default branch apply the same test, so only 1 selects CacheEntry
        // matching.
        switch (mode) {
            case 0:
                ContentItem item = (ContentItem) arg;
                int DEFAULT_VALUE = CoverPageActivity.DEFAULT_VALUE;
                res = item.isHidden && item.category.equals(activity.category) && item.title.equals(activity.title) &&
                        item.tag.equals(activity.tag);
                break;
            case 1:
                CacheEntry entry = (CacheEntry) arg;
                int DEFAULT_VALUE2 = CoverPageActivity.DEFAULT_VALUE;
                res = entry.category.equals(activity.category) &&
                        entry.courseTitle.equals(activity.title) &&
                        entry.tag.equals(activity.tag);
                break;
            default:
                ContentItem item2 = (ContentItem) arg;
                int DEFAULT_VALUE3 = CoverPageActivity.DEFAULT_VALUE;
                res = item2.isHidden && item2.category.equals(activity.category) && item2.title.equals(activity.title) &&
                        item2.tag.equals(activity.tag);
                break;
        }
        return res;
    }
}
