/*
 * Presenter contract for legal-text screens: it loads template text chosen by a key.
 */
package au.com.pelriro.ui.controller.legalities;

import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

public interface LegalitiesMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
  void loadTemplateText(String key);
}
