package au.com.pelriro.ui.controller.shops;

import static au.com.pelriro.ui.controller.ScreenHost.await;
import static au.com.pelriro.ui.controller.ScreenHost.rows;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import au.com.pelriro.ui.controller.ScreenHost;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop's front against the stand-in: the category tree, then each top category's banners.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopsControllerTest {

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
    public void theFrontShowsTheBannersOfEachTopCategorysSales() {
        ShopsController shops = new ShopsController();
        shops.mPresenter = new ShopsPresenter<>(host.dataManager, new SchedulerProvider(), new CompositeDisposable());
        host.show(shops);

        RecyclerView banners = shops.shopsControllerBannerRecyclerView;
        await(() -> banners.getAdapter().getItemCount() == 7);
        assertEquals(Arrays.asList("Women", "Summer dresses", "Walk in comfort", "Men", "Shirt week", "Home", "Linen at home"),
                rows(banners));
    }
}
