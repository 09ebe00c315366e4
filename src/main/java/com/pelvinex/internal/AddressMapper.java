/*
 * Converts a VisaUserAddress into an AddressProfile, copying each field only when FieldValidator
 * reports it valid. It first looks up the country's RegionInfo in CountryRegistry by the address's
 * country code. That RegionInfo then governs the checks on address lines, city, state, postal code
 * and phone.
 */
package com.pelvinex.internal;

import com.pelvinex.checkout.VisaUserAddress;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AddressProfile;

public final class AddressMapper {

     public static AddressProfile toAddressRequest(VisaUserAddress address) {
        AddressProfile addressRequest = new AddressProfile();
        // The lookup yields null for a country code that is not in the registry, and that null is
        // passed on to the validators as is.
        RegionInfo regionInfo = CountryRegistry.countriesByCode.get(address.getCountryCode());

        // The validators return a status string, and "NOERROR" means the value passed. A field
        // that fails is left unset on the profile rather than causing an error.
        if (FieldValidator.validateNameOnAddress(address.getName()).equals("NOERROR")) {
            addressRequest.setPersonName(address.getName());
        }
        if (FieldValidator.validateAddressLine(address.getAddressLine1(), regionInfo).equals("NOERROR")) {
            addressRequest.setLine1(address.getAddressLine1());
        }
        if (FieldValidator.validateAddressLine(address.getAddressLine2(), regionInfo).equals("NOERROR")) {
            addressRequest.setLine2(address.getAddressLine2());
        }
        // If any step in this block throws, the fields set before it are kept, the later ones stay
        // unset, and the partly filled profile is still returned.
        try {
            // The country code is copied without any validation.
            addressRequest.setCountryCode(address.getCountryCode());

            if (FieldValidator.validateCityName(address.getCity(), regionInfo).equals("NOERROR")) {
                addressRequest.setCity(address.getCity());
            }
            if (FieldValidator.validateState(address.getState(), regionInfo).equals("NOERROR")) {
                addressRequest.setStateProvinceCode(address.getState());
            }
            if (FieldValidator.validateZipCode(address.getPostalCode(), regionInfo).equals("NOERROR")) {
                addressRequest.setPostalCode(address.getPostalCode());
            }
            if (FieldValidator.validatePhoneNumber(address.getPhone(), regionInfo).equals("NOERROR")) {
                addressRequest.setPhone(address.getPhone());
            }

        } catch (Exception e) {
            // remaining fields stay unset
        }
        return addressRequest;
    }
}
