/*
 * Puts a bottom navigation bar over a pager with a single page, and gives that page its own child
 * router whose root is a HomeController. Selecting an item in the bar, by a tap or through
 * selectTab, forwards the position to the home controller's selectTab, so bar items and home tabs
 * share positions. The presenter is injected and attached when the view is inflated, and detached
 * when the view is destroyed. showCartQuantity writes a badge on the cart item.
 */
package au.com.pelriro.ui.controller.main;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import au.com.pelriro.R;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.home.HomeController;

import butterknife.BindView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import javax.inject.Inject;

/**
 * The main screen: the bottom navigation over a pager whose page holds the home screen; a tab
 * chosen below shows that tab of the home screen.
 */
public class MainController extends BaseController implements MainMvpView {

    public static final String TAG = "MainController";

    /** The tabs of the bottom navigation, in the order of the home screen's frames. */
    private static final int[] TABS = {R.string.tab_shop, R.string.tab_categories, R.string.tab_contact,
            R.string.tab_account, R.string.tab_cart};
    /**
     * Index of the cart item in TABS (positions 0 to 4), the item that showCartQuantity puts its
     * badge on.
     */
    public static final int CART_TAB = 4;

    @Inject
    MainMvpPresenter<MainMvpView> mPresenter;

    @BindView(R.id.home_viewpager)
    MainCustomViewPager mHomeViewPager;
    @BindView(R.id.controller_home_bottom_nav)
    AHBottomNavigation mBottomNavigationView;

    /**
     * Router of the pager's page, set when the page is instantiated. It stays null until then,
     * which getHomeController checks for.
     */
    private Router mHomeRouter;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_main, container, false);
        // Injection has to come before onAttach, because mPresenter is null until the component
        // fills it.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        setupViews(view);
    }

    @Override
    protected void setupViews(View view) {
        for (int tab : TABS) {
            mBottomNavigationView.addItem(new AHBottomNavigationItem(tab, R.drawable.tab_icon, R.color.tab_item));
        }
        // Returning true tells the bar to keep the tapped item selected.
        mBottomNavigationView.setOnTabSelectedListener((position, wasSelected) -> {
            getHomeController().selectTab(position);
            return true;
        });
        mHomeViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page only: the bar switches tabs inside the home screen, not pages of this
                // pager.
                return 1;
            }

            @Override
            public Object instantiateItem(ViewGroup pager, int position) {
                FrameLayout page = new FrameLayout(pager.getContext());
                // A fixed id lets getChildRouter find the same router for this container again.
                // After recreation hasRootController is then true, and the existing backstack is
                // kept instead of a second HomeController being pushed.
                page.setId(R.id.main_home_page);
                pager.addView(page);
                mHomeRouter = getChildRouter(page);
                if (!mHomeRouter.hasRootController()) {
                    mHomeRouter.setRoot(RouterTransaction.with(new HomeController()));
                }
                return page;
            }

            @Override
            public void destroyItem(ViewGroup pager, int position, Object page) {
                // Removing the child router when the page goes drops the home screen and its
                // backstack with it.
                removeChildRouter(mHomeRouter);
                pager.removeView((View) page);
            }

            @Override
            public boolean isViewFromObject(View view, Object page) {
                return view == page;
            }
        });
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    /**
     * The home screen in the pager's page.
     */
    public HomeController getHomeController() {
        // The home screen is the root, so it sits at index 0 of the home router's backstack.
        return mHomeRouter == null ? null : (HomeController) mHomeRouter.getBackstack().get(0).controller();
    }

    /**
     * Shows this tab, as a tap on its item below does.
     */
    public void selectTab(int position) {
        mBottomNavigationView.setCurrentItem(position);
    }

    /**
     * The number of pieces in the basket on the cart tab, none when it is empty.
     */
    public void showCartQuantity(int quantity) {
        // Zero clears the badge with an empty string; a quantity of 3 shows "3" on the cart item
        // at CART_TAB.
        mBottomNavigationView.setNotification(quantity == 0 ? "" : String.valueOf(quantity), CART_TAB);
    }
}
