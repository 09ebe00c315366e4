package com.pelvinex.internal;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The funding choices of a combination card (credit, debit, then "not chosen yet") for the card
 * carousel's spinner.
 */
final class FundingOptionAdapter extends ArrayAdapter<String> {
    FundingOptionAdapter(CardCarouselAdapter owner, Context context, String[] options) {
        super(context, android.R.layout.simple_spinner_item, options);
    }
}
