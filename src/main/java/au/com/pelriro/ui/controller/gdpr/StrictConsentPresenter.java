/*
 * Consent presenter: loadConsentText reads the template name stored under FULL_TEXT, adds the data
 * manager's country and language ids, and requests that template's text for the view.
 * acceptConsent sends the same stored name as a one-element JSON array. On a successful reply it
 * marks consent as given in the data manager and tells the view; otherwise the view shows the
 * reply's message. hasConsent and getConsent are plain lookups in the data manager's stored
 * values.
 */
package au.com.pelriro.ui.controller.gdpr;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.gdpr.consentdata.SaveConsentDataResponse;
import au.com.pelriro.data.network.model.legalities.GetTemplateTextRequest;
import au.com.pelriro.data.network.model.legalities.GetTemplateTextResponse;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.google.gson.Gson;

import java.util.Collections;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * The consent the country's settings ask for: its full text, and the customer's acceptance kept
 * at the shop and here.
 */
public class StrictConsentPresenter<V extends StrictConsentMvpView> extends BasePresenter<V>
        implements GdprMvpPresenter<V> {

    /** The consent setting that names the template of the full consent text. */
    static final String FULL_TEXT = "FullTextPTName";

    @Inject
    public StrictConsentPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public void loadConsentText() {
        GetTemplateTextRequest request = new GetTemplateTextRequest();
        // The template key is the value stored under FULL_TEXT, not the constant's own text.
        request.templateKey = getConsent(FULL_TEXT);
        request.countryId = getDataManager().getCountryId();
        request.languageId = getDataManager().getLanguageId();
        // Only success is overridden here. Any failure goes to AppApiCallback's own handling.
        subscribe(getDataManager().getTemplateText(request), new AppApiCallback<GetTemplateTextResponse>() {
            @Override
            public void onSuccess(GetTemplateTextResponse response) {
                getMvpView().showConsentText(response.getData().getText());
            }
        });
    }

    /**
     * The shop keeps the accepted consent (by its text's name); then it counts as given here.
     */
    public void acceptConsent() {
        // Gson turns the one-item list into a JSON array string, so a stored value X is sent as
        // ["X"].
        String consentList = new Gson().toJson(Collections.singletonList(getConsent(FULL_TEXT)));
        subscribe(getDataManager().saveConsentData(consentList), new AppApiCallback<SaveConsentDataResponse>() {
            @Override
            public void onSuccess(SaveConsentDataResponse response) {
                if (response.getData().isSuccess()) {
                    // The local flag is set only after the shop confirms, so a refused save leaves
                    // consent not given.
                    getDataManager().setConsentGiven(true);
                    getMvpView().showConsentSaved();
                } else {
                    getMvpView().showErrorMessage(response.getData().getMessage());
                }
            }
        });
    }

    @Override
    public boolean hasConsent(String consentKey) {
        // Checks only that some value is stored under the key, not what that value is.
        return getDataManager().hasKey(consentKey);
    }

    @Override
    public String getConsent(String consentKey) {
        return getDataManager().getStringValue(consentKey);
    }
}
