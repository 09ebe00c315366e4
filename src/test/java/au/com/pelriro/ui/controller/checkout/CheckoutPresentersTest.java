package au.com.pelriro.ui.controller.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.util.Pair;

import au.com.pelriro.data.network.model.checkout.GetCurrentOrder;
import au.com.pelriro.data.network.model.checkout.GetDeliveryServicePackageDetails;
import au.com.pelriro.data.network.model.checkout.SetDeliveryOption;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Item;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Summary;
import au.com.pelriro.data.network.model.checkout.getuserpaymentmethods.PaymentMethod;
import au.com.pelriro.data.network.model.orders.GetPaymentsList;
import au.com.pelriro.data.network.model.ourpayverificationcodeconfirm.VerificationCodeConfirmResponseBody;
import au.com.pelriro.data.network.model.ourpayverificationnormalizephone.VerificationNormalizePhoneResponseBody;
import au.com.pelriro.data.network.model.vouchers.AddAndApplyVoucherByKeyRequest;
import au.com.pelriro.data.network.model.vouchers.AddAndApplyVoucherByKeyResponse;
import au.com.pelriro.data.network.model.vouchers.ApplyVouchersResponse;
import au.com.pelriro.data.network.model.vouchers.GetUserVoucherResponse;
import au.com.pelriro.data.network.model.vouchers.GetUserVouchersRequest;
import au.com.pelriro.data.network.model.vouchers.GetVouchersResponse;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutMvpView;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutPresenter;
import au.com.pelriro.ui.controller.checkout.deliveryoptions.DeliveryOptionsMvpView;
import au.com.pelriro.ui.controller.checkout.deliveryoptions.DeliveryOptionsPresenter;
import au.com.pelriro.ui.controller.checkout.ourpay.OurpaySMSVerificationMvpView;
import au.com.pelriro.ui.controller.checkout.ourpay.OurpaySMSVerificationPresenter;
import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectMvpView;
import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectPresenter;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessMvpView;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessPresenter;
import au.com.pelriro.ui.controller.masterpass.MasterpassMvpView;
import au.com.pelriro.ui.controller.masterpass.MasterpassPresenter;
import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersMvpView;
import au.com.pelriro.ui.controller.vouchers.Add.AddVouchersPresenter;
import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersMvpView;
import au.com.pelriro.ui.controller.vouchers.View.ViewVouchersPresenter;
import au.com.pelriro.utils.CartUtil;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The checkout's presenters against the shop's stand-in, each with a view that records what it
 * is told: the basket's totals, delivery, payment methods, vouchers, Ourpay's phone check, the
 * payment's success screen and Masterpass.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutPresentersTest extends CheckoutTest {

    private static double total(Object[] showSummary) {
        return ((Summary) showSummary[0]).getTotal();
    }

    @Test
    public void theBasketsTotalsFollowItsLinesDeliveryAndVouchers() {
        addToBasket("i1-S", 2);
        addToBasket("i2-M", 1);
        CheckoutPresenter<CheckoutMvpView> presenter = attach(new CheckoutPresenter<>(dataManager, new SchedulerProvider(),
                new CompositeDisposable()), CheckoutMvpView.class);

        presenter.loadCheckout();
        await(() -> recorder.last("showSummary") != null && recorder.last("showPaymentMethod") != null
                && presenter.isOurpayEnabled());
        assertEquals(159.30, total(recorder.last("showSummary")), 0.001);
        assertEquals(3, CartUtil.getQuantity());
        assertFalse(presenter.hasAddress());
        assertTrue(presenter.isOurpayEnabled());
        assertTrue(presenter.isMasterpassEnabled());

        presenter.setDeliveryOption(new SetDeliveryOption.OptionParameters("express"));
        await(() -> total(recorder.last("showSummary")) > 170);
        assertEquals(174.25, total(recorder.last("showSummary")), 0.001);

        dataManager.addAndApplyVoucherByKey(new AddAndApplyVoucherByKeyRequest("welcome10", 0, null)).blockingFirst();
        presenter.updateItem("i2-M", 0, 39.50);
        await(() -> total(recorder.last("showSummary")) < 150);
        assertEquals(119.80 + 14.95 - 10, total(recorder.last("showSummary")), 0.001);
        assertEquals(1, ((List<?>) recorder.last("showItems")[0]).size());

        // Beyond the stock, the shop refuses and the lines show as they were.
        presenter.updateItem("i1-S", 5, 59.90);
        await(() -> recorder.last("updateItems") != null);
        assertEquals(2, ((List<Item>) recorder.last("updateItems")[0]).get(0).getQuantity());

        presenter.updateItem("i1-S", 0, 59.90);
        await(() -> recorder.count("showEmpty") == 1);
        assertEquals(0, CartUtil.getQuantity());
    }

    @Test
    public void payingNeedsAnAddressDeliveryAndCardThenEmptiesTheBasket() {
        addToBasket("i4-L", 1);
        CheckoutPresenter<CheckoutMvpView> presenter = attach(new CheckoutPresenter<>(dataManager, new SchedulerProvider(),
                new CompositeDisposable()), CheckoutMvpView.class);
        presenter.loadCheckout();
        await(() -> recorder.last("showValue") != null && recorder.last("showPaymentMethod") != null);
        assertFalse(presenter.canPay());
        presenter.onPayClicked();
        assertNull(recorder.last("showStatus"));

        chooseAddress();
        saveCard("Visa", "4111 **** 1111");
        saveCard("MasterCard", "5555 **** 4444");
        chooseDelivery("standard");
        presenter.loadCheckout();
        await(() -> recorder.last("showPaymentMethod")[0] != null && presenter.canPay());
        assertEquals("Visa", ((PaymentMethod) recorder.last("showPaymentMethod")[0]).getCardType());

        presenter.onPayClicked();
        await(() -> recorder.last("showStatus") != null);
        assertEquals(true, recorder.last("showStatus")[1]);
        assertNotNull(recorder.last("showStatus")[0]);
        assertEquals(1, recorder.count("showEmpty"));
        assertEquals(0, dataManager.getBasketQuantity().blockingFirst().getQuantity());
        assertEquals(1, dataManager.getPaymentsList(new GetPaymentsList.RequestValues())
                .blockingFirst().getResult().getPaymentItems().size());
    }

    @Test
    public void aGuestHasNoBasket() {
        dataManager.clearCredentials();
        CheckoutPresenter<CheckoutMvpView> presenter = attach(new CheckoutPresenter<>(dataManager, new SchedulerProvider(),
                new CompositeDisposable()), CheckoutMvpView.class);
        presenter.loadCheckout();
        assertEquals(1, recorder.count("showEmpty"));
        assertEquals(0, recorder.count("setLoading"));
    }

    @Test
    public void aDeliveryOptionIsSetOnTheBasketAndAnUnknownOneRefused() {
        addToBasket("i1-S", 1);
        DeliveryOptionsPresenter<DeliveryOptionsMvpView> presenter = attach(new DeliveryOptionsPresenter<>(dataManager,
                new SchedulerProvider(), new CompositeDisposable()), DeliveryOptionsMvpView.class);
        presenter.loadDeliveryServicePackages();
        await(() -> recorder.last("showDeliveryOptions") != null);
        List<GetDeliveryServicePackageDetails.ResponseValue.Value> options =
                (List<GetDeliveryServicePackageDetails.ResponseValue.Value>) recorder.last("showDeliveryOptions")[0];
        assertEquals(Arrays.asList("standard", "express"), Arrays.asList(options.get(0).getId(), options.get(1).getId()));

        int shown = recorder.count("showProgress");
        presenter.setDeliveryOption(new SetDeliveryOption.OptionParameters("standard"));
        assertEquals(shown + 1, recorder.count("showProgress"));
        assertEquals(0, recorder.count("showEmptyView"));
        await(() -> recorder.last("onOrderUpdated") != null);
        GetCurrentOrder.ResponseValue order = (GetCurrentOrder.ResponseValue) recorder.last("onOrderUpdated")[0];
        assertEquals(59.90 + 7.95, order.getResult().getValue().getSummary().getTotal(), 0.001);

        presenter.setDeliveryOption(new SetDeliveryOption.OptionParameters("drone"));
        await(() -> recorder.last("showErrorMessage") != null);
        assertEquals(1, recorder.count("onOrderUpdated"));
    }

    @Test
    public void savedPaymentMethodsLoadAndRemovingTheDefaultMovesIt() {
        saveCard("Visa", "4111 **** 1111");
        saveCard("MasterCard", "5555 **** 4444");
        PaymentSelectPresenter<PaymentSelectMvpView> presenter = attach(new PaymentSelectPresenter<>(dataManager,
                new SchedulerProvider(), new CompositeDisposable()), PaymentSelectMvpView.class);
        presenter.loadPaymentMethods();
        await(() -> recorder.last("showPaymentMethods") != null);
        List<PaymentMethod> methods = (List<PaymentMethod>) recorder.last("showPaymentMethods")[0];
        assertEquals(2, methods.size());

        presenter.removePaymentMethod(methods.get(0));
        await(() -> recorder.last("showPaymentMethodRemoved") != null);
        assertEquals(true, recorder.last("showPaymentMethodRemoved")[1]);
        presenter.loadPaymentMethods();
        await(() -> ((List<?>) recorder.last("showPaymentMethods")[0]).size() == 1);
        assertTrue(((List<PaymentMethod>) recorder.last("showPaymentMethods")[0]).get(0).isDefault());

        presenter.removePaymentMethod(methods.get(0));
        await(() -> recorder.count("showPaymentMethodRemoved") == 2);
        assertEquals(false, recorder.last("showPaymentMethodRemoved")[1]);
        assertEquals("No such payment method", recorder.last("showPaymentMethodRemoved")[2]);
    }

    @Test
    public void vouchersAreAddedByCodeAppliedAndClearedAndListedWithTheCustomers() {
        addToBasket("i2-M", 1);
        AddVouchersPresenter<AddVouchersMvpView> presenter = attach(new AddVouchersPresenter<>(dataManager,
                new SchedulerProvider(), new CompositeDisposable()), AddVouchersMvpView.class);
        presenter.addAndApplyVoucherByKey(0, "spring5");
        assertEquals(1, recorder.count("showProgress"));
        await(() -> recorder.last("showAddAndApplyVoucherResponse") != null);
        AddAndApplyVoucherByKeyResponse added = (AddAndApplyVoucherByKeyResponse) recorder.last("showAddAndApplyVoucherResponse")[0];
        assertEquals(34.50, added.getData().getValue().getSummary().getTotal(), 0.001);

        presenter.addAndApplyVoucherByKey(0, "NOPE");
        await(() -> recorder.count("showAddAndApplyVoucherResponse") == 2);
        assertEquals("Unknown voucher code",
                ((AddAndApplyVoucherByKeyResponse) recorder.last("showAddAndApplyVoucherResponse")[0]).getData().getMessage());

        presenter.applyVouchers(0, Collections.singletonList("WELCOME10"));
        await(() -> recorder.last("showApplyVouchersResponse") != null);
        ApplyVouchersResponse applied = (ApplyVouchersResponse) recorder.last("showApplyVouchersResponse")[0];
        assertEquals("WELCOME10", applied.getData().value.getVouchers().get(0).getId());
        assertEquals(29.50, applied.getData().value.getSummary().getTotal(), 0.001);

        ViewVouchersPresenter<ViewVouchersMvpView> vouchers = attach(new ViewVouchersPresenter<>(dataManager,
                new SchedulerProvider(), new CompositeDisposable()), ViewVouchersMvpView.class);
        int shown = recorder.count("showProgress");
        vouchers.loadVouchers();
        assertEquals(shown + 1, recorder.count("showProgress"));
        await(() -> recorder.last("showVouchers") != null);
        Pair<List<GetUserVoucherResponse.Voucher>, GetVouchersResponse> pair =
                (Pair<List<GetUserVoucherResponse.Voucher>, GetVouchersResponse>) recorder.last("showVouchers")[0];
        assertEquals(2, pair.first.size());
        assertEquals("WELCOME10", pair.second.getVouchers().get(0).getId());

        presenter.clearVouchers(0);
        await(() -> recorder.last("showClearVouchersResponse") != null);
        assertEquals(0, dataManager.getVouchers(new GetUserVouchersRequest("1"))
                .blockingFirst().getVouchers().size());
    }

    @Test
    public void ourpaysPhoneCheckSendsACodeAndConfirmsOnlyThatCode() {
        OurpaySMSVerificationPresenter<OurpaySMSVerificationMvpView> presenter = attach(new OurpaySMSVerificationPresenter<>(
                dataManager, new SchedulerProvider(), new CompositeDisposable()), OurpaySMSVerificationMvpView.class);
        assertEquals("1", presenter.getCountryCode());

        presenter.normalizePhone("0400 111 222");
        await(() -> recorder.last("onPhoneNormalized") != null);
        assertEquals("+61400111222", ((VerificationNormalizePhoneResponseBody) recorder.last("onPhoneNormalized")[0])
                .getData().getPhoneNumber());

        presenter.resendVerificationCode(presenter.getCountryCode(), "400111222", "61");
        await(() -> recorder.last("onResendCodeSuccess") != null);
        String code = shop.sentCode("+61400111222");

        presenter.confirmVerificationCode("400111222", "61", code.equals("000000") ? "111111" : "000000");
        await(() -> recorder.last("onCodeConfirmed") != null);
        assertFalse(((VerificationCodeConfirmResponseBody) recorder.last("onCodeConfirmed")[0]).getData().isSuccess());
        presenter.confirmVerificationCode("400111222", "61", code);
        await(() -> recorder.count("onCodeConfirmed") == 2);
        assertTrue(((VerificationCodeConfirmResponseBody) recorder.last("onCodeConfirmed")[0]).getData().isSuccess());
    }

    @Test
    public void everySecondPaymentAsksForARatingUntilTheCustomerDeclines() {
        PaymentSuccessPresenter<PaymentSuccessMvpView> presenter = attach(new PaymentSuccessPresenter<>(dataManager,
                new SchedulerProvider(), new CompositeDisposable()), PaymentSuccessMvpView.class);
        dataManager.setThemeMode(5);
        presenter.onPaymentCompleted();
        presenter.onPaymentCompleted();
        presenter.onPaymentCompleted();
        assertEquals(1, recorder.count("showShoppingPrompt"));
        assertEquals(5, dataManager.getThemeMode());

        assertTrue(presenter.isRatePopupEnabled());
        presenter.setRatePopupDisabled(true);
        assertFalse(presenter.isRatePopupEnabled());

        presenter.maybeShowRatePopup();
        dataManager.setLoggedIn(false);
        presenter.maybeShowRatePopup();
        assertEquals(1, recorder.count("showRatePopup"));
    }

    @Test
    public void masterpassShowsTheWalletsCardAndPaysOnlyWithItsSignInAndCode() {
        addToBasket("i4-L", 1);
        chooseAddress();
        chooseDelivery("standard");
        MasterpassPresenter<MasterpassMvpView> presenter = attach(new MasterpassPresenter<>(dataManager,
                new SchedulerProvider(), new CompositeDisposable()), MasterpassMvpView.class);
        presenter.loadMasterpass();
        await(() -> recorder.last("showError") != null);
        assertEquals("Your Masterpass wallet has no card", recorder.last("showError")[0]);

        saveCard("MasterCard", "5555 **** 4444");
        presenter.loadMasterpass();
        await(() -> recorder.last("showCardDetails") != null);
        assertEquals(Arrays.asList("MasterCard", "5555 **** 4444", "Jane Doe"),
                Arrays.asList(recorder.last("showCardDetails")).subList(0, 3));
        String code = shop.sentCode("0400 111 222");

        presenter.processPayment("0400111222", "wrong", code);
        await(() -> recorder.count("showError") == 2);
        presenter.processPayment("+61 400 111 222", "garden-42", code);
        await(() -> recorder.last("showPaymentResult") != null);
        assertNotNull(recorder.last("showPaymentResult")[0]);
        assertEquals(0, CartUtil.getQuantity());
        assertEquals(0, dataManager.getBasketQuantity().blockingFirst().getQuantity());
    }
}
