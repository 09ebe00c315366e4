/*
 * Carries a reply to an existing contact: the contact's id and the message text to add.
 */
package au.com.pelriro.data.network.model.contactreply;

public class ReplyContactRequest {
    public String contactID;
    public String message;

    public ReplyContactRequest(String contactID, String message) {
        this.contactID = contactID;
        this.message = message;
    }
}
