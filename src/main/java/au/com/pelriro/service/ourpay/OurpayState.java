package au.com.pelriro.service.ourpay;

/**
 * Used to represent all different states our pay can be at given moment.
 */
public class OurpayState {
    /**
     * Each state is a distinct bit, so states combine with | and are tested with &.
     */
    public static final int DISABLED = 1;
    public static final int PRECART = 2;
    public static final int ONCART = 4;
    public static final int POSTCART = 8;
    public static final int ERROR = 16;
}
