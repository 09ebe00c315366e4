/*
 * Declares the controller-scoped Dagger component, with one members-injection method per screen
 * controller. Each method fills that controller's @Inject members from ControllerModule and from
 * the objects ActivityComponent exposes. A component of this type can only be built with an
 * ActivityComponent, so controllers are always injected inside an activity's object graph. Each
 * method returns void and only sets members on an existing controller; it never constructs one.
 */
package au.com.pelriro.di.component;

import au.com.pelriro.di.PerController;
import au.com.pelriro.di.module.ControllerModule;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.account.AccountController;
import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressController;
import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressController;
import au.com.pelriro.ui.controller.bannerfilter.BannerFiltersController;
import au.com.pelriro.ui.controller.categories.CategoriesController;
import au.com.pelriro.ui.controller.checkout.addpayment.AddPaymentController;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutController;
import au.com.pelriro.ui.controller.checkout.checkouthost.CheckoutHostController;
import au.com.pelriro.ui.controller.checkout.deliveryoptions.DeliveryOptionsController;
import au.com.pelriro.ui.controller.checkout.ourpay.OurpaySMSVerificationController;
import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectController;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessController;
import au.com.pelriro.ui.controller.contact.addcontact.AddContactController;
import au.com.pelriro.ui.controller.contact.selectorder.ContactSelectOrderController;
import au.com.pelriro.ui.controller.contact.selectsubject.ContactSelectSubjectController;
import au.com.pelriro.ui.controller.contact.viewcontacthistory.ViewContactHistoryController;
import au.com.pelriro.ui.controller.contact.viewcontacts.ViewContactsController;
import au.com.pelriro.ui.controller.country.CountryController;
import au.com.pelriro.ui.controller.dashboard.DashboardController;
import au.com.pelriro.ui.controller.details.DetailsController;
import au.com.pelriro.ui.controller.forgotpassword.ForgotPasswordController;
import au.com.pelriro.ui.controller.home.HomeController;
import au.com.pelriro.ui.controller.invite.InviteSendController;
import au.com.pelriro.ui.controller.language.LanguageController;
import au.com.pelriro.ui.controller.legalities.LegalitiesController;
import au.com.pelriro.ui.controller.login.LoginController;
import au.com.pelriro.ui.controller.login.PasswordVerificationController;
import au.com.pelriro.ui.controller.main.MainController;
import au.com.pelriro.ui.controller.masterpass.MasterpassController;
import au.com.pelriro.ui.controller.notification.NotificationController;
import au.com.pelriro.ui.controller.orders.orderdetails.OrderDetailsController;
import au.com.pelriro.ui.controller.orders.orders.OrdersController;
import au.com.pelriro.ui.controller.register.RegisterController;
import au.com.pelriro.ui.controller.returns.currentreturns.CurrentReturnsController;
import au.com.pelriro.ui.controller.returns.newreturn.NewReturnController;
import au.com.pelriro.ui.controller.returns.returndetails.ReturnDetailsController;
import au.com.pelriro.ui.controller.returns.returnorders.ReturnOrdersController;
import au.com.pelriro.ui.controller.salecategories.SaleCategoriesController;
import au.com.pelriro.ui.controller.saleitemdetails.SaleItemDetailsController;
import au.com.pelriro.ui.controller.saleitems.SaleItemsController;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterController;
import au.com.pelriro.ui.controller.shops.ShopsController;
import au.com.pelriro.ui.controller.splash.SplashScreenController;
import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersController;
import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersController;
import au.com.pelriro.ui.sample.SampleController;

import dagger.Component;

/**
 * Because of dependencies = ActivityComponent, only the provision methods declared on
 * ActivityComponent reach this graph: DataManager, CompositeDisposable and SchedulerProvider.
 * Anything else a controller needs from the activity or application must be provided by
 * ControllerModule or added to ActivityComponent first.
 */
@Component(modules = ControllerModule.class, dependencies = ActivityComponent.class)
@PerController
public interface ControllerComponent {
    void inject(BaseController controller);

    void inject(AccountController controller);

    void inject(AddNewAddressController controller);

    void inject(ViewAddressController controller);

    void inject(BannerFiltersController controller);

    void inject(CategoriesController controller);

    void inject(AddPaymentController controller);

    /**
     * Each checkout screen has its own overload, so sitting in the same package gives them no
     * shared injection or shared instances beyond what the scope provides.
     */
    void inject(CheckoutController controller);

    void inject(CheckoutHostController controller);

    void inject(DeliveryOptionsController controller);

    void inject(OurpaySMSVerificationController controller);

    void inject(PaymentSelectController controller);

    void inject(PaymentSuccessController controller);

    void inject(AddContactController controller);

    void inject(ContactSelectOrderController controller);

    void inject(ContactSelectSubjectController controller);

    void inject(ViewContactHistoryController controller);

    void inject(ViewContactsController controller);

    void inject(CountryController controller);

    void inject(DashboardController controller);

    void inject(DetailsController controller);

    void inject(ForgotPasswordController controller);

    void inject(HomeController controller);

    void inject(InviteSendController controller);

    void inject(LanguageController controller);

    void inject(LegalitiesController controller);

    void inject(LoginController controller);

    void inject(PasswordVerificationController controller);

    void inject(MainController controller);

    void inject(MasterpassController controller);

    void inject(NotificationController controller);

    void inject(OrderDetailsController controller);

    void inject(OrdersController controller);

    void inject(RegisterController controller);

    void inject(CurrentReturnsController controller);

    void inject(NewReturnController controller);

    void inject(ReturnDetailsController controller);

    void inject(ReturnOrdersController controller);

    void inject(SaleCategoriesController controller);

    void inject(SaleItemDetailsController controller);

    void inject(SaleItemsController controller);

    void inject(SearchFilterController controller);

    void inject(ShopsController controller);

    void inject(SplashScreenController controller);

    void inject(AddVouchersController controller);

    void inject(ViewVouchersController controller);

    /**
     * SampleController lives outside the ui.controller packages but is injected by the same
     * component and scope as the screen controllers.
     */
    void inject(SampleController controller);
}
