package au.com.pelriro.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import au.com.pelriro.DDApplication;
import au.com.pelriro.R;
import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiHelper;
import au.com.pelriro.data.network.model.address.AddAddress;
import au.com.pelriro.data.network.model.address.ApplyAddressRequest;
import au.com.pelriro.data.network.model.address.GetAddresses;
import au.com.pelriro.data.network.model.checkout.GetCurrentOrder;
import au.com.pelriro.data.network.model.checkout.SetDeliveryOption;
import au.com.pelriro.data.network.model.login.LoginEmail;
import au.com.pelriro.data.network.model.saleitemdetails.AddToCartRequest;
import au.com.pelriro.stub.shop.ShopServer;
import au.com.pelriro.ui.controller.main.Settings;
import au.com.pelriro.utils.CartUtil;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher activity against the shop's stand-in: the start chain (splash, then the main
 * screen with its tabs) and its presenter's rules for settings, the session, logout and payment.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ShopServer shop;
    private DataManager dataManager;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        shop = new ShopServer().start(0);
        System.setProperty(AppApiHelper.BASE_URL_PROPERTY, shop.baseUrl());
        dataManager = ((DDApplication) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        dataManager.setCountryId("1");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        shop.stop();
        System.clearProperty(AppApiHelper.BASE_URL_PROPERTY);
    }

    @Test
    public void startShowsTheSplashWithTheCountrysSettingsThenTheTabs() {
        signIn();
        dataManager.addToCart(new AddToCartRequest("i1-S", 2)).blockingFirst();
        launch();

        assertNotNull(activity.findViewById(R.id.controller_splash_app_logo));
        await(() -> activity.mPresenter.isDataLoaded() && dataManager.hasKey("ShortTextPTName"));
        assertEquals("AUD", dataManager.getCurrency());
        assertEquals(2, Settings.getCountries().size());
        assertEquals("1", Settings.getSettings().languageId);
        assertEquals("consent_short", dataManager.getStringValue("ShortTextPTName"));
        assertEquals(1, dataManager.getLaunchCount());
        assertNotNull(dataManager.getDeviceId());

        finishSplash();
        assertNull(activity.findViewById(R.id.controller_splash_app_logo));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.controller_first_frame).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.controller_fifth_frame).getVisibility());
        await(() -> CartUtil.getQuantity() == 2);

        ((AHBottomNavigation) activity.findViewById(R.id.controller_home_bottom_nav)).setCurrentItem(4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.controller_fifth_frame).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.controller_first_frame).getVisibility());
    }

    @Test
    public void anotherCountryBringsItsOwnSettings() {
        launch();
        await(() -> activity.mPresenter.isDataLoaded());
        Settings.Country newZealand = Settings.getCountries().get(1);

        activity.mPresenter.setCountry(newZealand);
        assertFalse(activity.mPresenter.isDataLoaded());
        await(() -> activity.mPresenter.isDataLoaded());

        assertEquals("2", Settings.getSettings().countryId);
        assertEquals("NZD", dataManager.getCurrency());
        assertTrue(dataManager.getLanguages().contains("Te reo Maori"));
    }

    @Test
    public void aKeptSessionSignsInAgainUntilTheShopRefusesIt() throws Exception {
        signIn();
        dataManager.clearCredentials();
        launch();
        await(() -> dataManager.isLoggedIn2());
        assertEquals("jane@example.com", dataManager.getEmail());
        controller.pause().stop().destroy();

        shop.stop();
        shop = new ShopServer().start(0);
        System.setProperty(AppApiHelper.BASE_URL_PROPERTY, shop.baseUrl());
        launch();
        await(() -> !dataManager.isSessionActive());
        assertFalse(dataManager.isLoggedIn2());
        assertNull(activity.findViewById(R.id.dialog_background));

        finishSplash();
        assertNotNull(activity.findViewById(R.id.dialog_background));
        activity.findViewById(R.id.dialog_background).performClick();
        idle();
        assertNull(activity.findViewById(R.id.dialog_background));
    }

    @Test
    public void logoutEndsTheSessionHereAndAtTheShop() {
        signIn();
        String customer = dataManager.getAccessToken();
        launch();
        await(() -> dataManager.isLoggedIn2());

        activity.mPresenter.logout();
        await(() -> !dataManager.isSessionActive());

        assertFalse(activity.mPresenter.isLoggedIn());
        dataManager.setCustomer(customer);
        assertEquals(401, failure(() -> dataManager.getCurrentOrder(new GetCurrentOrder.RequestValue("1", "1")).blockingFirst()));
    }

    @Test
    public void aPaymentEmptiesTheBasketOrSaysWhyItFailed() {
        signIn();
        launch();
        CartUtil.setQuantity(1);

        activity.mPresenter.startPayment("nonce", "59.90", null, null);
        assertTrue(activity.mPresenter.hasPendingPayment());
        await(() -> !activity.mPresenter.hasPendingPayment());
        assertEquals("Your basket is empty", ShadowToast.getTextOfLatestToast());
        assertEquals(1, CartUtil.getQuantity());

        dataManager.addToCart(new AddToCartRequest("i1-S", 1)).blockingFirst();
        JsonObject address = new JsonObject();
        address.addProperty("Name", "Jane Doe");
        dataManager.addAddress(new AddAddress.RequestValues(address)).blockingFirst();
        ApplyAddressRequest applyAddress = new ApplyAddressRequest();
        applyAddress.deliveryAddressID = dataManager.getAddresses(new GetAddresses.RequestValues("1")).blockingFirst()
                .getStatus().getAddresses().get(0).getAddressId();
        dataManager.applyAddress(applyAddress).blockingFirst();
        SetDeliveryOption delivery = new SetDeliveryOption();
        delivery.setOptionParameters(new SetDeliveryOption.OptionParameters("express"));
        dataManager.setDeliveryOption(delivery).blockingFirst();

        activity.mPresenter.startPayment("nonce", "59.90", null, null);
        await(() -> !activity.mPresenter.hasPendingPayment());
        assertEquals(0, CartUtil.getQuantity());
        assertEquals(0, dataManager.getBasketQuantity().blockingFirst().getQuantity());
    }

    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** The splash screen's three seconds pass, and the main screen's fade-in. */
    private void finishSplash() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void signIn() {
        LoginEmail.ResponseValue login = dataManager.loginEmail(
                new LoginEmail.RequestValue("jane@example.com", "garden-42", "device", null)).blockingFirst();
        dataManager.setCustomer(login.getCustomer());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread's tasks until the condition holds (the calls answer on io threads). */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static int failure(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            return ((com.androidnetworking.error.ANError) e.getCause()).getErrorCode();
        }
        throw new AssertionError("the call succeeded");
    }
}
