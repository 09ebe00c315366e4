package com.pelvinex.internal;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.widget.ReviewAndContinueTrayActionsDialog;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;

import java.util.List;

/**
 * Pages of the address carousel: the intent's addresses, newest first (page 0 shows the last
 * address), then one "add an address" page tagged "AddButtonView". Each page's id is its position.
 * On the review screen a tap on the add page adds a shipping address, a tap on an address offers
 * to edit or delete it (as the card carousel does for cards); the card screen's billing carousel
 * is only paged.
 */
final class VisaAddressCarouselAdapter extends PagerAdapter {
    private static final String TAG = VisaAddressCarouselAdapter.class.getSimpleName();
    private Context context;
    private final VisaActivity activity;
    private final boolean fromPaymentInstrument;

    VisaAddressCarouselAdapter(Context context, VisaActivity activity, boolean fromPaymentInstrument) {
        this.context = context;
        this.activity = activity;
        this.fromPaymentInstrument = fromPaymentInstrument;
    }

    private List<AcceptanceStatus> addresses() {
        return FlowData.getInstance().getIntentData().getAddresses();
    }

    @Override
    public int getCount() {
        return (addresses() == null ? 0 : addresses().size()) + 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RelativeLayout page = (RelativeLayout) View.inflate(context, R.layout.vco_address_carousel_item, null);
        page.setId(position);
        TextView lines = (TextView) page.findViewById(R.id.com_pelvinex_checkout_tv_address_carousel_name);
        final AcceptanceStatus address;
        if (position == getCount() - 1) {
            address = null;
            page.setTag("AddButtonView");
            lines.setText(R.string.vco_addAddress_label_addAddressTitle);
        } else {
            address = addresses().get(addresses().size() - 1 - position);
            lines.setText(TextUtils.join("\n", CheckoutUtils.getAddressLines(address)));
        }
        if (!fromPaymentInstrument) {
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (address == null) {
                        CheckoutFlow.getInstance().onKeyInput(30); // add shipping address
                    } else if (!FlowData.getInstance().isAlreadyRnCActionTaken()) {
                        new ReviewAndContinueTrayActionsDialog(FlowData.getInstance(), address, activity)
                                .show(activity.getSupportFragmentManager(), TAG);
                        FlowData.getInstance().setAlreadyRnCActionTaken(true);
                    }
                }
            });
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Drops the context; call once no page will be built again. */
    public void clearReferences() {
        context = null;
    }
}
