package au.com.pelriro.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.DDApplication;
import au.com.pelriro.R;
import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiHelper;
import au.com.pelriro.data.network.model.login.LoginEmail;
import au.com.pelriro.stub.shop.ShopServer;
import au.com.pelriro.ui.controller.account.AccountsHostController;
import au.com.pelriro.ui.controller.home.HomeController;
import au.com.pelriro.ui.controller.main.MainController;
import au.com.pelriro.ui.main.MainActivity;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * MainActivity against the shop's stand-in, started as the launcher starts it. A test goes the
 * user's way from the start (home(), then tab(i), click(...), top(...)); the controller component
 * injects each screen as it shows.
 */
public abstract class ScreenTest {

    protected ShopServer shop;
    protected DataManager dataManager;
    protected MainActivity activity;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startActivity() throws Exception {
        shop = new ShopServer().start(0);
        System.setProperty(AppApiHelper.BASE_URL_PROPERTY, shop.baseUrl());
        dataManager = ((DDApplication) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        dataManager.setCountryId("1");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopActivity() {
        controller.pause().stop().destroy();
        shop.stop();
        System.clearProperty(AppApiHelper.BASE_URL_PROPERTY);
        RxJavaPlugins.reset();
    }

    /** The splash screen's three seconds and the main screen's fade-in pass: the home screen. */
    protected HomeController home() {
        Router main = Conductor.attachRouter(activity, (ViewGroup) activity.findViewById(R.id.main_controller_container), null);
        if (main.getControllerWithTag(MainController.TAG) == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        }
        return ((MainController) main.getControllerWithTag(MainController.TAG)).getHomeController();
    }

    /** Taps the bottom navigation's tab at this position (0 shop … 4 basket); its screen. */
    protected Controller tab(int position) {
        home();
        activity.selectTab(position);
        idle();
        Controller root = top(home().getTabRouter(position));
        return root instanceof AccountsHostController ? top(((AccountsHostController) root).getChildRouter()) : root;
    }

    /** The screen on top of this router. */
    protected static Controller top(Router router) {
        List<RouterTransaction> backstack = router.getBackstack();
        return backstack.isEmpty() ? null : backstack.get(backstack.size() - 1).controller();
    }

    /** The texts the user sees under this view, in layout order (lists' rows as bound). */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            for (int i = 0; i < ((RecyclerView) view).getAdapter().getItemCount(); i++) {
                texts.addAll(visibleTexts(boundRow((RecyclerView) view, i)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    protected void signIn() {
        dataManager.setCustomer(dataManager.loginEmail(new LoginEmail.RequestValue("jane@example.com", "garden-42",
                "device", null)).blockingFirst().getCustomer());
    }

    protected View view(Controller screen, int id) {
        return screen.getView().findViewById(id);
    }

    /** Taps a view, then lets the main thread run (ButterKnife's listeners take one tap a turn). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps what shows this text under the view (the button, or the row holding it). */
    protected static void clickText(View root, String text) {
        View view = withText(root, text);
        assertTrue("no \"" + text + "\" shown", view != null);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the list's row at this position. */
    protected static void clickRowAt(RecyclerView list, int position) {
        click(boundRow(list, position));
    }

    private static View boundRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs these steps with the calls they send held back, unsent: the held calls, which a test
     * runs later on its own thread (each then answers on the main thread's queue).
     */
    protected static List<Runnable> held(Runnable steps) {
        List<Runnable> held = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        steps.run();
        RxJavaPlugins.setIoSchedulerHandler(null);
        return held;
    }

    /** Runs the main thread's tasks until the condition holds (the calls answer on io threads). */
    protected static void await(BooleanSupplier condition) {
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
