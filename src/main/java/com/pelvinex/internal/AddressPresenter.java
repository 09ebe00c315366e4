package com.pelvinex.internal;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvinex.checkout.R;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AddressDetails;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AddressProfile;

/**
 * Keeps the address of an add or edit address screen while its per-country form is shown, checks
 * the form and sends the address. The form's fields write into {@link #address} as they change.
 */
final class AddressPresenter {
    private AddAddressFragment view;
    private final FormValidator validator = new FormValidator();
    private final String original;
    private RegionInfo country;

    AddressProfile address;
    /** Mexican and Brazilian fields that AddressProfile has no place for. */
    AddressDetails extendedAddress = new AddressDetails();
    /** Set once a postal code lookup has filled the form, so the same code is not looked up again. */
    boolean autoFilled;
    /** Set when the user typed the first line. */
    boolean userEdited;

    AddressPresenter(AddAddressFragment view, AddressProfile address) {
        this.view = view;
        this.address = address;
        this.original = new Gson().toJson(address);
    }

    FormValidator getValidator() {
        return validator;
    }

    AddressProfile getAddress() {
        return address;
    }

    boolean isEditMode() {
        return !TextUtils.isEmpty(address.getId());
    }

    boolean isModified() {
        updateAddress();
        return !original.equals(new Gson().toJson(address));
    }

    boolean hasAddress() {
        return address.getFirstName() != null || address.getLine1() != null;
    }

    String getPhone() {
        return address.getPhone();
    }

    String getZip() {
        return address.getPostalCode();
    }

    /** Shows the form of the country at this position of the screen's country list. */
    void selectCountry(int position) {
        if (country == view.countries[position]) {
            return;
        }
        country = view.countries[position];
        address.setCountryCode(country.getName());
        view.showAddressSuggestions(country, this);
    }

    /** Puts the screen's country picker on the address's country. */
    void resume() {
        for (int i = 0; i < view.countries.length; i++) {
            if (view.countries[i].getName().equals(address.getCountryCode())) {
                view.countrySpinner.setSelection(i);
                selectCountry(i);
            }
        }
    }

    /** The person's name is the first and last names the form holds. */
    void updateAddress() {
        address.setPersonName(TextUtils.join(" ", new String[]{address.getFirstName() == null ? "" : address.getFirstName(),
                address.getLastName() == null ? "" : address.getLastName()}).trim());
    }

    /** Sends a valid address for checking and saving; an invalid form shows its errors instead. */
    void submit() {
        if (!validator.validateForm()) {
            return;
        }
        updateAddress();
        // The address book is the wallet user's: requests are keyed on the user's e-mail.
        address.setEmail(FlowData.getInstance().getVmeUser().getUsername());
        view.showSpinner(new ActionCallback() {
            @Override
            public void onSignInStarted() {
                view.doneButton.setText("");
            }

            @Override
            public void onSignInFinished() {
                AddressManager.getInstance().submitAddress(view.getMode(), address, true);
            }
        });
    }

    void line1Modified(String line1) {
        address.setLine1(line1);
        userEdited = true;
    }

    /** A complete Brazilian or Mexican postal code fills the rest of the form from a lookup. */
    void zipModified(String zip) {
        if (!TextUtils.equals(zip, address.getPostalCode())) {
            autoFilled = false;
        }
        address.setPostalCode(zip);
        FieldRule rule = FormValidator.getRule(VisaCheckoutCore.getContext().getString(R.string.vco_rule_zip));
        if (!autoFilled && rule != null && zip.length() == rule.getMaxChar()
                && (country == CountryRegistry.countriesByCode.get("BR") || country == CountryRegistry.countriesByCode.get("MX"))) {
            autoFilled = true;
            AddressManager.lookupByPostCode(zip, country);
        }
    }

    void colonyModified(String colony) {
        extendedAddress.setColony(colony);
    }

    void detach() {
        view = null;
    }
}
