/*
 * Stand-in for Google Play services' Wallet (not served by the registries this build uses): the
 * types Braintree's BraintreeFragment names for Google Pay, which the app doesn't offer. No member
 * is called.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.Api;

public final class Wallet {

    public static final class WalletOptions implements Api.ApiOptions.HasOptions {

        public static final class Builder {
        }
    }
}
