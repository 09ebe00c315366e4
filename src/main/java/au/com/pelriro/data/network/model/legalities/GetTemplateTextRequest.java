/*
 * Names one legal template by key, and the country and language to fetch it for.
 */
package au.com.pelriro.data.network.model.legalities;

public class GetTemplateTextRequest {
    public String templateKey;
    public String countryId;
    public String languageId;
}
