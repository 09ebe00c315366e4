/*
 * Response listener that shows the "NETWORK_NOT_AVAILABLE" dialog when a request times out. No
 * dialog appears when the activity is gone or when the request's URL is on the excluded list.
 * BaseResponseHandler calls the same list so that its generic error dialog skips those paths too.
 */
package com.pelvinex.internal;

import android.text.TextUtils;

import com.pelvinex.checkout.VisaActivity;

public final class NetworkErrorHandler implements ResponseHandler {
    @Override
    public final void onResponse(ApiResponse response) {
        if (response.getStatus() == ApiResponse.Status.NETWORK_TIMEOUT_ERROR &&
                !isExcludedPath(response.getRequest().getUrl())&&VisaActivity.getInstance()!=null) {
            VisaActivity.getInstance().showDialog("NETWORK_NOT_AVAILABLE", null, null, null);
        }
    }

    /**
     * Matches by prefix on the relative URL the request was built with. For example "/collect" and
     * "/logging/logEvent" give true, while "/apps/vxo-mobile/oauth2/token" gives false. Null or
     * empty gives false.
     */
    public static boolean isExcludedPath(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("/wallet-services-web/merchant") ||
                url.startsWith("/logging/logEvent") ||
                url.startsWith("/mobile-sdk-version/") ||
                url.startsWith("/consumer-api/v1/refreshvtoken") ||
                url.startsWith("/maps/api/place") ||
                url.startsWith("/metadata-services/addressLookup/addresses") ||
                url.startsWith("/cardMetadataSvc/cardBins")||
                url.startsWith("/marketing/v1/marketing/campaign")||
                url.startsWith("/ddm/activity") ||
                url.startsWith("/collect") ||
                url.startsWith("/json") ||
                url.startsWith("/batch"));
    }
}
