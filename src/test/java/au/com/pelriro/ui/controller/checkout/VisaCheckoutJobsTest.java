/*
 * Robolectric tests that drive the basket's Visa Checkout flow from start to finish through the
 * wallet SDK's own screens. Each test fills the shop basket through dataManager and opens the cart
 * tab. It then taps the wallet button, which Robolectric records as a started intent without
 * launching anything. The test builds VisaActivity from that intent itself, and the find, shown,
 * type and tap helpers drive the current wallet screen. walletCloses replays the activity's result
 * into the app's activity, and the outcome is read from the cart tab's router and the basket
 * quantity. A local WalletServer answers every SDK host over TLS, and the bank's 3-D Secure steps
 * are made with plain HTTP posts from the test.
 */
package au.com.pelriro.ui.controller.checkout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.checkout.AdjustOrderItem;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutController;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessController;
import au.com.pelriro.ui.controller.main.MainController;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.internal.ConfigManager;
import com.pelvinex.internal.FlowData;
import com.pelvinex.internal.ReviewAndContinueFragment;
import com.pelvinex.internal.VisaCheckoutCore;
import com.pelvinex.stub.wallet.WalletServer;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Visa Checkout from the basket's tab, the way a shopper uses it: the basket's Visa Checkout
 * button opens the wallet's screens (the SDK's VisaActivity) against the wallet's stand-in, and
 * what the wallet hands back pays the basket at the shop's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VisaCheckoutJobsTest extends CheckoutTest {

    /**
     * Suffixes of the "checkout.<host>.url" system properties; every one is pointed at the same
     * wallet server before a test and cleared after it.
     */
    private static final String[] HOSTS = {"sandbox", "doubleclick", "maps", "analytics", "geoip", "facebook"};
    /**
     * A fresh server for each test, started in startWallet and stopped in stopWallet; its
     * baseUrl() is the root of every wallet URL the tests build.
     */
    private WalletServer wallet;
    /**
     * The cart tab's controller, kept so reopenWallet and the final checks can reach its Visa
     * Checkout button after the wallet has closed.
     */
    private Controller checkout;
    /**
     * The intent the app started for the wallet; it builds the VisaActivity, and receiveResult
     * uses it again to match the result to that start.
     */
    private Intent visaStarted;
    /**
     * Null until a test opens the wallet, and replaced on every reopen; stopWallet winds down only
     * the last one.
     */
    private ActivityController<VisaActivity> visaController;
    private VisaActivity visa;

    @Before
    public void startWallet() throws Exception {
        // The wallet's TLS key for 127.0.0.1 (made for the tests): the trust store the build sets.
        KeyStore keys = KeyStore.getInstance(new File(System.getProperty("javax.net.ssl.trustStore")), "loopback".toCharArray());
        // The port argument is 0 and nothing assumes a port afterwards: every URL is read back
        // from wallet.baseUrl().
        wallet = new WalletServer().start(0, keys, "loopback".toCharArray());
        // The shop's settings name the "sandbox" environment; every host the SDK calls is the stand-in.
        for (String host : HOSTS) {
            // These properties must be set before the button's screen first starts the SDK. Each
            // one ends up as the same base URL, so every host the app can name resolves to this
            // one server.
            System.setProperty("checkout." + host + ".url", wallet.baseUrl());
        }
    }

    /**
     * Teardown order: the wallet activity goes first, then the SDK singleton, then the server, so
     * the activity is not left running against a stopped server.
     */
    @After
    public void stopWallet() {
        // Null for tests that never tap the button, such as the button-visibility tests; those
        // have no activity to destroy.
        if (visaController != null) {
            visaController.pause().stop().destroy();
            idle();
        }
        // VisaCheckoutCore is reached through getInstance(), so its state would otherwise carry
        // into the next test. theButtonShowsOnce... checks isInitialized() and depends on starting
        // from a released core.
        VisaCheckoutCore.getInstance().release();
        wallet.stop();
        // Clearing the properties keeps this server's URL, which is dead by now, out of later test
        // classes run in the same JVM.
        for (String host : HOSTS) {
            System.clearProperty("checkout." + host + ".url");
        }
    }

    /** A basket with its address and delivery, and the basket's tab open on it. */
    private View openCheckout() {
        // One item with quantity 1. The unpaid-basket tests later assert a quantity of exactly 1,
        // and assertPaid asserts 0.
        addToBasket("i2-M", 1);
        chooseAddress();
        chooseDelivery("standard");
        checkout = tab(MainController.CART_TAB);
        // The checkout screen fills in after its data arrives. Reading the button before the total
        // shows could find a view that is not populated yet.
        await(() -> checkout.getView().findViewById(R.id.partial_checkout_summary_total) != null);
        return checkout.getView().findViewById(R.id.checkout_visa_checkout_button);
    }

    /** Opens the checkout, taps Visa Checkout once it shows: the wallet's first screen. */
    private void startVisaCheckout() {
        openWallet(openCheckout(), com.pelvinex.checkout.R.id.vco_welcome_et_email);
    }

    /** Leaves the wallet with Back and opens it again from the basket, on the screen with this field. */
    private void reopenWallet(int firstField) {
        // Back is pressed on the continue screen, which callers have reached as the wallet's only
        // screen, so this one press finishes the activity.
        visa.onBackPressed();
        walletCloses();
        // The finished activity is destroyed before openWallet builds the next one, so only one
        // VisaActivity holds the SDK at a time.
        visaController.pause().stop().destroy();
        openWallet(checkout.getView().findViewById(R.id.checkout_visa_checkout_button), firstField);
    }

    private void openWallet(View button, int firstField) {
        walletAwait(() -> button.getVisibility() == View.VISIBLE);
        // The click goes to the logo view found inside the button, not to the button view itself.
        click(button.findViewById(com.pelvinex.checkout.R.id.com_pelvinex_checkout_exo_logo));
        // Robolectric records the start without launching it. getNextStartedActivityForResult also
        // removes the entry, so a later call sees only newer starts.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CheckoutController.REQUEST_VISA_CHECKOUT, started.requestCode);
        visaStarted = started.intent;
        // setup() takes the activity through create, start and resume and makes it visible, as a
        // launched activity would be.
        visaController = Robolectric.buildActivity(VisaActivity.class, visaStarted).setup();
        visa = visaController.get();
        // The first field named by the caller decides which screen counts as opened: the welcome
        // e-mail, the password, or "Not you?" on a reopen.
        shown(firstField);
    }

    /** The wallet closes; its result goes back to the app's activity. */
    private void walletCloses() {
        // The activity's result code and intent are read only once it is finishing, after the SDK
        // has set them.
        walletAwait(visa::isFinishing);
        // Delivered against visaStarted, so the app's activity receives it as the result for the
        // request code asserted in openWallet. idle() then lets the app act on it.
        shadowOf(activity).receiveResult(visaStarted, shadowOf(visa).getResultCode(), shadowOf(visa).getResultIntent());
        idle();
    }

    /**
     * Signs into the wallet. The inherited signIn() with no arguments signs the shop's customer in
     * instead.
     */
    private void signIn(String email, String password) {
        type(shown(com.pelvinex.checkout.R.id.vco_welcome_et_email), email);
        tap(com.pelvinex.checkout.R.id.vco_welcome_btn_continue);
        type(shown(com.pelvinex.checkout.R.id.vco_login_et_password), password);
        tap(com.pelvinex.checkout.R.id.vco_signIn_btn_continue);
    }

    /** The review screen: its continue button, once it shows. */
    private View review() {
        // The wait is on the fragment type first because the continue button's id can be on screen
        // before that fragment is current.
        walletAwait(() -> visa.getCurrentFragment() instanceof ReviewAndContinueFragment);
        return shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_bt_rc_pay_continue);
    }

    /** The basket is paid: its success screen shows in the basket's tab and the basket is empty. */
    private void assertPaid() {
        // The basket counts as paid only if both hold: the cart tab's top controller is
        // PaymentSuccessController and the shop reports quantity 0.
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
    public void signingInReviewingAndContinuingPaysTheBasket() {
        startVisaCheckout();
        signIn("jane@example.com", "Wallet2024");
        View continueButton = review();
        List<String> cards = visibleTexts(find(com.pelvinex.checkout.R.id.com_pelvinex_checkout_vp_card_carousel_container));
        // The message carries the whole list, so a failure shows which card labels were actually
        // on screen.
        assertTrue(cards.toString(), cards.contains("Visa ending in 1111") && cards.contains("Shopping ending in 4444"));
        assertTrue(visibleTexts(find(com.pelvinex.checkout.R.id.com_pelvinex_checkout_vp_address_carousel_container))
                .contains("Jane Citizen\n12 Smith St\nFitzroy, VIC, 3065"));

        click(continueButton);
        walletCloses();
        assertPaid();
    }

    @Test
    public void aNewShopperCreatesAnAccountWithACardAndABillingAddressAndPays() {
        startVisaCheckout();
        // The password must follow the rules; the account takes the current terms.
        EditText password = signUp("nina@example.com", "4242424242424242");
        // A too-short password is refused: the field gets an error and the next line asserts it.
        // The same field is then retyped with a valid password.
        type(password, "short");
        tap(com.pelvinex.checkout.R.id.com_pelvinex_checkout_btCreateAccount);
        assertTrue(password.getError() != null);
        type(password, "Brunswick55");
        tap(com.pelvinex.checkout.R.id.com_pelvinex_checkout_btCreateAccount);

        review();
        assertTrue(cardTexts().contains("Visa ending in 4242"));
        // The review is the wallet's only screen now: Back from it leaves.
        assertEquals(1, visa.getFragmentCount());

        // Opened again, the wallet remembers her: her password signs her in.
        reopenWallet(com.pelvinex.checkout.R.id.vco_login_et_password);
        type(find(com.pelvinex.checkout.R.id.vco_login_et_password), "Brunswick55");
        tap(com.pelvinex.checkout.R.id.vco_signIn_btn_continue);
        review();

        // "Not you?": another shopper's new account holds his card alone.
        reopenWallet(com.pelvinex.checkout.R.id.vco_signIn_tv_notYou);
        tap(com.pelvinex.checkout.R.id.vco_signIn_tv_notYou);
        type(signUp("omar@example.com", "4000056655665556"), "Harbour88");
        tap(com.pelvinex.checkout.R.id.com_pelvinex_checkout_btCreateAccount);
        review();
        // The new card's label is waited for first, so the absence check that follows does not run
        // against a carousel that is still loading.
        walletAwait(() -> cardTexts().contains("Visa ending in 5556"));
        assertFalse(cardTexts().contains("Visa ending in 4242"));
        tap(com.pelvinex.checkout.R.id.com_pelvinex_checkout_bt_rc_pay_continue);
        walletCloses();
        assertPaid();
    }

    @Test
    public void acceptedTermsAreNotAskedForAgainAfterTheWalletWasPaused() {
        startVisaCheckout();
        EditText password = signUp("lena@example.com", "4242424242424242");
        // A shopper in Europe accepts the wallet's terms before the account is made.
        ConfigManager.getInstance().setTokenRefreshEnabled(true);
        type(password, "Brunswick55");
        tap(com.pelvinex.checkout.R.id.com_pelvinex_checkout_btCreateAccount);
        walletAwait(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        click(terms.getButton(DialogInterface.BUTTON_POSITIVE));
        // The shopper leaves the wallet for another app while the account is made, and comes back.
        visaController.pause().resume();
        idle();
        // The newest dialog must still be the accepted one and must be hidden. A fresh terms
        // dialog raised on resume would fail the identity check.
        assertTrue(ShadowDialog.getLatestDialog() == terms && !terms.isShowing());
        review();
    }

    /**
     * A new e-mail on the wallet's first screen: a delivery address, then the card, billed to an
     * address of its own (the billing carousel's "add" page). The password field, once it shows.
     */
    private EditText signUp(String email, String cardNumber) {
        type(shown(com.pelvinex.checkout.R.id.vco_welcome_et_email), email);
        tap(com.pelvinex.checkout.R.id.vco_welcome_btn_continue);
        shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_btAddAddressDone);
        fillAddress("Nina", "5 Brunswick St", "Fitzroy", "VIC", "3065");
        tap(com.pelvinex.checkout.R.id.com_pelvinex_checkout_btAddAddressDone);

        type(shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_et_card_number), cardNumber);
        // The hint is asserted visible after this number. The address-and-cards test asserts it
        // hidden after a different number.
        assertTrue(find(com.pelvinex.checkout.R.id.com_pelvinex_checkout_tvAddPINext).isShown());
        type(com.pelvinex.checkout.R.id.com_pelvinex_checkout_et_card_expiration, "1230");
        type(com.pelvinex.checkout.R.id.com_pelvinex_checkout_et_card_cvv, "123");
        ViewPager billing = find(com.pelvinex.checkout.R.id.com_pelvinex_checkout_vp_add_pi_address_container);
        // The billing carousel's last page is its "add" page. Selecting it makes the payment-done
        // tap open a second address form for the billing address.
        billing.setCurrentItem(billing.getAdapter().getCount() - 1);
        tap(com.pelvinex.checkout.R.id.com_pelvinex_checkout_bt_payment_done);
        shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_btAddAddressDone);
        fillAddress("Nina", "3 George St", "Sydney", "NSW", "2000");
        tap(com.pelvinex.checkout.R.id.com_pelvinex_checkout_btAddAddressDone);
        // Returned with the password still empty. Callers type into it, and may change it, before
        // tapping create account.
        return (EditText) shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_etCreateAccountPassword);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentByEmail() {
        startVisaCheckout();
        type(com.pelvinex.checkout.R.id.vco_welcome_et_email, "jane@example.com");
        tap(com.pelvinex.checkout.R.id.vco_welcome_btn_continue);
        // shown() waits for the "forgot" link's screen before the click, because the password
        // screen arrives only after the continue tap.
        click(shown(com.pelvinex.checkout.R.id.vco_signIn_tv_forgot));
        click(shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_bt_forgotPassword_sendInstructions));
        // The code comes from the wallet server's record of what it sent, so it works without an
        // inbox.
        enterCode("jane@example.com");
        tap(com.pelvinex.checkout.R.id.vco_otp_btn_continue);
        type(shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_et_create_new_password), "Garden2025");
        tap(com.pelvinex.checkout.R.id.com_pelvinex_checkout_bt_create_password);

        // Signed in with the new password.
        click(review());
        walletCloses();
        assertPaid();
    }

    @Test
    public void theLegalPagesOpenAndAChallengedSignInTakesACodeAndTheNewTerms() {
        startVisaCheckout();
        tap(com.pelvinex.checkout.R.id.com_pelvinex_checkout_tv_cookies_link);
        shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_cookie_policy_switch);
        visa.onBackPressed();
        click(shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_tv_terms_link));
        WebView page = (WebView) shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_wv_webview_content);
        // Robolectric's WebView does not fetch pages. Only the URL it was asked to load is known,
        // and the test fetches that URL itself.
        String url = shadowOf(page).getLastLoadedUrl();
        // The terms page must come from the wallet server, not from any other host.
        assertTrue(url, url.startsWith(wallet.baseUrl() + "/"));
        assertTrue(fetch(url).contains("Terms of service"));
        visa.onBackPressed();

        signIn("tom@example.com", "Harbour77");
        // This sign-in is challenged: a send-code screen appears before the continue screen, then
        // a screen asking to agree to updated terms.
        click(shown(com.pelvinex.checkout.R.id.com_exo_visa_checkout_bt_send_code));
        enterCode("tom@example.com");
        tap(com.pelvinex.checkout.R.id.vco_otp_btn_continue);
        click(shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_bt_update_tc_agree_continue));
        review();
        // Leaving from the continue screen without paying ends the activity as RESULT_CANCELED.
        visa.onBackPressed();
        walletCloses();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(visa).getResultCode());
    }

    @Test
    public void addressesAndCardsAreAddedEditedAndRemoved() {
        startVisaCheckout();
        signIn("jane@example.com", "Wallet2024");
        review();

        // A postcode the wallet can't verify: the verification screen, then saved as entered.
        click(addressPages().findViewWithTag("AddButtonView"));
        shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_btAddAddressDone);
        fillAddress("Jane", "1 Far Rd", "Nowhere", "VIC", "3999");
        tap(com.pelvinex.checkout.R.id.com_pelvinex_checkout_btAddAddressDone);
        // No suggestion is offered for this postcode, so the address is saved exactly as typed.
        click(shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_bt_address_verification_no_suggestion_save));
        review();
        walletAwait(() -> visibleTexts(addressPages()).contains("Jane Citizen\n1 Far Rd\nNowhere, VIC, 3999"));

        // Edited, to a suburb the postcode doesn't have: the wallet's suggestion is taken.
        click(addressPages().findViewById(0));
        assertArrayEquals(new CharSequence[] {"Edit address", "Delete address", "Cancel"},
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getItems());
        chooseFromTray(0);
        type(shown(com.pelvinex.checkout.R.id.vco_address_et_line1), "14 Smith St");
        type(com.pelvinex.checkout.R.id.vco_address_et_city, "Collingwood");
        tap(com.pelvinex.checkout.R.id.com_pelvinex_checkout_btAddAddressDone);
        // After the edit, the wallet shows its own suggested address in a separate container.
        // Taking it replaces the typed suburb with the one shown here.
        View suggested = shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_fragment_container_suggestion_suggested);
        assertTrue(visibleTexts(suggested).contains("Fitzroy, VIC, 3065"));
        click(suggested.findViewById(com.pelvinex.checkout.R.id.com_pelvinex_checkout_bt_address_suggestion_usethis));
        review();
        // The edited and the added addresses must both be shown. The size check on top of the
        // contents catches a stale extra page.
        walletAwait(() -> visibleTexts(addressPages()).containsAll(List.of("Jane Citizen\n14 Smith St\nFitzroy, VIC, 3065",
                "Jane Citizen\n1 Far Rd\nNowhere, VIC, 3999")) && visibleTexts(addressPages()).size() == 3);

        // Per cardArts, the last carousel page is "add", so this opens a blank card form.
        click(cardArts().get(cardArts().size() - 1));
        type(shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_et_card_number), "5105105105105100");
        // After this number the hint is asserted hidden, the opposite of what signUp asserts.
        assertFalse(find(com.pelvinex.checkout.R.id.com_pelvinex_checkout_tvAddPINext).isShown());
        type(com.pelvinex.checkout.R.id.com_pelvinex_checkout_et_card_expiration, "0629");
        type(com.pelvinex.checkout.R.id.com_pelvinex_checkout_et_card_cvv, "321");
        type(com.pelvinex.checkout.R.id.com_pelvinex_checkout_et_card_nickname, "Work");
        tap(com.pelvinex.checkout.R.id.com_pelvinex_checkout_bt_payment_done);
        review();
        walletAwait(() -> cardTexts().contains("Work ending in 5100"));

        click(card("Shopping ending in 4444"));
        // Item 0 of a card's tray edits the card; the next line's field is that form's nickname.
        chooseFromTray(0);
        type(shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_et_card_nickname), "Groceries");
        type(com.pelvinex.checkout.R.id.com_pelvinex_checkout_et_card_cvv, "456");
        tap(com.pelvinex.checkout.R.id.com_pelvinex_checkout_bt_payment_done);
        review();
        walletAwait(() -> cardTexts().contains("Groceries ending in 4444"));

        click(card("Visa ending in 1111"));
        // Item 1 deletes the card, and the confirmation dialog's positive button accepts the
        // deletion.
        chooseFromTray(1);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        walletAwait(() -> !cardTexts().contains("Visa ending in 1111"));
        assertTrue(cardTexts().contains("Groceries ending in 4444") && cardTexts().contains("Work ending in 5100"));

        // The saved screens are gone: one Back from the review leaves the wallet, the basket unpaid.
        visa.onBackPressed();
        walletCloses();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(visa).getResultCode());
        // openCheckout's single item is still in the basket: none of the card or address edits
        // paid for it.
        assertEquals(1, dataManager.getBasketQuantity().blockingFirst().getQuantity());
        assertFalse(top(home().getTabRouter(MainController.CART_TAB)) instanceof PaymentSuccessController);
    }

    @Test
    public void aCardThatAsksForThreeDSecurePaysOnceTheBankAuthenticates() {
        startVisaCheckout();
        signIn("sam@example.com", "Secure3ds");
        click(review());
        WebView bankPage = (WebView) shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_wv_webview_content);
        // The browser steps at the bank happen over HTTP outside the WebView. atTheBank returns
        // the address the bank would send the browser back to.
        String back = atTheBank("1234", "submit");
        // Handing that address to the page's WebViewClient as a page start stands in for the
        // WebView navigating there, and that is where the wallet reads its result.
        shadowOf(bankPage).getWebViewClient().onPageStarted(bankPage, back, null);
        walletCloses();
        assertPaid();
    }

    // Faults and branches the jobs rest on.

    @Test
    public void anInactiveMerchantKeepsTheButtonHidden() {
        // Set before the checkout opens. The test expects this country's merchant to be refused,
        // and the toast awaited next confirms it.
        dataManager.setCountryId("2");
        View button = openCheckout();
        // The toast text is the sign that initialisation was refused. The button must then stay
        // hidden, whether INVISIBLE or GONE.
        walletAwait(() -> "Invalid Api key or merchant info".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void decliningNewTermsSignsOut() {
        startVisaCheckout();
        signIn("ann@example.com", "Meadow55");
        // Choosing to disagree on the updated-terms screen sends the shopper back to the wallet's
        // welcome screen.
        click(shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_bt_update_tc_disagree_signout));
        shown(com.pelvinex.checkout.R.id.vco_welcome_et_email);
        // The session has ended: the same e-mail asks for the password again.
        assertEquals("", ConfigManager.getInstance().getUserToken());
        type(com.pelvinex.checkout.R.id.vco_welcome_et_email, "ann@example.com");
        tap(com.pelvinex.checkout.R.id.vco_welcome_btn_continue);
        shown(com.pelvinex.checkout.R.id.vco_login_et_password);
    }

    @Test
    public void aWrongPasswordIsRefusedAndAnUnreachableWalletShowsTheNetworkNotice() {
        startVisaCheckout();
        signIn("jane@example.com", "Wrong2024");
        shown(com.pelvinex.checkout.R.id.erroricon);
        // A refused password also clears the password field.
        assertEquals("", ((EditText) find(com.pelvinex.checkout.R.id.vco_login_et_password)).getText().toString());

        // The server is stopped in the middle of the test, so the next sign-in attempt has nothing
        // to reach and the wallet's network notice appears.
        wallet.stop();
        type(com.pelvinex.checkout.R.id.vco_login_et_password, "Wallet2024");
        tap(com.pelvinex.checkout.R.id.vco_signIn_btn_continue);
        // The notice is read from the dialog's own window, because find() searches only the
        // activity's window.
        walletAwait(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Check your internet connection and try again."));
    }

    @Test
    public void aBasketEmptiedMeanwhileIsNotPaidAndTheShopSaysWhy() {
        startVisaCheckout();
        signIn("jane@example.com", "Wallet2024");
        View continueButton = review();
        // The shop basket is emptied while the wallet is open, so the wallet still pays for a
        // basket the shop no longer holds.
        dataManager.adjustOrderItem("i2-M", new AdjustOrderItem.RequestValue(0)).blockingFirst();
        click(continueButton);
        walletCloses();
        // The plain await is used here because the wallet has already closed, and the app's toast
        // gives the reason no payment was made.
        await(() -> "Your basket is empty".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(top(home().getTabRouter(MainController.CART_TAB)) instanceof PaymentSuccessController);
    }

    @Test
    public void closingTheWalletFromItsHeaderLeavesTheBasketUnpaid() {
        startVisaCheckout();
        // The header's right button asks for confirmation first; answering yes closes the wallet.
        tap(com.pelvinex.checkout.R.id.vco_header_right_btn);
        tap(com.pelvinex.checkout.R.id.vco_close_btn_yes);
        walletCloses();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(visa).getResultCode());
        assertEquals(1, dataManager.getBasketQuantity().blockingFirst().getQuantity());
        assertFalse(top(home().getTabRouter(MainController.CART_TAB)) instanceof PaymentSuccessController);
    }

    @Test
    public void cancellingAtTheBankReturnsToTheCheckoutUnchanged() {
        startVisaCheckout();
        signIn("sam@example.com", "Secure3ds");
        click(review());
        WebView bankPage = (WebView) shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_wv_webview_content);
        // An empty code with action "cancel" yields a PaRes that declines authentication. The
        // wallet answers with a dialog, which is dismissed, and that returns it to the continue
        // screen.
        String back = atTheBank("", "cancel");
        shadowOf(bankPage).getWebViewClient().onPageStarted(bankPage, back, null);
        walletAwait(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // Back on the review screen, the shopper leaves the wallet.
        visa.onBackPressed();
        walletCloses();

        // The button is visible again, so the checkout can be retried after the cancelled payment.
        assertEquals(View.VISIBLE, checkout.getView().findViewById(R.id.checkout_visa_checkout_button).getVisibility());
        assertEquals(1, dataManager.getBasketQuantity().blockingFirst().getQuantity());
        assertFalse(top(home().getTabRouter(MainController.CART_TAB)) instanceof PaymentSuccessController);
    }

    /**
     * The shopper's browser at the bank: the page the wallet's screen posts to, the code entered
     * (or cancel), and the bank's way back to the wallet, whose address the wallet's screen reads.
     */
    private String atTheBank(String code, String action) {
        // The bank URL and the request payload come from the FlowData singleton, which holds the
        // current 3-D Secure step.
        String acs = FlowData.getInstance().getThreeDS().getAcsUrl();
        String paReq = enc(FlowData.getInstance().getThreeDS().getPayload());
        String termUrl = enc(wallet.baseUrl() + "/checkout-widget/androidresults/");
        // Posts what the wallet's page would post (TermUrl, PaReq and an empty MD). The bank's
        // answer must be a form with a field named code.
        assertTrue(post(acs, "TermUrl=" + termUrl + "&PaReq=" + paReq + "&MD=").contains("name='code'"));
        // The bank's reply carries PaRes in a single-quoted value attribute. The regex captures
        // the text between the quotes, and find() failing means the reply had no such field.
        Matcher paRes = Pattern.compile("name='PaRes' value='([^']*)'")
                .matcher(post(acs + "/authenticate", "PaReq=" + paReq + "&TermUrl=" + termUrl + "&MD=&code=" + code + "&action=" + action));
        assertTrue(paRes.find());
        try {
            HttpURLConnection results = (HttpURLConnection) new URL(wallet.baseUrl() + "/checkout-widget/androidresults/").openConnection();
            // Without this the connection would follow the 302 itself, and the Location header
            // naming the way back to the wallet would be lost.
            results.setInstanceFollowRedirects(false);
            results.setDoOutput(true);
            results.getOutputStream().write(("PaRes=" + enc(paRes.group(1)) + "&MD=").getBytes(StandardCharsets.UTF_8));
            // Only a 302 counts; any other status fails the test before a missing Location could
            // be returned.
            assertEquals(302, results.getResponseCode());
            return results.getHeaderField("Location");
        } catch (java.io.IOException e) {
            // IOException is wrapped so that network failures fail the test with their cause, and
            // callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /**
     * setDoOutput(true) makes the request a POST with the form as its body. getInputStream throws
     * on an error status, so a failing answer becomes an AssertionError.
     */
    private static String post(String url, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A plain GET whose body is read fully as UTF-8; used to check what the terms link serves.
     */
    private static String fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Form encoding with UTF-8, which turns spaces into "+" and escapes "&" and "=", so values can
     * sit inside the form strings built above.
     */
    private static String enc(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    /**
     * The last name and the phone number are always the same values. The state is picked from the
     * spinner's entries by exact text.
     */
    private void fillAddress(String firstName, String line1, String city, String state, String postcode) {
        type(com.pelvinex.checkout.R.id.vco_et_firstName, firstName);
        type(com.pelvinex.checkout.R.id.vco_et_lastName, "Citizen");
        type(com.pelvinex.checkout.R.id.vco_address_et_line1, line1);
        type(com.pelvinex.checkout.R.id.vco_address_et_city, city);
        Spinner states = find(com.pelvinex.checkout.R.id.vco_address_spinner_state);
        // The loop does not stop at a match. With no match the spinner keeps its previous
        // selection; if several entries match, the last one stays selected.
        for (int i = 0; i < states.getCount(); i++) {
            if (states.getItemAtPosition(i).toString().equals(state)) {
                states.setSelection(i);
            }
        }
        type(com.pelvinex.checkout.R.id.vco_address_et_zip, postcode);
        type(com.pelvinex.checkout.R.id.vco_address_et_phone, "0412345678");
    }

    /** Types the code sent to this address, once sent, the way a keyboard does: a digit at a time. */
    private void enterCode(String email) {
        // Waits for both the field and the server's record of a sent code. The code is fetched
        // again after the wait, which has shown it is no longer null.
        EditText field = (EditText) shown(com.pelvinex.checkout.R.id.met1);
        walletAwait(() -> wallet.sentCode(email) != null);
        for (char digit : wallet.sentCode(email).toCharArray()) {
            field.append(String.valueOf(digit));
        }
    }

    /** Picks an entry of the edit/delete list that a card or address tap opens. */
    private void chooseFromTray(int item) {
        // The first idle lets the tap's dialog appear before it is read; the second runs whatever
        // the chosen item starts.
        idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        idle();
    }

    private ViewGroup addressPages() {
        return find(com.pelvinex.checkout.R.id.com_pelvinex_checkout_vp_address_carousel_container);
    }

    private List<String> cardTexts() {
        return visibleTexts(find(com.pelvinex.checkout.R.id.com_pelvinex_checkout_vp_card_carousel_container));
    }

    /** The card carousel's pages' card art (tapped to pick a card), the "add" page last. */
    private List<View> cardArts() {
        // One entry per carousel page, in page order. The entry is that page's card-art view, or
        // null if the page has none.
        ViewGroup pages = find(com.pelvinex.checkout.R.id.com_pelvinex_checkout_vp_card_carousel_container);
        List<View> arts = new java.util.ArrayList<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            arts.add(pages.getChildAt(i).findViewById(com.pelvinex.checkout.R.id.com_pelvinex_checkout_iv_card_carousel_cardart));
        }
        return arts;
    }

    /**
     * Matches on the texts of the art's parent page. The first page whose texts include the label
     * wins, and no match fails the test.
     */
    private View card(String label) {
        for (View art : cardArts()) {
            if (visibleTexts((View) art.getParent()).contains(label)) {
                return art;
            }
        }
        throw new AssertionError("no card " + label);
    }

    /** The wallet's view with this id, once its screen shows it. */
    private View shown(int id) {
        // isShown() also needs every ancestor to be visible, so a field on a screen still
        // animating in, or hidden behind another screen, does not count yet.
        walletAwait(() -> find(id) != null && find(id).isShown());
        return find(id);
    }

    /**
     * The view with this id on the wallet's newest screen (earlier screens stay below it), or
     * elsewhere in the wallet's window.
     */
    private <T extends View> T find(int id) {
        // The current fragment is searched first because earlier screens stay in the layout below
        // it, and an id shared between screens would otherwise match an older one.
        View screen = visa.getCurrentFragment() == null ? null : visa.getCurrentFragment().getView();
        T view = screen == null ? null : screen.findViewById(id);
        // The fallback covers views outside the current fragment's view, and also the time before
        // any fragment is current.
        return view != null ? view : visa.findViewById(id);
    }

    private void type(int id, String text) {
        type(find(id), text);
    }

    private void type(View field, String text) {
        ((EditText) field).setText(text);
        idle();
    }

    private void tap(int id) {
        click(find(id));
    }

    /** Runs the main thread, its clock going on (the wallet's screens animate), until it holds. */
    private static void walletAwait(BooleanSupplier condition) {
        // Wall-clock limit of 15 000 ms. Each pass advances the main looper's clock by 100 ms, so
        // the SDK's animations and delayed posts run; for example, five passes move it 500 ms.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep gives threads outside the looper, such as calls to the
                // wallet server, time to answer between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void backOnTheWalletAsksToCloseAgainAfterNo() {
        startVisaCheckout();
        visa.onBackPressed();
        // Back on the welcome screen asks for confirmation instead of closing.
        shown(com.pelvinex.checkout.R.id.vco_close_tv_confirm);
        tap(com.pelvinex.checkout.R.id.vco_close_btn_no);
        // Answering no must hide the question and bring the header button back. The second Back
        // must then ask again rather than close at once.
        walletAwait(() -> !find(com.pelvinex.checkout.R.id.vco_close_tv_confirm).isShown()
                && find(com.pelvinex.checkout.R.id.vco_header_right_btn).isShown());
        visa.onBackPressed();
        shown(com.pelvinex.checkout.R.id.vco_close_tv_confirm);
        tap(com.pelvinex.checkout.R.id.vco_close_btn_yes);
        walletCloses();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(visa).getResultCode());
    }

    @Test
    public void aTapOnTheVisaCheckoutButtonOpensTheWalletOnce() {
        View button = openCheckout();
        walletAwait(() -> button.getVisibility() == View.VISIBLE);
        long now = android.os.SystemClock.uptimeMillis();
        // Raw down and up events at (1, 1), 50 ms apart, stand for a single physical tap, unlike
        // the click() used elsewhere.
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        // The first poll takes the one recorded start; the second returning null shows that the
        // tap started nothing more.
        assertEquals(CheckoutController.REQUEST_VISA_CHECKOUT, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertTrue(shadowOf(activity).getNextStartedActivityForResult() == null);
    }

    @Test
    public void anAddressSavedFromTheLeaveQuestionIsVerifiedAndAdded() {
        startVisaCheckout();
        signIn("jane@example.com", "Wallet2024");
        review();
        click(addressPages().findViewWithTag("AddButtonView"));
        shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_btAddAddressDone);
        fillAddress("Jane", "1 Far Rd", "Nowhere", "VIC", "3999");
        // Back on a filled-in address form raises a dialog; its positive button saves the address,
        // which then goes to the verification screen.
        visa.onBackPressed();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_bt_address_verification_no_suggestion_save));
        review();
        walletAwait(() -> visibleTexts(addressPages()).contains("Jane Citizen\n1 Far Rd\nNowhere, VIC, 3999"));
    }

    @Test
    public void aRetypedCardNumberIsTheOneSaved() {
        startVisaCheckout();
        signIn("jane@example.com", "Wallet2024");
        review();
        click(cardArts().get(cardArts().size() - 1));
        // The shopper types a card's number, then the right one over it: as long, other digits.
        type(shown(com.pelvinex.checkout.R.id.com_pelvinex_checkout_et_card_number), "4000056655665556");
        type(com.pelvinex.checkout.R.id.com_pelvinex_checkout_et_card_number, "5105105105105100");
        type(com.pelvinex.checkout.R.id.com_pelvinex_checkout_et_card_expiration, "0629");
        type(com.pelvinex.checkout.R.id.com_pelvinex_checkout_et_card_cvv, "321");
        tap(com.pelvinex.checkout.R.id.com_pelvinex_checkout_bt_payment_done);
        review();
        walletAwait(() -> cardTexts().contains("MasterCard ending in 5100"));
        assertFalse(cardTexts().contains("Visa ending in 5556"));
    }

    @Test
    public void theWelcomeScreenStillSignsInAfterTheWalletWasPaused() {
        startVisaCheckout();
        // The shopper leaves the wallet for another app and comes back to its first screen.
        visaController.pause().resume();
        idle();
        signIn("jane@example.com", "Wallet2024");
        review();
    }

    @Test
    public void aWrongPasswordIsStillRefusedAfterTheWalletWasPaused() {
        startVisaCheckout();
        type(shown(com.pelvinex.checkout.R.id.vco_welcome_et_email), "jane@example.com");
        tap(com.pelvinex.checkout.R.id.vco_welcome_btn_continue);
        shown(com.pelvinex.checkout.R.id.vco_login_et_password);
        // The shopper leaves the wallet for another app and comes back to the password.
        visaController.pause().resume();
        type(com.pelvinex.checkout.R.id.vco_login_et_password, "Wrong2024");
        tap(com.pelvinex.checkout.R.id.vco_signIn_btn_continue);
        shown(com.pelvinex.checkout.R.id.erroricon);
    }
}
