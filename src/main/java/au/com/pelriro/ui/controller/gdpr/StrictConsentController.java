/*
 * Strict-consent screen: onCreateView builds the presenter by hand from the activity component's
 * data manager, scheduler provider and composite disposable, then attaches it. setupViews wires
 * the button to acceptConsent and asks for the consent text. That text arrives in showConsentText
 * and is shown as HTML in the web view. When the shop confirms the acceptance, showConsentSaved
 * pops the screen.
 */
package au.com.pelriro.ui.controller.gdpr;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.di.component.ActivityComponent;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.main.MainActivity;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;

/**
 * The consent text the shop asks the customer to accept; accepting it keeps the consent and
 * closes the screen.
 */
public class StrictConsentController extends BaseController implements StrictConsentMvpView {

    StrictConsentPresenter<StrictConsentMvpView> mPresenter;

    @BindView(R.id.controller_strict_consent_web_view)
    WebView mWebView;
    @BindView(R.id.controller_strict_consent_button)
    Button mButton;
    @BindView(R.id.partial_toolbar_field_title_left_option)
    TextView mBackButton;

    public static StrictConsentController newInstance() {
        return new StrictConsentController(new BundleBuilder(new Bundle()).build());
    }

    public StrictConsentController(Bundle args) {
        super(args);
    }

    /**
     * No component injects this screen: its presenter is built from the activity's bindings.
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_strict_consent, container, false);
        // The host activity is cast to MainActivity, so hosting this screen in any other activity
        // throws ClassCastException.
        ActivityComponent component = ((MainActivity) getActivity()).getActivityComponent();
        mPresenter = new StrictConsentPresenter<>(component.getDataManager(), component.getSchedulerProvider(),
                component.getCompositeDisposable());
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
        // The button goes straight to the presenter. The result comes back through
        // showConsentSaved or through an error message.
        mButton.setOnClickListener(v -> mPresenter.acceptConsent());
        mPresenter.loadConsentText();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void showConsentText(String text) {
        // The template's text is loaded as UTF-8 HTML with no base URL and no history URL.
        mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }

    @Override
    public void showConsentSaved() {
        getRouter().popController(this);
    }

    /**
     * Leaves the screen without saving any consent.
     */
    void onClick() {
        getRouter().popController(this);
    }
}
