/*
 * Shared static state and helpers for manager classes. It keeps a weakly held Context, which is
 * refreshed from the live VisaActivity whenever one exists, and a shared listeners map keyed by
 * int. It also builds the common TrackingEvent that event tracking starts from, stamped with the
 * session id, channel, sub-context and event source.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.IntentChannel;
import com.pelvinex.checkout.vco.model.walletservices.external.common.WalletOwnerType;

import java.lang.ref.WeakReference;

public abstract class BaseManager {

    private static volatile int unusedCounter = 0;
    /**
     * Held weakly so this static field does not keep a Context alive.
     */
    private static WeakReference<Context> contextRef;

    public static volatile SparseArray<CheckoutFragment> listeners = new SparseArray<>();

    /**
     * Stores an empty reference rather than null, so a later getContext returns null instead of
     * dereferencing a null field.
     */
    public static void resetContext() {
        contextRef = new WeakReference<>(null);
    }

    /**
     * Needs either a live VisaActivity or an earlier setContext or resetContext call. Otherwise
     * contextRef is still null and the call throws a NullPointerException.
     */
    public static Context getContext() {
        if(VisaActivity.getInstance()!=null){
            // The application context of a live activity replaces whatever setContext stored
            // before.
            contextRef = new WeakReference<>(VisaActivity.getInstance().getApplicationContext());
        }
        return contextRef.get();
    }

    public static void setContext(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Does nothing here, and subclasses may override it.
     */
    public void release() {
    }

    /**
     * To create the base event config while track the events
     */
    protected static TrackingEvent createBaseConfig(EventContext eventContext, String merchantApiKey) {
        TrackingEvent trackingEvent = new TrackingEvent();
        trackingEvent.setDfpSessionId(ConfigManager.getInstance().getThmId());
        trackingEvent.setContext(eventContext);
        trackingEvent.setChannel(IntentChannel.MobileSdk);
        trackingEvent.setSubContext(EventSubContext.MOBILE_SDK);
        trackingEvent.setEventSource(WalletOwnerType.LightboxTW);
        // TextUtils.isEmpty treats null and "" alike, so in both cases the event carries no
        // merchant key.
        if (!TextUtils.isEmpty(merchantApiKey)) {
            trackingEvent.setMerchantApiKey(merchantApiKey);
        }
        return trackingEvent;
    }
}
