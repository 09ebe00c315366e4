/*
 * Shows one address, either a suggestion or the user's own entry, with a button to use it.
 * setAddress can arrive before or after the view exists: viewReady makes bindAddress run from
 * onCreateView or from setAddress, whichever comes last, and again on each later setAddress.
 * Suggestion type 1 expects a ChangedFields and highlights the fields it names. The use button
 * sets the verification override, shows a spinner and saves the address when the spinner finishes.
 * Any bus event then re-enables the button and restores its label.
 */
package com.pelvinex.internal;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AddressProfile;
import com.pelvinex.checkout.vco.model.walletservices.external.common.VerificationOverride;

public class AddressSuggestionFragment extends CheckoutFragment implements EventListener {

    /**
     * Returned as the header title, so the header shows this class's canonical name.
     */
    private static final String TAG = AddressSuggestionFragment.class.getCanonicalName();
    private VisaActivity activity;
    private TextView line1View;
    private TextView line2View, line3View, nameView;
    private TextView cityView;
    /**
     * Set through setAddress; with type 1 it must be a ChangedFields, because bindAddress casts
     * it.
     */
    AddressProfile address;
    /**
     * 1 marks a suggestion with changed fields; any other value is treated as the user's own
     * entry.
     */
    int suggestionType;
    /**
     * Set in onCreateView so setAddress knows whether the views exist to bind into.
     */
    private boolean viewReady = false;

    Button useButton;

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @return the fragment user interface view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        activity = VisaActivity.getInstance();
        View view = inflater.inflate(R.layout.vco_fragment_address_suggestion_item, container, false);
        rootView = view;

        nameView = (TextView) view.findViewById(R.id.com_pelvinex_checkout_tv_address_suggestion_name);
        line1View = (TextView) view.findViewById(R.id.com_pelvinex_checkout_tv_address_suggestion_line1);
        line2View = (TextView) view.findViewById(R.id.com_pelvinex_checkout_tv_address_suggestion_line2);
        line3View = (TextView) view.findViewById(R.id.com_pelvinex_checkout_tv_address_suggestion_line3);
        cityView = (TextView) view.findViewById(R.id.com_pelvinex_checkout_tv_address_suggestion_citystatezip);

        useButton = (Button) view.findViewById(R.id.com_pelvinex_checkout_bt_address_suggestion_usethis);

        // Set before bindAddress so a setAddress that arrives from here on binds at once.
        viewReady = true;

        bindAddress();

        // Registered only after useButton is found, because handleEvent dereferences it; removed
        // in onDestroy.
        EventBus.getInstance().addListener(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().removeListener(this);
    }

    private void bindAddress() {

        if (address != null) {
            nameView.setText(address.getPersonName());

            String city = address.getCity();
            String state = address.getStateProvinceCode();
            String postal = address.getPostalCode();
            // The city, state and postal highlights below are spans on this formatted string,
            // which is shown in cityView.
            String formattedAddress = CheckoutUtils.formatAddress(address);

            SpannableString s = new SpannableString(formattedAddress);

            if (suggestionType == 1) {
                ChangedFields changedFields = (ChangedFields) address;

                // highlight the fields changed by the suggestion
                String[] changed = changedFields.getChanged();

                // A null or empty changed list leaves every view in its normal style.
                if (changed != null && changed.length > 0) {
                    for (String field : changed) {
                        if ("line1".equals(field)) {
                            line1View.setTypeface(null, Typeface.BOLD);
                            line1View.setTextColor(activity.getResources().getColor(R.color.com_pelvinex_checkout_address_suggestion_changed));

                        }
                        if ("line2".equals(field)) {
                            line2View.setTypeface(null, Typeface.BOLD);
                            line2View.setTextColor(activity.getResources().getColor(R.color.com_pelvinex_checkout_address_suggestion_changed));
                        }

                        if ("line3".equals(field)) {
                            line3View.setTypeface(null, Typeface.BOLD);
                            line3View.setTextColor(activity.getResources().getColor
                                    (R.color.com_pelvinex_checkout_address_suggestion_changed));
                        }
                        // Assumes the formatted string begins with the city. For "Springfield, IL
                        // 62701" the span covers characters 0 to 11.
                        if ("city".equals(field)) {
                            int start = 0;
                            int end = start + city.length();
                            s.setSpan(new StyleSpan(Typeface.BOLD), 0, city.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.com_pelvinex_checkout_address_suggestion_changed)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);


                        }
                        if ("stateProvinceCode".equals(field)) {
                            // Uses the first occurrence of the state text in the formatted string,
                            // so the same text earlier in the string, for example inside the city,
                            // gets the highlight instead.
                            int start = formattedAddress.indexOf(state);
                            int end = start + state.length();
                            s.setSpan(new StyleSpan(Typeface.BOLD), start, (start + state.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.com_pelvinex_checkout_address_suggestion_changed)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        }
                        if ("postalCode".equals(field)) {
                            int start = formattedAddress.indexOf(postal);
                            int end = start + postal.length();
                            s.setSpan(new StyleSpan(Typeface.BOLD), start, (start + postal.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.com_pelvinex_checkout_address_suggestion_changed)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        }
                    }
                }
            }

            line1View.setText(address.getLine1());
            if (!TextUtils.isEmpty(address.getLine2())) {
                line2View.setText(address.getLine2());
                line2View.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(address.getLine3())) {
                line3View.setText(address.getLine3());
                line3View.setVisibility(View.VISIBLE);
            }
            cityView.setText(s, TextView.BufferType.SPANNABLE);


            useButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A suggestion is marked verified; the user's own entry is marked as a
                    // consumer override.
                    if (1 == suggestionType) {
                        address.setAddressVerificationStatusOverride(VerificationOverride.VERIFIED);
                    } else {
                        address.setAddressVerificationStatusOverride(VerificationOverride.CONSUMER_OVERRIDE);
                    }
                    hideServerError();
                    // Disabled to block repeat taps until handleEvent re-enables it.
                    useButton.setEnabled(false);

                    showSpinner(new ActionCallback() {
                        @Override
                        public void onSignInStarted() {
                            // The label is cleared while the spinner shows in its place.
                            useButton.setText("");
                        }

                        @Override
                        public void onSignInFinished() {
                            // Saves the result of AddressManager.copyProfile(address) once the
                            // spinner reports finished.
                            AddressManager.getInstance().saveAddress(AddressManager.copyProfile(address));
                        }
                    });

                    AnalyticsTracker.getInstance().trackButtonClick("Use this Address");
                }
            });
        }
    }

    public final void setAddress(AddressProfile address, int suggestionType) {
        this.address = address;
        this.suggestionType = suggestionType;
        // Binds at once only when the views exist and the address is non-null; otherwise
        // onCreateView binds later.
        if (viewReady && address != null) {
            bindAddress();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.vco_address_accessibility_addressSuggestion));
        // The window state event makes accessibility services announce the new title.
        getActivity().getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    @Override
    public final void onBackNavigation() {

    }

    @Override
    public final String getHeaderTitle() {
        return TAG;
    }

    @Override
    public void handleEvent(BusEvent event2) {
        // Every event, whatever its id, restores the button and its label.
        useButton.setEnabled(true);
        useButton.setText(R.string.vco_common_btn_addressSuggestionUseThis);
    }
}
