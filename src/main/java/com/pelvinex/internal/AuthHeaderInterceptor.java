/*
 * Prepares each outgoing API request and keeps the activity's busy indicators in step with it.
 * onSend posts UI updates to the activity's UI thread: the header loading state when the request's
 * fifth path parameter reads "true", and the busy flag always. It then attaches one authentication
 * header. onStart posts the matching update that clears the busy flag.
 */
package com.pelvinex.internal;

import com.pelvinex.checkout.VisaActivity;

public final class AuthHeaderInterceptor implements RequestInterceptor {
    @Override
    public final void onSend(ApiRequest request) {
        // Boolean.parseBoolean is true only for "true" in any letter case. Null or any other value
        // skips the header loading state.
        if (Boolean.parseBoolean(request.getPathParamFive())) {
            if(VisaActivity.getInstance()!=null && VisaActivity.getInstance().getCurrentFragment()!=null) {
                VisaActivity.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // The activity and fragment are checked again inside the Runnable because
                        // either may be gone by the time the UI thread runs it.
                        if (VisaActivity.getInstance() != null && VisaActivity.getInstance().getCurrentFragment() != null) {
                            VisaActivity.getInstance().getCurrentFragment().setHeaderLoading(true);
                        }
                    }
                });
            }
        }
        // The busy flag is set for every request, whatever its path parameter.
        if(VisaActivity.getInstance()!=null) {
            VisaActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (VisaActivity.getInstance() != null) {
                        VisaActivity.getInstance().setBusy(true);
                    }
                }
            });
        }
        // The two OAuth login auth types send the access token when one is stored. Any other case
        // falls back to the v-token, and when neither token is present no auth header is added.
        if((FlowData.getInstance().getAuthType().equals("OAUTH_LOGIN_WITH_FP") || FlowData.getInstance().getAuthType().equals("OAUTH_LOGIN_WITH_PASSWORD")) && ConfigManager.getInstance().getAccessToken()!=null) {
            request.addHeader("access_token", ConfigManager.getInstance().getAccessToken());
        }else if (ConfigManager.getInstance().getAuthToken() != null) {
           request.addHeader("v-token", ConfigManager.getInstance().getAuthToken());
        }
    }

    /**
     * Posts busy = false, undoing the busy = true that onSend posted.
     */
    @Override
    public final void onStart() {
        if(VisaActivity.getInstance() != null) {
            VisaActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if(VisaActivity.getInstance() != null){
                        VisaActivity.getInstance().setBusy(false);
                    }
                }
            });
        }
    }
}
