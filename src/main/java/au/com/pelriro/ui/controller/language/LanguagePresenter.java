/*
 * Reads the language list as a JSON string from DataManager, parses it into Language objects and
 * hands them to the view with the last selected id. It saves a chosen language's id before telling
 * the view to finish. All work runs synchronously on the calling thread. The scheduler and
 * disposables are only passed on to the base class.
 */
package au.com.pelriro.ui.controller.language;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrezo.genie.utility.config.model.getserversettings.Language;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Instrumented
public class LanguagePresenter<V extends LanguageMvpView> extends BasePresenter<V> implements LanguageMvpPresenter<V> {

    @Inject
    public LanguagePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadLanguages() {

        String response = getDataManager().getLanguages();
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the ArrayList<Language> type argument that
        // erasure would drop, so Gson builds Language objects rather than generic maps. Because
        // gson is a non-null Gson, the instanceof check below always holds and the instrumented
        // call is always taken.
        Type listType = new TypeToken<ArrayList<Language>>() {
        }.getType();
        // Parsing goes through New Relic's Gson instrumentation
        List<Language> languageList = (List<Language>) (!(gson instanceof Gson) ? gson.fromJson(response, listType)
                : GsonInstrumentation.fromJson((Gson) gson, response, listType));

        // The view receives the stored last-selected id along with the list so it can mark the
        // current choice; progress is hidden only after the list is shown.
        getMvpView().showLanguages(languageList, getDataManager().getLastSelectedLanguageID());
        getMvpView().hideProgress();

    }

    /**
     * Order matters: the view shows the name, the id is persisted, then selection finishes. A null
     * selectedLanguage throws at getName before anything is stored.
     */
    @Override
    public void selectLanguage(Language selectedLanguage) {
        getMvpView().showSelectedLanguage(selectedLanguage.getName());
        getDataManager().setLastSelectedLanguageID(selectedLanguage.getId());
        getMvpView().finishSelection();
    }
}
