package au.com.pelriro.ui.controller.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.checkout.GetCurrentOrder;
import au.com.pelriro.ui.controller.checkout.checkouthost.CheckoutHostController;
import au.com.pelriro.ui.controller.checkout.deliveryoptions.DeliveryOptionsController;
import au.com.pelriro.ui.controller.checkout.ourpay.OurpaySMSVerificationController;
import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectController;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessController;
import au.com.pelriro.ui.controller.dashboard.DashboardController;
import au.com.pelriro.ui.controller.masterpass.MasterpassController;
import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersController;
import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersController;
import au.com.pelriro.ui.custom.ProductQuantityLayout;
import au.com.pelriro.utils.CartUtil;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The checkout's screens in the app's activity, each injected by the controller component: their
 * layouts hold what their bindings need, and their clicks do their jobs against the shop's
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutScreensTest extends CheckoutTest {

    /** Opens the screen above the others (the basket's tab with the checkout below its lines). */
    private void open(Controller screen) {
        router.pushController(RouterTransaction.with(screen));
        idle();
    }

    private View find(int id) {
        return router.getBackstack().get(router.getBackstackSize() - 1).controller().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    private RecyclerView rows(int id) {
        RecyclerView recycler = (RecyclerView) find(id);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 480, 2000);
        return recycler;
    }

    @Test
    public void theBasketTabListsTheLinesAndTheirChoosersChangeThem() {
        addToBasket("i1-M", 1);
        addToBasket("i2-M", 1);
        open(new CheckoutHostController());
        await(() -> text(R.id.controller_checkout_orders_label).equals("2 items"));
        assertEquals(View.VISIBLE, find(R.id.controller_checkout_container).getVisibility());

        // i1-M has one in stock: a second is refused and the line keeps its one.
        ProductQuantityLayout first = rows(R.id.controller_checkout_recyclerview_items).getChildAt(0).findViewById(R.id.checkout_item_quantity);
        click(first.getChildAt(2));
        await(() -> CartUtil.getQuantity() == 2 && ((TextView) ((ProductQuantityLayout) rows(R.id.controller_checkout_recyclerview_items)
                .getChildAt(0).findViewById(R.id.checkout_item_quantity)).getChildAt(1)).getText().toString().equals("1"));

        click(((ProductQuantityLayout) rows(R.id.controller_checkout_recyclerview_items).getChildAt(0).findViewById(R.id.checkout_item_quantity))
                .getChildAt(0));
        await(() -> text(R.id.controller_checkout_orders_label).equals("1 items"));
        click(((ProductQuantityLayout) rows(R.id.controller_checkout_recyclerview_items).getChildAt(0).findViewById(R.id.checkout_item_quantity))
                .getChildAt(0));
        await(() -> find(R.id.no_cart_items_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, dataManager.getBasketQuantity().blockingFirst().getQuantity());
    }

    @Test
    public void theCheckoutBelowTheLinesFollowsThemAndPaysTheBasket() {
        addToBasket("i2-M", 2);
        chooseAddress();
        chooseDelivery("standard");
        saveCard("Visa", "4111 **** 1111");
        open(new CheckoutHostController());
        await(() -> find(R.id.partial_checkout_summary_total) != null && text(R.id.partial_checkout_summary_total).equals("86.95"));
        assertEquals("Standard (3-5 days)", text(R.id.delivery_option_non_ourpay_text_view));
        assertEquals("Jane Doe", ((TextView) ((ViewGroup) find(R.id.partial_checkout_address_container_layout)).getChildAt(0)).getText().toString());
        assertEquals("4111 **** 1111", ((TextView) ((ViewGroup) find(R.id.partial_checkout_payment_container_layout)).getChildAt(0)).getText().toString());

        // One line less in the tab's list: the checkout's total follows.
        click(((ProductQuantityLayout) rows(R.id.controller_checkout_recyclerview_items).getChildAt(0).findViewById(R.id.checkout_item_quantity))
                .getChildAt(0));
        await(() -> text(R.id.partial_checkout_summary_total).equals("47.45"));

        click(find(R.id.partial_checkout_button_pay));
        await(() -> router.getBackstack().get(router.getBackstackSize() - 1).controller() instanceof PaymentSuccessController);
        assertTrue(text(R.id.payment_success_order_number).startsWith("Order number "));
        assertEquals(0, dataManager.getBasketQuantity().blockingFirst().getQuantity());
    }

    @Test
    public void aTappedDeliveryOptionIsSetAndTheScreenCloses() {
        addToBasket("i2-M", 1);
        open(new CheckoutHostController());
        open(DeliveryOptionsController.newInstance());
        await(() -> rows(R.id.delivery_options_recycler_view).getChildCount() == 2);
        assertEquals("Express (next day)", ((TextView) rows(R.id.delivery_options_recycler_view).getChildAt(1)
                .findViewById(R.id.checkout_option_title)).getText().toString());

        click(rows(R.id.delivery_options_recycler_view).getChildAt(1));
        await(() -> router.getBackstackSize() == 1);
        assertEquals(39.50 + 14.95, dataManager.getCurrentOrder(new GetCurrentOrder.RequestValue("1", "1")).blockingFirst().getResult().getValue().getSummary().getTotal(), 0.001);
    }

    @Test
    public void savedCardsAreListedAndRemovedThere() {
        saveCard("Visa", "4111 **** 1111");
        open(PaymentSelectController.newInstance());
        await(() -> rows(R.id.payment_select_recyclerview).getChildCount() == 1);
        assertEquals("4111 **** 1111 (default)", ((TextView) rows(R.id.payment_select_recyclerview).getChildAt(0)
                .findViewById(R.id.checkout_option_title)).getText().toString());

        click(rows(R.id.payment_select_recyclerview).getChildAt(0).findViewById(R.id.checkout_option_detail));
        await(() -> find(R.id.no_payment_method_placeholder).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPromoCodeIsAddedToTheBasketAndTheCustomersVouchersListed() {
        addToBasket("i2-M", 1);
        open(AddVouchersController.newInstance());
        assertEquals(View.VISIBLE, find(R.id.no_vouchers_placeholder).getVisibility());
        ((EditText) find(R.id.controller_edit_text_voucher)).setText("SPRING5");
        click(find(R.id.controller_button_add_voucher));
        await(() -> rows(R.id.controller_recycler_view_promo_vouchers).getChildCount() == 1);
        assertEquals("SPRING5", ((TextView) rows(R.id.controller_recycler_view_promo_vouchers).getChildAt(0)
                .findViewById(R.id.checkout_option_title)).getText().toString());

        // Unselected, it is no longer applied.
        click(rows(R.id.controller_recycler_view_promo_vouchers).getChildAt(0));
        click(find(R.id.partial_checkout_vouchers_button_apply));
        await(() -> find(R.id.no_vouchers_placeholder).getVisibility() == View.VISIBLE);

        open(ViewVouchersController.newInstance());
        await(() -> find(R.id.controller_view_voucher_layout).getVisibility() == View.VISIBLE);
        assertEquals(2, rows(R.id.controller_view_voucher_unused_recyclerviewpager).getChildCount());
        assertEquals(View.GONE, find(R.id.controller_view_voucher_used_label).getVisibility());
    }

    @Test
    public void ourpaySendsACodeToTheNumberAndClosesOnceItIsConfirmed() {
        open(new CheckoutHostController());
        open(OurpaySMSVerificationController.newInstance());
        assertEquals(View.GONE, find(R.id.controller_ourpay_edittext_code).getVisibility());
        ((EditText) find(R.id.controller_ourpay_edittext_extension)).setText("61");
        ((EditText) find(R.id.controller_ourpay_edittext_phone)).setText("412345678");
        click(find(R.id.ourpay_button_confirm));
        await(() -> find(R.id.controller_ourpay_edittext_code).getVisibility() == View.VISIBLE);

        ((EditText) find(R.id.controller_ourpay_edittext_code)).setText("wrong");
        click(find(R.id.ourpay_button_confirm));
        await(() -> find(R.id.ourpay_text_code_error).getVisibility() == View.VISIBLE);
        assertEquals("Wrong code", text(R.id.ourpay_text_code_error));
        ((EditText) find(R.id.controller_ourpay_edittext_code)).setText(shop.sentCode("+61412345678"));
        click(find(R.id.ourpay_button_confirm));
        await(() -> router.getBackstackSize() == 1);
    }

    @Test
    public void masterpassShowsTheWalletsCardInItsPage() {
        addToBasket("i4-L", 1);
        chooseAddress();
        saveCard("MasterCard", "5555 **** 4444");
        chooseDelivery("standard");
        open(MasterpassController.newInstance());
        WebView web = (WebView) find(R.id.controller_masterpass_web);
        await(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String page = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("5555 **** 4444") && page.contains("Masterpass.pay(document.getElementById('mobile').value"));
    }

    @Test
    public void theOurpayDashboardListsItsParts() {
        open(DashboardController.newInstance());
        await(() -> ((ViewGroup) find(R.id.dashboard_payment_plans)).getChildCount() == 3
                && ((ViewGroup) find(R.id.dashboard_delivery_service)).getChildCount() == 2
                && ((ViewGroup) find(R.id.dashboard_scheduled_plans)).getChildCount() == 1);
        assertEquals("2 instalments, fortnightly, for 50.00 to 1000.00",
                ((TextView) ((ViewGroup) find(R.id.dashboard_payment_plans)).getChildAt(0)).getText().toString());
        assertEquals("None", ((TextView) ((ViewGroup) find(R.id.dashboard_scheduled_plans)).getChildAt(0)).getText().toString());
    }

    @Test
    public void theSuccessScreenShowsTheOrderAndGoesBackToShopping() {
        open(new CheckoutHostController());
        open(PaymentSuccessController.newInstance("A1001"));
        assertEquals("Order number A1001", text(R.id.payment_success_order_number));
        assertEquals("Thank you for your order", text(R.id.thank_you_for_shopping_textview));
        click(find(R.id.partial_continue_shopping_button));
        assertEquals(1, router.getBackstackSize());
    }
}
