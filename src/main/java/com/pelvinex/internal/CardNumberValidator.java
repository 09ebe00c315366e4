package com.pelvinex.internal;

/**
 * Checks a card number's check digit (the Luhn rule).
 */
final class CardNumberValidator {
    private CardNumberValidator() {
    }

    /**
     * True when the number is digits only and its Luhn sum is a multiple of 10.
     */
    static boolean isValid(String cardNumber) {
        if (cardNumber == null || cardNumber.isEmpty()) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            char c = cardNumber.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            int digit = c - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
