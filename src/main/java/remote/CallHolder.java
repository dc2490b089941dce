package remote;

/**
 * A call's registration: payload is what the call carries (the features it needs, or for the
 * inner holder the RemoteCall), inner the nested holder, autoResolve whether missing features
 * are resolved before the call runs.
 */
public final class CallHolder {
    public final Object payload;
    public final Object inner;
    /**
     * When false, missing features are not resolved before the call runs.
     */
    public final boolean autoResolve;

    public CallHolder(Object payload, Object inner, boolean autoResolve) {
        this.payload = payload;
        this.inner = inner;
        this.autoResolve = autoResolve;
    }
}
