package au.com.pelriro.data.network.model.returns.returnorders;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

/**
 * The orders that can be returned, under "List" in the "d" object.
 */
public class GetReturnOrders {

    @SerializedName("d")
    private Response d;

    public Response getData() {
        return d;
    }

    public static class Response extends Status {
        @SerializedName("List")
        private java.util.List<List> list;

        public java.util.List<List> getList() {
            return list;
        }
    }
}
