/*
 * Base for typed API response handlers. subscribe handles a successful response: it clears the
 * header loading state, stores a refreshed v-token from the response headers and records a success
 * for the request's analytics category. unsubscribe handles a failure: it clears the same loading
 * state, may show a generic error dialog and records failure and error events. Both are
 * @CallSuper, so overriding handlers must call them. Path parameter 1 gates error tracking and
 * parameter 2 gives the category name.
 */
package com.pelvinex.internal;

import android.support.annotation.CallSuper;

import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ResponseStatus;
import com.pelvinex.checkout.vco.response.ErrorResponse;

import java.util.List;

public abstract class BaseResponseHandler<T> implements Subscribable<T> {
    @Override
    @CallSuper
    public void subscribe(ApiResponse<T> response) {
        // Turns off the header loading state that AuthHeaderInterceptor.onSend turned on for the
        // same flag.
        if (Boolean.parseBoolean(response.getRequest().getPathParamFive())) {
            if(VisaActivity.getInstance()!=null&& VisaActivity.getInstance().getCurrentFragment()!=null) {
                VisaActivity.getInstance().getCurrentFragment().setHeaderLoading(false);
            }
        }

        // The header value is a list, and only its first element is kept. Storing it means
        // AuthHeaderInterceptor sends this newer v-token with the next request.
        if(response.getHeaders().containsKey("v-token") && ((List) response.getHeaders().get("v-token")).size() > 0) {
            ConfigManager.getInstance().setAuthToken((String) ((List) response.getHeaders().get("v-token")).get(0));
        }
        // Only requests built with path parameter 2 are tracked, for example "User Sign-In" from
        // RequestFactory.
        if (response.getRequest().getPathParams().containsKey(2)) {
            String category = response.getRequest().getPathParams().get(2).toString();
            AnalyticsTracker.getInstance().trackSuccess(category);
        }
    }

    @Override
    @CallSuper
    public void unsubscribe(ApiResponse<T> response) {
        if (Boolean.parseBoolean(response.getRequest().getPathParamFive())) {
            if(VisaActivity.getInstance()!=null && VisaActivity.getInstance().getCurrentFragment()!=null) {
                VisaActivity.getInstance().getCurrentFragment().setHeaderLoading(false);
            }
        }
        ResponseStatus errorStatus = response.getErrorDetails();
        ErrorResponse errorResponse = response.getError();

        // The generic "SOMETHING_WRONG" dialog appears only when the response carries neither an
        // error status nor an error body. It is also skipped for timeouts, which
        // NetworkErrorHandler answers with its own dialog, and for paths that NetworkErrorHandler
        // excludes.
        if (VisaActivity.getInstance()!=null && errorStatus == null && response.getError() == null && response.getStatus() != ApiResponse.Status.NETWORK_TIMEOUT_ERROR &&
                !NetworkErrorHandler.isExcludedPath(response.getRequest().getUrl())) {
            VisaActivity.getInstance().showDialog("SOMETHING_WRONG", null, null, null);
        }

        if (response.getRequest().getPathParams().containsKey(2)) {
            String category = response.getRequest().getPathParams().get(2).toString();
            AnalyticsTracker.getInstance().trackFailure(category);
        }

        // apiName serves only as a gate: error events are tracked only when path parameter 1
        // exists.
        String apiName = null;
        if (response.getRequest().getPathParams().containsKey(1)) {
            try {
                apiName = response.getRequest().getPathParams().get(1).toString();
            } catch (IllegalArgumentException e) {
                e.getLocalizedMessage();
            }
        }
        if (errorStatus != null && apiName != null) {
            AnalyticsTracker.getInstance().trackError("API error", errorStatus.getStatus(), errorStatus.getMessage(),
                    errorStatus.getCode());
        }
        // Needs a non-empty details list. The first detail's location is passed in the slot where
        // the status branch passes its code.
        if (errorResponse != null && apiName != null && errorResponse.getDetails() != null && errorResponse.getDetails().size() > 0) {
            AnalyticsTracker.getInstance().trackError("API error", errorResponse.getStatus(), errorResponse.getMessage(),
                    ((ErrorResponse.ErrorResponseDetail) errorResponse.getDetails().get(0)).location);
        }
    }
}
