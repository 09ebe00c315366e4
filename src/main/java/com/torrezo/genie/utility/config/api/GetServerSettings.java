/*
 * Request and response shapes for the server settings call. The request carries a public country
 * ID. The getters on ResponseValue reach the site name, currency, follow-us links and image server
 * URL through d and Value, and reach the languages through the country inside Value.
 */
package com.torrezo.genie.utility.config.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrezo.genie.utility.LegacyBaseResponseValue;
import com.torrezo.genie.utility.config.model.getserversettings.Language;
import com.torrezo.genie.utility.config.model.getserversettings.Value;

import java.util.List;

public class GetServerSettings {

    public static class RequestValue {
        public String countryID;

        public RequestValue(String countryID) {
            this.countryID = countryID;
        }
    }

    /**
     * Here the inherited status fields sit on ResponseValue itself, beside d, unlike the sibling
     * shapes, where Response extends LegacyBaseResponseValue.
     */
    public static class ResponseValue extends LegacyBaseResponseValue {

        // JSON wrapper key "d"
        public Response d;

        /**
         * Like every getter in this class, it throws a NullPointerException when d or its Value is
         * missing.
         */
        public List<Language> getLanguages() {
            return d.getValue().getCountry().getLanguages();
        }

        public String getSiteFullName() {

            return d.getValue().getSiteFullName();
        }

        public String getCurrency() {

            return d.getValue().getCurrency();
        }

        public String getCurrencySign() {

            return d.getValue().getCurrencySign();
        }

        public String getFollowUsFacebookLink() {

            return d.getValue().getFollowUsFacebookLink();
        }

        public String getFollowUsTwitterLink() {

            return d.getValue().getFollowUsTwitterLink();
        }

        public String getImageServerURL() {

            return d.getValue().getImageServerURL();
        }

        /**
         * Plain inner class holding only Value; it carries no status fields of its own.
         */
        public class Response {
            @SerializedName("Value")
            @Expose
            private Value value;

            public Value getValue() {
                return value;
            }
        }
    }

}
