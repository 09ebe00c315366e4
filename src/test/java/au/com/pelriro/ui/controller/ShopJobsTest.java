/*
 * Drives the shop's screens under Robolectric from the home screen, and checks results by waiting
 * for the visible texts of lists and grids to equal the expected names. The helpers build on each
 * other. shop() opens the first tab and waits for its banners, open() finds a list row by its
 * text, taps it and returns the router's top controller, and item() chains both to reach an item's
 * page. Some tests switch off the shadow connectivity or stop the shop server, then restore both
 * so that later steps find the network back. shopTab is set only by shop(), so a test must call
 * shop() before reading it.
 */
package au.com.pelriro.ui.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.AppApiHelper;
import au.com.pelriro.data.network.model.saleitemdetails.AddToCartRequest;
import au.com.pelriro.ui.ScreenTest;
import au.com.pelriro.ui.controller.salecategories.SaleCategoriesController;
import au.com.pelriro.ui.custom.CustomRangeSeekbar;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.plugins.RxJavaPlugins;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop's jobs from the app's start, against the shop's stand-in: the front, its pull to
 * refresh and its menu of categories, the categories tab, search, sorting and more pages, the
 * filter, an item's page and the basket.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest extends ScreenTest {

    /**
     * The exact banner texts of the front, in order. shop() waits until the list equals this list,
     * so a missing, extra or reordered banner makes it time out.
     */
    private static final List<String> BANNERS =
            Arrays.asList("Women", "Summer dresses", "Walk in comfort", "Men", "Shirt week", "Home", "Linen at home");

    /**
     * The router of the home screen's first tab. Tests read its top controller to see what a
     * toolbar tap pushed over the front.
     */
    private Router shopTab;

    /**
     * Returns only after the banners have loaded, so callers can tap rows straight away. Tests
     * also call it after using the categories tab, to reach the front again.
     */
    private Controller shop() {
        Controller shops = tab(0);
        shopTab = home().getTabRouter(0);
        await(() -> visibleTexts(view(shops, R.id.controller_shop_banner_recycler)).equals(BANNERS));
        return shops;
    }

    /** Taps the row of the screen's list that shows this text; the screen it opens. */
    private static Controller open(Controller from, int listId, String text) {
        RecyclerView list = from.getView().findViewById(listId);
        // The row is looked up again after the wait instead of being kept, because the adapter's
        // contents can change between polls.
        await(() -> row(list, text) >= 0);
        clickRowAt(list, row(list, text));
        // A tap that changes the screen in place, such as a facet row, pushes nothing, and those
        // callers ignore what is returned.
        return top(from.getRouter());
    }

    /**
     * Gives the first adapter position whose row shows the text, or -1 when none does or the
     * adapter is empty. Each position is bound into a new holder instead of being read from the
     * laid-out children, so rows scrolled off screen are found too. For category rows Women, Men,
     * Home, the text "Men" gives 1.
     */
    private static int row(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (visibleTexts(holder.itemView).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** The names of the items the grid shows (each item: name, brand, price). */
    private static List<String> items(Controller saleItems) {
        // Assumes every grid cell shows exactly three texts. With six texts, the names are at 0
        // and 3, and a cell showing more or fewer texts would shift every later name.
        List<String> texts = visibleTexts(saleItems.getView().findViewById(R.id.controller_sale_items_grid_view));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < texts.size(); i += 3) {
            names.add(texts.get(i));
        }
        return names;
    }

    private static void awaitItems(Controller saleItems, String... names) {
        // Order counts, and with no names this waits for an empty grid.
        await(() -> items(saleItems).equals(Arrays.asList(names)));
    }

    @Test
    public void theFrontShowsTheBannersPullingReloadsThemAndTheCategoriesLoadAgainAfterNoNetwork() throws Exception {
        Controller shops = shop();
        // A cast is needed because the pull-down is sent to the frame's own touch handling.
        PtrFrameLayout ptr = (PtrFrameLayout) view(shops, R.id.controller_sale_items_ptr);
        pullDown(ptr);
        // The refresh must already have begun on release, before any looper task ran.
        assertTrue(ptr.isRefreshing());
        settle(() -> !ptr.isRefreshing());
        // After the refresh ends, the banners must come back unchanged.
        await(() -> visibleTexts(view(shops, R.id.controller_shop_banner_recycler)).equals(BANNERS));

        click(view(shops, R.id.partial_toolbar_hamburger));
        Controller filters = top(shopTab);
        await(() -> visibleTexts(view(filters, R.id.recylerview_banner_filters)).equals(Arrays.asList("Women", "Men", "Home")));
        // The active network is saved so that it can be put back, and null makes the app see no
        // network at all.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The port is kept so that the server restarts where the app's base URL still points.
        int port = URI.create(shop.baseUrl()).getPort();
        shop.stop();
        // With neither network nor server, the retry tap leaves the no-network layout shown and
        // the list hidden.
        click(view(filters, R.id.no_network_layout));
        assertEquals(View.VISIBLE, view(filters, R.id.no_network_layout).getVisibility());
        assertEquals(View.GONE, view(filters, R.id.recylerview_banner_filters).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        shop.start(port);
        // The reload after the second retry tap is asynchronous, hence the wait before checking
        // that the same three categories return.
        click(view(filters, R.id.no_network_layout));
        await(() -> view(filters, R.id.no_network_layout).getVisibility() == View.GONE);
        assertEquals(Arrays.asList("Women", "Men", "Home"), visibleTexts(view(filters, R.id.recylerview_banner_filters)));
    }

    @Test
    public void aCategoryThenASubCategoryShowItsItemsWhoseCategoryTitleOpensTheSaleCategory() {
        Controller categories = tab(1);
        // Tapping a category fills the sub category list on the same screen, so the returned
        // controller is not used.
        open(categories, R.id.categories_recyclerview, "Men");
        assertEquals(Collections.singletonList("Shirts"), visibleTexts(view(categories, R.id.sub_categories_recyclerview)));
        Controller shirts = open(categories, R.id.sub_categories_recyclerview, "Shirts");
        awaitItems(shirts, "Oxford shirt");

        // The upper title of a sub category's items opens the parent's sale categories page, which
        // the image's content description names.
        click(view(shirts, R.id.partial_toolbar_details_upper_title_textview));
        Controller category = top(shirts.getRouter());
        assertTrue(category instanceof SaleCategoriesController);
        assertEquals("Men", view(category, R.id.controller_sale_categories_image).getContentDescription());
        // Waits until the text of shop.events() contains "men", for the category's call.
        await(() -> shop.events().toString().contains("men"));

        // A banner opened from the front titles its items page with the banner's category.
        Controller summer = open(shop(), R.id.controller_shop_banner_recycler, "Summer dresses");
        assertEquals("Women", ((TextView) view(summer, R.id.partial_toolbar_details_upper_title_textview)).getText().toString());
    }

    @Test
    public void searchShowsTheMatchingItemsOrSaysThereAreNone() {
        Controller shops = shop();
        click(view(shops, R.id.partial_toolbar_search_icon));
        EditText field = (EditText) view(shops, R.id.partial_toolbar_field_title_edittext);
        // Blank text searched from the keyboard and from the icon must push nothing, so the front
        // stays on top.
        field.setText("   ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(view(shops, R.id.partial_toolbar_search_icon));
        idle();
        assertSame(shops, top(shopTab));
        field.setText("linen");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        Controller found = top(shopTab);
        awaitItems(found, "Linen wrap dress", "Linen sheet set");

        // A second search from the results page uses that page's own field and updates it in
        // place.
        EditText again = (EditText) view(found, R.id.partial_toolbar_field_title_edittext);
        again.setText("velvet");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No match shows the placeholder and leaves the grid empty.
        await(() -> view(found, R.id.controller_sale_items_text_placeholder).getVisibility() == View.VISIBLE);
        assertEquals(Collections.emptyList(), items(found));
    }

    @Test
    public void backBeforeTheItemsCameThenSortTabsAndMorePagesChangeTheItemsWhileTheSaleCountsDown() throws Exception {
        // Left before its items came, the sale's call fails late: dropped, not thrown on an io thread.
        List<Throwable> undelivered = new ArrayList<>();
        // Errors that reach no subscriber go to this handler instead of the thread's uncaught
        // handler, so the test can assert that there were none.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        Controller front = shop();
        // A local socket that accepts the sale's call but never answers, so the call is still open
        // when the test goes back.
        try (ServerSocket late = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // The base URL must point at the socket before the tap that starts the call.
            System.setProperty(AppApiHelper.BASE_URL_PROPERTY, "http://127.0.0.1:" + late.getLocalPort() + "/api/");
            open(front, R.id.controller_shop_banner_recycler, "Linen at home");
            // accept blocks until the app connects, so back is pressed while the call is in
            // flight.
            Socket call = late.accept();
            activity.onBackPressed();
            // Closing the connection makes the call fail after its screen has gone.
            call.close();
        }
        System.setProperty(AppApiHelper.BASE_URL_PROPERTY, shop.baseUrl());
        // Waits until no thread is still running the subscription's work, so that a late error has
        // had its chance to arrive.
        await(() -> !running("SubscribeTask"));
        assertEquals(Collections.emptyList(), undelivered);

        Controller sale = open(front, R.id.controller_shop_banner_recycler, "Linen at home");
        await(() -> items(sale).size() == 20);
        assertEquals("Linen sheet set", items(sale).get(0));
        // The tab views are the children of the tab layout's first child, and there are three of
        // them.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) view(sale, R.id.controller_search_filter_tabs)).getChildAt(0);
        await(() -> tabs.getChildCount() == 3);
        // The first tab sorts again: 20 items still come, now led by "Face washer", without the
        // sheet set.
        click(tabs.getChildAt(0));
        await(() -> items(sale).get(0).equals("Face washer"));
        assertTrue(items(sale).size() == 20 && !items(sale).contains("Linen sheet set"));

        RecyclerView grid = (RecyclerView) view(sale, R.id.controller_sale_items_grid_view);
        // Looper time is advanced before the scroll, which is made far beyond the end so that the
        // grid asks for the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        grid.scrollBy(0, 100000);
        // The next page under this sort holds one more item, the sheet set, at index 20.
        await(() -> items(sale).size() == 21);
        assertEquals("Linen sheet set", items(sale).get(20));
        click(tabs.getChildAt(1));
        // The second tab loads from the first page again: 20 items, led by the sheet set.
        await(() -> items(sale).size() == 20 && items(sale).get(0).equals("Linen sheet set"));

        TextView left = (TextView) view(sale, R.id.partial_toolbar_details_remaining_time_value);
        String before = left.getText().toString();
        // The remaining time reads as days then hours:minutes:seconds, and only the seconds are
        // left free.
        assertTrue(before, before.startsWith("4d 01:59:"));
        // Both real time and looper time move on by one second, so the countdown must change
        // whichever clock it reads.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(before, left.getText().toString());
    }

    @Test
    public void facetsPriceAndChipsNarrowTheItemsAndClearingRestoresThem() {
        Controller shops = shop();
        click(view(shops, R.id.partial_toolbar_hamburger));
        Controller women = open(top(shopTab), R.id.recylerview_banner_filters, "Women");
        awaitItems(women, "Linen wrap dress", "Cotton shift dress", "Leather ballet flat");
        assertEquals("Women", ((TextView) view(women, R.id.partial_toolbar_details_upper_title_textview)).getText().toString());
        click(view(women, R.id.facet_filter_toggle));
        idle();
        View min = view(women, R.id.movingMinPriceLayout);
        // Before any drag, the minimum price label ends at or before the maximum label's start, so
        // the two do not overlap.
        assertTrue(min.getTranslationX() + min.getWidth() <= view(women, R.id.movingMaxPriceLayout).getTranslationX());
        // The facet row filters in place. Aster keeps two of the three items and adds one chip.
        open(women, R.id.filters_facet_items_recyclerview, "Brand: Aster");
        awaitItems(women, "Linen wrap dress", "Leather ballet flat");
        assertEquals(Collections.singletonList("Aster"), visibleTexts(view(women, R.id.facet_filter_chips)));

        CustomRangeSeekbar seekbar = (CustomRangeSeekbar) view(women, R.id.price_facet_range_seekbar);
        // The drag starts at x 0, where the minimum thumb sits, and moves it three quarters
        // across. Only the ballet flat stays within that price and Aster.
        drag(seekbar, 0, seekbar.getWidth() * 0.75f);
        awaitItems(women, "Leather ballet flat");
        // The chip text is built from the seekbar's chosen minimum, with $79 as its upper end.
        String price = "$" + seekbar.getSelectedMin() + " to $79";
        assertEquals(Arrays.asList("Aster", price), visibleTexts(view(women, R.id.facet_filter_chips)));

        // Tapping the price chip drops only the price filter, so the two Aster items return.
        clickText(view(women, R.id.facet_filter_chips), price);
        awaitItems(women, "Linen wrap dress", "Leather ballet flat");
        // Both thumbs on the lowest price: the upper one is dragged away to the right.
        drag(seekbar, seekbar.getWidth(), 0);
        awaitItems(women);
        // Aster still applies, so of its two items only the cheaper wrap dress lies under the new
        // upper price.
        drag(seekbar, seekbar.getThumbX(false), seekbar.getWidth() * 0.75f);
        awaitItems(women, "Linen wrap dress");
        // Clearing removes every filter and chip at once.
        click(view(women, R.id.clearText));
        awaitItems(women, "Linen wrap dress", "Cotton shift dress", "Leather ballet flat");
        assertEquals(Collections.emptyList(), visibleTexts(view(women, R.id.facet_filter_chips)));

        // A category row in the filter also adds a chip.
        open(women, R.id.filters_categories_recyclerview, "Shoes");
        awaitItems(women, "Leather ballet flat");
        assertEquals(Collections.singletonList("Shoes"), visibleTexts(view(women, R.id.facet_filter_chips)));
    }

    /**
     * Opens a sale from the front and then one of its items, and waits for the instalment panel,
     * which the item's page shows last.
     */
    private Controller item(String sale, String name) {
        Controller items = open(shop(), R.id.controller_shop_banner_recycler, sale);
        Controller details = open(items, R.id.controller_sale_items_grid_view, name);
        await(() -> view(details, R.id.partial_item_details_ourpay_panel_holder).getVisibility() == View.VISIBLE);
        return details;
    }

    @Test
    public void anItemShowsItsPricesImagesSizesDescriptionsAndOurpayInstalments() {
        Controller details = item("Summer dresses", "Linen wrap dress");
        assertEquals("Linen wrap dress", ((TextView) view(details, R.id.productName)).getText().toString());
        // The sale price is half the full one: $119.80 halved gives $59.90.
        assertTrue(visibleTexts(details.getView()).containsAll(Arrays.asList("$59.90", "$119.80", "50% off")));
        assertEquals(View.VISIBLE, view(details, R.id.product_details_free_delivery).getVisibility());
        // Two images are expected.
        assertEquals(2, ((RecyclerView) view(details, R.id.productImageRecyclerView)).getAdapter().getItemCount());
        assertEquals(Arrays.asList("Small", "Medium"), visibleTexts(view(details, R.id.product_details_size_list)));
        // The description reaches the web view through loadDataWithBaseURL, so its data is what
        // gets checked.
        assertTrue(shadowOf((WebView) view(details, R.id.product_description_text)).getLastLoadDataWithBaseURL().data.contains("Knee length"));
        // The "about" text comes later than the rest of the page, hence the wait.
        await(() -> view(details, R.id.product_about_container).getVisibility() == View.VISIBLE);
        assertTrue(shadowOf((WebView) view(details, R.id.product_about)).getLastLoadDataWithBaseURL().data.contains("Light dresses"));
        // $59.90 split into 4 gives $14.975, so only "$14.9" is compared.
        assertTrue(visibleTexts(view(details, R.id.partial_item_details_ourpay_panel_holder)).get(0)
                .startsWith("Pay in instalments: 4 fortnightly payments of $14.9"));
        await(() -> shop.events().toString().contains("getProductViewData"));
    }

    @Test
    public void aChosenSizeGoesInTheBasketAndRaisesTheBadgeButNoSizeIsRefused() {
        // Adding needs a signed-in user, as the guest test below shows.
        signIn();
        Controller details = item("Summer dresses", "Linen wrap dress");
        View bottomBar = activity.findViewById(R.id.controller_home_bottom_nav);
        assertTrue(!visibleTexts(bottomBar).contains("1"));
        click(view(details, R.id.product_details_add_to_basket));
        // Without a chosen size, the only result is a toast and the badge stays as it was.
        assertEquals("Please choose a size", ShadowToast.getTextOfLatestToast());

        clickText(view(details, R.id.product_details_size_list), "Medium");
        click(view(details, R.id.product_details_add_to_basket));
        await(() -> visibleTexts(bottomBar).contains("1"));
        // The basket's quantity is read back through the data manager as well as from the badge.
        assertEquals(1, dataManager.getBasketQuantity().blockingFirst().getQuantity());
    }

    // Rules, branches and error paths the jobs rest on.

    @Test
    public void theCategoriesTabSaysWhenThereIsNoNetworkAndLoadsAgainWhenTapped() {
        // Only connectivity is switched off here, with the server left running. Both checks follow
        // the tap at once, with no waiting.
        Controller categories = tab(1);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(view(categories, R.id.no_network_layout));
        assertEquals(View.VISIBLE, view(categories, R.id.no_network_layout).getVisibility());
        assertEquals(View.GONE, view(categories, R.id.controller_categories_content_layout).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        click(view(categories, R.id.no_network_layout));
        assertEquals(View.GONE, view(categories, R.id.no_network_layout).getVisibility());
        assertEquals(View.VISIBLE, view(categories, R.id.controller_categories_content_layout).getVisibility());
    }

    @Test
    public void theFilterOpenedBeforeAnyItemsCameAsksForThem() throws Exception {
        // Opening the filter from the toolbar pushes it on the first tab.
        click(view(shop(), R.id.partial_toolbar_hamburger));
        Controller filters = top(shopTab);
        await(() -> visibleTexts(view(filters, R.id.recylerview_banner_filters)).contains("Women"));
        int port = URI.create(shop.baseUrl()).getPort();
        shop.stop();
        // With the server stopped, the Women page's first call for items fails.
        Controller women = open(filters, R.id.recylerview_banner_filters, "Women");
        // Real time is given for the failed call to return, and idle then runs its result.
        Thread.sleep(300); // the items' call fails
        idle();
        shop.start(port);
        // With the server back, opening the facets on a page with no items asks for them again.
        click(view(women, R.id.facet_filter_toggle));
        awaitItems(women, "Linen wrap dress", "Cotton shift dress", "Leather ballet flat");
    }

    @Test
    public void ourpayNamesTheAmountsItTakesForAPriceOutsideThem() {
        // This dress's price lies outside the instalment range, so the panel shows only the range
        // message. It has no free delivery either.
        Controller details = item("Summer dresses", "Cotton shift dress");
        assertEquals(Collections.singletonList("Pay in instalments is for amounts from $50.00 to $1000.00"),
                visibleTexts(view(details, R.id.partial_item_details_ourpay_panel_holder)));
        assertEquals(View.GONE, view(details, R.id.product_details_free_delivery).getVisibility());
    }

    @Test
    public void aSignedInStartShowsTheBasketsPiecesOnTheBadge() {
        signIn();
        // Two pieces go in the basket before the home screen is built, so the badge must show them
        // from the start.
        dataManager.addToCart(new AddToCartRequest("i2-M", 2)).blockingFirst();
        home();
        await(() -> visibleTexts(activity.findViewById(R.id.controller_home_bottom_nav)).contains("2"));
    }

    @Test
    public void aGuestIsAskedToLogInThenThePieceWaitsOutItsTimerAndNoMoreThanTheStockIsTaken() {
        Controller details = item("Summer dresses", "Linen wrap dress");
        click(view(details, R.id.product_details_add_to_basket));
        // A guest's tap opens the login screen in the login host frame instead of adding anything.
        assertTrue(home().getChildRouter((ViewGroup) activity.findViewById(R.id.login_host_frame)).hasRootController());

        signIn();
        clickText(view(details, R.id.product_details_size_list), "Medium");
        click(view(details, R.id.product_details_add_to_basket));
        await(() -> view(details, R.id.product_details_add_to_basket_timer).isShown());
        // After adding, the timer replaces the button and counts from 5.
        assertEquals("Added! 5", ((TextView) view(details, R.id.product_details_timer)).getText().toString());
        // Six looper seconds outlast the timer, and the button comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, view(details, R.id.product_details_add_to_basket).getVisibility());
        click(view(details, R.id.product_details_add_to_basket));
        // A second piece is refused because only one is in stock, so the quantity stays at 1.
        await(() -> "Only 1 left".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, view(details, R.id.product_details_add_to_basket_timer).getVisibility());
        assertEquals(1, dataManager.getBasketQuantity().blockingFirst().getQuantity());
    }

    @Test
    public void anItemMadeToOrderNeedsItsText() {
        signIn();
        Controller details = item("Linen at home", "Linen sheet set");
        click(view(details, R.id.product_details_add_to_basket));
        // A made-to-order item refuses to be added until its personalisation text is written,
        // which goes in the layout's second child.
        assertEquals("Please write the Initials", ShadowToast.getTextOfLatestToast());
        ViewGroup personalisation = (ViewGroup) view(details, R.id.product_details_personalisation_layout);
        ((EditText) personalisation.getChildAt(1)).setText("JD");
        click(view(details, R.id.product_details_add_to_basket));
        await(() -> view(details, R.id.product_details_add_to_basket_timer).isShown());
        assertEquals(1, dataManager.getBasketQuantity().blockingFirst().getQuantity());
    }

    /** Whether a thread runs this (a subscription's work) now. */
    private static boolean running(String frame) {
        // Scans the stacks of every live thread and is true if any frame's text contains the given
        // one.
        return Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.toString(stack).contains(frame));
    }

    /** A finger pulls the list down from its top and lets go. */
    private static void pullDown(View view) {
        // The move times grow with y, from 10 down to 400, and the finger is let go 20 ms after
        // the last move.
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 400; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 420, MotionEvent.ACTION_UP, x, 400, 0));
    }

    /**
     * Lets time pass a frame at a time until the condition holds and nothing is left to run (the
     * list's header moves by reposting itself, which idle() alone would run for ever).
     */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Gives up after ten seconds of wall time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() || !main.isIdle()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Moves the clock the looper reads on by one 16 ms frame.
            SystemClock.sleep(16);
            // At most 50 tasks run per frame, so a task that reposts itself cannot hold the loop.
            for (int i = 0; i < 50 && !main.isIdle(); i++) {
                main.runOneTask();
            }
            // Real time is yielded to background threads that are delivering results.
            Thread.sleep(1);
        }
    }

    /** A finger drags across the view from one x to another, at its middle. */
    private static void drag(View view, float fromX, float toX) {
        // A single move takes the finger straight to toX, between the press at 0 ms and the
        // release at 100 ms.
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, toX, y, 0));
        // Runs what the release posted, such as the new filter's call.
        idle();
    }
}
