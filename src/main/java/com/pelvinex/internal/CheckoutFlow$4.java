/*
 * Deferred task that has AddressManager delete whichever shipping address FlowData holds as
 * selected at the moment it runs.
 */
package com.pelvinex.internal;

final class CheckoutFlow$4 implements Runnable {
    private CheckoutFlow flow;

    CheckoutFlow$4(CheckoutFlow flow) {
        this.flow = flow;
    }

    @Override
    public final void run() {
        AddressManager.getInstance().deleteAddress(FlowData.getInstance().getCurrentlySelectedShippingAddress());
    }
}
