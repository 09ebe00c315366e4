package au.com.pelriro.data.network.model.saleitemdetails;

/**
 * Puts pieces of one size (inventory) of a sale item into the basket, with the customer's text
 * for an item made to order.
 */
public class AddToCartRequest {
    public String inventoryID;
    public int quantity;
    public String personalisation;

    public AddToCartRequest(String inventoryID, int quantity) {
        this.inventoryID = inventoryID;
        this.quantity = quantity;
    }
}
