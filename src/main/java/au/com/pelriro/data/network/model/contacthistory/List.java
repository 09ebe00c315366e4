/*
 * Holds one message read by Gson. Because the class is named List, code that uses it beside
 * java.util.List must write one of them out in full.
 */
package au.com.pelriro.data.network.model.contacthistory;

import com.google.gson.annotations.SerializedName;

/**
 * One message of a contact's history.
 */
public class List {
    @SerializedName("MessageDate")
    private String messageDate;
    @SerializedName("Message")
    private String message;
    @SerializedName("FromCustomer")
    private boolean fromCustomer;

    public String getMessageDate() {
        return messageDate;
    }

    public String getMessage() {
        return message;
    }

    public boolean getFromCustomer() {
        return fromCustomer;
    }
}
