/*
 * View contract of the sale category screen, adding nothing to MvpView.
 */
package au.com.pelriro.ui.controller.salecategories;

import au.com.pelriro.ui.base.MvpView;

public interface SaleCategoriesMvpView extends MvpView {
}
