/*
 * Maps brand names to enum constants, each with its own display title, and turns a blank or
 * unknown name into INVALID instead of throwing.
 */
package com.pelvinex.internal;

import android.text.TextUtils;

import java.util.Locale;

public enum CardBrand
{
    VISA ("Visa"),
    ELECTRON ("Electron"),
    MASTERCARD ("MasterCard"),
    DISCOVER ("Discover"),
    AMEX ("Amex"),
    ELO("Elo"),
    INVALID ("Invalid");
    
    private String cardTitle;

    private CardBrand(String cardTitle)
    {
        this.cardTitle = cardTitle;
    }

    public static CardBrand fromString(String title)
    {
        CardBrand cardBrand ;
        
        if (TextUtils.isEmpty(title))
        {
            cardBrand = INVALID;
        }
        else
        {
            try
            {
                // Matching uses the constant names, not the titles, and ignores case: "visa" gives
                // VISA and "MasterCard" gives MASTERCARD. Locale.ROOT keeps the uppercasing
                // independent of the device locale.
                cardBrand = valueOf(title.toUpperCase(Locale.ROOT));
            }
            catch (IllegalArgumentException iae)
            {
                cardBrand = INVALID ;
            }
        }
        
        return cardBrand;
    }

    public String getCardTitle()
    {
        return cardTitle;
    }
    
    
}
