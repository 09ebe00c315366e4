/*
 * Runs customer flows under Robolectric by clicking through Conductor controllers and then
 * checking the screens against what dataManager returns. Each test starts signed in and sets up
 * state with direct, blocking dataManager calls: basket, address, delivery option, card, payment,
 * contacts and returns. It then reaches screens by tab index or by account-menu entry text. In
 * every test that uses payInTheBasketTab or newReturnForm, fillBasket runs first. newReturnForm,
 * newMessageForm and newAddressForm each assert an empty starting list, so a test can call each of
 * them only before the first item of its kind exists.
 */
package au.com.pelriro.ui.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.address.AddAddress;
import au.com.pelriro.data.network.model.address.ApplyAddressRequest;
import au.com.pelriro.data.network.model.address.GetAddresses;
import au.com.pelriro.data.network.model.checkout.CreatePaymentMethod;
import au.com.pelriro.data.network.model.checkout.CreatePaymentTransaction;
import au.com.pelriro.data.network.model.checkout.GetCurrentOrder;
import au.com.pelriro.data.network.model.checkout.SetDeliveryOption;
import au.com.pelriro.data.network.model.contacthistory.GetContactHistoryRequest;
import au.com.pelriro.data.network.model.createcontact.CreateContactRequest;
import au.com.pelriro.data.network.model.returns.createreturn.CreateReturnRequest;
import au.com.pelriro.data.network.model.returns.newreturn.NewReturnOrderDetailRequest;
import au.com.pelriro.data.network.model.returns.returndetails.GetReturnDetailRequest;
import au.com.pelriro.data.network.model.saleitemdetails.AddToCartRequest;
import au.com.pelriro.data.network.model.vouchers.ApplyVouchersRequest;
import au.com.pelriro.ui.ScreenTest;
import au.com.pelriro.ui.controller.account.AccountController;
import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressController;
import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressController;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessController;
import au.com.pelriro.ui.controller.contact.addcontact.AddContactController;
import au.com.pelriro.ui.controller.contact.viewcontacthistory.ViewContactHistoryController;
import au.com.pelriro.ui.controller.contact.viewcontacts.ViewContactsController;
import au.com.pelriro.ui.controller.login.PopUpHostController;
import au.com.pelriro.ui.controller.orders.orderdetails.OrderDetailsController;
import au.com.pelriro.ui.controller.orders.orders.OrdersController;
import au.com.pelriro.ui.controller.returns.currentreturns.CurrentReturnsController;
import au.com.pelriro.ui.controller.returns.newreturn.NewReturnController;
import au.com.pelriro.ui.controller.returns.returndetails.ReturnDetailsController;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.google.gson.JsonObject;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The orders, returns, messages and addresses jobs from the app's start, against the shop's
 * stand-in: the account menu's entries and the messages tab, each order paid in the basket tab;
 * then what each form refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersReturnsMessagesAddressesJobsTest extends ScreenTest {

    /**
     * Runs before every test, so each flow below starts from a signed-in customer and can use the
     * account and messages tabs without the login pop-up.
     */
    @Before
    public void signInTheCustomer() {
        signIn();
    }

    /**
     * Checks the empty Orders screen first, then pays once and checks that the order appears in
     * the list and in its details.
     */
    @Test
    public void myOrdersListsTheOrdersPaidInTheAppEachWithHowItWasPaid() {
        fillBasket(1);
        // The voucher is applied before payment so that the details screen later splits the total
        // into a 10.00 voucher part and a card part.
        dataManager.applyVouchers(new ApplyVouchersRequest(Collections.singletonList("WELCOME10"), 0, null)).blockingFirst();
        // The local is named for the state it is checked in: no order has been paid yet, so the
        // screen shows its shop-now button instead of a list.
        Controller none = fromAccountMenu("Orders");
        assertTrue(none instanceof OrdersController);
        await(() -> view(none, R.id.controller_orders_shop_now_button).isShown());
        click(view(none, R.id.controller_orders_shop_now_button));
        // Clicking shop-now is expected to reveal the first frame of the home screen, which is
        // where the button is meant to send the customer.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.controller_first_frame).getVisibility());

        // Keeps the order code shown on the payment success screen, with its prefix stripped, so
        // the list row can be compared with it.
        String orderCode = payInTheBasketTab();
        // Goes back from the Orders screen opened above and opens it again, so the list is built
        // after the payment rather than from the earlier empty state.
        Controller orders = reopenFromAccountMenu("Orders");
        RecyclerView list = (RecyclerView) view(orders, R.id.orders_recycler_view);
        await(() -> list.getChildCount() == 1);
        assertEquals(orderCode, text(list.getChildAt(0), R.id.viewholder_order_code));
        // The list row's date is read now and compared with the details screen below, so both
        // views must show the same formatted approval date.
        String date = text(list.getChildAt(0), R.id.viewholder_order_date);

        click(list.getChildAt(0));
        Controller details = top(orders.getRouter());
        assertTrue(details instanceof OrderDetailsController);
        // Worked total for one dress: 59.90 for the piece (the per-piece subtotal seen in the
        // return test) plus 14.95 express delivery gives 74.85.
        await(() -> "74.85".equals(text(details.getView(), R.id.total_text_view)));
        assertEquals("14.95", text(details.getView(), R.id.delivery_price_text_view));
        assertEquals("10.00", text(details.getView(), R.id.voucher_payment_text_view));
        // The card pays what the voucher leaves: 74.85 minus 10.00 gives 64.85.
        assertEquals("64.85", text(details.getView(), R.id.credit_card_payment_text_view));
        assertEquals("Jane Doe, 1 Harbour St, Sydney, 2000", text(details.getView(), R.id.delivery_address_text_view));
        assertFalse(date.isEmpty());
        assertEquals(date, text(details.getView(), R.id.approved_date_text_view));
        assertEquals(1, ((RecyclerView) view(details, R.id.order_details_recyclerview)).getAdapter().getItemCount());
    }

    /**
     * Pays for two pieces, returns one of them through the form, and then follows the new return
     * into the list and its details.
     */
    @Test
    public void aReturnIsAskedForTheTickedPiecesOfAPaidOrderAndListed() {
        fillBasket(2);
        payInTheBasketTab();
        Controller form = newReturnForm(1);
        Router router = form.getRouter();
        RecyclerView lines = (RecyclerView) view(form, R.id.new_returns_set_detail_recyclerview);
        click(lines.getChildAt(0).findViewById(R.id.new_return_item_detail_checkbox));
        // Once the line is ticked, its quantity group is expected to hold three child views.
        assertEquals(3, ((ViewGroup) lines.getChildAt(0).findViewById(R.id.new_return_order_quantity)).getChildCount());
        // With two pieces bought, one press of "less" brings the count to 1, so the subtotal
        // becomes 1 × 59.90.
        click(lines.getChildAt(0).findViewById(R.id.new_return_order_quantity_less));
        assertEquals("1", text(lines.getChildAt(0), R.id.new_returns_order_item_count_value));
        assertEquals("59.90", text(lines.getChildAt(0), R.id.new_returns_order_subtotal));
        ((EditText) view(form, R.id.controller_new_return_field)).setText("Too small");
        click(view(form, R.id.new_return_create_button));

        // Submitting the form is expected to replace it with the current returns list, checked
        // through the top of the same router.
        await(() -> top(router) instanceof CurrentReturnsController);
        RecyclerView list = (RecyclerView) view(top(router), R.id.controller_current_returns_recycler_view);
        await(() -> list.getChildCount() == 1);
        assertEquals("RAN1001", text(list.getChildAt(0), R.id.viewholder_current_return_ran_value));
        // Reads the return back through dataManager with id "1" to confirm that the reason typed
        // in the form reached the created return.
        assertEquals("Too small", dataManager.getReturnDetail(new GetReturnDetailRequest("1")).blockingFirst().getBody().getReason());

        click(list.getChildAt(0));
        Controller details = top(router);
        assertTrue(details instanceof ReturnDetailsController);
        await(() -> "RAN1001".equals(text(details.getView(), R.id.my_current_return_item_RAN_value)));
        // The details total repeats the form's subtotal for the single returned piece, 59.90.
        assertEquals("59.90", text(details.getView(), R.id.controller_return_details_total_value));
        assertEquals("1", text(details.getView(), R.id.viewholder_returns_details_item_count_value));
    }

    /**
     * Sends a message tied to the paid order, then replies in its thread and checks the order of
     * the messages and that the reply field is cleared.
     */
    @Test
    public void aMessageGoesWithItsSubjectAndOrderAndItsThreadGrowsWithEachReply() {
        fillBasket(1);
        String orderCode = payInTheBasketTab();
        Controller message = newMessageForm();
        Router router = message.getRouter();
        // Position 1 of the subject list is expected to read "Delivery", which the next line
        // checks on the form.
        chooseSubject(message, 1);
        assertEquals("Delivery", text(message.getView(), R.id.controller_add_contact_subject_text));
        click(view(message, R.id.controller_add_contact_order_container));
        RecyclerView orders = (RecyclerView) view(message, R.id.my_contact_select_order_recycler_view);
        // One paid order gives exactly one row to pick in the order chooser.
        await(() -> orders.getChildCount() == 1);
        click(orders.getChildAt(0));
        assertEquals(orderCode, text(message.getView(), R.id.controller_add_contact_order_text));
        ((EditText) view(message, R.id.controller_add_contact_message_field)).setText("Where is my parcel?");
        click(view(message, R.id.controller_add_contact_message_send));

        // Sending is expected to leave the form and show the messages list on the same router.
        await(() -> top(router) instanceof ViewContactsController);
        RecyclerView list = (RecyclerView) view(top(router), R.id.contacts_recycler_view);
        await(() -> list.getChildCount() == 1);
        assertEquals("Delivery", text(list.getChildAt(0), R.id.viewholder_contact_subject));
        click(list.getChildAt(0));
        Controller thread = top(router);
        assertTrue(thread instanceof ViewContactHistoryController);
        RecyclerView history = (RecyclerView) view(thread, R.id.contact_history_recycler_view);
        await(() -> history.getChildCount() == 1);
        EditText reply = (EditText) view(thread, R.id.controller_view_contacts_history_message_field);
        reply.setText("It came, thanks");
        click(view(thread, R.id.controller_view_contacts_history_reply_button));

        // The reply adds a second entry to the same thread rather than starting a new one.
        await(() -> history.getChildCount() == 2);
        // Newest first: the reply sits at index 0 and the original message at index 1.
        assertEquals("It came, thanks", text(history.getChildAt(0), R.id.contact_history_message_text_view));
        assertEquals("Where is my parcel?", text(history.getChildAt(1), R.id.contact_history_message_text_view));
        // After a reply is sent, the field is expected to be emptied so the same text is not sent
        // twice.
        assertEquals("", reply.getText().toString());
        // Thread id "C1" is the one dataManager gives the first contact created, and it must now
        // hold both messages.
        assertEquals(2, dataManager.getContactHistory(new GetContactHistoryRequest("C1")).blockingFirst().getList().size());
    }

    /**
     * Checks that the same messages tab controller shows its list while signed in, its placeholder
     * after logging out, and its list again after logging back in.
     */
    @Test
    public void theMessagesTabFollowsTheSession() {
        // The message is created through dataManager, so the tab's only source for the row is what
        // it loads itself.
        dataManager.createContact(new CreateContactRequest("Delivery", "Where is my parcel?", null)).blockingFirst();
        Controller contacts = tab(2);
        RecyclerView list = (RecyclerView) view(contacts, R.id.contacts_recycler_view);
        // The contacts controller and its list view are captured once and reused below, so the
        // test checks that this same instance refreshes across the session changes.
        await(() -> list.isShown() && list.getChildCount() == 1);

        clickText(tab(3).getView(), "Log out");
        await(() -> !dataManager.isLoggedInInMemory());
        // Switches back to the messages tab so that it reacts to the logged-out state.
        tab(2);
        await(() -> view(contacts, R.id.no_contacts_placeholder).isShown());
        // With no one signed in, the account tab's right toolbar view is expected to open the
        // login pop-up.
        click(view(tab(3), R.id.partial_toolbar_right_view));
        // The pop-up lives in a child router that home() hosts in the login frame. A
        // PopUpHostController sits at its top, and that controller's own child router holds the
        // login form.
        Router popUp = home().getChildRouter((ViewGroup) activity.findViewById(R.id.login_host_frame));
        Controller login = top(((PopUpHostController) top(popUp)).getChildRouter());
        ((EditText) view(login, R.id.controller_login_email_edittext)).setText("jane@example.com");
        ((EditText) view(login, R.id.controller_login_password_edittext)).setText("garden-42");
        click(view(login, R.id.controller_login_button));
        // A successful login is expected to clear the pop-up router's root, which closes the
        // pop-up.
        await(() -> !popUp.hasRootController());
        tab(2);
        // The same list that showed one row before logout must show it again, so the tab reloads
        // after the new session.
        await(() -> list.isShown() && list.getChildCount() == 1);
    }

    /**
     * Saves an address through the form, picks it for delivery, and then deletes it from the
     * address book.
     */
    @Test
    public void aNewAddressIsSavedInTheShopsFormAppliedForDeliveryAndDeleted() {
        Controller form = newAddressForm();
        Router router = form.getRouter();
        ViewGroup fields = (ViewGroup) view(form, R.id.controller_add_new_address_fields);
        // Child 4 of the field group is a label reading "Suburb or town". fillAddress writes into
        // the edit texts at children 1, 3, 5, 9 and 11.
        assertEquals("Suburb or town", ((TextView) fields.getChildAt(4)).getText().toString());
        // An empty phone is accepted here, while the refusal test shows that "0400" is refused.
        fillAddress(fields, "2000", "");
        click(view(form, R.id.controller_address_save_button));

        await(() -> top(router) instanceof ViewAddressController);
        RecyclerView list = (RecyclerView) view(top(router), R.id.controller_addresses_recyclerview);
        await(() -> list.getChildCount() == 1);
        assertEquals("1 Harbour St, Sydney, 2000", text(list.getChildAt(0), R.id.viewholder_address_lines));
        click(list.getChildAt(0));
        // Picking a row is expected to apply it for delivery and return to the account screen.
        await(() -> top(router) instanceof AccountController);
        // Confirms through the current order that the saved street became the delivery address. It
        // uses the same "1" argument as savedAddresses.
        assertEquals("1 Harbour St", dataManager.getCurrentOrder(new GetCurrentOrder.RequestValue("1", "1")).blockingFirst()
                .getResult().getValue().getDeliveryAddress().getAddressLines());

        Controller again = fromAccountMenu("Addresses");
        RecyclerView rows = (RecyclerView) view(again, R.id.controller_addresses_recyclerview);
        await(() -> rows.getChildCount() == 1);
        // Deleting the only row is expected to leave the empty-book layout and no saved addresses.
        click(rows.getChildAt(0).findViewById(R.id.viewholder_address_delete));
        await(() -> view(again, R.id.no_addresses_layout).isShown());
        assertEquals(0, savedAddresses());
    }

    /**
     * Checks the return form's refusals in order: nothing ticked, then a blank reason, and that no
     * return is created.
     */
    @Test
    public void aReturnNeedsATickedPieceAndAReasonAndKeepsWithinWhatWasBought() {
        fillBasket(2);
        // Pays through dataManager instead of the basket tab, so the order exists without going
        // through the checkout screen.
        dataManager.createPaymentTransaction(new CreatePaymentTransaction.RequestValue(null, "nonce")).blockingFirst();
        Controller form = newReturnForm(1);
        RecyclerView lines = (RecyclerView) view(form, R.id.new_returns_set_detail_recyclerview);
        EditText reason = (EditText) view(form, R.id.controller_new_return_field);
        // Before any line is ticked, "less" is disabled.
        assertFalse(lines.getChildAt(0).findViewById(R.id.new_return_order_quantity_less).isEnabled());
        reason.setText("Too small");
        click(view(form, R.id.new_return_create_button));
        // Submitting with a reason but nothing ticked is refused with a toast.
        assertEquals("Tick the pieces to return", ShadowToast.getTextOfLatestToast());

        click(lines.getChildAt(0).findViewById(R.id.new_return_item_detail_checkbox));
        // Right after ticking a line of two bought pieces, "more" is disabled while "less" is
        // enabled. The count cannot go above what was bought.
        assertFalse(lines.getChildAt(0).findViewById(R.id.new_return_order_quantity_more).isEnabled());
        assertTrue(lines.getChildAt(0).findViewById(R.id.new_return_order_quantity_less).isEnabled());
        // A reason of one space counts as blank.
        reason.setText(" ");
        click(view(form, R.id.new_return_create_button));
        assertEquals("Tell us why you are returning them", ShadowToast.getTextOfLatestToast());
        // Neither refused submit may have created a return.
        assertTrue(dataManager.getCurrentReturn().blockingFirst().getData().getList().isEmpty());
    }

    /**
     * Checks a submit in which one ticked line was returned elsewhere after the form loaded: the
     * other line still goes through and the form then shows what is left.
     */
    @Test
    public void aLineReturnedBeforeAnotherWasRefusedIsNotAskedForTwice() {
        fillBasket(2);
        // Adds a second item so that the paid order has two lines: two pieces of the first item
        // and one of the second.
        dataManager.addToCart(new AddToCartRequest("i2-M", 1)).blockingFirst();
        dataManager.createPaymentTransaction(new CreatePaymentTransaction.RequestValue(null, "nonce")).blockingFirst();
        Controller form = newReturnForm(2);
        RecyclerView lines = (RecyclerView) view(form, R.id.new_returns_set_detail_recyclerview);
        click(lines.getChildAt(0).findViewById(R.id.new_return_item_detail_checkbox));
        // The first line goes from 2 pieces to 1, and the second line is ticked at its single
        // piece.
        click(lines.getChildAt(0).findViewById(R.id.new_return_order_quantity_less));
        click(lines.getChildAt(1).findViewById(R.id.new_return_item_detail_checkbox));
        // Meanwhile the second line's piece is returned from another device.
        NewReturnOrderDetailRequest order = new NewReturnOrderDetailRequest();
        // Reads the invoice number from the form's own arguments, so the direct return below
        // targets the same order the form shows.
        order.invoiceNo = form.getArgs().getInt("NewReturnController.invoiceNo");
        // Index 1 of the order's items is taken to be the form's second row, the one-piece line.
        String other = dataManager.getNewReturnOrderDetail(order).blockingFirst().getData().getItems().get(1).getId();
        // Returns that piece outside the form, so the form's request for it is now out of date.
        dataManager.createReturn(new CreateReturnRequest(order.invoiceNo, other, 1, "Gift")).blockingFirst();
        ((EditText) view(form, R.id.controller_new_return_field)).setText("Too small");
        click(view(form, R.id.new_return_create_button));

        // One piece of the first line is returned, the second line refused: the form offers the piece left.
        await(() -> lines.getChildCount() == 1 && "1".equals(text(lines.getChildAt(0), R.id.new_returns_order_item_count_value)));
        // The refusal toast names the pieces that could not be returned. The first line's piece
        // still went through, because two returns exist afterwards.
        assertEquals("These pieces can't be returned", ShadowToast.getTextOfLatestToast());
        // Two returns: the one made directly above and the form's one piece of the first line.
        assertEquals(2, dataManager.getCurrentReturn().blockingFirst().getData().getList().size());
    }

    /**
     * Checks that the message form refuses a missing subject and then blank words, and that a
     * blank reply sends nothing.
     */
    @Test
    public void aMessageNeedsASubjectAndWordsAndAnEmptyReplyIsNotSent() {
        Controller message = newMessageForm();
        EditText words = (EditText) view(message, R.id.controller_add_contact_message_field);
        words.setText("Where is my parcel?");
        click(view(message, R.id.controller_add_contact_message_send));
        // The subject is checked first, so a filled message alone is refused.
        assertEquals("Choose a subject", ShadowToast.getTextOfLatestToast());
        chooseSubject(message, 1);
        // Two spaces count as no message.
        words.setText("  ");
        click(view(message, R.id.controller_add_contact_message_send));
        assertEquals("Write your message", ShadowToast.getTextOfLatestToast());
        // Neither refused send may create a contact. getContacts is called with an empty filter
        // argument.
        assertTrue(dataManager.getContacts("").blockingFirst().getResponse().getList().isEmpty());

        // Creates the contact directly, then leaves the form so the messages list loads it.
        dataManager.createContact(new CreateContactRequest("Delivery", "Where is my parcel?", null)).blockingFirst();
        activity.onBackPressed();
        idle();
        RecyclerView list = (RecyclerView) view(top(message.getRouter()), R.id.contacts_recycler_view);
        await(() -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        Controller thread = top(message.getRouter());
        RecyclerView history = (RecyclerView) view(thread, R.id.contact_history_recycler_view);
        await(() -> history.getChildCount() == 1);
        ((EditText) view(thread, R.id.controller_view_contacts_history_message_field)).setText(" ");
        // A reply of one space is refused before any request is made. The main progress view stays
        // hidden and the thread keeps its single message.
        click(view(thread, R.id.controller_view_contacts_history_reply_button));
        assertFalse(activity.findViewById(R.id.main_progress).isShown());
        assertEquals(1, dataManager.getContactHistory(new GetContactHistoryRequest("C1")).blockingFirst().getList().size());
    }

    /**
     * Checks that the address form refuses a bad postcode and a bad phone, whichever of the two
     * save views is used, and that it stays open with nothing saved.
     */
    @Test
    public void aNewAddressIsRefusedWhileAFieldBreaksItsRule() {
        Controller form = newAddressForm();
        ViewGroup fields = (ViewGroup) view(form, R.id.controller_add_new_address_fields);
        // A five-digit postcode "20000" breaks its rule and sets an error on child 9.
        fillAddress(fields, "20000", "");
        click(view(form, R.id.controller_address_save_button));
        assertNotNull(((EditText) fields.getChildAt(9)).getError());
        fillAddress(fields, "2000", "0400");
        // The toolbar's right view is a second way to save and runs the same checks, so a phone of
        // "0400" sets an error on child 11.
        click(view(form, R.id.partial_toolbar_right_view));
        assertNotNull(((EditText) fields.getChildAt(11)).getError());
        assertTrue(top(form.getRouter()) instanceof AddNewAddressController);
        assertEquals(0, savedAddresses());
    }

    /** A basket of this many small linen dresses, delivered express to a new address of the customer's, and a saved card. */
    private void fillBasket(int pieces) {
        // Each test that calls this starts from an empty basket with this one line, so the paid
        // order has a single line of this many pieces.
        dataManager.addToCart(new AddToCartRequest("i1-S", pieces)).blockingFirst();
        JsonObject address = new JsonObject();
        address.addProperty("Name", "Jane Doe");
        address.addProperty("AddressLines", "1 Harbour St");
        address.addProperty("City", "Sydney");
        address.addProperty("Postcode", "2000");
        dataManager.addAddress(new AddAddress.RequestValues(address)).blockingFirst();
        ApplyAddressRequest apply = new ApplyAddressRequest();
        // Takes the first address of the list for the same "1" argument, which is the one just
        // added while the book was empty.
        apply.deliveryAddressID = dataManager.getAddresses(new GetAddresses.RequestValues("1")).blockingFirst()
                .getStatus().getAddresses().get(0).getAddressId();
        dataManager.applyAddress(apply).blockingFirst();
        SetDeliveryOption option = new SetDeliveryOption();
        option.setOptionParameters(new SetDeliveryOption.OptionParameters("express"));
        dataManager.setDeliveryOption(option).blockingFirst();
        // The card is saved with a payment nonce, a card brand and a masked number. The basket
        // tab's pay step later charges this saved card.
        dataManager.createPaymentMethod(new CreatePaymentMethod.RequestValue("nonce", "Visa", "4111 **** 1111")).blockingFirst();
    }

    /** The basket tab: paid with the saved card once the basket shows its address and card and can be paid; the order's code. */
    private String payInTheBasketTab() {
        // The tab router is taken before switching tabs, so the success screen can be read from
        // its top after payment.
        Router basket = home().getTabRouter(4);
        Controller checkout = tab(4);
        // Waits until the pay button exists and is enabled and until both the address row and the
        // card row are shown, so the pay click is not made on a basket that is still loading.
        await(() -> view(checkout, R.id.partial_checkout_button_pay) != null
                && view(checkout, R.id.partial_checkout_button_pay).isEnabled()
                && view(checkout, R.id.partial_checkout_address_change).isShown()
                && view(checkout, R.id.partial_checkout_payment_change).isShown());
        click(view(checkout, R.id.partial_checkout_button_pay));
        await(() -> top(basket) instanceof PaymentSuccessController);
        // Strips the "Order number " prefix: "Order number X" becomes "X", which is the code the
        // order list and message forms show.
        return text(top(basket).getView(), R.id.payment_success_order_number).replace("Order number ", "");
    }

    /** Returns from the account menu, none yet; a return asked for the one paid order: its form, its lines shown. */
    private Controller newReturnForm(int lines) {
        Controller returns = fromAccountMenu("Returns");
        assertTrue(returns instanceof CurrentReturnsController);
        // Asserts that the returns list is empty first, so this helper fits only a test's first
        // return.
        await(() -> view(returns, R.id.no_returns_placeholder).isShown());
        click(view(returns, R.id.controller_current_returns_request_button));
        RecyclerView orders = (RecyclerView) view(top(returns.getRouter()), R.id.controller_returns_select_orders_recyclerview);
        // Exactly one paid order must be offered for a return.
        await(() -> orders.getChildCount() == 1);
        click(orders.getChildAt(0).findViewById(R.id.new_returns_order_row_container));
        Controller form = top(returns.getRouter());
        assertTrue(form instanceof NewReturnController);
        // The form's row count must reach the number of order lines the caller expects: 1 for one
        // item bought, 2 for two.
        await(() -> ((RecyclerView) view(form, R.id.new_returns_set_detail_recyclerview)).getChildCount() == lines);
        return form;
    }

    /** The messages tab, none yet; its new message form. */
    private Controller newMessageForm() {
        Controller contacts = tab(2);
        assertTrue(contacts instanceof ViewContactsController);
        // Asserts that the messages list is empty first, so this helper fits only a test's first
        // message.
        await(() -> view(contacts, R.id.no_contacts_placeholder).isShown());
        click(view(contacts, R.id.controller_contacts_new_message_button));
        Controller message = top(contacts.getRouter());
        assertTrue(message instanceof AddContactController);
        return message;
    }

    /** The subject at this position of the shop's five. */
    private void chooseSubject(Controller message, int position) {
        click(view(message, R.id.controller_add_contact_subject_container));
        RecyclerView subjects = (RecyclerView) view(message, R.id.my_contact_select_subject_recycler_view);
        // The subject list must hold all five rows before a position is clicked, otherwise
        // getChildAt could return null.
        await(() -> subjects.getChildCount() == 5);
        click(subjects.getChildAt(position));
    }

    /** The address book from the account menu, empty; its new address form. */
    private Controller newAddressForm() {
        Controller book = fromAccountMenu("Addresses");
        assertTrue(book instanceof ViewAddressController);
        // Asserts that the address book is empty first, so this helper fits only a test's first
        // address.
        await(() -> view(book, R.id.no_addresses_layout).isShown());
        click(view(book, R.id.controller_address_button));
        Controller form = top(book.getRouter());
        assertTrue(form instanceof AddNewAddressController);
        return form;
    }

    /** Name, street and town of the customer's; this postcode and phone. */
    private static void fillAddress(ViewGroup fields, String postcode, String phone) {
        ((EditText) fields.getChildAt(1)).setText("Jane Doe");
        ((EditText) fields.getChildAt(3)).setText("1 Harbour St");
        ((EditText) fields.getChildAt(5)).setText("Sydney");
        ((EditText) fields.getChildAt(9)).setText(postcode);
        ((EditText) fields.getChildAt(11)).setText(phone);
    }

    /**
     * Counts the customer's saved addresses straight from dataManager, not from the screen.
     */
    private int savedAddresses() {
        return dataManager.getAddresses(new GetAddresses.RequestValues("1")).blockingFirst().getStatus().getAddresses().size();
    }

    /** The account tab's menu: this entry of "My account"; the screen it opens. */
    private Controller fromAccountMenu(String entry) {
        Controller account = tab(3);
        // Expands "My account" only when the entry is not already visible, so the helper works
        // whether or not the submenu is already open.
        if (!visibleTexts(account.getView()).contains(entry)) {
            clickText(account.getView(), "My account");
        }
        clickText(account.getView(), entry);
        // Returns whatever the entry pushed onto the account tab's router, and callers check its
        // type.
        return top(account.getRouter());
    }

    /** Back from the account tab's screen to the menu, then this entry again. */
    private Controller reopenFromAccountMenu(String entry) {
        tab(3);
        // Back pops the screen opened earlier from the account tab, and idle lets the pop finish
        // before the menu is clicked again.
        activity.onBackPressed();
        idle();
        return fromAccountMenu(entry);
    }

    /**
     * Reads the text of the view with this id under the given parent. The view must exist and be a
     * TextView; otherwise the lookup or the cast throws.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
