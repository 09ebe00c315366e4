/*
 * Maps a banner reply. The outer "d" key becomes a Response holding the status block from Status
 * and a list of Banner entries, each with a title, an image URL and a sale reference. isSuccess()
 * on the Response is true only when the reply's Result is true.
 */
package au.com.pelriro.data.network.model.banner;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The banners of a category, under "List" in the "d" object.
 */
public class GetBannerResponse {

    @SerializedName("d")
    private Response d;

    public Response getData() {
        return d;
    }

    public static class Response extends Status {
        /**
         * Null rather than empty when the reply has no "List" key.
         */
        @SerializedName("List")
        private List<Banner> banners;

        public List<Banner> getBanners() {
            return banners;
        }
    }

    public static class Banner {
        @SerializedName("ID")
        private String id;
        @SerializedName("Title")
        private String title;
        @SerializedName("ImageURL")
        private String imageUrl;
        /**
         * Kept as a string, so Gson reads a numeric id in the JSON as its text.
         */
        @SerializedName("SaleID")
        private String saleId;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSaleId() {
            return saleId;
        }
    }
}
