/*
 * Deferred task that sets the current fragment's header to loading, then has CardManager edit the
 * selected payment instrument using that instrument's own billing address id.
 */
package com.pelvinex.internal;

import com.pelvinex.checkout.VisaActivity;

final class CheckoutFlow$2 implements Runnable {
    private CheckoutFlow flow;

    CheckoutFlow$2(CheckoutFlow flow) {
        this.flow = flow;
    }

    @Override
    public final void run() {
        VisaActivity.getInstance().getCurrentFragment().setHeaderLoading(true);
        CardManager.getInstance().editCard(FlowData.getInstance().getCurrentlySelectedPi(), FlowData.getInstance().getCurrentlySelectedPi().getBillingAddressId());
    }
}
