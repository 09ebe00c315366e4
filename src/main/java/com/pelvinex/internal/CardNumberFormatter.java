/*
 * Masks or spaces out a card number string: Amex numbers are grouped after the 4th and 10th
 * characters (4-6-5), and all others in fours. Both methods walk the input one character at a time
 * and never add a trailing space. The input is not checked for digits or existing spaces.
 */
package com.pelvinex.internal;

/**
 * Utility to format and mask card numbers.
 */
public final class CardNumberFormatter {

    /**
     * Masks a card number.
     *
     * @param number the input number.
     * @return the masked number.
     */
    public static String mask(final String number, final boolean isAmex) {
        String _masked = "";
        // An empty number yields an empty string, and a null number throws here when its length is
        // read.
        final int _size = number.length();

        // Amex numbers of 11 or fewer characters show only their last character; longer ones hide
        // the first 11, so a 15-digit number ending 0005 becomes "•••• •••••• •0005".
        if (isAmex) {
            for (int iCount = 0; iCount < _size; iCount++) {
                if (_size <= 11) {
                    if (iCount == _size - 1) {
                        _masked += number.charAt(iCount);
                    }
                    else {
                        _masked += "\u2022";
                    }
                }
                else {
                    if (iCount < 11) {
                        _masked += "\u2022";
                    }
                    else {
                        _masked += number.charAt(iCount);
                    }
                }
                // Breaks after indexes 3 and 9 give the 4-6-5 groups, and a break is skipped when
                // that index holds the last character.
                if (iCount == 3 || iCount == 9) {
                    if (iCount != _size - 1) {
                        _masked += " ";
                    }
                }
            }
        }
        else {
            // Other numbers of 12 or fewer characters show only their last character; longer ones
            // hide the first 12, so 16 digits ending 1234 become "•••• •••• •••• 1234".
            for (int iCount = 0; iCount < _size; iCount++) {
                if (_size <= 12) {
                    if (iCount == _size - 1) {
                        _masked += number.charAt(iCount);
                    }
                    else {
                        _masked += "\u2022";
                    }
                }
                else {
                    if (iCount < 12) {
                        _masked += "\u2022";
                    }
                    else {
                        _masked += number.charAt(iCount);
                    }
                }
                if ((iCount + 1) % 4 == 0) {
                    if (iCount != _size - 1) {
                        _masked += " ";
                    }
                }
            }
        }
        return _masked;
    }

    /**
     * Formats a card number by inserting spaces between the digit groups.
     *
     * @param number the input number.
     * @return the formatted number.
     */
    public static String format(final String number, final boolean isAmex) {
        String _formatted = "";
        final int _size = number.length();

        if (isAmex) {
            for (int iCount = 0; iCount < _size; iCount++) {
                _formatted += number.charAt(iCount);
                // These are the same 4-6-5 breaks as in the mask, so "378282246310005" becomes
                // "3782 822463 10005".
                if (iCount == 3 || iCount == 9) {
                    if (iCount != _size - 1) {
                        _formatted += " ";
                    }
                }
            }
        }
        else {
            for (int iCount = 0; iCount < _size; iCount++) {
                _formatted += number.charAt(iCount);
                // A space follows every fourth character except the last, so "4111111111111111"
                // becomes "4111 1111 1111 1111" and "41111" becomes "4111 1".
                if ((iCount + 1) % 4 == 0) {
                    if (iCount != _size - 1) {
                        _formatted += " ";
                    }
                }
            }
        }
        return _formatted;
    }
}
