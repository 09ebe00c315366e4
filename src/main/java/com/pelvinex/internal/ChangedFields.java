package com.pelvinex.internal;

import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;

/**
 * Changed Fields DTO
 */
public final class ChangedFields extends AcceptanceStatus {

    /**
     * List of field which have been changed.
     */
    private String[] changed;

    public final String[] getChanged() {
        return changed;
    }

    /**
     * The array is stored as passed, not copied, so later changes by the caller show through.
     */
    public final void setChanged(String[] changed) {
        this.changed = changed;
    }
}
