package au.com.pelriro.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import au.com.pelriro.DDApplication;
import au.com.pelriro.data.network.AppApiHelper;
import au.com.pelriro.data.network.model.address.AddAddress;
import au.com.pelriro.data.network.model.address.ApplyAddressRequest;
import au.com.pelriro.data.network.model.address.GetAddresses;
import au.com.pelriro.data.network.model.checkout.CreatePaymentTransaction;
import au.com.pelriro.data.network.model.checkout.GetCurrentOrder;
import au.com.pelriro.data.network.model.checkout.SetDeliveryOption;
import au.com.pelriro.data.network.model.contacthistory.GetContactHistoryRequest;
import au.com.pelriro.data.network.model.contactitem.GetContactsResponse;
import au.com.pelriro.data.network.model.contactreply.ReplyContactRequest;
import au.com.pelriro.data.network.model.createcontact.CreateContactRequest;
import au.com.pelriro.data.network.model.login.LoginEmail;
import au.com.pelriro.data.network.model.orders.GetPaymentsList;
import au.com.pelriro.data.network.model.register.RegisterUserRequest;
import au.com.pelriro.data.network.model.returns.createreturn.CreateReturnRequest;
import au.com.pelriro.data.network.model.returns.currentreturn.CurrentReturns;
import au.com.pelriro.data.network.model.returns.newreturn.NewReturnOrderDetailRequest;
import au.com.pelriro.data.network.model.returns.newreturn.NewReturnOrderDetailResponse;
import au.com.pelriro.data.network.model.saleitemdetails.AddToCartRequest;
import au.com.pelriro.data.network.model.saleitems.GetSaleItemsRequest;
import au.com.pelriro.data.network.model.saleitems.GetSaleItemsResponse;
import au.com.pelriro.data.network.model.userdetails.SetUserDetailsRequest;
import au.com.pelriro.data.network.model.vouchers.AddAndApplyVoucherByKeyRequest;
import au.com.pelriro.stub.shop.ShopServer;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data layer as the application builds it (DDApplication's component) against the shop's
 * stand-in server, one group of endpoints per test.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private ShopServer shop;
    private DataManager dataManager;

    @Before
    public void setUp() throws Exception {
        shop = new ShopServer().start(0);
        System.setProperty(AppApiHelper.BASE_URL_PROPERTY, shop.baseUrl());
        dataManager = ((DDApplication) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
    }

    @After
    public void tearDown() {
        shop.stop();
        System.clearProperty(AppApiHelper.BASE_URL_PROPERTY);
    }

    @Test
    public void catalogueFindsSortsAndPricesTheItemsOfACategory() {
        GetSaleItemsRequest request = new GetSaleItemsRequest();
        request.categoryID = "women";
        request.sortBy = "price-desc";
        request.pageSize = 2;
        GetSaleItemsResponse.Response page = dataManager.getSaleItems(request).blockingFirst().getData();

        assertEquals(3, page.getTotalCount());
        assertEquals("Leather ballet flat", page.getItems().get(0).getName());
        assertEquals("Linen wrap dress", page.getItems().get(1).getName());
        assertEquals(Arrays.asList("Aster", "Bellamy"), page.getFacets().get(0).getValues());
        assertEquals("59.90", dataManager.getSaleItemDetails("i1-M").blockingFirst().getPrice().getAmount());
    }

    @Test
    public void registeringAndSigningInMakeLaterCallsGoAsTheCustomer() {
        RegisterUserRequest registration = new RegisterUserRequest("1", "1", 1, "Sam", "Lee", "jane@example.com",
                "0400 000 000", "android", "", "00000000-0000-0000-0000-000000000000", false, true);
        assertFalse(dataManager.registerUser(registration).blockingFirst().isSuccess());
        LoginEmail.ResponseValue refused = dataManager.loginEmail(
                new LoginEmail.RequestValue("jane@example.com", "wrong", "device", null)).blockingFirst();
        assertFalse(refused.isSuccess());
        assertEquals("Wrong e-mail or password", refused.getMessage());

        signIn();

        assertTrue(dataManager.isLoggedIn2());
        assertTrue(dataManager.isLoggedIn());
        assertEquals("Jane", dataManager.fetchUserDetails(new SetUserDetailsRequest()).blockingFirst().getData().getFirstName());
    }

    @Test
    public void basketSumsTheAddedPiecesWithinStock() {
        signIn();
        dataManager.addToCart(new AddToCartRequest("i1-S", 1)).blockingFirst();
        assertEquals(3, dataManager.addToCart(new AddToCartRequest("i1-S", 2)).blockingFirst()
                .getOrder().getItems().get(0).getQuantity());
        assertEquals(3, dataManager.getBasketQuantity().blockingFirst().getQuantity());

        ANError error = failure(dataManager.addToCart(new AddToCartRequest("i1-S", 1)));
        assertEquals(400, error.getErrorCode());
        assertEquals("Only 3 left", error.getMessage());
    }

    @Test
    public void checkoutChargesTheBasketWithDeliveryLessVouchersAndEmptiesIt() {
        signIn();
        CreatePaymentTransaction.Transaction transaction = payForTwoDresses();

        assertEquals(2 * 59.90 + 14.95 - 10, transaction.getAmount(), 0.001);
        assertEquals(0, dataManager.getBasketQuantity().blockingFirst().getQuantity());
        assertEquals(1, dataManager.getSaleItemDetails("i1").blockingFirst().getDetails().getSizes().get(0).getStock());
    }

    @Test
    public void paidOrdersCanBeReturnedUpToTheBoughtPieces() {
        signIn();
        String orderCode = payForTwoDresses().getOrderCode();
        List<GetPaymentsList.ResponseValue.PaymentItem> payments =
                dataManager.getPaymentsList(new GetPaymentsList.RequestValues()).blockingFirst().getResult().getPaymentItems();
        assertEquals(orderCode, payments.get(0).getOrderCode());
        int invoiceNo = dataManager.getReturnOrders().blockingFirst().getData().getList().get(0).getInvoiceNo();

        assertEquals("RAN1001", dataManager.createReturn(new CreateReturnRequest(invoiceNo, "i1-S", 1, "Too small"))
                .blockingFirst().getData().getRan());

        NewReturnOrderDetailRequest detailRequest = new NewReturnOrderDetailRequest();
        detailRequest.invoiceNo = invoiceNo;
        NewReturnOrderDetailResponse.Item left = dataManager.getNewReturnOrderDetail(detailRequest)
                .blockingFirst().getData().getItems().get(0);
        assertEquals(1, left.getQuantity());
        CurrentReturns requested = dataManager.getCurrentReturn().blockingFirst().getData().getList().get(0);
        assertEquals("Linen wrap dress", requested.getProductName());
        assertEquals(400, failure(dataManager.createReturn(new CreateReturnRequest(invoiceNo, "i1-S", 2, "Too small"))).getErrorCode());
    }

    @Test
    public void contactsKeepTheirMessagesAndAreFoundByOrder() {
        signIn();
        String contactId = dataManager.createContact(new CreateContactRequest("Delivery", "Where is my parcel?", "ORD9"))
                .blockingFirst().getData().getContactId();
        dataManager.replyContact(new ReplyContactRequest(contactId, "It came, thanks")).blockingFirst();

        List<GetContactsResponse.ContactList> contacts = dataManager.getContacts("ORD9").blockingFirst().getResponse().getList();
        assertEquals(contactId, contacts.get(0).getId());
        assertEquals(0, dataManager.getContacts("ORD1").blockingFirst().getResponse().getList().size());
        assertEquals("It came, thanks", dataManager.getContactHistory(new GetContactHistoryRequest(contactId))
                .blockingFirst().getList().get(1).getMessage());
    }

    @Test
    public void refusedCallsFailWithTheStatusAndBodyOfTheAnswer() {
        ANError error = failure(dataManager.getCurrentOrder(new GetCurrentOrder.RequestValue("1", "1")));

        assertEquals(401, error.getErrorCode());
        assertEquals("Please sign in", error.getMessage());
        assertTrue(error.getErrorBody().contains("\"Message\":\"Please sign in\""));
    }

    private void signIn() {
        LoginEmail.ResponseValue login = dataManager.loginEmail(
                new LoginEmail.RequestValue("jane@example.com", "garden-42", "device", null)).blockingFirst();
        dataManager.setCustomer(login.getCustomer());
    }

    /** Two small linen dresses, an address, express delivery and the customer's $10 voucher. */
    private CreatePaymentTransaction.Transaction payForTwoDresses() {
        dataManager.addToCart(new AddToCartRequest("i1-S", 2)).blockingFirst();
        JsonObject address = new JsonObject();
        address.addProperty("Name", "Jane Doe");
        address.addProperty("AddressLines", "1 Harbour St");
        ApplyAddressRequest applyAddress = new ApplyAddressRequest();
        dataManager.addAddress(new AddAddress.RequestValues(address)).blockingFirst();
        applyAddress.deliveryAddressID = dataManager.getAddresses(new GetAddresses.RequestValues("1")).blockingFirst()
                .getStatus().getAddresses().get(0).getAddressId();
        assertTrue(dataManager.applyAddress(applyAddress).blockingFirst().status.isSuccess());
        SetDeliveryOption delivery = new SetDeliveryOption();
        delivery.setOptionParameters(new SetDeliveryOption.OptionParameters("express"));
        assertTrue(dataManager.setDeliveryOption(delivery).blockingFirst().getResult().isValid());
        dataManager.addAndApplyVoucherByKey(new AddAndApplyVoucherByKeyRequest("welcome10", 1, null)).blockingFirst();
        return dataManager.createPaymentTransaction(new CreatePaymentTransaction.RequestValue(null, "nonce"))
                .blockingFirst().getStatus().getTransaction();
    }

    private static ANError failure(Observable<?> call) {
        try {
            call.blockingFirst();
        } catch (RuntimeException e) {
            return (ANError) e.getCause();
        }
        fail("the call succeeded");
        return null;
    }
}
