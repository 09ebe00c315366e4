/*
 * Routes every data request of the app through one object: network calls go to ApiHelper and come
 * back as the same RxJava Observable, persisted settings and profile values go to
 * PreferencesHelper, and in-memory tokens go to AuthHelper. Apart from isTablet, which reads a
 * resource flag through the injected context, and the loaded page counter kept in a field, each
 * method makes one delegating call and adds no caching, defaults, threading or error handling.
 * Session state lives in two holders. setCustomer writes to both, clearTokens clears both, and the
 * other clear methods each touch only one, so callers must pick the method whose scope they need.
 */
package au.com.pelriro.data;

import android.content.Context;
import android.util.Log;

import au.com.pelriro.R;
import au.com.pelriro.data.auth.AuthHelper;
import au.com.pelriro.data.network.ApiHelper;
import au.com.pelriro.data.network.model.SampleResponse;
import au.com.pelriro.data.network.model.accountdata.AccountData;
import au.com.pelriro.data.network.model.address.AddAddress;
import au.com.pelriro.data.network.model.address.ApplyAddressRequest;
import au.com.pelriro.data.network.model.address.ApplyAddressResponse;
import au.com.pelriro.data.network.model.address.DeleteUserAddress;
import au.com.pelriro.data.network.model.address.GetAddresses;
import au.com.pelriro.data.network.model.banner.GetBannerRequest;
import au.com.pelriro.data.network.model.banner.GetBannerResponse;
import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;
import au.com.pelriro.data.network.model.checkout.AdjustOrderItem;
import au.com.pelriro.data.network.model.checkout.BasketQuantityResponse;
import au.com.pelriro.data.network.model.checkout.CreatePaymentMethod;
import au.com.pelriro.data.network.model.checkout.CreatePaymentTransaction;
import au.com.pelriro.data.network.model.checkout.CreatePaymentTransactionVco;
import au.com.pelriro.data.network.model.checkout.GetCurrentOrder;
import au.com.pelriro.data.network.model.checkout.GetDeliveryServicePackageDetails;
import au.com.pelriro.data.network.model.checkout.GetPaymentToken;
import au.com.pelriro.data.network.model.checkout.GetUserPaymentMethods;
import au.com.pelriro.data.network.model.checkout.RemoveUserPaymentMethod;
import au.com.pelriro.data.network.model.checkout.SetDeliveryOption;
import au.com.pelriro.data.network.model.checkout.getpaymentmethodnonce.GetPaymentMethodNonceRequest;
import au.com.pelriro.data.network.model.contacthistory.GetContactHistoryRequest;
import au.com.pelriro.data.network.model.contacthistory.GetContactHistoryResponse;
import au.com.pelriro.data.network.model.contactitem.GetContactsResponse;
import au.com.pelriro.data.network.model.contactorder.ContactOrders;
import au.com.pelriro.data.network.model.contactreply.ReplyContactRequest;
import au.com.pelriro.data.network.model.contactreply.ReplyContactResponse;
import au.com.pelriro.data.network.model.contactsubject.ContactSubjects;
import au.com.pelriro.data.network.model.contactsubject.ContactSubjectsRequest;
import au.com.pelriro.data.network.model.createcontact.CreateContactRequest;
import au.com.pelriro.data.network.model.createcontact.CreateContactResponse;
import au.com.pelriro.data.network.model.deeplinkdata.DeepLinkDataRequest;
import au.com.pelriro.data.network.model.deeplinkdata.DeepLinkDataResponse;
import au.com.pelriro.data.network.model.events.CategoryRequest;
import au.com.pelriro.data.network.model.events.ProductViewRequest;
import au.com.pelriro.data.network.model.events.SaleEventRequest;
import au.com.pelriro.data.network.model.events.SearchEventRequest;
import au.com.pelriro.data.network.model.forgotpassword.ForgotPasswordRequest;
import au.com.pelriro.data.network.model.forgotpassword.ForgotPasswordResponseBody;
import au.com.pelriro.data.network.model.gdpr.consentdata.GetConsentDataResponse;
import au.com.pelriro.data.network.model.gdpr.consentdata.SaveConsentDataResponse;
import au.com.pelriro.data.network.model.gdpr.savereceivesales.SaveReceiveSalesRequest;
import au.com.pelriro.data.network.model.gdpr.savereceivesales.SaveReceiveSalesResponse;
import au.com.pelriro.data.network.model.invite.GetInviteRequest;
import au.com.pelriro.data.network.model.invite.GetInviteResponse;
import au.com.pelriro.data.network.model.invite.SetInviteRequest;
import au.com.pelriro.data.network.model.invite.SetInviteResponse;
import au.com.pelriro.data.network.model.legalities.GetTemplateTextRequest;
import au.com.pelriro.data.network.model.legalities.GetTemplateTextResponse;
import au.com.pelriro.data.network.model.legalities.GetTemplateTextsRequest;
import au.com.pelriro.data.network.model.legalities.GetTemplateTextsResponse;
import au.com.pelriro.data.network.model.login.LoginEmail;
import au.com.pelriro.data.network.model.login.LoginFacebook;
import au.com.pelriro.data.network.model.login.LoginTicket;
import au.com.pelriro.data.network.model.login.LoginVisa;
import au.com.pelriro.data.network.model.login.Logout;
import au.com.pelriro.data.network.model.masterpass.MasterPassPaymentRequest;
import au.com.pelriro.data.network.model.masterpass.MasterPassPostTransactionRequest;
import au.com.pelriro.data.network.model.orders.GetOrderPaymentDetails;
import au.com.pelriro.data.network.model.orders.GetPaymentsList;
import au.com.pelriro.data.network.model.ourpaydashboard.deliveryservice.GetDeliveryServiceResponse;
import au.com.pelriro.data.network.model.ourpaydashboard.pastpayments.GetPastPaymentsResponse;
import au.com.pelriro.data.network.model.ourpaydashboard.paymentplans.GetPaymentPlansResponse;
import au.com.pelriro.data.network.model.ourpaydashboard.scheduledplans.GetScheduledPlansResponse;
import au.com.pelriro.data.network.model.ourpaydata.OurpayDataRequest;
import au.com.pelriro.data.network.model.ourpaydata.OurpayDataResponse;
import au.com.pelriro.data.network.model.ourpayverificationcodeconfirm.VerificationCodeConfirmRequest;
import au.com.pelriro.data.network.model.ourpayverificationcodeconfirm.VerificationCodeConfirmResponseBody;
import au.com.pelriro.data.network.model.ourpayverificationnormalizephone.VerificationNormalizePhoneRequest;
import au.com.pelriro.data.network.model.ourpayverificationnormalizephone.VerificationNormalizePhoneResponseBody;
import au.com.pelriro.data.network.model.register.RegisterUserRequest;
import au.com.pelriro.data.network.model.register.RegisterUserResponse;
import au.com.pelriro.data.network.model.returns.createreturn.CreateReturnRequest;
import au.com.pelriro.data.network.model.returns.createreturn.CreateReturnRequestResponseBody;
import au.com.pelriro.data.network.model.returns.currentreturn.CurrentReturnResponseBody;
import au.com.pelriro.data.network.model.returns.newreturn.NewReturnOrderDetailRequest;
import au.com.pelriro.data.network.model.returns.newreturn.NewReturnOrderDetailResponseBody;
import au.com.pelriro.data.network.model.returns.returndetails.GetReturnDetailRequest;
import au.com.pelriro.data.network.model.returns.returndetails.GetReturnDetailsResponse;
import au.com.pelriro.data.network.model.returns.returnorders.GetReturnOrders;
import au.com.pelriro.data.network.model.saleitemdetails.AddToCartRequest;
import au.com.pelriro.data.network.model.saleitemdetails.AddToCartResponse;
import au.com.pelriro.data.network.model.saleitemdetails.GetSaleItemDetailsResponse;
import au.com.pelriro.data.network.model.saleitems.GetSaleItemsRequest;
import au.com.pelriro.data.network.model.saleitems.GetSaleItemsResponse;
import au.com.pelriro.data.network.model.sorting.SortingResponse;
import au.com.pelriro.data.network.model.userdetails.GetUserDetailsResponse;
import au.com.pelriro.data.network.model.userdetails.SetUserDetailsRequest;
import au.com.pelriro.data.network.model.userdetails.SetUserDetailsResponse;
import au.com.pelriro.data.network.model.vouchers.AddAndApplyVoucherByKeyRequest;
import au.com.pelriro.data.network.model.vouchers.AddAndApplyVoucherByKeyResponse;
import au.com.pelriro.data.network.model.vouchers.ApplyVouchersRequest;
import au.com.pelriro.data.network.model.vouchers.ApplyVouchersResponse;
import au.com.pelriro.data.network.model.vouchers.ClearVouchersRequest;
import au.com.pelriro.data.network.model.vouchers.ClearVouchersResponse;
import au.com.pelriro.data.network.model.vouchers.GetUserVoucherResponse;
import au.com.pelriro.data.network.model.vouchers.GetUserVouchersRequest;
import au.com.pelriro.data.network.model.vouchers.GetVouchersResponse;
import au.com.pelriro.data.pref.PreferencesHelper;
import au.com.pelriro.di.ApplicationContext;

import com.torrezo.genie.utility.config.api.GetAppSettings;
import com.torrezo.genie.utility.config.api.GetAppSettingsConsent;
import com.torrezo.genie.utility.config.api.GetAppSettingsSection;
import com.torrezo.genie.utility.config.api.GetServerSettings;
import com.torrezo.genie.utility.config.model.getpublicpaymenttoken.GetPublicPaymentToken;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * Singleton scope means the injecting component hands out one instance, so the page counter and
 * every delegate here are shared by all callers that get their data manager from that component.
 */
@Singleton
public class AppDataManager implements DataManager{

  private static final String TAG = "AppDataManager";

  /**
   * Injected under the ApplicationContext qualifier and used only by isTablet to reach the app
   * resources; no other method reads it.
   */
  private final Context mContext;
  /**
   * Backing store for every persisted value exposed here, including the preference-side access and
   * refresh tokens and the logged-in flag; this class never reads or caches those values itself.
   */
  private final PreferencesHelper mPreferencesHelper;
  /**
   * Source of every Observable returned by this class; each network method returns ApiHelper's
   * stream unchanged, so subscription, scheduling and error mapping are decided by ApiHelper and
   * the subscriber, not here.
   */
  private final ApiHelper mApiHelper;
  /**
   * Second session holder, separate from the preferences: written by setAccessTokenInMemory,
   * setRefreshTokenInMemory and setCustomer, and cleared by clearCredentials and clearTokens only.
   */
  private final AuthHelper mAuthHelper;
  /**
   * The only mutable state kept in this class itself; it starts at 0, is never written to
   * preferences, and so returns to 0 whenever a new instance is built, for example after a process
   * restart. No bounds are checked on writes.
   */
  private int mLoadedPageCount;


  /**
   * Only assigns the four dependencies and does no I/O, so building the singleton is cheap. There
   * are no null checks: a missing dependency would surface only when a method that uses it is
   * first called.
   */
  @Inject
  public AppDataManager(@ApplicationContext Context context,
          PreferencesHelper preferencesHelper,
                         ApiHelper apiHelper,
                         AuthHelper authHelper){
    mContext = context;
    mPreferencesHelper =  preferencesHelper;
    mApiHelper = apiHelper;
    mAuthHelper = authHelper;
  }

  @Override
  public Observable<GetBannerResponse> getBanner(GetBannerRequest request, boolean isTablet) {
    // The tablet flag comes from the caller rather than from this class; passing this class's
    // isTablet() keeps the banner request in line with the device's resource configuration.
    return mApiHelper.getBanner(request, isTablet);
  }

  @Override
  public Observable<List<GetCategoryTreeResponse>> getCategoryTree() {
    // The category tree arrives as a list of roots in one response; this class does no filtering
    // or sorting on it.
    return mApiHelper.getCategoryTree();
  }

  @Override
  public Observable<GetSaleItemDetailsResponse> getSaleItemDetails(String uri) {
    // Looks up item details by a full URI; getSaleItemDetailsFor below reaches the same response
    // type from a product id plus a source tag, so both paths can feed one screen.
    return mApiHelper.getSaleItemDetails(uri);
  }

  @Override
  public Observable<GetSaleItemDetailsResponse> getSaleItemDetailsFor(String saleItemProductId,
          String srcFrom) {
    return mApiHelper.getSaleItemDetailsFor(saleItemProductId, srcFrom);
  }

  @Override
  public Observable<OurpayDataResponse> getOurpayData(OurpayDataRequest request) {
    // The Ourpay data call takes a request object, while the four dashboard calls after it take no
    // arguments at all; this class supplies no customer context to any of them.
    return mApiHelper.getOurpayData(request);
  }

  @Override
  public Observable<GetPaymentPlansResponse> getOurpayPaymentPlans() {
    return mApiHelper.getOurpayPaymentPlans();
  }

  @Override
  public Observable<GetScheduledPlansResponse> getOurpayScheduledPlans() {
    return mApiHelper.getOurpayScheduledPlans();
  }

  @Override
  public Observable<GetPastPaymentsResponse> getOurpayPastPayments() {
    return mApiHelper.getOurpayPastPayments();
  }

  @Override
  public Observable<GetDeliveryServiceResponse> getOurpayDeliveryService() {
    return mApiHelper.getOurpayDeliveryService();
  }

  @Override
  public Observable<GetSaleItemsResponse> getSaleItems(GetSaleItemsRequest request) {
    // Paging values travel inside the request; this class does not read or update mLoadedPageCount
    // when it forwards the call, so callers track pages themselves through getLoadedPageCount and
    // setLoadedPageCount.
    return mApiHelper.getSaleItems(request);
  }

  @Override
  public Observable<String> fetchRawData(String uri) {
    // The body comes back as a plain String with no model parsing here, so the caller owns any
    // decoding and its failures.
    return mApiHelper.fetchRawData(uri);
  }

  @Override
  public Observable<AddToCartResponse.Response> addToCart(AddToCartRequest request) {
    // The result type is the nested AddToCartResponse.Response, not the outer response class, so
    // subscribers receive the inner payload directly.
    return mApiHelper.addToCart(request);
  }

  @Override
  public Observable<GetServerSettings.ResponseValue> getServerSettings(String body) {
    // The settings body is a caller-built String forwarded without encoding or validation.
    return mApiHelper.getServerSettings(body);
  }

  @Override
  public Observable<GetAppSettings.ResponseValue> getAppSettings(String section) {
    // getAppSettings and getAppSettingsValue share both argument and result types; the difference
    // lies in which ApiHelper method each calls, so callers must pick by that method's behaviour
    // rather than by the type.
    return mApiHelper.getAppSettings(section);
  }

  @Override
  public Observable<GetPublicPaymentToken.ResponseValue> getPublicPaymentToken(String action, String data) {
    return mApiHelper.getPublicPaymentToken(action, data);
  }

  @Override
  public Observable<GetAppSettings.ResponseValue> getAppSettingsValue(String section) {
    return mApiHelper.getAppSettingsValue(section);
  }

  @Override
  public Observable<GetAppSettingsSection.ResponseValue> getAppSettingsSection(String section) {
    // Same pairing as above for sections: getAppSettingsSection and getAppSettingsSectionValue
    // return one type through two ApiHelper calls.
    return mApiHelper.getAppSettingsSection(section);
  }

  @Override
  public Observable<GetAppSettingsSection.ResponseValue> getAppSettingsSectionValue(String section) {
    return mApiHelper.getAppSettingsSectionValue(section);
  }

  @Override
  public Observable<GetAppSettingsConsent.ResponseValue> getAppSettingsConsent(String body) {
    // The consent settings response can be kept locally with setAppSettingsConsent further down;
    // this call only fetches it and stores nothing.
    return mApiHelper.getAppSettingsConsent(body);
  }


  @Override
  public Observable<GetConsentDataResponse> getConsentData(String condtion) {
    // The condition is a raw String passed through untouched for both reading and saving consent
    // data; any format it must follow is enforced past this class.
    return mApiHelper.getConsentData(condtion);
  }

  @Override
  public Observable<SaveConsentDataResponse> saveConsentData(String condtion) {
    return mApiHelper.saveConsentData(condtion);
  }

  @Override
  public Observable<SaveReceiveSalesResponse> saveReceiveSales(SaveReceiveSalesRequest request) {
    // Sales-preference saving uses a typed request, unlike the two raw-String consent calls just
    // above.
    return mApiHelper.saveReceiveSales(request);
  }

  @Override
  public Observable<GetAppSettingsConsent.ResponseValue> getAppSettingsConsentValue(String section) {
    return mApiHelper.getAppSettingsConsentValue(section);
  }

  @Override
  public Observable<GetContactsResponse> getContacts(String body) {
    // The contacts query is a caller-built String body; the history call below uses a typed
    // request and returns the nested ResponseValue.
    return mApiHelper.getContacts(body);
  }

  @Override
  public Observable<GetContactHistoryResponse.ResponseValue> getContactHistory(GetContactHistoryRequest request) {
    return mApiHelper.getContactHistory(request);
  }

  @Override
  public Observable<AccountData> getAccountData() {
    // Takes no arguments; nothing in this class adds account identity to the call.
    return mApiHelper.getAccountData();
  }

  @Override
  public Observable<LoginEmail.ResponseValue> loginEmail(LoginEmail.RequestValue request) {
    return mApiHelper.loginEmail(request);
  }

  @Override
  public Observable<JSONObject> loginFacebook(LoginFacebook.RequestValue request) {
    // Facebook login returns a raw JSONObject instead of a typed response, so the caller parses it
    // and must handle missing fields itself.
    return mApiHelper.loginFacebook(request);
  }

  @Override
  public Observable<LoginEmail.ResponseValue> loginTicket(LoginTicket.RequestValue request) {
    // Ticket login reuses LoginEmail.ResponseValue as its result, so the code that handles an
    // email login response can also handle this one.
    return mApiHelper.loginTicket(request);
  }

  @Override
  public Observable<Logout.ResponseValue> logout(Logout.RequestValue request) {
    // Logout only makes the network call; it leaves both token holders as they are, so callers
    // that want the local session gone also call clearTokens or the narrower clear methods.
    return mApiHelper.logout(request);
  }

  @Override
  public Observable<LoginVisa.ResponseValue> loginVisa(LoginVisa.RequestValue request) {
    return mApiHelper.loginVisa(request);
  }

  @Override
  public Observable<RegisterUserResponse> registerUser(RegisterUserRequest request) {
    // Registration returns its own response type and does not log the customer in here; storing
    // any returned key is left to the caller, for example through setCustomer.
    return mApiHelper.registerUser(request);
  }

  @Override
  public Observable<ForgotPasswordResponseBody> forgotPassword(ForgotPasswordRequest request) {
    return mApiHelper.forgotPassword(request);
  }

  @Override
  public Observable<GetAddresses.ResponseValue> getAddresses(GetAddresses.RequestValues request) {
    // Address calls use nested RequestValues and ResponseValue types except applyAddress, which
    // has standalone request and response classes.
    return mApiHelper.getAddresses(request);
  }

  @Override
  public Observable<AddAddress.ResponseValue> addAddress(AddAddress.RequestValues request) {
    return mApiHelper.addAddress(request);
  }

  @Override
  public Observable<ApplyAddressResponse> applyAddress(ApplyAddressRequest request) {
    return mApiHelper.applyAddress(request);
  }

  @Override
  public Observable<DeleteUserAddress.ResponseValue> deleteUserAddress(DeleteUserAddress.RequestValues request) {
    return mApiHelper.deleteUserAddress(request);
  }

  @Override
  public Observable<SetUserDetailsResponse> setUserDetails(SetUserDetailsRequest request) {
    // Setting and fetching user details take the same SetUserDetailsRequest type, so one request
    // object can be built for both calls.
    return mApiHelper.setUserDetails(request);
  }

  @Override
  public Observable<GetUserDetailsResponse> fetchUserDetails(SetUserDetailsRequest request) {
    return mApiHelper.fetchUserDetails(request);
  }

  @Override
  public Observable<GetPaymentsList.ResponseValue> getPaymentsList(GetPaymentsList.RequestValues request) {
    // Returns the nested ResponseValue of GetPaymentsList; no paging or caching is added here.
    return mApiHelper.getPaymentsList(request);
  }

  @Override
  public Observable<GetUserVoucherResponse> getUserVoucher(GetUserVouchersRequest request) {
    // getUserVoucher and getVouchers take the same request type but return different response
    // types through different ApiHelper calls.
    return mApiHelper.getUserVoucher(request);
  }

  @Override
  public Observable<GetVouchersResponse> getVouchers(GetUserVouchersRequest request) {
    return mApiHelper.getVouchers(request);
  }

  @Override
  public Observable<ClearVouchersResponse> clearVouchers(ClearVouchersRequest request) {
    // Clearing, applying and add-and-apply are separate calls; this class does not chain them, so
    // any required order such as clearing before applying is kept by the caller.
    return mApiHelper.clearVouchers(request);
  }

  @Override
  public Observable<ApplyVouchersResponse> applyVouchers(ApplyVouchersRequest request) {
    return mApiHelper.applyVouchers(request);
  }

  @Override
  public Observable<AddAndApplyVoucherByKeyResponse> addAndApplyVoucherByKey(AddAndApplyVoucherByKeyRequest request) {
    return mApiHelper.addAndApplyVoucherByKey(request);
  }

  @Override
  public Observable<GetOrderPaymentDetails.ResponseValue> getOrderPaymentDetails(GetOrderPaymentDetails.RequestValues request) {
    return mApiHelper.getOrderPaymentDetails(request);
  }

  @Override
  public Observable<GetCurrentOrder.ResponseValue> getCurrentOrder(GetCurrentOrder.RequestValue request) {
    // getCurrentOrder, adjustOrderItem and setDeliveryOption all return
    // GetCurrentOrder.ResponseValue, so a caller can refresh its order view from the result of a
    // change without a second fetch.
    return mApiHelper.getCurrentOrder(request);
  }

  @Override
  public Observable<GetUserPaymentMethods.ResponseValue> getUserPaymentMethods(GetUserPaymentMethods.RequestValue request) {
    return mApiHelper.getUserPaymentMethods(request);
  }

  @Override
  public Observable<GetCurrentOrder.ResponseValue> adjustOrderItem(String quantityOrWeight, AdjustOrderItem.RequestValue request) {
    // The quantity or weight travels as a String next to the request; no numeric parsing or range
    // check happens here.
    return mApiHelper.adjustOrderItem(quantityOrWeight, request);
  }

  @Override
  public Observable<CreatePaymentMethod.ResponseValue> createPaymentMethod(CreatePaymentMethod.RequestValue request) {
    return mApiHelper.createPaymentMethod(request);
  }

  @Override
  public Observable<GetPaymentToken.ResponseValue> getPaymentToken(GetPaymentToken.RequestValue request) {
    // Payment token, method creation and removal each forward one typed request; this class keeps
    // no token between these calls.
    return mApiHelper.getPaymentToken(request);
  }

  @Override
  public Observable<CreatePaymentTransaction.ResponseValue> createPaymentTransaction(CreatePaymentTransaction.RequestValue request) {
    return mApiHelper.createPaymentTransaction(request);
  }

  @Override
  public Observable<CreatePaymentTransaction.ResponseValue> createPaymentTransactionVco(CreatePaymentTransactionVco.RequestValue request) {
    // The Vco transaction takes its own request type but returns
    // CreatePaymentTransaction.ResponseValue, the same as the plain transaction, so one result
    // handler can serve both.
    return mApiHelper.createPaymentTransactionVco(request);
  }

  @Override
  public Observable<RemoveUserPaymentMethod.ResponseValue> removeUserPaymentMethod(RemoveUserPaymentMethod.RequestValue request) {
    return mApiHelper.removeUserPaymentMethod(request);
  }

  @Override
  public Observable<GetDeliveryServicePackageDetails.ResponseValue> getDeliveryServicePackageDetails(GetDeliveryServicePackageDetails.RequestValue request) {
    return mApiHelper.getDeliveryServicePackageDetails(request);
  }

  @Override
  public Observable<GetCurrentOrder.ResponseValue> setDeliveryOption(SetDeliveryOption request) {
    return mApiHelper.setDeliveryOption(request);
  }

  @Override
  public Observable<BasketQuantityResponse> getBasketQuantity() {
    // Takes no arguments and does not update the stored cart count; writing that count through
    // setCartCount is left to the caller.
    return mApiHelper.getBasketQuantity();
  }

  @Override
  public Observable<GetInviteResponse> getInvite(GetInviteRequest request) {
    // Invite reads and writes are separate calls with their own request and response types.
    return mApiHelper.getInvite(request);
  }

  @Override
  public Observable<SetInviteResponse> setInvite(SetInviteRequest request) {
    return mApiHelper.setInvite(request);
  }

  @Override
  public Observable<ContactOrders> getContactOrders() {
    // Contact orders and subjects feed the create and reply contact calls below; this class passes
    // no data between them.
    return mApiHelper.getContactOrders();
  }

  @Override
  public Observable<ContactSubjects> getContactSubjects(ContactSubjectsRequest request) {
    return mApiHelper.getContactSubjects(request);
  }

  @Override
  public Observable<CreateContactResponse> createContact(CreateContactRequest request) {
    return mApiHelper.createContact(request);
  }

  @Override
  public Observable<ReplyContactResponse> replyContact(ReplyContactRequest request) {
    return mApiHelper.replyContact(request);
  }

  @Override
  public Observable<CurrentReturnResponseBody> getCurrentReturn() {
    // Return flows take no arguments for the current return and the return order list, while
    // detail lookups and creation carry typed requests.
    return mApiHelper.getCurrentReturn();
  }

  @Override
  public Observable<GetReturnOrders> getReturnOrders() {
    return mApiHelper.getReturnOrders();
  }

  @Override
  public Observable<GetReturnDetailsResponse> getReturnDetail(GetReturnDetailRequest request) {
    return mApiHelper.getReturnDetail(request);
  }

  @Override
  public Observable<NewReturnOrderDetailResponseBody> getNewReturnOrderDetail(NewReturnOrderDetailRequest request) {
    return mApiHelper.getNewReturnOrderDetail(request);
  }

  @Override
  public Observable<CreateReturnRequestResponseBody> createReturn(CreateReturnRequest request) {
    return mApiHelper.createReturn(request);
  }

  @Override
  public Observable<VerificationNormalizePhoneResponseBody> normalizeVerificationPhone(VerificationNormalizePhoneRequest request) {
    // Normalising and requesting a normalised phone share request and response types; they differ
    // only in the ApiHelper method each calls.
    return mApiHelper.normalizeVerificationPhone(request);
  }

  @Override
  public Observable<VerificationNormalizePhoneResponseBody> requestNormalizedVerificationPhone(VerificationNormalizePhoneRequest request) {
    return mApiHelper.requestNormalizedVerificationPhone(request);
  }

  @Override
  public Observable<VerificationCodeConfirmResponseBody> confirmVerificationCode(VerificationCodeConfirmRequest request) {
    // Code confirmation returns a typed body; this class does not set the stored verified flag
    // from it, so callers use setVerified.
    return mApiHelper.confirmVerificationCode(request);
  }

  @Override
  public Observable<JSONObject> masterPassPayment(MasterPassPaymentRequest request) {
    // Both MasterPass calls return raw JSONObject values that the caller must parse.
    return mApiHelper.masterPassPayment(request);
  }

  @Override
  public Observable<JSONObject> masterPassPostTransaction(MasterPassPostTransactionRequest request) {
    return mApiHelper.masterPassPostTransaction(request);
  }

  @Override
  public Observable<String> getSearchEventData(SearchEventRequest request) {
    // Each tracking event call returns the raw response as a String; none of them sets the
    // journey-tracked flags further down.
    return mApiHelper.getSearchEventData(request);
  }

  @Override
  public Observable<String> getProductViewData(ProductViewRequest request) {
    return mApiHelper.getProductViewData(request);
  }

  @Override
  public Observable<String> getCategoryData(CategoryRequest request) {
    return mApiHelper.getCategoryData(request);
  }

  @Override
  public Observable<String> getSaleEventData(SaleEventRequest request) {
    return mApiHelper.getSaleEventData(request);
  }

  @Override
  public Observable<String> getConfigString() {
    // Returns the configuration as a raw String without parsing.
    return mApiHelper.getConfigString();
  }

  @Override
  public Observable<JSONObject> getPaymentMethodNonce(GetPaymentMethodNonceRequest request) {
    // The nonce response is a raw JSONObject, like the MasterPass calls.
    return mApiHelper.getPaymentMethodNonce(request);
  }

  @Override
  public Observable<DeepLinkDataResponse> getDeepLinkData(DeepLinkDataRequest request) {
    // Deep link lookups return a typed response; the stored last redirection is not updated here.
    return mApiHelper.getDeepLinkData(request);
  }

  @Override
  public Observable<GetTemplateTextResponse> getTemplateText(GetTemplateTextRequest request) {
    // Fetches template texts; storing them is done separately through the four setTemplateText
    // setters further down.
    return mApiHelper.getTemplateText(request);
  }

  @Override
  public Observable<GetTemplateTextsResponse> getTemplateTexts(GetTemplateTextsRequest request) {
    return mApiHelper.getTemplateTexts(request);
  }

  @Override
  public Observable<JSONObject> postData(HashMap<String,Object> locationData) {
    // The caller's map reference is passed on as is; this class makes no copy of it.
    return mApiHelper.postData(locationData);
  }


  @Override
  public Observable<List<SortingResponse>> getSortingOptions() {
    // Sorting options arrive as a list in one response.
    return mApiHelper.getSortingOptions();
  }

  /**
   * This clears the preference-backed tokens set through `setAccessToken`/`setRefreshToken` and,
   * with them, the `AuthHelper` tokens set through the "2" methods: the customer is signed out.
   */
  @Override
  public void clearTokens() {
    // Both holders are cleared because each keeps its own copy of the session; clearing only one
    // would leave the other's token readable through this class.
    mPreferencesHelper.clearTokens();
    // This is the same AuthHelper call that clearCredentials makes, so clearTokens is a superset
    // of it.
    mAuthHelper.clearCredentials();
  }

  @Override
  public String getDeviceId() {
    // The preference accessors from here on pass values straight through; this class adds no
    // defaults, trimming or null checks, so empty or null handling is PreferencesHelper's.
    return mPreferencesHelper.getDeviceId();
  }

  @Override
  public void setFirstName(String firstName) {
    mPreferencesHelper.setFirstName(firstName);
  }

  @Override
  public String getSessionKey() {
    return mPreferencesHelper.getSessionKey();
  }

  @Override
  public void setLastName(String lastName) {
    mPreferencesHelper.setLastName(lastName);
  }

  @Override
  public String getLocale() {
    return mPreferencesHelper.getLocale();
  }

  @Override
  public String getFirstName() {
    return mPreferencesHelper.getFirstName();
  }

  @Override
  public void setPhoneNumber(String phoneNumber) {
    mPreferencesHelper.setPhoneNumber(phoneNumber);
  }

  @Override
  public String getLastName() {
    return mPreferencesHelper.getLastName();
  }

  @Override
  public void setAvatarUrl(String avatarUrl) {
    mPreferencesHelper.setAvatarUrl(avatarUrl);
  }

  @Override
  public void setApiKey(String apiKey) {
    // The API key is a stored preference value separate from both access tokens; changing it here
    // does not touch AuthHelper.
    mPreferencesHelper.setApiKey(apiKey);
  }

  @Override
  public String getPhoneNumber() {
    return mPreferencesHelper.getPhoneNumber();
  }

  @Override
  public void setCurrency(String currency) {
    mPreferencesHelper.setCurrency(currency);
  }

  @Override
  public void setLocale(String locale) {
    mPreferencesHelper.setLocale(locale);
  }

  @Override
  public String getAvatarUrl() {
    return mPreferencesHelper.getAvatarUrl();
  }

  @Override
  public void setSessionKey(String sessionKey) {
    mPreferencesHelper.setSessionKey(sessionKey);
  }

  @Override
  public String getApiKey() {
    return mPreferencesHelper.getApiKey();
  }

  @Override
  public void setPassword(String password) {
    // The password is stored through PreferencesHelper like any other string value; this class
    // does not transform it.
    mPreferencesHelper.setPassword(password);
  }

  @Override
  public void setLoggedIn(boolean isLoggedIn) {
    // Writes only the preference flag: no token is set or cleared and AuthHelper is untouched, so
    // isLoggedIn and isLoggedInInMemory can disagree after this call.
    mPreferencesHelper.setLoggedIn(isLoggedIn);
  }

  @Override
  public boolean isAutoLogin() {
    return mPreferencesHelper.isAutoLogin();
  }

  @Override
  public void setFirstRun(boolean firstRun) {
    mPreferencesHelper.setFirstRun(firstRun);
  }

  @Override
  public boolean isDebugMode() {
    return mPreferencesHelper.isDebugMode();
  }

  @Override
  public void setNotificationsEnabled(boolean notificationsEnabled) {
    mPreferencesHelper.setNotificationsEnabled(notificationsEnabled);
  }

  @Override
  public void setTermsAccepted(boolean isTermsAccepted) {
    mPreferencesHelper.setTermsAccepted(isTermsAccepted);
  }

  @Override
  public boolean isVerified() {
    return mPreferencesHelper.isVerified();
  }

  @Override
  public void setEmail(String email) {
    mPreferencesHelper.setEmail(email);
  }

  @Override
  public String getPassword() {
    return mPreferencesHelper.getPassword();
  }

  @Override
  public void setCartCount(int cartCount) {
    // Set under the name cart count while the getter is getCartItemCount; this class links the two
    // only through PreferencesHelper.
    mPreferencesHelper.setCartCount(cartCount);
  }

  @Override
  public int getLoginCount() {
    return mPreferencesHelper.getLoginCount();
  }

  @Override
  public void setPushEnabled(boolean pushEnabled) {
    mPreferencesHelper.setPushEnabled(pushEnabled);
  }

  @Override
  public String getRegion() {
    return mPreferencesHelper.getRegion();
  }

  @Override
  public boolean isSessionActive() {
    return mPreferencesHelper.isSessionActive();
  }

  @Override
  public void setThemeMode(int themeMode) {
    // Theme mode is an int passed through without a range check; the separate dark mode flag
    // further down is a boolean stored by its own setter.
    mPreferencesHelper.setThemeMode(themeMode);
  }

  @Override
  public int getCartItemCount() {
    return mPreferencesHelper.getCartItemCount();
  }

  @Override
  public void setRegion(String region) {
    mPreferencesHelper.setRegion(region);
  }

  @Override
  public void setUserId(int userId) {
    // The user id is set as an int, while getCurrentUserId returns a String; this class does not
    // convert between them.
    mPreferencesHelper.setUserId(userId);
  }

  @Override
  public int getThemeMode() {
    return mPreferencesHelper.getThemeMode();
  }

  @Override
  public void setLocationEnabled(boolean locationEnabled) {
    mPreferencesHelper.setLocationEnabled(locationEnabled);
  }

  @Override
  public boolean isLoggedIn() {
    return mPreferencesHelper.isLoggedIn();
  }

  @Override
  public void setSubscribed(boolean isSubscribed) {
    mPreferencesHelper.setSubscribed(isSubscribed);
  }

  @Override
  public boolean isFirstRun() {
    return mPreferencesHelper.isFirstRun();
  }

  /**
   * This is the preference-backed access token, separate from `setAccessTokenInMemory`. Callers must
   * write to the store their reader uses.
   */
  @Override
  public void setAccessToken(String token) {
    mPreferencesHelper.setAccessToken(token);
  }

  @Override
  public String getAccessToken() {
    // Reads the preference token only; the AuthHelper token is read through
    // getAccessTokenInMemory.
    return mPreferencesHelper.getAccessToken();
  }

  @Override
  public void setLanguage(String language) {
    mPreferencesHelper.setLanguage(language);
  }

  @Override
  public String getUserName() {
    return mPreferencesHelper.getUserName();
  }

  @Override
  public void setAppLaunchCount(int launchCount) {
    // Written as the app launch count and read back through getLaunchCount; the names differ but
    // this class adds nothing between them.
    mPreferencesHelper.setAppLaunchCount(launchCount);
  }

  @Override
  public int getLaunchCount() {
    return mPreferencesHelper.getLaunchCount();
  }

  @Override
  public void setTemplateText(GetTemplateTextsResponse.GetTemplateTextsValue getTemplateTextsValue) {
    // Each template text setter forwards the same value type to its own PreferencesHelper setter,
    // so storing through one does not fill the others.
    mPreferencesHelper.setTemplateText(getTemplateTextsValue);
  }

  @Override
  public String getRefreshToken() {
    // Reads the preference refresh token; there is no getter here for the in-memory refresh token.
    return mPreferencesHelper.getRefreshToken();
  }

  @Override
  public void setTemplateTextAlt(GetTemplateTextsResponse.GetTemplateTextsValue getTemplateTextsValue) {
    mPreferencesHelper.setTemplateTextAlt(getTemplateTextsValue);
  }

  @Override
  public String getStringValue(String strInput) {
    // getStringValue, getStringForKey, hasKey and getSecretForKey all look keys up through
    // PreferencesHelper; this class adds no fallback for missing keys.
    return mPreferencesHelper.getStringValue(strInput);
  }

  @Override
  public void setAppSettingsConsent(GetAppSettingsConsent.ResponseValue getAppSettingsConsent) {
    // Stores the whole consent settings response fetched by getAppSettingsConsent or
    // getAppSettingsConsentValue.
    mPreferencesHelper.setAppSettingsConsent(getAppSettingsConsent);
  }

  @Override
  public String getStringForKey(String key) {
    return mPreferencesHelper.getStringForKey(key);
  }

  @Override
  public int getAppVersion() {
    // Returns an int, while setAppVersion takes a String and getAppVersionName returns a String;
    // this class does not relate these values to each other.
    return mPreferencesHelper.getAppVersion();
  }

  @Override
  public boolean hasKey(String key) {
    return mPreferencesHelper.hasKey(key);
  }

  @Override
  public void setTemplateTextSecondary(GetTemplateTextsResponse.GetTemplateTextsValue getTemplateTextsValue) {
    // Writes a debug log line under the tag Checkout before storing, the only logging in this
    // class.
    Log.d("Checkout","set my pay template texts");
    mPreferencesHelper.setTemplateTextSecondary(getTemplateTextsValue);
  }

  @Override
  public void setTemplateTextTertiary(GetTemplateTextsResponse.GetTemplateTextsValue getTemplateTextsValue) {
    mPreferencesHelper.setTemplateTextTertiary(getTemplateTextsValue);
  }

  @Override
  public String getSecretForKey(String key) {
    return mPreferencesHelper.getSecretForKey(key);
  }


  @Override
  public void setConsentGiven(boolean isConsentGiven) {
    mPreferencesHelper.setConsentGiven(isConsentGiven);
  }

  @Override
  public boolean isNotificationsEnabled() {
    return mPreferencesHelper.isNotificationsEnabled();
  }

  @Override
  public boolean isTermsAccepted() {
    return mPreferencesHelper.isTermsAccepted();
  }

  @Override
  public void setAnalyticsEnabled(boolean analyticsEnabled) {
    mPreferencesHelper.setAnalyticsEnabled(analyticsEnabled);
  }

  @Override
  public boolean isPushEnabled() {
    return mPreferencesHelper.isPushEnabled();
  }

  @Override
  public void setUserName(String userName) {
    mPreferencesHelper.setUserName(userName);
  }

  @Override
  public String getLanguage() {
    return mPreferencesHelper.getLanguage();
  }

  @Override
  public void setDeviceId(String deviceId) {
    mPreferencesHelper.setDeviceId(deviceId);
  }

  @Override
  public String getCountry() {
    return mPreferencesHelper.getCountry();
  }

  @Override
  public void setGuestMode(boolean isGuestMode) {
    mPreferencesHelper.setGuestMode(isGuestMode);
  }

  @Override
  public boolean isSubscribed() {
    return mPreferencesHelper.isSubscribed();
  }

  @Override
  public void setOnboarded(boolean onboarded) {
    mPreferencesHelper.setOnboarded(onboarded);
  }

  @Override
  public boolean isConsentGiven() {
    return mPreferencesHelper.isConsentGiven();
  }

  @Override
  public void setTutorialShown(boolean tutorialShown) {
    mPreferencesHelper.setTutorialShown(tutorialShown);
  }

  @Override
  public boolean isAnalyticsEnabled() {
    return mPreferencesHelper.isAnalyticsEnabled();
  }

  /**
   * This is the preference-backed refresh token, distinct from `setRefreshTokenInMemory` in `AuthHelper`.
   */
  @Override
  public void setRefreshToken(String refreshToken) {
    mPreferencesHelper.setRefreshToken(refreshToken);
  }

  @Override
  public String getEmail() {
    return mPreferencesHelper.getEmail();
  }

  @Override
  public void setRatingPrompted(boolean ratingPrompted) {
    mPreferencesHelper.setRatingPrompted(ratingPrompted);
  }

  @Override
  public boolean isGuestMode() {
    return mPreferencesHelper.isGuestMode();
  }

  @Override
  public void setBiometricEnabled(boolean biometricEnabled) {
    mPreferencesHelper.setBiometricEnabled(biometricEnabled);
  }

  @Override
  public boolean isOnboarded() {
    return mPreferencesHelper.isOnboarded();
  }


  @Override
  public void clearSession() {
    // Clears through PreferencesHelper only; AuthHelper keeps its in-memory tokens.
    mPreferencesHelper.clearSession();
  }

  @Override
  public void setSyncEnabled(boolean syncEnabled) {
    mPreferencesHelper.setSyncEnabled(syncEnabled);
  }

  @Override
  public boolean isLocationEnabled() {
    return mPreferencesHelper.isLocationEnabled();
  }

  @Override
  public void setDarkMode(boolean darkMode) {
    mPreferencesHelper.setDarkMode(darkMode);
  }

  @Override
  public boolean isTutorialShown() {
    return mPreferencesHelper.isTutorialShown();
  }

  @Override
  public void setMarketingOptIn(boolean marketingOptIn) {
    mPreferencesHelper.setMarketingOptIn(marketingOptIn);
  }

  @Override
  public boolean isRatingPrompted() {
    return mPreferencesHelper.isRatingPrompted();
  }

  @Override
  public void setAutoLogin(boolean autoLogin) {
    mPreferencesHelper.setAutoLogin(autoLogin);
  }

  @Override
  public boolean isBiometricEnabled() {
    return mPreferencesHelper.isBiometricEnabled();
  }

  @Override
  public void setDebugMode(boolean debugMode) {
    mPreferencesHelper.setDebugMode(debugMode);
  }

  @Override
  public boolean isSyncEnabled() {
    return mPreferencesHelper.isSyncEnabled();
  }

  @Override
  public void setVerified(boolean isVerified) {
    mPreferencesHelper.setVerified(isVerified);
  }

  @Override
  public boolean isDarkMode() {
    return mPreferencesHelper.isDarkMode();
  }

  @Override
  public void setReminderEnabled(boolean reminderEnabled) {
    mPreferencesHelper.setReminderEnabled(reminderEnabled);
  }

  @Override
  public boolean isMarketingOptIn() {
    return mPreferencesHelper.isMarketingOptIn();
  }

  @Override
  public void setAppVersion(String appVersion) {
    // Takes a String, unlike the int returned by getAppVersion; nothing here parses it.
    mPreferencesHelper.setAppVersion(appVersion);
  }

  @Override
  public String getCurrency() {
    return mPreferencesHelper.getCurrency();
  }

  /**
   * The `R.bool.is_tablet` resource flag, read through the application context on every call.
   * Resource qualifiers choose the value, so it can differ between devices and configurations.
   */
  @Override
  public boolean isTablet() {
    // Read on every call and never cached, so after a configuration change the next call reflects
    // the resources then in effect.
    return mContext.getResources().getBoolean(R.bool.is_tablet);
  }

  /**
   * The in-memory tokens go to `AuthHelper`, not to the preferences. `getAccessToken()`
   * never returns this value, and `getAccessTokenInMemory()` never returns the preference one.
   */
  @Override
  public void setAccessTokenInMemory(String accessToken) {
    mAuthHelper.setAccessTokenInMemory(accessToken);
  }

  @Override
  public void clearCredentials() {
    // Clears only AuthHelper; the preference tokens and logged-in flag survive, unlike with
    // clearTokens.
    mAuthHelper.clearCredentials();
  }

  @Override
  public void setRefreshTokenInMemory(String refreshToken) {
    // Writes to AuthHelper only; the preference refresh token set by setRefreshToken stays as it
    // was.
    mAuthHelper.setRefreshTokenInMemory(refreshToken);
  }

  @Override
  public String getAccessTokenInMemory() {
    return mAuthHelper.getAccessTokenInMemory();
  }

  @Override
  public boolean isLoggedInInMemory() {
    // Answers from AuthHelper, not from the preference flag read by isLoggedIn.
    return mAuthHelper.isLoggedInInMemory();
  }

  @Override
  public void clearPreferences() {
    // Clears through PreferencesHelper only, so the AuthHelper tokens set through the in-memory
    // setters stay readable until clearCredentials or clearTokens runs.
    mPreferencesHelper.clearPreferences();
  }

  @Override
  public String getAppVersionName() {
    return mPreferencesHelper.getAppVersionName();
  }

  @Override
  public boolean isRemembered() {
    // The remember-me flag is stored next to the auto-login flag but set separately; this class
    // does not link the two.
    return mPreferencesHelper.isRemembered();
  }

  @Override
  public void setRememberMe(boolean rememberMe) {
    mPreferencesHelper.setRememberMe(rememberMe);
  }

  @Override
  public boolean isReminderEnabled() {
    return mPreferencesHelper.isReminderEnabled();
  }

  @Override
  public boolean isCheckoutStarted() {
    // The checkout flag persists through PreferencesHelper, so it outlives the screens that set it
    // until a caller resets it.
    return mPreferencesHelper.isCheckoutStarted();
  }

  @Override
  public void setCheckoutStarted(boolean checkoutStarted) {
    mPreferencesHelper.setCheckoutStarted(checkoutStarted);
  }

  @Override
  public boolean isAddToCartJourneyTracked() {
    // Each journey flag is a get and set pair over PreferencesHelper; none of the event calls
    // above sets them.
    return mPreferencesHelper.isAddToCartJourneyTracked();
  }

  @Override
  public void setAddToCartJourneyTracked(boolean tracked) {
    mPreferencesHelper.setAddToCartJourneyTracked(tracked);
  }

  @Override
  public boolean isViewSaleJourneyTracked() {
    return mPreferencesHelper.isViewSaleJourneyTracked();
  }

  @Override
  public void setViewSaleJourneyTracked(boolean tracked) {
    mPreferencesHelper.setViewSaleJourneyTracked(tracked);
  }

  @Override
  public boolean isViewProductJourneyTracked() {
    return mPreferencesHelper.isViewProductJourneyTracked();
  }

  @Override
  public void setViewProductJourneyTracked(boolean tracked) {
    mPreferencesHelper.setViewProductJourneyTracked(tracked);
  }

  @Override
  public boolean isViewCartJourneyTracked() {
    return mPreferencesHelper.isViewCartJourneyTracked();
  }

  @Override
  public void setViewCartJourneyTracked(boolean tracked) {
    mPreferencesHelper.setViewCartJourneyTracked(tracked);
  }

  @Override
  public boolean isViewProductCategoryJourneyTracked() {
    return mPreferencesHelper.isViewProductCategoryJourneyTracked();
  }

  @Override
  public void setViewProductCategoryJourneyTracked(boolean tracked) {
    mPreferencesHelper.setViewProductCategoryJourneyTracked(tracked);
  }

  @Override
  public String getLastRedirection() {
    // The last redirection is stored as a plain String; the deep link call does not write it.
    return mPreferencesHelper.getLastRedirection();
  }

  @Override
  public void setLastRedirection(String lastRedirection) {
    mPreferencesHelper.setLastRedirection(lastRedirection);
  }

  @Override
  public String getCountryId() {
    // Country and language ids are separate stored Strings with no checks against each other here.
    return mPreferencesHelper.getCountryId();
  }

  @Override
  public void setCountryId(String countryId) {
    mPreferencesHelper.setCountryId(countryId);
  }

  @Override
  public String getLanguageId() {
    return mPreferencesHelper.getLanguageId();
  }

  @Override
  public void setLanguageId(String languageId) {
    mPreferencesHelper.setLanguageId(languageId);
  }

  @Override
  public String getLanguages() {
    // The languages list is kept and returned as one String; this class does no parsing.
    return mPreferencesHelper.getLanguages();
  }

  @Override
  public void setLanguages(String languagesJson) {
    mPreferencesHelper.setLanguages(languagesJson);
  }

  @Override
  public String getLastSelectedLanguageID() {
    // The last selected language id is stored apart from getLanguageId, so the two can hold
    // different values.
    return mPreferencesHelper.getLastSelectedLanguageID();
  }

  @Override
  public void setLastSelectedLanguageID(String languageId) {
    mPreferencesHelper.setLastSelectedLanguageID(languageId);
  }

  @Override
  public String getDeviceToken() {
    // This class only reads the device token; it has no matching setter.
    return mPreferencesHelper.getDeviceToken();
  }

  @Override
  public String getCurrentUserId() {
    // Returns the stored user id as a String, independent of the int passed to setUserId.
    return mPreferencesHelper.getCurrentUserId();
  }

  /**
   * The customer key that a login answers is the access key of the signed-in session: it goes
   * with every later request (ApiHeader reads it from the preferences) and marks the customer as
   * signed in for both login states.
   */
  @Override
  public void setCustomer(String customer) {
    // The preference write comes first so that reads through getAccessToken see the new key as
    // soon as the logged-in flag is set.
    mPreferencesHelper.setAccessToken(customer);
    // The flag goes up only after the key is stored, so isLoggedIn never reports true with the old
    // key in place.
    mPreferencesHelper.setLoggedIn(true);
    // The same key goes to AuthHelper; the refresh token in either holder is left as it was.
    mAuthHelper.setAccessTokenInMemory(customer);
  }

  @Override
  public Observable<SampleResponse> fetchSample(String key) {
    // Forwards the key to ApiHelper and returns its stream unchanged.
    return mApiHelper.fetchSample(key);
  }

  @Override
  public int getLoadedPageCount() {
    // Plain field read: no synchronisation and no persistence, so the value is whatever the last
    // setLoadedPageCount wrote on this instance, or 0.
    return mLoadedPageCount;
  }

  @Override
  public void setLoadedPageCount(int loadedPageCount) {
    // Any int is accepted, including zero or negatives; nothing here validates or resets it, and
    // it is never written to preferences.
    mLoadedPageCount = loadedPageCount;
  }
}
