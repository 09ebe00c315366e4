package au.com.pelriro.ui.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import au.com.pelriro.DDApplication;
import au.com.pelriro.R;
import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiHelper;
import au.com.pelriro.data.network.model.address.AddAddress;
import au.com.pelriro.data.network.model.address.ApplyAddressRequest;
import au.com.pelriro.data.network.model.address.GetAddresses;
import au.com.pelriro.data.network.model.checkout.CreatePaymentTransaction;
import au.com.pelriro.data.network.model.checkout.SetDeliveryOption;
import au.com.pelriro.data.network.model.contacthistory.GetContactHistoryRequest;
import au.com.pelriro.data.network.model.login.LoginEmail;
import au.com.pelriro.data.network.model.returns.currentreturn.CurrentReturns;
import au.com.pelriro.data.network.model.returns.returndetails.GetReturnDetailRequest;
import au.com.pelriro.data.network.model.saleitemdetails.AddToCartRequest;
import au.com.pelriro.stub.shop.ShopServer;
import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressController;
import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressController;
import au.com.pelriro.ui.controller.contact.addcontact.AddContactController;
import au.com.pelriro.ui.controller.contact.viewcontacthistory.ViewContactHistoryController;
import au.com.pelriro.ui.controller.contact.viewcontacts.ViewContactsController;
import au.com.pelriro.ui.controller.orders.orderdetails.OrderDetailsController;
import au.com.pelriro.ui.controller.orders.orders.OrdersController;
import au.com.pelriro.ui.controller.returns.currentreturns.CurrentReturnsController;
import au.com.pelriro.ui.controller.returns.newreturn.NewReturnController;
import au.com.pelriro.ui.controller.returns.returndetails.ReturnDetailsController;
import au.com.pelriro.ui.main.MainActivity;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.google.gson.JsonObject;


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
 * The orders, returns, contact and address screens in MainActivity against the shop's stand-in,
 * each injected by the controller component.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersReturnsContactAddressTest {

    private ShopServer shop;
    private DataManager dataManager;
    private ActivityController<MainActivity> activityController;
    private MainActivity activity;
    private Router router;

    @Before
    public void setUp() throws Exception {
        shop = new ShopServer().start(0);
        System.setProperty(AppApiHelper.BASE_URL_PROPERTY, shop.baseUrl());
        dataManager = ((DDApplication) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        dataManager.setCountryId("1");
        LoginEmail.ResponseValue login = dataManager.loginEmail(
                new LoginEmail.RequestValue("jane@example.com", "garden-42", "device", null)).blockingFirst();
        dataManager.setCustomer(login.getCustomer());
        activityController = Robolectric.buildActivity(MainActivity.class).setup();
        activity = activityController.get();
        FrameLayout host = new FrameLayout(activity);
        host.setId(View.generateViewId());
        activity.addContentView(host, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        router = Conductor.attachRouter(activity, host, null);
    }

    @After
    public void tearDown() {
        activityController.pause().stop().destroy();
        shop.stop();
        System.clearProperty(AppApiHelper.BASE_URL_PROPERTY);
    }

    @Test
    public void anOrderPaidByCardAloneShowsHowItWasPaid() {
        String orderCode = payForDresses(1);
        router.setRoot(RouterTransaction.with(new OrdersController()));
        RecyclerView orders = view(R.id.orders_recycler_view);
        await(() -> orders.getChildCount() == 1);
        assertEquals(orderCode, text(orders.getChildAt(0), R.id.viewholder_order_code));

        click(orders.getChildAt(0));
        assertTrue(top() instanceof OrderDetailsController);
        await(() -> "74.85".equals(text(top().getView(), R.id.total_text_view)));
        assertEquals("74.85", text(top().getView(), R.id.credit_card_payment_text_view));
        assertEquals("0.00", text(top().getView(), R.id.voucher_payment_text_view));
        assertEquals("14.95", text(top().getView(), R.id.delivery_price_text_view));
        assertEquals(1, this.<RecyclerView>view(R.id.order_details_recyclerview).getAdapter().getItemCount());
    }

    @Test
    public void aReturnIsAskedForTheTickedPiecesOfAPaidOrder() {
        payForDresses(2);
        router.setRoot(RouterTransaction.with(new CurrentReturnsController()));
        await(() -> view(R.id.no_returns_placeholder).getVisibility() == View.VISIBLE);

        click(view(R.id.controller_current_returns_request_button));
        RecyclerView orders = view(R.id.controller_returns_select_orders_recyclerview);
        await(() -> orders.getChildCount() == 1);
        click(orders.getChildAt(0).findViewById(R.id.new_returns_order_row_container));
        assertTrue(top() instanceof NewReturnController);
        RecyclerView lines = view(R.id.new_returns_set_detail_recyclerview);
        await(() -> lines.getChildCount() == 1);
        this.<EditText>view(R.id.controller_new_return_field).setText("Too small");
        click(view(R.id.new_return_create_button));
        assertEquals("Tick the pieces to return", ShadowToast.getTextOfLatestToast());

        View line = lines.getChildAt(0);
        assertFalse(line.findViewById(R.id.new_return_order_quantity_less).isEnabled());
        click(line.findViewById(R.id.new_return_item_detail_checkbox));
        click(lines.getChildAt(0).findViewById(R.id.new_return_order_quantity_less));
        assertEquals("1", text(lines.getChildAt(0), R.id.new_returns_order_item_count_value));
        assertEquals("59.90", text(lines.getChildAt(0), R.id.new_returns_order_subtotal));
        click(view(R.id.new_return_create_button));

        await(() -> top() instanceof CurrentReturnsController);
        RecyclerView returns = view(R.id.controller_current_returns_recycler_view);
        await(() -> returns.getChildCount() == 1);
        CurrentReturns asked = dataManager.getCurrentReturn().blockingFirst().getData().getList().get(0);
        assertEquals("Too small", dataManager.getReturnDetail(new GetReturnDetailRequest("1")).blockingFirst().getBody().getReason());
        assertEquals(asked.getRan(), text(returns.getChildAt(0), R.id.viewholder_current_return_ran_value));

        click(returns.getChildAt(0));
        assertTrue(top() instanceof ReturnDetailsController);
        await(() -> "RAN1001".equals(text(top().getView(), R.id.my_current_return_item_RAN_value)));
        assertEquals("59.90", text(top().getView(), R.id.controller_return_details_total_value));
        assertEquals("1", text(top().getView(), R.id.viewholder_returns_details_item_count_value));
    }

    @Test
    public void aMessageGoesWithItsSubjectAndOrderAndItsThreadGrowsWithEachReply() {
        String orderCode = payForDresses(1);
        router.setRoot(RouterTransaction.with(new ViewContactsController()));
        await(() -> view(R.id.no_contacts_placeholder).getVisibility() == View.VISIBLE);
        click(view(R.id.controller_contacts_new_message_button));
        Controller addContact = top();
        assertTrue(addContact instanceof AddContactController);
        this.<EditText>view(R.id.controller_add_contact_message_field).setText("Where is my parcel?");
        click(view(R.id.controller_add_contact_message_send));
        assertEquals("Choose a subject", ShadowToast.getTextOfLatestToast());

        click(view(R.id.controller_add_contact_subject_container));
        RecyclerView subjects = view(R.id.my_contact_select_subject_recycler_view);
        await(() -> subjects.getChildCount() == 5);
        click(subjects.getChildAt(1));
        assertEquals("Delivery", text(addContact.getView(), R.id.controller_add_contact_subject_text));
        click(view(R.id.controller_add_contact_order_container));
        RecyclerView orders = view(R.id.my_contact_select_order_recycler_view);
        await(() -> orders.getChildCount() == 1);
        click(orders.getChildAt(0));
        assertEquals(orderCode, text(addContact.getView(), R.id.controller_add_contact_order_text));
        click(view(R.id.controller_add_contact_message_send));

        await(() -> top() instanceof ViewContactsController);
        RecyclerView contacts = view(R.id.contacts_recycler_view);
        await(() -> contacts.getChildCount() == 1);
        assertEquals("Delivery", text(contacts.getChildAt(0), R.id.viewholder_contact_subject));
        click(contacts.getChildAt(0));
        assertTrue(top() instanceof ViewContactHistoryController);
        RecyclerView thread = view(R.id.contact_history_recycler_view);
        await(() -> thread.getChildCount() == 1);
        this.<EditText>view(R.id.controller_view_contacts_history_message_field).setText("It came, thanks");
        click(view(R.id.controller_view_contacts_history_reply_button));

        await(() -> thread.getChildCount() == 2);
        assertEquals("It came, thanks", text(thread.getChildAt(0), R.id.contact_history_message_text_view));
        assertEquals("", text(top().getView(), R.id.controller_view_contacts_history_message_field));
        assertEquals(2, dataManager.getContactHistory(new GetContactHistoryRequest("C1")).blockingFirst().getList().size());
    }

    @Test
    public void aNewAddressIsSavedOnlyWhenEachFieldKeepsItsRules() {
        router.setRoot(RouterTransaction.with(new ViewAddressController()));
        await(() -> view(R.id.no_addresses_layout).getVisibility() == View.VISIBLE);
        click(view(R.id.controller_address_button));
        assertTrue(top() instanceof AddNewAddressController);
        ViewGroup form = view(R.id.controller_add_new_address_fields);
        assertEquals(12, form.getChildCount());
        EditText postcode = (EditText) form.getChildAt(9);
        EditText phone = (EditText) form.getChildAt(11);
        ((EditText) form.getChildAt(1)).setText("Jane Doe");
        ((EditText) form.getChildAt(3)).setText("1 Harbour St");
        ((EditText) form.getChildAt(5)).setText("Sydney");
        postcode.setText("20000");
        click(view(R.id.controller_address_save_button));
        assertNotNull(postcode.getError());

        postcode.setText("2000");
        phone.setText("0400");
        click(view(R.id.partial_toolbar_right_view));
        assertNotNull(phone.getError());
        idle();
        assertEquals(0, addresses().getAddresses().size());

        phone.setText("");
        click(view(R.id.controller_address_save_button));
        await(() -> top() instanceof ViewAddressController);
        RecyclerView list = view(R.id.controller_addresses_recyclerview);
        await(() -> list.getChildCount() == 1);
        assertEquals("1 Harbour St, Sydney, 2000", text(list.getChildAt(0), R.id.viewholder_address_lines));

        click(list.getChildAt(0).findViewById(R.id.viewholder_address_delete));
        await(() -> view(R.id.no_addresses_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, addresses().getAddresses().size());
    }

    /** Pays for this many small linen dresses with express delivery, by card alone. */
    private String payForDresses(int pieces) {
        dataManager.addToCart(new AddToCartRequest("i1-S", pieces)).blockingFirst();
        JsonObject address = new JsonObject();
        address.addProperty("Name", "Jane Doe");
        dataManager.addAddress(new AddAddress.RequestValues(address)).blockingFirst();
        ApplyAddressRequest applyAddress = new ApplyAddressRequest();
        applyAddress.deliveryAddressID = addresses().getAddresses().get(0).getAddressId();
        dataManager.applyAddress(applyAddress).blockingFirst();
        SetDeliveryOption delivery = new SetDeliveryOption();
        delivery.setOptionParameters(new SetDeliveryOption.OptionParameters("express"));
        dataManager.setDeliveryOption(delivery).blockingFirst();
        return dataManager.createPaymentTransaction(new CreatePaymentTransaction.RequestValue(null, "nonce"))
                .blockingFirst().getStatus().getTransaction().getOrderCode();
    }

    private GetAddresses.Response addresses() {
        return dataManager.getAddresses(new GetAddresses.RequestValues("1")).blockingFirst().getStatus();
    }

    /** The screen on top of the router. */
    private Controller top() {
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        idle();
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
}
