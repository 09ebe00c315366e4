package au.com.pelriro.data.network.model.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrezo.genie.utility.LegacyBaseResponseValue;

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
       * type.
       */
      public Response d;

      public class Response extends LegacyBaseResponseValue {

          @Expose
          @SerializedName(value = "__type")
          private String type;
      }

    }


}
