/*
 * Callback a list item uses to report which category was tapped and at what position.
 */
package au.com.pelriro.ui.controller.bannerfilter;

import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;

public interface BannerFilterClickListener {
    void onCategoryClick(int position, GetCategoryTreeResponse bannerFilter);
}
