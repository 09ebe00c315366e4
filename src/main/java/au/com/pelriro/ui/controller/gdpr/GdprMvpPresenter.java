/*
 * Presenter contract that adds two per-language consent queries, a yes/no check and a string
 * lookup, to the base presenter's view handling.
 */
package au.com.pelriro.ui.controller.gdpr;

import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

public interface GdprMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    boolean hasConsent(String language);

    String getConsent(String language);
}
