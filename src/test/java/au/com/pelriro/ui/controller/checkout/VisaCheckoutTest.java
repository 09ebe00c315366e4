package au.com.pelriro.ui.controller.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import au.com.pelriro.R;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutController;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessController;
import au.com.pelriro.ui.controller.main.MainController;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.internal.VisaCheckoutCore;
import com.pelvinex.stub.wallet.WalletServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Visa Checkout from the basket's tab, the way a shopper uses it: the basket's Visa Checkout
 * button opens the wallet's screens (the SDK's VisaActivity) against the wallet's stand-in, and
 * what the wallet hands back pays the basket at the shop's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VisaCheckoutTest extends CheckoutTest {

    private static final String[] HOSTS = {"sandbox", "doubleclick", "maps", "analytics", "geoip", "facebook"};
    private WalletServer wallet;
    private Controller checkout;
    private Intent visaStarted;
    private ActivityController<VisaActivity> visaController;
    private VisaActivity visa;

    @Before
    public void startWallet() throws Exception {
        // The wallet's TLS key for 127.0.0.1 (made for the tests), trusted through the trust store.
        byte[] p12;
        try (InputStream in = getClass().getResourceAsStream("/loopback.p12.b64")) {
            p12 = Base64.getMimeDecoder().decode(in.readAllBytes());
        }
        File trustStore = File.createTempFile("wallet", ".p12");
        trustStore.deleteOnExit();
        Files.write(trustStore.toPath(), p12);
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "loopback");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(new ByteArrayInputStream(p12), "loopback".toCharArray());
        wallet = new WalletServer().start(0, keys, "loopback".toCharArray());
        // The shop's settings name the "sandbox" environment; every host the SDK calls is the stand-in.
        for (String host : HOSTS) {
            System.setProperty("checkout." + host + ".url", wallet.baseUrl());
        }
    }

    @After
    public void stopWallet() {
        if (visaController != null) {
            visaController.pause().stop().destroy();
            idle();
        }
        VisaCheckoutCore.getInstance().release();
        wallet.stop();
        for (String host : HOSTS) {
            System.clearProperty("checkout." + host + ".url");
        }
    }

    /** A basket with its address and delivery, and the basket's tab open on it. */
    private View openCheckout() {
        addToBasket("i2-M", 1);
        chooseAddress();
        chooseDelivery("standard");
        checkout = tab(MainController.CART_TAB);
        await(() -> checkout.getView().findViewById(R.id.partial_checkout_summary_total) != null);
        return checkout.getView().findViewById(R.id.checkout_visa_checkout_button);
    }

    /** Opens the checkout, taps Visa Checkout once it shows: the wallet's first screen. */
    private void startVisaCheckout() {
        View button = openCheckout();
        walletAwait(() -> button.getVisibility() == View.VISIBLE);
        click(button.findViewById(com.pelvinex.checkout.R.id.com_pelvinex_checkout_exo_logo));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CheckoutController.REQUEST_VISA_CHECKOUT, started.requestCode);
        visaStarted = started.intent;
        visaController = Robolectric.buildActivity(VisaActivity.class, visaStarted).setup();
        visa = visaController.get();
        shown(com.pelvinex.checkout.R.id.vco_welcome_et_email);
    }

    /** The wallet closes; its result goes back to the app's activity. */
    private void walletCloses() {
        walletAwait(visa::isFinishing);
        shadowOf(activity).receiveResult(visaStarted, shadowOf(visa).getResultCode(), shadowOf(visa).getResultIntent());
        idle();
    }

    private void signIn(String email, String password) {
        type(com.pelvinex.checkout.R.id.vco_welcome_et_email, email);
        tap(com.pelvinex.checkout.R.id.vco_welcome_btn_continue);
        type(shown(com.pelvinex.checkout.R.id.vco_login_et_password), password);
        tap(com.pelvinex.checkout.R.id.vco_signIn_btn_continue);
    }

    /** The review screen: its continue button, once it shows. */
    private View review() {
        return shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_bt_rc_pay_continue);
    }

    /** The basket is paid: its success screen shows in the basket's tab and the basket is empty. */
    private void assertPaid() {
        Router basket = home().getTabRouter(MainController.CART_TAB);
        await(() -> top(basket) instanceof PaymentSuccessController);
        assertEquals(0, dataManager.getBasketQuantity().blockingFirst().getQuantity());
    }

    @Test
    public void theButtonShowsOnceTheWalletKnowsTheMerchantAndTheDevice() {
        View button = openCheckout();
        walletAwait(() -> button.getVisibility() == View.VISIBLE);
        assertTrue(VisaCheckoutCore.getInstance().isInitialized());
    }

    @Test
    public void anInactiveMerchantKeepsTheButtonHidden() {
        dataManager.setCountryId("2");
        View button = openCheckout();
        walletAwait(() -> "Invalid Api key or merchant info".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void signingInReviewingAndContinuingPaysTheBasket() {
        startVisaCheckout();
        signIn("jane@example.com", "Wallet2024");
        View continueButton = review();
        List<String> cards = visibleTexts(visa.findViewById(com.pelvinex.checkout.R.id.com_pelvinex_checkout_vp_card_carousel_container));
        assertTrue(cards.toString(), cards.contains("Visa ending in 1111") && cards.contains("Shopping ending in 4444"));
        assertTrue(visibleTexts(visa.findViewById(com.pelvinex.checkout.R.id.com_pelvinex_checkout_vp_address_carousel_container))
                .contains("Jane Citizen\n12 Smith St\nFitzroy, VIC, 3065"));

        click(continueButton);
        walletCloses();
        assertPaid();
    }

    /** The wallet's view with this id, once its screen shows it. */
    private View shown(int id) {
        walletAwait(() -> visa.findViewById(id) != null && visa.findViewById(id).isShown());
        return visa.findViewById(id);
    }

    private void type(int id, String text) {
        type(visa.findViewById(id), text);
    }

    private void type(View field, String text) {
        ((EditText) field).setText(text);
        idle();
    }

    private void tap(int id) {
        tap(visa.findViewById(id));
    }

    private void tap(View view) {
        view.performClick();
        idle();
    }

    /** Runs the main thread, its clock going on (the wallet's screens animate), until it holds. */
    private static void walletAwait(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
