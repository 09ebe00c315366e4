/*
 * Turns an Ourpay's availability and error code into a state bitmask plus message and terms
 * resource keys. A non-mypay checkout is disabled; an unavailable one gains the ERROR bit and a
 * message chosen by error code, except unknown codes, which become DISABLED. An available one gets
 * a message depending on the POSTCART bit. The terms key is set on every path.
 */
package au.com.pelriro.service.ourpay;

public class OurpayStateManager {

    public static final String CARD_MASTERCARD = "MasterCard";
    public static final String CARD_VISA = "Visa";
    public static final String CARD_PAYPAL = "Paypal";
    public static final String CARD_MASTERPASS = "Masterpass";
    public static final String PAYMENT_TYPE_MYPAY = "mypay";

    public static void applyPaymentState(Ourpay ourpay, boolean mypayCheckout) {
        assert ourpay != null;

        if (!mypayCheckout) {
            ourpay.setState(OurpayState.DISABLED);
        } else {
            if (!ourpay.isAvailable()) {

                // ERROR is ORed in so existing bits survive; POSTCART (8) becomes 24.
                ourpay.setState(ourpay.getState() | OurpayState.ERROR);

                if (ourpay.getErrorCode().equalsIgnoreCase("mypay_customer_exceeded_debt_limit")) {
                    ourpay.setMessageKey("_checkoutMyPayPayExceedLimit");
                } else if (ourpay.getErrorCode().equalsIgnoreCase("mypay_invalid_payment_method")) {
                    ourpay.setMessageKey("_checkoutMyPayPayInvalidPaymentMethod");
                } else if (ourpay.getErrorCode().equalsIgnoreCase("mypay_customer_untrusted")) {
                    ourpay.setMessageKey("_checkoutMyPayPayUntrusted");
                } else if (ourpay.getErrorCode().equalsIgnoreCase("mypay_payment_amount_out_of_range") ||
                        isAmountOutOfRange(ourpay)) {
                    // A zero minimum means only the upper limit applies, hence the up-to message.
                    if (ourpay.getMinAmount() == 0) {
                        ourpay.setMessageKey("_checkoutMyPayPayOutUpToMobileApp");
                    } else {
                        ourpay.setMessageKey("_checkoutMyPayPayOutOfRangeMobileApp");
                    }
                } else {
                    // Replaces the whole mask, dropping the ERROR bit just set, and leaves the
                    // message key unchanged.
                    ourpay.setState(OurpayState.DISABLED);
                }

            } else {
                if ((ourpay.getState() & OurpayState.POSTCART) != 0) {
                    ourpay.setMessageKey("_PaymentSchedule");
                } else {
                    ourpay.setMessageKey("myPayDetailsMobileApp");
                }
            }
        }
        ourpay.setTermsKey("_OurPayTC_text");
    }

    public static boolean isAmountOutOfRange(Ourpay ourpay) {
        // Bounds are inclusive; with minimum 50 and maximum 1000, an amount of 1200 returns true
        // and 1000 returns false.
        return !(ourpay.getAmount() >= ourpay.getMinAmount()) || !(ourpay.getAmount() <= ourpay.getMaxAmount());
    }

    public static void applyInvalidPaymentMethod(Ourpay ourpay, boolean invalid) {
        if (invalid) {
            // When invalid is false nothing changes, so this only ever adds the error.
            ourpay.setState(ourpay.getState() | OurpayState.ERROR);
            ourpay.setMessageKey("_checkoutMyPayPayInvalidPaymentMethod");
        }
    }
}
