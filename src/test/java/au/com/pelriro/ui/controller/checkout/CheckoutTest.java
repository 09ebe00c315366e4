package au.com.pelriro.ui.controller.checkout;

import au.com.pelriro.data.network.model.address.AddAddress;
import au.com.pelriro.data.network.model.address.ApplyAddressRequest;
import au.com.pelriro.data.network.model.address.GetAddresses;
import au.com.pelriro.data.network.model.checkout.CreatePaymentMethod;
import au.com.pelriro.data.network.model.checkout.SetDeliveryOption;
import au.com.pelriro.data.network.model.saleitemdetails.AddToCartRequest;
import au.com.pelriro.ui.ScreenTest;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.ui.base.MvpView;

import com.google.gson.JsonObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;

/**
 * What the checkout's tests share beside ScreenTest: the seed's customer signed in, a basket to
 * fill, and views that record what their presenter tells them.
 */
public abstract class CheckoutTest extends ScreenTest {

    protected final Recorder recorder = new Recorder();

    @Before
    public void signInTheCustomer() {
        signIn();
    }

    void addToBasket(String inventoryId, int quantity) {
        dataManager.addToCart(new AddToCartRequest(inventoryId, quantity)).blockingFirst();
    }

    /** A saved address, chosen for the basket. */
    void chooseAddress() {
        JsonObject address = new JsonObject();
        address.addProperty("Name", "Jane Doe");
        dataManager.addAddress(new AddAddress.RequestValues(address)).blockingFirst();
        ApplyAddressRequest apply = new ApplyAddressRequest();
        apply.deliveryAddressID = dataManager.getAddresses(new GetAddresses.RequestValues("1")).blockingFirst()
                .getStatus().getAddresses().get(0).getAddressId();
        dataManager.applyAddress(apply).blockingFirst();
    }

    void chooseDelivery(String packageId) {
        SetDeliveryOption delivery = new SetDeliveryOption();
        delivery.setOptionParameters(new SetDeliveryOption.OptionParameters(packageId));
        dataManager.setDeliveryOption(delivery).blockingFirst();
    }

    void saveCard(String cardType, String maskedNumber) {
        dataManager.createPaymentMethod(new CreatePaymentMethod.RequestValue("nonce", cardType, maskedNumber)).blockingFirst();
    }

    /** The presenter, attached to a view of this type that the recorder keeps the calls of. */
    <P extends BasePresenter<V>, V extends MvpView> P attach(P presenter, Class<V> type) {
        presenter.onAttach(type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, recorder)));
        return presenter;
    }

    /** The calls a view received; it is active and finds the checkout complete. */
    static final class Recorder implements InvocationHandler {
        final List<String> names = new ArrayList<>();

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            names.add(method.getName());
            Class<?> type = method.getReturnType();
            return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : null;
        }

        int count(String name) {
            int count = 0;
            for (String called : names) {
                count += called.equals(name) ? 1 : 0;
            }
            return count;
        }
    }
}
