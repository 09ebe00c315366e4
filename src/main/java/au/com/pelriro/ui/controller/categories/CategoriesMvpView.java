/*
 * View contract for the categories screen: it can show or hide a network error and display the
 * fetched category tree responses.
 */
package au.com.pelriro.ui.controller.categories;

import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;
import au.com.pelriro.ui.base.MvpView;

import java.util.List;

public interface CategoriesMvpView extends MvpView {
    void hideNetworkError();

    void showCategories(List<GetCategoryTreeResponse> categoryTreeResponses);

    @Override
    void showNetworkError();
}
