package au.com.pelriro.ui.controller.bannerfilter;

import static au.com.pelriro.ui.controller.ScreenHost.await;
import static au.com.pelriro.ui.controller.ScreenHost.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import au.com.pelriro.ui.controller.ScreenHost;
import au.com.pelriro.ui.main.MainActivity;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The category filters against the stand-in: with network the categories show and the
 * no-network notice doesn't; without it the notice shows.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerFiltersControllerTest {

    private ScreenHost host;

    @Before
    public void setUp() throws Exception {
        host = new ScreenHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theNoNetworkNoticeShowsOnlyWithoutNetwork() {
        BannerFiltersController filters = BannerFiltersController.newInstance("Shop by category");
        filters.mPresenter = new BannerFiltersPresenter<>(host.dataManager, new SchedulerProvider(), new CompositeDisposable());
        MainActivity activity = host.show(filters);
        assertEquals(View.GONE, filters.mNoNetworkLayout.getVisibility());
        await(() -> filters.mBannerFiltersRecyclerView.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("Women", "Men", "Home"), rows(filters.mBannerFiltersRecyclerView));
        assertEquals("Shop by category", filters.mTitleText.getText().toString());

        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        filters.mNoNetworkLayout.performClick();
        assertEquals(View.VISIBLE, filters.mNoNetworkLayout.getVisibility());
        assertEquals(View.GONE, filters.mBannerFiltersRecyclerView.getVisibility());
    }
}
