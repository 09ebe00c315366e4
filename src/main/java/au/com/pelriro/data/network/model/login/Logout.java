/*
 * Logout sends an empty request body, since RequestValue has no fields, and reads back only the
 * status block held under "d".
 */
package au.com.pelriro.data.network.model.login;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

public class Logout {

    public static class RequestValue {
    }

    public static class ResponseValue {
        @SerializedName("d")
        private Status d;

        public Status getData() {
            return d;
        }
    }
}
