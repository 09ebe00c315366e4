package au.com.pelriro.ui.controller.account;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.pelriro.R;
import au.com.pelriro.ui.base.BaseController;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

/**
 * The accounts tab: its frame hosts the account screens, one above the other.
 */
public class AccountsHostController extends BaseController implements AccountsHostMvpView {

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.controller_accounts_host, container, false);
    }

    /**
     * The account menu is the tab's first screen.
     */
    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        Router router = getChildRouter((ViewGroup) view.findViewById(R.id.accounts_host_container));
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(AccountController.newInstance()));
        }
    }

    /**
     * The router of the accounts tab's frame.
     */
    public Router getChildRouter() {
        return getChildRouter((ViewGroup) getView().findViewById(R.id.accounts_host_container));
    }
}
