package au.com.pelriro.ui.controller.shops;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import au.com.pelriro.ui.ScreenTest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop's front against the stand-in: the category tree, then each top category's banners.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopsControllerTest extends ScreenTest {

    @Test
    public void theFrontShowsTheBannersOfEachTopCategorysSales() {
        ShopsController shops = new ShopsController();
        show(shops);

        RecyclerView banners = shops.shopsControllerBannerRecyclerView;
        await(() -> banners.getAdapter().getItemCount() == 7);
        assertEquals(Arrays.asList("Women", "Summer dresses", "Walk in comfort", "Men", "Shirt week", "Home", "Linen at home"),
                rowTexts(banners));
    }
}
