/*
 * The account tab lists the customer's screens, the settings and the legal texts as expandable
 * groups. Each time the tab attaches, showMenu shows the sign-in button only while signed out and
 * hands the fixed menu to the presenter. showAccountItems is the view method that fills the
 * adapter. A click either logs out, or maps the entry's title to a new screen and pushes it. The
 * screen goes beside the menu when the layout has a detail container, otherwise onto this
 * controller's router. The presenter is attached when the view is created and detached when it is
 * destroyed.
 */
package au.com.pelriro.ui.controller.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.auth.AuthHandler;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.account.adapter.AccountAdapter;
import au.com.pelriro.ui.controller.account.model.AccountItem;
import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressController;
import au.com.pelriro.ui.controller.country.CountryController;
import au.com.pelriro.ui.controller.dashboard.DashboardController;
import au.com.pelriro.ui.controller.details.DetailsController;
import au.com.pelriro.ui.controller.gdpr.StrictConsentController;
import au.com.pelriro.ui.controller.invite.InviteSendController;
import au.com.pelriro.ui.controller.language.LanguageController;
import au.com.pelriro.ui.controller.legalities.LegalitiesController;
import au.com.pelriro.ui.controller.notification.NotificationController;
import au.com.pelriro.ui.controller.orders.orders.OrdersController;
import au.com.pelriro.ui.controller.returns.currentreturns.CurrentReturnsController;
import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersController;
import au.com.pelriro.ui.sample.SampleController;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The account tab: a menu of the customer's screens, the settings and the legal texts, grouped
 * under headings; a way to sign in while nobody is signed in.
 */
public class AccountController extends BaseController implements AccountMvpView, AccountAdapter.AccountItemClickListener {

    /**
     * Injected in onCreateView, because the base class's injection fills only its own fields.
     */
    @Inject
    AccountMvpPresenter<AccountMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_title)
    TextView mTitleTextView;
    @BindView(R.id.partial_toolbar_left_view)
    ImageButton mLeftToolbarButton;
    @BindView(R.id.partial_toolbar_right_view)
    TextView mRightToolbarButton;
    /**
     * Holds the expandable groups built in setupViews.
     */
    @BindView(R.id.account_recycler_view)
    RecyclerView mAccountRecyclerView;
    /**
     * The click handler checks this for null: when the layout has this container, entries open in
     * its child router.
     */
    @BindView(R.id.account_detail_container)
    ViewGroup mAccountDetailContainer;

    private AccountAdapter mAdapter;

    public static AccountController newInstance() {
        // The bundle is empty because the tab takes no arguments.
        return new AccountController(new BundleBuilder(new Bundle()).build());
    }

    public AccountController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_account, container, false);
        // Injects this class's own fields, mPresenter among them; it must come before onAttach so
        // the presenter exists.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        // The base call binds the view fields first, so setupViews can use them.
        super.onViewCreated(view);
        setupViews(view);
    }

    @Override
    protected void setupViews(View view) {
        mTitleTextView.setText(getString(R.string.tab_account));
        mLeftToolbarButton.setVisibility(View.GONE);
        // No saved state is passed, so every group starts in the library's default expansion.
        RecyclerViewExpandableItemManager itemManager = new RecyclerViewExpandableItemManager(null);
        mAdapter = new AccountAdapter(itemManager, this);
        mAccountRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The recycler gets the manager's wrapping adapter, not mAdapter itself, and the manager
        // is attached to the recycler afterwards.
        mAccountRecyclerView.setAdapter(itemManager.createWrappedAdapter(mAdapter));
        itemManager.attachRecyclerView(mAccountRecyclerView);
    }

    /**
     * Each time the screen shows, the menu follows the session.
     */
    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Runs on every attach, so returning from sign-in or from another screen refreshes the
        // toolbar and the menu.
        showMenu();
    }

    /**
     * The entries for the session as it is now.
     */
    public void showMenu() {
        // The right toolbar button, the way to sign in, shows only while nobody is signed in.
        mRightToolbarButton.setVisibility(mPresenter.isLoggedIn() ? View.GONE : View.VISIBLE);
        // Hands the menu to the presenter; showAccountItems is the view method that puts it in the
        // adapter.
        mPresenter.showAccountItems(menu());
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // Detached before the base teardown, matching the attach in onCreateView.
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    private static List<AccountItem> menu() {
        // Builds a new list on each call with four top entries: three headings with their entries,
        // and the logout. The flag is true on the customer's own entries and on logout, and false
        // on the settings and legal entries.
        return Arrays.asList(
                new AccountItem(R.string.account_my_account, true,
                        new AccountItem(R.string.account_details, true),
                        new AccountItem(R.string.account_addresses, true),
                        new AccountItem(R.string.account_orders, true),
                        new AccountItem(R.string.account_returns, true),
                        new AccountItem(R.string.account_vouchers, true),
                        new AccountItem(R.string.dashboard_title, true),
                        new AccountItem(R.string.account_invite, true)),
                new AccountItem(R.string.account_settings, false,
                        new AccountItem(R.string.account_country, false),
                        new AccountItem(R.string.account_language, false),
                        new AccountItem(R.string.account_notification, false),
                        new AccountItem(R.string.account_sample, false)),
                new AccountItem(R.string.account_legal, false,
                        new AccountItem(R.string.legal_terms, false),
                        new AccountItem(R.string.legal_privacy, false),
                        new AccountItem(R.string.legal_about_us, false),
                        new AccountItem(R.string.legal_consent, false)),
                new AccountItem(R.string.account_logout, true));
    }

    @Override
    public void showAccountItems(List<AccountItem> items) {
        mAdapter.setItems(items);
    }

    /**
     * Opens the entry's screen, beside the menu where there is room for it, else over it.
     */
    @Override
    public void onAccountItemClick(AccountItem item) {
        // Logout is matched first, by its title id, and never reaches screenOf.
        if (item.getTitle() == R.string.account_logout) {
            mActivity.logout(new AuthHandler() {
                @Override
                public void onLoggedIn() {
                }

                @Override
                public void onLoggedOut() {
                    // The logout may finish after this view is gone, so the menu is rebuilt only
                    // while the view exists.
                    if (getView() != null) {
                        showMenu();
                    }
                }
            });
            return;
        }
        // Headings, and any title not listed in screenOf, give null, so nothing is pushed for
        // them.
        Controller screen = screenOf(item.getTitle());
        if (screen != null) {
            // Uses the detail container's child router when the layout has one; otherwise this
            // controller's own router.
            Router router = mAccountDetailContainer != null ? getChildRouter(mAccountDetailContainer) : getRouter();
            router.pushController(RouterTransaction.with(screen));
        }
    }

    private Controller screenOf(int title) {
        // Switching on string resource ids works because they are constants in the app module.
        switch (title) {
            case R.string.account_details:
                return DetailsController.newInstance();
            case R.string.account_addresses:
                return new ViewAddressController();
            case R.string.account_orders:
                return new OrdersController();
            case R.string.account_returns:
                return new CurrentReturnsController();
            case R.string.account_vouchers:
                return ViewVouchersController.newInstance();
            case R.string.dashboard_title:
                return DashboardController.newInstance();
            case R.string.account_invite:
                return InviteSendController.newInstance();
            case R.string.account_country:
                return CountryController.newInstance();
            case R.string.account_language:
                return LanguageController.newInstance();
            case R.string.account_notification:
                return NotificationController.newInstance();
            case R.string.account_sample:
                return SampleController.newInstance();
            case R.string.legal_terms:
                // The legal pages share one screen, which is told the page's kind ("terms",
                // "privacy" or "about") and its title text.
                return LegalitiesController.newInstance("terms", getString(title));
            case R.string.legal_privacy:
                return LegalitiesController.newInstance("privacy", getString(title));
            case R.string.legal_about_us:
                return LegalitiesController.newInstance("about", getString(title));
            case R.string.legal_consent:
                // The consent entry opens its own screen rather than a legal page.
                return StrictConsentController.newInstance();
            default:
                return null;
        }
    }

    /**
     * Hands sign-in to the activity's login screen.
     */
    void promptLogin() {
        mActivity.showLoginScreen();
    }
}
