package androidx.fragment.app;

/**
 * A fragment operation whose animator can be cancelled; named in log lines by toString.
 */
public final class FragmentOperation {
    public final Fragment fragment;

    public FragmentOperation(final Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String toString() {
        // The identity hash tells apart operations on the same fragment in log lines.
        return "Operation {" + Integer.toHexString(System.identityHashCode(this)) + "} {fragment = " + this.fragment + "}";
    }
}
