package constraint;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/**
 * One section of a constraint entry: the attributes given for it, by name.
 */
public class AttributeGroup {
    public final HashMap<String, String> values = new HashMap<>();

    /** Stores every attribute of the tag; a later tag overrides earlier values of the same name. */
    public void fillFromAttributes(final Context context, final AttributeSet attrs) {
        // context is unused. Each value stays the raw attribute string, not resolved.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            this.values.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
        }
    }
}
