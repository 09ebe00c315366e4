/*
 * Presenter contract for the language screen: load the available languages and record the one the
 * user picks.
 */
package au.com.pelriro.ui.controller.language;

import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

import com.torrezo.genie.utility.config.model.getserversettings.Language;

public interface LanguageMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void loadLanguages();

    void selectLanguage(Language language);
}
