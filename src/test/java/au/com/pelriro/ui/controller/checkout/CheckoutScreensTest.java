package au.com.pelriro.ui.controller.checkout;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.ui.controller.checkout.checkouthost.CheckoutHostController;
import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersController;
import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersController;
import au.com.pelriro.ui.custom.ProductQuantityLayout;
import au.com.pelriro.utils.CartUtil;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    public void aPromoCodeIsAddedToTheBasketAndTheCustomersVouchersListed() {
        addToBasket("i2-M", 1);
        open(AddVouchersController.newInstance(null));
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
}
