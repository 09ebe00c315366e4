/*
 * Registers a marketing campaign with the server and posts campaign events for it, keeping its
 * state in the app's default SharedPreferences. When a campaign id (cmpid) is stored but no guid,
 * trackCampaign POSTs the campaign, takes the guid from the Location header and flushes the events
 * queued in the meantime. queueCampaignEvent queues event names while no guid exists and otherwise
 * calls sendCampaignEvent directly, which builds its body from the stored cmp_data JSON. Both
 * paths first check exp_time and wipe the campaign data when it is missing or past.
 */
package com.pelvinex.internal;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;
import com.pelvinex.checkout.vco.request.marketing.CampaignEventRequest;
import com.pelvinex.checkout.vco.request.marketing.NewCampaignRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public final class CampaignManager extends BaseManager {

    private static CampaignManager instance;
    private final String defaultCampaignSource = "ORGANIC";
    private final String cmpidKey = "cmpid";
    private final String guidKey = "guid";
    private final String cmpDataKey = "cmp_data";
    private final String expTimeKey = "exp_time";
    private final String niflowKey = "niflow";
    private final String nicallerKey = "nicaller";
    private final String niptfKey = "niptf";
    private final String nicmpKey = "nicmp";
    private final String nichnKey = "nichn";
    private final String nicmpgKey = "nicmpg";
    private final String nisegKey = "niseg";
    private final String nisiteKey = "nisite";
    private final String niplcKey = "niplc";
    private final String localeKey = "locale";
    private final String countryKey = "country";
    private final String urlKey = "url";
    private final String redirectKey = "redirect";
    private final String merchantValue = "MERCHANT";
    private final String apiKeyName = "API_KEY";
    private final String adAgency = "adAgency";
    private final String eventRelationshipKey = "eventRelelationshipID";
    private final String armGuidKey = "ARMGUID";
    private final String correlationIdKey = "correlationId";
    private final String paymentInstrumentGuidKey = "paymentInstrumentGuid";
    private final String intentIdKey = "intentId";
    private final String vurlKey = "VURL";
    private SharedPreferences preferences;
    /**
     * Event names (Strings) waiting for a campaign guid; duplicates are kept, and
     * clearCampaignData swaps in a new empty list.
     */
    private ArrayList pendingEvents;
    /**
     * A 12-hour pattern with an AM/PM marker and minute precision, used both to parse exp_time and
     * to truncate the current time in isCampaignExpired.
     */
    private SimpleDateFormat dateFormat;
    private HashMap<String, String> extraData;
    /**
     * The last non-empty value passed to queueCampaignEvent; it is sent only with
     * ADD_PAYMENT_INSTRUMENT events.
     */
    private String paymentInstrumentGuid;
    /**
     * The last non-empty intent id from queueCampaignEvent; queued events flushed after
     * registration use this value rather than the one given when they were queued.
     * clearCampaignData resets it to an empty string.
     */
    private String intentId;

    public CampaignManager() {
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        pendingEvents = new ArrayList();
        dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
    }

    public static CampaignManager getInstance() {
        if (instance == null) {
            instance = new CampaignManager();
        }
        return instance;
    }

    public final void trackCampaign() {
        // Runs only when a campaign id is stored but no guid yet; once a guid is saved, further
        // calls send nothing.
        if (!"".equals(preferences.getString("cmpid", "").toString()) && "".equals(preferences.getString("guid", "").toString())) {
            // clearCampaignData keeps cmpid and blanks exp_time, so each later call lands here
            // again and clears the data until a future exp_time is stored.
            if (isCampaignExpired()) {
                clearCampaignData();
                return;
            }

            NewCampaignRequest campaignRequest = new NewCampaignRequest();
            campaignRequest.setCampaignName(preferences.getString("cmpid", "").toString());
            ApiRequest.Builder builder = new ApiRequest.Builder<BaseResponse>();
            builder.setUrl("/marketing/v1/marketing/campaign").setMethod(HttpMethod.POST)
                    .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
                    .addHeader("Accept", "application/json").addHeader("content-type", "application/json; charset=UTF-8")
                    .setJsonBody(campaignRequest).setResponseType(BaseResponse.class);

            final CampaignManager manager = this;
            builder.build().execute(new ResponseCallback<BaseResponse>() {
                @Override
                public final void onSuccess(ApiResponse<BaseResponse> response) {
                    super.onSuccess(response);
                    if ( response != null && response.getHeaders() != null && !response.getHeaders().isEmpty()) {
                        Map headers = response.getHeaders();
                        // Only the first Location value is used, and the guid is its last path
                        // segment: "/marketing/v1/marketing/campaign/abc123" splits on "/" into
                        // ["", "marketing", ..., "abc123"], giving "abc123". A trailing slash
                        // gives the same result, because split drops trailing empty strings.
                        if ( headers.containsKey("Location") ) { //Set campaign guid if in headers
                            List locationList = (List) headers.get("Location");
                            String location = (String)locationList.get(0);
                            String[] guids = location.split("\\/");
                            String campaignGuid = guids[guids.length - 1];
                            manager.preferences.edit().putString("guid", campaignGuid).apply();
                        }


                    }
                    //track pending events, if any
                    for ( int i = manager.pendingEvents.size()- 1; i >= 0; i-- ) {
                        String eventName = (String)manager.pendingEvents.get(i);
                        manager.sendCampaignEvent(eventName, manager.intentId);
                        manager.pendingEvents.remove(i);
                    }
                }

                @Override
                public final void onFailure(ApiResponse<BaseResponse> response) {
                    super.onFailure(response);
                    if ( response != null && response.getHeaders() != null && !response.getHeaders().isEmpty()) {
                        Map headers = response.getHeaders();
                        if ( headers.containsKey("Location") ) { //Set campaign guid if in headers
                            List locationList = (List) headers.get("Location");
                            String location = (String)locationList.get(0);
                            String[] guids = location.split("\\/");
                            String campaignGuid = guids[guids.length - 1];
                            manager.preferences.edit().putString("guid", campaignGuid).apply();
                        }
                    }

                    // On failure, only HTTP 409 (Conflict) flushes the queue; with any other
                    // status the events stay queued for a later trackCampaign or clear.
                    if (response.getStatusCode() == 409) {
                        //track pending events, if any
                        for ( int i = manager.pendingEvents.size()- 1; i >= 0; i-- ) {
                            String eventName = (String)manager.pendingEvents.get(i);
                            manager.sendCampaignEvent(eventName, manager.intentId);
                            manager.pendingEvents.remove(i);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns true when exp_time is empty or earlier than the current minute, and false when the
     * stored value cannot be parsed. The current time goes through format and parse so that both
     * sides drop seconds: with exp_time at 10:15 AM on the current day, a current time of 10:15:50
     * AM becomes 10:15 AM and is not after it, so the campaign stays live until 10:16.
     */
    private boolean isCampaignExpired() {
        boolean isExpired = false;
        try {
            String expTimeStr = preferences.getString("exp_time", "");
            if (!"".equals(expTimeStr)) {
                Date expTime = dateFormat.parse(expTimeStr);
                Date currentTime = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentTime);
                String currentTimeStr = dateFormat.format(calendar.getTime());
                Date currentDate = dateFormat.parse(currentTimeStr);
                isExpired = currentDate.after(expTime);
            } else { //exp date not set
                isExpired = true;
            }
        } catch (ParseException e) {
            e.getMessage();
        }
        return isExpired;
    }

    /**
     * Blanks guid, exp_time, cmp_data and the event relationship id but leaves cmpid, and resets
     * intentId and the pending queue; each key uses its own edit and apply.
     */
    public final void clearCampaignData() {
        preferences.edit().putString("guid", "").apply();
        preferences.edit().putString("exp_time", "").apply();
        preferences.edit().putString("cmp_data", "").apply();
        preferences.edit().putString("eventRelelationshipID", "").apply();
        intentId = "";
        pendingEvents = new ArrayList();
    }

    public final void sendCampaignEvent(String eventName, String intentId) {
        // Expiry is checked before the guid, so an expired campaign is wiped even when it was
        // never registered; without a guid the event is dropped, not queued.
        if (isCampaignExpired()) {
            clearCampaignData();
            return;
        } else if ("".equals(preferences.getString("guid", "").toString())) {
            return;
        }

        // Uses the stored field, while the intent id comes from the parameter.
        String paymentInstrumentGuid = this.paymentInstrumentGuid;
        CampaignEventRequest campaignEventRequest = new CampaignEventRequest();
        String campaignDataStr = preferences.getString("cmp_data", "");
        // With no cmp_data the request body is null, and the event is still posted.
        if (!"".equals(campaignDataStr)) {
            Gson gson = new Gson();
            campaignEventRequest = GsonInstrumentation.fromJson(gson, campaignDataStr, CampaignEventRequest.class);
            String flow = ConfigManager.getInstance().getViewType();
            // A view type of "EXO" marks the event as EXPRESS_CHECKOUT; any other value, including
            // null, gives PAY_ENROLL.
            if ("EXO".equals(flow)) {
                campaignEventRequest.setFlow("EXPRESS_CHECKOUT".toString());
            } else {
                campaignEventRequest.setFlow("PAY_ENROLL".toString());
            }

            campaignEventRequest.setEventName(eventName.toString());

            //Build campaign attributes
            String correlationId = ConfigManager.getInstance().getCorrelationId();
            ArrayList campaignAttributes = new ArrayList<AttributePair>();
            // Attributes depend on the event: SET_INTENT yields [intentId, correlationId],
            // ADD_PAYMENT_INSTRUMENT yields [paymentInstrumentGuid, correlationId], and any other
            // name yields only [correlationId].
            if (eventName.equals("ADD_PAYMENT_INSTRUMENT")) {
                AttributePair pair = new AttributePair();
                pair.setAttributeKey(paymentInstrumentGuidKey);
                pair.setAttributeValue(paymentInstrumentGuid);
                campaignAttributes.add(pair);
            } else if (eventName.equals("SET_INTENT") || eventName.equals("UPDATE_INTENT")) {
                AttributePair pair = new AttributePair();
                pair.setAttributeKey(intentIdKey);
                pair.setAttributeValue(intentId);
                campaignAttributes.add(pair);
            }

            AttributePair correlationIdAttr = new AttributePair();
            correlationIdAttr.setAttributeKey(correlationIdKey);
            correlationIdAttr.setAttributeValue(correlationId);
            campaignAttributes.add(correlationIdAttr);

            campaignEventRequest.setCampaignEventAttributes(campaignAttributes);
        } else {
            campaignEventRequest = null;
        }

        String campaignGuid = preferences.getString("guid", "").toString();

        ApiRequest.Builder builder = new ApiRequest.Builder<BaseResponse>();
        // The stored guid forms the events path, for example
        // /marketing/v1/marketing/campaign/abc123/events.
        builder.setUrl(String.format("/marketing/v1/marketing/campaign/%s/events", campaignGuid))
                .setMethod(HttpMethod.POST)
                .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
                .addHeader("Accept", "application/json")
                .addHeader("content-type", "application/json; charset=UTF-8")
                .addHeader("User-Agent", System.getProperty("http.agent"))
                .setJsonBody(campaignEventRequest)
                .setResponseType(BaseResponse.class);


        // Both callbacks only run the shared handling in ResponseCallback's base class; no result
        // is stored.
        builder.build().execute(new ResponseCallback<BaseResponse>() {
            @Override
            public final void onSuccess(ApiResponse<BaseResponse> response) {
                super.onSuccess(response);
            }

            @Override
            public final void onFailure(ApiResponse<BaseResponse> response) {
                super.onFailure(response);
            }
        });
    }

    /**
     * intentId and paymentInstrumentGuid must be non-null, since isEmpty is called on them; empty
     * values leave the stored fields unchanged.
     */
    public final void queueCampaignEvent(String eventName, String intentId, String paymentInstrumentGuid) {
        if (!intentId.isEmpty()) {
            this.intentId = intentId;
        }

        if (!paymentInstrumentGuid.isEmpty()) {
            this.paymentInstrumentGuid = paymentInstrumentGuid;
        }

        String campaignGuid = preferences.getString("guid", "").toString();
        if (campaignGuid.isEmpty()) { //campaign not yet set, add events to queue
            pendingEvents.add(eventName);
        } else { //campaign created, send event with campaign guid
            // Sends with the argument, not the field: queueCampaignEvent("SET_INTENT", "", "")
            // after a guid exists posts an empty intent id even if an earlier call stored one.
            sendCampaignEvent(eventName, intentId);
        }
    }
}
