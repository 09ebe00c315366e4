/*
 * getItems creates mcom as an empty list on first use, so it never returns null.
 */
package com.pelvinex.internal;

import java.util.ArrayList;
import java.util.List;

public final class StringListHolder {

    private List<String> mcom;
    private List<String> qr;

    public List<String> getItems() {
        if (mcom == null) {
            mcom = new ArrayList<>();
        }
        return mcom;
    }
}
