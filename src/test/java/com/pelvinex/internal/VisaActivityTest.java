package com.pelvinex.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.pelvinex.checkout.Profile;
import com.pelvinex.checkout.PurchaseInfo;
import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.VisaCheckoutSdk;
import com.pelvinex.checkout.VisaPaymentSummary;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The checkout screen against a loopback wallet backend: what the host gets back when the user pays
 * or leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisaActivityTest {
    private static final String ADDRESS = "{\"id\":\"A1\",\"firstName\":\"Jane\",\"lastName\":\"Doe\",\"line1\":\"1 High St\","
            + "\"city\":\"London\",\"postalCode\":\"N1 1AA\",\"countryCode\":\"GB\",\"default\":true,\"accepted\":true}";
    private LoopbackHttps server;
    private ActivityController<VisaActivity> controller;
    private VisaActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new LoopbackHttps(call -> {
            String path = call.pathAndQuery;
            if (path.startsWith("/wallet-services-web/merchant")) {
                return new LoopbackHttps.Answer(200, "{\"merchantStatus\":\"ACTIVE\",\"merchantConfig\":{\"displayName\":\"Corner Shop\"}}");
            } else if (path.startsWith("/mobile-sdk-version/")) {
                return new LoopbackHttps.Answer(200, "{\"android\":{\"mcom\":[\"5.5.2\"]}}");
            } else if (path.startsWith("/json/")) {
                return new LoopbackHttps.Answer(200, "{\"country_code\":\"GB\"}");
            } else if (path.startsWith("/consumer-api/v1/lookupUserName")) {
                return new LoopbackHttps.Answer(200, "{\"lookupStatus\":\"PRESENT\"}");
            } else if (path.equals("/apps/vxo-mobile/oauth2/token")) {
                return new LoopbackHttps.Answer(200, "{\"access_token\":\"AT\",\"expires_in\":900,\"status\":\"LOGIN_SUCCESS\"}");
            } else if (call.method.equals("POST") && path.startsWith("/wallet-services-web/xo/account/ARMGUID/intent")) {
                return new LoopbackHttps.Answer(200, "{\"intentId\":\"I1\",\"merchantConfig\":{\"displayName\":\"Corner Shop\"},\"shippingAddress\":[" + ADDRESS + "],\"paymentInstrument\":[{\"id\":\"P1\","
                        + "\"lastFourDigits\":\"1111\",\"paymentType\":{\"cardBrand\":\"VISA\",\"cardType\":\"CREDIT\"},\"billingAddress\":" + ADDRESS
                        + ",\"default\":true,\"expired\":false,\"verificationStatus\":\"VERIFIED\",\"expirationDate\":{\"month\":\"12\",\"year\":\"2030\"}}]}");
            } else if (call.method.equals("PUT") && path.startsWith("/wallet-services-web/xo/intent/I1")) {
                return new LoopbackHttps.Answer(200, "{\"encPaymentData\":\"ENC\",\"encKey\":\"EK\",\"paymentMethodType\":\"CARD\",\"partialPaymentInstrument\":{\"lastFourDigits\":\"1111\",\"paymentType\":{\"cardBrand\":\"VISA\"}}}");
            }
            return new LoopbackHttps.Answer(200, "{}");
        });
        int[] code = {-1};
        VisaCheckoutSdk.init(RuntimeEnvironment.getApplication(), new Profile.ProfileBuilder("KEY", "test").build(), (c, m) -> code[0] = c);
        LoopbackHttps.runUntil(() -> code[0] == 0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VisaCheckoutSdk.checkout(host, new PurchaseInfo.PurchaseInfoBuilder(new BigDecimal("12.50"), "GBP").setReviewAction("Pay").build(), 7);
        controller = Robolectric.buildActivity(VisaActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        activity = controller.get();
    }

    @After
    public void stopServer() {
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        VisaCheckoutCore.getInstance().release();
        server.stop();
    }

    private void runUntil(BooleanSupplier condition) throws InterruptedException {
        LoopbackHttps.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Email, then password: the review screen of the intent the backend made. */
    private void signIn() throws InterruptedException {
        ((EditText) activity.findViewById(R.id.vco_welcome_et_email)).setText("jane@example.com");
        activity.findViewById(R.id.vco_welcome_btn_continue).performClick();
        runUntil(() -> activity.getCurrentFragment() instanceof ManualSignInFragment);
        ((EditText) activity.findViewById(R.id.vco_login_et_password)).setText("secret");
        activity.findViewById(R.id.vco_signIn_btn_continue).performClick();
        runUntil(() -> activity.getCurrentFragment() instanceof ReviewAndContinueFragment);
        assertTrue(server.calls("/apps/vxo-mobile/oauth2/token").get(0).body.contains("password=secret"));
    }

    @Test
    public void payingHandsTheSummaryOfTheUpdatedIntentToTheHost() throws Exception {
        signIn();
        activity.findViewById(R.id.com_pelvinex_checkout_bt_rc_pay_continue).performClick();
        runUntil(activity::isFinishing);

        assertTrue(server.calls("/wallet-services-web/xo/intent/I1").get(0).body.contains("\"paymentInstrumentId\":\"P1\""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        VisaPaymentSummary summary = shadowOf(activity).getResultIntent().getParcelableExtra(VisaActivity.EXTRA_PAYMENT_SUMMARY);
        assertEquals("ENC", summary.getEncPaymentData());
        assertEquals("EK", summary.getEncKey());
        assertEquals("I1", summary.getCallId());
        assertEquals("1111", summary.getLastFourDigits());
        assertEquals("VISA", summary.getCardBrand());
    }

    @Test
    public void closingTheWelcomeScreenCancelsTheCheckout() throws Exception {
        activity.findViewById(R.id.vco_header_right_btn).performClick();
        activity.findViewById(R.id.vco_close_btn_yes).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
