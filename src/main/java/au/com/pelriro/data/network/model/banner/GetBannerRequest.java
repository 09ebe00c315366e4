package au.com.pelriro.data.network.model.banner;

/**
 * Asks for the banners of one shop category. Gson sends the field names as keys.
 */
public class GetBannerRequest {
    public String category;
    public String countryID;
    public String languageID;

    public String getCategory() {
        return category;
    }
}
