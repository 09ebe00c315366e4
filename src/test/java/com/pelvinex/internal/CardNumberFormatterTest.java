package com.pelvinex.internal;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SDK shows saved cards masked and typed numbers grouped: 4-4-4-4, or 4-6-5 for Amex. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the SDK needs none of the shop app's start
public class CardNumberFormatterTest {

    @Test
    public void masksAllButTheLastDigitsInTheCardsGrouping() {
        assertEquals("\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 1111",
                CardNumberFormatter.mask("4111111111111111", false));
        assertEquals("\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022\u2022\u2022 \u20220005",
                CardNumberFormatter.mask("378282246310005", true));
        // short numbers show only their last digit
        assertEquals("\u2022\u2022\u2022\u2022 \u20226", CardNumberFormatter.mask("123456", false));
    }

    @Test
    public void groupsDigitsWithNoTrailingSpace() {
        assertEquals("4111 1111 1111 1111", CardNumberFormatter.format("4111111111111111", false));
        assertEquals("3782 822463 10005", CardNumberFormatter.format("378282246310005", true));
        assertEquals("4111", CardNumberFormatter.format("4111", false));
    }
}
