/*
 * Loads a legal template's text and pushes it to the attached view. loadTemplateText builds a
 * request from the key plus the data manager's current country and language. It then hands the
 * call to the base class's subscribe, with a callback that unwraps the response.
 */
package au.com.pelriro.ui.controller.legalities;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.legalities.GetTemplateTextRequest;
import au.com.pelriro.data.network.model.legalities.GetTemplateTextResponse;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class LegalitiesPresenter<V extends LegalitiesMvpView> extends BasePresenter<V>
    implements LegalitiesMvpPresenter<V> {

  @Inject
  public LegalitiesPresenter(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void loadTemplateText(String key) {
    GetTemplateTextRequest request = new GetTemplateTextRequest();
    request.templateKey = key;
    // Country and language are read at call time, so any change to them applies from the next
    // request on.
    request.countryId = getDataManager().getCountryId();
    request.languageId = getDataManager().getLanguageId();
    subscribe(
        getDataManager().getTemplateText(request),
        new AppApiCallback() {
          @Override
          public void onSuccess(Object response) {
            // The base callback's success handling runs before the text is delivered.
            super.onSuccess(response);

            // The cast assumes the call yields a GetTemplateTextResponse; any other type throws
            // ClassCastException here.
            GetTemplateTextResponse textResponse = (GetTemplateTextResponse) response;
            getMvpView().showTemplateText(textResponse.getData().getText());
          }
        });
  }
}
