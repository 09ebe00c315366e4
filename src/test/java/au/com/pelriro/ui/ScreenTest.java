package au.com.pelriro.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import au.com.pelriro.DDApplication;
import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiHelper;
import au.com.pelriro.data.network.model.login.LoginEmail;
import au.com.pelriro.stub.shop.ShopServer;
import au.com.pelriro.ui.main.MainActivity;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Shows a screen in MainActivity against the shop's stand-in. Until the controller component
 * injects the screens, a test hands each screen its presenter, built as the component builds it.
 */
public abstract class ScreenTest {

    protected ShopServer shop;
    protected DataManager dataManager;
    protected MainActivity activity;
    protected Router router;
    private ActivityController<MainActivity> controller;

    @Before
    public void startActivity() throws Exception {
        shop = new ShopServer().start(0);
        System.setProperty(AppApiHelper.BASE_URL_PROPERTY, shop.baseUrl());
        dataManager = ((DDApplication) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        dataManager.setCountryId("1");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        FrameLayout frame = new FrameLayout(activity);
        frame.setId(View.generateViewId());
        activity.addContentView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        router = Conductor.attachRouter(activity, frame, null);
    }

    @After
    public void stopActivity() {
        controller.pause().stop().destroy();
        shop.stop();
        System.clearProperty(AppApiHelper.BASE_URL_PROPERTY);
    }

    protected SchedulerProvider schedulers() {
        return new SchedulerProvider();
    }

    protected CompositeDisposable disposables() {
        return new CompositeDisposable();
    }

    /** Hands a screen its presenter (the field the controller component fills). */
    protected static <C extends Controller> C withPresenter(C screen, Object presenter) {
        try {
            Field field = screen.getClass().getDeclaredField("mPresenter");
            field.setAccessible(true);
            field.set(screen, presenter);
            return screen;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A view that is always shown and writes down each call it gets, with its arguments. */
    protected static <V> V recordingView(Class<V> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getReturnType() == boolean.class) {
                return method.getName().equals("isActive") || method.getName().equals("isNetworkAvailable");
            }
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        }));
    }

    protected void show(Controller screen) {
        router.setRoot(RouterTransaction.with(screen));
        idle();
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

    /** The texts of all of a list's rows (each row a TextView), bound as the list would. */
    protected static List<String> rowTexts(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(((TextView) boundRow(list, i)).getText().toString());
        }
        return rows;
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
