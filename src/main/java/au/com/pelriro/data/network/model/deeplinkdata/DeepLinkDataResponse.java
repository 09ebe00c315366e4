package au.com.pelriro.data.network.model.deeplinkdata;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

/**
 * What a link opens: its "Type" (Category, Sale or Product) and the "ID" of that thing.
 */
public class DeepLinkDataResponse {

    @SerializedName("d")
    private Response d;

    public Response getData() {
        return d;
    }

    public static class Response extends Status {
        @SerializedName("Type")
        private String type;
        @SerializedName("ID")
        private String id;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }
    }
}
