/*
 * Gson maps the reply's "d" object onto the nested Response, whose "List" array becomes
 * CurrentReturns entries; callers reach them through getData, then getList.
 */
package au.com.pelriro.data.network.model.returns.currentreturn;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The customer's returns, under "List" in the "d" object.
 */
public class CurrentReturnResponseBody {

    @SerializedName("d")
    private Response d;

    public Response getData() {
        return d;
    }

    public static class Response extends Status {
        @SerializedName("List")
        private List<CurrentReturns> list;

        /**
         * Null, not empty, when the reply has no "List" key.
         */
        public List<CurrentReturns> getList() {
            return list;
        }
    }
}
