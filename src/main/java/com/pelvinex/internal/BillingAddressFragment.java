/*
 * Shows the add-billing-address form on top of AddAddressFragment, reusing the views and presenter
 * the base class sets up. While its view exists it listens on the shared EventBus, and handleEvent
 * stops the spinner and then navigates back or shows a server error, depending on the event id.
 * The address being typed is kept in FlowData's BA backup: saved on pause, restored when the view
 * is rebuilt, and cleared on destroy together with the Mx address and neighbourhood lists.
 */
package com.pelvinex.internal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AddressProfile;

/**
 * This class displays the "Add Billing Address" form to the user.
 *
 */
public class BillingAddressFragment extends AddAddressFragment implements EventListener {

    private  static final String TAG = BillingAddressFragment.class.getCanonicalName() ;

    public static BillingAddressFragment newInstance(String screenName) {

        BillingAddressFragment fragment = new BillingAddressFragment();

        AcceptanceStatus address=null;
        // The address is always null, so the arguments describe a new entry and only screenName
        // varies.
        Bundle args =   buildEditArguments(address, screenName);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base call inflates rootView and the title, button and container views used below, so
        // it must run first.
        super.onCreateView(inflater, container, savedInstanceState);

        EventListener listener = this;

        EventBus eb = EventBus.getInstance();
        // Registered on each view creation and removed only in onDestroy.
        eb.addListener(listener);

        Bundle args = getArguments();
        editAddress = fromBundle(args);

        // A null or empty country code falls back to the code of the configured region.
        if (null == editAddress.getCountryCode() || 0 == editAddress.getCountryCode().length() ) {
            editAddress.setCountryCode(ConfigManager.getInstance().getRegion().getCode());
        }

        editAddress = editAddress;

        // A backup left by onPause wins over the arguments, so typed values survive the view being
        // rebuilt; otherwise the fresh address seeds the backup.
        if(FlowData.getInstance().getBABackup() != null)
        {
            editAddress = FlowData.getInstance().getBABackup();

        }
        else
        {
            FlowData.getInstance().setBABackup(editAddress);
        }


        // When the current screen is one of the address verification or suggestion fragments, the
        // existing presenter and addressChanged flag are kept rather than replaced.
        if(!(VisaActivity.getInstance().getCurrentFragment() instanceof com.pelvinex.internal.AddressVerificationNoSuggestionFragment) &&
           !(VisaActivity.getInstance().getCurrentFragment() instanceof com.pelvinex.internal.AddressSuggestionsFragment)) {
            addressChanged = false;
            addressPresenter = new AddressPresenter(this, editAddress);
        }

        addAddressTitle.setText(R.string.vco_addAddress_label_billingTitle);

        nextButtonLabel.setText(R.string.vco_pi_label_next);

        screenName = isEditing() ?
                "Edit Your Billing Address" :
                "Add Your Billing Address";

        addressContainer.setVisibility(View.GONE);

        return rootView;
    }


    @Override
    public void onPause(){
        super.onPause();

        if(addressPresenter != null) {
            // Saves the presenter's current address so the next onCreateView restores it.
            AddressProfile address = addressPresenter.getAddress();
            FlowData.getInstance().setBABackup(address);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventListener listener = this;

        EventBus eb = EventBus.getInstance();
        eb.removeListener(listener);

        // Clearing the backup means the next form starts again from its arguments.
        FlowData.getInstance().setBABackup(null);
        FlowData.getInstance().setMxAddresses(null);
        FlowData.getInstance().setMxNeighborhoods(null);
    }

    @Override
    public final String getScreenName()
    {
        return (isEditing()) ?
            "Edit Your Billing Address" :
            "Add Your Billing Address";
    }

    @Override
    public final String getHeaderTitle()
    {
        return TAG + "-BILLING_ADDRESS_ADD_PI_MODE";
    }

    @Override
    public final void onBackNavigation()
    {
        // Back is ignored while the activity is busy.
        if (!VisaActivity.getInstance().isBusy())
        {
            VisaActivity.getInstance().navigateBack();
        }
    }

    /**
     * Method to supply the screen mode. For updating the Address in the PaymentInstrument Flow.
     */
    @Override
    public final String getMode() {
        AddressManager.getInstance();
        // Update mode when AddressManager reports an address is available, add mode otherwise.
        return (AddressManager.isAddressAvailable())  ? "BILLING_ADDRESS_UPDATE_PI_MODE" : "BILLING_ADDRESS_ADD_PI_MODE" ;
    }


    @Override
    public void handleEvent(BusEvent event) {
        int type = event.getEventId();

        // Re-enabled for every event, including ids the switch does not handle.
        doneButton.setEnabled(true);

        switch (type) {

            // Ids 18 and 19 both close the form by navigating back.
            case 18:
            case 19: {
                hideSpinner();
                VisaActivity.getInstance().navigateBack();
            }
            break;
            case 3: {
                hideSpinner();
                showServerError(event.getStringParam());
                // Replace done button text
                doneButton.setText(getDoneButtonText());
            }
            break;
            case 42: {

                hideSpinner();
                // Id 42 shows the error on this form and also passes it to suggestionsFragment.
                showServerError(event.getStringParam());
                // The error code is handed to the address form as well.
                suggestionsFragment.showServerError(event.getStringParam());
                // Replace done button text
                doneButton.setText(getDoneButtonText());
            }
            break;
            case 52:
            {
                // Id 52 only stops the spinner and resets the button text, then falls into the
                // empty default.
                hideSpinner();
                doneButton.setText(getDoneButtonText());
            }
            default: {
            }
        }
    }

}
