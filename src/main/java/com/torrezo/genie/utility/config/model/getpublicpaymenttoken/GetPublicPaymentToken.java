/*
 * Groups the request and response shapes for fetching a public payment token. In ResponseValue,
 * field d holds the legacy wrapper's Response, and its Value carries the token and payment type
 * strings. RequestValue holds the country and language IDs passed to its constructor.
 */
package com.torrezo.genie.utility.config.model.getpublicpaymenttoken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrezo.genie.utility.LegacyBaseResponseValue;

public class GetPublicPaymentToken {

    public static class ResponseValue {

        /**
         * Inherits the shared legacy response fields and adds the parsed Value under the
         * capitalized Value key.
         */
        public class Response extends LegacyBaseResponseValue {

            @Expose
            @SerializedName(value = "Value")
            public Value value;

            public Value getValue() {
                return value;
            }
        }

        public class Value {

            @Expose
            @SerializedName(value = "Token")
            private String token;
            @Expose
            @SerializedName(value = "PaymentType")
            private String paymentType;

            public String getPaymentType() {
                return paymentType;
            }

            public String getToken() {
                return token;
            }
        }

        // JSON key of the legacy response wrapper, matched by field name
        public Response d;
    }

    public static class RequestValue {
        /**
         * Without SerializedName, Gson uses the field names countryID and languageID as JSON keys.
         */
        private String countryID;
        private String languageID;

        public RequestValue(String countryID, String languageID) {
            this.countryID = countryID;
            this.languageID = languageID;
        }
    }

}
