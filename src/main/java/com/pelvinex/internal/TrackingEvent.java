package com.pelvinex.internal;

import com.pelvinex.checkout.vco.model.walletservices.external.common.IntentChannel;
import com.pelvinex.checkout.vco.model.walletservices.external.common.WalletOwnerType;

import java.math.BigInteger;

/**
 * Tracking event data.
 */

public final class TrackingEvent {

    /**
     * global session guid is a unique identifier associated with the event.
     */

    private String globalSessionId;
    /**
     * Optional, dfp session id.
     */
    private String dfpSessionId;
    /**
     * Optional, tm session id.
     */
    private String tmSessionId;
    /**
     * Cookie id.
     */
    private String cookieId;
    /**
     * Site id.
     */
    private String siteId;
    /**
     * Authentication level.
     */
    private String authenticationLevel;
    /**
     * EntryPoint,  generic description of what is appearing on the page.
     */
    private EventContext context;
    /**
     * subContext,  represents a more detailed description of the broad
     * context.
     */
    private EventSubContext SubContext;
    /**
     * Identifies the channel used by the customer for purchase.
     */
    private IntentChannel channel;
    /**
     * Customer IP address for tracking purpose.
     */
    private String clientIP;
    /**
     * Areas of functionality on the webpage that the customer has interacted
     * with.
     */
    private WalletOwnerType eventSource;
    /**
     * EventSubType is a further drill down on the action that has taken place.
     */
    private ContextAction eventSubType;
    /**
     * Id for the original source
     */
    private String idForOriginalSource;
    /**
     * Customer ID for the original source
     */
    private String customerIdForOriginalSource;
    /**
     * A referring URL passed in by the merchants
     */
    private String merchantReferralUrl;
    /**
     * Identify the merchant from which the event is received
     */
    private String merchantId;
    /**
     * Identify the merchant from which the event is received
     */
    private String merchantApiKey;
    /**
     * Event ID
     */
    private BigInteger eventId;

    /**
     * Only these fields have setters. The session, cookie, site, merchant id and event id fields
     * are never assigned in this class.
     */
    public final void setContext(EventContext context) {
        this.context = context;
    }

    public final void setSubContext(EventSubContext subContext) {
        // The field itself is named SubContext with a capital S. A serializer keyed on field names
        // sees that spelling.
        this.SubContext = subContext;
    }

    public final void setChannel(IntentChannel channel) {
        this.channel = channel;
    }

    public final void setEventSource(WalletOwnerType eventSource) {
        this.eventSource = eventSource;
    }

    public final void setEventSubType(ContextAction eventSubType) {
        this.eventSubType = eventSubType;
    }

    public final void setMerchantApiKey(String merchantApiKey) {
        this.merchantApiKey = merchantApiKey;
    }

    public final void setDfpSessionId(String dfpSessionId) {
        this.dfpSessionId = dfpSessionId;
    }
}
