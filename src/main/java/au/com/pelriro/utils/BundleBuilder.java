package au.com.pelriro.utils;

import android.os.Bundle;

/**
 * Builds the argument bundle a controller is created with.
 */
public class BundleBuilder {
    private final Bundle bundle;

    public BundleBuilder(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle build() {
        return bundle;
    }
}
