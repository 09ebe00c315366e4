/*
 * Gson maps a sale-items reply onto nested types: the "d" object becomes Response, each "List"
 * entry a SaleItem and each "Facets" entry a Facets. Callers reach everything through getData,
 * then Response's getters, which return their fields unchanged.
 */
package au.com.pelriro.data.network.model.saleitems;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of sale items under "List", how many match under "TotalCount", and the facets
 * (brands) of all matches under "Facets", in the "d" object; with them the price range of the
 * matches before any price filter ("MinPrice", "MaxPrice") and, for a sale, when it ends
 * ("SaleEndDate", /Date(ms)/).
 */
public class GetSaleItemsResponse {

    @SerializedName("d")
    private Response d;

    public Response getData() {
        return d;
    }

    public static class Response extends Status {
        /**
         * Holds one page only. For example, 45 matches at a page size of 20 arrive as lists of 20,
         * 20 and 5, each with totalCount 45.
         */
        @SerializedName("List")
        private List<SaleItem> items;
        @SerializedName("TotalCount")
        private int totalCount;
        @SerializedName("Facets")
        private List<Facets> facets;
        /**
         * These prices are doubles, while the request's price filter takes ints; missing keys
         * leave 0.0.
         */
        @SerializedName("MinPrice")
        private double minPrice;
        @SerializedName("MaxPrice")
        private double maxPrice;
        /**
         * Kept as raw text; nothing here parses the milliseconds out of it.
         */
        @SerializedName("SaleEndDate")
        private String saleEndDate;

        public List<SaleItem> getItems() {
            return items;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public List<Facets> getFacets() {
            return facets;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public String getSaleEndDate() {
            return saleEndDate;
        }
    }

    public static class SaleItem {
        @SerializedName("ID")
        private String id;
        @SerializedName("Name")
        private String name;
        /**
         * A plain double here, not an amount-and-currency object.
         */
        @SerializedName("Price")
        private double price;
        @SerializedName("Brand")
        private String brand;
        @SerializedName("ImageURL")
        private String imageUrl;
        /**
         * False when the key is missing.
         */
        @SerializedName("Featured")
        private boolean featured;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getBrand() {
            return brand;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isFeatured() {
            return featured;
        }
    }

    /**
     * One facet group, holding its Name and its Values; values is null when the key is absent.
     */
    public static class Facets {
        @SerializedName("Name")
        private String name;
        @SerializedName("Values")
        private List<String> values;

        public String getName() {
            return name;
        }

        public List<String> getValues() {
            return values;
        }
    }
}
