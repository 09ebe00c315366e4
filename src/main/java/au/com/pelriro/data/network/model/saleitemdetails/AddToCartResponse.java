package au.com.pelriro.data.network.model.saleitemdetails;

import au.com.pelriro.data.network.model.Status;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Value;

import com.google.gson.annotations.SerializedName;

/**
 * The basket after the add, under "Value" in the "d" object; callers get the "d" object.
 */
public class AddToCartResponse {

    @SerializedName("d")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response extends Status {
        @SerializedName("Value")
        private Value order;

        public Value getOrder() {
            return order;
        }
    }
}
