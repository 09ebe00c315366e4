package com.pelvinex.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pelvinex.checkout.Profile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK init: the merchant config and the supported SDK versions, fetched from a loopback server,
 * decide whether the host is told 0 (ready) or the failed step's code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisaCheckoutCoreTest {
    private LoopbackHttps server;
    private String merchantStatus;
    private String versions;
    private final List<String> outcomes = new ArrayList<>();
    private final List<Integer> events = new ArrayList<>();
    private final EventListener eventListener = event -> events.add(event.getEventId());

    @Before
    public void startServer() throws Exception {
        server = new LoopbackHttps(call -> {
            if (call.pathAndQuery.startsWith("/wallet-services-web/merchant")) {
                return new LoopbackHttps.Answer(200, "{\"merchantStatus\":\"" + merchantStatus + "\",\"merchantConfig\":"
                        + "{\"displayName\":\"Corner Shop\",\"countryCode\":\"GB\"}}");
            }
            if (call.pathAndQuery.startsWith("/mobile-sdk-version/")) {
                // answered once the merchant config has been handled, so the steps fail in one order
                for (int i = 0; i < 500 && FlowData.getInstance().getMerchantConfigResponse() == null; i++) {
                    java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
                }
                return new LoopbackHttps.Answer(200, "{\"android\":{\"mcom\":" + versions + "}}");
            }
            if (call.pathAndQuery.startsWith("/json/")) {
                return new LoopbackHttps.Answer(200, "{\"country_code\":\"GB\"}");
            }
            return new LoopbackHttps.Answer(200, "{}");
        });
        EventBus.getInstance().addListener(eventListener);
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getInstance().removeListener(eventListener);
        VisaCheckoutCore.getInstance().release();
        server.stop();
    }

    private void init() throws InterruptedException {
        outcomes.clear();
        events.clear();
        Profile profile = new Profile.ProfileBuilder("KEY", "test").setProfileName("default").build();
        VisaCheckoutCore.getInstance().initializeSdk(RuntimeEnvironment.getApplication(), profile,
                (code, message) -> outcomes.add(code + " " + message), false);
        LoopbackHttps.runUntil(() -> !outcomes.isEmpty());
    }

    @Test
    public void anActiveMerchantAndAListedVersionMakeTheSdkReady() throws Exception {
        merchantStatus = "ACTIVE";
        versions = "[\"5.5.1\",\"5.5.2\"]";

        init();

        assertEquals("0 success", outcomes.get(0));
        assertTrue(events.contains(40));
        assertTrue(VisaCheckoutCore.getInstance().isInitialized());
        assertEquals("/wallet-services-web/merchant?apiKey=KEY&profileName=default",
                server.calls("/wallet-services-web/merchant").get(0).pathAndQuery);
        // the merchant config replaces the host's profile values
        assertEquals("Corner Shop", ConfigManager.getInstance().getProfile().getDisplayName());
    }

    @Test
    public void anInactiveMerchantOrAnUnlistedVersionFailsWithTheStepsCode() throws Exception {
        merchantStatus = "INACTIVE";
        versions = "[\"5.5.2\"]";
        init();
        assertEquals("1 Invalid Api key or merchant info", outcomes.get(0));
        assertTrue(events.contains(41));

        merchantStatus = "ACTIVE";
        versions = "[\"5.4.0\"]";
        init();
        assertEquals("2 Sdk Version 5.5.2 not supported ", outcomes.get(0));
        assertEquals(false, VisaCheckoutCore.getInstance().isInitialized());
    }
}
