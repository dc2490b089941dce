package constraint;

/**
 * The layout section of a constraint entry; a Guideline or Barrier tag marks its kind here.
 */
public final class LayoutAttributes extends AttributeGroup {
    /**
     * True for an entry read from a Guideline tag.
     */
    public boolean isGuideline;
    /** 1 for a Barrier, 0 otherwise. */
    public int helperType;
}
