package au.com.pelriro.ui.controller;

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
import au.com.pelriro.ui.controller.main.MainController;
import au.com.pelriro.ui.main.MainActivity;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The shop's stand-in and the app's data layer for the screens' tests; shows a screen in the
 * shop's tab of a started MainActivity (past its splash screen).
 */
public class ScreenHost {

    public final ShopServer shop;
    public final DataManager dataManager;
    private ActivityController<MainActivity> mActivity;

    public ScreenHost() throws IOException {
        shop = new ShopServer().start(0);
        System.setProperty(AppApiHelper.BASE_URL_PROPERTY, shop.baseUrl());
        dataManager = ((DDApplication) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        dataManager.setCountryId("1");
    }

    public MainActivity show(Controller screen) {
        mActivity = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainController main = (MainController) Conductor.attachRouter(mActivity.get(),
                (ViewGroup) mActivity.get().findViewById(R.id.main_controller_container), null).getControllerWithTag(MainController.TAG);
        main.getHomeController().getTabRouter(0).pushController(RouterTransaction.with(screen));
        return mActivity.get();
    }

    public void signIn() {
        dataManager.setCustomer(dataManager.loginEmail(
                new LoginEmail.RequestValue("jane@example.com", "garden-42", "device", null)).blockingFirst().getCustomer());
    }

    public void close() {
        idle();
        if (mActivity != null) {
            mActivity.pause().stop().destroy();
        }
        shop.stop();
        System.clearProperty(AppApiHelper.BASE_URL_PROPERTY);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread's tasks until the condition holds (the calls answer on io threads). */
    public static void await(BooleanSupplier condition) {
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

    /** The texts of a list's rows (each row a TextView). */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(((TextView) row(list, i)).getText().toString());
        }
        return rows;
    }

    /** Taps a view, then lets the main thread run (ButterKnife's listeners take one tap a turn). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps a list's row. */
    public static void clickRow(RecyclerView list, int position) {
        click(row(list, position));
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
