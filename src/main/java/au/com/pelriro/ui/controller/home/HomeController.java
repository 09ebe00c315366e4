package au.com.pelriro.ui.controller.home;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.contactitem.GetContactsResponse;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.account.AccountController;
import au.com.pelriro.ui.controller.account.AccountsHostController;
import au.com.pelriro.ui.controller.categories.CategoriesController;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutMvpView;
import au.com.pelriro.ui.controller.checkout.checkouthost.CheckoutHostController;
import au.com.pelriro.ui.controller.contact.viewcontacts.ViewContactsController;
import au.com.pelriro.ui.controller.login.PopUpHostController;
import au.com.pelriro.ui.controller.main.MainController;
import au.com.pelriro.ui.controller.shops.ShopsController;
import au.com.pelriro.utils.CartUtil;

import butterknife.BindView;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import javax.inject.Inject;

/**
 * The home screen: one frame per tab, each with its own router and back stack, of which the
 * chosen one shows; above them the frame of the login pop-up. It keeps the cart badge in step
 * with the basket.
 */
public class HomeController extends BaseController implements HomeMvpView {

    @Inject
    HomeMvpPresenter<HomeMvpView> mPresenter;

    @BindView(R.id.product_details_add_to_cart)
    ImageView mImageAddToCartAnimation;
    @BindView(R.id.controller_first_frame)
    ViewGroup mShopContainer;
    @BindView(R.id.controller_second_frame)
    ViewGroup mCategoriesContainer;
    @BindView(R.id.controller_third_frame)
    ViewGroup mContactContainer;
    @BindView(R.id.controller_fourth_frame)
    ViewGroup mAccountsContainer;
    @BindView(R.id.controller_fifth_frame)
    ViewGroup mCheckoutContainer;
    @BindView(R.id.login_host_frame)
    ViewGroup mLoginHostContainer;

    private ViewGroup[] mTabContainers;
    private int mSelectedTab;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_home, container, false);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        setupViews(view);
    }

    /**
     * Each tab gets its router; the first tab shows.
     */
    @Override
    protected void setupViews(View view) {
        mTabContainers = new ViewGroup[] {mShopContainer, mCategoriesContainer, mContactContainer,
                mAccountsContainer, mCheckoutContainer};
        setTabRoot(mShopContainer, new ShopsController());
        setTabRoot(mCategoriesContainer, new CategoriesController());
        setTabRoot(mContactContainer, new ViewContactsController());
        setTabRoot(mAccountsContainer, new AccountsHostController());
        setTabRoot(mCheckoutContainer, new CheckoutHostController());
        selectTab(0);
        mPresenter.refreshCart();
        mActivity.onHomeReady(this);
    }

    private void setTabRoot(ViewGroup container, BaseController root) {
        Router router = getChildRouter(container);
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(root));
        }
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    /**
     * Shows the tab at this position (0 to 4) and hides the others; the basket's first screen
     * shows the basket as it is now.
     */
    public void selectTab(int position) {
        mSelectedTab = position;
        for (int i = 0; i < mTabContainers.length; i++) {
            mTabContainers[i].setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
        Router tab = getTabRouter(position);
        if (tab.getBackstackSize() == 1 && tab.getBackstack().get(0).controller() instanceof CheckoutMvpView
                && ((CheckoutMvpView) tab.getBackstack().get(0).controller()).isActive()) {
            ((CheckoutMvpView) tab.getBackstack().get(0).controller()).getPresenter().loadCheckout();
        }
    }

    /**
     * Back closes the login pop-up when it shows, else the newest screen of the shown tab; the
     * tabs' first screens stay (Conductor would pop a router's last screen, even a hidden tab's).
     */
    @Override
    public boolean handleBack() {
        Router login = getChildRouter(mLoginHostContainer);
        return login.hasRootController() ? login.handleBack() : back(getTabRouter(mSelectedTab));
    }

    private static boolean back(Router router) {
        if (router.getBackstackSize() > 1) {
            return router.handleBack();
        }
        for (Router child : router.getBackstack().get(0).controller().getChildRouters()) {
            if (child.hasRootController() && back(child)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The router of the tab at this position, for screens that open in that tab.
     */
    public Router getTabRouter(int position) {
        return getChildRouter(mTabContainers[position]);
    }

    /**
     * Asks the basket's quantity again; a shown account menu and message list follow the session.
     */
    public void refresh() {
        mPresenter.refreshCart();
        Router accounts = ((AccountsHostController) getTabRouter(3).getBackstack().get(0).controller()).getChildRouter();
        if (accounts.hasRootController() && accounts.getBackstack().get(0).controller().getView() != null) {
            ((AccountController) accounts.getBackstack().get(0).controller()).showMenu();
        }
        ViewContactsController contacts = (ViewContactsController) getTabRouter(2).getBackstack().get(0).controller();
        if (contacts.getView() != null && mPresenter.isUserLoggedIn()) {
            contacts.getPresenter().loadContacts();
        } else if (contacts.getView() != null) {
            contacts.showResponse(new GetContactsResponse.Response());
        }
    }

    /**
     * The login pop-up above the tabs, unless the customer is signed in.
     */
    public void showLogin() {
        if (!mPresenter.isUserLoggedIn()) {
            mPresenter.clearPendingState();
            getChildRouter(mLoginHostContainer).setPopsLastView(true)
                    .setRoot(RouterTransaction.with(PopUpHostController.newInstance()));
        }
    }

    @Override
    public void updateCartBadge() {
        ((MainController) getParentController()).showCartQuantity(mPresenter.isCartEmpty() ? 0 : CartUtil.getQuantity());
    }
}
