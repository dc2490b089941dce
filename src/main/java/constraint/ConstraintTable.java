package constraint;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/**
 * One parsed constraint set: its entries by view id.
 */
public final class ConstraintTable {
    /**
     * parseConstraint only builds an entry; it does not add it here.
     */
    public final HashMap<Integer, ConstraintEntry> constraints = new HashMap<>();

    /**
     * Reads a Constraint-like tag. android:id gives the view id; the other attributes go to the
     * section they belong to: visibility and alpha to propertySet, rotation, scale, translation,
     * elevation and pivots to transform, motion attributes to motion, the rest to layout.
     */
    public static ConstraintEntry parseConstraint(final Context context, final AttributeSet attrs, final boolean override) {
        final ConstraintEntry entry = new ConstraintEntry();
        entry.override = override;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            final String name = attrs.getAttributeName(i);
            final String value = attrs.getAttributeValue(i);
            // Names are compared without a namespace, so an id in any namespace sets viewId.
            if ("id".equals(name)) {
                entry.viewId = attrs.getAttributeResourceValue(i, -1);
            } else if (name.equals("visibility") || name.equals("alpha") || name.equals("visibilityMode")) {
                entry.propertySet.values.put(name, value);
            } else if (name.startsWith("rotation") || name.startsWith("scale") || name.startsWith("translation") || name.equals("elevation") || name.startsWith("transformPivot")) {
                entry.transform.values.put(name, value);
            } else if (name.equals("transitionEasing") || name.equals("pathMotionArc") || name.equals("drawPath") || name.startsWith("animate_") || name.startsWith("motion")) {
                entry.motion.values.put(name, value);
            } else {
                entry.layout.values.put(name, value);
            }
        }
        return entry;
    }
}
