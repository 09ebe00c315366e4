package au.com.pelriro.data.network.model.ourpaydata;

/**
 * Asks for the Ourpay plan of an amount.
 */
public class OurpayDataRequest {
    public String userName;
    public String amount;

    public static OurpayDataRequest create(String userName, String amount) {
        OurpayDataRequest request = new OurpayDataRequest();
        request.userName = userName;
        request.amount = amount;
        return request;
    }
}
