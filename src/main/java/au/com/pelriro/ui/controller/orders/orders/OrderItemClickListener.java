/*
 * Callback contract through which order list items report a click or tap.
 */
package au.com.pelriro.ui.controller.orders.orders;

public interface OrderItemClickListener {
    void onOrderItemClick(String orderNumber, String orderId);
    void onOrderItemTap(String orderId);
}
