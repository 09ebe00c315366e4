/*
 * Request and response shapes for the consent section of the app settings. The request sends a
 * country ID with sectionName fixed to consent, and the response nests Consent inside Value inside
 * d. The getters on ResponseValue walk d, then Value, then Consent, so a caller reads the consent
 * texts, the mode and the checkbox defaults in one call.
 */
package com.torrezo.genie.utility.config.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrezo.genie.utility.LegacyBaseResponseValue;

public class GetAppSettingsConsent {
    public static class RequestValue {
        private String countryID;
        /**
         * Fixed to consent for every request; the constructor sets only the country.
         */
        private String sectionName = "consent";

        public RequestValue(String countryID) {
            this.countryID = countryID;
        }
    }

    public static class ResponseValue {
        // JSON wrapper key "d"
        public Response d;

        /**
         * Each delegating getter throws a NullPointerException if d, Value or Consent is absent
         * from the parsed JSON.
         */
        public String getShortTextPTName() {
            return d.getValue().getConsent().getShortTextPTName();
        }

        public String getFullTextPTName() {
            return d.getValue().getConsent().getFullTextPTName();
        }

        public int getMode() {
            return d.getValue().getConsent().getMode();
        }

        /**
         * Returns the parsed flag for the terms checkbox, or false when the key was absent.
         */
        public boolean isRegAgreementTermsAndConditionCheckboxTicked() {
            return d.getValue().getConsent().isRegAgreementTermsAndConditionCheckboxTicked();
        }

        public boolean isRegAgreementReceiveEmailsCheckboxTicked() {
            return d.getValue().getConsent().isRegAgreementReceiveEmailsCheckboxTicked();
        }

        public class Response extends LegacyBaseResponseValue {

            @SerializedName("Value")
            @Expose
            private Value Value;

            public Value getValue() {
                return Value;
            }
        }

        public class Value {
            @SerializedName("Consent")
            @Expose
            private Consent consent;

            public Consent getConsent() {
                return consent;
            }
        }

        public class Consent {

            @SerializedName("ShortTextPTName")
            @Expose
            private String shortTextPTName;
            @SerializedName("FullTextPTName")
            @Expose
            private String fullTextPTName;
            /**
             * The primitive int and booleans default to 0 and false when the JSON omits their
             * keys, unlike the boxed fields of LegacyBaseResponseValue.
             */
            @SerializedName("Mode")
            @Expose
            private int mode;
            @SerializedName("RegAgreementTermsAndConditionCheckboxTicked")
            @Expose
            private boolean regAgreementTermsAndConditionCheckboxTicked;
            @SerializedName("RegAgreementReceiveEmailsCheckboxTicked")
            @Expose
            private boolean regAgreementReceiveEmailsCheckboxTicked;

            public String getShortTextPTName() {
                return shortTextPTName;
            }

            public String getFullTextPTName() {
                return fullTextPTName;
            }

            public int getMode() {
                return mode;
            }

            public boolean isRegAgreementTermsAndConditionCheckboxTicked() {
                return regAgreementTermsAndConditionCheckboxTicked;
            }

            public boolean isRegAgreementReceiveEmailsCheckboxTicked() {
                return regAgreementReceiveEmailsCheckboxTicked;
            }
        }
    }
}
