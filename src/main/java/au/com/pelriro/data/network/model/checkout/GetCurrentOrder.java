/*
 * Wraps the fetch of the current basket. RequestValue sends country and language ids, and the
 * reply's "d" object is read into Result, which adds the basket and its validity flag to the
 * status block.
 */
package au.com.pelriro.data.network.model.checkout;

import au.com.pelriro.data.network.model.Status;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Value;

import com.google.gson.annotations.SerializedName;

public class GetCurrentOrder {

    public static class RequestValue {
        public String countryID;
        public String languageID;

        public RequestValue(String countryID, String languageID) {
            this.countryID = countryID;
            this.languageID = languageID;
        }
    }

    /**
     * The basket under "Value"; "IsValid" tells whether it can be paid as it stands.
     */
    public static class ResponseValue {
        @SerializedName("d")
        private Result result;

        public Result getResult() {
            return result;
        }
    }

    public static class Result extends Status {
        /**
         * This is a primitive, so a reply without "IsValid" reads as false. isSuccess() can be
         * true while isValid() is false.
         */
        @SerializedName("IsValid")
        private boolean valid;
        @SerializedName("Value")
        private Value value;

        public boolean isValid() {
            return valid;
        }

        public Value getValue() {
            return value;
        }
    }
}
