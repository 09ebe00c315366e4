/*
 * Declares the app's network operations as one interface. Each method takes a request model, one
 * or two strings, a map, or nothing, and hands back an RxJava Observable of the matching response.
 * The operations cover categories, addresses, checkout and payments, contact messages, events,
 * login, returns, vouchers, settings and consent. Most results are typed models, but a few
 * operations yield a raw JSONObject or String that the caller must read itself. Several operations
 * share one response type, so a single handler can process their results. The interface declares
 * no shared state and no required call order.
 */
package au.com.pelriro.data.network;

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

import com.torrezo.genie.utility.config.api.GetAppSettings;
import com.torrezo.genie.utility.config.api.GetAppSettingsConsent;
import com.torrezo.genie.utility.config.api.GetAppSettingsSection;
import com.torrezo.genie.utility.config.api.GetServerSettings;
import com.torrezo.genie.utility.config.model.getpublicpaymenttoken.GetPublicPaymentToken;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Every method returns io.reactivex.Observable and none declares a throws clause, so callers get
 * both results and failures by subscribing rather than from a return value or a checked exception.
 */
public interface ApiHelper {

    /**
     * Takes no argument, and each emission is a whole List of category-tree responses rather than
     * one node at a time.
     */
    Observable<List<GetCategoryTreeResponse>> getCategoryTree();

    /**
     * The address operations use each model class's nested RequestValues and ResponseValue types;
     * applyAddress instead uses separate request and response classes.
     */
    Observable<AddAddress.ResponseValue> addAddress(AddAddress.RequestValues request);

    Observable<ApplyAddressResponse> applyAddress(ApplyAddressRequest request);

    Observable<DeleteUserAddress.ResponseValue> deleteUserAddress(DeleteUserAddress.RequestValues request);

    Observable<GetAddresses.ResponseValue> getAddresses(GetAddresses.RequestValues request);

    /**
     * The boolean isImage is passed alongside the request, but the declared result is
     * GetBannerResponse either way, so any effect of the flag shows only in the response contents.
     */
    Observable<GetBannerResponse> getBanner(GetBannerRequest requestValues, boolean isImage);

    Observable<CreatePaymentMethod.ResponseValue> createPaymentMethod(CreatePaymentMethod.RequestValue request);

    Observable<CreatePaymentTransaction.ResponseValue> createPaymentTransaction(CreatePaymentTransaction.RequestValue request);

    /**
     * Takes the Vco request model but emits the same CreatePaymentTransaction.ResponseValue as
     * createPaymentTransaction, so one result handler serves both payment paths.
     */
    Observable<CreatePaymentTransaction.ResponseValue> createPaymentTransactionVco(CreatePaymentTransactionVco.RequestValue request);

    Observable<GetCurrentOrder.ResponseValue> getCurrentOrder(GetCurrentOrder.RequestValue request);

    Observable<GetDeliveryServicePackageDetails.ResponseValue> getDeliveryServicePackageDetails(GetDeliveryServicePackageDetails.RequestValue request);

    Observable<GetPaymentToken.ResponseValue> getPaymentToken(GetPaymentToken.RequestValue request);

    Observable<GetUserPaymentMethods.ResponseValue> getUserPaymentMethods(GetUserPaymentMethods.RequestValue request);

    Observable<RemoveUserPaymentMethod.ResponseValue> removeUserPaymentMethod(RemoveUserPaymentMethod.RequestValue request);

    /**
     * Takes the SetDeliveryOption model itself rather than a nested RequestValue, and emits the
     * same GetCurrentOrder.ResponseValue as getCurrentOrder and adjustOrderItem, so the caller can
     * refresh its order view the same way after any of the three.
     */
    Observable<GetCurrentOrder.ResponseValue> setDeliveryOption(SetDeliveryOption requestValues);

    /**
     * Emits an untyped JSONObject, so the caller must pull out and check its fields itself; no
     * response model does this.
     */
    Observable<JSONObject> getPaymentMethodNonce(GetPaymentMethodNonceRequest request);

    Observable<GetContactHistoryResponse.ResponseValue> getContactHistory(GetContactHistoryRequest requestValues);

    Observable<ReplyContactResponse> replyContact(ReplyContactRequest requestValues);

    Observable<ContactSubjects> getContactSubjects(ContactSubjectsRequest requestValues);

    Observable<CreateContactResponse> createContact(CreateContactRequest requestValues);

    Observable<DeepLinkDataResponse> getDeepLinkData(DeepLinkDataRequest requestValues);

    /**
     * The four event operations each emit a plain String rather than a parsed model.
     */
    Observable<String> getCategoryData(CategoryRequest requestValues);

    Observable<String> getProductViewData(ProductViewRequest requestValues);

    Observable<String> getSaleEventData(SaleEventRequest requestValues);

    Observable<String> getSearchEventData(SearchEventRequest requestValues);

    Observable<ForgotPasswordResponseBody> forgotPassword(ForgotPasswordRequest requestValues);

    Observable<SaveReceiveSalesResponse> saveReceiveSales(SaveReceiveSalesRequest requestValues);

    Observable<GetInviteResponse> getInvite(GetInviteRequest requestValues);

    Observable<SetInviteResponse> setInvite(SetInviteRequest requestValues);

    Observable<GetTemplateTextResponse> getTemplateText(GetTemplateTextRequest requestValues);

    Observable<GetTemplateTextsResponse> getTemplateTexts(GetTemplateTextsRequest requestValues);

    Observable<LoginEmail.ResponseValue> loginEmail(LoginEmail.RequestValue requestValue);

    /**
     * Unlike the other login operations, this one emits a raw JSONObject instead of a
     * ResponseValue.
     */
    Observable<JSONObject> loginFacebook(LoginFacebook.RequestValue requestValue);

    /**
     * Emits LoginEmail.ResponseValue, the same type as loginEmail, so both login paths can end in
     * the same success handling.
     */
    Observable<LoginEmail.ResponseValue> loginTicket(LoginTicket.RequestValue requestValue);

    Observable<LoginVisa.ResponseValue> loginVisa(LoginVisa.RequestValue requestValue);

    Observable<Logout.ResponseValue> logout(Logout.RequestValue requestValue);

    /**
     * Both MasterPass operations emit raw JSONObject results for the caller to interpret.
     */
    Observable<JSONObject> masterPassPayment(MasterPassPaymentRequest request);

    Observable<JSONObject> masterPassPostTransaction(MasterPassPostTransactionRequest request);

    Observable<GetOrderPaymentDetails.ResponseValue> getOrderPaymentDetails(GetOrderPaymentDetails.RequestValues requestValues);

    Observable<GetPaymentsList.ResponseValue> getPaymentsList(GetPaymentsList.RequestValues requestValues);

    Observable<OurpayDataResponse> getOurpayData(OurpayDataRequest requestValues);

    /**
     * The Ourpay dashboard's parts for the signed-in customer.
     */
    Observable<GetPaymentPlansResponse> getOurpayPaymentPlans();

    /**
     * Takes no argument, like the other dashboard operations, so anything that identifies the
     * customer must come from the implementation rather than the caller.
     */
    Observable<GetScheduledPlansResponse> getOurpayScheduledPlans();

    Observable<GetPastPaymentsResponse> getOurpayPastPayments();

    Observable<GetDeliveryServiceResponse> getOurpayDeliveryService();

    Observable<VerificationCodeConfirmResponseBody> confirmVerificationCode(VerificationCodeConfirmRequest requestValues);

    /**
     * Has exactly the same parameter and result types as requestNormalizedVerificationPhone, so
     * the interface alone does not tell the two apart.
     */
    Observable<VerificationNormalizePhoneResponseBody> normalizeVerificationPhone(VerificationNormalizePhoneRequest requestValues);

    Observable<RegisterUserResponse> registerUser(RegisterUserRequest requestValues);

    Observable<CreateReturnRequestResponseBody> createReturn(CreateReturnRequest requestValues);

    Observable<NewReturnOrderDetailResponseBody> getNewReturnOrderDetail(NewReturnOrderDetailRequest requestValues);

    Observable<GetReturnDetailsResponse> getReturnDetail(GetReturnDetailRequest requestValues);

    /**
     * Emits the nested AddToCartResponse.Response type rather than AddToCartResponse itself.
     */
    Observable<AddToCartResponse.Response> addToCart(AddToCartRequest requestValues);

    Observable<GetSaleItemsResponse> getSaleItems(GetSaleItemsRequest requestValues);

    Observable<SetUserDetailsResponse> setUserDetails(SetUserDetailsRequest requestValues);

    Observable<AddAndApplyVoucherByKeyResponse> addAndApplyVoucherByKey(AddAndApplyVoucherByKeyRequest requestValues);

    Observable<ApplyVouchersResponse> applyVouchers(ApplyVouchersRequest requestValues);

    Observable<ClearVouchersResponse> clearVouchers(ClearVouchersRequest requestValues);

    Observable<GetUserVoucherResponse> getUserVoucher(GetUserVouchersRequest requestValues);

    /**
     * Takes one String, while getSaleItemDetailsFor takes a sale id and a sale item id separately;
     * both emit GetSaleItemDetailsResponse.
     */
    Observable<GetSaleItemDetailsResponse> getSaleItemDetails(String requestValues);

    /**
     * The item id is a separate String argument, and the adjustment travels in the
     * AdjustOrderItem.RequestValue body.
     */
    Observable<GetCurrentOrder.ResponseValue> adjustOrderItem(String id, AdjustOrderItem.RequestValue body);

    Observable<GetSaleItemDetailsResponse> getSaleItemDetailsFor(String saleId, String saleItemId);

    /**
     * Accepts an arbitrary HashMap of String keys to Object values as the body and emits a raw
     * JSONObject, so neither side is checked against a model at compile time.
     */
    Observable<JSONObject> postData(HashMap<String, Object> jsonBody);

    /**
     * Takes no argument, as do getBasketQuantity, getContactOrders, getCurrentReturn,
     * getReturnOrders, getConfigString and getSortingOptions.
     */
    Observable<AccountData> getAccountData();

    Observable<VerificationNormalizePhoneResponseBody> requestNormalizedVerificationPhone(VerificationNormalizePhoneRequest requestValues);

    /**
     * Takes a SetUserDetailsRequest as input but emits a GetUserDetailsResponse, the type the read
     * side of user details uses.
     */
    Observable<GetUserDetailsResponse> fetchUserDetails(SetUserDetailsRequest requestValues);

    /**
     * Takes the same GetUserVouchersRequest as getUserVoucher but emits a different response type,
     * GetVouchersResponse.
     */
    Observable<GetVouchersResponse> getVouchers(GetUserVouchersRequest requestValues);

    /**
     * Both the argument and each emission are plain Strings, with no model on either side.
     */
    Observable<String> fetchRawData(String requestValues);

    /**
     * Takes two Strings, a key and an order code, and emits the ResponseValue nested in the config
     * library's GetPublicPaymentToken model.
     */
    Observable<GetPublicPaymentToken.ResponseValue> getPublicPaymentToken(String key, String orderCode);

    Observable<BasketQuantityResponse> getBasketQuantity();

    /**
     * Server settings are looked up by a single String key.
     */
    Observable<GetServerSettings.ResponseValue> getServerSettings(String key);

    Observable<ContactOrders> getContactOrders();

    /**
     * Has the same signature as getAppSettingsValue; the section and consent lookups below also
     * come in identically typed pairs, so any difference between the two members of a pair lies
     * only in the implementation.
     */
    Observable<GetAppSettings.ResponseValue> getAppSettings(String key);

    Observable<CurrentReturnResponseBody> getCurrentReturn();

    Observable<GetAppSettings.ResponseValue> getAppSettingsValue(String key);

    Observable<GetReturnOrders> getReturnOrders();

    Observable<GetAppSettingsSection.ResponseValue> getAppSettingsSection(String key);

    /**
     * Takes no argument and emits the configuration as one plain String.
     */
    Observable<String> getConfigString();

    Observable<GetAppSettingsSection.ResponseValue> getAppSettingsSectionValue(String key);

    /**
     * Like getCategoryTree, each emission is a whole List of sorting options.
     */
    Observable<List<SortingResponse>> getSortingOptions();

    Observable<GetAppSettingsConsent.ResponseValue> getAppSettingsConsent(String key);

    /**
     * The selected consent is passed as one String.
     */
    Observable<GetConsentDataResponse> getConsentData(String selectedConsent);

    /**
     * The consent list arrives as a single String parameter, so turning it into that String
     * happens before this call.
     */
    Observable<SaveConsentDataResponse> saveConsentData(String serializedConsentList);

    Observable<GetAppSettingsConsent.ResponseValue> getAppSettingsConsentValue(String key);

    /**
     * Contacts are looked up by an order code String.
     */
    Observable<GetContactsResponse> getContacts(String orderCode);

    /**
     * The sample screen's text for a key.
     */
    Observable<SampleResponse> fetchSample(String key);
}
