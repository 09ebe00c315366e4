package au.com.pelriro.ui.controller.account;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.pelriro.R;
import au.com.pelriro.ui.base.BaseController;

import com.bluelinelabs.conductor.Router;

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
     * The router of the accounts tab's frame.
     */
    public Router getChildRouter() {
        return getChildRouter((ViewGroup) getView().findViewById(R.id.accounts_host_container));
    }
}
