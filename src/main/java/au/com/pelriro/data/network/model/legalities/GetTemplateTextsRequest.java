/*
 * Holds the country, language and list of template keys, all set by the constructor.
 */
package au.com.pelriro.data.network.model.legalities;

import java.util.List;

/**
 * Asks for several template texts at once.
 */
public class GetTemplateTextsRequest {
    public String countryID;
    public String languageID;
    /**
     * Stored as passed, not copied, so later changes the caller makes to the list show in the
     * request.
     */
    public List<String> templateKeys;

    public GetTemplateTextsRequest(String countryID, String languageID, List<String> templateKeys) {
        this.countryID = countryID;
        this.languageID = languageID;
        this.templateKeys = templateKeys;
    }
}
