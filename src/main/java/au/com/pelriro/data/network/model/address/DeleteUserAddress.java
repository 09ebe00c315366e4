package au.com.pelriro.data.network.model.address;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteUserAddress {

    public static final class RequestValues {

        /**
         * Sent under the key "addressID", matching the field name.
         */
        @Expose
        @SerializedName(value = "addressID")
        private String addressID;

        public RequestValues(String addressID) {
            this.addressID = addressID;
        }

    }

    public static final class ResponseValue {

      /**
       * The response body sits inside a top-level "d" object, and its "__type" value is read into
       * type. Callers read its status block as status.
       */
      @SerializedName("d")
      public Response status;

      public class Response extends Status {

          @Expose
          @SerializedName(value = "__type")
          private String type;
      }

    }


}
