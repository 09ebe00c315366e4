package au.com.pelriro.ui.controller.login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import au.com.pelriro.R;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

/**
 * A pop-up over the home screen: its frame hosts the login screens, a tap on the dimmed
 * background around it closes it.
 */
public class PopUpHostController extends BaseController implements PopUpHostMvpView {

    @BindView(R.id.child_frame_container)
    FrameLayout mChildFrameContainer;

    public static PopUpHostController newInstance() {
        return new PopUpHostController(new BundleBuilder(new Bundle()).build());
    }

    public PopUpHostController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.controller_popup_host, container, false);
    }

    /**
     * The login screen is the pop-up's first screen.
     */
    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        if (!getChildRouter().hasRootController()) {
            getChildRouter().setRoot(RouterTransaction.with(LoginController.newInstance()));
        }
    }

    /**
     * The router of the pop-up's frame.
     */
    public Router getChildRouter() {
        return getChildRouter(mChildFrameContainer);
    }

    void dismissDialog() {
        getRouter().popController(this);
    }
}
