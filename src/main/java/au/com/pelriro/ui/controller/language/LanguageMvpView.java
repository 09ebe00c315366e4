/*
 * View contract the language presenter drives: list the languages with the last chosen id, show a
 * chosen name, and close the selection.
 */
package au.com.pelriro.ui.controller.language;

import au.com.pelriro.ui.base.MvpView;

import com.torrezo.genie.utility.config.model.getserversettings.Language;

import java.util.List;

public interface LanguageMvpView extends MvpView {
    void showLanguages(List<Language> languagesList, String lastSelectedLanguageID);

    void showSelectedLanguage(String language);

    void finishSelection();
}
