/*
 * Drives the app's checkout under Robolectric the way a customer would: tapping rows, typing into
 * fields and pressing back, then waiting for screens to settle before checking the texts they
 * show. The helpers here find a sale and item in the shop, lay views out so list rows exist, and
 * read the basket's total. Most tests follow one order: put items, addresses, cards and delivery
 * choices in through dataManager, then call checkout() to open the basket's tab. Later tests call
 * a presenter directly, or hold scheduled work back, to check error paths and answers that arrive
 * late.
 */
package au.com.pelriro.ui.controller.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.address.AddAddress;
import au.com.pelriro.data.network.model.orders.GetOrderPaymentDetails;
import au.com.pelriro.data.network.model.saleitemdetails.AddToCartRequest;
import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressController;
import au.com.pelriro.ui.controller.checkout.addpayment.AddPaymentController;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessController;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessMvpView;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessPresenter;
import au.com.pelriro.ui.controller.checkout.checkouthost.CheckoutHostController;
import au.com.pelriro.ui.controller.saleitemdetails.SaleItemDetailsController;
import au.com.pelriro.ui.controller.shops.ShopsController;
import au.com.pelriro.ui.custom.ProductQuantityLayout;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.bluelinelabs.conductor.Controller;
import com.braintreepayments.cardform.view.CardForm;
import com.bluelinelabs.conductor.Router;
import com.braintreepayments.api.BraintreeBrowserSwitchActivity;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.time.Year;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The checkout's jobs from the app's start, as the customer does them: shop, put items in the
 * basket, then the basket's tab and the screens it opens, against the shop's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest extends CheckoutTest {

    /** In the shop's tab: the sale, the item, its size (by position), then "add to basket". */
    private void addInShop(String sale, String item, int size) {
        // Tab 0 is the shop's tab. Its router is kept so the top screen can be read again after
        // each tap pushes a new one.
        Router shopTab = home().getTabRouter(0);
        Controller shops = tab(0);
        // Sale names arrive in a network answer, so the test waits for the text before tapping it.
        // A tap made before the list fills would miss.
        await(() -> visibleTexts(shops.getView()).contains(sale));
        clickText(shops.getView(), sale);
        await(() -> visibleTexts(top(shopTab).getView()).contains(item));
        // The item list is laid out first, because a RecyclerView that was never measured has no
        // rows to tap.
        clickText(laidOut(top(shopTab).getView()), item);
        Controller details = top(shopTab);
        assertTrue(details instanceof SaleItemDetailsController);
        // Waiting for more than size children makes sure the requested position exists. With size
        // 0, the list must hold at least one size.
        await(() -> ((ViewGroup) view(details, R.id.product_details_size_list)).getChildCount() > size);
        ((ViewGroup) view(details, R.id.product_details_size_list)).getChildAt(size).performClick();
        click(view(details, R.id.product_details_add_to_basket));
        await(() -> view(details, R.id.product_details_add_to_basket_timer).getVisibility() == View.VISIBLE);
        // Adding starts a countdown shown in the timer view. Moving the main looper's clock on by
        // six seconds lets the countdown finish before the screen is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Pressing back until the shop list is on top leaves the tab as it started, so the next
        // call can tap a sale again.
        while (!(top(shopTab) instanceof ShopsController)) {
            activity.onBackPressed();
            idle();
        }
    }

    /** The view measured and laid out on a tall screen, so that all of its lists' rows are there. */
    private static View laidOut(View view) {
        // Robolectric does not lay views out by itself. Measuring at exactly 480 by 4000 pixels
        // and laying out at that size gives lists enough height to bind every row, so getChildAt
        // finds them.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
        return view;
    }

    /** The basket's tab, once its lines and totals have come. */
    private CheckoutHostController basket() {
        // Tab 4 is the basket's tab.
        CheckoutHostController basket = (CheckoutHostController) tab(4);
        // The total is checked both for presence and for non-empty text, because the view is
        // inflated before the basket's answer fills it.
        await(() -> basket.getView().findViewById(R.id.partial_checkout_summary_total) != null
                && text(basket, R.id.partial_checkout_summary_total).length() > 0);
        return basket;
    }

    /**
     * Reads the text of a TextView found by id under the screen's view. It throws if the id is
     * absent or the view is not a TextView.
     */
    private static String text(Controller screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    /** The quantity chooser of the basket's line at this position. */
    private static ProductQuantityLayout quantity(Controller basket, int line) {
        // Each basket line holds a quantity chooser. In these tests, child 0 lowers the count,
        // child 1 shows it and child 2 raises it.
        RecyclerView lines = laidOut(basket.getView()).findViewById(R.id.controller_checkout_recyclerview_items);
        return lines.getChildAt(line).findViewById(R.id.checkout_item_quantity);
    }

    @Test
    public void theBasketTabShowsWhatWasAddedAndItsTotalsFollowTheQuantities() throws Exception {
        addInShop("Summer dresses", "Linen wrap dress", 0);
        addInShop("Summer dresses", "Cotton shift dress", 0);
        CheckoutHostController basket = basket();
        List<String> shown = visibleTexts(basket.getView());
        // The Linen wrap dress in Small costs 59.90 and the Cotton shift dress in Medium costs
        // 39.50, so the total is 59.90 + 39.50 = 99.40.
        assertTrue(shown.toString(), shown.containsAll(List.of("Items: 2", "Linen wrap dress", "Small", "59.90",
                "Cotton shift dress", "Medium", "39.50")));
        assertEquals("99.40", text(basket, R.id.partial_checkout_summary_total));

        // One more of the first line, then the second taken out: the totals follow.
        click(quantity(basket, 0).getChildAt(2));
        // Raising the first line to two gives 2 × 59.90 + 39.50 = 159.30, shown as both total and
        // subtotal.
        await(() -> text(basket, R.id.partial_checkout_summary_total).equals("159.30"));
        assertEquals("159.30", text(basket, R.id.partial_checkout_summary_subtotal));
        // Lowering the second line from one removes it, which leaves one line and 2 × 59.90 =
        // 119.80.
        click(quantity(basket, 1).getChildAt(0));
        await(() -> text(basket, R.id.controller_checkout_orders_label).equals("Items: 1"));
        assertEquals("119.80", text(basket, R.id.partial_checkout_summary_total));

        // A change answered late, once another item has gone in and the tab has been shown again:
        // the basket that the tab asked for shows, and the change's older answer does not replace it.
        List<Runnable> sent = held(() -> quantity(basket, 0).getChildAt(0).performClick());
        // The first line is lowered from two to one, with its sent work held. The schedule handler
        // below then captures the work that would deliver the answer, without running it, and
        // returns a no-op in its place.
        List<Runnable> answer = new ArrayList<>();
        RxJavaPlugins.setScheduleHandler(task -> {
            answer.add(task);
            return () -> { };
        });
        sent.forEach(Runnable::run);
        // Clearing the handler lets the later steps schedule as usual.
        RxJavaPlugins.setScheduleHandler(null);
        // i2-M goes back in directly, so the shop's basket becomes 59.90 + 39.50 = 99.40. Showing
        // the basket's tab again reloads that amount.
        dataManager.addToCart(new AddToCartRequest("i2-M", 1)).blockingFirst();
        activity.selectTab(0);
        activity.selectTab(4);
        await(() -> text(basket, R.id.partial_checkout_summary_total).equals("99.40"));
        // The captured answer would show 59.90 alone. It runs only after the reload has shown
        // 99.40, and the assertion after idling checks that the total did not fall back.
        answer.forEach(Runnable::run);
        idle();
        assertEquals("99.40", text(basket, R.id.partial_checkout_summary_total));

        // Emptied, the basket says so; "shop now" goes back to the shop.
        click(quantity(basket, 1).getChildAt(0));
        // From 99.40, removing the second line leaves 59.90, and removing the first then empties
        // the basket.
        await(() -> text(basket, R.id.partial_checkout_summary_total).equals("59.90"));
        click(quantity(basket, 0).getChildAt(0));
        await(() -> view(basket, R.id.no_cart_items_layout).getVisibility() == View.VISIBLE);
        click(view(basket, R.id.partial_checkout_empty_button));
        // The test takes controller_first_frame being visible as the shop's screen being back.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.controller_first_frame).getVisibility());
    }

    /** The basket's tab with the rest of the checkout below its lines; the tab's router. */
    private Router checkout() {
        // home() is called before waiting so the app has started and asked for the country's
        // settings. The Ourpay template text is asked for only after those settings come.
        home();
        // Ourpay's panel shows the start's Ourpay texts, asked for once the country's settings came.
        await(() -> activity.getTemplateText("_OurPayTC_text") != null);
        tab(4);
        // The tab's router is returned so callers can check which screen the checkout pushes on
        // top.
        return home().getTabRouter(4);
    }

    /** The vouchers screen, opened from the checkout's row for a new code. */
    private Controller vouchers(Router basket) {
        // The voucher row appears only once the part of the checkout below the lines has loaded.
        await(() -> activity.findViewById(R.id.partial_checkout_voucher_new_code) != null);
        click(activity.findViewById(R.id.partial_checkout_voucher_new_code));
        return top(basket);
    }

    /**
     * Reads the first child of a container as a TextView, which is where the address and payment
     * containers show their summary.
     */
    private static String lines(View container) {
        return ((TextView) ((ViewGroup) container).getChildAt(0)).getText().toString();
    }

    @Test
    public void aNewAddressFromTheCheckoutIsTheBasketsAndASavedOneCanBeChosen() {
        // One item is in the basket and one saved address named Office exists before the checkout
        // opens, so the address book later has two entries.
        addToBasket("i2-M", 1);
        JsonObject office = new JsonObject();
        office.addProperty("Name", "Office");
        dataManager.addAddress(new AddAddress.RequestValues(office)).blockingFirst();
        Router basket = checkout();
        // The new-address row is tapped on every poll while it is present, until the add-address
        // screen is on top. A single early tap could find no row yet.
        await(() -> {
            View add = activity.findViewById(R.id.partial_checkout_address_new_address);
            if (add != null) {
                click(add);
            }
            return top(basket) instanceof AddNewAddressController;
        });
        ViewGroup form = top(basket).getView().findViewById(R.id.controller_add_new_address_fields);
        String[] values = {"Jane Doe", "1 Main St", "Sydney", "2000", "0400 111 222"};
        // Only EditText children take a value, in order. field advances only on those, so labels
        // between them are skipped and the five values go to the first five fields.
        for (int i = 0, field = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText) {
                ((EditText) form.getChildAt(i)).setText(values[field++]);
            }
        }
        click(top(basket).getView().findViewById(R.id.controller_address_save_button));
        await(() -> top(basket) instanceof CheckoutHostController && activity.findViewById(R.id.partial_checkout_address_change) != null
                && activity.findViewById(R.id.partial_checkout_address_change).isShown());
        // The new address becomes the basket's. Its summary joins name, street, city and postcode
        // with line breaks and leaves out the phone.
        assertEquals("Jane Doe\n1 Main St\nSydney\n2000", lines(activity.findViewById(R.id.partial_checkout_address_container_layout)));

        click(activity.findViewById(R.id.partial_checkout_address_change));
        RecyclerView book = top(basket).getView().findViewById(R.id.controller_addresses_recyclerview);
        await(() -> book.getAdapter() != null && book.getAdapter().getItemCount() == 2);
        // Row 0 of the two addresses is Office, so the summary changes to that name in a single
        // child.
        clickRowAt(book, 0);
        await(() -> top(basket) instanceof CheckoutHostController && activity.findViewById(R.id.partial_checkout_address_container_layout) != null
                && ((ViewGroup) activity.findViewById(R.id.partial_checkout_address_container_layout)).getChildCount() == 1
                && lines(activity.findViewById(R.id.partial_checkout_address_container_layout)).equals("Office"));
    }

    @Test
    public void aChosenDeliveryOptionIsTheOrdersCost() {
        addToBasket("i2-M", 1);
        Router basket = checkout();
        // One i2-M at 39.50, before any delivery choice is made.
        await(() -> activity.findViewById(R.id.partial_checkout_summary_total) != null
                && ((TextView) activity.findViewById(R.id.partial_checkout_summary_total)).getText().toString().equals("39.50"));
        click(activity.findViewById(R.id.delivery_option_root_layout));
        RecyclerView options = top(basket).getView().findViewById(R.id.delivery_options_recycler_view);
        await(() -> options.getAdapter() != null && options.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(options).contains("Express (next day)"));
        // Row 1 is the express option. Choosing it adds 14.95, so 39.50 + 14.95 = 54.45.
        clickRowAt(options, 1);
        await(() -> top(basket) instanceof CheckoutHostController && activity.findViewById(R.id.partial_checkout_summary_total) != null
                && ((TextView) activity.findViewById(R.id.partial_checkout_summary_total)).getText().toString().equals("54.45"));
        assertEquals("Express (next day)", ((TextView) activity.findViewById(R.id.delivery_option_non_ourpay_text_view)).getText().toString());
        assertEquals("14.95", ((TextView) activity.findViewById(R.id.partial_checkout_summary_shipping_fee)).getText().toString());
    }

    @Test
    public void aVoucherCodeIsAppliedOrRefusedAndClearedAndMyVouchersListsThem() {
        addToBasket("i2-M", 1);
        Router basket = checkout();
        Controller vouchers = vouchers(basket);
        ((EditText) view(vouchers, R.id.controller_edit_text_voucher)).setText("NOSUCHCODE");
        // An unknown code is refused with a toast, and the voucher list stays as it was.
        click(view(vouchers, R.id.controller_button_add_voucher));
        await(() -> "Unknown voucher code".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) view(vouchers, R.id.controller_edit_text_voucher)).setText("SPRING5");
        click(view(vouchers, R.id.controller_button_add_voucher));
        // The placeholder going away means SPRING5 is listed. Back at the checkout, the total
        // drops from 39.50 to 34.50, which is five off.
        await(() -> view(vouchers, R.id.no_vouchers_placeholder).getVisibility() == View.GONE);
        activity.onBackPressed();
        await(() -> activity.findViewById(R.id.partial_checkout_summary_total) != null
                && ((TextView) activity.findViewById(R.id.partial_checkout_summary_total)).getText().toString().equals("34.50"));

        Controller again = vouchers(basket);
        // The applied voucher is still listed when the screen opens again.
        assertEquals(View.GONE, view(again, R.id.no_vouchers_placeholder).getVisibility());
        // Clearing shows the placeholder again, and the total returns to 39.50.
        click(view(again, R.id.partial_checkout_vouchers_button_clear));
        await(() -> view(again, R.id.no_vouchers_placeholder).getVisibility() == View.VISIBLE);
        activity.onBackPressed();
        await(() -> activity.findViewById(R.id.partial_checkout_summary_total) != null
                && ((TextView) activity.findViewById(R.id.partial_checkout_summary_total)).getText().toString().equals("39.50"));

        // Tab 3 is the account tab. Its voucher list counts unused vouchers, two here.
        Controller account = tab(3);
        clickText(account.getView(), "My account");
        clickText(account.getView(), "Vouchers");
        Controller mine = top(account.getRouter());
        await(() -> view(mine, R.id.controller_view_voucher_layout).getVisibility() == View.VISIBLE);
        assertEquals(2, ((RecyclerView) view(mine, R.id.controller_view_voucher_unused_recyclerviewpager)).getAdapter().getItemCount());
    }

    @Test
    public void savedCardsAreListedAndOneRemoved() {
        addToBasket("i2-M", 1);
        // Two saved cards are set up, and the first one saved is shown as the default.
        saveCard("Visa", "4111 **** 1111");
        saveCard("MasterCard", "5555 **** 4444");
        Router basket = checkout();
        await(() -> activity.findViewById(R.id.partial_checkout_payment_change) != null
                && activity.findViewById(R.id.partial_checkout_payment_change).isShown());
        click(activity.findViewById(R.id.partial_checkout_payment_change));
        RecyclerView cards = top(basket).getView().findViewById(R.id.payment_select_recyclerview);
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        assertEquals(List.of("4111 **** 1111 (default)", "Remove", "5555 **** 4444", "Remove"), visibleTexts(cards));
        // checkout_option_detail carries the row's Remove text. Removing row 0 leaves one card.
        click(((RecyclerView) laidOut(cards)).getChildAt(0).findViewById(R.id.checkout_option_detail));
        await(() -> cards.getAdapter().getItemCount() == 1);
        // The payment button opens the add-card screen. Two backs return past the card list to the
        // checkout, which now shows only the remaining card.
        click(view(top(basket), R.id.controller_payment_button));
        assertTrue(top(basket) instanceof AddPaymentController);
        activity.onBackPressed();
        idle();
        activity.onBackPressed();
        await(() -> activity.findViewById(R.id.partial_checkout_payment_container_layout) != null
                && ((ViewGroup) activity.findViewById(R.id.partial_checkout_payment_container_layout)).getChildCount() == 1
                && lines(activity.findViewById(R.id.partial_checkout_payment_container_layout)).equals("5555 **** 4444"));
    }

    @Test
    public void aCardFromTheFormPaysTheBasketOnceTheFormHoldsAValidCard() {
        addToBasket("i2-M", 1);
        chooseAddress();
        chooseDelivery("standard");
        Router basket = checkout();
        await(() -> activity.findViewById(R.id.partial_checkout_payment_new_payment) != null
                && activity.findViewById(R.id.partial_checkout_payment_new_payment).isShown());
        // Pay stays off until a card is given.
        assertFalse(activity.findViewById(R.id.partial_checkout_button_pay).isEnabled());
        click(activity.findViewById(R.id.partial_checkout_payment_new_payment));
        Controller add = top(basket);
        CardForm form = (CardForm) view(add, R.id.card_form);
        // 4111111111111112 fails the Luhn check, so Pay stays off even with every other field
        // valid. The well-known 4111111111111111 passes and turns Pay on.
        form.getCardEditText().setText("4111111111111112");
        // Month 12 with a two-digit year two ahead of now keeps the expiry in the future whenever
        // the test runs.
        form.getExpirationDateEditText().setText("12" + (Year.now().getValue() % 100 + 2));
        form.getCvvEditText().setText("123");
        form.getCardholderNameEditText().setText("Jane Doe");
        idle();
        assertFalse(view(add, R.id.partial_checkout_button_pay).isEnabled());
        form.getCardEditText().setText("4111111111111111");
        idle();
        assertTrue(view(add, R.id.partial_checkout_button_pay).isEnabled());
        click(view(add, R.id.partial_checkout_button_pay));
        await(() -> top(basket) instanceof PaymentSuccessController);
        // A paid basket is emptied, so its quantity reads 0.
        assertEquals(0, dataManager.getBasketQuantity().blockingFirst().getQuantity());
    }

    @Test
    public void payingMakesTheOrderToTheBasketsAddressAndContinueShoppingReturnsToTheShop() {
        // Two of i2-M, an address, standard delivery and a saved card give everything Pay needs,
        // so the test waits for the button to turn on.
        addToBasket("i2-M", 2);
        chooseAddress();
        chooseDelivery("standard");
        saveCard("Visa", "4111 **** 1111");
        Router basket = checkout();
        await(() -> activity.findViewById(R.id.partial_checkout_button_pay) != null
                && activity.findViewById(R.id.partial_checkout_button_pay).isEnabled());
        click(activity.findViewById(R.id.partial_checkout_button_pay));
        await(() -> top(basket) instanceof PaymentSuccessController);
        String number = ((TextView) view(top(basket), R.id.payment_success_order_number)).getText().toString();
        assertTrue(number, number.matches("Order number ORD[0-9]+"));
        // A card payment shows no instalment schedule on the success screen.
        assertFalse(view(top(basket), R.id.ourpay_panel_holder).isShown());
        // "Order number " is 13 characters long, so substring(13) leaves the ORD number, which is
        // used to look up the order's delivery address.
        assertEquals("Jane Doe", dataManager.getOrderPaymentDetails(new GetOrderPaymentDetails.RequestValues(number.substring(13)))
                .blockingFirst().getPaymentDetails().getDeliveryAddress());

        // Continue shopping returns to the shop, and the basket's tab then shows the basket empty.
        click(view(top(basket), R.id.partial_continue_shopping_button));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.controller_first_frame).getVisibility());
        tab(4);
        await(() -> activity.findViewById(R.id.no_cart_items_layout).isShown());
    }

    /** What Ourpay's panel at the checkout shows; nothing while the panel is not on screen. */
    private List<String> ourpayTexts() {
        View panel = activity.findViewById(R.id.partial_checkout_ourpay_panel_holder);
        // An empty list stands for the panel being absent or hidden, so waits on its contents
        // simply keep polling.
        return panel == null || !panel.isShown() ? List.of() : visibleTexts(panel);
    }

    @Test
    public void ourpayChecksThePhonePaysTheBasketAndTheDashboardListsItsInstalments() {
        addToBasket("i2-M", 2);
        chooseAddress();
        chooseDelivery("standard");
        Router basket = checkout();
        // Two i2-M at 39.50 plus standard delivery come to 86.95. Four fortnightly instalments of
        // that round to 21.74 for the first one shown.
        await(() -> ourpayTexts().containsAll(List.of("Pay in fortnightly instalments with Ourpay.", "$21.74",
                "Ourpay's terms: the instalments are taken on their dates, interest free.")));
        click(activity.findViewById(R.id.partial_checkout_ourpay_panel_holder));
        Controller ourpay = top(basket);
        ((EditText) view(ourpay, R.id.controller_ourpay_edittext_extension)).setText("61");
        ((EditText) view(ourpay, R.id.controller_ourpay_edittext_phone)).setText("400 111 222");
        click(view(ourpay, R.id.ourpay_button_confirm));
        await(() -> view(ourpay, R.id.controller_ourpay_edittext_code).isShown() && shop.sentCode("+61400111222") != null);
        // The code sent to the phone is read back from the shop. A different code is entered
        // first, 000000 or 111111 if the real one is 000000, so the error shows.
        String code = shop.sentCode("+61400111222");
        ((EditText) view(ourpay, R.id.controller_ourpay_edittext_code)).setText(code.equals("000000") ? "111111" : "000000");
        click(view(ourpay, R.id.ourpay_button_confirm));
        await(() -> view(ourpay, R.id.ourpay_text_code_error).isShown());
        // Resending hides the error and sends a new code, which is read again before confirming.
        click(view(ourpay, R.id.ourpay_text_resend_code));
        await(() -> !view(ourpay, R.id.ourpay_text_code_error).isShown());
        ((EditText) view(ourpay, R.id.controller_ourpay_edittext_code)).setText(shop.sentCode("+61400111222"));
        click(view(ourpay, R.id.ourpay_button_confirm));
        // Once the phone is verified, the checkout is back on top and the panel has content again.
        await(() -> top(basket) instanceof CheckoutHostController && !ourpayTexts().isEmpty());

        // The phone verified, Ourpay is chosen to pay: its lines show, and Pay places the order.
        click(activity.findViewById(R.id.partial_checkout_ourpay_panel_holder));
        assertTrue(activity.findViewById(R.id.delivery_option_ourpay_select_container).isShown());
        // The price shown for this way of paying is the whole order, 86.95.
        assertEquals("86.95", ((TextView) activity.findViewById(R.id.partial_checkout_summary_ourpay_select_price)).getText().toString());
        click(activity.findViewById(R.id.partial_checkout_button_pay));
        await(() -> top(basket) instanceof PaymentSuccessController);
        String number = ((TextView) view(top(basket), R.id.payment_success_order_number)).getText().toString();
        assertTrue(number, number.matches("Order number ORD[0-9]+"));
        List<String> schedule = visibleTexts(view(top(basket), R.id.ourpay_panel_holder));
        // 86.95 split in four gives three instalments of 21.74 and one of 21.73, since 3 × 21.74 =
        // 65.22 and 86.95 − 65.22 = 21.73.
        assertTrue(schedule.toString(), schedule.containsAll(List.of("Your Ourpay payment schedule.", "$21.74", "$21.73")));

        Controller account = tab(3);
        clickText(account.getView(), "My account");
        clickText(account.getView(), "Ourpay");
        View scheduled = view(top(account.getRouter()), R.id.dashboard_scheduled_plans);
        await(() -> ((ViewGroup) scheduled).getChildCount() == 3);
        // The dashboard's scheduled plans list the new plan. Its first row ends with two spaces
        // and then the first instalment.
        assertTrue(visibleTexts(scheduled).toString(), visibleTexts(scheduled).get(0).endsWith("  21.74"));
    }

    @Test
    public void ourpaysPanelShowsARefusalsMessageOrTheRangeOfAnAmountOutOfIt() {
        addToBasket("i6-One", 1);
        checkout();
        // This basket falls outside the 50.00 to 1000.00 range, so the panel shows the range
        // instead of instalments.
        await(() -> ourpayTexts().contains("Ourpay takes orders from 50.00 to 1000.00."));
        // Over the customer's Ourpay limit: refused, with no instalments.
        addToBasket("i25-One", 10);
        // Ten of i25-One take the order over the customer's limit. Showing the tab again reloads
        // the panel with the refusal.
        tab(4);
        await(() -> ourpayTexts().contains("Ourpay can't take this order: it would go over your Ourpay limit."));
        // Instalment amounts start with "$", so no text starting that way means no schedule is
        // shown.
        assertFalse(ourpayTexts().toString(), ourpayTexts().stream().anyMatch(text -> text.startsWith("$")));
    }

    @Test
    public void theOurpayDashboardShowsPlansAndPayments() {
        home();
        Controller account = tab(3);
        clickText(account.getView(), "My account");
        clickText(account.getView(), "Ourpay");
        Controller dashboard = top(account.getRouter());
        // The four sections are waited on together, since each fills from its own answer.
        await(() -> ((ViewGroup) view(dashboard, R.id.dashboard_payment_plans)).getChildCount() == 3
                && ((ViewGroup) view(dashboard, R.id.dashboard_delivery_service)).getChildCount() == 2
                && ((ViewGroup) view(dashboard, R.id.dashboard_scheduled_plans)).getChildCount() == 1
                && ((ViewGroup) view(dashboard, R.id.dashboard_past_payments)).getChildCount() == 1);
        assertTrue(visibleTexts(dashboard.getView()).containsAll(List.of("4 instalments, fortnightly, for 50.00 to 1000.00",
                "Express (next day)  14.95", "None")));
    }

    @Test
    public void masterpassPaysTheBasketWithTheWalletsCard() throws Exception {
        addToBasket("i4-L", 1);
        chooseAddress();
        chooseDelivery("standard");
        saveCard("MasterCard", "5555 **** 4444");
        Router basket = checkout();
        await(() -> activity.findViewById(R.id.partial_checkout_button_masterpass) != null
                && activity.findViewById(R.id.partial_checkout_button_masterpass).isShown());
        click(activity.findViewById(R.id.partial_checkout_button_masterpass));
        WebView page = top(basket).getView().findViewById(R.id.controller_masterpass_web);
        // The Masterpass page is loaded as data into the WebView. Finding the card's masked number
        // in that data shows the wallet's card was offered.
        await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("5555 **** 4444"));
        payAtMasterpass(page, "garden-42");
        await(() -> top(basket) instanceof PaymentSuccessController);
    }

    /** The Masterpass page's pay, with the customer's phone, this password and the code sent to the phone. */
    private void payAtMasterpass(WebView page, String password) throws Exception {
        // The page's JavaScript bridge is registered as Masterpass. Calling its pay method by
        // reflection does what the page's script would, and setAccessible lets the call through
        // even if the bridge's class is not public.
        Object wallet = shadowOf(page).getJavascriptInterface("Masterpass");
        Method pay = wallet.getClass().getMethod("pay", String.class, String.class, String.class);
        pay.setAccessible(true);
        // The sign-in code is the one the shop sent to that phone.
        pay.invoke(wallet, "0400 111 222", password, shop.sentCode("0400 111 222"));
    }

    @Test
    public void payPalApprovesAtItsPageAndTheBasketIsPaid() throws Exception {
        addToBasket("i2-M", 1);
        chooseAddress();
        chooseDelivery("standard");
        Router basket = checkout();
        // The device's browser, which PayPal's page opens in.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // No activity handles http VIEW intents in the test's package manager until one is
        // registered here. Without it, the PayPal button would have nothing to open its page in.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        await(() -> activity.findViewById(R.id.partial_checkout_button_paypal) != null
                && activity.findViewById(R.id.partial_checkout_button_paypal).isShown());
        click(activity.findViewById(R.id.partial_checkout_button_paypal));
        Intent[] page = new Intent[1];
        // The one-element array carries the intent out of the lambda. The wait ends once an
        // activity start has been recorded.
        await(() -> (page[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);

        // Redirects are turned off so the approval answer is read as it comes. Its Location header
        // is the address that brings the browser back to the app.
        HttpURLConnection approval = (HttpURLConnection) new URL(page[0].getDataString()).openConnection();
        approval.setInstanceFollowRedirects(false);
        Uri back = Uri.parse(approval.getHeaderField("Location"));
        approval.disconnect();
        // Creating Braintree's browser-switch activity with that address hands the return to the
        // SDK, as the browser would, and destroying it closes it again.
        Robolectric.buildActivity(BraintreeBrowserSwitchActivity.class, new Intent(Intent.ACTION_VIEW, back)).create().destroy();
        // Pausing and resuming the activity lets it take up the browser's result on resume, which
        // completes the payment.
        controller.pause().resume();
        await(() -> top(basket) instanceof PaymentSuccessController);
        assertEquals(0, dataManager.getBasketQuantity().blockingFirst().getQuantity());
    }

    // Rules, branches and error paths the jobs rest on.

    @Test
    public void aGuestsBasketIsEmptyWithoutAskingTheShop() {
        addToBasket("i2-M", 1);
        // With credentials cleared, the basket's tab shows empty even though an item was added.
        dataManager.clearCredentials();
        Controller basket = tab(4);
        await(() -> view(basket, R.id.no_cart_items_layout).isShown());
    }

    @Test
    public void aQuantityBeyondTheStockIsRefusedAndTheLineKeepsItsOwn() {
        // Two Small linen dresses at 59.90 each. Raising to three gives 3 × 59.90 = 179.70.
        addToBasket("i1-S", 2);
        CheckoutHostController basket = basket();
        click(quantity(basket, 0).getChildAt(2));
        await(() -> text(basket, R.id.partial_checkout_summary_total).equals("179.70"));
        // A fourth: the shop has three.
        click(quantity(basket, 0).getChildAt(2));
        // The fourth is refused. The chooser goes back to 3, and the total and the shop's quantity
        // stay as they were.
        await(() -> ((TextView) quantity(basket, 0).getChildAt(1)).getText().toString().equals("3"));
        assertEquals("179.70", text(basket, R.id.partial_checkout_summary_total));
        assertEquals(3, dataManager.getBasketQuantity().blockingFirst().getQuantity());

        // Refused while a load of the basket is on its way: the load's answer still shows.
        dataManager.addToCart(new AddToCartRequest("i2-M", 1)).blockingFirst();
        // i2-M is added directly, and the reload that showing the tab again starts is held back.
        // That way the refusal below comes while the load is still unanswered.
        List<Runnable> load = held(() -> {
            activity.selectTab(0);
            activity.selectTab(4);
            idle();
        });
        click(quantity(basket, 0).getChildAt(2));
        await(() -> ((TextView) quantity(basket, 0).getChildAt(1)).getText().toString().equals("3"));
        // Running the held load then shows the basket with the new item: 179.70 + 39.50 = 219.20.
        load.forEach(Runnable::run);
        await(() -> text(basket, R.id.partial_checkout_summary_total).equals("219.20"));
    }

    @Test
    public void anUnselectedVoucherIsNoLongerApplied() {
        addToBasket("i2-M", 1);
        Router basket = checkout();
        Controller vouchers = vouchers(basket);
        ((EditText) view(vouchers, R.id.controller_edit_text_voucher)).setText("SPRING5");
        click(view(vouchers, R.id.controller_button_add_voucher));
        RecyclerView promos = (RecyclerView) view(vouchers, R.id.controller_recycler_view_promo_vouchers);
        // The promo list is laid out so its one row exists. Tapping that row unselects SPRING5
        // before apply.
        await(() -> ((RecyclerView) laidOut(promos)).getChildCount() == 1);
        click(promos.getChildAt(0));
        click(view(vouchers, R.id.partial_checkout_vouchers_button_apply));
        // Applying with nothing selected empties the list, and the total stays at 39.50.
        await(() -> view(vouchers, R.id.no_vouchers_placeholder).getVisibility() == View.VISIBLE);
        activity.onBackPressed();
        await(() -> activity.findViewById(R.id.partial_checkout_summary_total) != null
                && ((TextView) activity.findViewById(R.id.partial_checkout_summary_total)).getText().toString().equals("39.50"));
    }

    @Test
    public void everySecondPaymentAsksForARatingUntilTheCustomerDeclines() {
        // The presenter is attached to a recorded view, so the calls it makes on the view are
        // counted by name.
        PaymentSuccessPresenter<PaymentSuccessMvpView> presenter = attach(new PaymentSuccessPresenter<>(dataManager,
                new SchedulerProvider(), new CompositeDisposable()), PaymentSuccessMvpView.class);
        // Theme mode is set first so the assertion below shows that payments leave it as it was.
        dataManager.setThemeMode(5);
        presenter.onPaymentCompleted();
        presenter.onPaymentCompleted();
        presenter.onPaymentCompleted();
        // Three completed payments give one shopping prompt.
        assertEquals(1, recorder.count("showShoppingPrompt"));
        assertEquals(5, dataManager.getThemeMode());

        assertTrue(presenter.isRatePopupEnabled());
        // Disabling the rate popup is read back through isRatePopupEnabled.
        presenter.setRatePopupDisabled(true);
        assertFalse(presenter.isRatePopupEnabled());

        presenter.maybeShowRatePopup();
        dataManager.setLoggedIn(false);
        presenter.maybeShowRatePopup();
        // Of the two calls, the second made after logging out, only one records showRatePopup.
        assertEquals(1, recorder.count("showRatePopup"));
    }

    @Test
    public void masterpassSaysWhenItsWalletHasNoCardOrTheSignInIsWrong() throws Exception {
        addToBasket("i4-L", 1);
        chooseAddress();
        chooseDelivery("standard");
        Router basket = checkout();
        await(() -> activity.findViewById(R.id.partial_checkout_button_masterpass) != null
                && activity.findViewById(R.id.partial_checkout_button_masterpass).isShown());
        click(activity.findViewById(R.id.partial_checkout_button_masterpass));
        // No MasterCard has been saved, so the wallet has no card and a toast says so. Pressing
        // back returns to the checkout.
        await(() -> "Your Masterpass wallet has no card".equals(ShadowToast.getTextOfLatestToast()));
        activity.onBackPressed();
        idle();

        saveCard("MasterCard", "5555 **** 4444");
        click(activity.findViewById(R.id.partial_checkout_button_masterpass));
        WebView page = top(basket).getView().findViewById(R.id.controller_masterpass_web);
        await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // A wrong password is refused with a toast: the success screen never shows, and the basket
        // keeps its one item.
        payAtMasterpass(page, "wrong");
        await(() -> "Masterpass did not authorise the payment".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(top(basket) instanceof PaymentSuccessController);
        assertEquals(1, dataManager.getBasketQuantity().blockingFirst().getQuantity());
    }
}
