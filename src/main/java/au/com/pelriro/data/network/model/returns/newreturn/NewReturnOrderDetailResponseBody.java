/*
 * Gson unwraps the reply's "d" object into a NewReturnOrderDetailResponse; getData returns null
 * when "d" is missing.
 */
package au.com.pelriro.data.network.model.returns.newreturn;

import com.google.gson.annotations.SerializedName;

public class NewReturnOrderDetailResponseBody {

    @SerializedName("d")
    private NewReturnOrderDetailResponse data;

    public NewReturnOrderDetailResponse getData() {
        return data;
    }
}
