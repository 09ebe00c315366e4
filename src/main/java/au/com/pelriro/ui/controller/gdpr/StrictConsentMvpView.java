package au.com.pelriro.ui.controller.gdpr;

import au.com.pelriro.ui.base.MvpView;

/**
 * View side of the consent screen: the consent text, and the consent kept.
 */
public interface StrictConsentMvpView extends MvpView {

    void showConsentText(String text);

    void showConsentSaved();
}
