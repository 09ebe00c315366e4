package au.com.pelriro.service.datacollection.enums;

/**
 * The events the app reports through DataCollector. A service registers its handler for an event
 * under the key "name.vendor" (FacebookEventService.buildEventName).
 */
public enum Events {
    AddedToCartEvent,
    PurchaseEvent,
    CompleteRegistration,
    AddPaymentInfo,
    InitiateCheckout,
    CVItemDetails,
    CVItemList,
    CVSaleBanners,
    CVAppLaunch,
    CCScan,
    CheckOutJourney,
    Click,
    Login,
    Share,
    TrackOrder,
    ViewCart,
    ViewProductCategory,
    Search
}
