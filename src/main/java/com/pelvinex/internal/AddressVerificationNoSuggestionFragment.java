/*
 * Shows the entered billing address for confirmation when verification found no suggestions, and
 * lets the user go back to edit it or save it as it is. newInstance flattens the profile into the
 * argument bundle and adds a "mode" entry; onCreate reads both back and joins the EventBus.
 * onCreateView fills the text views and wires the two buttons. Save disables itself and shows a
 * spinner, and the spinner callback submits the address through AddressManager. handleEvent
 * restores the Save button for every event and then routes by id, and the listener stays
 * registered until onDestroy.
 */
package com.pelvinex.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AddressProfile;

public class AddressVerificationNoSuggestionFragment extends CheckoutFragment implements EventListener {

    private static final String tag = AddressVerificationNoSuggestionFragment.class.getSimpleName();

    /**
     * Set in onCreate from the arguments and submitted unchanged by the Save button.
     */
    AddressProfile profile;
    /**
     * Passed through to AddressManager.submitAddress along with the profile.
     */
    String mode;

    private TextView nameView;
    private TextView line1View;
    private TextView line2View;
    private TextView line3View;
    private TextView cityStateZipView;
    private Button editButton;
    Button saveButton;

    public AddressVerificationNoSuggestionFragment() {

    }

    public static AddressVerificationNoSuggestionFragment newInstance(String mode, AddressProfile addressProfile) {
        // The "mode" entry is added to the same bundle as the address fields, and onCreate reads
        // both from it.
        Bundle args = AddAddressFragment.toBundle(addressProfile);
        // A null mode throws NullPointerException here.
        args.putString("mode", mode.toString());
        AddressVerificationNoSuggestionFragment instance = new AddressVerificationNoSuggestionFragment();
        instance.setArguments(args);
        return instance;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.screenName = "Verify Your Billing Address - No Suggestions";
        // Relies on arguments set by newInstance; created with only the empty constructor,
        // getArguments() returns null and these reads throw.
        profile = AddAddressFragment.fromBundle(getArguments());
        mode = getArguments().getString("mode");

        // Registered in onCreate and removed in onDestroy, so the listener outlives each view and
        // spans view recreation.
        EventBus.getInstance().addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so the layout's root layout parameters are not applied until
        // the view is attached.
        rootView = inflater.inflate(R.layout.vco_fragment_address_verification_no_suggestion, null);

        nameView = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tv_address_verification_no_suggestion_name);
        line1View = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tv_address_verification_no_suggestion_line1);
        line2View = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tv_address_verification_no_suggestion_line2);
        line3View = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tv_address_verification_no_suggestion_line3);
        cityStateZipView = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tv_address_verification_no_suggestion_citystatezip);

        editButton = (Button) rootView.findViewById(R.id.com_pelvinex_checkout_bt_address_verification_no_suggestion_edit);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Edit returns to the previous screen instead of changing the address here.
                getVisaActivity().navigateBack();
                AnalyticsTracker.getInstance().trackButtonClick("Edit this Address");
            }
        });

        saveButton = (Button) rootView.findViewById(R.id.com_pelvinex_checkout_bt_address_verification_no_suggestion_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideServerError();
                // Disabled so the address can't be submitted twice; handleEvent turns the button
                // back on when any bus event arrives.
                saveButton.setEnabled(false);

                // The submit call sits in onSignInFinished, so the request goes out only once the
                // spinner reports it has finished; the label is blanked when the spinner starts.
                showSpinner(new ActionCallback() {
                    @Override
                    public void onSignInStarted() {
                        saveButton.setText("");
                    }

                    @Override
                    public void onSignInFinished() {
                        AddressManager.getInstance().submitAddress(mode, profile, false);
                    }
                });

                AnalyticsTracker.getInstance().trackButtonClick("Save this Address");

            }
        });

        final AddressProfile temp = profile;
        // For example, first name "Ana" and last name "Diaz" give "Ana Diaz"; the row is hidden
        // only when both parts are blank.
        String name = temp.getFirstName() + " " + temp.getLastName();
        if (CheckoutUtils.isBlank(temp.getFirstName()) && CheckoutUtils.isBlank(temp.getLastName())) {
            nameView.setVisibility(View.GONE);
        } else {
            nameView.setText(name);
        }
        line1View.setText(temp.getLine1());

        // show line 2 only when it has data
        if (!CheckoutUtils.isBlank(temp.getLine2())) {
            line2View.setVisibility(View.VISIBLE);
            line2View.setText(temp.getLine2());
        }

        if (!CheckoutUtils.isBlank(temp.getLine3())) {
            line3View.setVisibility(View.VISIBLE);
            line3View.setText(temp.getLine3());
        }
        cityStateZipView.setText(CheckoutUtils.formatAddress(temp));

        bindErrorViews(rootView);

        bindTermsLinks(rootView);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle(getString(R.string.vco_addAddress_label_addressSuggestionVerify));
        getActivity().getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    @Override
    public final String getHeaderTitle() {
        return tag;
    }

    @Override
    public final void onBackNavigation() {
        VisaActivity.getInstance().navigateBack();
    }


    @Override
    public void handleEvent(BusEvent event) {
        // The button text and state are restored before the switch, so this happens even for ids
        // the switch ignores.
        int eventId = event.getEventId();

        // re-enable the save button
        saveButton.setEnabled(true);
        saveButton.setText(R.string.vco_common_btn_saveAddress);

        // Same routing as the suggestions screen: 3 shows the error, 19 and 18 store it in
        // FlowData before moving on, and 15 and 16 clear the pending billing address and payment
        // instrument.
        switch (eventId) {
            // show the server error
            case 3:
                this.showServerError(event.getStringParam());
                break;

            case 19:
                FlowData flData = FlowData.getInstance();
                flData.setNewBillingAddressError(event.getStringParam());
                VisaActivity.getInstance().showFragment(AddPaymentInstrumentFragment.TAG);
                break;
            case 18:
                flData = FlowData.getInstance();
                flData.setNewBillingAddressError(event.getStringParam());
                VisaActivity.getInstance().navigateBack();
                break;

            case 15:
                flData = FlowData.getInstance();
                flData.setNewBillingAddressId(null);
                flData.setNewPaymentInstrument(null);
                break;
            case 16:
                flData = FlowData.getInstance();
                flData.setNewBillingAddressId(null);
                flData.setNewPaymentInstrument(null);
                break;

            default:


        }

    }

}
