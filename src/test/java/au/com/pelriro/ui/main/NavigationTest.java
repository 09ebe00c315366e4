package au.com.pelriro.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.address.AddAddress;
import au.com.pelriro.data.network.model.address.ApplyAddressRequest;
import au.com.pelriro.data.network.model.address.GetAddresses;
import au.com.pelriro.data.network.model.saleitemdetails.AddToCartRequest;
import au.com.pelriro.ui.ScreenTest;
import au.com.pelriro.ui.controller.account.AccountController;
import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressController;
import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressController;
import au.com.pelriro.ui.controller.categories.CategoriesController;
import au.com.pelriro.ui.controller.checkout.addpayment.AddPaymentController;
import au.com.pelriro.ui.controller.checkout.checkouthost.CheckoutHostController;
import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectController;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessController;
import au.com.pelriro.ui.controller.contact.viewcontacts.ViewContactsController;
import au.com.pelriro.ui.controller.dashboard.DashboardController;
import au.com.pelriro.ui.controller.gdpr.StrictConsentController;
import au.com.pelriro.ui.controller.home.HomeController;
import au.com.pelriro.ui.controller.login.LoginController;
import au.com.pelriro.ui.controller.orders.orders.OrdersController;
import au.com.pelriro.ui.controller.register.RegisterController;
import au.com.pelriro.ui.controller.returns.currentreturns.CurrentReturnsController;
import au.com.pelriro.ui.controller.salecategories.SaleCategoriesController;
import au.com.pelriro.ui.controller.saleitems.SaleItemsController;
import au.com.pelriro.ui.controller.shops.ShopsController;
import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersController;
import au.com.pelriro.ui.sample.SampleController;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app from its start: the home screen's tabs, and the screens each click, listener or view
 * method opens where its name says, back returning from them.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends ScreenTest {

    @Test
    public void theStartReachesTheHomeTabsEachWithItsScreen() {
        Controller shop = tab(0);
        assertTrue(shop instanceof ShopsController);
        await(() -> visibleTexts(shop.getView()).contains("Summer dresses"));
        Controller categories = tab(1);
        assertTrue(categories instanceof CategoriesController);
        await(() -> visibleTexts(categories.getView()).contains("Dresses"));
        assertTrue(tab(2) instanceof ViewContactsController);
        assertTrue(tab(4) instanceof CheckoutHostController);
        Controller account = tab(3);
        assertTrue(account instanceof AccountController);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.controller_fourth_frame).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.controller_first_frame).getVisibility());

        // Signed out, the account's toolbar opens the login pop-up; sign-up opens above it.
        click(view(account, R.id.partial_toolbar_right_view));
        Router popUp = home().getChildRouter((android.view.ViewGroup) activity.findViewById(R.id.login_host_frame));
        Router login = ((au.com.pelriro.ui.controller.login.PopUpHostController) top(popUp)).getChildRouter();
        assertTrue(top(login) instanceof LoginController);
        clickText(top(login).getView(), activity.getString(R.string.login_signup));
        assertTrue(top(login) instanceof RegisterController);
        activity.onBackPressed();
        idle();
        assertTrue(top(login) instanceof LoginController);
    }

    @Test
    public void eachScreenOpensFromWhereItsNamesPlaceIt() {
        signIn();
        dataManager.addToCart(new AddToCartRequest("i2-M", 2)).blockingFirst();
        HomeController home = home();
        await(() -> visibleTexts(activity.findViewById(R.id.controller_home_bottom_nav)).contains("2"));

        // The account menu's entries, each above the menu, back returning to the menu.
        AccountController account = (AccountController) tab(3);
        Router detail = account.getRouter();
        Object[][] entries = {{"My account", "Addresses", ViewAddressController.class},
                {"My account", "Orders", OrdersController.class}, {"My account", "Returns", CurrentReturnsController.class},
                {"My account", "Vouchers", ViewVouchersController.class}, {"My account", "Ourpay", DashboardController.class},
                {"Settings", "Sample", SampleController.class}, {"Legal", "Your consent", StrictConsentController.class}};
        for (Object[] entry : entries) {
            clickText(account.getView(), (String) entry[0]);
            clickText(account.getView(), (String) entry[1]);
            assertEquals(entry[2], top(detail).getClass());
            activity.onBackPressed();
            idle();
            assertEquals(account, top(detail));
        }

        // The empty order list's button goes shopping.
        clickText(account.getView(), "My account");
        clickText(account.getView(), "Orders");
        await(() -> top(detail).getView().findViewById(R.id.controller_orders_shop_now_button).isShown());
        click(top(detail).getView().findViewById(R.id.controller_orders_shop_now_button));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.controller_first_frame).getVisibility());

        // The basket: a new address, then a new card; with an address, the address book.
        Router basket = home.getTabRouter(4);
        Controller checkout = tab(4);
        await(() -> {
            click(view(checkout, R.id.partial_checkout_address_new_address));
            return top(basket) instanceof AddNewAddressController;
        });
        activity.onBackPressed();
        idle();
        chooseAddress();
        click(top(basket).getView().findViewById(R.id.partial_checkout_payment_new_payment));
        assertTrue(top(basket) instanceof AddPaymentController);
        activity.onBackPressed();
        idle();
        await(() -> top(basket).getView().findViewById(R.id.partial_checkout_address_change).isShown());
        click(top(basket).getView().findViewById(R.id.partial_checkout_address_change));
        assertTrue(top(basket) instanceof ViewAddressController);
        activity.onBackPressed();
        idle();

        // A payment the activity completes shows its success in the basket's tab.
        activity.showTransactionResult("A1001", null);
        idle();
        assertTrue(top(basket) instanceof PaymentSuccessController);

        // The saved payments' add button; a sale's category title.
        PaymentSelectController payments = PaymentSelectController.newInstance();
        show(payments);
        click(view(payments, R.id.controller_payment_button));
        assertTrue(top(router) instanceof AddPaymentController);
        SaleItemsController items = SaleItemsController.newInstance("Dresses", "Women", "women-dresses", null, null);
        show(items);
        click(view(items, R.id.partial_toolbar_details_upper_title_textview));
        assertTrue(top(router) instanceof SaleCategoriesController);

        // Log out: the menu keeps only what needs no customer.
        assertTrue(tab(3) instanceof OrdersController);
        activity.onBackPressed();
        idle();
        clickText(account.getView(), "Log out");
        await(() -> !visibleTexts(account.getView()).contains("My account"));
        assertFalse(dataManager.isLoggedIn2());
    }

    private void chooseAddress() {
        JsonObject address = new JsonObject();
        address.addProperty("Name", "Jane Doe");
        dataManager.addAddress(new AddAddress.RequestValues(address)).blockingFirst();
        ApplyAddressRequest apply = new ApplyAddressRequest();
        apply.deliveryAddressID = dataManager.getAddresses(new GetAddresses.RequestValues("1")).blockingFirst()
                .getStatus().getAddresses().get(0).getAddressId();
        dataManager.applyAddress(apply).blockingFirst();
    }
}
