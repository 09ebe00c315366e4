package au.com.pelriro.utils;

import au.com.pelriro.data.network.model.checkout.BasketQuantityResponse;

/**
 * The basket's quantity as the server last reported it, for the cart badge.
 */
public final class CartUtil {
    private static int sQuantity;

    private CartUtil() {
    }

    public static void updateCart(BasketQuantityResponse.Response cart) {
        setQuantity(cart.getValue());
    }

    public static void setQuantity(int quantity) {
        sQuantity = quantity;
    }

    public static int getQuantity() {
        return sQuantity;
    }
}
