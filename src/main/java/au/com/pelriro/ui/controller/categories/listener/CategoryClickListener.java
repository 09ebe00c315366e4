/*
 * Declares a callback that receives a category's level and its child tree when that category is
 * clicked.
 */
package au.com.pelriro.ui.controller.categories.listener;

import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;

public interface CategoryClickListener {

    void onCategoryClick(int subCategoryLevel, GetCategoryTreeResponse childTree);
}
