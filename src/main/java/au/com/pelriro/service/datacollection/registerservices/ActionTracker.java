/*
 * Receives the app's analytics events through DataCollector handlers and logs them to Crashlytics
 * Answers, either as its built-in events (purchase, login, sign-up, invite, add to cart, start
 * checkout) or as custom events with named attributes. The constructor sets the static Answers
 * instance and DataManager and then registers sixteen handlers, so it must run before any static
 * track method is called. Each handler unpacks its data map and calls one track method.
 * DataManager holds once-only flags, so each add-to-cart journey step is logged once while its
 * flag stays set. It also holds the checkout-started flag and the last redirection, and both shape
 * the checkout journey events. The nested constant classes and enums supply event names, attribute
 * keys and attribute values.
 */
package au.com.pelriro.service.datacollection.registerservices;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.service.datacollection.core.DataCollector;
import au.com.pelriro.service.datacollection.core.LoggingService;
import au.com.pelriro.service.datacollection.enums.Events;
import au.com.pelriro.service.event.ActionTrackerInterface;
import au.com.pelriro.utils.AppLogger;

import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.InviteEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.SignUpEvent;
import com.crashlytics.android.answers.StartCheckoutEvent;

import javax.inject.Inject;

/**
 * This is the implementation of {@link ActionTrackerInterface}
 */
public class ActionTracker implements ActionTrackerInterface {
    /**
     * Shared by every static track method; each construction sets it again.
     */
    private static Answers mAnswers;
    /**
     * Supplies the device type, the journey flags and the last redirection; a later construction
     * replaces it for all static methods.
     */
    private static DataManager mDataManager;

    @Inject
    public ActionTracker(final DataManager dataManager) {
        // Both fields are assigned before registration, so a handler that the registry runs always
        // finds them set.
        mAnswers = Answers.getInstance();
        mDataManager = dataManager;
        registerEventHandlers();
    }

    /**
     * Hands the events the app logs through DataCollector on to the handlers of this package,
     * under the vendor "answers".
     */
    private static void registerEventHandlers() {
        // Each Events constant gets one handler; the handler reads fixed keys from the event's
        // data map, for example "MILLISECONDS" or "SOURCE", and passes them to the matching static
        // track method.
        register(Events.AddedToCartEvent, new AddedToCartHandler());
        register(Events.PurchaseEvent, new PurchaseDataHandler());
        register(Events.CompleteRegistration, new RegistrationDataHandler());
        register(Events.InitiateCheckout, new InitiateCheckOutHandler());
        register(Events.CVItemDetails, new ItemDetailsDataHandler());
        register(Events.CVItemList, new ItemListDataHandler());
        register(Events.CVSaleBanners, new SaleBannersDataHandler());
        register(Events.CVAppLaunch, new CVAppLaunchHandler());
        register(Events.CCScan, new CCScanHandler());
        register(Events.CheckOutJourney, new CheckOutJourneyHandler());
        register(Events.Click, new ClickHandler());
        register(Events.Login, new LoginDataHandler());
        register(Events.Share, new ShareDataHandler());
        register(Events.TrackOrder, new TrackOrderDataHandler());
        register(Events.ViewCart, new AddToCartJourneyViewCartHandler());
        register(Events.ViewProductCategory, new AddToCartJourneyViewProductCategoryHandler());
    }

    private static void register(Events event, LoggingService handler) {
        // The registry key comes from FacebookEventService.buildEventName for this event with the
        // vendor string "answers"; the event and the handler are passed along with it.
        DataCollector.EventRegistry.register(FacebookEventService.buildEventName(event, "answers"), event, handler);
    }

    /**
     * Checkout started
     */
    public static void startCheckout() {
        // trackCheckoutJourney sets the flag to true only for "Start", and any other step such as
        // "End" sets it back to false, so repeated calls log one start until the journey moves on.
        if (!mDataManager.isCheckoutStarted()) {
            mAnswers.logStartCheckout(new StartCheckoutEvent());
            trackCheckoutJourney(EventProgress.START.getValue());
        }
    }

    /**
     * Item is added to cart tracking
     *
     * @param source
     * @param attempts
     */
    public static void trackAddToCart(final String source, final int attempts) {
        // The source is sent as a string attribute and the attempts as a numeric attribute, for
        // example Source = "Search" and Attempts = 2.
        mAnswers.logAddToCart(new AddToCartEvent()
                .putCustomAttribute(CustomAttributeTypes.SOURCE.getValue(), source)
                .putCustomAttribute(CustomAttributeTypes.ATTEMPTS.getValue(), attempts));

        // The "AddToCart" journey step is logged only while the flag is false; setting it
        // afterwards keeps later add-to-cart calls from logging the step again.
        if (!mDataManager.isAddToCartJourneyTracked()) {
            trackAddToCartJourney(CartJourneyType.ADD_TO_CART);
            mDataManager.setAddToCartJourneyTracked(true);
        }
    }

    /**
     * Card scanning progress tracking
     *
     * @param eventProgress
     */
    public static void trackCardScanProgress(final EventProgress eventProgress) {
        // The progress value becomes the Type attribute, for example START gives Type = "Start".
        mAnswers.logCustom(new CustomEvent(CustomEventType.CC_SCAN.getValue())
                .putCustomAttribute(CustomAttributeTypes.TYPE.getValue(),
                        eventProgress.getValue()));

        AppLogger.log("event progress: " + eventProgress.getValue());
    }

    /**
     * Application launch tracking
     *
     * @param loadTime
     */
    public static void trackAppLaunch(final double loadTime) {
        // The load time comes from the handler's "MILLISECONDS" entry and is sent as a numeric
        // LoadTime attribute.
        mAnswers.logCustom(new CustomEvent(CustomEventType.CV_APPLAUNCH.getValue())
                .putCustomAttribute(CustomAttributeTypes.LOAD_TIME.getValue(), loadTime));

        AppLogger.log("App launch: " + loadTime);
    }

    /**
     * Sale banners tracking
     *
     * @param loadTime
     */
    public static void trackSaleBanners(final double loadTime) {
        // Unlike the item list and item details methods, this one logs no journey step.
        mAnswers.logCustom(new CustomEvent(CustomEventType.CV_SALEBANNERS.getValue())
                .putCustomAttribute(CustomAttributeTypes.LOAD_TIME.getValue(), loadTime));
    }

    /**
     * Sale Item List Tracking
     *
     * @param loadTime
     */
    public static void trackItemList(final double loadTime) {
        mAnswers.logCustom(new CustomEvent(CustomEventType.CV_ITEMLIST.getValue())
                .putCustomAttribute(CustomAttributeTypes.LOAD_TIME.getValue(), loadTime));

        // The first item list view logs the "ViewSale" journey step and sets the flag, so later
        // item list views log only the load time.
        if (!mDataManager.isViewSaleJourneyTracked()) {
            trackAddToCartJourney(CartJourneyType.VIEW_SALE);
            mDataManager.setViewSaleJourneyTracked(true);
        }
    }

    /**
     * Product Item Details tracking
     *
     * @param loadTime
     */
    public static void trackItemDetails(final double loadTime) {
        mAnswers.logCustom(new CustomEvent(CustomEventType.CV_ITEMDETAILS.getValue())
                .putCustomAttribute(CustomAttributeTypes.LOAD_TIME.getValue(), loadTime));
        // The first item details view logs the "ViewProduct" journey step and then sets the flag.
        if (!mDataManager.isViewProductJourneyTracked()) {
            trackAddToCartJourney(CartJourneyType.VIEW_PRODUCT);
            mDataManager.setViewProductJourneyTracked(true);
        }
    }

    /**
     * Order Track
     *
     * @param source
     */
    public static void trackOrderTrack(final String source) {
        // Each call logs two events: CV_ORDERTRACK with the source, then a CLICKS event via
        // trackOrderTrackClick.
        mAnswers.logCustom(new CustomEvent(CustomEventType.CV_ORDERTRACK.getValue())
                .putCustomAttribute(CustomAttributeTypes.SOURCE.getValue(), source));

        trackOrderTrackClick(source);
    }

    /**
     * Purchase Transaction.
     *
     * @param purchaseMethod
     * @param isNewUser
     * @param success
     */
    public static void trackPurchase(final String purchaseMethod, final boolean isNewUser, final boolean success) {
        // The new-user flag is sent as the string "true" or "false", not as a boolean attribute.
        mAnswers.logPurchase(new PurchaseEvent()
                .putSuccess(success)
                .putCustomAttribute(CustomAttributeTypes.PAYMENT_OPTION.getValue(), purchaseMethod)
                .putCustomAttribute(CustomAttributeTypes.NEW_USER.getValue(), String.valueOf(isNewUser)));

        // The redirection is stored first because trackCheckoutJourney appends it to "End", so the
        // logged step becomes "EndPay".
        mDataManager.setLastRedirection(LastRedirection.PAY);
        trackCheckoutJourney(EventProgress.END.getValue());
    }

    /**
     * Sign Up tracker
     *
     * @param method
     * @param success
     */
    public static void trackSignUp(final String method, final boolean success) {
        // The Answers method is always "Registration"; the caller's method goes under a key that
        // depends on success, for example success false with "LoginFacebook" gives
        // GaveUpRegistration = "LoginFacebook".
        mAnswers.logSignUp(new SignUpEvent()
                .putMethod(RegisterMethod.REGISTRATION)
                .putSuccess(success)
                .putCustomAttribute((success ? RegisterMethod.SUCCESSFUL_REGISTRATION : RegisterMethod.GAVE_UP_REGISTRATION), method));
    }

    /**
     * Login Tracker
     *
     * @param method
     * @param success
     */
    public static void trackLogin(final String method, final boolean success) {
        // Same pattern as sign-up: the method is always "Login", and the caller's method is stored
        // under SuccessfulLogin or GaveUpLogin.
        mAnswers.logLogin(new LoginEvent()
                .putMethod(LoginType.LOGIN)
                .putSuccess(success)
                .putCustomAttribute((success ? LoginType.SUCCESSFUL_LOGIN : LoginType.GAVE_UP_LOGIN), method));
    }

    /**
     * Invite Tracker
     *
     * @param method
     * @param source
     */
    public static void trackInvite(final String method, final String source) {
        // Every invite carries a "Success" attribute set to "true", whatever the method or source.
        mAnswers.logInvite(new InviteEvent()
                .putMethod(method)
                .putCustomAttribute(CustomAttributeTypes.SOURCE.getValue(), source)
                .putCustomAttribute(EventProgress.SUCCESS.getValue(), String.valueOf(true)));
    }

    /**
     * View Cart
     */
    public static void trackViewCart() {
        // The view cart step itself is only logged the first time the flag is found false; no
        // other event is logged here.
        if (!mDataManager.isViewCartJourneyTracked()) {
            trackAddToCartJourney(CartJourneyType.VIEW_CART);
            mDataManager.setViewCartJourneyTracked(true);
        }
    }

    /**
     * View Product Category
     */
    public static void trackViewProductCategory() {
        // The product category step is also logged once, under its own flag, independent of the
        // other journey steps.
        if (!mDataManager.isViewProductCategoryJourneyTracked()) {
            trackAddToCartJourney(CartJourneyType.VIEW_PRODUCT_CATEGORY);
            mDataManager.setViewProductCategoryJourneyTracked(true);
        }
    }

    /**
     * Add To Cart Journey Tracking
     *
     * @param orderProgress
     */
    public static void trackAddToCartJourney(final String orderProgress) {
        // The key depends on isTablet(): TabletType when true, otherwise PhoneType; the value is
        // the journey step, e.g. "ViewCart".
        mAnswers.logCustom(new CustomEvent(CustomEventType.ADDTOCART_JOURNEY.getValue())
                .putCustomAttribute((mDataManager.isTablet() ? CustomAttributeTypes.TABLET_TYPE.getValue() :
                        CustomAttributeTypes.PHONE_TYPE.getValue()), orderProgress));
    }

    /**
     * Order checkout journey
     *
     * @param orderProgress
     */
    public static void trackCheckoutJourney(final String orderProgress) {
        // Remember whether the checkout journey has started
        mDataManager.setCheckoutStarted(orderProgress.equals(EventProgress.START.getValue()));
        // Only "End" is rewritten: it gets the stored last redirection appended, for example "End"
        // + "Pay" gives "EndPay". Other steps such as "Start" pass through unchanged.
        final String _orderProgress = (orderProgress.equals(EventProgress.END.getValue()) ?
                (EventProgress.END.getValue().concat(mDataManager.getLastRedirection())) : orderProgress);

        // The step is sent as the Type attribute of a CHECKOUT_JOURNEY event.
        mAnswers.logCustom(new CustomEvent(CustomEventType.CHECKOUT_JOURNEY.getValue())
                .putCustomAttribute(CustomAttributeTypes.TYPE.getValue(), _orderProgress));
    }

    /**
     * Order track click tracking
     *
     * @param source
     */
    public static void trackOrderTrackClick(final String source) {
        // The attribute key is fixed to "OrderTrack", and the source is its value.
        mAnswers.logCustom(new CustomEvent(CustomEventType.CLICKS.getValue())
                .putCustomAttribute(ClickType.ORDER_TRACK, source));
    }

    /**
     * Track Item Click
     *
     * @param clickType
     * @param itemArray
     */
    public static void trackClick(final String clickType, final int itemArray) {
        // The key joins the device prefix and the click type, so a tablet with "BannerClick" at
        // position 3 logs TabletBannerClick = 3.
        mAnswers.logCustom(new CustomEvent(CustomEventType.CLICKS.getValue())
                .putCustomAttribute((mDataManager.isTablet() ? ClickType.TABLET : ClickType.PHONE) + clickType,
                        itemArray));
    }

    /**
     * REGISTRATION is the method sent with every sign-up, and the two package-private keys carry
     * the caller's method depending on the result.
     */
    public final class RegisterMethod {
        public static final String NO_ACTION = "NoAction";
        public static final String REGISTRATION = "Registration";
        static final String GAVE_UP_REGISTRATION = "GaveUpRegistration";
        static final String SUCCESSFUL_REGISTRATION = "SuccessfulRegistration";

        public static final String FACEBOOK = "LoginFacebook";
        public static final String VCO = "LoginVisa";
    }

    /**
     * LOGIN is the method sent with every login, and the two package-private keys carry the
     * caller's method depending on the result.
     */
    public final class LoginType {
        public static final String NO_ACTION = "NoAction";
        public static final String LOGIN = "Login";
        static final String GAVE_UP_LOGIN = "GaveUpLogin";
        static final String SUCCESSFUL_LOGIN = "SuccessfulLogin";

        public static final String TICKET = "LoginTicket";
        public static final String FACEBOOK = "LoginFacebook";
        public static final String FORGOT_PASSWORD = "ForgotPassword";
    }

    /**
     * Values stored through DataManager.setLastRedirection and appended to "End" by
     * trackCheckoutJourney; in this class, only trackPurchase stores one, PAY.
     */
    public final class LastRedirection {
        public final static String VISACHECKOUT = "VisaCheckout";
        public final static String MASTERPASS = "Masterpass";
        public final static String PAYPAL = "Paypal";
        public final static String ADD_ADDRESS = "AddAddress";
        public final static String ADD_PAYMENT_METHOD = "AddPaymentMethod";
        public final static String OURPAY_PHONE_VERIFIATION = "OurpayPhoneVerification";
        public final static String OURPAY_OFFER = "OurpayOffer";
        public final static String THREEDSECURE_OTP = "3DSOTP";
        public final static String PAY = "Pay";
    }

    public final class InviteType {
        public static final String EMAIL = "Email";
        public static final String FACEBOOK = "Facebook";
        public static final String TWITTER = "Twitter";
        public static final String SMS = "SMS";
        public static final String CANCEL = "Cancel";
    }

    /**
     * Journey step values sent by trackAddToCartJourney; each step has its own once-only flag in
     * DataManager.
     */
    public final class CartJourneyType {
        static final String ADD_TO_CART = "AddToCart";
        static final String VIEW_CART = "ViewCart";
        static final String VIEW_PRODUCT = "ViewProduct";
        static final String VIEW_PRODUCT_CATEGORY = "ViewProductCategory";
        static final String VIEW_SALE = "ViewSale";
    }

    public final class ViewSource {
        public static final String ITEM_DETAILS = "ItemDetails";
        public static final String CATEGORY = "Category";
        public static final String SALE = "Sale";
        public static final String SEARCH = "Search";
        public static final String INVITE = "Invite";
        public static final String ORDER_LIST = "OrderList";
        public static final String ORDER_DETAILS = "OrderDetails";
    }

    /**
     * ORDER_TRACK is the key for order-track clicks, and PHONE and TABLET are prefixes in
     * trackClick. The public values are click types that follow the prefix, for example
     * "PhoneProductClick".
     */
    public final class ClickType {
        public static final String BANNER_CLICK = "BannerClick";
        public static final String PRODUCT_CLICK = "ProductClick";
        static final String ORDER_TRACK = "OrderTrack";
        static final String PHONE = "Phone";
        static final String TABLET = "Tablet";
    }

    /**
     * Custom event names passed to CustomEvent; each value equals its constant's name.
     */
    public enum CustomEventType {
        CC_SCAN("CC_SCAN"),
        CV_APPLAUNCH("CV_APPLAUNCH"),
        CV_SALEBANNERS("CV_SALEBANNERS"),
        CV_ITEMLIST("CV_ITEMLIST"),
        CV_ITEMDETAILS("CV_ITEMDETAILS"),
        CV_ORDERTRACK("CV_ORDERTRACK"),
        CLICKS("CLICKS"),
        ADDTOCART_JOURNEY("ADDTOCART_JOURNEY"),
        CHECKOUT_JOURNEY("CHECKOUT_JOURNEY");

        private String value;

        CustomEventType(String type) {
            this.value = type;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Attribute keys; PHONE_TYPE and TABLET_TYPE are picked by the device type in
     * trackAddToCartJourney.
     */
    public enum CustomAttributeTypes {
        TYPE("Type"),
        PHONE_TYPE("PhoneType"),
        TABLET_TYPE("TabletType"),
        SOURCE("Source"),
        LOAD_TIME("LoadTime"),
        PAYMENT_OPTION("PaymentOption"),
        ATTEMPTS("Attempts"),
        NEW_USER("NewUser");

        private String value;

        CustomAttributeTypes(String type) {
            this.value = type;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * START and END steer the checkout journey and also serve as card-scan progress values;
     * SUCCESS is used as an attribute key in trackInvite.
     */
    public enum EventProgress {
        START("Start"),
        SUCCESS("Success"),
        END("End");

        private String value;

        EventProgress(String type) {
            this.value = type;
        }

        public String getValue() {
            return this.value;
        }
    }

    public enum PaymentOption {
        VCO("VisaCheckout"),
        PAYPAL("PayPal"),
        MASTERPASS("Masterpass"),
        OURPAY("Ourpay"),
        OURPAY3DS("Ourpay3DS"),
        THREEDS("3DS"),
        REGULAR("Regular");

        private String value;

        PaymentOption(String type) {
            this.value = type;
        }
    }
}
