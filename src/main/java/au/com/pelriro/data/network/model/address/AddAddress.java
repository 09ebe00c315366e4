/*
 * Request and response shapes for adding an address: the request carries the address as a raw JSON
 * object, and the reply holds one string result under a nested wrapper.
 */
package au.com.pelriro.data.network.model.address;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrezo.genie.utility.LegacyBaseResponseValue;

public class AddAddress {
    public static class RequestValues {

        public JsonObject address;

        public RequestValues(JsonObject address) {
            this.address = address;
        }
    }

    public static class ResponseValue {


      /**
       * Having no name annotation, this field is matched by Gson to the top-level key "d".
       */
      public Response d;

      public class Response extends LegacyBaseResponseValue {

          @SerializedName(value = "Value")
          @Expose
          private String value;

          public String getValue() {
              return value;
          }

      }

    }
}
