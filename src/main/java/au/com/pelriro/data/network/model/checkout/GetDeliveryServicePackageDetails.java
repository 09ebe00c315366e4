/*
 * Wraps the call for delivery packages. RequestValue sends country and language ids, and
 * ResponseValue reads the "d" object into Result, which holds the status block, a validity flag
 * and the package list. Each Value gives one package's id, name and price. Result and Value are
 * nested inside ResponseValue, so outside code names them ResponseValue.Result and
 * ResponseValue.Value.
 */
package au.com.pelriro.data.network.model.checkout;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDeliveryServicePackageDetails {

    public static class RequestValue {
        public String countryID;
        public String languageID;

        public RequestValue(String countryID, String languageID) {
            this.countryID = countryID;
            this.languageID = languageID;
        }
    }

    /**
     * The delivery packages offered for the basket, under "Value".
     */
    public static class ResponseValue {
        @SerializedName("d")
        private Result result;

        public Result getResult() {
            return result;
        }

        public static class Result extends Status {
            @SerializedName("IsValid")
            private boolean valid;
            @SerializedName("Value")
            private List<Value> deliveryServicePackages;

            public boolean isValid() {
                return valid;
            }

            public List<Value> getDeliveryServicePackages() {
                return deliveryServicePackages;
            }
        }

        public static class Value {
            @SerializedName("ID")
            private String id;
            @SerializedName("Name")
            private String name;
            /**
             * A primitive double, so a missing "Price" reads as 0.0 and cannot be told apart from
             * a free package.
             */
            @SerializedName("Price")
            private double price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
