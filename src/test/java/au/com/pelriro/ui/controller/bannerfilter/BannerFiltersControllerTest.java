package au.com.pelriro.ui.controller.bannerfilter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import au.com.pelriro.ui.ScreenTest;

import com.bluelinelabs.conductor.RouterTransaction;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The category filters against the stand-in: with network the categories show and the
 * no-network notice doesn't; without it the notice shows.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerFiltersControllerTest extends ScreenTest {

    @Test
    public void theNoNetworkNoticeShowsOnlyWithoutNetwork() {
        BannerFiltersController filters = BannerFiltersController.newInstance("Shop by category");
        router.setRoot(RouterTransaction.with(filters));
        assertEquals(View.GONE, filters.mNoNetworkLayout.getVisibility());
        await(() -> filters.mBannerFiltersRecyclerView.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("Women", "Men", "Home"), rowTexts(filters.mBannerFiltersRecyclerView));
        assertEquals("Shop by category", filters.mTitleText.getText().toString());

        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        filters.mNoNetworkLayout.performClick();
        assertEquals(View.VISIBLE, filters.mNoNetworkLayout.getVisibility());
        assertEquals(View.GONE, filters.mBannerFiltersRecyclerView.getVisibility());
        idle();
    }
}
