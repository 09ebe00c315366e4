package au.com.pelriro.data.network.model.checkout;

public class AdjustOrderItem {

    /**
     * The new quantity of the basket line whose id travels beside this body.
     */
    public static class RequestValue {
        public int quantity;

        public RequestValue(int quantity) {
            this.quantity = quantity;
        }
    }
}
