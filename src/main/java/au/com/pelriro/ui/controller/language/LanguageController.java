/*
 * Shows the languages in a list. setupViews builds a LanguageAdapter around the presenter and asks
 * the presenter to load. The presenter answers through showLanguages, while row taps go from the
 * adapter straight to the presenter. The presenter can put the chosen language in the title
 * through showSelectedLanguage and closes the screen with finishSelection. It is attached when the
 * view is inflated and detached when the view is destroyed.
 */
package au.com.pelriro.ui.controller.language;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;

import com.torrezo.genie.utility.config.model.getserversettings.Language;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the chosen country's languages; a tap chooses one and closes the screen.
 */
public class LanguageController extends BaseController implements LanguageMvpView {

    @Inject
    LanguageMvpPresenter<LanguageMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_title)
    TextView mTitleText;
    @BindView(R.id.partial_toolbar_right_view)
    ImageView mFilterView;
    @BindView(R.id.partial_toolbar_left_view)
    View mArrowImage;
    @BindView(R.id.controller_recycler_details)
    RecyclerView mRecyclerView;

    /**
     * Created in setupViews, so showLanguages must not run before the view has been set up.
     */
    private LanguageAdapter mAdapter;

    public static LanguageController newInstance() {
        return new LanguageController(new BundleBuilder(new Bundle()).build());
    }

    public LanguageController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_language, container, false);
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
        mTitleText.setText(getString(R.string.account_language));
        mFilterView.setVisibility(View.GONE);
        // The back arrow pops this controller, the same as finishSelection does.
        mArrowImage.setOnClickListener(v -> getRouter().popController(this));
        // The adapter gets the presenter itself, so row taps bypass this controller.
        mAdapter = new LanguageAdapter(mPresenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // The adapter and layout manager are already in place when loading starts, so
        // showLanguages has a list to fill.
        mPresenter.loadLanguages();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void showLanguages(List<Language> languagesList, String lastSelectedLanguageID) {
        // The id of the last selected language marks its row; null marks none.
        mAdapter.setLanguages(languagesList, lastSelectedLanguageID);
    }

    @Override
    public void showSelectedLanguage(String language) {
        // Replaces the toolbar title with the given text.
        mTitleText.setText(language);
    }

    @Override
    public void finishSelection() {
        getRouter().popController(this);
    }
}
