/*
 * Each ApiHelper method is turned into one backend round trip. The public methods only pick the
 * endpoint name, shape the JSON body and name the model type, and the private call and callRaw do
 * the rest. callRaw posts the body with whatever headers ApiHeader gives at that moment and emits
 * the answer text. call adds Gson parsing on top, using the single Gson instance that the two
 * registered adapters customise. Bodies are a request model, a model widened by one field through
 * with, or a flat object of string pairs built by params. Nothing is sent until an Observable is
 * subscribed, so the base URL and headers are read then, not when the method is called.
 */
package au.com.pelriro.data.network;

import au.com.pelriro.data.network.model.SampleResponse;
import au.com.pelriro.data.network.model.accountdata.AccountData;
import au.com.pelriro.data.network.model.address.AddAddress;
import au.com.pelriro.data.network.model.address.ApplyAddressRequest;
import au.com.pelriro.data.network.model.address.ApplyAddressResponse;
import au.com.pelriro.data.network.model.address.DecorationInfoList;
import au.com.pelriro.data.network.model.address.DeleteUserAddress;
import au.com.pelriro.data.network.model.address.GenericNullDeserializer;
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

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.torrezo.genie.utility.config.api.GetAppSettings;
import com.torrezo.genie.utility.config.api.GetAppSettingsConsent;
import com.torrezo.genie.utility.config.api.GetAppSettingsSection;
import com.torrezo.genie.utility.config.api.GetServerSettings;
import com.torrezo.genie.utility.config.model.getpublicpaymenttoken.GetPublicPaymentToken;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The shop backend's client. Every endpoint is one POST to {base URL}{method name} with a JSON
 * body: the request model as Gson writes it, or an object of the named plain parameters. The base
 * URL is the system property {@value #BASE_URL_PROPERTY} (default {@value #DEFAULT_BASE_URL}).
 * Answers are parsed into the return type (String endpoints hand the body on as it came); an
 * answer with an error status is emitted as an ANError holding the HTTP code and the body, a call
 * that got no answer as an ANError caused by the I/O failure. Observables are cold: each
 * subscription makes the call, on the subscriber's scheduler; an answer or an error that comes
 * after the subscriber disposed of the call is dropped.
 */
@Singleton
public class AppApiHelper implements ApiHelper {

    /**
     * The property is read on every call in callRaw, so setting it during a run redirects later
     * subscriptions. The method name is appended with no separator, so any value set here must end
     * in a slash.
     */
    public static final String BASE_URL_PROPERTY = "shop.api.url";
    /**
     * Used only when the property is unset; it ends in a slash so that appending a method name
     * such as "getBanner" forms the endpoint path.
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/api/";
    /**
     * Content type of every request body; RequestBody.create encodes the string in this charset,
     * so the bytes sent are UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Asked for headers on each call, so a sign-in or sign-out takes effect on the next
     * subscription without rebuilding this client.
     */
    private final ApiHeader mApiHeader;
    /**
     * One client for every endpoint, so all calls share its connection pool; no timeouts are set
     * here, so OkHttp's defaults apply.
     */
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Shared by request serialisation, response parsing and the with helper; Gson is thread-safe,
     * so subscriptions running on different schedulers can use it at once. For the two registered
     * types Gson uses the given adapters in place of its reflective handling.
     */
    private final Gson mGson = new GsonBuilder()
            .registerTypeAdapter(DecorationInfoList.class, new GenericNullDeserializer<DecorationInfoList>())
            .registerTypeAdapter(ApplyAddressResponse.Items.class, new GenericNullDeserializer<ApplyAddressResponse.Items>())
            .create();

    /**
     * Built by injection as a singleton, so every caller shares this client, its Gson and its
     * header source.
     */
    @Inject
    public AppApiHelper(ApiHeader apiHeader) {
        mApiHeader = apiHeader;
    }

    @Override
    public Observable<List<GetCategoryTreeResponse>> getCategoryTree() {
        // A list of a generic element type needs a full Type: a plain List.class would leave Gson
        // building maps instead of GetCategoryTreeResponse elements. The anonymous TypeToken
        // subclass keeps the type argument at run time. There is no request model, so the body
        // posted is "{}".
        return call("getCategoryTree", null, new TypeToken<List<GetCategoryTreeResponse>>() {}.getType());
    }

    @Override
    public Observable<AddAddress.ResponseValue> addAddress(AddAddress.RequestValues request) {
        // The usual endpoint shape: Gson serialises the request model whole and parses the answer
        // into the response model. The remaining model-to-model endpoints differ only in name and
        // types.
        return call("addAddress", request, AddAddress.ResponseValue.class);
    }

    @Override
    public Observable<ApplyAddressResponse> applyAddress(ApplyAddressRequest request) {
        return call("applyAddress", request, ApplyAddressResponse.class);
    }

    @Override
    public Observable<DeleteUserAddress.ResponseValue> deleteUserAddress(DeleteUserAddress.RequestValues request) {
        return call("deleteUserAddress", request, DeleteUserAddress.ResponseValue.class);
    }

    @Override
    public Observable<GetAddresses.ResponseValue> getAddresses(GetAddresses.RequestValues request) {
        return call("getAddresses", request, GetAddresses.ResponseValue.class);
    }

    @Override
    public Observable<GetBannerResponse> getBanner(GetBannerRequest requestValues, boolean isImage) {
        // isImage is not a field of the request model, so with merges it into the model's JSON
        // object, posting the model's fields plus "isImage":true or false. A null requestValues
        // throws IllegalStateException here, when getBanner is called, because a null tree is not
        // an object.
        return call("getBanner", with(requestValues, "isImage", isImage), GetBannerResponse.class);
    }

    @Override
    public Observable<CreatePaymentMethod.ResponseValue> createPaymentMethod(CreatePaymentMethod.RequestValue request) {
        return call("createPaymentMethod", request, CreatePaymentMethod.ResponseValue.class);
    }

    @Override
    public Observable<CreatePaymentTransaction.ResponseValue> createPaymentTransaction(CreatePaymentTransaction.RequestValue request) {
        return call("createPaymentTransaction", request,
                CreatePaymentTransaction.ResponseValue.class);
    }

    @Override
    public Observable<CreatePaymentTransaction.ResponseValue> createPaymentTransactionVco(CreatePaymentTransactionVco.RequestValue request) {
        // The answer is parsed into the same response model as createPaymentTransaction, so
        // callers can handle both transaction paths alike.
        return call("createPaymentTransactionVco", request,
                CreatePaymentTransaction.ResponseValue.class);
    }

    @Override
    public Observable<GetCurrentOrder.ResponseValue> getCurrentOrder(GetCurrentOrder.RequestValue request) {
        return call("getCurrentOrder", request, GetCurrentOrder.ResponseValue.class);
    }

    @Override
    public Observable<GetDeliveryServicePackageDetails.ResponseValue> getDeliveryServicePackageDetails(GetDeliveryServicePackageDetails.RequestValue request) {
        return call("getDeliveryServicePackageDetails", request,
                GetDeliveryServicePackageDetails.ResponseValue.class);
    }

    @Override
    public Observable<GetPaymentToken.ResponseValue> getPaymentToken(GetPaymentToken.RequestValue request) {
        return call("getPaymentToken", request, GetPaymentToken.ResponseValue.class);
    }

    @Override
    public Observable<GetUserPaymentMethods.ResponseValue> getUserPaymentMethods(GetUserPaymentMethods.RequestValue request) {
        return call("getUserPaymentMethods", request, GetUserPaymentMethods.ResponseValue.class);
    }

    @Override
    public Observable<RemoveUserPaymentMethod.ResponseValue> removeUserPaymentMethod(RemoveUserPaymentMethod.RequestValue request) {
        return call("removeUserPaymentMethod", request,
                RemoveUserPaymentMethod.ResponseValue.class);
    }

    @Override
    public Observable<GetCurrentOrder.ResponseValue> setDeliveryOption(SetDeliveryOption requestValues) {
        // Returns the model getCurrentOrder uses, so the caller gets the order as it stands after
        // the change without a second call.
        return call("setDeliveryOption", requestValues, GetCurrentOrder.ResponseValue.class);
    }

    @Override
    public Observable<JSONObject> getPaymentMethodNonce(GetPaymentMethodNonceRequest request) {
        // The raw text is wrapped in org.json's JSONObject. Text that is not a JSON object makes
        // the constructor throw JSONException, which map delivers as onError.
        return callRaw("getPaymentMethodNonce", request).map(JSONObject::new);
    }

    @Override
    public Observable<GetContactHistoryResponse.ResponseValue> getContactHistory(GetContactHistoryRequest requestValues) {
        return call("getContactHistory", requestValues,
                GetContactHistoryResponse.ResponseValue.class);
    }

    @Override
    public Observable<ReplyContactResponse> replyContact(ReplyContactRequest requestValues) {
        return call("replyContact", requestValues, ReplyContactResponse.class);
    }

    @Override
    public Observable<ContactSubjects> getContactSubjects(ContactSubjectsRequest requestValues) {
        return call("getContactSubjects", requestValues, ContactSubjects.class);
    }

    @Override
    public Observable<CreateContactResponse> createContact(CreateContactRequest requestValues) {
        return call("createContact", requestValues, CreateContactResponse.class);
    }

    @Override
    public Observable<DeepLinkDataResponse> getDeepLinkData(DeepLinkDataRequest requestValues) {
        return call("getDeepLinkData", requestValues, DeepLinkDataResponse.class);
    }

    @Override
    public Observable<String> getCategoryData(CategoryRequest requestValues) {
        // The answer is handed on unparsed; an empty body gives an empty string rather than an
        // error.
        return callRaw("getCategoryData", requestValues);
    }

    @Override
    public Observable<String> getProductViewData(ProductViewRequest requestValues) {
        return callRaw("getProductViewData", requestValues);
    }

    @Override
    public Observable<String> getSaleEventData(SaleEventRequest requestValues) {
        return callRaw("getSaleEventData", requestValues);
    }

    @Override
    public Observable<String> getSearchEventData(SearchEventRequest requestValues) {
        return callRaw("getSearchEventData", requestValues);
    }

    @Override
    public Observable<ForgotPasswordResponseBody> forgotPassword(ForgotPasswordRequest requestValues) {
        return call("forgotPassword", requestValues, ForgotPasswordResponseBody.class);
    }

    @Override
    public Observable<SaveReceiveSalesResponse> saveReceiveSales(SaveReceiveSalesRequest requestValues) {
        return call("saveReceiveSales", requestValues, SaveReceiveSalesResponse.class);
    }

    @Override
    public Observable<GetInviteResponse> getInvite(GetInviteRequest requestValues) {
        return call("getInvite", requestValues, GetInviteResponse.class);
    }

    @Override
    public Observable<SetInviteResponse> setInvite(SetInviteRequest requestValues) {
        return call("setInvite", requestValues, SetInviteResponse.class);
    }

    @Override
    public Observable<GetTemplateTextResponse> getTemplateText(GetTemplateTextRequest requestValues) {
        return call("getTemplateText", requestValues, GetTemplateTextResponse.class);
    }

    @Override
    public Observable<GetTemplateTextsResponse> getTemplateTexts(GetTemplateTextsRequest requestValues) {
        return call("getTemplateTexts", requestValues, GetTemplateTextsResponse.class);
    }

    @Override
    public Observable<LoginEmail.ResponseValue> loginEmail(LoginEmail.RequestValue requestValue) {
        return call("loginEmail", requestValue, LoginEmail.ResponseValue.class);
    }

    @Override
    public Observable<JSONObject> loginFacebook(LoginFacebook.RequestValue requestValue) {
        return callRaw("loginFacebook", requestValue).map(JSONObject::new);
    }

    @Override
    public Observable<LoginEmail.ResponseValue> loginTicket(LoginTicket.RequestValue requestValue) {
        // The answer is parsed with the same response model as loginEmail, so both sign-in paths
        // yield one type.
        return call("loginTicket", requestValue, LoginEmail.ResponseValue.class);
    }

    @Override
    public Observable<LoginVisa.ResponseValue> loginVisa(LoginVisa.RequestValue requestValue) {
        return call("loginVisa", requestValue, LoginVisa.ResponseValue.class);
    }

    @Override
    public Observable<Logout.ResponseValue> logout(Logout.RequestValue requestValue) {
        return call("logout", requestValue, Logout.ResponseValue.class);
    }

    @Override
    public Observable<JSONObject> masterPassPayment(MasterPassPaymentRequest request) {
        return callRaw("masterPassPayment", request).map(JSONObject::new);
    }

    @Override
    public Observable<JSONObject> masterPassPostTransaction(MasterPassPostTransactionRequest request) {
        return callRaw("masterPassPostTransaction", request).map(JSONObject::new);
    }

    @Override
    public Observable<GetOrderPaymentDetails.ResponseValue> getOrderPaymentDetails(GetOrderPaymentDetails.RequestValues requestValues) {
        return call("getOrderPaymentDetails", requestValues,
                GetOrderPaymentDetails.ResponseValue.class);
    }

    @Override
    public Observable<GetPaymentsList.ResponseValue> getPaymentsList(GetPaymentsList.RequestValues requestValues) {
        return call("getPaymentsList", requestValues, GetPaymentsList.ResponseValue.class);
    }

    @Override
    public Observable<OurpayDataResponse> getOurpayData(OurpayDataRequest requestValues) {
        return call("getOurpayData", requestValues, OurpayDataResponse.class);
    }

    @Override
    public Observable<GetPaymentPlansResponse> getOurpayPaymentPlans() {
        // There is no request model, so callRaw sends "{}" and the endpoint still receives a valid
        // JSON body.
        return call("getOurpayPaymentPlans", null, GetPaymentPlansResponse.class);
    }

    @Override
    public Observable<GetScheduledPlansResponse> getOurpayScheduledPlans() {
        return call("getOurpayScheduledPlans", null, GetScheduledPlansResponse.class);
    }

    @Override
    public Observable<GetPastPaymentsResponse> getOurpayPastPayments() {
        return call("getOurpayPastPayments", null, GetPastPaymentsResponse.class);
    }

    @Override
    public Observable<GetDeliveryServiceResponse> getOurpayDeliveryService() {
        return call("getOurpayDeliveryService", null, GetDeliveryServiceResponse.class);
    }

    @Override
    public Observable<VerificationCodeConfirmResponseBody> confirmVerificationCode(VerificationCodeConfirmRequest requestValues) {
        return call("confirmVerificationCode", requestValues,
                VerificationCodeConfirmResponseBody.class);
    }

    @Override
    public Observable<VerificationNormalizePhoneResponseBody> normalizeVerificationPhone(VerificationNormalizePhoneRequest requestValues) {
        return call("normalizeVerificationPhone", requestValues,
                VerificationNormalizePhoneResponseBody.class);
    }

    @Override
    public Observable<RegisterUserResponse> registerUser(RegisterUserRequest requestValues) {
        return call("registerUser", requestValues, RegisterUserResponse.class);
    }

    @Override
    public Observable<CreateReturnRequestResponseBody> createReturn(CreateReturnRequest requestValues) {
        return call("createReturn", requestValues, CreateReturnRequestResponseBody.class);
    }

    @Override
    public Observable<NewReturnOrderDetailResponseBody> getNewReturnOrderDetail(NewReturnOrderDetailRequest requestValues) {
        return call("getNewReturnOrderDetail", requestValues,
                NewReturnOrderDetailResponseBody.class);
    }

    @Override
    public Observable<GetReturnDetailsResponse> getReturnDetail(GetReturnDetailRequest requestValues) {
        return call("getReturnDetail", requestValues, GetReturnDetailsResponse.class);
    }

    @Override
    public Observable<AddToCartResponse.Response> addToCart(AddToCartRequest requestValues) {
        // The explicit type argument is needed because the chained map gives call no target type
        // to infer T from; without it T would be Object and getResponse could not be referenced.
        // Only the nested Response reaches the caller. A null from getResponse ends the stream
        // with a NullPointerException, since RxJava 2 rejects null items.
        return this.<AddToCartResponse>call("addToCart", requestValues, AddToCartResponse.class)
                .map(AddToCartResponse::getResponse);
    }

    @Override
    public Observable<GetSaleItemsResponse> getSaleItems(GetSaleItemsRequest requestValues) {
        return call("getSaleItems", requestValues, GetSaleItemsResponse.class);
    }

    @Override
    public Observable<SetUserDetailsResponse> setUserDetails(SetUserDetailsRequest requestValues) {
        return call("setUserDetails", requestValues, SetUserDetailsResponse.class);
    }

    @Override
    public Observable<AddAndApplyVoucherByKeyResponse> addAndApplyVoucherByKey(AddAndApplyVoucherByKeyRequest requestValues) {
        return call("addAndApplyVoucherByKey", requestValues,
                AddAndApplyVoucherByKeyResponse.class);
    }

    @Override
    public Observable<ApplyVouchersResponse> applyVouchers(ApplyVouchersRequest requestValues) {
        return call("applyVouchers", requestValues, ApplyVouchersResponse.class);
    }

    @Override
    public Observable<ClearVouchersResponse> clearVouchers(ClearVouchersRequest requestValues) {
        return call("clearVouchers", requestValues, ClearVouchersResponse.class);
    }

    @Override
    public Observable<GetUserVoucherResponse> getUserVoucher(GetUserVouchersRequest requestValues) {
        return call("getUserVoucher", requestValues, GetUserVoucherResponse.class);
    }

    @Override
    public Observable<GetSaleItemDetailsResponse> getSaleItemDetails(String requestValues) {
        // The plain string id goes into a one-member object and is posted as {"id":"<value>"}.
        return call("getSaleItemDetails", params("id", requestValues), GetSaleItemDetailsResponse.class);
    }

    @Override
    public Observable<GetCurrentOrder.ResponseValue> adjustOrderItem(String id, AdjustOrderItem.RequestValue body) {
        // The id is added beside the body model's fields; if the model already has an "id" member,
        // JsonObject.add replaces it with this one.
        return call("adjustOrderItem", with(body, "id", id), GetCurrentOrder.ResponseValue.class);
    }

    @Override
    public Observable<GetSaleItemDetailsResponse> getSaleItemDetailsFor(String saleId, String saleItemId) {
        // Names and values alternate, so the values "12" and "7" are posted as
        // {"saleID":"12","saleItemID":"7"}.
        return call("getSaleItemDetailsFor", params("saleID", saleId, "saleItemID", saleItemId),
                GetSaleItemDetailsResponse.class);
    }

    @Override
    public Observable<JSONObject> postData(HashMap<String, Object> jsonBody) {
        // Gson writes the map using each value's runtime class, so nested maps, lists and models
        // in it become nested JSON.
        return callRaw("postData", jsonBody).map(JSONObject::new);
    }

    @Override
    public Observable<AccountData> getAccountData() {
        return call("getAccountData", null, AccountData.class);
    }

    @Override
    public Observable<VerificationNormalizePhoneResponseBody> requestNormalizedVerificationPhone(VerificationNormalizePhoneRequest requestValues) {
        return call("requestNormalizedVerificationPhone", requestValues,
                VerificationNormalizePhoneResponseBody.class);
    }

    @Override
    public Observable<GetUserDetailsResponse> fetchUserDetails(SetUserDetailsRequest requestValues) {
        return call("fetchUserDetails", requestValues, GetUserDetailsResponse.class);
    }

    @Override
    public Observable<GetVouchersResponse> getVouchers(GetUserVouchersRequest requestValues) {
        return call("getVouchers", requestValues, GetVouchersResponse.class);
    }

    @Override
    public Observable<String> fetchRawData(String requestValues) {
        // The uri is sent to the fetchRawData endpoint as a body field; the answer text is passed
        // on unparsed.
        return callRaw("fetchRawData", params("uri", requestValues));
    }

    @Override
    public Observable<GetPublicPaymentToken.ResponseValue> getPublicPaymentToken(String key, String orderCode) {
        // Both strings are sent as plain members of one flat object, with no request model.
        return call("getPublicPaymentToken", params("key", key, "orderCode", orderCode),
                GetPublicPaymentToken.ResponseValue.class);
    }

    @Override
    public Observable<BasketQuantityResponse> getBasketQuantity() {
        // There is no request model, so the body is "{}"; only the headers identify the customer.
        return call("getBasketQuantity", null, BasketQuantityResponse.class);
    }

    @Override
    public Observable<GetServerSettings.ResponseValue> getServerSettings(String key) {
        // The key is wrapped in the settings request model here, so callers pass only the string.
        return call("getServerSettings", new GetServerSettings.RequestValue(key), GetServerSettings.ResponseValue.class);
    }

    @Override
    public Observable<ContactOrders> getContactOrders() {
        return call("getContactOrders", null, ContactOrders.class);
    }

    @Override
    public Observable<GetAppSettings.ResponseValue> getAppSettings(String key) {
        return call("getAppSettings", new GetAppSettings.RequestValue(key), GetAppSettings.ResponseValue.class);
    }

    @Override
    public Observable<CurrentReturnResponseBody> getCurrentReturn() {
        return call("getCurrentReturn", null, CurrentReturnResponseBody.class);
    }

    @Override
    public Observable<GetAppSettings.ResponseValue> getAppSettingsValue(String key) {
        return call("getAppSettingsValue", new GetAppSettings.RequestValue(key), GetAppSettings.ResponseValue.class);
    }

    @Override
    public Observable<GetReturnOrders> getReturnOrders() {
        return call("getReturnOrders", null, GetReturnOrders.class);
    }

    @Override
    public Observable<GetAppSettingsSection.ResponseValue> getAppSettingsSection(String key) {
        return call("getAppSettingsSection", new GetAppSettingsSection.RequestValue(key),
                GetAppSettingsSection.ResponseValue.class);
    }

    @Override
    public Observable<String> getConfigString() {
        // Posts "{}" and hands on the answer text unparsed, leaving any parsing to the caller.
        return callRaw("getConfigString", null);
    }

    @Override
    public Observable<GetAppSettingsSection.ResponseValue> getAppSettingsSectionValue(String key) {
        return call("getAppSettingsSectionValue", new GetAppSettingsSection.RequestValue(key),
                GetAppSettingsSection.ResponseValue.class);
    }

    @Override
    public Observable<List<SortingResponse>> getSortingOptions() {
        // Needs the same TypeToken as getCategoryTree, so that the SortingResponse element type
        // survives erasure for Gson.
        return call("getSortingOptions", null, new TypeToken<List<SortingResponse>>() {}.getType());
    }

    @Override
    public Observable<GetAppSettingsConsent.ResponseValue> getAppSettingsConsent(String key) {
        return call("getAppSettingsConsent", new GetAppSettingsConsent.RequestValue(key),
                GetAppSettingsConsent.ResponseValue.class);
    }

    @Override
    public Observable<GetConsentDataResponse> getConsentData(String selectedConsent) {
        return call("getConsentData", params("selectedConsent", selectedConsent), GetConsentDataResponse.class);
    }

    @Override
    public Observable<SaveConsentDataResponse> saveConsentData(String serializedConsentList) {
        // The consent list arrives already serialised and is sent as a JSON string value. The
        // backend therefore receives it escaped inside the body, not as a nested array.
        return call("saveConsentData", params("consentList", serializedConsentList), SaveConsentDataResponse.class);
    }

    @Override
    public Observable<GetAppSettingsConsent.ResponseValue> getAppSettingsConsentValue(String key) {
        return call("getAppSettingsConsentValue", new GetAppSettingsConsent.RequestValue(key),
                GetAppSettingsConsent.ResponseValue.class);
    }

    @Override
    public Observable<GetContactsResponse> getContacts(String orderCode) {
        // Sends the order code as the only member of the body.
        return call("getContacts", params("orderCode", orderCode), GetContactsResponse.class);
    }

    @Override
    public Observable<SampleResponse> fetchSample(String key) {
        // Sends the key as the only member of the body.
        return call("fetchSample", params("key", key), SampleResponse.class);
    }

    /**
     * Parsing runs only after callRaw succeeds, so error statuses never reach fromJson. Gson
     * syntax errors thrown inside map become onError. An empty body makes fromJson return null,
     * which RxJava 2's map turns into a NullPointerException error. T is unchecked: Gson builds
     * whatever type names, so type and T must agree, or the caller fails later with
     * ClassCastException.
     */
    private <T> Observable<T> call(String method, Object body, Type type) {
        return callRaw(method, body).map(json -> mGson.<T>fromJson(json, type));
    }

    private Observable<String> callRaw(String method, Object body) {
        // The lambda runs once per subscription, on the scheduler the subscriber chose. execute()
        // blocks that thread until the answer arrives, so subscribing on the main thread would
        // block it.
        return Observable.create(emitter -> {
            // Read on every call, not cached, so a changed property reaches later subscriptions.
            String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
            Request.Builder request = new Request.Builder().url(baseUrl + method)
                    .post(RequestBody.create(JSON, body == null ? "{}" : mGson.toJson(body)));
            // Headers are taken at subscription time, so the access key current then is the one
            // sent; header() replaces any earlier value of the same name.
            for (Map.Entry<String, String> header : mApiHeader.getHeaders().entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            // try-with-resources closes the response, releasing the connection on the error branch
            // and its early return as well.
            try (Response response = mClient.newCall(request.build()).execute()) {
                // The body is read before the status check so the error branch can carry it;
                // string() reads the whole body into memory.
                String text = response.body().string();
                // isSuccessful covers 2xx codes only, so for example 404 or 500 take the error
                // branch; OkHttp follows redirects before this point.
                if (!response.isSuccessful()) {
                    // tryOnError drops the error if the subscriber has already disposed, instead
                    // of handing it to RxJava's global handler as undeliverable. The return stops
                    // onNext for a failed status.
                    emitter.tryOnError(new ANError(errorMessage(text, response.message()), response.code(), text));
                    return;
                }
                // The create emitter drops onNext and onComplete once the subscriber has disposed,
                // so no check is needed here.
                emitter.onNext(text);
                emitter.onComplete();
            } catch (IOException e) {
                // Connection failures, timeouts and body read errors land here; the ANError wraps
                // the IOException and has no HTTP code or body.
                emitter.tryOnError(new ANError(e));
            }
        });
    }

    /**
     * The "Message" of the backend's error body when it has one.
     */
    private static String errorMessage(String body, String status) {
        // Any failure to read a message falls back to the HTTP reason phrase.
        try {
            // parse throws on text that is not JSON, and getAsJsonObject throws
            // IllegalStateException when the top level is not an object, such as an array or an
            // empty body; both are caught below.
            JsonElement message = new JsonParser().parse(body).getAsJsonObject().get("Message");
            // Only a primitive Message is used: {"Message":"Out of stock"} gives "Out of stock"
            // and a number gives its text, while {"Message":null}, an object Message or no Message
            // falls back to status.
            return message != null && message.isJsonPrimitive() ? message.getAsString() : status;
        } catch (RuntimeException notJson) {
            // RuntimeException covers both JsonSyntaxException from the parser and
            // IllegalStateException from getAsJsonObject.
            return status;
        }
    }

    /**
     * Builds a body from a model plus one extra member.
     */
    private JsonObject with(Object request, String name, Object value) {
        // Throws IllegalStateException when request is null or serialises to something other than
        // an object. This happens when the endpoint method is called, not on subscription.
        JsonObject body = mGson.toJsonTree(request).getAsJsonObject();
        // toJsonTree turns booleans and strings into JsonPrimitive values; a member of the same
        // name already in the model is replaced.
        body.add(name, mGson.toJsonTree(value));
        return body;
    }

    /**
     * Builds a flat object of string members from names and values given in alternating order.
     */
    private static JsonObject params(String... namesAndValues) {
        JsonObject body = new JsonObject();
        // Steps by two, pairing each even-index name with the value after it:
        // params("key","a","orderCode","b") gives {"key":"a","orderCode":"b"}. An odd count throws
        // ArrayIndexOutOfBoundsException when it reaches the last name.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            // A null value is stored as JsonNull; a repeated name replaces the earlier value.
            body.addProperty(namesAndValues[i], namesAndValues[i + 1]);
        }
        return body;
    }
}
