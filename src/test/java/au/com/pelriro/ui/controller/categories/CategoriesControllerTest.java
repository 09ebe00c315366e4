package au.com.pelriro.ui.controller.categories;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import au.com.pelriro.ui.ScreenTest;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The categories against the stand-in: the tree's top level, the chosen one's sub-categories
 * (each choice reported to the shop), and the notice without network that loads again.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoriesControllerTest extends ScreenTest {

    private CategoriesController categories;

    @Before
    public void showCategories() {
        categories = new CategoriesController();
        show(categories);
        await(() -> categories.mRecyclerView.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aTopCategoryShowsItsSubCategoriesAndIsReported() {
        assertEquals(Arrays.asList("Women", "Men", "Home"), rowTexts(categories.mRecyclerView));
        assertEquals(Arrays.asList("Dresses", "Shoes"), rowTexts(categories.mSubCategoryRecyclerView));

        clickRowAt(categories.mRecyclerView, 1);
        assertEquals(Collections.singletonList("Shirts"), rowTexts(categories.mSubCategoryRecyclerView));
        await(() -> shop.events().toString().contains("men"));
    }

    @Test
    public void withoutNetworkANoticeShowsThatLoadsAgainWhenTapped() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(categories.mNoNetworkLayout);
        assertEquals(View.VISIBLE, categories.mNoNetworkLayout.getVisibility());
        assertEquals(View.GONE, categories.mContentLayout.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        click(categories.mNoNetworkLayout);
        assertEquals(View.GONE, categories.mNoNetworkLayout.getVisibility());
        assertEquals(View.VISIBLE, categories.mContentLayout.getVisibility());
    }
}
