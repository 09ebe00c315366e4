/*
 * Manages the shopper's saved payment cards against the wallet service: adding, editing and
 * deleting a card, and loading card BIN metadata. Each operation builds an HTTP request whose URL
 * carries the profile API key and whose headers carry the correlation and THM ids from
 * ConfigManager, then runs it with a ResponseCallback. Add and edit need an intent already created
 * in FlowData, because the request takes its intent id from there. On success the callbacks merge
 * the result into FlowData's cached payment instrument list, set the scroll target, reload the
 * default instrument and signal CheckoutFlow. Failures are reported as numbered BusEvents on the
 * EventBus.
 */
package com.pelvinex.internal;

import android.text.TextUtils;

import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentCard;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrumentCreateData;
import com.pelvinex.checkout.vco.request.walletservice.PaymentInstrumentCreateRequest;
import com.pelvinex.checkout.vco.request.walletservice.PaymentInstrumentUpdateRequest;
import com.pelvinex.checkout.vco.response.CardBinsMetadataResponse;
import com.pelvinex.checkout.vco.response.walletservice.PaymentInstrumentResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Singleton reached through getInstance; it keeps no per-request state, so every call reads its
 * shared data from FlowData and ConfigManager at the moment it runs.
 */
public class CardManager extends BaseManager {
    private static final String TAG = CardManager.class.getSimpleName();
    private static CardManager instance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static CardManager getInstance() {
        if (instance == null) instance = new CardManager();
        return instance;
    }

    /**
     * Changes the caller's create data in place: the card name is URL-encoded and '+' is turned
     * back into a space, so "Jo Ann & Co" becomes "Jo+Ann+%26+Co" and then "Jo Ann %26 Co". A
     * literal '+' in the name is already encoded as %2B, so the replace does not touch it. If the
     * encoding is unsupported, the name is left unchanged.
     */
    private static PaymentInstrumentCreateRequest buildCreateRequest(PaymentInstrumentCreateData paymentInstrument, String billingAddressId) {
        PaymentInstrumentCreateRequest request = new PaymentInstrumentCreateRequest();
        if (paymentInstrument != null && !TextUtils.isEmpty(paymentInstrument.getNameOnCard())) {
            try {
                paymentInstrument.setNameOnCard(URLEncoder.encode(paymentInstrument.getNameOnCard(), "UTF-8").replace("+", " "));
            } catch (UnsupportedEncodingException e) {/* ignore */}
        }
        request.setPaymentInstrument(paymentInstrument);
        // Reads the intent id through FlowData's intent data, so this step needs createIntent to
        // have finished first.
        request.setIntentId(FlowData.getInstance().getIntentData().getIntentCreateResponse().getIntentId());
        request.setBillingAddressId(billingAddressId);
        return request;
    }

    /**
     * POSTs a new card and, on success, puts it at the top of the cached list.
     */
    public final void addCard(PaymentInstrumentCreateData paymentInstrument, String billingAddressId) {
        PaymentInstrumentCreateRequest request = buildCreateRequest(paymentInstrument, billingAddressId);
        ApiRequest.Builder<PaymentInstrumentResponse> apiRequestBuilder = new ApiRequest.Builder<>();

        // Path params 2 to 4 give the action label, a flag and the error key. Edit sends the same
        // slots but passes "false" as the flag.
        apiRequestBuilder.setUrl(String.format("/wallet-services-web/pi/account/ARMGUID/paymentinstrument?apikey=%s",
                ConfigManager.getInstance().getProfile().getApiKey()))
                .setMethod(HttpMethod.POST)
                .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
                .addHeader("content-type", "application/json; charset=UTF-8")
                .addHeader("Accept", "application/json")
                .addHeader("X-THMID", ConfigManager.getInstance().getThmId())
                .setJsonBody(request)
                .setResponseType(PaymentInstrumentResponse.class)
                .addPathParam(2, "Add Card Action".toString())
                .addPathParam(3, "true")
                .addPathParam(4, ErrorMessages.ADD_CARD);
        apiRequestBuilder.build().execute(new ResponseCallback<PaymentInstrumentResponse>() {
            @Override
            public final void onSuccess(ApiResponse<PaymentInstrumentResponse> response) {
                super.onSuccess(response);
                // The returned instrument carries the server-assigned id and default flag, and it
                // is used in place of the submitted data from here on.
                final PaymentInstrument newlyAddedPaymentInstrument = response.getBody().getPaymentInstrument();
                FlowData flowData = FlowData.getInstance();
                if (flowData.getIntentData() != null && flowData.getIntentData().getPaymentInstruments() != null) {
                    List<PaymentInstrument> paymentList = flowData.getIntentData().getPaymentInstruments();
                    // When the new card is default, every cached card loses its default flag, so
                    // at most one default remains. Any cached entry with the same id is replaced
                    // in place.
                    for (int count = 0; count < paymentList.size(); count++) {
                        if (newlyAddedPaymentInstrument.isDefault()) {
                            paymentList.get(count).setDefault(false);
                        }
                        if (paymentList.get(count).getId().equals(newlyAddedPaymentInstrument.getId())) {
                            flowData.getIntentData().getPaymentInstruments().set(count, newlyAddedPaymentInstrument);
                        }
                    }
                    // The card is inserted at the front after the loop, so it also goes in when a
                    // cached entry with the same id was just replaced.
                    flowData.getIntentData().getPaymentInstruments().add(0, newlyAddedPaymentInstrument);
                }
                FlowData.getInstance().setScrollToNewlyAddedPI(true, newlyAddedPaymentInstrument);

                // Clears the pending new-card and new-billing-address state, so a later add does
                // not pick up this card's data again.
                flowData.setNewBillingAddressId(null);
                flowData.setNewPaymentInstrument(null);
                FlowData.getInstance().loadDefaultPaymentInstrument();
                CheckoutFlow.getInstance().onKeyInput(4);
                // Queues the campaign event with the new instrument's id.
                CampaignManager.getInstance().queueCampaignEvent("ADD_PAYMENT_INSTRUMENT", "", response.getBody().getPaymentInstrument().getId());
            }

            @Override
            public final void onFailure(ApiResponse<PaymentInstrumentResponse> response) {
                super.onFailure(response);
                // Event 18 carries the error message that ErrorMessages derives from the response.
                EventBus.getInstance().dispatch(new BusEvent(18, ErrorMessages.getMessage(response)));
            }
        });
    }

    /**
     * Updates an existing card with a PUT. A null instrument sends event 19 with no message and
     * makes no request.
     */
    public final void editCard(final PaymentInstrument paymentInstrument, String billingAddressId) {
        if (paymentInstrument == null) {
            EventBus.getInstance().dispatch(new BusEvent(19));
        } else {
            // Only these fields are copied into the update body, so a change to any other property
            // of the instrument is not sent.
            final PaymentCard card = new PaymentCard();
            card.setCvv(paymentInstrument.getCvv());
            card.setExpirationDate(paymentInstrument.getExpirationDate());
            card.setComboProcessMethodChanged(paymentInstrument.isComboProcessMethodChanged());
            card.setNameOnCard(paymentInstrument.getNameOnCard());
            card.setNickName(paymentInstrument.getNickName());
            card.setDefault(paymentInstrument.isDefault());
            card.setPaymentType(paymentInstrument.getPaymentType());

            PaymentInstrumentUpdateRequest request = new PaymentInstrumentUpdateRequest();
            request.setIntentId(FlowData.getInstance().getIntentData().getIntentCreateResponse().getIntentId());
            request.setPaymentInstrument(card);
            request.setBillingAddressId(billingAddressId);

            String id = paymentInstrument.getId();
            ApiRequest.Builder<PaymentInstrumentResponse> apiRequestBuilder = new ApiRequest.Builder<>();

            // The instrument id is placed in the URL path, and the body holds only the copied
            // fields.
            apiRequestBuilder.setUrl(String.format("/wallet-services-web/pi/account/ARMGUID/paymentinstrument/%s?apikey=%s", id,
                    ConfigManager.getInstance().getProfile().getApiKey()))
                    .setMethod(HttpMethod.PUT)
                    .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
                    .addHeader("content-type", "application/json; charset=UTF-8")
                    .addHeader("Accept", "application/json")
                    .addHeader("X-THMID", ConfigManager.getInstance().getThmId())
                    .setJsonBody(request)
                    .setResponseType(PaymentInstrumentResponse.class)
                    .addPathParam(2, "Edit Card Action".toString())
                    .addPathParam(3, "false")
                    .addPathParam(4, ErrorMessages.ADD_CARD);
            apiRequestBuilder.build().execute(new ResponseCallback<PaymentInstrumentResponse>() {
                @Override
                public final void onSuccess(ApiResponse<PaymentInstrumentResponse> response) {
                    super.onSuccess(response);
                    if (FlowData.getInstance().getIntentData() != null && FlowData.getInstance().getIntentData().getPaymentInstruments() != null) {
                        List<PaymentInstrument> paymentList = FlowData.getInstance().getIntentData().getPaymentInstruments();
                        boolean updateDefaultCard = false;
                        // Compares the cached default flag with the one that was submitted. If the
                        // card's default status changed, the intent is rebuilt so that it reflects
                        // the new default.
                        for (int count = 0; count < paymentList.size(); count++) {
                            if (paymentList.get(count).getId().equals(paymentInstrument.getId()) &&
                                    paymentList.get(count).isDefault() != paymentInstrument.isDefault()) {
                                updateDefaultCard = true;
                            }
                        }
                        if (updateDefaultCard) {
                            IntentManager.getInstance().recreateIntent();
                        }
                    }
                    final PaymentInstrument newlyAddedPaymentInstrument = response.getBody().getPaymentInstrument();
                    FlowData flowData = FlowData.getInstance();
                    if (flowData.getIntentData() != null && flowData.getIntentData().getPaymentInstruments() != null) {
                        List<PaymentInstrument> paymentList = flowData.getIntentData().getPaymentInstruments();
                        // Same merge as addCard: clear other defaults and replace the entry with
                        // the same id. Nothing is inserted, so the list order stays the same.
                        for (int count = 0; count < paymentList.size(); count++) {
                            if (newlyAddedPaymentInstrument.isDefault()) {
                                paymentList.get(count).setDefault(false);
                            }
                            if (paymentList.get(count).getId().equals(newlyAddedPaymentInstrument.getId())) {
                                flowData.getIntentData().getPaymentInstruments().set(count, newlyAddedPaymentInstrument);
                            }
                        }
                    }
                    // Passes false instead of true, which addCard and deleteCard use when a scroll
                    // target is set.
                    FlowData.getInstance().setScrollToNewlyAddedPI(false, newlyAddedPaymentInstrument);
                    flowData.setNewBillingAddressId(null);
                    flowData.setNewPaymentInstrument(null);
                    FlowData.getInstance().loadDefaultPaymentInstrument();
                    CheckoutFlow.getInstance().onKeyInput(4);
                    // Event 21 reports that the edit succeeded.
                    EventBus.getInstance().dispatch(new BusEvent(21));
                }

                @Override
                public final void onFailure(ApiResponse<PaymentInstrumentResponse> response) {
                    super.onFailure(response);
                    EventBus.getInstance().dispatch(new BusEvent(19, ErrorMessages.getMessage(response)));
                }
            });
        }
    }

    public final void deleteCard(final PaymentInstrument paymentInstrument) {
        // A 2xx reply that still has error details counts as a failure and sends event 23, like a
        // transport failure.
        RequestFactory.deletePaymentInstrumentRequest(paymentInstrument.getId()).execute(new ResponseCallback<BaseResponse>() {
            @Override
            public final void onSuccess(ApiResponse<BaseResponse> response) {
                super.onSuccess(response);
                if (response.getErrorDetails() == null) {
                    // Computed before the card is removed, because after removal the default can
                    // no longer be matched by id.
                    boolean deletingDefault = FlowData.getInstance().getDefaultPaymentInstrument() != null &&
                            TextUtils.equals(paymentInstrument.getId(), FlowData.getInstance().getDefaultPaymentInstrument().getId());
                    if (paymentInstrument != null) {
                        int removeIndex = -1;
                        List<PaymentInstrument> totalList = FlowData.getInstance().getIntentData().getPaymentInstruments();
                        // Removes only the first entry with a matching id and records the index it
                        // had.
                        for (int i = 0; i < totalList.size(); i++) {
                            if (paymentInstrument.getId().equals(totalList.get(i).getId())) {
                                totalList.remove(i);
                                removeIndex = i;
                                break;
                            }
                        }
                        FlowData flowData = FlowData.getInstance();
                        List<PaymentInstrument> remainingList = flowData.getIntentData().getPaymentInstruments();
                        int size = remainingList.size();
                        // scroll to the card that took the removed card's place, or to the last one
                        if (size > 0) {
                            if (removeIndex > 0 && removeIndex < size) {
                                flowData.setScrollToNewlyAddedPI(true, remainingList.get(removeIndex));
                            } else if (removeIndex > 0 && removeIndex == size) {
                                flowData.setScrollToNewlyAddedPI(true, remainingList.get(size - 1));
                            } else {
                                flowData.setScrollToNewlyAddedPI(false, null);
                            }
                        } else {
                            flowData.setScrollToNewlyAddedPI(false, null);
                        }
                        // An empty list after the delete marks the account as a shell account.
                        if (CheckoutUtils.isEmptyList(FlowData.getInstance().getIntentData().getPaymentInstruments())) {
                            FlowData.getInstance().setShellAccount(true);
                        }
                    }
                    if (deletingDefault) {
                        FlowData.getInstance().loadDefaultPaymentInstrument();
                    }
                    // When no instruments remain, SdkConfig is initialised again with the current
                    // context.
                    if (FlowData.getInstance().getIntentData().getPaymentInstruments().size() == 0) {
                        SdkConfig.getInstance();
                        SdkConfig.init(getContext());
                    }
                    // Event 22 reports success and carries the deleted instrument.
                    EventBus.getInstance().dispatch(new BusEvent(22, paymentInstrument));
                } else {
                    EventBus.getInstance().dispatch(new BusEvent(23, paymentInstrument));
                }
            }

            @Override
            public final void onFailure(ApiResponse<BaseResponse> response) {
                super.onFailure(response);
                EventBus.getInstance().dispatch(new BusEvent(23, paymentInstrument));
            }
        });
    }

    /**
     * Fetches card BIN metadata with a GET and no THM header. The result is stored in FlowData and
     * nothing is dispatched.
     */
    public final void loadCardBins() {
        ApiRequest.Builder<CardBinsMetadataResponse> builder = new ApiRequest.Builder<>();

        builder.setUrl(String.format("/cardMetadataSvc/cardBins?apikey=%s", ConfigManager.getInstance().getProfile().getApiKey()))
                .setMethod(HttpMethod.GET)
                .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
                .addHeader("content-type", "application/json; charset=UTF-8")
                .addHeader("Accept", "application/json")
                .setResponseType(CardBinsMetadataResponse.class)
                .addPathParam(3, "false");

        builder.build().execute(new ResponseCallback<CardBinsMetadataResponse>() {
            @Override
            public final void onSuccess(ApiResponse<CardBinsMetadataResponse> response) {
                super.onSuccess(response);

                try {
                    // Keeps only the first card bins entry, cast to EloBinList. An empty list, a
                    // null body or a failed cast is swallowed, and any earlier data in FlowData
                    // stays as it was.
                    FlowData.getInstance().setCardBinsData((EloBinList) response.getBody().getCardBins().get(0));
                } catch (Exception e) {/* ignore */}
            }

            @Override
            public final void onFailure(ApiResponse<CardBinsMetadataResponse> response) {
                // Failure gets only the base callback handling. No event is sent and nothing is
                // retried.
                super.onFailure(response);
            }
        });
    }
}
