/*
 * Builds the add-or-edit address screen, and subclasses choose its mode through getMode. Static
 * helpers copy an AddressProfile into a Bundle and back using fixed keys. buildEditArguments also
 * stores the mode under a key that decode builds from the byte table filled by the static
 * initializer. onCreateView inflates the form, fills the country spinner and wires the done button
 * to the AddressPresenter, which showAddressSuggestions or a subclass must assign before the
 * spinner, done button, onStart or back navigation use it. Back navigation and bus events then
 * update the shared FlowData backups and errors and navigate back.
 */
package com.pelvinex.internal;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AddressProfile;

public abstract class AddAddressFragment extends CheckoutFragment implements EventListener {

    /**
     * Bundle keys shared by toBundle and fillAddressFromBundle; a bundle only round-trips if both
     * sides use the same strings, so changing one key drops that field from bundles built before
     * the change.
     */
    private static final String EDIT_ADDRESS_ID = "editAddressId";
    private static final String EDIT_ADDRESS_PERSON_NAME = "personName";
    private static final String EDIT_ADDRESS_FIRST_NAME = "firstName";
    private static final String EDIT_ADDRESS_LAST_NAME = "lastName";
    private static final String EDIT_ADDRESS_LINE_1 = "line1";
    private static final String EDIT_ADDRESS_LINE_1_RAW = "line1Raw";
    private static final String EDIT_ADDRESS_LINE_2 = "line2";
    private static final String EDIT_ADDRESS_LINE_3 = "line3";
    private static final String EDIT_ADDRESS_CITY = "city";
    private static final String EDIT_ADDRESS_STATE_PROVINCECODE = "stateProvinceCode";
    private static final String EDIT_ADDRESS_POSTAL_CODE = "postalCode";
    /**
     * Besides carrying the country, this key is the presence marker: fillAddressFromBundle copies
     * nothing unless it maps to a non-null string.
     */
    private static final String EDIT_ADDRESS_COUNTRY_CODE = "CountryCode";
    private static final String EDIT_ADDRESS_PHONE = "Phone";
    private static final String EDIT_ADDRESS_DEFAULT = "default";

    /**
     * Filled once by initStrings from the static initializer and read only by decode.
     */
    private static byte[] stringData;
    private static int stringSeed;

    /**
     * Parallel to countryNames, so a spinner position indexes both arrays.
     */
    public RegionInfo[] countries;
    protected AddressPresenter addressPresenter;
    protected AddressFragment suggestionsFragment = null;
    /**
     * Set to true when the leave dialog either submits the address or discards it.
     */
    protected boolean addressChanged = false;
    protected AddressProfile editAddress;
    public CheckBox addressCheckBox;
    public TextView addAddressTitle;
    public Spinner countrySpinner;
    public Button doneButton;
    public TextView nextButtonLabel;
    public LinearLayout addressContainer;
    public RelativeLayout prefAddressContainer;
    public TextView preferredShippingHint;
    /**
     * Captured when the fragment is constructed; the other methods call FlowData.getInstance()
     * again instead.
     */
    private FlowData walletSession = FlowData.getInstance();
    private TextView preferredShippingLabel;
    private String[] countryNames;

    static {
        // Runs when the class is initialised, so stringData is in place before buildEditArguments
        // can call decode.
        initStrings();
    }

    /**
     * Creates a bundle of arguments that are needed when opening the address in edit mode.
     *
     * @param address The address to edit or null for new address
     * @param mode    The mode to open the address for eg. SHIPPING_ADDRESS_ADD_MODE
     * @return bundle of edit address arguments.
     */
    protected static Bundle buildEditArguments(AcceptanceStatus address, String mode) {
        // Starts empty, so a null address yields a bundle that holds only the mode.
        Bundle bundle = new Bundle();

        if (address != null) {
            new StringBuilder("editAddress").append(address);
            // Replaces the empty bundle; passing an AcceptanceStatus to toBundle compiles only
            // because it is an AddressProfile.
            bundle = AddAddressFragment.toBundle(address);
            // The id written by toBundle from getId is overwritten by getAddressId only when that
            // is non-empty; otherwise getId's value stays.
            if (!TextUtils.isEmpty(address.getAddressId())) {
                bundle.putString(EDIT_ADDRESS_ID, address.getAddressId());
            }
        }
        // Only the low three bits of stringSeed are kept, and the same value is passed as all
        // three decode arguments, so the key depends on stringSeed alone.
        byte seed = (byte) (stringSeed & 7);
        bundle.putSerializable(decode(seed, seed, seed).intern(), mode);

        return bundle;
    }

    /**
     * Converts a bundle of arguments into an AddressProfile
     *
     * @param data The bundle representation of the address.
     * @return The AddressProfile of bundled data.
     */
    protected static AddressProfile fromBundle(Bundle data) {
        // A bundle without a country code yields a fresh, unfilled profile.
        return fillAddressFromBundle(data, new AddressProfile());
    }

    /**
     * Converts a bundle of arguments into a suggestion.
     *
     * @param data The bundle representation of the suggested address fields.
     * @return Representation of changed fields from bundled data.
     */
    protected static ChangedFields suggestionFromBundle(Bundle data) {
        // The cast holds because fillAddressFromBundle returns the very instance it is given, here
        // a ChangedFields.
        ChangedFields changedFields = (ChangedFields) fillAddressFromBundle(data, new ChangedFields());
        // Bundle.getStringArray returns null when the key is absent, so the changed list can be
        // null; AddressSuggestionFragment checks for that before reading it.
        changedFields.setChanged(data.getStringArray("suggested_changes"));
        return changedFields;
    }

    private static AddressProfile fillAddressFromBundle(Bundle data, AddressProfile profile) {
        // All fields hang on the country code: with it missing, the profile is returned untouched
        // even if the other keys are present. getBoolean gives false when the default flag is
        // absent.
        if (data.getString(EDIT_ADDRESS_COUNTRY_CODE) != null) {
            profile.setPersonName(data.getString(EDIT_ADDRESS_PERSON_NAME));
            profile.setFirstName(data.getString(EDIT_ADDRESS_FIRST_NAME));
            profile.setLastName(data.getString(EDIT_ADDRESS_LAST_NAME));
            profile.setLine1(data.getString(EDIT_ADDRESS_LINE_1));
            profile.setLine1raw(data.getString(EDIT_ADDRESS_LINE_1_RAW));
            profile.setLine2(data.getString(EDIT_ADDRESS_LINE_2));
            profile.setLine3(data.getString(EDIT_ADDRESS_LINE_3));
            profile.setCity(data.getString(EDIT_ADDRESS_CITY));
            profile.setStateProvinceCode(data.getString(EDIT_ADDRESS_STATE_PROVINCECODE));
            profile.setPostalCode(data.getString(EDIT_ADDRESS_POSTAL_CODE));
            profile.setPhone(data.getString(EDIT_ADDRESS_PHONE));
            profile.setCountryCode(data.getString(EDIT_ADDRESS_COUNTRY_CODE));
            profile.setDefault(data.getBoolean(EDIT_ADDRESS_DEFAULT));
            profile.setId(data.getString(EDIT_ADDRESS_ID));
        }
        return profile;
    }

    /**
     * Converts an address to a bundle of arguments.
     *
     * @param address The address to convert.
     * @return The bundle representation of an address.
     */
    protected static Bundle toBundle(AddressProfile address) {
        // Every field is written, null values included; a null country code is stored too, and
        // fillAddressFromBundle then treats the whole address as absent.
        Bundle data = new Bundle();
        data.putString(EDIT_ADDRESS_ID, address.getId());
        data.putString(EDIT_ADDRESS_LINE_1, address.getLine1());
        data.putString(EDIT_ADDRESS_LINE_1_RAW, address.getLine1raw());
        data.putString(EDIT_ADDRESS_LINE_2, address.getLine2());
        data.putString(EDIT_ADDRESS_LINE_3, address.getLine3());
        data.putString(EDIT_ADDRESS_CITY, address.getCity());
        data.putString(EDIT_ADDRESS_STATE_PROVINCECODE, address.getStateProvinceCode());
        data.putString(EDIT_ADDRESS_POSTAL_CODE, address.getPostalCode());
        data.putString(EDIT_ADDRESS_PHONE, address.getPhone());
        data.putString(EDIT_ADDRESS_COUNTRY_CODE, address.getCountryCode());
        data.putBoolean(EDIT_ADDRESS_DEFAULT, address.getDefault());
        data.putString(EDIT_ADDRESS_PERSON_NAME, address.getPersonName());
        data.putString(EDIT_ADDRESS_FIRST_NAME, address.getFirstName());
        data.putString(EDIT_ADDRESS_LAST_NAME, address.getLastName());

        return data;
    }

    private static void initStrings() {
        // Thirty-three entries; decode walks forward from its start offset, so offset plus output
        // length minus one must not exceed this size.
        byte[] bArr = new byte[33];
        bArr[0] = 15;
        bArr[1] = 127;
        bArr[2] = 7;
        bArr[3] = 116;
        bArr[4] = -39;
        bArr[5] = -4;
        bArr[6] = 31;
        bArr[7] = -39;
        bArr[8] = -4;
        bArr[9] = -18;
        bArr[10] = 9;
        bArr[11] = -18;
        bArr[12] = -4;
        bArr[13] = 34;
        bArr[14] = -38;
        bArr[15] = 7;
        bArr[16] = -5;
        bArr[17] = 3;
        bArr[18] = -22;
        bArr[19] = 31;
        bArr[20] = -38;
        bArr[21] = 9;
        bArr[22] = -5;
        bArr[23] = -7;
        bArr[24] = -7;
        bArr[25] = -4;
        bArr[26] = 39;
        bArr[27] = -39;
        bArr[28] = -4;
        bArr[29] = -18;
        bArr[30] = 9;
        bArr[31] = -18;
        bArr[32] = -4;
        stringData = bArr;
        stringSeed = 137;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so events are also delivered while the view is
        // torn down between onDestroyView and onDestroy.
        EventBus.getInstance().addListener(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.vco_fragment_add_address, null);

        bindErrorViews(rootView);
        hideServerError();

        bindTermsLinks(rootView);

        addAddressTitle = (TextView) rootView.findViewById(R.id.vco_tv_AddAddressTitle);
        countrySpinner = (Spinner) rootView.findViewById(R.id.vco_spinner_AddressCountryPicker);

        addressContainer = (LinearLayout) rootView.findViewById(R.id.vco_ll_pref_address_container);
        prefAddressContainer = (RelativeLayout) rootView.findViewById(R.id.vco_rl_pref_address_container);
        addressCheckBox = (CheckBox) rootView.findViewById(R.id.vco_cb_preferredShippingAddress);
        preferredShippingLabel = (TextView) rootView.findViewById(R.id.vco_tv_preferredShippingAddress);
        preferredShippingHint = (TextView) rootView.findViewById(R.id.vco_tv_is_preferredShippingAddress);

        nextButtonLabel = (TextView) rootView.findViewById(R.id.vco_tv_AddAddressNext);
        doneButton = (Button) rootView.findViewById(R.id.com_pelvinex_checkout_btAddAddressDone);

        // The checkbox always starts unchecked, and the done handler copies its state into the
        // address, so an existing default flag is cleared unless the user ticks it again.
        addressCheckBox.setChecked(false);

        if (FlowData.getInstance().isSignUpFlow()) {
            nextButtonLabel.setVisibility(View.VISIBLE);
        } else {
            nextButtonLabel.setVisibility(View.GONE);
        }

        // Add modes, billing update, sign-up and shell accounts take
        // CheckoutUtils.getCountryItems, whose flag is true for the two billing PI modes. Every
        // other case lists all registered countries sorted by name.
        countries = (getMode().equals("SHIPPING_ADDRESS_ADD_MODE") || getMode().equals("BILLING_ADDRESS_ADD_PI_MODE") || walletSession.isSignUpFlow() || walletSession.isShellAccount() || getMode().equals
                ("BILLING_ADDRESS_UPDATE_PI_MODE")) ? CheckoutUtils.getCountryItems((getMode() == "BILLING_ADDRESS_UPDATE_PI_MODE" || getMode() == "BILLING_ADDRESS_ADD_PI_MODE")) : CountryRegistry.sortByName
                (CountryRegistry.getAllCountries());
        // Names are filled in the same order as countries, so position n in the spinner is
        // countries[n].
        countryNames = new String[countries.length];
        int index = 0;
        for (RegionInfo r : countries) {
            countryNames[index] = CountryRegistry.getCountryName(r.getName());
            index++;
        }
        // The adapter uses the shared activity instance as its context, not getActivity().
        ArrayAdapter<String> countriesAdapter = new ArrayAdapter<String>(VisaActivity.getInstance(), android.R.layout.simple_spinner_item, countryNames);
        countriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(countriesAdapter);

        addressCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                // The position goes to the presenter unchanged and matches the order of the
                // countries array.
                addressPresenter.selectCountry(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The checkbox state is written to the address before submit so the submitted
                // address carries the chosen default flag.
                if (addressCheckBox.isChecked()) {
                    addressPresenter.address.setDefault(true);
                } else {
                    addressPresenter.address.setDefault(false);
                }
                addressPresenter.submit();
            }
        });

        return rootView;
    }

    public abstract String getMode();

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Hides the soft keyboard when the screen is left. A RuntimeException, such as the
            // NullPointerException thrown when the fragment is already detached from its activity,
            // is swallowed so pausing continues.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (RuntimeException e) {
            // ignored
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed fragment; the
        // presenter is detached only if one was ever assigned.
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
        if (addressPresenter != null) {
            addressPresenter.detach();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reads addressPresenter through getDoneButtonText, so the presenter must already be set
        // by onStart.
        doneButton.setText(getDoneButtonText());
    }

    @Override
    public String getScreenName() {
        return super.getScreenName();
    }

    protected final boolean isNewAddress() {
        return !addressPresenter.isEditMode();
    }

    protected final boolean isEditing() {
        return addressPresenter.isEditMode();
    }

    /**
     * Places an address fragment for the given country in the address container.
     *
     * @param country          the selected country
     * @param addressPresenter the presenter handling the address
     */
    public final void showAddressSuggestions(RegionInfo country, AddressPresenter addressPresenter) {
        // Replaces any earlier presenter, so the listeners and back handling use the newest one
        // from here on.
        this.addressPresenter = addressPresenter;

        AddressFragment addressFragment = new AddressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("country", country.getName());
        addressFragment.setArguments(bundle);
        suggestionsFragment = addressFragment;

        suggestionsFragment.setPresenter(this.addressPresenter);

        // Replaces whatever child sits in address_container; executePendingTransactions runs the
        // commit now, so the child is attached before this method returns.
        getChildFragmentManager().beginTransaction().replace(R.id.address_container,
                suggestionsFragment).commit();
        getChildFragmentManager().executePendingTransactions();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (addressPresenter != null) {
            addressPresenter.resume();
        }
        // The done button is shown again on every resume once the view exists.
        if (rootView != null) {

            doneButton.setVisibility(View.VISIBLE);
        }

        ActivityTracker.getInstance().reportActivity(getContext(), "vco-m001");
    }

    @Override
    public void onBackNavigation() {
        // ask before leaving when the address has unsaved input
        boolean dialogShown = false;
        // In sign-up the screen goes back without a prompt and leaves the backups in place,
        // because the check at the end of this method skips sign-up.
        if (walletSession.isSignUpFlow()) {
            if (!VisaActivity.getInstance().isBusy()) {
                VisaActivity.getInstance().navigateBack();
            }
        } else {

            // For a new address updateAddress runs first, so the emptiness check below reads the
            // presenter's address as it stands after that call.
            if (!addressPresenter.isEditMode()) {
                addressPresenter.updateAddress();
            }

            if (((addressPresenter.isEditMode() ? false : true) && (!(TextUtils.isEmpty(addressPresenter.address.getPersonName()) &&
                    TextUtils.isEmpty(addressPresenter.address.getLine1()) && TextUtils.isEmpty(addressPresenter.address.getLine2())
                    && TextUtils.isEmpty(addressPresenter.address.getCity()) && TextUtils.isEmpty(addressPresenter.address.getPostalCode()) &&
                    TextUtils.isEmpty(addressPresenter.address.getPhone()))))
                    || (addressPresenter.isEditMode() && addressPresenter.isModified())) {

                DialogInterface.OnClickListener clickListener;
                final DialogInterface.OnClickListener exitListener;

                // Save choice: a valid form is submitted and marked changed; otherwise
                // validateOnEvent("VALIDATE") runs and the screen stays open.
                clickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (addressPresenter.getValidator().validateForm()) {
                            addressPresenter.submit();
                            addressChanged = true;
                        } else {
                            addressPresenter.getValidator().validateOnEvent("VALIDATE");
                        }
                    }
                };

                // Discard choice: outside sign-up both backups are cleared and the address is
                // marked changed. Shell accounts go back through getVisaActivity without the busy
                // check; other accounts go back only when the activity is not busy.
                exitListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (isNewAddress()) {
                            FlowData.getInstance().setNewAddressBackup(null);
                            FlowData.getInstance().setBABackup(null);
                            addressChanged = true;
                        }
                        if (!FlowData.getInstance().isSignUpFlow()) {
                            FlowData.getInstance().setNewAddressBackup(null);
                            FlowData.getInstance().setBABackup(null);
                            addressChanged = true;
                        }
                        if (FlowData.getInstance().isShellAccount()) {
                            getVisaActivity().navigateBack();
                        } else if (!VisaActivity.getInstance().isBusy()) {
                            VisaActivity.getInstance().navigateBack();
                        }
                    }
                };
                // The third listener is null, so the dialog gets only the save and discard
                // handlers.
                VisaActivity.getInstance().showDialog("EXIT_ADD_ADDRESS", clickListener, exitListener, null);
                dialogShown = true;
            } else if (!VisaActivity.getInstance().isBusy()) {
                VisaActivity.getInstance().navigateBack();
            }
        }
        // This runs only when no dialog is shown. Outside sign-up, the backups are cleared here;
        // with the dialog, the discard choice clears them.
        if (!walletSession.isSignUpFlow() && !dialogShown) {
            FlowData.getInstance().setNewAddressBackup(null);
            FlowData.getInstance().setBABackup(null);
        }

    }

    /**
     * Returns the line 1 view of the address fragment.
     *
     * @return line1View
     */
    public final View getSuggestionView() {
        // Works only after showAddressSuggestions has placed the child fragment; before that
        // suggestionsFragment is null.
        return suggestionsFragment.getLine1View();
    }

    /**
     * Returns the colony view of the address fragment.
     *
     * @return the colony view
     */
    public final View getSuggestionContentView() {
        return suggestionsFragment.getColonyView();
    }

    public final boolean isNotPiMode() {
        // True only outside both the sign-up and shell-account flows.
        return !walletSession.isSignUpFlow() && !walletSession.isShellAccount();
    }

    public final int getDoneButtonText() {
        // A new address shows the continue label and an edited one shows the edit-done label.
        return (!addressPresenter.isEditMode() ? R.string.vco_addAddress_btn_continue : R.string.vco_pi_btn_editDone);
    }

    @Override
    public void handleEvent(BusEvent event) {
        // Events 15 and 16 clear the new billing address id and payment instrument. Event 18
        // stores its message as the billing error and goes back. Event 19 does the same only for a
        // non-empty message and otherwise passes the empty text to showErrorMessage. Any other id
        // is ignored.
        switch (event.getEventId()) {
            case 15:
                batarang();
                break;
            case 16:
                batarang();
                break;
            case 18:
                String errorMsg = event.getStringParam();
                FlowData.getInstance().setNewBillingAddressError(errorMsg);

                if (!VisaActivity.getInstance().isBusy()) {
                    VisaActivity.getInstance().navigateBack();
                }
                break;
            case 19:
                String errorMsg2 = event.getStringParam();
                if (!errorMsg2.isEmpty()) {
                    FlowData.getInstance().setNewBillingAddressError(errorMsg2);
                    if (!VisaActivity.getInstance().isBusy()) {
                        VisaActivity.getInstance().navigateBack();
                    }
                } else {
                    showErrorMessage(errorMsg2);
                }
                break;
        }
    }

    /**
     * Clears the billing address id and payment instrument held in FlowData; both event cases 15
     * and 16 call this method.
     */
    private void batarang() {
        FlowData mgr = FlowData.getInstance();
        mgr.setNewBillingAddressId(null);
        mgr.setNewPaymentInstrument(null);
    }

    protected final void showServerError() {

        // Views are looked up from rootView on each call, so this works only after onCreateView.
        ImageView errorImage = (ImageView) rootView.findViewById(R.id.com_pelvinex_checkout_ivErrorIcon);
        TextView errorMessage = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tvServerSideError_Message);
        errorMessage.setVisibility(View.VISIBLE);
        errorImage.setVisibility(View.VISIBLE);

        // Sets the error text from the resource string as linked text in the server-error colour.
        linkifyText(R.string.vco_error_crimea_address, errorMessage, true, getContext().getResources().getColor(R
                .color.com_pelvinex_checkout_server_side_error_color));

        if (errorMessage != null) {
            errorMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap opens a chooser for a mailto intent to the support address from
                    // resources, with fixed subject and body text.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getContext()
                            .getResources().getString(R.string.vco_email_customer_support), null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                    intent.putExtra(Intent.EXTRA_TEXT, "Body");
                    startActivity(Intent.createChooser(intent, "Send email..."));
                }
            });
        }

    }

    // Decodes a string from the static byte table.
    private static String decode(int adj, short i, short size) {
        // The output length is 17 - 3*size, reading starts at table index 17 - 13*adj, and the
        // first byte is 104 - 39*i. Each later byte is the previous one minus the next table entry
        // minus 4, wrapped to a byte. String(byte[], 0) uses each byte as a character with a zero
        // high byte.
        int index = 0;
        byte[] buf = new byte[17 - (3 * size)];
        int offset = 17 - (13 * adj);
        int bound = 104 - (39 * i);
        while (true) {
            buf[index++] = (byte) bound;
            if (index == buf.length) {
                return new String(buf, 0);
            }
            bound = bound - stringData[offset++];
            bound = bound - 4;
        }
    }
}
