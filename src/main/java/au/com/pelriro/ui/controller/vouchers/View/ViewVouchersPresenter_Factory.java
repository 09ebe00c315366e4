/*
 * Creates vouchers presenters on demand. Each get call asks the three providers for a data
 * manager, a scheduler provider and a disposable container. It passes them to the presenter
 * constructor, then runs the stored members injector on the new object. The type parameter V only
 * fixes the view type of the presenter being produced.
 */
package au.com.pelriro.ui.controller.vouchers.View;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ViewVouchersPresenter_Factory<V extends ViewVouchersMvpView> implements Factory<ViewVouchersPresenter<V>> {
    private final MembersInjector<ViewVouchersPresenter<V>> viewVouchersPresenterMembersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * As in the injector classes, these asserts run only with assertions enabled, so nulls are
     * otherwise stored without complaint.
     */
    public ViewVouchersPresenter_Factory(MembersInjector<ViewVouchersPresenter<V>> viewVouchersPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        assert viewVouchersPresenterMembersInjector != null;
        this.viewVouchersPresenterMembersInjector = viewVouchersPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public ViewVouchersPresenter<V> get() {
        // Constructor injection happens first and field injection second on the new instance.
        // injectMembers then returns that same presenter, so no instance is reused between get
        // calls.
        return MembersInjectors.injectMembers(viewVouchersPresenterMembersInjector, new ViewVouchersPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * Static entry point that wraps the constructor, letting callers supply V through type
     * inference.
     */
    public static <V extends ViewVouchersMvpView> Factory<ViewVouchersPresenter<V>> create(MembersInjector<ViewVouchersPresenter<V>> viewVouchersPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ViewVouchersPresenter_Factory<V>(viewVouchersPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
