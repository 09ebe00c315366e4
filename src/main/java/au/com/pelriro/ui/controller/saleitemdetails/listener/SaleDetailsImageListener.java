/*
 * Single callback carrying one boolean, isAnyVisible, to its implementer.
 */
package au.com.pelriro.ui.controller.saleitemdetails.listener;

public interface SaleDetailsImageListener {
    void onImageVisibilityChanged(boolean isAnyVisible);
}
