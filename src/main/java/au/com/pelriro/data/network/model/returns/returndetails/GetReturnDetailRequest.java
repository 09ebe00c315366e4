/*
 * Carries the return id as a string, which the constructor sets once.
 */
package au.com.pelriro.data.network.model.returns.returndetails;

public class GetReturnDetailRequest {
    public String returnID;

    public GetReturnDetailRequest(String returnID) {
        this.returnID = returnID;
    }
}
