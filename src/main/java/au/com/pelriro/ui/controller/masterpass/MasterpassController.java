/*
 * Hosts the Masterpass payment in a WebView. Setup enables JavaScript, exposes an object named
 * Masterpass with a pay method to the page, and asks the presenter to load the card. The presenter
 * answers through showCardDetails, which renders an HTML template, or through showError. When the
 * page calls pay, the values go to the presenter, and a successful payment replaces this screen
 * with the success screen so that back does not return here.
 */
package au.com.pelriro.ui.controller.masterpass;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessController;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.RouterTransaction;

import javax.inject.Inject;

/**
 * Masterpass in a web page: the wallet's card, and the wallet's sign-in and code that authorise
 * the payment. A placed order shows its success screen in this one's place.
 */
public class MasterpassController extends BaseController implements MasterpassMvpView {

    @Inject
    MasterpassMvpPresenter<MasterpassMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_title)
    TextView mTitleTextView;
    @BindView(R.id.partial_toolbar_right_view)
    ImageView mFilterButton;
    @BindView(R.id.controller_masterpass_web)
    WebView mWebView;

    public static MasterpassController newInstance() {
        return new MasterpassController(new BundleBuilder(new Bundle()).build());
    }

    public MasterpassController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_masterpass, container, false);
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
     * The page's pay button hands the wallet's sign-in and code to the presenter.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void setupViews(View view) {
        mTitleTextView.setText(getString(R.string.masterpass_title));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The object is registered before any page is loaded; injected objects only become visible
        // to JavaScript on the next load, which showCardDetails triggers.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void pay(String mobileNo, String password, String authCode) {
                // Methods marked JavascriptInterface run on a WebView background thread, so the
                // call is posted to the view's thread before it reaches the presenter.
                mWebView.post(() -> mPresenter.processPayment(mobileNo, password, authCode));
            }
        }, "Masterpass");
        // Loading the card must come after the interface is added, since its answer is what loads
        // the page.
        mPresenter.loadMasterpass();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @OnClick(R.id.partial_toolbar_left_view)
    void onClickBack() {
        getRouter().popController(this);
    }

    @Override
    public void showCardDetails(String type, String number, String name, String cvc) {
        // Type, number and holder name are HTML-escaped before being formatted into the
        // masterpass_page string. The cvc argument has no place in the page. A null base URL loads
        // the markup as about:blank.
        mWebView.loadDataWithBaseURL(null, getResources().getString(R.string.masterpass_page, TextUtils.htmlEncode(type),
                TextUtils.htmlEncode(number), TextUtils.htmlEncode(name)), "text/html", "utf-8", null);
    }

    /**
     * The payment's reference (the order's code) opens the success screen.
     */
    @Override
    public void showPaymentResult(String authCode, String msisdn) {
        // The activity's navigation is refreshed after the presenter has set the basket quantity
        // to zero.
        mActivity.refreshNavigation();
        // replaceTopController swaps this screen for the success screen, with the order code as
        // its first argument and null as its second.
        getRouter().replaceTopController(RouterTransaction.with(PaymentSuccessController.newInstance(authCode, null)));
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }
}
