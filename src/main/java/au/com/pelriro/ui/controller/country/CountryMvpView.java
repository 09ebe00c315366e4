/*
 * Lets the presenter push the country list, with the code to mark as current, and a single chosen
 * country into the screen.
 */
package au.com.pelriro.ui.controller.country;

import au.com.pelriro.data.network.model.country.Country;
import au.com.pelriro.ui.base.MvpView;

import java.util.List;

/**
 * View API for {@link CountryController}.
 */
public interface CountryMvpView extends MvpView {

    void showCountries(List<Country> countries, String selectedCountryCode);

    void showSelectedCountry(Country selectedCountry);
}
