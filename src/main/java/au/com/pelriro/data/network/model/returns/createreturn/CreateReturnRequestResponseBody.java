/*
 * Gson unwraps the reply's "d" object into a CreateReturnRequestResponse; getData returns null
 * when "d" is missing.
 */
package au.com.pelriro.data.network.model.returns.createreturn;

import com.google.gson.annotations.SerializedName;

public class CreateReturnRequestResponseBody {

    @SerializedName("d")
    private CreateReturnRequestResponse data;

    public CreateReturnRequestResponse getData() {
        return data;
    }
}
