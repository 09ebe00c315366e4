package com.pelvinex.internal;

import com.pelvinex.checkout.VisaUserAddress;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AddressProfile;

public final class AddressMapper {

     /**
      * Copies only the fields that pass validation. Invalid fields stay unset instead of failing
      * the whole mapping. An unknown country code yields a null region, which is passed to the
      * validators as is.
      */
     public static AddressProfile toAddressRequest(VisaUserAddress address) {
        AddressProfile addressRequest = new AddressProfile();
        RegionInfo regionInfo = CountryRegistry.countriesByCode.get(address.getCountryCode());

        // Validators return "NOERROR" on success. Any other value leaves the field out.
        if (InputValidator.validateNameOnAddress(address.getName()).equals("NOERROR")) {
            addressRequest.setName(address.getName());
        }
        if (InputValidator.validateAddressLine(address.getAddressLine1(), regionInfo).equals("NOERROR")) {
            addressRequest.setAddressLine1(address.getAddressLine1());
        }
        if (InputValidator.validateAddressLine(address.getAddressLine2(), regionInfo).equals("NOERROR")) {
            addressRequest.setAddressLine2(address.getAddressLine2());
        }
        // An exception from any step below stops the mapping there. Fields already set are kept,
        // and the partial profile is returned.
        try {
            addressRequest.setCountryCode(address.getCountryCode());

            if (InputValidator.validateCityName(address.getCity(), regionInfo).equals("NOERROR")) {
                addressRequest.setCity(address.getCity());
            }
            if (InputValidator.validateState(address.getState(), regionInfo).equals("NOERROR")) {
                addressRequest.setState(address.getState());
            }
            if (InputValidator.validateZipCode(address.getPostalCode(), regionInfo).equals("NOERROR")) {
                addressRequest.setPostalCode(address.getPostalCode());
            }
            if (InputValidator.validatePhoneNumber(address.getPhone(), regionInfo).equals("NOERROR")) {
                addressRequest.setPhone(address.getPhone());
            }

        } catch (Exception e) {
            // remaining fields stay unset
        }
        return addressRequest;
    }
}
