package au.com.pelriro.data.network.model.contactsubject;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The subjects a contact can be filed under, under "List" in the "d" object.
 */
public class ContactSubjects {

    @SerializedName("d")
    private Response d;

    public Response getData() {
        return d;
    }

    public static class Response extends Status {
        @SerializedName("List")
        private List<String> subjects;

        public List<String> getSubjects() {
            return subjects;
        }
    }
}
