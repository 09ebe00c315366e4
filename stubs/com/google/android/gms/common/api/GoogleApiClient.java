/*
 * Stand-in for Google Play services' GoogleApiClient (not served by the registries this build
 * uses): the types Braintree's BraintreeFragment names for Google Pay, which the app doesn't offer.
 * No member is called.
 */
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {

    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }

    public static final class Builder {
    }
}
