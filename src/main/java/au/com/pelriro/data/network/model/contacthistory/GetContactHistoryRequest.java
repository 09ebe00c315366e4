package au.com.pelriro.data.network.model.contacthistory;

/**
 * Asks for the messages of one contact (support case).
 */
public class GetContactHistoryRequest {
    public String contactID;

    public GetContactHistoryRequest(String contactID) {
        this.contactID = contactID;
    }
}
