/*
 * Checks the form fields in the map's iteration order, stopping at the first failure, and only
 * when every field passes builds a JSON object of field name to value and sends it through the
 * data manager. A successful add hands the new address id to the view; applyAddress is a separate
 * request that sets an address id as the delivery address for the stored country and locale. Both
 * requests run through BasePresenter.subscribe with an AppApiCallback, and a failure reported in
 * the response body reaches the view through showMessage.
 */
package au.com.pelriro.ui.controller.address.addnewaddress;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.address.AddAddress;
import au.com.pelriro.data.network.model.address.ApplyAddressRequest;
import au.com.pelriro.data.network.model.address.ApplyAddressResponse;
import au.com.pelriro.data.network.model.address.DecorationInfoList;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Saves the address entered in the shop's address form. Each field's view holds its value (a
 * text field, or a choice among the field's options), checked against the field's rules before
 * anything is sent; the first field that breaks them is shown to the customer instead.
 */
public class AddNewAddressPresenter<V extends AddNewAddressMvpView> extends BasePresenter<V>
        implements AddNewAddressMvpPresenter<V> {

    /**
     * The field's validate value that makes an empty value fail; compared ignoring case.
     */
    private static final String REQUIRED = "required";

    @Inject
    public AddNewAddressPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setDecorationViews(HashMap<DecorationInfoList, View> viewInfo) {
        JsonObject address = new JsonObject();
        // The controller passes a LinkedHashMap, so fields are checked in form order and the first
        // failing one on screen is the one reported.
        for (Map.Entry<DecorationInfoList, View> field : viewInfo.entrySet()) {
            String value = valueOf(field.getValue());
            if (!isValid(field.getKey(), value)) {
                getMvpView().showView(field.getValue());
                // Returning here skips showLoading and the request, so the customer can correct
                // the field and save again.
                return;
            }
            // Every value is stored as a JSON string under the field's name, numeric fields
            // included.
            address.addProperty(field.getKey().getName(), value);
        }
        getMvpView().showLoading();
        subscribe(getDataManager().addAddress(new AddAddress.RequestValues(address)),
                new AppApiCallback<AddAddress.ResponseValue>() {
                    @Override
                    public void onSuccess(AddAddress.ResponseValue response) {
                        // Boolean.TRUE.equals treats a null result the same as false.
                        if (Boolean.TRUE.equals(response.d.getResult())) {
                            // The response value is passed on as the new address's id.
                            getMvpView().onAddressAdded(response.d.getValue());
                        } else {
                            getMvpView().showMessage(response.d.getMessage());
                        }
                    }
                });
    }

    @Override
    public void applyAddress(String addressId) {
        ApplyAddressRequest request = new ApplyAddressRequest();
        // The apply request carries the data manager's country id and locale along with the
        // address id.
        request.countryID = getDataManager().getCountryId();
        request.languageID = getDataManager().getLocale();
        request.deliveryAddressID = addressId;
        subscribe(getDataManager().applyAddress(request), new AppApiCallback<ApplyAddressResponse>() {
            @Override
            public void onSuccess(ApplyAddressResponse response) {
                if (response.status.isSuccess()) {
                    getMvpView().onAddressApplied();
                } else {
                    getMvpView().showMessage(response.status.getMessage());
                }
            }
        });
    }

    private static String valueOf(View view) {
        if (view instanceof Spinner) {
            Object choice = ((Spinner) view).getSelectedItem();
            // A drop-down with nothing selected yields "", which then counts as empty in isValid.
            return choice == null ? "" : choice.toString();
        }
        // Trimmed, so input of spaces only counts as empty; any view that is not a Spinner is read
        // as a TextView, which EditText extends.
        return ((TextView) view).getText().toString().trim();
    }

    /**
     * An empty value passes unless the field is required; any other must fit the field's lengths
     * (no maximum when it is 0) and match its pattern, if it has one.
     */
    private static boolean isValid(DecorationInfoList field, String value) {
        if (value.isEmpty()) {
            return !REQUIRED.equalsIgnoreCase(field.getValidate());
        }
        String pattern = field.Regexp;
        // matches() must cover the whole value. For example, with minimum 3, maximum 0 and no
        // pattern, "ab" fails on length and "abcd" passes because 0 means no maximum; with maximum
        // 4, "abcde" fails.
        return value.length() >= field.getMinLength()
                && (field.getMaxLength() == 0 || value.length() <= field.getMaxLength())
                && (pattern == null || pattern.isEmpty() || value.matches(pattern));
    }
}
