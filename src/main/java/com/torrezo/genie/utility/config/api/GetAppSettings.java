/*
 * Request and response shapes for the app settings call. The request carries a country ID, and the
 * response nests the payload under d, whose Value holds the getappsettings model tree.
 */
package com.torrezo.genie.utility.config.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrezo.genie.utility.LegacyBaseResponseValue;
import com.torrezo.genie.utility.config.model.getappsettings.Value;

public class GetAppSettings {

    public static class RequestValue {
        private String countryID;

        public RequestValue(String countryID) {
            this.countryID = countryID;
        }
    }

    public static class ResponseValue {
        // JSON wrapper key "d"
        public Response d;

        public class Response extends LegacyBaseResponseValue {
            /**
             * Response also inherits IsAuthenticated, Result and Message from
             * LegacyBaseResponseValue.
             */
            @SerializedName("Value")
            @Expose
            public Value value;

            public Value getValue() {
                return value;
            }
        }
    }

}
