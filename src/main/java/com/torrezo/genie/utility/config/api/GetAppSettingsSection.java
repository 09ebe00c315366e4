/*
 * Request and response shapes for the mobileApp section of the app settings. The request sends a
 * country ID with sectionName fixed to mobileApp, and the response reaches MobileApp through d and
 * then Value.
 */
package com.torrezo.genie.utility.config.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrezo.genie.utility.LegacyBaseResponseValue;

public class GetAppSettingsSection {
    public static class RequestValue {
        private String countryID;
        private String sectionName = "mobileApp";

        public RequestValue(String countryID) {
            this.countryID = countryID;
        }
    }

    public static class ResponseValue {
        // JSON wrapper key "d"
        public Response d;

        public class Response extends LegacyBaseResponseValue {

            /**
             * This field has no SerializedName, so Gson matches the JSON key by the field name
             * itself, Value.
             */
            private Value Value;

            public Value getValue() {
                return Value;
            }
        }

        public class Value {
            @SerializedName("MobileApp")
            @Expose
            private MobileApp mobileApp;

            public MobileApp getMobileApp() {
                return mobileApp;
            }
        }

        public class MobileApp {
            @SerializedName("VersionRules")
            @Expose
            private String versionRules;
            /**
             * Parsed, but no getter here exposes it, unlike versionRules.
             */
            @SerializedName("LaunchScreens")
            @Expose
            private String launchScreens;

            public String getVersionRules() {
                return versionRules;
            }
        }
    }
}
