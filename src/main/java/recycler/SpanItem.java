package recycler;

/**
 * One item of the span table, at an adapter position that moves as items are inserted or
 * removed before it.
 */
public final class SpanItem {
    /**
     * Must be shifted by whoever inserts or removes items before it.
     */
    public int position;
}
