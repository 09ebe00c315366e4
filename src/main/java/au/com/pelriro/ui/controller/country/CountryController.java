/*
 * Lets the customer pick the country the shop runs for. setupViews shows the back arrow only once
 * a country has been chosen and asks the presenter for the countries. The countries arrive in
 * showCountries together with the current code. A tap goes to onCountryClick, which calls the
 * presenter only when the country actually changes, then closes the screen. showSelectedCountry
 * matches a chosen country against Settings.getCountries by id and passes the match to the
 * activity.
 */
package au.com.pelriro.ui.controller.country;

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
import au.com.pelriro.data.network.model.country.Country;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.main.Settings;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the countries the shop serves. Choosing another country loads its settings, keeps it and
 * closes the screen; until a first country is chosen there is no way back.
 */
public class CountryController extends BaseController implements CountryMvpView, CountryAdapter.CountryClickListener {

    @Inject
    CountryMvpPresenter<CountryMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_title)
    TextView mTitleText;
    @BindView(R.id.partial_toolbar_right_view)
    ImageView mFilterView;
    @BindView(R.id.partial_toolbar_left_view)
    View mArrowImage;
    @BindView(R.id.controller_recycler_details)
    RecyclerView mRecyclerView;

    private CountryAdapter mAdapter;

    /**
     * The bundle is empty; it is there because the Bundle constructor is the one used to recreate
     * the controller.
     */
    public static CountryController newInstance() {
        return new CountryController(new BundleBuilder(new Bundle()).build());
    }

    public CountryController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_country, container, false);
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
        mTitleText.setText(getString(R.string.account_country));
        mFilterView.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the toolbar title in place while the arrow is hidden.
        mArrowImage.setVisibility(mPresenter.isCountrySelected() ? View.VISIBLE : View.INVISIBLE);
        mAdapter = new CountryAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.loadCountries();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void showCountries(List<Country> countries, String selectedCountryCode) {
        mAdapter.setCountries(countries, selectedCountryCode);
    }

    /**
     * The chosen country becomes this run's country: the activity loads its settings.
     */
    @Override
    public void showSelectedCountry(Country selectedCountry) {
        for (Settings.Country country : Settings.getCountries()) {
            // Matched by country id, not by code, so a country with no id in Settings leaves the
            // activity unchanged.
            if (country.countryId.equals(selectedCountry.getCountryId())) {
                mActivity.setCountry(country);
            }
        }
    }

    @Override
    public void onCountryClick(Country country) {
        // With no country chosen yet the old code is "", so any tap counts as a change. For
        // example, a first pick of "AU" calls onCountryChanged("", AU) and then
        // onCountrySelected(AU).
        String oldCountryCode = mPresenter.isCountrySelected() ? mPresenter.getSelectedCountryCode() : "";
        // Tapping the country already chosen skips both presenter calls but still closes the
        // screen.
        if (!country.getCountryCode().equals(oldCountryCode)) {
            mPresenter.onCountryChanged(oldCountryCode, country);
            mPresenter.onCountrySelected(country);
        }
        getRouter().popController(this);
    }

    void onBackClick() {
        // isCountrySelected is asked at the moment back is pressed, not at setup, so the answer
        // follows any choice made since the screen opened.
        if (mPresenter.isCountrySelected()) {
            getRouter().popController(this);
        }
    }
}
