/*
 * Creates, updates, deletes and looks up addresses through wallet and metadata requests, and
 * copies each server answer into the shared FlowData state. submitAddress records the flow mode,
 * builds the request and picks create or update. Its callback sends the answer either to
 * onAddressSaved or, for validated addresses, to onSuccessAddTalkingPointsAddress, which can also
 * end in onAddressSaved. onAddressSaved merges the saved address into the intent's address list
 * and then, depending on the stored mode, continues into card handling or the next checkout step.
 * Results reach the UI as EventBus events and CheckoutFlow key inputs.
 */
package com.pelvinex.internal;

import android.text.TextUtils;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AddressProfile;
import com.pelvinex.checkout.vco.model.walletservices.external.common.VerificationOverride;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;
import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;
import com.pelvinex.checkout.vco.request.walletservice.AddressCreateRequest;
import com.pelvinex.checkout.vco.response.walletservice.AddressCreateResponse;
import com.pelvinex.checkout.vco.response.walletservice.AddressLookupByPostCodeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * AddressManager is a singleton pattern class for
 * add/edit/update/delete shipping/billing address.
 *
 */
public final class AddressManager extends BaseManager {

    //this is singleton class
    private static AddressManager instance = null;

    /**
     * Flow mode from the last submitAddress call. saveAddress reuses it, and onAddressSaved reads
     * it to decide whether a billing card follows.
     */
    private String mode = null;

    /**
     * Both lists are static and shared by every lookup. They are cleared at the start of each
     * successful lookup, and the same list objects are handed to FlowData for MX.
     */
    private static ArrayList<AddressDetails> lookupResults = new ArrayList<>();
    private static ArrayList<String> lookupLabels = new ArrayList<>();

    /**
     * Lazily creates the single instance; release clears it, and the next call builds a new one
     * with a null mode.
     */
    public static AddressManager getInstance() {
        if (instance == null) {
            instance = new AddressManager();
        }
        return instance;
    }

    /**
     * Always sends a directly entered address, marked as a consumer override, using the mode of
     * the previous submitAddress call.
     */
    public final void saveAddress(AddressProfile address) {
        submitAddress(mode, address, false);
    }

    /**
     * The finished lookup is reported under event 46, or under 37 when the region name is BR, so
     * listeners can tell the two kinds of result apart.
     */
    public static void lookupByPostCode(String postCode, RegionInfo regionInfo) {
        int eventId = 46;
        String country = regionInfo.getName();
        if (country.equals("BR")) {
            eventId = 37;
        }

        final int finalEventId = eventId;

        ApiRequest<AddressLookupByPostCodeResponse> request
            = new ApiRequest.Builder<AddressLookupByPostCodeResponse>()
                .setUrl(String.format("/metadata-services/addressLookup/addresses?postal_code=%s&country=%s", postCode, country))
                .setMethod(HttpMethod.GET)
                .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
                .addHeader("Accept", "application/json")
                .addHeader("content-type", "application/json; charset=UTF-8")
                .setResponseType(AddressLookupByPostCodeResponse.class)
                .addPathParam(5, "true")
                .build();

        request.execute(new ResponseCallback<AddressLookupByPostCodeResponse>() {
            @Override
            public final void onSuccess(ApiResponse<AddressLookupByPostCodeResponse> response) {
                super.onSuccess(response);

                // Clearing before filling keeps results from an earlier lookup out of the lists
                // when a new answer arrives.
                if (lookupResults.size() != 0) {
                    lookupResults.clear();
                }

                if (lookupLabels.size() != 0) {
                    lookupLabels.clear();
                }
                VisaActivity.getInstance().getCurrentFragment().setHeaderLoading(false);
                AddressLookupByPostCodeResponse result = response.getBody();
                // Listeners receive the first returned address. A null body, a missing list or an
                // empty list all dispatch null instead.
                if (result != null && result.getAddresses() != null && result.getAddresses().size() > 0) {
                    AddressDetails addr = result.getAddresses().get(0);

                    //multi-address handling
                    if (regionInfo.getName().equals(CountryRegistry.countriesByCode.get("MX").getName())) {

                        for (int i = 0; i < result.getAddresses().size(); i++) {
                            lookupResults.add(result.getAddresses().get(i));
                            //add to List
                            lookupLabels.add(result.getAddresses().get(i).getNeighborhood());
                        }
                        //populate flowdata
                        FlowData.getInstance().setMxNeighborhoods(lookupLabels);
                        FlowData.getInstance().setMxAddresses(lookupResults);
                    }
                    EventBus.getInstance().dispatch(new BusEvent(finalEventId, addr));
                }
                else
                {
                    EventBus.getInstance().dispatch(new BusEvent(finalEventId, null));
                }

            }

            @Override
            public final void onFailure(ApiResponse<AddressLookupByPostCodeResponse> response) {
                super.onFailure(response);

                VisaActivity.getInstance().getCurrentFragment().setHeaderLoading(false);
                // On failure the stored MX lists are set to null before the null event, so no
                // neighborhood choices from an earlier lookup stay visible.
                if (regionInfo.getName().equals(CountryRegistry.countriesByCode.get("MX").getName())) {

                    FlowData.getInstance().setMxNeighborhoods(null);
                    FlowData.getInstance().setMxAddresses(null);
                }

                EventBus.getInstance().dispatch(new BusEvent(finalEventId, null));
            }
        });
    }

    /**
     * mode is stored before anything else because the success path reads it later through
     * onAddressSaved.
     */
    public final void submitAddress(String mode, AddressProfile address, boolean isFromTalkingPoints) {
        this.mode = mode;
        AddressCreateRequest addressCreateRequest = buildCreateRequest(address, isFromTalkingPoints);

        final ResponseCallback<AddressCreateResponse> callback = new ResponseCallback<AddressCreateResponse>() {
            @Override
            public final void onSuccess(ApiResponse<AddressCreateResponse> response) {
                super.onSuccess(response);
                AddressCreateResponse result = response.getBody();
                // Validated addresses from the suggestion flow can come back with suggested
                // corrections and go to their own handler. All others are saved straight away. The
                // address id sent in is passed along so the list entry can be replaced.
                if (isFromTalkingPoints) {
                    //add new address and get suggested address
                    onSuccessAddTalkingPointsAddress(result, address.getAddressId());
                }
                else {
                    onAddressSaved(result, address.getAddressId());
                }
            }

            @Override
            public final void onFailure(ApiResponse<AddressCreateResponse> response) {
                super.onFailure(response);
                int status = 0;
                // If the response carries no error object, status stays 0 and the generic message
                // path below is taken.
                if (response.getError() != null) {
                    status = response.getError().getStatus();
                    // Access token errors are dispatched with their error code
                    if (isAccessTokenError(response)) {
                        EventBus.getInstance().dispatch(new BusEvent(42, response.getError().getErrorCode()));
                        return;
                    }
                }
                // For status 422 the flow gets key input 10 and event 52 is dispatched; every
                // other failure shows ErrorMessages' text through event 3.
                if (status == 422) {
                    CheckoutFlow.getInstance().onKeyInput(10);
                    EventBus.getInstance().dispatch(new BusEvent(52));
                } else {
                    String errorMessage = ErrorMessages.getMessage(response);
                    EventBus.getInstance().dispatch(new BusEvent(3, errorMessage));
                }
            }
        };

        String actionName = getActionName(mode);
        // An empty or null address id means the address is new and is created. Otherwise the
        // existing id is sent so the server updates that entry. Both calls use the same callback
        // and the same action name.
        if (TextUtils.isEmpty(address.getAddressId())) {
            RequestFactory
                    .createAddressRequest(addressCreateRequest, buildAddressId(address), actionName.toString())
                    .execute(callback);
        }
        else {
            RequestFactory
                    .updateAddressRequest(addressCreateRequest, buildAddressId(address)
                            , address.getAddressId(),actionName.toString())
                    .execute(callback);
        }
    }

    /**
     * Only three modes have their own action name; BILLING_ADDRESS_UPDATE_PI_MODE and any unknown
     * mode fall to the edit billing label.
     */
    private static String getActionName(String flowMode){

        String actionName;

        switch ( flowMode ) {
            case "BILLING_ADDRESS_ADD_PI_MODE":
                actionName="Add Billing Address Action";
                break;

            case "SHIPPING_ADDRESS_UPDATE_MODE":
                actionName="Edit Shipping Address Action";
                break;

            case "SHIPPING_ADDRESS_ADD_MODE":
                actionName="Add Shipping Address Action";
                break;
            default:
                actionName="Edit Billing Address Action";

        }
        return actionName ;
    }

    private static AddressCreateRequest buildCreateRequest(AddressProfile address, boolean isFromTalkingPoints) {
        AddressCreateRequest request = new AddressCreateRequest();
        // Marks only directly entered addresses as consumer overrides. This changes the caller's
        // AddressProfile in place.
        if (!isFromTalkingPoints) {
            address.setAddressVerificationStatusOverride(VerificationOverride.CONSUMER_OVERRIDE);
        }
        request.setAddress(address);
        // Server validation is requested only for addresses from the suggestion flow, which
        // matches the callback that expects suggestions only there.
        request.setValidate(isFromTalkingPoints);
        // Requires FlowData to already hold an intent create response, because its intent id is
        // attached to every address request.
        request.setIntentId(FlowData.getInstance().getIntentData().getIntentCreateResponse().getIntentId());

        return request;
    }

    /**
     * The id is the hash of the email followed by ';' and the first address line. If hashing
     * throws, an apology error is dispatched and null is returned, and submitAddress still sends
     * the request with that null id.
     */
    private static String buildAddressId(AddressProfile address) {
        String id = null;

        try {
            id = Md5Hash.hash(address.getEmail()) + ";" + address.getLine1();
        } catch (Exception ex) {
            EventBus.getInstance().dispatch(new BusEvent(3,
                    getContext().getString(R.string.vco_common_error_genericApologize)));
        }

        return id;
    }

    /**
     * Requires mode to be set and the intent's address list to exist. A null answer or a missing
     * address only dispatches the generic apology error.
     */
    public final void onAddressSaved(AddressCreateResponse addressResult, String oldId) {
        if (addressResult != null && addressResult.getAddress() != null) {
            AcceptanceStatus address = addressResult.getAddress();
            // The answer carries the id (addressId is transient); lookups by getAddressId find the
            // same entry as lookups by getId, as in deleteAddressHelper.
            address.setAddressId(address.getId());
            // The account made at the end of sign-up is in the name of its first address.
            VmeUser user = FlowData.getInstance().getVmeUser();
            if (FlowData.getInstance().isSignUpFlow() && CheckoutUtils.isBlank(user.getFirstName())) {
                user.setFirstName(address.getFirstName());
                user.setLastName(address.getLastName());
            }

            FlowData flowData = FlowData.getInstance();

            boolean isMatchedAddress = false;

            List<AcceptanceStatus> addrList = FlowData.getInstance().getIntentData().getAddresses();
            // With a non-empty oldId, the list is scanned for the entry whose addressId equals it.
            // Example: oldId a1 and list [a0, a1] puts the saved address at index 1, and any
            // payment instrument billed to a1 is moved to the new id and address. Every entry is
            // checked, even after a match.
            if (!TextUtils.isEmpty(oldId) && addrList != null && addrList.size() > 0) {
                for (int i = 0; i < addrList.size(); i++) {
                    // When the saved address is the default, the flag is cleared on every existing
                    // entry, so at most the new one stays default.
                    if (address.getDefault()) {
                        addrList.get(i).setDefault(false);
                    }

                    if (addrList.get(i) != null && addrList.get(i).getAddressId() != null) {

                        if (addrList.get(i).getAddressId().equals(oldId)) {
                            // replace the address in list
                            FlowData.getInstance().getIntentData().getAddresses().set(i, address);

                            FlowData newFlowData = FlowData.getInstance();
                            if (newFlowData.hasUserData() &&
                                    newFlowData.getIntentData().getPaymentInstruments() != null
                                    && newFlowData.getIntentData().getPaymentInstruments().size() > 0) {

                                for (int j = 0; j < newFlowData.getIntentData().getPaymentInstruments().size(); j++) {
                                    PaymentInstrument instrument = newFlowData.getIntentData().getPaymentInstruments().get(j);
                                    //If Payment Instrument has old Address then update with new Address
                                    if (instrument.getBillingAddressId().equals(oldId)) {
                                        newFlowData.getIntentData().getPaymentInstruments().get(j).setBillingAddressId(address.getAddressId());
                                        newFlowData.getIntentData().getPaymentInstruments().get(j).setBillingAddress(address);
                                    }
                                }
                            }

                            isMatchedAddress = true;
                        }
                    }
                }
            }
            // With no match, or with an empty oldId, the address is inserted at index 0 so it
            // appears first.
            if (!isMatchedAddress) {
                FlowData.getInstance().getIntentData().getAddresses().add(0, address);
            }
            // Scroll to the added or modified address
            flowData.setScrollToNewlyAddedAddress(true, address);

            // Billing modes go on to card handling. Add mode copies the address phone onto the
            // pending instrument if both exist and then adds the card. Update mode edits the
            // stored edit instrument. Both use the new billing id just saved in FlowData.
            if (mode.equals("BILLING_ADDRESS_ADD_PI_MODE") ||
                    mode.equals("BILLING_ADDRESS_UPDATE_PI_MODE")) {
                flowData.setNewBillingAddressId(address.getAddressId());
                if (mode.equals("BILLING_ADDRESS_ADD_PI_MODE")) {
                    if (!TextUtils.isEmpty(address.getPhone()) && FlowData.getInstance().getNewPaymentInstrument() != null) {
                        FlowData.getInstance().getNewPaymentInstrument().setPhone(address.getPhone());
                    }
                    CardManager.getInstance().addCard(FlowData.getInstance().getNewPaymentInstrument(), FlowData.getInstance().getNewBillingAddressId());
                } else {
                    CardManager.getInstance().editCard(FlowData.getInstance().getEditPaymentInstrument(), FlowData.getInstance().getNewBillingAddressId());
                }
            } else {
                EventBus.getInstance().dispatch(new BusEvent(5));

                // A backup copy is kept only in sign-up or when user data exists; otherwise any
                // earlier backup is cleared. The copy is field by field, so later changes to the
                // list entry do not reach it.
                if (!FlowData.getInstance().isSignUpFlow() && !FlowData.hasUserData()) {
                    FlowData.getInstance().setNewAddressBackup(null);
                }
                else {
                    //deep copy new address profile
                    AddressProfile profile = new AddressProfile();
                    profile.setFirstName(address.getFirstName());
                    profile.setLastName(address.getLastName());
                    profile.setLine1(address.getLine1());
                    profile.setLine2(address.getLine2());
                    profile.setLine3(address.getLine3());
                    profile.setDefault(address.getDefault());
                    profile.setEmail(address.getEmail());
                    profile.setCity(address.getCity());
                    profile.setStateProvinceCode(address.getStateProvinceCode());
                    profile.setPostalCode(address.getPostalCode());
                    profile.setPhone(address.getPhone());
                    profile.setCountryCode(address.getCountryCode());
                    profile.setCompany(address.getCompany());
                    profile.setNickname(address.getNickname());
                    profile.setAddressId(address.getId());

                    FlowData.getInstance().setNewAddressBackup(profile);
                }

                // Sign-up continues with key input 13, and every other flow with 4.
                if (FlowData.getInstance().isSignUpFlow()) {
                    CheckoutFlow.getInstance().onKeyInput(13);
                }
                else {
                    CheckoutFlow.getInstance().onKeyInput(4);
                }
            }
        } else {
            EventBus.getInstance().dispatch(new BusEvent(3,
                    getContext().getString(R.string.vco_common_error_genericApologize)));
        }
    }

    private void onSuccessAddTalkingPointsAddress(AddressCreateResponse result, String oldId) {
        ChangedFields suggestedAddress = null;

        if (result != null &&
                result.getSuggestions() != null &&
                result.getSuggestions().getAddress() != null &&
                result.getSuggestions().getAddress().size() > 0) {
            // Only the first suggestion is used. It inherits the default flag from the created
            // address, so accepting it keeps that choice.
            suggestedAddress = result.getSuggestions().getAddress().get(0);
            if (result.getAddress().getDefault()){
                suggestedAddress.setDefault(true);
            }
        }

        // A null result does nothing here: no event is dispatched and the flow does not advance.
        if (result != null) {
            // If no suggestions are present then treat it as we added successful address
            if (suggestedAddress == null) {
                onAddressSaved(result, oldId);
            }
            else {
                // set the same address id we got before on create
                if (oldId != null && oldId.length()>0){
                    suggestedAddress.setId(oldId);
                    result.getAddress().setId(oldId);
                }

                //Go to Update Talking Point Address screen
                FlowData.getInstance().setSuggestedAddress(suggestedAddress);
                FlowData.getInstance().setAddress(result.getAddress());
                EventBus.getInstance().dispatch(new BusEvent(52));
                CheckoutFlow.getInstance().onKeyInput(12);
            }
        }
    }

    /**
     * Deletes a shipping address.
     *
     * @param address the address to delete.
     */
    public final void deleteAddress(final AcceptanceStatus address) {

        // The id and the configured profile's API key go into the URL. A missing profile makes the
        // format call throw before any request is built.
        String addressId = address.getAddressId();
        String url = String.format("/wallet-services-web/account/ARMGUID/address/%s?apikey=%s",
                addressId, ConfigManager.getInstance().getProfile().getApiKey());
        ApiRequest<BaseResponse> request = new ApiRequest.Builder<BaseResponse>()
                .setUrl(url)
                .setMethod(HttpMethod.DELETE)
                .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
                .addHeader("content-type", "application/json; charset=UTF-8")
                .addHeader("Accept", "application/json")
                .addHeader("X-THMID", ConfigManager.getInstance().getThmId())
                .setResponseType(BaseResponse.class)
                .addPathParam(2, "Delete Shipping Address Action")
                .addPathParam(5, "true")
                .addPathParam(4, ErrorMessages.ADD_ADDRESS)
                .build();
        request.execute(new ResponseCallback<BaseResponse>() {
            @Override
            public final void onSuccess(ApiResponse<BaseResponse> response) {
                super.onSuccess(response);
                // The local list is changed only after the server confirms, then event 1 is
                // dispatched. A failure leaves the list unchanged and returns the address with
                // event 25.
                deleteAddressHelper(address);
                EventBus.getInstance().dispatch(new BusEvent(1));

            }

            @Override
            public final void onFailure(ApiResponse<BaseResponse> response) {
                super.onFailure(response);
                EventBus.getInstance().dispatch(new BusEvent(25, address));
            }
        });
    }

    /**
     * Callers must check that getError() is non-null first, as submitAddress does, since the error
     * object is dereferenced directly.
     */
    static boolean isAccessTokenError(ApiResponse<?> response) {
        return response.getError().getErrorCode().equals(ErrorMessages.INVALID_ACCESS_TOKEN)
                || response.getError().getErrorCode().equals(ErrorMessages.EXPIRED_ACCESS_TOKEN)
                || response.getError().getErrorCode().equals(ErrorMessages.INVALID_USER_ID);
    }

    /**
     * Removes at most one entry: the first whose getId equals the address's getId. A null address
     * is ignored.
     */
    static void deleteAddressHelper(AcceptanceStatus address) {
        if (address != null) {
            List<AcceptanceStatus> addrList = FlowData.getInstance().getIntentData().getAddresses();
            for (int i = 0; i < addrList.size(); i++) {
                if (address.getId().equals(addrList.get(i).getId())) {
                    addrList.remove(i);
                    break;
                }
            }
        }

    }

    /**
     * With user data, the result is false when intent data is missing or has no payment
     * instruments. Without user data, it is false when the pending new instrument already has a
     * billing address. Otherwise it is false when there is no edit instrument or its id is null.
     * Every remaining case returns true.
     */
    public static boolean isAddressAvailable() {
        boolean isAvailable = true;

        if (FlowData.hasUserData()) {
            if (FlowData.getInstance().getIntentData() == null
                    || CheckoutUtils.isEmptyList(FlowData.getInstance().getIntentData().getPaymentInstruments())) {
                isAvailable = false;
            }

        } else if (FlowData.getInstance().getNewPaymentInstrument() != null && FlowData.getInstance().getNewPaymentInstrument().getBillingAddress() != null) {
            isAvailable = false;
        } else if (FlowData.getInstance().getEditPaymentInstrument() == null || FlowData.getInstance().getEditPaymentInstrument().getId() == null) {
            isAvailable = false;
        }

        return isAvailable;
    }

    /**
     * Copies each field into a new AddressProfile. The result's addressId is taken from getId, not
     * getAddressId, so a backend address keeps its server id.
     */
    public static AddressProfile copyProfile(AddressProfile profile) {
        AddressProfile newProfile = new AddressProfile();
        newProfile.setFirstName(profile.getFirstName());
        newProfile.setLastName(profile.getLastName());
        newProfile.setLine1(profile.getLine1());
        newProfile.setLine2(profile.getLine2());
        newProfile.setLine3(profile.getLine3());
        newProfile.setDefault(profile.getDefault());
        newProfile.setEmail(profile.getEmail());
        newProfile.setCity(profile.getCity());
        newProfile.setStateProvinceCode(profile.getStateProvinceCode());
        newProfile.setPostalCode(profile.getPostalCode());
        newProfile.setCompany(profile.getCompany());
        newProfile.setNickname(profile.getNickname());
        newProfile.setPhone(profile.getPhone());
        newProfile.setCountryCode(profile.getCountryCode());
        // getId: an address from the backend (AcceptanceStatus) keeps its id there
        newProfile.setAddressId(profile.getId());

        return newProfile;
    }

    @Override
    public final void release() {
        // Only the singleton reference is cleared; the static lookup lists keep their contents.
        instance = null;
    }

}
