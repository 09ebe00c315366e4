package au.com.pelriro.utils;

import java.util.Currency;
import java.util.Locale;

public final class CurrencyUtil {

    private CurrencyUtil() {
    }

    /**
     * An amount as prices are written, with two decimals: "49.9" gives "49.90". Text that is no
     * number is returned as it is.
     */
    public static String format(String amount) {
        try {
            return String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(amount));
        } catch (NullPointerException | NumberFormatException e) {
            return amount;
        }
    }

    /**
     * The ISO 4217 code of the country's currency, "AUD" for the country "AU"; null for a code that
     * names no country with a currency.
     */
    public static String getCurrencyCode(String countryId) {
        try {
            Currency currency = Currency.getInstance(new Locale("", countryId.toUpperCase(Locale.ENGLISH)));
            return currency == null ? null : currency.getCurrencyCode();
        } catch (NullPointerException | IllegalArgumentException e) {
            return null;
        }
    }
}
