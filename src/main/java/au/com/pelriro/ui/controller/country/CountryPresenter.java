/*
 * Builds the sorted country list from Settings, applies a country change, and reads or stores the
 * chosen country through DataManager. loadCountries fills the view and then hides progress.
 * onCountryChanged may wipe preferences and cookies before updating the view and the stored ids.
 * onCountrySelected stores ids and clears tokens. Both loadCountries and getSelectedCountryCode
 * treat the DataManager session key as the selected country code.
 */
package au.com.pelriro.ui.controller.country;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.model.country.Country;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.ui.controller.main.Settings;
import au.com.pelriro.utils.CookieUtils;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.torrezo.genie.utility.Prefs;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implementation of {@link CountryMvpPresenter}.
 */
public class CountryPresenter <V extends CountryMvpView> extends BasePresenter<V> implements CountryMvpPresenter<V> {

    @Inject
    public CountryPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadCountries() {

        List<Country> countries = new LinkedList<>();

        // Each Settings entry becomes a Country whose id and code both hold countryId.
        for (Settings.Country countryItem : Settings.getCountries()){
            Country country = new Country();
            country.setCountryId(countryItem.countryId);
            country.setCountryCode(countryItem.countryId);
            country.setCountryName(countryItem.countryName);
            countries.add(country);
        }

        // Names compare ignoring case, so "austria" sorts before "Belgium".
        Collections.sort(countries, new Comparator<Country>() {
            @Override
            public int compare(Country o1, Country o2) {
                return o1.getCountryName().compareToIgnoreCase(o2.getCountryName());
            }
        });

        // The list is sent before hideProgress, so the progress indicator stays until the view has
        // its data.
        getMvpView().showCountries(countries, getDataManager().getSessionKey());
        getMvpView().hideProgress();
    }

    @Override
    public void onCountryChanged(String oldCountryCode, Country selectedCountry) {

        // Switching away from a previously chosen country drops stored preferences and cookies
        if ((!oldCountryCode.equalsIgnoreCase("")) &&
                (!oldCountryCode.equalsIgnoreCase(selectedCountry.getCountryId()))){
            // The check ignores case: an old code "AU" with selected id "au" keeps everything, and
            // an empty old code never clears.
            Prefs.clear();
            CookieUtils.getInstance().clear();
        }

        getMvpView().showSelectedCountry(selectedCountry);
        Boolean pushEnabled = getDataManager().isPushEnabled();
        // The stored ids come from Settings.getSettings(), not from selectedCountry. The push flag
        // read just before is written back as the analytics flag.
        getDataManager().setCountryId(Settings.getSettings().countryId);
        getDataManager().setAnalyticsEnabled(pushEnabled);
        getDataManager().setLanguageId(Settings.getSettings().languageId);
    }

    @Override
    public void onCountrySelected(Country selectedCountry) {
        getDataManager().setCountryId(Settings.getSettings().countryId);
        getDataManager().setLanguageId(Settings.getSettings().languageId);
        // Tokens are cleared only after the new country and language ids are stored.
        getDataManager().clearTokens();
    }

    @Override
    public boolean isCountrySelected() {
        // Any stored id, even an empty string, counts as selected; only null means none.
        return getDataManager().getCountryId() != null;
    }

    @Override
    public String getSelectedCountryCode() {
        return getDataManager().getSessionKey();
    }
}
