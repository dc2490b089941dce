package common;

import com.google.android.gms.common.Feature;

/**
 * A named, versioned feature of a remote API that a call needs.
 */
public class ApiFeature extends Feature {

    public ApiFeature(String name, long version) {
        super(name, version);
    }
}
