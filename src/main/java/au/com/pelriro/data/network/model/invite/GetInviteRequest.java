/*
 * Country and language for which the customer's invite details are fetched; the fields are set
 * directly.
 */
package au.com.pelriro.data.network.model.invite;

public class GetInviteRequest {
    public String countryId;
    public String languageId;
}
