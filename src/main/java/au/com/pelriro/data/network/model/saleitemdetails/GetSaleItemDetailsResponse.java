package au.com.pelriro.data.network.model.saleitemdetails;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One sale item with its price and sizes, under "Value" in the "d" object.
 */
public class GetSaleItemDetailsResponse {

    @SerializedName("d")
    private Response d;

    public Details getDetails() {
        return d.value;
    }

    public Price getPrice() {
        return d.value.price;
    }

    public static class Response extends Status {
        @SerializedName("Value")
        private Details value;
    }

    public static class Details {
        @SerializedName("ID")
        private String id;
        @SerializedName("SaleID")
        private String saleId;
        @SerializedName("Name")
        private String name;
        @SerializedName("Description")
        private String description;
        @SerializedName("Price")
        private Price price;
        @SerializedName("Sizes")
        private List<Size> sizes;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Size> getSizes() {
            return sizes;
        }
    }

    public static class Price {
        @SerializedName("Amount")
        private String amount;
        @SerializedName("Currency")
        private String currency;

        public String getAmount() {
            return amount;
        }
    }

    /**
     * One size of the item: the inventory that goes into the basket and how many are left.
     */
    public static class Size {
        @SerializedName("SizeID")
        private String sizeId;
        @SerializedName("Name")
        private String name;
        @SerializedName("InventoryID")
        private String inventoryId;
        @SerializedName("Stock")
        private int stock;

        public String getInventoryId() {
            return inventoryId;
        }

        public int getStock() {
            return stock;
        }
    }
}
