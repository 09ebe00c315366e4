package au.com.pelriro.data.network.model.checkout;

public class CreatePaymentTransactionVco {

    /**
     * Pays the basket with the wallet's checkout call; answered like CreatePaymentTransaction.
     */
    public static class RequestValue {
        public String callID;

        public RequestValue(String callID) {
            this.callID = callID;
        }
    }
}
