/*
 * Wires each screen controller of the app to its dependencies. A Builder takes a ControllerModule
 * and an ActivityComponent, and the constructor builds a graph of Provider and MembersInjector
 * objects once. Each inject overload later pushes values from that graph into a controller's
 * fields. The data manager, scheduler provider and composite disposable are looked up from the
 * ActivityComponent on demand. They feed the tracking services and every presenter factory, whose
 * concrete presenters ControllerModule factories expose under Mvp presenter interface types. No
 * provider here is wrapped in a cache, so each injection runs the provider chains again rather
 * than reusing an earlier result.
 */
package au.com.pelriro.di.component;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.di.module.ControllerModule;
import au.com.pelriro.di.module.ControllerModule_ProvideAccountPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideActivityFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideAddContactPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideAddNewAddressPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideAddPaymentPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideAddVouchersPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideBannerFiltersPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideCategoriesPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideCheckoutPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideContactOrderPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideContactPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideContactSubjectPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideCountryPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideCurrentReturnsPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideDashboardPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideDeliveryOptionsPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideDetailsPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideForgotPasswordPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideHomePresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideInvitePresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideLanguagePresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideLegalitiesPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideLoginPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideMainPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideMasterpassPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideNewReturnPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideNotificationPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideOrderDetailPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideOrdersPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideOurpaySMSVerificationPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvidePaymentSelectPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvidePaymentSuccessPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideProductDetailsPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideRegisterPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideReturnDetailsPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideReturnOrdersPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideSaleCategoriesPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideSaleItemsPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideSamplePresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideSearchFilterPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideShopPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideViewAddressPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideVisaCheckoutPresenterFactory;
import au.com.pelriro.di.module.ControllerModule_ProvideVouchersPresnterFactory;
import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.ActionTracker_Factory;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService_Factory;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService_Factory;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.base.BaseController_MembersInjector;
import au.com.pelriro.ui.base.VisaCheckoutMvpPresenter;
import au.com.pelriro.ui.base.VisaCheckoutMvpView;
import au.com.pelriro.ui.base.VisaCheckoutPresenter;
import au.com.pelriro.ui.base.VisaCheckoutPresenter_Factory;
import au.com.pelriro.ui.controller.account.AccountController;
import au.com.pelriro.ui.controller.account.AccountController_MembersInjector;
import au.com.pelriro.ui.controller.account.AccountMvpPresenter;
import au.com.pelriro.ui.controller.account.AccountMvpView;
import au.com.pelriro.ui.controller.account.AccountPresenter;
import au.com.pelriro.ui.controller.account.AccountPresenter_Factory;
import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressController;
import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressController_MembersInjector;
import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressMvpPresenter;
import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressMvpView;
import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressPresenter;
import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressPresenter_Factory;
import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressController;
import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressController_MembersInjector;
import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressMvpPresenter;
import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressMvpView;
import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressPresenter;
import au.com.pelriro.ui.controller.address.viewaddress.ViewAddressPresenter_Factory;
import au.com.pelriro.ui.controller.bannerfilter.BannerFiltersController;
import au.com.pelriro.ui.controller.bannerfilter.BannerFiltersController_MembersInjector;
import au.com.pelriro.ui.controller.bannerfilter.BannerFiltersMvpPresenter;
import au.com.pelriro.ui.controller.bannerfilter.BannerFiltersMvpView;
import au.com.pelriro.ui.controller.bannerfilter.BannerFiltersPresenter;
import au.com.pelriro.ui.controller.bannerfilter.BannerFiltersPresenter_Factory;
import au.com.pelriro.ui.controller.categories.CategoriesController;
import au.com.pelriro.ui.controller.categories.CategoriesController_MembersInjector;
import au.com.pelriro.ui.controller.categories.CategoriesMvpPresenter;
import au.com.pelriro.ui.controller.categories.CategoriesMvpView;
import au.com.pelriro.ui.controller.categories.CategoriesPresenter;
import au.com.pelriro.ui.controller.categories.CategoriesPresenter_Factory;
import au.com.pelriro.ui.controller.checkout.addpayment.AddPaymentController;
import au.com.pelriro.ui.controller.checkout.addpayment.AddPaymentController_MembersInjector;
import au.com.pelriro.ui.controller.checkout.addpayment.AddPaymentMvpPresenter;
import au.com.pelriro.ui.controller.checkout.addpayment.AddPaymentMvpView;
import au.com.pelriro.ui.controller.checkout.addpayment.AddPaymentPresenter;
import au.com.pelriro.ui.controller.checkout.addpayment.AddPaymentPresenter_Factory;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutController;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutController_MembersInjector;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutMvpPresenter;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutMvpView;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutPresenter;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutPresenter_Factory;
import au.com.pelriro.ui.controller.checkout.checkouthost.CheckoutHostController;
import au.com.pelriro.ui.controller.checkout.checkouthost.CheckoutHostController_MembersInjector;
import au.com.pelriro.ui.controller.checkout.deliveryoptions.DeliveryOptionsController;
import au.com.pelriro.ui.controller.checkout.deliveryoptions.DeliveryOptionsController_MembersInjector;
import au.com.pelriro.ui.controller.checkout.deliveryoptions.DeliveryOptionsMvpPresenter;
import au.com.pelriro.ui.controller.checkout.deliveryoptions.DeliveryOptionsMvpView;
import au.com.pelriro.ui.controller.checkout.deliveryoptions.DeliveryOptionsPresenter;
import au.com.pelriro.ui.controller.checkout.deliveryoptions.DeliveryOptionsPresenter_Factory;
import au.com.pelriro.ui.controller.checkout.ourpay.OurpaySMSVerificationController;
import au.com.pelriro.ui.controller.checkout.ourpay.OurpaySMSVerificationController_MembersInjector;
import au.com.pelriro.ui.controller.checkout.ourpay.OurpaySMSVerificationMvpPresenter;
import au.com.pelriro.ui.controller.checkout.ourpay.OurpaySMSVerificationMvpView;
import au.com.pelriro.ui.controller.checkout.ourpay.OurpaySMSVerificationPresenter;
import au.com.pelriro.ui.controller.checkout.ourpay.OurpaySMSVerificationPresenter_Factory;
import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectController;
import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectController_MembersInjector;
import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectMvpPresenter;
import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectMvpView;
import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectPresenter;
import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectPresenter_Factory;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessController;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessController_MembersInjector;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessMvpPresenter;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessMvpView;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessPresenter;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessPresenter_Factory;
import au.com.pelriro.ui.controller.contact.addcontact.AddContactController;
import au.com.pelriro.ui.controller.contact.addcontact.AddContactController_MembersInjector;
import au.com.pelriro.ui.controller.contact.addcontact.AddContactMvpPresenter;
import au.com.pelriro.ui.controller.contact.addcontact.AddContactMvpView;
import au.com.pelriro.ui.controller.contact.addcontact.AddContactPresenter;
import au.com.pelriro.ui.controller.contact.addcontact.AddContactPresenter_Factory;
import au.com.pelriro.ui.controller.contact.selectorder.ContactSelectOrderController;
import au.com.pelriro.ui.controller.contact.selectorder.ContactSelectOrderController_MembersInjector;
import au.com.pelriro.ui.controller.contact.selectorder.ContactSelectOrderMvpPresenter;
import au.com.pelriro.ui.controller.contact.selectorder.ContactSelectOrderMvpView;
import au.com.pelriro.ui.controller.contact.selectorder.ContactSelectOrderPresenter;
import au.com.pelriro.ui.controller.contact.selectorder.ContactSelectOrderPresenter_Factory;
import au.com.pelriro.ui.controller.contact.selectsubject.ContactSelectSubjectController;
import au.com.pelriro.ui.controller.contact.selectsubject.ContactSelectSubjectController_MembersInjector;
import au.com.pelriro.ui.controller.contact.selectsubject.ContactSelectSubjectMvpPresenter;
import au.com.pelriro.ui.controller.contact.selectsubject.ContactSelectSubjectMvpView;
import au.com.pelriro.ui.controller.contact.selectsubject.ContactSelectSubjectPresenter;
import au.com.pelriro.ui.controller.contact.selectsubject.ContactSelectSubjectPresenter_Factory;
import au.com.pelriro.ui.controller.contact.viewcontacthistory.ViewContactHistoryController;
import au.com.pelriro.ui.controller.contact.viewcontacthistory.ViewContactHistoryController_MembersInjector;
import au.com.pelriro.ui.controller.contact.viewcontacthistory.ViewContactHistoryMvpView;
import au.com.pelriro.ui.controller.contact.viewcontacthistory.ViewContactHistoryPresenter;
import au.com.pelriro.ui.controller.contact.viewcontacthistory.ViewContactHistoryPresenter_Factory;
import au.com.pelriro.ui.controller.contact.viewcontacts.ViewContactsController;
import au.com.pelriro.ui.controller.contact.viewcontacts.ViewContactsController_MembersInjector;
import au.com.pelriro.ui.controller.contact.viewcontacts.ViewContactsMvpPresenter;
import au.com.pelriro.ui.controller.contact.viewcontacts.ViewContactsMvpView;
import au.com.pelriro.ui.controller.contact.viewcontacts.ViewContactsPresenter;
import au.com.pelriro.ui.controller.contact.viewcontacts.ViewContactsPresenter_Factory;
import au.com.pelriro.ui.controller.country.CountryController;
import au.com.pelriro.ui.controller.country.CountryController_MembersInjector;
import au.com.pelriro.ui.controller.country.CountryMvpPresenter;
import au.com.pelriro.ui.controller.country.CountryMvpView;
import au.com.pelriro.ui.controller.country.CountryPresenter;
import au.com.pelriro.ui.controller.country.CountryPresenter_Factory;
import au.com.pelriro.ui.controller.dashboard.DashboardController;
import au.com.pelriro.ui.controller.dashboard.DashboardController_MembersInjector;
import au.com.pelriro.ui.controller.dashboard.DashboardMvpPresenter;
import au.com.pelriro.ui.controller.dashboard.DashboardMvpView;
import au.com.pelriro.ui.controller.dashboard.DashboardPresenter;
import au.com.pelriro.ui.controller.dashboard.DashboardPresenter_Factory;
import au.com.pelriro.ui.controller.details.DetailsController;
import au.com.pelriro.ui.controller.details.DetailsController_MembersInjector;
import au.com.pelriro.ui.controller.details.DetailsMvpPresenter;
import au.com.pelriro.ui.controller.details.DetailsMvpView;
import au.com.pelriro.ui.controller.details.DetailsPresenter;
import au.com.pelriro.ui.controller.details.DetailsPresenter_Factory;
import au.com.pelriro.ui.controller.forgotpassword.ForgotPasswordController;
import au.com.pelriro.ui.controller.forgotpassword.ForgotPasswordController_MembersInjector;
import au.com.pelriro.ui.controller.forgotpassword.ForgotPasswordMvpPresenter;
import au.com.pelriro.ui.controller.forgotpassword.ForgotPasswordMvpView;
import au.com.pelriro.ui.controller.forgotpassword.ForgotPasswordPresenter;
import au.com.pelriro.ui.controller.forgotpassword.ForgotPasswordPresenter_Factory;
import au.com.pelriro.ui.controller.home.HomeController;
import au.com.pelriro.ui.controller.home.HomeController_MembersInjector;
import au.com.pelriro.ui.controller.home.HomeMvpPresenter;
import au.com.pelriro.ui.controller.home.HomeMvpView;
import au.com.pelriro.ui.controller.home.HomePresenter;
import au.com.pelriro.ui.controller.home.HomePresenter_Factory;
import au.com.pelriro.ui.controller.invite.InviteMvpPresenter;
import au.com.pelriro.ui.controller.invite.InviteMvpView;
import au.com.pelriro.ui.controller.invite.InvitePresenter;
import au.com.pelriro.ui.controller.invite.InvitePresenter_Factory;
import au.com.pelriro.ui.controller.invite.InviteSendController;
import au.com.pelriro.ui.controller.invite.InviteSendController_MembersInjector;
import au.com.pelriro.ui.controller.language.LanguageController;
import au.com.pelriro.ui.controller.language.LanguageController_MembersInjector;
import au.com.pelriro.ui.controller.language.LanguageMvpPresenter;
import au.com.pelriro.ui.controller.language.LanguageMvpView;
import au.com.pelriro.ui.controller.language.LanguagePresenter;
import au.com.pelriro.ui.controller.language.LanguagePresenter_Factory;
import au.com.pelriro.ui.controller.legalities.LegalitiesController;
import au.com.pelriro.ui.controller.legalities.LegalitiesController_MembersInjector;
import au.com.pelriro.ui.controller.legalities.LegalitiesMvpPresenter;
import au.com.pelriro.ui.controller.legalities.LegalitiesMvpView;
import au.com.pelriro.ui.controller.legalities.LegalitiesPresenter;
import au.com.pelriro.ui.controller.legalities.LegalitiesPresenter_Factory;
import au.com.pelriro.ui.controller.login.LoginController;
import au.com.pelriro.ui.controller.login.LoginController_MembersInjector;
import au.com.pelriro.ui.controller.login.LoginMvpPresenter;
import au.com.pelriro.ui.controller.login.LoginMvpView;
import au.com.pelriro.ui.controller.login.LoginPresenter;
import au.com.pelriro.ui.controller.login.LoginPresenter_Factory;
import au.com.pelriro.ui.controller.login.PasswordVerificationController;
import au.com.pelriro.ui.controller.login.PasswordVerificationController_MembersInjector;
import au.com.pelriro.ui.controller.main.MainController;
import au.com.pelriro.ui.controller.main.MainController_MembersInjector;
import au.com.pelriro.ui.controller.main.MainMvpPresenter;
import au.com.pelriro.ui.controller.main.MainMvpView;
import au.com.pelriro.ui.controller.main.MainPresenter;
import au.com.pelriro.ui.controller.main.MainPresenter_Factory;
import au.com.pelriro.ui.controller.masterpass.MasterpassController;
import au.com.pelriro.ui.controller.masterpass.MasterpassController_MembersInjector;
import au.com.pelriro.ui.controller.masterpass.MasterpassMvpPresenter;
import au.com.pelriro.ui.controller.masterpass.MasterpassMvpView;
import au.com.pelriro.ui.controller.masterpass.MasterpassPresenter;
import au.com.pelriro.ui.controller.masterpass.MasterpassPresenter_Factory;
import au.com.pelriro.ui.controller.notification.NotificationController;
import au.com.pelriro.ui.controller.notification.NotificationController_MembersInjector;
import au.com.pelriro.ui.controller.notification.NotificationMvpPresenter;
import au.com.pelriro.ui.controller.notification.NotificationMvpView;
import au.com.pelriro.ui.controller.notification.NotificationPresenter;
import au.com.pelriro.ui.controller.notification.NotificationPresenter_Factory;
import au.com.pelriro.ui.controller.orders.orderdetails.OrderDetailsController;
import au.com.pelriro.ui.controller.orders.orderdetails.OrderDetailsController_MembersInjector;
import au.com.pelriro.ui.controller.orders.orderdetails.OrderDetailsMvpPresenter;
import au.com.pelriro.ui.controller.orders.orderdetails.OrderDetailsMvpView;
import au.com.pelriro.ui.controller.orders.orderdetails.OrderDetailsPresenter;
import au.com.pelriro.ui.controller.orders.orderdetails.OrderDetailsPresenter_Factory;
import au.com.pelriro.ui.controller.orders.orders.OrdersController;
import au.com.pelriro.ui.controller.orders.orders.OrdersController_MembersInjector;
import au.com.pelriro.ui.controller.orders.orders.OrdersMvpPresenter;
import au.com.pelriro.ui.controller.orders.orders.OrdersMvpView;
import au.com.pelriro.ui.controller.orders.orders.OrdersPresenter;
import au.com.pelriro.ui.controller.orders.orders.OrdersPresenter_Factory;
import au.com.pelriro.ui.controller.register.RegisterController;
import au.com.pelriro.ui.controller.register.RegisterController_MembersInjector;
import au.com.pelriro.ui.controller.register.RegisterMvpPresenter;
import au.com.pelriro.ui.controller.register.RegisterMvpView;
import au.com.pelriro.ui.controller.register.RegisterPresenter;
import au.com.pelriro.ui.controller.register.RegisterPresenter_Factory;
import au.com.pelriro.ui.controller.returns.currentreturns.CurrentReturnsController;
import au.com.pelriro.ui.controller.returns.currentreturns.CurrentReturnsController_MembersInjector;
import au.com.pelriro.ui.controller.returns.currentreturns.CurrentReturnsMvpPresenter;
import au.com.pelriro.ui.controller.returns.currentreturns.CurrentReturnsMvpView;
import au.com.pelriro.ui.controller.returns.currentreturns.CurrentReturnsPresenter;
import au.com.pelriro.ui.controller.returns.currentreturns.CurrentReturnsPresenter_Factory;
import au.com.pelriro.ui.controller.returns.newreturn.NewReturnController;
import au.com.pelriro.ui.controller.returns.newreturn.NewReturnController_MembersInjector;
import au.com.pelriro.ui.controller.returns.newreturn.NewReturnMvpPresenter;
import au.com.pelriro.ui.controller.returns.newreturn.NewReturnMvpView;
import au.com.pelriro.ui.controller.returns.newreturn.NewReturnPresenter;
import au.com.pelriro.ui.controller.returns.newreturn.NewReturnPresenter_Factory;
import au.com.pelriro.ui.controller.returns.returndetails.ReturnDetailsController;
import au.com.pelriro.ui.controller.returns.returndetails.ReturnDetailsController_MembersInjector;
import au.com.pelriro.ui.controller.returns.returndetails.ReturnDetailsMvpPresenter;
import au.com.pelriro.ui.controller.returns.returndetails.ReturnDetailsMvpView;
import au.com.pelriro.ui.controller.returns.returndetails.ReturnDetailsPresenter;
import au.com.pelriro.ui.controller.returns.returndetails.ReturnDetailsPresenter_Factory;
import au.com.pelriro.ui.controller.returns.returnorders.ReturnOrdersController;
import au.com.pelriro.ui.controller.returns.returnorders.ReturnOrdersController_MembersInjector;
import au.com.pelriro.ui.controller.returns.returnorders.ReturnOrdersMvpPresenter;
import au.com.pelriro.ui.controller.returns.returnorders.ReturnOrdersMvpView;
import au.com.pelriro.ui.controller.returns.returnorders.ReturnOrdersPresenter;
import au.com.pelriro.ui.controller.returns.returnorders.ReturnOrdersPresenter_Factory;
import au.com.pelriro.ui.controller.salecategories.SaleCategoriesController;
import au.com.pelriro.ui.controller.salecategories.SaleCategoriesController_MembersInjector;
import au.com.pelriro.ui.controller.salecategories.SaleCategoriesMvpPresenter;
import au.com.pelriro.ui.controller.salecategories.SaleCategoriesMvpView;
import au.com.pelriro.ui.controller.salecategories.SaleCategoriesPresenter;
import au.com.pelriro.ui.controller.salecategories.SaleCategoriesPresenter_Factory;
import au.com.pelriro.ui.controller.saleitemdetails.SaleItemDetailsController;
import au.com.pelriro.ui.controller.saleitemdetails.SaleItemDetailsController_MembersInjector;
import au.com.pelriro.ui.controller.saleitemdetails.SaleItemDetailsMvpPresenter;
import au.com.pelriro.ui.controller.saleitemdetails.SaleItemDetailsMvpView;
import au.com.pelriro.ui.controller.saleitemdetails.SaleItemDetailsPresenter;
import au.com.pelriro.ui.controller.saleitemdetails.SaleItemDetailsPresenter_Factory;
import au.com.pelriro.ui.controller.saleitems.SaleItemsController;
import au.com.pelriro.ui.controller.saleitems.SaleItemsController_MembersInjector;
import au.com.pelriro.ui.controller.saleitems.SaleItemsMvpPresenter;
import au.com.pelriro.ui.controller.saleitems.SaleItemsMvpView;
import au.com.pelriro.ui.controller.saleitems.SaleItemsPresenter;
import au.com.pelriro.ui.controller.saleitems.SaleItemsPresenter_Factory;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterController;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterController_MembersInjector;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterMvpPresenter;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterMvpView;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterPresenter;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterPresenter_Factory;
import au.com.pelriro.ui.controller.shops.ShopsController;
import au.com.pelriro.ui.controller.shops.ShopsController_MembersInjector;
import au.com.pelriro.ui.controller.shops.ShopsMvpPresenter;
import au.com.pelriro.ui.controller.shops.ShopsMvpView;
import au.com.pelriro.ui.controller.shops.ShopsPresenter;
import au.com.pelriro.ui.controller.shops.ShopsPresenter_Factory;
import au.com.pelriro.ui.controller.splash.SplashScreenController;
import au.com.pelriro.ui.controller.splash.SplashScreenController_MembersInjector;
import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersController;
import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersController_MembersInjector;
import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersMvpPresenter;
import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersMvpView;
import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersPresenter;
import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersPresenter_Factory;
import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersController;
import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersController_MembersInjector;
import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersMvpPresenter;
import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersMvpView;
import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersPresenter;
import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersPresenter_Factory;
import au.com.pelriro.ui.main.MainActivity;
import au.com.pelriro.ui.sample.SampleController;
import au.com.pelriro.ui.sample.SampleController_MembersInjector;
import au.com.pelriro.ui.sample.SampleMvpPresenter;
import au.com.pelriro.ui.sample.SampleMvpView;
import au.com.pelriro.ui.sample.SamplePresenter;
import au.com.pelriro.ui.sample.SamplePresenter_Factory;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements ControllerComponent by holding one provider per dependency and one members injector
 * per controller type. The class-level unchecked suppression covers the generic provider wiring
 * below. Instances come only from Builder.build, which ensures both inputs are non-null before the
 * private constructor runs.
 */
@SuppressWarnings("unchecked")
public final class DaggerControllerComponent implements ControllerComponent {
  /**
   * Interface-typed handle that PaymentSelectController receives. It is built by the
   * ControllerModule factory around paymentSelectPresenterProvider, so each get() consults the
   * module again with a presenter pulled from that concrete provider. Field declaration order in
   * this class has no effect; only the assignment order in initialize and initialize2 matters.
   */
  private Provider<PaymentSelectMvpPresenter<PaymentSelectMvpView>> providePaymentSelectPresenterProvider;

  /**
   * Concrete VisaCheckoutPresenter source. No injector takes it directly; it is only the input to
   * provideVisaCheckoutPresenterProvider.
   */
  private Provider<VisaCheckoutPresenter<VisaCheckoutMvpView>> visaCheckoutPresenterProvider;

  private Provider<AccountPresenter<AccountMvpView>> accountPresenterProvider;

  /**
   * Source of GenieEventService, built from the data manager, scheduler provider and composite
   * disposable. It is passed to every controller members injector, including the base and splash
   * injectors that take no presenter.
   */
  private Provider<GenieEventService> genieEventServiceProvider;

  private Provider<LoginMvpPresenter<LoginMvpView>> provideLoginPresenterProvider;

  private Provider<CategoriesPresenter<CategoriesMvpView>> categoriesPresenterProvider;

  private Provider<ShopsPresenter<ShopsMvpView>> shopsPresenterProvider;

  private Provider<MainMvpPresenter<MainMvpView>> provideMainPresenterProvider;

  private Provider<CurrentReturnsMvpPresenter<CurrentReturnsMvpView>>
      provideCurrentReturnsPresenterProvider;

  /**
   * Injects AccountController with the activity, action tracker, both event services and the
   * Account presenter obtained through the ControllerModule. It is built once in initialize and
   * reused by every inject(AccountController) call.
   */
  private MembersInjector<AccountController> accountControllerMembersInjector;

  private Provider<DetailsMvpPresenter<DetailsMvpView>> provideDetailsPresenterProvider;

  private Provider<OrderDetailsPresenter<OrderDetailsMvpView>> orderDetailsPresenterProvider;

  private Provider<LanguagePresenter<LanguageMvpView>> languagePresenterProvider;

  private Provider<ReturnDetailsPresenter<ReturnDetailsMvpView>> returnDetailsPresenterProvider;

  /**
   * Shared VisaCheckout presenter handle. It is the extra presenter given to CheckoutController,
   * RegisterController and AddPaymentController, and the only presenter given to
   * PasswordVerificationController. It must be assigned before any of those four injectors is
   * created, which is why it is set in initialize ahead of the checkout group.
   */
  private Provider<VisaCheckoutMvpPresenter<VisaCheckoutMvpView>> provideVisaCheckoutPresenterProvider;

  private MembersInjector<PaymentSelectController> paymentSelectControllerMembersInjector;

  private Provider<ReturnOrdersPresenter<ReturnOrdersMvpView>> returnOrdersPresenterProvider;

  /**
   * Interface handle built around viewVouchersPresenterProvider and fed to ViewVouchersController.
   * AddVouchersController uses the separate provideAddVouchersPresenterProvider instead.
   */
  private Provider<ViewVouchersMvpPresenter<ViewVouchersMvpView>> provideVouchersPresnterProvider;

  private Provider<NotificationMvpPresenter<NotificationMvpView>> provideNotificationPresenterProvider;

  private Provider<SaleCategoriesPresenter<SaleCategoriesMvpView>> saleCategoriesPresenterProvider;

  /**
   * Source of FirebaseAnalyticsService with the same three inputs as the Genie service. It is
   * always passed fourth, right after the Genie provider, to each controller injector.
   */
  private Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider;

  private Provider<BannerFiltersMvpPresenter<BannerFiltersMvpView>>
      provideBannerFiltersPresenterProvider;

  /**
   * Forwards to ActivityComponent.getCompositeDisposable on each get(). Every presenter factory
   * and both event service factories receive this same provider object, so whether they share one
   * disposable container depends on what the ActivityComponent returns each time.
   */
  private Provider<CompositeDisposable> getCompositeDisposableProvider;

  private Provider<AddPaymentPresenter<AddPaymentMvpView>> addPaymentPresenterProvider;

  private MembersInjector<CategoriesController> categoriesControllerMembersInjector;

  private MembersInjector<ReturnDetailsController> returnDetailsControllerMembersInjector;

  private MembersInjector<HomeController> homeControllerMembersInjector;

  private Provider<RegisterMvpPresenter<RegisterMvpView>> provideRegisterPresenterProvider;

  private Provider<MasterpassPresenter<MasterpassMvpView>> masterpassPresenterProvider;

  private MembersInjector<ForgotPasswordController> forgotPasswordControllerMembersInjector;

  private MembersInjector<RegisterController> registerControllerMembersInjector;

  private Provider<SearchFilterMvpPresenter<SearchFilterMvpView>>
      provideSearchFilterPresenterProvider;

  private MembersInjector<NotificationController> notificationControllerMembersInjector;

  private Provider<HomeMvpPresenter<HomeMvpView>> provideHomePresenterProvider;

  private Provider<LegalitiesMvpPresenter<LegalitiesMvpView>> provideLegalitiesPresenterProvider;

  private Provider<ViewAddressMvpPresenter<ViewAddressMvpView>> provideViewAddressPresenterProvider;

  private MembersInjector<LanguageController> languageControllerMembersInjector;

  /**
   * Concrete DeliveryOptions presenter value used as the input of
   * provideDeliveryOptionsPresenterProvider.
   */
  private Provider<DeliveryOptionsPresenter<DeliveryOptionsMvpView>>
      deliveryOptionsPresenterProvider;

  private MembersInjector<ViewVouchersController> viewVouchersControllerMembersInjector;

  private Provider<MainPresenter<MainMvpView>> mainPresenterProvider;

  private MembersInjector<CheckoutController> checkoutControllerMembersInjector;

  private Provider<AccountMvpPresenter<AccountMvpView>> provideAccountPresenterProvider;

  private Provider<SaleItemsMvpPresenter<SaleItemsMvpView>> provideSaleItemsPresenterProvider;

  private MembersInjector<DeliveryOptionsController> deliveryOptionsControllerMembersInjector;

  private Provider<NewReturnPresenter<NewReturnMvpView>> newReturnPresenterProvider;

  private MembersInjector<ContactSelectSubjectController>
      contactSelectSubjectControllerMembersInjector;

  private Provider<ContactSelectSubjectPresenter<ContactSelectSubjectMvpView>>
      contactSelectSubjectPresenterProvider;

  private MembersInjector<SaleCategoriesController> saleCategoriesControllerMembersInjector;

  private MembersInjector<SaleItemDetailsController> saleItemDetailsControllerMembersInjector;

  private Provider<AddNewAddressMvpPresenter<AddNewAddressMvpView>>
      provideAddNewAddressPresenterProvider;

  private Provider<AddNewAddressPresenter<AddNewAddressMvpView>> addNewAddressPresenterProvider;

  private Provider<ForgotPasswordMvpPresenter<ForgotPasswordMvpView>>
      provideForgotPasswordPresenterProvider;

  private MembersInjector<ShopsController> shopsControllerMembersInjector;

  private MembersInjector<OurpaySMSVerificationController>
      ourpaySMSVerificationControllerMembersInjector;

  private MembersInjector<MainController> mainControllerMembersInjector;

  /**
   * Splash screen injector with no presenter; like the BaseController injector, it receives only
   * the activity, action tracker and both event services.
   */
  private MembersInjector<SplashScreenController> splashScreenControllerMembersInjector;

  private Provider<DashboardPresenter<DashboardMvpView>> dashboardPresenterProvider;

  private Provider<DashboardMvpPresenter<DashboardMvpView>> provideDashboardPresenterProvider;

  private MembersInjector<DashboardController> dashboardControllerMembersInjector;

  private MembersInjector<CountryController> countryControllerMembersInjector;

  /**
   * Interface-typed SaleItemDetails presenter handle produced by the module's product-details
   * factory. This is what SaleItemDetailsController receives.
   */
  private Provider<SaleItemDetailsMvpPresenter<SaleItemDetailsMvpView>>
      provideProductDetailsPresenterProvider;

  private MembersInjector<PaymentSuccessController> paymentSuccessControllerMembersInjector;

  private MembersInjector<ViewContactHistoryController> viewContactHistoryControllerMembersInjector;

  private MembersInjector<SearchFilterController> searchFilterControllerMembersInjector;

  private Provider<InvitePresenter<InviteMvpView>> invitePresenterProvider;

  private Provider<DetailsPresenter<DetailsMvpView>> detailsPresenterProvider;

  private MembersInjector<NewReturnController> newReturnControllerMembersInjector;

  private Provider<PaymentSuccessPresenter<PaymentSuccessMvpView>> paymentSuccessPresenterProvider;

  private Provider<ContactSelectOrderPresenter<ContactSelectOrderMvpView>>
      contactSelectOrderPresenterProvider;

  private Provider<OurpaySMSVerificationPresenter<OurpaySMSVerificationMvpView>>
      ourpaySMSVerificationPresenterProvider;

  private MembersInjector<ContactSelectOrderController> contactSelectOrderControllerMembersInjector;

  /**
   * ViewContacts presenter handle made by the module's contact factory and fed to
   * ViewContactsController.
   */
  private Provider<ViewContactsMvpPresenter<ViewContactsMvpView>> provideContactPresenterProvider;

  private MembersInjector<AddVouchersController> addVouchersControllerMembersInjector;

  private MembersInjector<LegalitiesController> legalitiesControllerMembersInjector;

  private Provider<AddContactPresenter<AddContactMvpView>> addContactPresenterProvider;

  private MembersInjector<OrdersController> ordersControllerMembersInjector;

  private MembersInjector<CurrentReturnsController> currentReturnsControllerMembersInjector;

  private MembersInjector<ReturnOrdersController> returnOrdersControllerMembersInjector;

  private Provider<AddVouchersPresenter<AddVouchersMvpView>> addVouchersPresenterProvider;

  private MembersInjector<AddContactController> addContactControllerMembersInjector;

  private Provider<CheckoutPresenter<CheckoutMvpView>> checkoutPresenterProvider;

  private Provider<SaleItemsPresenter<SaleItemsMvpView>> saleItemsPresenterProvider;

  private Provider<LanguageMvpPresenter<LanguageMvpView>> provideLanguagePresenterProvider;

  private MembersInjector<SampleController> sampleControllerMembersInjector;

  private Provider<ViewAddressPresenter<ViewAddressMvpView>> viewAddressPresenterProvider;

  private MembersInjector<AddNewAddressController> addNewAddressControllerMembersInjector;

  private Provider<ReturnOrdersMvpPresenter<ReturnOrdersMvpView>> provideReturnOrdersPresenterProvider;

  /**
   * Shops presenter handle made by the module's shop factory around shopsPresenterProvider,
   * consumed only by the ShopsController injector.
   */
  private Provider<ShopsMvpPresenter<ShopsMvpView>> provideShopPresenterProvider;

  private MembersInjector<DetailsController> detailsControllerMembersInjector;

  /**
   * Concrete presenter provider that the ViewContactHistoryController injector receives directly,
   * with no ControllerModule wrapper in between.
   */
  private Provider<ViewContactHistoryPresenter<ViewContactHistoryMvpView>>
      viewContactHistoryPresenterProvider;

  /**
   * ActionTracker source that depends only on the data manager, unlike the two event services,
   * which also need the scheduler provider and composite disposable.
   */
  private Provider<ActionTracker> actionTrackerProvider;

  private Provider<OurpaySMSVerificationMvpPresenter<OurpaySMSVerificationMvpView>>
      provideOurpaySMSVerificationPresenterProvider;

  private Provider<SamplePresenter<SampleMvpView>> samplePresenterProvider;

  private MembersInjector<LoginController> loginControllerMembersInjector;

  /**
   * Checkout presenter handle shared by CheckoutController and CheckoutHostController. Because
   * nothing caches it, each of those injections asks the module again, and the two controllers
   * share a presenter object only if the module or factory returns the same one.
   */
  private Provider<CheckoutMvpPresenter<CheckoutMvpView>> provideCheckoutPresenterProvider;

  private Provider<NotificationPresenter<NotificationMvpView>> notificationPresenterProvider;

  /**
   * Injector for the four members every controller gets: activity, action tracker and both event
   * services. It is reached only by calling inject with a BaseController-typed argument, because
   * Java picks the overload from the static type.
   */
  private MembersInjector<BaseController> baseControllerMembersInjector;

  private MembersInjector<SaleItemsController> saleItemsControllerMembersInjector;

  /**
   * Invite presenter handle created at the end of initialize and consumed at the start of
   * initialize2 by the InviteSendController injector, so initialize must run first.
   */
  private Provider<InviteMvpPresenter<InviteMvpView>> provideInvitePresenterProvider;

  private Provider<MasterpassMvpPresenter<MasterpassMvpView>> provideMasterpassPresenterProvider;

  private Provider<ReturnDetailsMvpPresenter<ReturnDetailsMvpView>>
      provideReturnDetailsPresenterProvider;

  private MembersInjector<ViewContactsController> viewContactsControllerMembersInjector;

  private Provider<SearchFilterPresenter<SearchFilterMvpView>> searchFilterPresenterProvider;

  /**
   * Forwards to ActivityComponent.getSchedulerProvider on each get(). It is the second dependency
   * of every presenter factory and of both event services.
   */
  private Provider<SchedulerProvider> getSchedulerProvider;

  private Provider<BannerFiltersPresenter<BannerFiltersMvpView>> bannerFiltersPresenterProvider;

  /**
   * CheckoutHost injector that reuses provideCheckoutPresenterProvider, so it has no presenter
   * factory of its own.
   */
  private MembersInjector<CheckoutHostController> checkoutHostControllerMembersInjector;

  private MembersInjector<AddPaymentController> addPaymentControllerMembersInjector;

  /**
   * Forwards to ActivityComponent.getDataManager on each get(). It is the one dependency that the
   * ActionTracker, both event services and every presenter factory all take.
   */
  private Provider<DataManager> getDataManagerProvider;

  private Provider<CountryMvpPresenter<CountryMvpView>> provideCountryPresenterProvider;

  /**
   * Contact subject presenter handle for ContactSelectSubjectController, built by the module's
   * contact-subject factory.
   */
  private Provider<ContactSelectSubjectMvpPresenter<ContactSelectSubjectMvpView>>
      provideContactSubjectPresenterProvider;

  private Provider<ViewContactsPresenter<ViewContactsMvpView>> viewContactsPresenterProvider;

  /**
   * Contact order presenter handle for ContactSelectOrderController, built by the module's
   * contact-order factory.
   */
  private Provider<ContactSelectOrderMvpPresenter<ContactSelectOrderMvpView>>
      provideContactOrderPresenterProvider;

  private Provider<DeliveryOptionsMvpPresenter<DeliveryOptionsMvpView>>
      provideDeliveryOptionsPresenterProvider;

  private Provider<SampleMvpPresenter<SampleMvpView>> provideSamplePresenterProvider;

  private Provider<LoginPresenter<LoginMvpView>> loginPresenterProvider;

  /**
   * Injector whose only presenter is the VisaCheckout handle shared with the checkout, register
   * and add-payment screens.
   */
  private MembersInjector<PasswordVerificationController> passwordVerificationControllerMembersInjector;

  private Provider<OrdersPresenter<OrdersMvpView>> ordersPresenterProvider;

  private Provider<SaleCategoriesMvpPresenter<SaleCategoriesMvpView>>
      provideSaleCategoriesPresenterProvider;

  private Provider<AddVouchersMvpPresenter<AddVouchersMvpView>> provideAddVouchersPresenterProvider;

  private Provider<AddPaymentMvpPresenter<AddPaymentMvpView>> provideAddPaymentPresenterProvider;

  private Provider<RegisterPresenter<RegisterMvpView>> registerPresenterProvider;

  private Provider<CategoriesMvpPresenter<CategoriesMvpView>> provideCategoriesPresenterProvider;

  private Provider<CountryPresenter<CountryMvpView>> countryPresenterProvider;

  private Provider<HomePresenter<HomeMvpView>> homePresenterProvider;

  /**
   * Activity handle from ControllerModule. It is the first field assigned in initialize because
   * every controller injector takes it as its first argument.
   */
  private Provider<MainActivity> provideActivityProvider;

  private MembersInjector<BannerFiltersController> bannerFiltersControllerMembersInjector;

  private MembersInjector<ViewAddressController> viewAddressControllerMembersInjector;

  private Provider<CurrentReturnsPresenter<CurrentReturnsMvpView>> currentReturnsPresenterProvider;

  private Provider<ViewVouchersPresenter<ViewVouchersMvpView>> viewVouchersPresenterProvider;

  private MembersInjector<InviteSendController> inviteSendControllerMembersInjector;

  private MembersInjector<MasterpassController> masterpassControllerMembersInjector;

  /**
   * OrderDetails presenter handle built by the module's order-detail factory and given to
   * OrderDetailsController.
   */
  private Provider<OrderDetailsMvpPresenter<OrderDetailsMvpView>> provideOrderDetailPresenterProvider;

  private Provider<ForgotPasswordPresenter<ForgotPasswordMvpView>> forgotPasswordPresenterProvider;

  private Provider<NewReturnMvpPresenter<NewReturnMvpView>> provideNewReturnPresenterProvider;

  private Provider<LegalitiesPresenter<LegalitiesMvpView>> legalitiesPresenterProvider;

  private Provider<PaymentSuccessMvpPresenter<PaymentSuccessMvpView>> providePaymentSuccessPresenterProvider;

  private MembersInjector<OrderDetailsController> orderDetailsControllerMembersInjector;

  private Provider<PaymentSelectPresenter<PaymentSelectMvpView>> paymentSelectPresenterProvider;

  private Provider<AddContactMvpPresenter<AddContactMvpView>> provideAddContactPresenterProvider;

  private Provider<OrdersMvpPresenter<OrdersMvpView>> provideOrdersPresenterProvider;

  private Provider<SaleItemDetailsPresenter<SaleItemDetailsMvpView>> saleItemDetailsPresenterProvider;

  /**
   * Runs initialize and then initialize2 against the validated builder. The order is required
   * because initialize2 reads fields set in initialize, such as provideActivityProvider,
   * actionTrackerProvider, provideVisaCheckoutPresenterProvider, provideCheckoutPresenterProvider
   * and provideInvitePresenterProvider. Reversing the calls would hand null providers to every
   * injector created in initialize2.
   */
  private DaggerControllerComponent(Builder builder) {
    // The assert only runs when JVM assertions are enabled. The constructor is private and only
    // build() calls it, passing itself, so it never receives null.
    assert builder != null;
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Entry point for creating a component. Each call returns a new, empty Builder, so settings from
   * one builder never carry over to another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the shared base providers, then one group per screen in a fixed pattern: concrete
   * presenter factory, ControllerModule wrapper, controller members injector. Each create call
   * keeps the value its argument fields hold at that moment, so a provider must be assigned above
   * the first line that passes it. For example, moving the provideActivityProvider assignment
   * below the SampleController injector would give that injector null, even though the field is
   * set later.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads builder.controllerModule, which build() has already checked for null. The resulting
    // provider consults the module whenever an activity is requested.
    this.provideActivityProvider = ControllerModule_ProvideActivityFactory.create(builder.controllerModule);
    // Wraps the ActivityComponent rather than calling it now, so its getDataManager method runs
    // only when some dependent provider's get() is called.
    this.getDataManagerProvider =
        new au_com_pelriro_di_component_ActivityComponent_getDataManager(builder.activityComponent);
    // Must follow the data manager assignment above, since ActionTracker_Factory keeps the
    // reference it is given at this point.
    this.actionTrackerProvider = ActionTracker_Factory.create(getDataManagerProvider);
    // The scheduler and composite disposable wrappers are assigned before the two event services
    // and all presenters, which take them as their second and third dependencies.
    this.getSchedulerProvider =
        new au_com_pelriro_di_component_ActivityComponent_getSchedulerProvider(builder.activityComponent);
    this.getCompositeDisposableProvider =
        new au_com_pelriro_di_component_ActivityComponent_getCompositeDisposable(builder.activityComponent);
    // Event service factories take the data manager, scheduler provider and composite disposable
    // in that order. The same three providers, in the same order, follow MembersInjectors.noOp()
    // in each presenter factory call below.
    this.genieEventServiceProvider = GenieEventService_Factory.create(getDataManagerProvider, getSchedulerProvider,
        getCompositeDisposableProvider);
    // Needs the same three base providers as the Genie service, so it too must come after them and
    // before the first controller injector.
    this.firebaseAnalyticsServiceProvider = FirebaseAnalyticsService_Factory.create(getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    // Presenter factories get MembersInjectors.noOp(), so no field injection is done on a
    // presenter after it is built. All of a presenter's inputs come from the three providers
    // listed after the no-op injector.
    this.samplePresenterProvider = SamplePresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    // The ControllerModule factory takes the concrete presenter provider and exposes the result
    // under the SampleMvpPresenter interface type that the controller injector expects.
    this.provideSamplePresenterProvider = ControllerModule_ProvideSamplePresenterFactory.create(builder.controllerModule,
        samplePresenterProvider);
    // Standard controller injector shape: activity, action tracker, Genie service, Firebase
    // service, then the controller's presenter handle. The same argument order recurs for each
    // screen below.
    this.sampleControllerMembersInjector = SampleController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideSamplePresenterProvider);
    // Categories group: the concrete presenter must exist before the module wrapper, which must
    // exist before the injector, because each line captures the previous one.
    this.categoriesPresenterProvider = CategoriesPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideCategoriesPresenterProvider = ControllerModule_ProvideCategoriesPresenterFactory.create(builder.controllerModule,
        categoriesPresenterProvider);
    this.categoriesControllerMembersInjector = CategoriesController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideCategoriesPresenterProvider);
    // Shops group; the wrapper comes from the module's shop factory, whose name differs from the
    // presenter's.
    this.shopsPresenterProvider = ShopsPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideShopPresenterProvider = ControllerModule_ProvideShopPresenterFactory.create(builder.controllerModule,
        shopsPresenterProvider);
    this.shopsControllerMembersInjector = ShopsController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideShopPresenterProvider);
    // Main screen group, following the same presenter, wrapper and injector order.
    this.mainPresenterProvider = MainPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideMainPresenterProvider = ControllerModule_ProvideMainPresenterFactory.create(builder.controllerModule,
        mainPresenterProvider);
    this.mainControllerMembersInjector = MainController_MembersInjector.create(provideActivityProvider, actionTrackerProvider,
        genieEventServiceProvider, firebaseAnalyticsServiceProvider, provideMainPresenterProvider);
    // Home screen group; its injector is what inject(HomeController) uses.
    this.homePresenterProvider = HomePresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideHomePresenterProvider = ControllerModule_ProvideHomePresenterFactory.create(builder.controllerModule,
        homePresenterProvider);
    this.homeControllerMembersInjector = HomeController_MembersInjector.create(provideActivityProvider, actionTrackerProvider,
        genieEventServiceProvider, firebaseAnalyticsServiceProvider, provideHomePresenterProvider);
    // Account group; its injector fills the accountControllerMembersInjector field used by
    // inject(AccountController).
    this.accountPresenterProvider = AccountPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideAccountPresenterProvider = ControllerModule_ProvideAccountPresenterFactory.create(builder.controllerModule,
        accountPresenterProvider);
    this.accountControllerMembersInjector = AccountController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideAccountPresenterProvider);
    // The module factory named for contacts wraps ViewContactsPresenter and feeds
    // ViewContactsController.
    this.viewContactsPresenterProvider = ViewContactsPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideContactPresenterProvider = ControllerModule_ProvideContactPresenterFactory.create(builder.controllerModule,
        viewContactsPresenterProvider);
    this.viewContactsControllerMembersInjector = ViewContactsController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideContactPresenterProvider);
    // VisaCheckout has a presenter and a module wrapper but no controller of its own. Its handle
    // is reused by the checkout, register, add-payment and password-verification injectors.
    this.visaCheckoutPresenterProvider = VisaCheckoutPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideVisaCheckoutPresenterProvider = ControllerModule_ProvideVisaCheckoutPresenterFactory.create(builder.controllerModule,
        visaCheckoutPresenterProvider);
    // The Checkout presenter is created before the CheckoutController injector, which needs both
    // this handle and the VisaCheckout one.
    this.checkoutPresenterProvider = CheckoutPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideCheckoutPresenterProvider = ControllerModule_ProvideCheckoutPresenterFactory.create(builder.controllerModule,
        checkoutPresenterProvider);
    // Six arguments: after the four base values come the VisaCheckout handle and then the Checkout
    // handle, so a CheckoutController is injected with two presenters.
    this.checkoutControllerMembersInjector = CheckoutController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideVisaCheckoutPresenterProvider, provideCheckoutPresenterProvider);
    // Sale item details group; the module wrapper at the next step uses the product-details
    // factory.
    this.saleItemDetailsPresenterProvider = SaleItemDetailsPresenter_Factory.create(MembersInjectors.noOp(),
        getDataManagerProvider, getSchedulerProvider, getCompositeDisposableProvider);
    this.provideProductDetailsPresenterProvider = ControllerModule_ProvideProductDetailsPresenterFactory.create(builder.controllerModule,
        saleItemDetailsPresenterProvider);
    this.saleItemDetailsControllerMembersInjector = SaleItemDetailsController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideProductDetailsPresenterProvider);
    // Sale categories group with the standard three steps.
    this.saleCategoriesPresenterProvider = SaleCategoriesPresenter_Factory.create(MembersInjectors.noOp(),
        getDataManagerProvider, getSchedulerProvider, getCompositeDisposableProvider);
    this.provideSaleCategoriesPresenterProvider = ControllerModule_ProvideSaleCategoriesPresenterFactory.create(builder.controllerModule,
        saleCategoriesPresenterProvider);
    this.saleCategoriesControllerMembersInjector = SaleCategoriesController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideSaleCategoriesPresenterProvider);
    // Sale items group with the standard three steps.
    this.saleItemsPresenterProvider = SaleItemsPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideSaleItemsPresenterProvider = ControllerModule_ProvideSaleItemsPresenterFactory.create(builder.controllerModule,
        saleItemsPresenterProvider);
    this.saleItemsControllerMembersInjector = SaleItemsController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideSaleItemsPresenterProvider);
    // Login group; PasswordVerificationController does not use this presenter but the VisaCheckout
    // one instead.
    this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideLoginPresenterProvider = ControllerModule_ProvideLoginPresenterFactory.create(builder.controllerModule,
        loginPresenterProvider);
    this.loginControllerMembersInjector = LoginController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideLoginPresenterProvider);
    // View-address group with the standard three steps.
    this.viewAddressPresenterProvider = ViewAddressPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideViewAddressPresenterProvider = ControllerModule_ProvideViewAddressPresenterFactory.create(builder.controllerModule,
        viewAddressPresenterProvider);
    this.viewAddressControllerMembersInjector = ViewAddressController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideViewAddressPresenterProvider);
    // Add-new-address group with the standard three steps.
    this.addNewAddressPresenterProvider = AddNewAddressPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideAddNewAddressPresenterProvider = ControllerModule_ProvideAddNewAddressPresenterFactory.create(builder.controllerModule,
        addNewAddressPresenterProvider);
    this.addNewAddressControllerMembersInjector = AddNewAddressController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideAddNewAddressPresenterProvider);
    // Add-contact group with the standard three steps.
    this.addContactPresenterProvider = AddContactPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideAddContactPresenterProvider = ControllerModule_ProvideAddContactPresenterFactory.create(builder.controllerModule,
        addContactPresenterProvider);
    this.addContactControllerMembersInjector = AddContactController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideAddContactPresenterProvider);
    // Details group with the standard three steps.
    this.detailsPresenterProvider = DetailsPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideDetailsPresenterProvider = ControllerModule_ProvideDetailsPresenterFactory.create(builder.controllerModule,
        detailsPresenterProvider);
    this.detailsControllerMembersInjector = DetailsController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideDetailsPresenterProvider);
    // Language group with the standard three steps.
    this.languagePresenterProvider = LanguagePresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideLanguagePresenterProvider = ControllerModule_ProvideLanguagePresenterFactory.create(builder.controllerModule,
        languagePresenterProvider);
    this.languageControllerMembersInjector = LanguageController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideLanguagePresenterProvider);
    // Country group with the standard three steps.
    this.countryPresenterProvider = CountryPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideCountryPresenterProvider = ControllerModule_ProvideCountryPresenterFactory.create(builder.controllerModule,
        countryPresenterProvider);
    this.countryControllerMembersInjector = CountryController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideCountryPresenterProvider);
    // Orders list group with the standard three steps.
    this.ordersPresenterProvider = OrdersPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideOrdersPresenterProvider = ControllerModule_ProvideOrdersPresenterFactory.create(builder.controllerModule,
        ordersPresenterProvider);
    this.ordersControllerMembersInjector = OrdersController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideOrdersPresenterProvider);
    // Order details group; the module step uses the order-detail factory.
    this.orderDetailsPresenterProvider = OrderDetailsPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideOrderDetailPresenterProvider = ControllerModule_ProvideOrderDetailPresenterFactory.create(builder.controllerModule,
        orderDetailsPresenterProvider);
    this.orderDetailsControllerMembersInjector = OrderDetailsController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideOrderDetailPresenterProvider);
    // The ViewContactHistory group skips the ControllerModule step: the concrete presenter
    // provider goes straight into the controller injector at the next assignment.
    this.viewContactHistoryPresenterProvider = ViewContactHistoryPresenter_Factory.create(MembersInjectors.noOp(),
        getDataManagerProvider, getSchedulerProvider, getCompositeDisposableProvider);
    this.viewContactHistoryControllerMembersInjector = ViewContactHistoryController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        viewContactHistoryPresenterProvider);
    // Wraps ViewVouchersPresenter through the module's vouchers factory;
    // provideVouchersPresnterProvider is used by ViewVouchersController only.
    this.viewVouchersPresenterProvider = ViewVouchersPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideVouchersPresnterProvider = ControllerModule_ProvideVouchersPresnterFactory.create(builder.controllerModule,
        viewVouchersPresenterProvider);
    this.viewVouchersControllerMembersInjector = ViewVouchersController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideVouchersPresnterProvider);
    // Add-vouchers group with the standard three steps.
    this.addVouchersPresenterProvider = AddVouchersPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideAddVouchersPresenterProvider = ControllerModule_ProvideAddVouchersPresenterFactory.create(builder.controllerModule,
        addVouchersPresenterProvider);
    this.addVouchersControllerMembersInjector = AddVouchersController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideAddVouchersPresenterProvider);
    // Register group; its presenter is built before the injector, which also needs the
    // VisaCheckout handle set earlier.
    this.registerPresenterProvider = RegisterPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideRegisterPresenterProvider = ControllerModule_ProvideRegisterPresenterFactory.create(builder.controllerModule,
        registerPresenterProvider);
    // The Register injector takes the VisaCheckout handle before its own presenter, in the same
    // position as the checkout and add-payment screens.
    this.registerControllerMembersInjector = RegisterController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideVisaCheckoutPresenterProvider, provideRegisterPresenterProvider);
    // Current-returns group with the standard three steps.
    this.currentReturnsPresenterProvider = CurrentReturnsPresenter_Factory.create(MembersInjectors.noOp(),
        getDataManagerProvider, getSchedulerProvider, getCompositeDisposableProvider);
    this.provideCurrentReturnsPresenterProvider = ControllerModule_ProvideCurrentReturnsPresenterFactory.create(builder.controllerModule,
        currentReturnsPresenterProvider);
    this.currentReturnsControllerMembersInjector = CurrentReturnsController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideCurrentReturnsPresenterProvider);
    // Return-details group with the standard three steps.
    this.returnDetailsPresenterProvider = ReturnDetailsPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideReturnDetailsPresenterProvider = ControllerModule_ProvideReturnDetailsPresenterFactory.create(builder.controllerModule,
        returnDetailsPresenterProvider);
    this.returnDetailsControllerMembersInjector = ReturnDetailsController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideReturnDetailsPresenterProvider);
    // Return-orders group with the standard three steps.
    this.returnOrdersPresenterProvider = ReturnOrdersPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideReturnOrdersPresenterProvider = ControllerModule_ProvideReturnOrdersPresenterFactory.create(builder.controllerModule,
        returnOrdersPresenterProvider);
    this.returnOrdersControllerMembersInjector = ReturnOrdersController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideReturnOrdersPresenterProvider);
    // Add-payment group; its injector also takes the VisaCheckout handle.
    this.addPaymentPresenterProvider = AddPaymentPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideAddPaymentPresenterProvider = ControllerModule_ProvideAddPaymentPresenterFactory.create(builder.controllerModule,
        addPaymentPresenterProvider);
    // As with Checkout and Register, the fifth argument is the VisaCheckout handle and the sixth
    // is this screen's own presenter.
    this.addPaymentControllerMembersInjector = AddPaymentController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideVisaCheckoutPresenterProvider, provideAddPaymentPresenterProvider);
    // Payment-select group with the standard three steps.
    this.paymentSelectPresenterProvider = PaymentSelectPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.providePaymentSelectPresenterProvider = ControllerModule_ProvidePaymentSelectPresenterFactory.create(builder.controllerModule,
        paymentSelectPresenterProvider);
    this.paymentSelectControllerMembersInjector = PaymentSelectController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        providePaymentSelectPresenterProvider);
    // Payment-success group with the standard three steps.
    this.paymentSuccessPresenterProvider = PaymentSuccessPresenter_Factory.create(MembersInjectors.noOp(),
        getDataManagerProvider, getSchedulerProvider, getCompositeDisposableProvider);
    this.providePaymentSuccessPresenterProvider = ControllerModule_ProvidePaymentSuccessPresenterFactory.create(builder.controllerModule,
        paymentSuccessPresenterProvider);
    this.paymentSuccessControllerMembersInjector = PaymentSuccessController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        providePaymentSuccessPresenterProvider);
    // Only the presenter half of the invite group lives here. Its InviteSendController injector is
    // the first statement of initialize2.
    this.invitePresenterProvider = InvitePresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideInvitePresenterProvider = ControllerModule_ProvideInvitePresenterFactory.create(builder.controllerModule,
        invitePresenterProvider);
  }

  /**
   * Finishes the wiring started in initialize and relies on all of its base fields already being
   * set. It adds the remaining screen groups plus the base, splash, password-verification and
   * checkout-host injectors, which reuse providers instead of building presenters.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // Completes the invite group with provideInvitePresenterProvider from initialize, which would
    // be null here if initialize had not run first.
    this.inviteSendControllerMembersInjector = InviteSendController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideInvitePresenterProvider);
    // Contact select-order group; the module step uses the contact-order factory.
    this.contactSelectOrderPresenterProvider = ContactSelectOrderPresenter_Factory.create(MembersInjectors.noOp(),
        getDataManagerProvider, getSchedulerProvider, getCompositeDisposableProvider);
    this.provideContactOrderPresenterProvider = ControllerModule_ProvideContactOrderPresenterFactory.create(builder.controllerModule,
        contactSelectOrderPresenterProvider);
    this.contactSelectOrderControllerMembersInjector = ContactSelectOrderController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideContactOrderPresenterProvider);
    // Contact select-subject group; the module step uses the contact-subject factory.
    this.contactSelectSubjectPresenterProvider = ContactSelectSubjectPresenter_Factory.create(MembersInjectors.noOp(),
        getDataManagerProvider, getSchedulerProvider, getCompositeDisposableProvider);
    this.provideContactSubjectPresenterProvider = ControllerModule_ProvideContactSubjectPresenterFactory.create(builder.controllerModule,
        contactSelectSubjectPresenterProvider);
    this.contactSelectSubjectControllerMembersInjector = ContactSelectSubjectController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideContactSubjectPresenterProvider);
    // Forgot-password group with the standard three steps.
    this.forgotPasswordPresenterProvider = ForgotPasswordPresenter_Factory.create(MembersInjectors.noOp(),
        getDataManagerProvider, getSchedulerProvider, getCompositeDisposableProvider);
    this.provideForgotPasswordPresenterProvider = ControllerModule_ProvideForgotPasswordPresenterFactory.create(builder.controllerModule,
        forgotPasswordPresenterProvider);
    this.forgotPasswordControllerMembersInjector = ForgotPasswordController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideForgotPasswordPresenterProvider);
    // Legalities group with the standard three steps.
    this.legalitiesPresenterProvider = LegalitiesPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideLegalitiesPresenterProvider = ControllerModule_ProvideLegalitiesPresenterFactory.create(builder.controllerModule,
        legalitiesPresenterProvider);
    this.legalitiesControllerMembersInjector = LegalitiesController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideLegalitiesPresenterProvider);
    // New-return group with the standard three steps.
    this.newReturnPresenterProvider = NewReturnPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideNewReturnPresenterProvider = ControllerModule_ProvideNewReturnPresenterFactory.create(builder.controllerModule,
        newReturnPresenterProvider);
    this.newReturnControllerMembersInjector = NewReturnController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideNewReturnPresenterProvider);
    // Search-filter group with the standard three steps.
    this.searchFilterPresenterProvider = SearchFilterPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideSearchFilterPresenterProvider = ControllerModule_ProvideSearchFilterPresenterFactory.create(builder.controllerModule,
        searchFilterPresenterProvider);
    this.searchFilterControllerMembersInjector = SearchFilterController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideSearchFilterPresenterProvider);
    // Masterpass group with the standard three steps.
    this.masterpassPresenterProvider = MasterpassPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideMasterpassPresenterProvider = ControllerModule_ProvideMasterpassPresenterFactory.create(builder.controllerModule,
        masterpassPresenterProvider);
    this.masterpassControllerMembersInjector = MasterpassController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideMasterpassPresenterProvider);
    // Ourpay SMS verification group with the standard three steps.
    this.ourpaySMSVerificationPresenterProvider = OurpaySMSVerificationPresenter_Factory.create(MembersInjectors.noOp(),
        getDataManagerProvider, getSchedulerProvider, getCompositeDisposableProvider);
    this.provideOurpaySMSVerificationPresenterProvider = ControllerModule_ProvideOurpaySMSVerificationPresenterFactory.create(builder.controllerModule,
        ourpaySMSVerificationPresenterProvider);
    this.ourpaySMSVerificationControllerMembersInjector = OurpaySMSVerificationController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideOurpaySMSVerificationPresenterProvider);
    // Base injector with only the four shared values and no presenter. It serves
    // inject(BaseController).
    this.baseControllerMembersInjector = BaseController_MembersInjector.create(provideActivityProvider, actionTrackerProvider,
        genieEventServiceProvider, firebaseAnalyticsServiceProvider);
    // The splash injector has the same four arguments as the base injector and likewise no
    // presenter.
    this.splashScreenControllerMembersInjector = SplashScreenController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider);
    // Banner-filters group with the standard three steps.
    this.bannerFiltersPresenterProvider = BannerFiltersPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideBannerFiltersPresenterProvider = ControllerModule_ProvideBannerFiltersPresenterFactory.create(builder.controllerModule,
        bannerFiltersPresenterProvider);
    this.bannerFiltersControllerMembersInjector = BannerFiltersController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideBannerFiltersPresenterProvider);
    this.deliveryOptionsPresenterProvider = DeliveryOptionsPresenter_Factory.newInstance(MembersInjectors.noOp(),
        getDataManagerProvider, getSchedulerProvider, getCompositeDisposableProvider);
    this.provideDeliveryOptionsPresenterProvider = ControllerModule_ProvideDeliveryOptionsPresenterFactory.create(builder.controllerModule,
        deliveryOptionsPresenterProvider);
    this.deliveryOptionsControllerMembersInjector = DeliveryOptionsController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideDeliveryOptionsPresenterProvider);
    // Password verification reuses the VisaCheckout handle set in initialize as its only
    // presenter.
    this.passwordVerificationControllerMembersInjector = PasswordVerificationController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideVisaCheckoutPresenterProvider);
    // Checkout host reuses the Checkout handle set in initialize, so both checkout controllers
    // draw from one provider.
    this.checkoutHostControllerMembersInjector = CheckoutHostController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideCheckoutPresenterProvider);
    // Notification group with the standard three steps.
    this.notificationPresenterProvider = NotificationPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideNotificationPresenterProvider = ControllerModule_ProvideNotificationPresenterFactory.create(builder.controllerModule,
        notificationPresenterProvider);
    this.notificationControllerMembersInjector = NotificationController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideNotificationPresenterProvider);
    // Dashboard group, the last assignments; every injector used by the inject methods is set once
    // this line runs.
    this.dashboardPresenterProvider = DashboardPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider,
        getSchedulerProvider, getCompositeDisposableProvider);
    this.provideDashboardPresenterProvider = ControllerModule_ProvideDashboardPresenterFactory.create(builder.controllerModule,
        dashboardPresenterProvider);
    this.dashboardControllerMembersInjector = DashboardController_MembersInjector.create(provideActivityProvider,
        actionTrackerProvider, genieEventServiceProvider, firebaseAnalyticsServiceProvider,
        provideDashboardPresenterProvider);
  }

  /**
   * Fills a SampleController from the injector built in initialize: the four base values plus the
   * Sample presenter from the module.
   */
  @Override
  public void inject(SampleController controller) {
    sampleControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a CategoriesController with the base values and a Categories presenter obtained through
   * the module wrapper.
   */
  @Override
  public void inject(CategoriesController controller) {
    categoriesControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a ShopsController; its presenter comes through the module's shop factory.
   */
  @Override
  public void inject(ShopsController controller) {
    shopsControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a MainController with the base values and the Main presenter handle.
   */
  @Override
  public void inject(MainController controller) {
    mainControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a HomeController with the base values and the Home presenter handle.
   */
  @Override
  public void inject(HomeController controller) {
    homeControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills an AccountController with the base values and the Account presenter handle.
   */
  @Override
  public void inject(AccountController controller) {
    accountControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a ViewContactsController; its presenter comes through the module's contact factory.
   */
  @Override
  public void inject(ViewContactsController controller) {
    viewContactsControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a CheckoutController with the base values and two presenters, VisaCheckout and Checkout.
   */
  @Override
  public void inject(CheckoutController controller) {
    checkoutControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a SaleItemDetailsController; its presenter comes through the module's product-details
   * factory.
   */
  @Override
  public void inject(SaleItemDetailsController controller) {
    saleItemDetailsControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a SaleCategoriesController with the base values and its presenter handle.
   */
  @Override
  public void inject(SaleCategoriesController controller) {
    saleCategoriesControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a SaleItemsController with the base values and its presenter handle.
   */
  @Override
  public void inject(SaleItemsController controller) {
    saleItemsControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a LoginController with the base values and the Login presenter handle.
   */
  @Override
  public void inject(LoginController controller) {
    loginControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a ViewAddressController with the base values and its presenter handle.
   */
  @Override
  public void inject(ViewAddressController controller) {
    viewAddressControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills an AddNewAddressController with the base values and its presenter handle.
   */
  @Override
  public void inject(AddNewAddressController controller) {
    addNewAddressControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills an AddContactController with the base values and its presenter handle.
   */
  @Override
  public void inject(AddContactController controller) {
    addContactControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a DetailsController with the base values and its presenter handle.
   */
  @Override
  public void inject(DetailsController controller) {
    detailsControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a LanguageController with the base values and its presenter handle.
   */
  @Override
  public void inject(LanguageController controller) {
    languageControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a CountryController with the base values and its presenter handle.
   */
  @Override
  public void inject(CountryController controller) {
    countryControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills an OrdersController with the base values and its presenter handle.
   */
  @Override
  public void inject(OrdersController controller) {
    ordersControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills an OrderDetailsController; its presenter comes through the module's order-detail
   * factory.
   */
  @Override
  public void inject(OrderDetailsController controller) {
    orderDetailsControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a ViewContactHistoryController with a presenter taken straight from the concrete
   * factory, with no module step.
   */
  @Override
  public void inject(ViewContactHistoryController controller) {
    viewContactHistoryControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a ViewVouchersController through the module's vouchers factory.
   */
  @Override
  public void inject(ViewVouchersController controller) {
    viewVouchersControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills an AddVouchersController with the base values and its presenter handle.
   */
  @Override
  public void inject(AddVouchersController controller) {
    addVouchersControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a RegisterController with the base values, the VisaCheckout handle and the Register
   * presenter.
   */
  @Override
  public void inject(RegisterController controller) {
    registerControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a CurrentReturnsController with the base values and its presenter handle.
   */
  @Override
  public void inject(CurrentReturnsController controller) {
    currentReturnsControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a ReturnDetailsController with the base values and its presenter handle.
   */
  @Override
  public void inject(ReturnDetailsController controller) {
    returnDetailsControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a ReturnOrdersController with the base values and its presenter handle.
   */
  @Override
  public void inject(ReturnOrdersController controller) {
    returnOrdersControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills an AddPaymentController with the base values, the VisaCheckout handle and the AddPayment
   * presenter.
   */
  @Override
  public void inject(AddPaymentController controller) {
    addPaymentControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a PaymentSelectController with the base values and its presenter handle.
   */
  @Override
  public void inject(PaymentSelectController controller) {
    paymentSelectControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a PaymentSuccessController with the base values and its presenter handle.
   */
  @Override
  public void inject(PaymentSuccessController controller) {
    paymentSuccessControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills an InviteSendController using the invite presenter handle created at the end of
   * initialize.
   */
  @Override
  public void inject(InviteSendController controller) {
    inviteSendControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a ContactSelectOrderController through the module's contact-order factory.
   */
  @Override
  public void inject(ContactSelectOrderController controller) {
    contactSelectOrderControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a ContactSelectSubjectController through the module's contact-subject factory.
   */
  @Override
  public void inject(ContactSelectSubjectController controller) {
    contactSelectSubjectControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a ForgotPasswordController with the base values and its presenter handle.
   */
  @Override
  public void inject(ForgotPasswordController controller) {
    forgotPasswordControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a LegalitiesController with the base values and its presenter handle.
   */
  @Override
  public void inject(LegalitiesController controller) {
    legalitiesControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a NewReturnController with the base values and its presenter handle.
   */
  @Override
  public void inject(NewReturnController controller) {
    newReturnControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a SearchFilterController with the base values and its presenter handle.
   */
  @Override
  public void inject(SearchFilterController controller) {
    searchFilterControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a MasterpassController with the base values and its presenter handle.
   */
  @Override
  public void inject(MasterpassController controller) {
    masterpassControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills an OurpaySMSVerificationController with the base values and its presenter handle.
   */
  @Override
  public void inject(OurpaySMSVerificationController controller) {
    ourpaySMSVerificationControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Sets only the four base members. A subclass instance passed with static type BaseController
   * lands here, because Java chooses the overload at compile time, so its presenter fields stay
   * unset.
   */
  @Override
  public void inject(BaseController controller) {
    baseControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a SplashScreenController with the four base values only.
   */
  @Override
  public void inject(SplashScreenController controller) {
    splashScreenControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a BannerFiltersController with the base values and its presenter handle.
   */
  @Override
  public void inject(BannerFiltersController controller) {
    bannerFiltersControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a DeliveryOptionsController from the injector assigned in initialize2.
   */
  @Override
  public void inject(DeliveryOptionsController controller) {
    deliveryOptionsControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a PasswordVerificationController with the base values and the shared VisaCheckout
   * presenter handle.
   */
  @Override
  public void inject(PasswordVerificationController controller) {
    passwordVerificationControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a CheckoutHostController with the base values and the Checkout presenter handle shared
   * with CheckoutController.
   */
  @Override
  public void inject(CheckoutHostController controller) {
    checkoutHostControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a NotificationController with the base values and its presenter handle.
   */
  @Override
  public void inject(NotificationController controller) {
    notificationControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Fills a DashboardController with the base values and its presenter handle.
   */
  @Override
  public void inject(DashboardController controller) {
    dashboardControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Adapts the parent ActivityComponent's composite-disposable accessor to the Provider interface
   * so it can be passed to factories. It holds only the component reference and looks the value up
   * again on each get().
   */
  private static class au_com_pelriro_di_component_ActivityComponent_getCompositeDisposable
      implements Provider<CompositeDisposable> {
    private final ActivityComponent activityComponent;

    /**
     * No null check here; Builder.activityComponent has already rejected null before this is
     * constructed.
     */
    au_com_pelriro_di_component_ActivityComponent_getCompositeDisposable(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    /**
     * Throws NullPointerException with the given message if the ActivityComponent returns null, so
     * a missing disposable fails during the injection that first needs it.
     */
    @Override
    public CompositeDisposable get() {
      return Preconditions.checkNotNull(activityComponent.getCompositeDisposable(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider adapter for the ActivityComponent's scheduler provider. Like the other two adapters,
   * it stores nothing but the component and delegates on every call.
   */
  private static class au_com_pelriro_di_component_ActivityComponent_getSchedulerProvider
      implements Provider<SchedulerProvider> {
    private final ActivityComponent activityComponent;

    au_com_pelriro_di_component_ActivityComponent_getSchedulerProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    /**
     * Calls through to the ActivityComponent each time; a null result throws NullPointerException
     * rather than reaching a presenter or event service.
     */
    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(activityComponent.getSchedulerProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider adapter for the ActivityComponent's data manager, the most widely used dependency in
   * this class.
   */
  private static class au_com_pelriro_di_component_ActivityComponent_getDataManager
      implements Provider<DataManager> {
    private final ActivityComponent activityComponent;

    au_com_pelriro_di_component_ActivityComponent_getDataManager(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    /**
     * Delegates on each call and turns a null data manager into an immediate NullPointerException
     * carrying the message below.
     */
    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(activityComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. Both setters must be called before build(), in any order,
   * and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    /**
     * Source of the activity and every interface-typed presenter handle; null until
     * controllerModule(...) is called.
     */
    private ControllerModule controllerModule;

    /**
     * Parent component whose data manager, scheduler provider and composite disposable this
     * component reuses; null until activityComponent(...) is called.
     */
    private ActivityComponent activityComponent;

    /**
     * Private, so builders are obtained only from DaggerControllerComponent.builder().
     */
    private Builder() {
    }

    /**
     * Checks controllerModule before activityComponent, so with neither set, the exception names
     * au.com.pelriro.di.module.ControllerModule. With only the module set, it reads
     * "au.com.pelriro.di.component.ActivityComponent must be set". Each call builds an independent
     * component with its own provider objects over the same module and activity component.
     */
    public ControllerComponent build() {
      if (controllerModule == null) {
        throw new IllegalStateException(ControllerModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerControllerComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build() never sees a null module; returns
     * this for chaining.
     */
    public Builder controllerModule(ControllerModule controllerModule) {
      this.controllerModule = Preconditions.checkNotNull(controllerModule);
      return this;
    }

    /**
     * Same contract as controllerModule: null throws NullPointerException at once, and the builder
     * is returned for chaining.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
