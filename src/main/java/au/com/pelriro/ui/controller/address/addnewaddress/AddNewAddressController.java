/*
 * Builds the address form at runtime from the field definitions passed in its arguments, then lets
 * the presenter check and send the values. The field list travels as JSON in the Bundle, is
 * decoded in setupViews, and each field gets a label and an input view, recorded in mFields in
 * form order. Saving passes that map to the presenter, which answers through showView,
 * showMessage, onAddressAdded or onAddressApplied. With a checkout screen as target, a successful
 * add is followed by applying the address, and the screen is popped only after that.
 */
package au.com.pelriro.ui.controller.address.addnewaddress;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.address.DecorationInfoList;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutMvpView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * A new address, entered in the shop's address form: one labelled field per DecorationInfoList,
 * a choice where the field has options, text otherwise. Saving hands the fields to the presenter;
 * once the shop has the address, the screen closes.
 */
public class AddNewAddressController extends BaseController implements AddNewAddressMvpView {

    /**
     * Bundle key under which newInstance stores the field list as a Gson JSON string and
     * setupViews reads it back.
     */
    private static final String KEY_FORM = "AddNewAddressController.form";

    @Inject
    AddNewAddressMvpPresenter<AddNewAddressMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_title)
    TextView mAddNewAddressToolarTitle;
    @BindView(R.id.partial_toolbar_right_view)
    ImageView mAddNewAddressRightOption;
    @BindView(R.id.controller_address_save_button)
    Button mSaveAddressButton;

    /** Each field of the form with its view, in the form's order. */
    private final LinkedHashMap<DecorationInfoList, View> mFields = new LinkedHashMap<>();

    /**
     * Conductor recreates controllers through this Bundle constructor, so everything needed to
     * rebuild the form must sit in the args.
     */
    public AddNewAddressController(Bundle args) {
        super(args);
    }

    public static AddNewAddressController newInstance(List<DecorationInfoList> form) {
        Bundle args = new Bundle();
        args.putString(KEY_FORM, new Gson().toJson(form));
        return new AddNewAddressController(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_add_new_address, container, false);
        // Injection must come before onAttach, since mPresenter is unset until then.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        setupViews(view);
    }

    @Override
    protected void setupViews(View view) {
        mAddNewAddressToolarTitle.setText(R.string.add_new_address_title);
        mAddNewAddressRightOption.setVisibility(View.VISIBLE);
        mAddNewAddressRightOption.setImageResource(R.drawable.orders_toolbar_save);
        mAddNewAddressRightOption.setContentDescription(getString(R.string.add_new_address_save));
        mSaveAddressButton.setOnClickListener(v -> callAddNewAddress());
        LinearLayout form = view.findViewById(R.id.controller_add_new_address_fields);
        List<DecorationInfoList> fields = new Gson().fromJson(getArgs().getString(KEY_FORM),
                new TypeToken<List<DecorationInfoList>>() { }.getType());
        // The controller and this map outlive a destroyed view, so entries from an earlier layout
        // are dropped before the new inputs are added.
        mFields.clear();
        // Label and input are appended in pairs, so the form reads label, input, label, input in
        // list order.
        for (DecorationInfoList field : fields) {
            TextView label = new TextView(view.getContext());
            label.setText(field.getLabel());
            form.addView(label);
            View input = createInput(view.getContext(), field);
            form.addView(input);
            // The presenter reads values only from this map, so an input not put here would be
            // neither checked nor sent.
            mFields.put(field, input);
        }
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void showMessage(String msg) {
        showErrorMessage(msg);
    }

    /**
     * The field whose value breaks its rules.
     */
    @Override
    public void showView(View view) {
        // Focus moves to the failing input; only a text input gets the error text, a drop-down
        // just takes focus.
        view.requestFocus();
        if (view instanceof EditText) {
            ((EditText) view).setError(getString(R.string.add_new_address_invalid_field));
        }
    }

    /**
     * Opened from the checkout (its target), the new address becomes the basket's.
     */
    @Override
    public void onAddressAdded(String addressId) {
        // Without a checkout target the address is only saved and the screen closes at once; with
        // one, it closes in onAddressApplied once the apply request succeeds.
        if (getTargetController() instanceof CheckoutMvpView) {
            mPresenter.applyAddress(addressId);
        } else {
            getRouter().popController(this);
        }
    }

    @Override
    public void onAddressApplied() {
        getRouter().popController(this);
    }

    void callAddNewAddress() {
        // Checking and sending both happen in the presenter; nothing is sent if any field fails.
        mPresenter.setDecorationViews(mFields);
    }

    void onBackClick() {
        getRouter().popController(this);
    }

    private static View createInput(Context context, DecorationInfoList field) {
        // A non-empty option list gives a drop-down; null or empty Options fall through to a text
        // input.
        if (field.Options != null && !field.Options.isEmpty()) {
            Spinner choice = new Spinner(context);
            choice.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, field.Options));
            // indexOf gives -1 when Value is not among the options, and max(0, …) then picks the
            // first; e.g. Value "X" with options ["A", "B"] selects "A".
            choice.setSelection(Math.max(0, field.Options.indexOf(field.Value)));
            return choice;
        }
        EditText text = new EditText(context);
        text.setHint(field.getLabel());
        text.setText(field.Value);
        // Read-only fields are shown disabled, but their input is still in the map, so their value
        // is read and sent.
        text.setEnabled(!field.ReadOnly);
        // Data type "number" gives a numeric keyboard, "phone" a phone keyboard, and anything
        // else, null included, text with each word capitalised.
        text.setInputType("number".equals(field.getDataType()) ? InputType.TYPE_CLASS_NUMBER
                : "phone".equals(field.getDataType()) ? InputType.TYPE_CLASS_PHONE
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        return text;
    }
}
