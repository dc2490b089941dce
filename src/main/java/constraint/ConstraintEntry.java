package constraint;

import java.util.HashMap;

/**
 * The constraints parsed for one view (viewId): layout, property set, transform and motion
 * sections, and custom attributes by name. override marks a ConstraintOverride, which changes
 * only the values it names.
 */
public final class ConstraintEntry {
    /**
     * Stays -1 when the tag has no android:id, or its id is not a resource reference.
     */
    public int viewId = -1;
    /**
     * False for a plain Constraint, which sets every value it reads.
     */
    public boolean override;
    public final LayoutAttributes layout = new LayoutAttributes();
    public final AttributeGroup propertySet = new AttributeGroup();
    public final AttributeGroup transform = new AttributeGroup();
    public final AttributeGroup motion = new AttributeGroup();
    public final HashMap<String, String> customAttributes = new HashMap<>();
}
