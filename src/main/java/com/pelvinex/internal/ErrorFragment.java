package com.pelvinex.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;

/**
 * The screen that ends a flow the user cannot go on with, such as a locked account: it shows the
 * message whose string id is in the "errorMessage" argument. Leaving it ends the checkout.
 */
public final class ErrorFragment extends CheckoutFragment {
    private static final String TAG = ErrorFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.vco_fragment_error, container, false);
        int messageId = getArguments().getInt("errorMessage");
        if (messageId != 0) {
            ((TextView) rootView.findViewById(R.id.vco_error_message)).setText(messageId);
        }
        screenName = "Error";
        return rootView;
    }

    @Override
    public String getHeaderTitle() {
        return TAG;
    }

    @Override
    public void onBackNavigation() {
        VisaActivity.getInstance().finishWithResponse(null);
    }
}
