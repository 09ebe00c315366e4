/*
 * Shipping-address form built on AddAddressFragment: chooses the address to edit, keeps a working
 * copy in FlowData, and reacts to the results of a submit. onCreateView takes the profile from the
 * purchase user info or the backup, loads editAddress from the arguments and fills in a missing
 * country code, then prefers any existing backup. An AddressPresenter is created unless a
 * verification screen is current. onPause saves the presenter's address as the backup until a
 * successful save sets addressChanged, and onDestroy unregisters, detaches the presenter and
 * clears the Mx address and neighborhood lists.
 */
package com.pelvinex.internal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.VisaUserInfo;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AddressProfile;

import java.util.ArrayList;

public class ShippingAddressFragment extends AddAddressFragment implements EventListener {

    private static final String tag = ShippingAddressFragment.class.getCanonicalName();

    private AddressProfile profile = null;

    public ShippingAddressFragment() {
        super();
    }

    public static ShippingAddressFragment newInstance(AcceptanceStatus acceptanceStatus, String billingAddressId) {
        ShippingAddressFragment instance = new ShippingAddressFragment();
        // The argument bundle comes from the superclass helper, and onCreateView reads it back
        // with fromBundle.
        Bundle args = buildEditArguments(acceptanceStatus, billingAddressId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs before any of the inherited view fields below are used.
        super.onCreateView(inflater, container, savedInstanceState);

        EventBus.getInstance().addListener(this);

        //Get the profile from the user info in the config manager; if that is null fall back to the saved address backup
        VisaUserInfo vui = ConfigManager.getInstance().getPurchaseInfo().getUserInfo();
        if (vui != null) {
            // The backup is consulted only when there is no user info or the mapping returns null.
            profile = AddressMapper.toAddressRequest(vui.getAddress());
        }
        if (profile == null) {
            profile = FlowData.getInstance().getNewAddressBackup();
        }

        editAddress = AddAddressFragment.fromBundle(getArguments());

        //Fall back to the configured region when the address has none
        if (editAddress.getCountryCode() == null || editAddress.getCountryCode().length() == 0) {
            editAddress.setCountryCode(ConfigManager.getInstance().getRegion().getCode());
        }

        // The first visit stores the argument address as the backup; later visits drop the
        // argument address and resume from the backup, so edits survive view recreation.
        if (FlowData.getInstance().getNewAddressBackup() == null) {
            FlowData.getInstance().setNewAddressBackup(editAddress);
        }
        else {
            editAddress = FlowData.getInstance().getNewAddressBackup();
        }

        //The presenter is only created when no verification screen is on top
        if (!(VisaActivity.getInstance().getCurrentFragment() instanceof AddressVerificationNoSuggestionFragment)
                && !(VisaActivity.getInstance().getCurrentFragment() instanceof AddressSuggestionsFragment)) {
            addressChanged = false;
            addressPresenter = new AddressPresenter(this, editAddress);
        }

        // A non-empty id means an existing address is being edited, the same test getMode uses.
        if (editAddress.getId() != null && editAddress.getId().length() > 0) {
            addAddressTitle.setText(R.string.vco_addAddress_label_editAddressTitle);
        } else {
            addAddressTitle.setText(R.string.vco_addAddress_label_addAddressTitle);
        }
        nextButtonLabel.setText(R.string.vco_addAddress_label_nextShipping);

        if (!FlowData.getInstance().isSignUpFlow()) {
            addressContainer.setVisibility(View.VISIBLE);
            // A default address has no need for the preferred toggle, so a hint is shown in its
            // place.
            if (editAddress.getDefault()) {
                prefAddressContainer.setVisibility(View.GONE);
                preferredShippingHint.setVisibility(View.VISIBLE);
            } else {
                prefAddressContainer.setVisibility(View.VISIBLE);
                preferredShippingHint.setVisibility(View.GONE);
            }

        } else {
            // In the sign-up flow the whole address container is hidden.
            addressContainer.setVisibility(View.GONE);
        }

        screenName = this.isEditing() ? "Edit Shipping Address" : "Add Shipping Address";

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Once a save has succeeded (addressChanged true), the backup is no longer overwritten
        // with the form's contents.
        if (addressPresenter != null && addressChanged == false) {
            FlowData.getInstance().setNewAddressBackup(addressPresenter.getAddress());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().removeListener(this);
        if (addressPresenter != null) {
            addressPresenter.detach();
        }

        // The Mx lists are cleared so the next screen that uses them starts empty.
        FlowData.getInstance().setMxAddresses(null);
        FlowData.getInstance().setMxNeighborhoods(null);

    }

    @Override
    public final String getScreenName() {
        return this.isEditing() ? "Edit Shipping Address" : "Add Shipping Address";
    }

    @Override
    public final String getHeaderTitle() {
        return tag + "-SHIPPING_ADDRESS_ADD_MODE";
    }

    @Override
    public final void onBackNavigation(){
        // In sign-up, back resets the activity and checkout flow, sends key input 4 and hides the
        // keyboard; otherwise the superclass handles it.
        if (FlowData.getInstance().isSignUpFlow()) {
            VisaActivity.getInstance().reset();
            CheckoutFlow.getInstance().resetState();
            CheckoutFlow.getInstance().onKeyInput(4);
            VisaActivity.getInstance().setKeyboardVisible(rootView, false);
        } else {
            super.onBackNavigation();
        }
    }


    /**
     * Gets the mode the Address Fragment is in, which tells
     * whether we are ADDing address or UPDATing an existing addr
     *
     * @return
     *          the mode
     */
    @Override
    public final String getMode(){
        if( editAddress != null && editAddress.getId() != null && editAddress.getId().length() > 0){
            return "SHIPPING_ADDRESS_UPDATE_MODE";
        }
        else {
            return "SHIPPING_ADDRESS_ADD_MODE";
        }
    }

    @Override
    public void handleEvent(BusEvent event) {
        int eventId = event.getEventId();

        //re-enable the done button
        this.doneButton.setEnabled(true);
        // Ids 3 and 42 show the error, with 42 also passing it to the suggestions form; 5 marks
        // the address as saved; 52 only restores the button and spinner; other ids are ignored.
        switch (eventId) {

        case 3: {
                //show a server error..
                this.showServerError(event.getStringParam());
                this.hideSpinner();
                doneButton.setText(getDoneButtonText());
            break;
        }
        // The error code is shown here and handed to the address form as well.
        case 42: {
                //Show a server error...
                this.showServerError(event.getStringParam());
                this.suggestionsFragment.showServerError(event.getStringParam());
                this.hideSpinner();
                doneButton.setText(getDoneButtonText());
            break;
        }
        case 5: {
                this.hideSpinner();
                doneButton.setText(getDoneButtonText());
                // Stops onPause from overwriting the backup after this successful save.
                addressChanged = true;
            break;
        }
        // Restores the button label and hides the spinner without showing any error.
        case 52: {
                doneButton.setText(getDoneButtonText());
                hideSpinner();
            break;
        }
        default:


        }
    }
}
