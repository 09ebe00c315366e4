package au.com.pelriro.data.network.model.saleitemdetails;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One sale item with its price and sizes, under "Value" in the "d" object; with them its brand,
 * description, images, the price it was before the sale ("RRP"), whether it ships free and, for
 * an item made to order, what the customer writes on it ("Personalisation").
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
        @SerializedName("Brand")
        private String brand;
        @SerializedName("RRP")
        private double rrp;
        @SerializedName("Images")
        private List<String> images;
        @SerializedName("FreeDelivery")
        private boolean freeDelivery;
        @SerializedName("Personalisation")
        private Personalisation personalisation;

        public String getId() {
            return id;
        }

        public String getSaleId() {
            return saleId;
        }

        public String getDescription() {
            return description;
        }

        public String getBrand() {
            return brand;
        }

        public double getRrp() {
            return rrp;
        }

        public List<String> getImages() {
            return images;
        }

        public boolean isFreeDelivery() {
            return freeDelivery;
        }

        public Personalisation getPersonalisation() {
            return personalisation;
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

        public String getName() {
            return name;
        }

        public String getInventoryId() {
            return inventoryId;
        }

        public int getStock() {
            return stock;
        }
    }

    /**
     * The text an item made to order carries: what it is called and how long it may be.
     */
    public static class Personalisation {
        @SerializedName("Label")
        private String label;
        @SerializedName("MaxLength")
        private int maxLength;

        public String getLabel() {
            return label;
        }

        public int getMaxLength() {
            return maxLength;
        }
    }
}
