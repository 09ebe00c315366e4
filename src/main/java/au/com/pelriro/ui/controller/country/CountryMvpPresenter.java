package au.com.pelriro.ui.controller.country;

import au.com.pelriro.data.network.model.country.Country;
import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

/**
 * Presenter API for {@link CountryController}.
 */
public interface CountryMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    /**
     * Passes the sorted list of countries to the {@link CountryMvpView}.
     */
    void loadCountries();

    /**
     * Called when the user picks a country. Depending on the previous value, it may clear stored
     * preferences and cookies.
     */
    void onCountryChanged(String newCountryId, Country selectedCountry);

    /**
     * Commits the country and language from Settings and clears stored tokens.
     */
    void onCountrySelected(Country selectedCountry);

    boolean isCountrySelected();

    String getSelectedCountryCode();
}
