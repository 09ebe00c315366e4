/*
 * Callback receiving a sub-category item's title, url and classification when it is clicked.
 */
package au.com.pelriro.ui.controller.categories.listener;

public interface SubCategoryItemClickListener {

    void onSubCategoryItemClick(String title, String url, String classification);
}
