package au.com.pelriro.data.network.model.checkout;

/**
 * Chooses the basket's delivery; answered with the basket. Gson sends the field names as keys.
 */
public class SetDeliveryOption {
    private String sessionKey;
    private String locale;
    private Integer optionType;
    private OptionParameters optionParameters;

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setOptionType(Integer optionType) {
        this.optionType = optionType;
    }

    public void setOptionParameters(OptionParameters optionParameters) {
        this.optionParameters = optionParameters;
    }

    /**
     * The chosen delivery package.
     */
    public static class OptionParameters {
        public String deliveryServicePackageID;

        public OptionParameters(String deliveryServicePackageID) {
            this.deliveryServicePackageID = deliveryServicePackageID;
        }
    }
}
