/*
 * Presenter contract for the categories screen, adding one request to fetch categories.
 */
package au.com.pelriro.ui.controller.categories;

import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

public interface CategoriesMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void fetchCategories();
}
