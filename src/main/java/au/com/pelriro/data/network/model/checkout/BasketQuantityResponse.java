package au.com.pelriro.data.network.model.checkout;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

/**
 * How many pieces the basket holds, under "Value" in the "d" object.
 */
public class BasketQuantityResponse {

    @SerializedName("d")
    private Response d;

    public Response getData() {
        return d;
    }

    public int getQuantity() {
        return d.getValue();
    }

    public static class Response extends Status {
        @SerializedName("Value")
        private int value;

        public int getValue() {
            return value;
        }
    }
}
