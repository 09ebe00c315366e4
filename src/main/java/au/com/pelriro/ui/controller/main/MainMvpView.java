/*
 * View contract for the main controller, with no methods beyond MvpView.
 */
package au.com.pelriro.ui.controller.main;

import au.com.pelriro.ui.base.MvpView;

public interface MainMvpView extends MvpView {
}
