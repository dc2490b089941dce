package constraint;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

/**
 * Reads a CustomAttribute or CustomMethod tag into the map: attributeName (or method) is the key,
 * the tag's value attribute (customColorValue, customFloatValue, ...) the value.
 */
public final class CustomAttributeParser {
    private CustomAttributeParser() {}

    public static void parse(final Context context, final XmlPullParser parser, final HashMap<String, String> attributes) {
        String name = null;
        String value = null;
        // When a tag has both attributeName and method, or several custom values, the last one
        // read wins.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            final String attributeName = parser.getAttributeName(i);
            if ("attributeName".equals(attributeName) || "method".equals(attributeName)) {
                name = parser.getAttributeValue(i);
            } else if (attributeName.startsWith("custom")) {
                value = parser.getAttributeValue(i);
            }
        }
        // A tag with neither attributeName nor method adds nothing; a name with no custom value is
        // stored with a null value.
        if (name != null) {
            attributes.put(name, value);
        }
    }
}
