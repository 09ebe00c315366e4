/*
 * Gson unwraps "d" into a GetReturnDetailsResponseBody, which getBody returns; it is null when the
 * reply lacks "d".
 */
package au.com.pelriro.data.network.model.returns.returndetails;

import com.google.gson.annotations.SerializedName;

public class GetReturnDetailsResponse {

    @SerializedName("d")
    private GetReturnDetailsResponseBody body;

    public GetReturnDetailsResponseBody getBody() {
        return body;
    }
}
