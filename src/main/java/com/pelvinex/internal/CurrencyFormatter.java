package com.pelvinex.internal;

import android.support.annotation.NonNull;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class CurrencyFormatter {

    /**
     * Formats {@link BigDecimal} as currency.
     * @param currencyIsoAlpha3Code ISO 3-character alphanumeric code.  For example "USD"
     * @param amount the numeric amount.
     * @return the formatted currency, or an empty string when no code is given.
     */
    public static String formatCurrency(String currencyIsoAlpha3Code, @NonNull BigDecimal amount) {

        if (currencyIsoAlpha3Code == null) return "";

        NumberFormat numberFormat = null;
        // KWD is formatted with the en-KW locale instead of the default one
        if (currencyIsoAlpha3Code.equals("KWD")) {
            // The "en-KW" tag must be known to LocaleInfo, because the result is used without a
            // null check.
            LocaleInfo config = LocaleInfo.getByTag("en-KW");
            Locale kuwaitEn = config.getLocale();
            numberFormat = NumberFormat.getCurrencyInstance(kuwaitEn);
        } else {
            numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
        }
        Currency currency = null;
        // An unknown code throws IllegalArgumentException. The currency also sets the fraction
        // digits, for example 3 for KWD and 2 for USD.
        currency = Currency.getInstance(currencyIsoAlpha3Code);
        numberFormat.setCurrency(currency);
        String formattedCurrency = numberFormat.format(amount);

        return formattedCurrency;

    }
}
