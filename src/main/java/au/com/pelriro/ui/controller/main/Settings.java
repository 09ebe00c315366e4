package au.com.pelriro.ui.controller.main;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's settings this run: the countries it serves and the country, language and currency
 * sign chosen. MainPresenter fills them from the server; the country screen reads them.
 */
public class Settings {

    private static final Settings SETTINGS = new Settings();
    private static final List<Country> COUNTRIES = new ArrayList<>();

    public String countryId;
    public String languageId;
    /** The chosen country's currency sign, which Ourpay's instalments show. */
    public String currencySign;

    public static Settings getSettings() {
        return SETTINGS;
    }

    public static List<Country> getCountries() {
        return COUNTRIES;
    }

    /**
     * A country the shop serves, as its config lists it ({"ID", "Name"}).
     */
    public static class Country {
        @SerializedName("ID")
        public String countryId;
        @SerializedName("Name")
        public String countryName;
    }
}
