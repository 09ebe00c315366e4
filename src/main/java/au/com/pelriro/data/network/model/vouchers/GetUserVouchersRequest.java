/*
 * Request body carrying only the language ID, written under the JSON key languageID though the
 * Java field is named languageId.
 */
package au.com.pelriro.data.network.model.vouchers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserVouchersRequest {


    public GetUserVouchersRequest(String languageId) {
        this.languageId = languageId;
    }

    @Expose
    @SerializedName(value = "languageID")
    String languageId;

}
