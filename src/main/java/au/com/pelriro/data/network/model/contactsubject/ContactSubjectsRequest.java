/*
 * Holds the country and language whose contact subjects are fetched, both set once by the
 * constructor.
 */
package au.com.pelriro.data.network.model.contactsubject;

public class ContactSubjectsRequest {
    public String countryID;
    public String languageID;

    public ContactSubjectsRequest(String countryID, String languageID) {
        this.countryID = countryID;
        this.languageID = languageID;
    }
}
