/*
 * Builds one activity's graph around the MainActivity the module is given. The MainActivity and
 * BaseActivity bindings hand back that same object, while the ActionTracker, Genie and Firebase
 * bindings read a data manager, scheduler provider and composite disposable from the activity's
 * ActivityComponent at the moment they are requested, so that component must exist by then. Every
 * presenter binding takes a concrete presenter that Dagger builds elsewhere and returns it
 * unchanged as its MvpPresenter interface, with the view type fixed. No method here has a scope
 * annotation, so any reuse of instances comes from how the concrete types are bound.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.di.component.ActivityComponent;
import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.service.event.ActionTrackerInterface;
import au.com.pelriro.service.event.FirebaseEventServiceInterface;
import au.com.pelriro.service.event.GenieEventServiceInterface;
import au.com.pelriro.ui.base.BaseActivity;
import au.com.pelriro.ui.base.VisaCheckoutMvpPresenter;
import au.com.pelriro.ui.base.VisaCheckoutMvpView;
import au.com.pelriro.ui.base.VisaCheckoutPresenter;
import au.com.pelriro.ui.controller.account.AccountMvpPresenter;
import au.com.pelriro.ui.controller.account.AccountMvpView;
import au.com.pelriro.ui.controller.account.AccountPresenter;
import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressMvpPresenter;
import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressMvpView;
import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressPresenter;
import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressMvpPresenter;
import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressMvpView;
import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressPresenter;
import au.com.pelriro.ui.controller.bannerfilter.BannerFiltersMvpPresenter;
import au.com.pelriro.ui.controller.bannerfilter.BannerFiltersMvpView;
import au.com.pelriro.ui.controller.bannerfilter.BannerFiltersPresenter;
import au.com.pelriro.ui.controller.categories.CategoriesMvpPresenter;
import au.com.pelriro.ui.controller.categories.CategoriesMvpView;
import au.com.pelriro.ui.controller.categories.CategoriesPresenter;
import au.com.pelriro.ui.controller.checkout.addpayment.AddPaymentMvpPresenter;
import au.com.pelriro.ui.controller.checkout.addpayment.AddPaymentMvpView;
import au.com.pelriro.ui.controller.checkout.addpayment.AddPaymentPresenter;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutMvpPresenter;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutMvpView;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutPresenter;
import au.com.pelriro.ui.controller.checkout.deliveryoptions.DeliveryOptionsMvpPresenter;
import au.com.pelriro.ui.controller.checkout.deliveryoptions.DeliveryOptionsMvpView;
import au.com.pelriro.ui.controller.checkout.deliveryoptions.DeliveryOptionsPresenter;
import au.com.pelriro.ui.controller.checkout.ourpay.OurpaySMSVerificationMvpPresenter;
import au.com.pelriro.ui.controller.checkout.ourpay.OurpaySMSVerificationMvpView;
import au.com.pelriro.ui.controller.checkout.ourpay.OurpaySMSVerificationPresenter;
import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectMvpPresenter;
import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectMvpView;
import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectPresenter;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessMvpPresenter;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessMvpView;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessPresenter;
import au.com.pelriro.ui.controller.contact.addcontact.AddContactMvpPresenter;
import au.com.pelriro.ui.controller.contact.addcontact.AddContactMvpView;
import au.com.pelriro.ui.controller.contact.addcontact.AddContactPresenter;
import au.com.pelriro.ui.controller.contact.selectorder.ContactSelectOrderMvpPresenter;
import au.com.pelriro.ui.controller.contact.selectorder.ContactSelectOrderMvpView;
import au.com.pelriro.ui.controller.contact.selectorder.ContactSelectOrderPresenter;
import au.com.pelriro.ui.controller.contact.selectsubject.ContactSelectSubjectMvpPresenter;
import au.com.pelriro.ui.controller.contact.selectsubject.ContactSelectSubjectMvpView;
import au.com.pelriro.ui.controller.contact.selectsubject.ContactSelectSubjectPresenter;
import au.com.pelriro.ui.controller.contact.viewcontacts.ViewContactsMvpPresenter;
import au.com.pelriro.ui.controller.contact.viewcontacts.ViewContactsMvpView;
import au.com.pelriro.ui.controller.contact.viewcontacts.ViewContactsPresenter;
import au.com.pelriro.ui.controller.country.CountryMvpPresenter;
import au.com.pelriro.ui.controller.country.CountryMvpView;
import au.com.pelriro.ui.controller.country.CountryPresenter;
import au.com.pelriro.ui.controller.dashboard.DashboardMvpPresenter;
import au.com.pelriro.ui.controller.dashboard.DashboardMvpView;
import au.com.pelriro.ui.controller.dashboard.DashboardPresenter;
import au.com.pelriro.ui.controller.dashboard.details.PaymentDetailsMvpPresenter;
import au.com.pelriro.ui.controller.dashboard.details.PaymentDetailsMvpView;
import au.com.pelriro.ui.controller.dashboard.details.PaymentDetailsPresenter;
import au.com.pelriro.ui.controller.dashboard.pastpayments.PastPaymentsMvpPresenter;
import au.com.pelriro.ui.controller.dashboard.pastpayments.PastPaymentsMvpView;
import au.com.pelriro.ui.controller.dashboard.pastpayments.PastPaymentsPresenter;
import au.com.pelriro.ui.controller.dashboard.paymentplans.PaymentPlansMvpPresenter;
import au.com.pelriro.ui.controller.dashboard.paymentplans.PaymentPlansMvpView;
import au.com.pelriro.ui.controller.dashboard.paymentplans.PaymentPlansPresenter;
import au.com.pelriro.ui.controller.dashboard.scheduledplans.ScheduledPlansMvpPresenter;
import au.com.pelriro.ui.controller.dashboard.scheduledplans.ScheduledPlansMvpView;
import au.com.pelriro.ui.controller.dashboard.scheduledplans.ScheduledPlansPresenter;
import au.com.pelriro.ui.controller.details.DetailsMvpPresenter;
import au.com.pelriro.ui.controller.details.DetailsMvpView;
import au.com.pelriro.ui.controller.details.DetailsPresenter;
import au.com.pelriro.ui.controller.forgotpassword.ForgotPasswordMvpPresenter;
import au.com.pelriro.ui.controller.forgotpassword.ForgotPasswordMvpView;
import au.com.pelriro.ui.controller.forgotpassword.ForgotPasswordPresenter;
import au.com.pelriro.ui.controller.home.HomeMvpPresenter;
import au.com.pelriro.ui.controller.home.HomeMvpView;
import au.com.pelriro.ui.controller.home.HomePresenter;
import au.com.pelriro.ui.controller.invite.InviteMvpPresenter;
import au.com.pelriro.ui.controller.invite.InviteMvpView;
import au.com.pelriro.ui.controller.invite.InvitePresenter;
import au.com.pelriro.ui.controller.language.LanguageMvpPresenter;
import au.com.pelriro.ui.controller.language.LanguageMvpView;
import au.com.pelriro.ui.controller.language.LanguagePresenter;
import au.com.pelriro.ui.controller.legalities.LegalitiesMvpPresenter;
import au.com.pelriro.ui.controller.legalities.LegalitiesMvpView;
import au.com.pelriro.ui.controller.legalities.LegalitiesPresenter;
import au.com.pelriro.ui.controller.login.LoginMvpPresenter;
import au.com.pelriro.ui.controller.login.LoginMvpView;
import au.com.pelriro.ui.controller.login.LoginPresenter;
import au.com.pelriro.ui.controller.main.MainMvpPresenter;
import au.com.pelriro.ui.controller.main.MainMvpView;
import au.com.pelriro.ui.controller.main.MainPresenter;
import au.com.pelriro.ui.controller.masterpass.MasterpassMvpPresenter;
import au.com.pelriro.ui.controller.masterpass.MasterpassMvpView;
import au.com.pelriro.ui.controller.masterpass.MasterpassPresenter;
import au.com.pelriro.ui.controller.notification.NotificationMvpPresenter;
import au.com.pelriro.ui.controller.notification.NotificationMvpView;
import au.com.pelriro.ui.controller.notification.NotificationPresenter;
import au.com.pelriro.ui.controller.orders.orderdetails.OrderDetailsMvpPresenter;
import au.com.pelriro.ui.controller.orders.orderdetails.OrderDetailsMvpView;
import au.com.pelriro.ui.controller.orders.orderdetails.OrderDetailsPresenter;
import au.com.pelriro.ui.controller.orders.orders.OrdersMvpPresenter;
import au.com.pelriro.ui.controller.orders.orders.OrdersMvpView;
import au.com.pelriro.ui.controller.orders.orders.OrdersPresenter;
import au.com.pelriro.ui.controller.register.RegisterMvpPresenter;
import au.com.pelriro.ui.controller.register.RegisterMvpView;
import au.com.pelriro.ui.controller.register.RegisterPresenter;
import au.com.pelriro.ui.controller.returns.currentreturns.CurrentReturnsMvpPresenter;
import au.com.pelriro.ui.controller.returns.currentreturns.CurrentReturnsMvpView;
import au.com.pelriro.ui.controller.returns.currentreturns.CurrentReturnsPresenter;
import au.com.pelriro.ui.controller.returns.newreturn.NewReturnMvpPresenter;
import au.com.pelriro.ui.controller.returns.newreturn.NewReturnMvpView;
import au.com.pelriro.ui.controller.returns.newreturn.NewReturnPresenter;
import au.com.pelriro.ui.controller.returns.returndetails.ReturnDetailsMvpPresenter;
import au.com.pelriro.ui.controller.returns.returndetails.ReturnDetailsMvpView;
import au.com.pelriro.ui.controller.returns.returndetails.ReturnDetailsPresenter;
import au.com.pelriro.ui.controller.returns.returnorders.ReturnOrdersMvpPresenter;
import au.com.pelriro.ui.controller.returns.returnorders.ReturnOrdersMvpView;
import au.com.pelriro.ui.controller.returns.returnorders.ReturnOrdersPresenter;
import au.com.pelriro.ui.controller.salecategories.SaleCategoriesMvpPresenter;
import au.com.pelriro.ui.controller.salecategories.SaleCategoriesMvpView;
import au.com.pelriro.ui.controller.salecategories.SaleCategoriesPresenter;
import au.com.pelriro.ui.controller.saleitemdetails.SaleItemDetailsMvpPresenter;
import au.com.pelriro.ui.controller.saleitemdetails.SaleItemDetailsMvpView;
import au.com.pelriro.ui.controller.saleitemdetails.SaleItemDetailsPresenter;
import au.com.pelriro.ui.controller.saleitems.SaleItemsMvpPresenter;
import au.com.pelriro.ui.controller.saleitems.SaleItemsMvpView;
import au.com.pelriro.ui.controller.saleitems.SaleItemsPresenter;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterMvpPresenter;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterMvpView;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterPresenter;
import au.com.pelriro.ui.controller.shops.ShopsMvpPresenter;
import au.com.pelriro.ui.controller.shops.ShopsMvpView;
import au.com.pelriro.ui.controller.shops.ShopsPresenter;
import au.com.pelriro.ui.controller.splash.SplashScreenMvpPresenter;
import au.com.pelriro.ui.controller.splash.SplashScreenMvpView;
import au.com.pelriro.ui.controller.splash.SplashScreenPresenter;
import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersMvpPresenter;
import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersMvpView;
import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersPresenter;
import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersMvpPresenter;
import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersMvpView;
import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersPresenter;
import au.com.pelriro.ui.main.MainActivity;
import au.com.pelriro.ui.sample.SampleMvpPresenter;
import au.com.pelriro.ui.sample.SampleMvpView;
import au.com.pelriro.ui.sample.SamplePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The bindings of one screen, made with the activity that hosts it: the activity, the event
 * services, and each screen's presenter under its MvpPresenter type.
 */
@Module
public class ControllerModule {

    /**
     * The single activity behind all activity-derived bindings; it is final, so one module
     * instance always serves the activity it was built with.
     */
    private final MainActivity mActivity;

    /**
     * Stores the activity unchecked; a null would surface only later, when a binding returns it or
     * calls getActivityComponent on it.
     */
    public ControllerModule(MainActivity activity) {
        mActivity = activity;
    }

    /**
     * Exposes the concrete MainActivity for consumers that need more than BaseActivity offers.
     */
    @Provides
    MainActivity provideMainActivity() {
        return mActivity;
    }

    /**
     * Returns the very object provideMainActivity returns, so code asking for BaseActivity and
     * code asking for MainActivity see one instance.
     */
    @Provides
    BaseActivity provideActivity() {
        return mActivity;
    }

    /**
     * Builds a new ActionTracker on every call; of the component's services it needs only the data
     * manager.
     */
    @Provides
    ActionTrackerInterface provideActionTracker() {
        // getActivityComponent is read here at provision time, not in the constructor, so the
        // component may be created after the module; a null component throws NullPointerException
        // on this line.
        return new ActionTracker(mActivity.getActivityComponent().getDataManager());
    }

    /**
     * Builds a new GenieEventService per call from three services of the activity component.
     */
    @Provides
    GenieEventServiceInterface provideGenieEventService() {
        // Reading the component once into a local makes all three getters below query the same
        // component object.
        ActivityComponent component = mActivity.getActivityComponent();
        // Argument order is data manager, scheduler provider, composite disposable; the Firebase
        // binding below passes the same three in the same order.
        return new GenieEventService(component.getDataManager(), component.getSchedulerProvider(),
                component.getCompositeDisposable());
    }

    /**
     * Built the same way as the Genie service, but as a FirebaseAnalyticsService bound to
     * FirebaseEventServiceInterface.
     */
    @Provides
    FirebaseEventServiceInterface provideFirebaseEventService() {
        ActivityComponent component = mActivity.getActivityComponent();
        // Whether this service and the Genie one share a composite disposable depends on what
        // getCompositeDisposable returns for the component.
        return new FirebaseAnalyticsService(component.getDataManager(), component.getSchedulerProvider(),
                component.getCompositeDisposable());
    }

    @Provides
    AccountMvpPresenter<AccountMvpView> provideAccountPresenter(AccountPresenter<AccountMvpView> presenter) {
        // Handing back the parameter unchanged gives the screen exactly the object Dagger built
        // for the concrete type, so its scope and state carry over.
        return presenter;
    }

    /**
     * The view type argument is part of the key: AddContactMvpPresenter with any view type other
     * than AddContactMvpView finds no binding here.
     */
    @Provides
    AddContactMvpPresenter<AddContactMvpView> provideAddContactPresenter(AddContactPresenter<AddContactMvpView> presenter) {
        return presenter;
    }

    /**
     * Like every presenter method here, this one does nothing but widen the type; any setup
     * belongs in the presenter's constructor or its injected members.
     */
    @Provides
    AddNewAddressMvpPresenter<AddNewAddressMvpView> provideAddNewAddressPresenter(AddNewAddressPresenter<AddNewAddressMvpView> presenter) {
        return presenter;
    }

    /**
     * Lets the add-payment screen depend only on AddPaymentMvpPresenter, so a different
     * implementation returned here reaches every injector of that interface without changes to the
     * screen.
     */
    @Provides
    AddPaymentMvpPresenter<AddPaymentMvpView> provideAddPaymentPresenter(AddPaymentPresenter<AddPaymentMvpView> presenter) {
        return presenter;
    }

    /**
     * AddVouchersPresenter from vouchers.Add is bound apart from the ViewVouchers presenter at the
     * end of the module; the two keys never clash.
     */
    @Provides
    AddVouchersMvpPresenter<AddVouchersMvpView> provideAddVouchersPresenter(AddVouchersPresenter<AddVouchersMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the banner filters presenter; the module keeps no reference to it after returning.
     */
    @Provides
    BannerFiltersMvpPresenter<BannerFiltersMvpView> provideBannerFiltersPresenter(BannerFiltersPresenter<BannerFiltersMvpView> presenter) {
        return presenter;
    }

    /**
     * CategoriesPresenter and SaleCategoriesPresenter are separate types with separate keys and
     * bindings.
     */
    @Provides
    CategoriesMvpPresenter<CategoriesMvpView> provideCategoriesPresenter(CategoriesPresenter<CategoriesMvpView> presenter) {
        return presenter;
    }

    /**
     * Checkout presenter binding; the Visa Checkout, Masterpass and Ourpay SMS verification
     * presenters have bindings of their own.
     */
    @Provides
    CheckoutMvpPresenter<CheckoutMvpView> provideCheckoutPresenter(CheckoutPresenter<CheckoutMvpView> presenter) {
        return presenter;
    }

    /**
     * The method says ContactOrder while the types say ContactSelectOrder; Dagger names the
     * generated factory after the method, so renaming it renames that class.
     */
    @Provides
    ContactSelectOrderMvpPresenter<ContactSelectOrderMvpView> provideContactOrderPresenter(ContactSelectOrderPresenter<ContactSelectOrderMvpView> presenter) {
        return presenter;
    }

    /**
     * Likewise provideContactSubjectPresenter serves the ContactSelectSubject types.
     */
    @Provides
    ContactSelectSubjectMvpPresenter<ContactSelectSubjectMvpView> provideContactSubjectPresenter(ContactSelectSubjectPresenter<ContactSelectSubjectMvpView> presenter) {
        return presenter;
    }

    /**
     * Country presenter binding, reached by its view only through CountryMvpPresenter.
     */
    @Provides
    CountryMvpPresenter<CountryMvpView> provideCountryPresenter(CountryPresenter<CountryMvpView> presenter) {
        return presenter;
    }

    /**
     * One of four returns bindings; CurrentReturns, NewReturn, ReturnDetails and ReturnOrders each
     * have their own presenter.
     */
    @Provides
    CurrentReturnsMvpPresenter<CurrentReturnsMvpView> provideCurrentReturnsPresenter(CurrentReturnsPresenter<CurrentReturnsMvpView> presenter) {
        return presenter;
    }

    /**
     * Dashboard presenter binding; the PaymentDetails, PastPayments, PaymentPlans and
     * ScheduledPlans presenters under the dashboard package are bound separately below.
     */
    @Provides
    DashboardMvpPresenter<DashboardMvpView> provideDashboardPresenter(DashboardPresenter<DashboardMvpView> presenter) {
        return presenter;
    }

    /**
     * Delivery options presenter from checkout.deliveryoptions.
     */
    @Provides
    DeliveryOptionsMvpPresenter<DeliveryOptionsMvpView> provideDeliveryOptionsPresenter(DeliveryOptionsPresenter<DeliveryOptionsMvpView> presenter) {
        return presenter;
    }

    /**
     * DetailsPresenter from controller.details is a different type from PaymentDetailsPresenter,
     * OrderDetailsPresenter and SaleItemDetailsPresenter, each bound below.
     */
    @Provides
    DetailsMvpPresenter<DetailsMvpView> provideDetailsPresenter(DetailsPresenter<DetailsMvpView> presenter) {
        return presenter;
    }

    /**
     * These are instance methods, so Dagger calls them on the module object handed to the
     * component, the same one that holds mActivity.
     */
    @Provides
    ForgotPasswordMvpPresenter<ForgotPasswordMvpView> provideForgotPasswordPresenter(ForgotPasswordPresenter<ForgotPasswordMvpView> presenter) {
        return presenter;
    }

    /**
     * Package-private visibility suffices because Dagger's generated factories live in this
     * package, as the ApplicationModule factories do.
     */
    @Provides
    HomeMvpPresenter<HomeMvpView> provideHomePresenter(HomePresenter<HomeMvpView> presenter) {
        return presenter;
    }

    /**
     * Invite presenter; nothing here scopes this method, so Dagger may call it again for each
     * request.
     */
    @Provides
    InviteMvpPresenter<InviteMvpView> provideInvitePresenter(InvitePresenter<InviteMvpView> presenter) {
        return presenter;
    }

    /**
     * Language presenter; the binding builds only if LanguagePresenter's own dependencies also
     * resolve in this component.
     */
    @Provides
    LanguageMvpPresenter<LanguageMvpView> provideLanguagePresenter(LanguagePresenter<LanguageMvpView> presenter) {
        return presenter;
    }

    @Provides
    LegalitiesMvpPresenter<LegalitiesMvpView> provideLegalitiesPresenter(LegalitiesPresenter<LegalitiesMvpView> presenter) {
        return presenter;
    }

    @Provides
    LoginMvpPresenter<LoginMvpView> provideLoginPresenter(LoginPresenter<LoginMvpView> presenter) {
        return presenter;
    }

    /**
     * Supplies the presenter named MainPresenter, a binding separate from the MainActivity one at
     * the top of the module.
     */
    @Provides
    MainMvpPresenter<MainMvpView> provideMainPresenter(MainPresenter<MainMvpView> presenter) {
        return presenter;
    }

    /**
     * Masterpass presenter; the screen sees only MasterpassMvpPresenter<MasterpassMvpView>, never
     * the concrete type.
     */
    @Provides
    MasterpassMvpPresenter<MasterpassMvpView> provideMasterpassPresenter(MasterpassPresenter<MasterpassMvpView> presenter) {
        return presenter;
    }

    /**
     * New return presenter binding.
     */
    @Provides
    NewReturnMvpPresenter<NewReturnMvpView> provideNewReturnPresenter(NewReturnPresenter<NewReturnMvpView> presenter) {
        return presenter;
    }

    /**
     * Notification presenter binding.
     */
    @Provides
    NotificationMvpPresenter<NotificationMvpView> provideNotificationPresenter(NotificationPresenter<NotificationMvpView> presenter) {
        return presenter;
    }

    /**
     * Order details presenter, one of two bindings from the orders package along with the orders
     * list below.
     */
    @Provides
    OrderDetailsMvpPresenter<OrderDetailsMvpView> provideOrderDetailsPresenter(OrderDetailsPresenter<OrderDetailsMvpView> presenter) {
        return presenter;
    }

    /**
     * Orders list presenter binding.
     */
    @Provides
    OrdersMvpPresenter<OrdersMvpView> provideOrdersPresenter(OrdersPresenter<OrdersMvpView> presenter) {
        return presenter;
    }

    /**
     * Ourpay SMS verification presenter from checkout.ourpay.
     */
    @Provides
    OurpaySMSVerificationMvpPresenter<OurpaySMSVerificationMvpView> provideOurpaySMSVerificationPresenter(OurpaySMSVerificationPresenter<OurpaySMSVerificationMvpView> presenter) {
        return presenter;
    }

    /**
     * Past payments presenter binding.
     */
    @Provides
    PastPaymentsMvpPresenter<PastPaymentsMvpView> providePastPaymentsPresenter(PastPaymentsPresenter<PastPaymentsMvpView> presenter) {
        return presenter;
    }

    /**
     * Payment details presenter, from dashboard.details.
     */
    @Provides
    PaymentDetailsMvpPresenter<PaymentDetailsMvpView> providePaymentDetailsPresenter(PaymentDetailsPresenter<PaymentDetailsMvpView> presenter) {
        return presenter;
    }

    /**
     * Payment plans presenter binding.
     */
    @Provides
    PaymentPlansMvpPresenter<PaymentPlansMvpView> providePaymentPlansPresenter(PaymentPlansPresenter<PaymentPlansMvpView> presenter) {
        return presenter;
    }

    /**
     * Payment select presenter binding.
     */
    @Provides
    PaymentSelectMvpPresenter<PaymentSelectMvpView> providePaymentSelectPresenter(PaymentSelectPresenter<PaymentSelectMvpView> presenter) {
        return presenter;
    }

    /**
     * Payment success presenter binding.
     */
    @Provides
    PaymentSuccessMvpPresenter<PaymentSuccessMvpView> providePaymentSuccessPresenter(PaymentSuccessPresenter<PaymentSuccessMvpView> presenter) {
        return presenter;
    }

    /**
     * Named provideProductDetailsPresenter but binds the SaleItemDetails types; its generated
     * factory takes its name from the method.
     */
    @Provides
    SaleItemDetailsMvpPresenter<SaleItemDetailsMvpView> provideProductDetailsPresenter(SaleItemDetailsPresenter<SaleItemDetailsMvpView> presenter) {
        return presenter;
    }

    /**
     * Register presenter binding.
     */
    @Provides
    RegisterMvpPresenter<RegisterMvpView> provideRegisterPresenter(RegisterPresenter<RegisterMvpView> presenter) {
        return presenter;
    }

    /**
     * Return details presenter binding.
     */
    @Provides
    ReturnDetailsMvpPresenter<ReturnDetailsMvpView> provideReturnDetailsPresenter(ReturnDetailsPresenter<ReturnDetailsMvpView> presenter) {
        return presenter;
    }

    /**
     * Return orders presenter binding.
     */
    @Provides
    ReturnOrdersMvpPresenter<ReturnOrdersMvpView> provideReturnOrdersPresenter(ReturnOrdersPresenter<ReturnOrdersMvpView> presenter) {
        return presenter;
    }

    /**
     * Sale categories presenter, distinct from the plain categories binding above.
     */
    @Provides
    SaleCategoriesMvpPresenter<SaleCategoriesMvpView> provideSaleCategoriesPresenter(SaleCategoriesPresenter<SaleCategoriesMvpView> presenter) {
        return presenter;
    }

    /**
     * Sale items presenter binding.
     */
    @Provides
    SaleItemsMvpPresenter<SaleItemsMvpView> provideSaleItemsPresenter(SaleItemsPresenter<SaleItemsMvpView> presenter) {
        return presenter;
    }

    /**
     * SamplePresenter comes from ui.sample rather than ui.controller, but is bound in the same
     * way.
     */
    @Provides
    SampleMvpPresenter<SampleMvpView> provideSamplePresenter(SamplePresenter<SampleMvpView> presenter) {
        return presenter;
    }

    /**
     * Scheduled plans presenter binding.
     */
    @Provides
    ScheduledPlansMvpPresenter<ScheduledPlansMvpView> provideScheduledPlansPresenter(ScheduledPlansPresenter<ScheduledPlansMvpView> presenter) {
        return presenter;
    }

    /**
     * Search filter presenter binding.
     */
    @Provides
    SearchFilterMvpPresenter<SearchFilterMvpView> provideSearchFilterPresenter(SearchFilterPresenter<SearchFilterMvpView> presenter) {
        return presenter;
    }

    /**
     * The method is named provideShopPresenter; it binds the ShopsMvpPresenter key.
     */
    @Provides
    ShopsMvpPresenter<ShopsMvpView> provideShopPresenter(ShopsPresenter<ShopsMvpView> presenter) {
        return presenter;
    }

    /**
     * Splash screen presenter binding.
     */
    @Provides
    SplashScreenMvpPresenter<SplashScreenMvpView> provideSplashScreenPresenter(SplashScreenPresenter<SplashScreenMvpView> presenter) {
        return presenter;
    }

    /**
     * View address presenter, paired with the add-new-address binding above.
     */
    @Provides
    ViewAddressMvpPresenter<ViewAddressMvpView> provideViewAddressPresenter(ViewAddressPresenter<ViewAddressMvpView> presenter) {
        return presenter;
    }

    /**
     * View contacts presenter, one of the four contact bindings.
     */
    @Provides
    ViewContactsMvpPresenter<ViewContactsMvpView> provideViewContactsPresenter(ViewContactsPresenter<ViewContactsMvpView> presenter) {
        return presenter;
    }

    /**
     * VisaCheckoutPresenter lives in ui.base, not ui.controller, yet is bound like the rest.
     */
    @Provides
    VisaCheckoutMvpPresenter<VisaCheckoutMvpView> provideVisaCheckoutPresenter(VisaCheckoutPresenter<VisaCheckoutMvpView> presenter) {
        return presenter;
    }

    /**
     * Named provideVouchersPresnter, which is why its generated factory is
     * ControllerModule_ProvideVouchersPresnterFactory; renaming the method renames that class and
     * any code naming it.
     */
    @Provides
    ViewVouchersMvpPresenter<ViewVouchersMvpView> provideVouchersPresnter(ViewVouchersPresenter<ViewVouchersMvpView> presenter) {
        return presenter;
    }
}
