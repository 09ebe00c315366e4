/*
 * Presenter contract of the sale category screen, adding nothing to MvpPresenter.
 */
package au.com.pelriro.ui.controller.salecategories;

import au.com.pelriro.ui.base.MvpPresenter;

public interface SaleCategoriesMvpPresenter<V extends SaleCategoriesMvpView> extends MvpPresenter<V> {
}
