/*
 * Stand-in for Google Play services' Api type (not served by the registries this build uses).
 * Braintree's BraintreeFragment names these types for Google Pay, which the app doesn't offer; the
 * types alone let the fragment load for card tokenizing. No member is called.
 */
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {

    public interface ApiOptions {

        interface HasOptions extends ApiOptions {
        }
    }
}
