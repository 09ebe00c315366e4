/*
 * Opens the LEARN_MORE dialog through the activity, passing the fragment's learn-more string
 * resource as the last argument.
 */
package com.pelvinex.internal;

import android.view.View;

import com.pelvinex.checkout.R;

final class LearnMoreClickListener implements View.OnClickListener {
    private AddPaymentInstrumentFragment fragment;

    LearnMoreClickListener(AddPaymentInstrumentFragment ui) {
        fragment = ui;
    }

    @Override
    public final void onClick(View v) {
        AddPaymentInstrumentFragment.getVisaActivity().showDialog("LEARN_MORE", null, null, fragment.getString(R.string.vco_pi_label_learnMore));

    }
}
