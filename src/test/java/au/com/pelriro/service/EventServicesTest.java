package au.com.pelriro.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import au.com.pelriro.DDApplication;
import au.com.pelriro.data.DataManager;
import au.com.pelriro.service.datacollection.core.DataCollector;
import au.com.pelriro.service.datacollection.enums.Events;
import au.com.pelriro.service.datacollection.registerservices.ActionTracker_Factory;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService_Factory;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService_Factory;
import au.com.pelriro.stub.shop.ShopServer;
import au.com.pelriro.utils.CookieUtils;
import au.com.pelriro.utils.rx.SchedulerProvider;

import android.webkit.CookieManager;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrezo.genie.utility.Prefs;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Events the app logs through DataCollector reach each service's sink: Answers (through
 * ActionTracker), Facebook's app events, and the shop's event endpoints (GenieEventService,
 * FirebaseAnalyticsService), with the DataManager the application component builds.
 */
@RunWith(RobolectricTestRunner.class)
public class EventServicesTest {
    private static ShopServer server;
    private DataManager dataManager;
    private int answersSeen;
    private int serverSeen;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ShopServer().start(0);
        System.setProperty("shop.api.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void startServices() {
        dataManager = ((DDApplication) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        ActionTracker_Factory.create(() -> dataManager).get();
        GenieEventService_Factory.create(() -> dataManager, SchedulerProvider::new, CompositeDisposable::new).get();
        FirebaseAnalyticsService_Factory.create(() -> dataManager, SchedulerProvider::new, CompositeDisposable::new).get();
        answersSeen = Answers.getInstance().getEvents().size();
        serverSeen = server.events().size();
    }

    @Test
    public void registrationReachesAnswersFacebookAndTheServer() throws Exception {
        // as RegisterPresenter logs a successful sign-up
        HashMap<String, Object> params = new HashMap<>();
        params.put("METHOD", "Registration");
        params.put("RESULT", true);
        DataCollector.logEvent(Events.CompleteRegistration, params);

        assertEquals("[SignUpEvent{method=Registration, success=true, SuccessfulRegistration=Registration}]",
                newAnswers().toString());
        assertTrue(facebookLog().contains("\"_eventName\":\"fb_mobile_complete_registration\""));
        assertTrue(facebookLog().contains("\"fb_registration_method\":\"Registration\""));
        assertEquals(json("[{'Method': 'postData', 'Body': {'EventName': 'CompleteRegistration',"
                + " 'METHOD': 'Registration', 'RESULT': true}}]"), serverEvents(1));
    }

    @Test
    public void productViewIsSentToTheShopAndStartsTheJourneyOnce() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ITEM_ID", "1001");
        params.put("ITEM_NAME", "Linen shirt");
        params.put("PRICE", 49.95);
        params.put("COUNTRY_ID", "AU");
        params.put("MILLISECONDS", 120.0);
        DataCollector.logEvent(Events.CVItemDetails, params);
        DataCollector.logEvent(Events.CVItemDetails, params);

        assertEquals("[CV_ITEMDETAILS{LoadTime=120.0}, ADDTOCART_JOURNEY{PhoneType=ViewProduct}, CV_ITEMDETAILS{LoadTime=120.0}]",
                newAnswers().toString());
        assertTrue(facebookLog().contains("\"fb_currency\":\"AUD\""));
        // each view is one product view event and one recorded event; the requests run in parallel
        List<JsonElement> sent = new ArrayList<>();
        serverEvents(4).forEach(sent::add);
        assertEquals(2, Collections.frequency(sent,
                json("{'Method': 'getProductViewData', 'Body': {'eventTypeID': 5, 'productID': '1001'}}")));
        params.put("EventName", "CVItemDetails");
        JsonObject recorded = new JsonObject();
        recorded.addProperty("Method", "postData");
        recorded.add("Body", new Gson().toJsonTree(params));
        assertEquals(2, Collections.frequency(sent, recorded));
    }

    @Test
    public void checkoutJourneyStartsOnceAndEndsWithThePaymentRedirection() {
        HashMap<String, Object> checkout = new HashMap<>();
        checkout.put("PAYMENT_METHOD_TYPE", "Visa");
        checkout.put("NUMBER_OF_ITEMS", 2);
        checkout.put("PRICE", 99.9);
        checkout.put("COUNTRY_ID", "AU");
        DataCollector.logEvent(Events.InitiateCheckout, checkout);
        DataCollector.logEvent(Events.InitiateCheckout, checkout);
        HashMap<String, Object> purchase = new HashMap<>(checkout);
        purchase.put("PAYMENT_OPTION", "Regular");
        purchase.put("IS_NEW_USER", false);
        purchase.put("RESULT", true);
        DataCollector.logEvent(Events.PurchaseEvent, purchase);

        assertEquals("[StartCheckoutEvent{}, CHECKOUT_JOURNEY{Type=Start}, "
                + "PurchaseEvent{success=true, PaymentOption=Regular, NewUser=false}, CHECKOUT_JOURNEY{Type=EndPay}]",
                newAnswers().toString());
        assertTrue(facebookLog().contains("\"_eventName\":\"fb_mobile_purchase\""));
    }

    @Test
    public void countryChangeDropsPreferencesAndCookies() {
        // as CountryPresenter does when the customer switches country
        dataManager.setAccessToken("token");
        CookieManager.getInstance().setCookie(server.baseUrl(), "cocosa_auth=abc");
        Prefs.clear();
        CookieUtils.getInstance().clear();

        assertNull(dataManager.getAccessToken());
        assertNull(CookieManager.getInstance().getCookie(server.baseUrl()));
    }

    private List<AnswersEvent<?>> newAnswers() {
        List<AnswersEvent<?>> events = Answers.getInstance().getEvents();
        return events.subList(answersSeen, events.size());
    }

    private static JsonElement json(String text) {
        return new JsonParser().parse(text);
    }

    private static String facebookLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FacebookSDK.AppEvents")) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    /** What the server received since the test started, waiting for the services' requests. */
    private JsonArray serverEvents(int count) throws InterruptedException {
        JsonArray received = new JsonArray();
        for (int i = 0; i < 500 && received.size() < count; i++) {
            Thread.sleep(10);
            JsonArray all = server.events();
            received = new JsonArray();
            for (int k = serverSeen; k < all.size(); k++) {
                received.add(all.get(k));
            }
        }
        return received;
    }
}
