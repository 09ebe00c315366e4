package au.com.pelriro.data.network.model.contactreply;

import com.google.gson.annotations.SerializedName;

/**
 * The message a reply added to a contact.
 */
public class ReplyContact {
    @SerializedName("ContactID")
    private String contactId;
    @SerializedName("Message")
    private String message;
    @SerializedName("MessageDate")
    private String messageDate;

    public String getMessage() {
        return message;
    }
}
