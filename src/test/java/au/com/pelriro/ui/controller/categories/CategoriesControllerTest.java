package au.com.pelriro.ui.controller.categories;

import static au.com.pelriro.ui.controller.ScreenHost.await;
import static au.com.pelriro.ui.controller.ScreenHost.click;
import static au.com.pelriro.ui.controller.ScreenHost.clickRow;
import static au.com.pelriro.ui.controller.ScreenHost.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import au.com.pelriro.ui.controller.ScreenHost;
import au.com.pelriro.ui.main.MainActivity;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The categories against the stand-in: the tree's top level, the chosen one's sub-categories
 * (each choice reported to the shop), and the notice without network that loads again.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoriesControllerTest {

    private ScreenHost host;
    private CategoriesController categories;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        host = new ScreenHost();
        categories = new CategoriesController();
        categories.mPresenter = new CategoriesPresenter<>(host.dataManager, new SchedulerProvider(), new CompositeDisposable());
        activity = host.show(categories);
        await(() -> categories.mRecyclerView.getAdapter().getItemCount() == 3);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aTopCategoryShowsItsSubCategoriesAndIsReported() {
        assertEquals(Arrays.asList("Women", "Men", "Home"), rows(categories.mRecyclerView));
        assertEquals(Arrays.asList("Dresses", "Shoes"), rows(categories.mSubCategoryRecyclerView));

        clickRow(categories.mRecyclerView, 1);
        assertEquals(Collections.singletonList("Shirts"), rows(categories.mSubCategoryRecyclerView));
        await(() -> host.shop.events().toString().contains("men"));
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
