/*
 * Loads shop banners and the category tree and passes search requests to the view. Banner loading
 * goes through the base subscribe helper with an AppApiCallback. The category tree is subscribed
 * here on the io scheduler, observed on the ui scheduler and held in the shared
 * CompositeDisposable. clearSubscriptions delegates to the base cancel().
 */
package au.com.pelriro.ui.controller.shops;

import android.util.Log;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.banner.GetBannerRequest;
import au.com.pelriro.data.network.model.banner.GetBannerResponse;
import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class ShopsPresenter<V extends ShopsMvpView> extends BasePresenter<V>
    implements ShopsMvpPresenter<V> {

  @Inject
  public ShopsPresenter(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {

    super(dataManager, schedulerProvider, compositeDisposable);
  }

  /**
   * Shorthand for loadBannerOption with the flag set to true.
   */
  @Override
  public void loadBanner(GetBannerRequest request) {
    loadBannerOption(request, true);
  }

  /**
   * isRetrieveData is passed straight to DataManager.getBanner. The request is captured so its
   * category is read when the response arrives and passed to the view along with the banners.
   */
  @Override
  public void loadBannerOption(final GetBannerRequest request, boolean isRetrieveData) {
    subscribe(
        getDataManager().getBanner(request, isRetrieveData),
        new AppApiCallback() {
          @Override
          public void onSuccess(Object o) {
            super.onSuccess(o);

            // The untyped result is cast to GetBannerResponse, so a payload of any other type
            // throws ClassCastException here.
            getMvpView().showBanners((GetBannerResponse) o, request.getCategory());
          }

          @Override
          public void onError(Throwable throwable) {
            super.onError(throwable);

            getMvpView().showBannerError();
          }
        });
  }

  @Override
  public void loadCategoryTree() {
    // The subscription is registered in the presenter's CompositeDisposable, so disposing that
    // composite stops the request and its callbacks.
    getCompositeDisposable().add(getDataManager().getCategoryTree()
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(new Consumer<List<GetCategoryTreeResponse>>() {
          @Override
          public void accept(List<GetCategoryTreeResponse> categoryTreeResponses) throws Exception {
            // Results that arrive after the view detached are dropped, and hideProgress is skipped
            // as well.
            if (isViewAttached()) {
              Log.d("CategoryPresenter", "success load category tree");
              // A null list skips showCategoryTree but still hides the progress indicator.
              if (categoryTreeResponses != null) {
                getMvpView().showCategoryTree(categoryTreeResponses);
              }

              getMvpView().hideProgress();
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            if (isViewAttached()) {
              getMvpView().hideProgress();
              // Progress is hidden before the error is shown, and the message passed on may be
              // null for a throwable that has none.
              getMvpView().showErrorMessage(throwable.getMessage());
              // Only ANError reaches handleApiError; other throwables surface just their message
              // through showErrorMessage.
              if (throwable instanceof ANError) {
                final ANError er = (ANError) throwable;
                handleApiError(er);
              }
            }
          }
        }));
  }

  @Override
  public void clearSubscriptions() {
    cancel();
  }

  @Override
  public void openShopSearch(String query, String categoryId, String categoryName,
                             int selectedCategory, String filter,
                             String value, boolean isBarcodeRequest) {

    // The request is dropped when no view is attached or a search is already active, so a second
    // request while search is showing does nothing.
    if (isViewAttached() && !getMvpView().isSearchActive()) {
      getMvpView().showShopSearch(query, categoryId, categoryName, selectedCategory, filter, value, isBarcodeRequest);
    }
  }
}
