/*
 * Holds a fixed table of supported countries keyed by two-letter code and answers lookups against
 * it. The static block fills countriesByCode once when the class loads. getCountry, getCountryName
 * and sortByName all read that one map, and getAllCountries copies its values into a shared sorted
 * set. getCountryName turns a code into display text through the running VisaActivity's string
 * resources, and sortByName orders by that text, so the sort order depends on whether an activity
 * instance exists. isInEurope checks against its own list, separate from the map.
 */
package com.pelvinex.internal;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class CountryRegistry {
    // defines mapping from country code to country info
    public static HashMap<String, RegionInfo> countriesByCode = new HashMap<String, RegionInfo>();

    /**
     * Only getAllCountries fills this set, and it is never cleared, so it keeps its contents
     * between calls. No comparator is supplied, so element order and the handling of equal entries
     * come from RegionInfo's own comparison.
     */
    private static TreeSet<RegionInfo> sortedCountries = new TreeSet<>();

    static {
        // Each entry repeats its key as the first constructor argument. The last argument picks
        // the address form layout, and AR, CL, PE and ZA share the common layout rather than a
        // country-specific one.
        countriesByCode.put("AR", new RegionInfo("AR", 32, R.string.vco_common_country_argentina, "54", R.layout.vco_fragment_address_common));
        countriesByCode.put("AU", new RegionInfo("AU",  36, R.string.vco_common_country_australia, "61", R.layout.vco_fragment_address_au));
        countriesByCode.put("BR", new RegionInfo("BR",  76, R.string.vco_common_country_brazil, "55", R.layout.vco_fragment_address_br));
        // CA and US carry the same fourth argument, "1", so that value does not identify a single
        // country.
        countriesByCode.put("CA", new RegionInfo("CA",  124, R.string.vco_common_country_canada, "1", R.layout.vco_fragment_address_ca));
        countriesByCode.put("CL", new RegionInfo("CL",  152, R.string.vco_common_country_chile, "56", R.layout.vco_fragment_address_common));
        countriesByCode.put("CN", new RegionInfo("CN",  156, R.string.vco_common_country_china, "86", R.layout.vco_fragment_address_cn));
        countriesByCode.put("CO", new RegionInfo("CO",  170, R.string.vco_common_country_colombia, "57", R.layout.vco_fragment_address_co));
        countriesByCode.put("FR", new RegionInfo("FR",  250, R.string.vco_common_country_france, "33", R.layout.vco_fragment_address_fr));
        countriesByCode.put("HK", new RegionInfo("HK",  344, R.string.vco_common_country_hongkong, "852", R.layout.vco_fragment_address_hk));
        countriesByCode.put("IN", new RegionInfo("IN",  356, R.string.vco_common_country_india, "91", R.layout.vco_fragment_address_in));
        countriesByCode.put("IE", new RegionInfo("IE", 372, R.string.vco_common_country_ireland, "353", R.layout.vco_fragment_address_ie));
        countriesByCode.put("KW", new RegionInfo("KW", 414, R.string.vco_common_country_kuwait, "965", R.layout.vco_fragment_address_kw));
        countriesByCode.put("MY", new RegionInfo("MY",  458, R.string.vco_common_country_malaysia, "60", R.layout.vco_fragment_address_my));
        countriesByCode.put("MX", new RegionInfo("MX",  484, R.string.vco_common_country_mexico, "52", R.layout.vco_fragment_address_mx));
        countriesByCode.put("NZ", new RegionInfo("NZ", 554, R.string.vco_common_country_newZealand, "64", R.layout.vco_fragment_address_nz));
        countriesByCode.put("PE", new RegionInfo("PE",  604, R.string.vco_common_country_peru, "51", R.layout.vco_fragment_address_common));
        countriesByCode.put("PL", new RegionInfo("PL",  616, R.string.vco_common_country_poland, "48", R.layout.vco_fragment_address_pl));
        countriesByCode.put("QA", new RegionInfo("QA",  634, R.string.vco_common_country_qatar, "974", R.layout.vco_fragment_address_qa));
        countriesByCode.put("SA", new RegionInfo("SA",  682, R.string.vco_common_country_saudi_arabia, "966", R.layout.vco_fragment_address_sa));
        countriesByCode.put("SG", new RegionInfo("SG", 702, R.string.vco_common_country_singapore, "65", R.layout.vco_fragment_address_sg));
        countriesByCode.put("ZA", new RegionInfo("ZA", 710, R.string.vco_common_country_southAfrica, "27", R.layout.vco_fragment_address_common));
        countriesByCode.put("ES", new RegionInfo("ES", 724, R.string.vco_common_country_spain, "34", R.layout.vco_fragment_address_es));
        countriesByCode.put("UA", new RegionInfo("UA", 804, R.string.vco_common_country_ukraine, "380", R.layout.vco_fragment_address_ua));
        countriesByCode.put("AE", new RegionInfo("AE", 784,  R.string.vco_common_country_uae, "971",  R.layout.vco_fragment_address_ae));
        countriesByCode.put("GB", new RegionInfo("GB", 826, R.string.vco_common_country_unitedKingdom, "44",  R.layout.vco_fragment_address_gb));
        countriesByCode.put("US", new RegionInfo("US", 840, R.string.vco_common_country_unitedStates, "1", R.layout.vco_fragment_address_us));

    }

    /**
     * get array of known countries.
     *
     * @return Array of {@link RegionInfo}.
     */
    public static RegionInfo[] getAllCountries() {
        Iterator it = countriesByCode.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry) it.next();
            sortedCountries.add((RegionInfo) pairs.getValue());
        }
        // Returns a new array built from the set, ordered by RegionInfo's comparison rather than
        // by the HashMap's iteration order.
        return sortedCountries.toArray(new RegionInfo[0]);
    }

    /**
     * sorts countries list by name.
     * @param countries RegionInfo array of countries
     * @return sorted list of {@link RegionInfo}.
     */
    public static RegionInfo[] sortByName(RegionInfo[] countries) {
        // Sorts the passed array in place and returns that same array, so the caller's array is
        // reordered as well.
        Arrays.sort(countries, new Comparator<RegionInfo>() {
            @Override
            public int compare(RegionInfo numOne, RegionInfo numTwo) {
                // Compares display names: localized resource names when a VisaActivity instance
                // exists, otherwise the raw codes. Without an activity, for example, "GB" sorts
                // before "US" by code. With one, every code in the array must be a key of
                // countriesByCode, because getCountryName dereferences the lookup result.
                return (getCountryName(numOne.getCode())).compareTo(getCountryName(numTwo.getCode()));
            }
        });
        return countries;
    }

    /**
     * gets country info from country code, falling back to the US for unknown codes
     *
     * @param countryCode String: 2 char alpha country code.
     * @return country info.
     */
    public static RegionInfo getCountry(String countryCode) {

        // A null or unlisted code, such as "DE", returns the US entry instead of null.
        if (!countriesByCode.containsKey(countryCode)) {
            return countriesByCode.get("US");
        }
        return countriesByCode.get(countryCode);
    }

    /**
     * gets country name from country code
     *
     * @param countryCode country code String
     * @return country description.
     */
    public static String getCountryName(String countryCode) {

        // With no activity instance the code itself is returned as the name. Otherwise the code
        // must be a key of countriesByCode, because the looked-up entry is used without a null
        // check.
        if (VisaActivity.getInstance() != null)
            return VisaActivity.getInstance().getResources().getString(countriesByCode.get(countryCode).getNameResId());
        else
            return countryCode;
    }

    /**
     * gets if country is in the listed European countries
     *
     * @param countryCode String: 2 char alpha country code.
     * @return true if the country is in the list.
     */
    public static boolean isInEurope(String countryCode) {
        // The list is built on each call and is separate from countriesByCode. Of the registry
        // entries, FR, IE, PL, ES and GB are in it, while UA is not.
        List europeCountries = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR",
                "HU", "IS", "IE", "IT", "LV", "LI", "LT", "LU", "MT", "NL", "NO",
                "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB");
        // Matching is exact and case-sensitive, so "fr" or null returns false.
        return europeCountries.contains(countryCode);
    }

}
