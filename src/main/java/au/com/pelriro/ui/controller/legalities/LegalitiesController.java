/*
 * Shows one legal page. newInstance stores a template key and a title in the argument bundle.
 * setupViews reads both back: the title goes in the toolbar, and the key goes to the presenter's
 * loadTemplateText. The presenter returns the page as HTML through showTemplateText, which renders
 * it in the web view.
 */
package au.com.pelriro.ui.controller.legalities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.ui.base.BaseController;

import butterknife.BindView;

import javax.inject.Inject;

/**
 * One legal text of the shop (terms, privacy, about us), fetched by its template key and shown
 * in a web view.
 */
public class LegalitiesController extends BaseController implements LegalitiesMvpView {

    /**
     * Keys of the argument bundle; newInstance writes them and setupViews reads them.
     */
    private static final String KEY_TEMPLATE = "template";
    private static final String KEY_TITLE = "title";

    @Inject
    LegalitiesMvpPresenter<LegalitiesMvpView> mPresenter;

    @BindView(R.id.controller_legalities_base_webview)
    WebView mWebView;
    @BindView(R.id.partial_toolbar_right_view)
    ImageButton mFilterButton;
    @BindView(R.id.partial_toolbar_title)
    TextView mTitleText;

    public static LegalitiesController newInstance(String templateKey, String title) {
        Bundle args = new Bundle();
        args.putString(KEY_TEMPLATE, templateKey);
        args.putString(KEY_TITLE, title);
        return new LegalitiesController(args);
    }

    public LegalitiesController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_legalities, container, false);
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
        // A missing title gives null, which leaves the toolbar title empty.
        mTitleText.setText(getArgs().getString(KEY_TITLE));
        mFilterButton.setVisibility(View.GONE);
        mPresenter.loadTemplateText(getArgs().getString(KEY_TEMPLATE));
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void showTemplateText(String data) {
        // The string is rendered as UTF-8 HTML with no base URL, so relative links in it have no
        // origin to resolve against.
        mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    void backPress() {
        // Goes through the activity's back handling rather than popping the router directly.
        mActivity.onBackPressed();
    }
}
