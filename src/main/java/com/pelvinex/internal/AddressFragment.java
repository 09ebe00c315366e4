/*
 * Shows a country-specific address form, keeps it in step with an AddressPresenter, and fills it
 * from bus events. onCreate looks up the RegionInfo from the "country" argument; onCreateView
 * inflates that region's layout, sets up the presenter's validator, looks up only the fields that
 * layout has, and attaches focus and text listeners. Each text change is validated and written
 * into presenter.address or presenter.extendedAddress. Stored values are then restored through the
 * same listeners. setPresenter must be called before onCreateView, and events are handled only
 * between onResume and onPause.
 */
package com.pelvinex.internal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AddressProfile;

import java.util.HashMap;

/**
 * A fragment with a country-specific address form.
 */
public final class AddressFragment extends CheckoutFragment implements EventListener {

    /**
     * Field references stay null when the current country's layout does not use them, which is why
     * later code checks the country or null before touching them.
     */
    private EditText firstNameField;
    private EditText lastNameField;
    private EditText streetField;
    private EditText exteriorNumberField;
    private EditText interiorNumberField;
    private EditText colonyField;
    private EditText municipalityField;
    private EditText pointOfRefField;
    private EditText complementField;
    EditText cityField;
    private EditText stateField;
    private EditText line2Field;
    public EditText line1Field;
    private EditText line3Field;
    public EditText phoneField;
    /**
     * Resolved once in onCreate and read by every country branch in this class.
     */
    RegionInfo country;
    public ImageView showLine2Icon;
    private RelativeLayout addressContainer;
    private ImageView eraseFieldIcon;
    Spinner stateSpinner;
    EditText zipField;
    /**
     * Injected by setPresenter; holds the address model, the extended address model and the
     * validator that every listener here calls.
     */
    AddressPresenter addressPresenter;

    /**
     * Shared by every EditText in the form. The cast to EditText is valid only because this
     * listener is attached to EditTexts alone. It passes the view, the focus state and the current
     * text to the validator.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            addressPresenter.getValidator().onFieldFocus(v, hasFocus, ((EditText) v).getText().toString());
        }
    };

    /**
     * Attached only for the countries that show a state spinner (US, CA, AU, IE, ES). Each
     * selection is stored as the state/province code and may switch Ireland's postal-code rule.
     */
    private AdapterView.OnItemSelectedListener stateSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            // The selected item's text is the value saved as the state code.
            final String stateRuleKey = ((Spinner) parent).getSelectedItem().toString();
            if (parent != null && view != null) {
                final RegionInfo country2 = AddressFragment.this.country;
                // For Ireland only, a fresh rule map is built on each selection, so removing a key
                // here never touches the validator's own map.
                if (country2.equals(CountryRegistry.countriesByCode.get("IE"))) {
                    // Dublin addresses use a different postal code rule.
                    final RegionInfo region = CountryRegistry.getCountry(AddressFragment.this.country.getName());
                    HashMap<String, FieldRule> rules = AddressRules.buildRulesByCountry(AddressFragment.this
                            .getContext(), region);
                    // && binds tighter than ||, so this reads as (city field present and equal to
                    // "dublin") or (spinner text equal to "dublin"), both ignoring case. For
                    // example, city "Cork" with spinner "Dublin" takes the Dublin branch.
                    if (AddressFragment.this.cityField != null
                            && AddressFragment.this.cityField.getText().toString().equalsIgnoreCase("dublin")
                            || (AddressFragment.this.stateSpinner.getSelectedItem().toString() != null && AddressFragment.this.stateSpinner
                                    .getSelectedItem().toString().equalsIgnoreCase("dublin"))) {
                        // Keeps the Dublin zip rule by dropping the general one, and tags the zip
                        // field with the Dublin rule key so validation of that field looks up the
                        // matching rule.
                        rules.remove(AddressFragment.this.getContext().getString(R.string.vco_rule_zip));
                        AddressFragment.this.zipField.setTag(AddressFragment.this.getString(R.string.vco_rule_zip_dublin));
                    } else {
                        // Otherwise the Dublin rule is dropped and the zip field is tagged with
                        // the general zip rule key.
                        rules.remove(AddressFragment.this.getContext().getString(R.string.vco_rule_zip_dublin));
                        AddressFragment.this.zipField.setTag(AddressFragment.this.getString(R.string.vco_rule_zip));
                    }

                    FormValidator.toJsonObject(rules);
                }
                // The spinner is validated only when the selected position is above 0. The code at
                // 88 still runs for position 0, so that item's text is also stored as the state
                // code.
                if (((Spinner) parent).getSelectedItemPosition() > 0) {
                    AddressFragment.this.addressPresenter.getValidator().validateSpinner((Spinner) parent, stateRuleKey);
                }
                if (stateRuleKey != null) {
                    addressPresenter.address.setStateProvinceCode(stateRuleKey);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the "country" argument. getArguments() returning null or a missing key is not
        // handled here.
        final Bundle arguments = getArguments();
        final String country2 = arguments.getString("country");
        country = CountryRegistry.getCountry(country2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout resource comes from the region, so which of the ids below exist depends on
        // the country.
        rootView = inflater.inflate(country.getLayoutId(), container, false);
        final ViewGroup vg = (ViewGroup) rootView.findViewById(R.id.vco_address_form);

        // The validator must get the form view group and the country's rules before any listener
        // below fires, because every listener calls into it.
        addressPresenter.getValidator().setup(vg, AddressRules.buildRulesByCountry(getActivity().getApplicationContext(), country));

        firstNameField = (EditText) rootView.findViewById(R.id.vco_et_firstName);
        lastNameField = (EditText) rootView.findViewById(R.id.vco_et_lastName);
        cityField = (EditText) rootView.findViewById(R.id.vco_address_et_city);
        zipField = (EditText) rootView.findViewById(R.id.vco_address_et_zip);
        phoneField = (EditText) rootView.findViewById(R.id.vco_address_et_phone);

        // Only IN, NZ, BR and UA layouts have a third address line; for other countries line3Field
        // stays null.
        if (country.equals(CountryRegistry.countriesByCode.get("IN"))
                || country.equals(CountryRegistry.countriesByCode.get("NZ"))
                || country.equals(CountryRegistry.countriesByCode.get("BR"))
                || country.equals(CountryRegistry.countriesByCode.get("UA"))) {

            line3Field = (EditText) rootView.findViewById(R.id.vco_address_et_line3);
        }

        // These five countries pick the state from a spinner; all others type it into stateField,
        // so exactly one of the two is looked up.
        if (country.equals(CountryRegistry.countriesByCode.get("US"))
                || country.equals(CountryRegistry.countriesByCode.get("CA"))
                || country.equals(CountryRegistry.countriesByCode.get("AU"))
                || country.equals(CountryRegistry.countriesByCode.get("IE"))
                || country.equals(CountryRegistry.countriesByCode.get("ES"))) {

            stateSpinner = (Spinner) rootView.findViewById(R.id.vco_address_spinner_state);
        } else {
            stateField = (EditText) rootView.findViewById(R.id.vco_address_et_state);
        }


        // Mexico uses street, exterior/interior number, colony, municipality and reference fields
        // instead of line1/line2. Their container starts hidden and is shown when stored data is
        // restored or a bus event fills it.
        if(country.equals(CountryRegistry.countriesByCode.get("MX"))){
            streetField = (EditText) rootView.findViewById(R.id.vco_address_et_street);
            exteriorNumberField = (EditText) rootView.findViewById(R.id.vco_address_et_exterior_no);
            interiorNumberField = (EditText) rootView.findViewById(R.id.vco_address_et_interior_no);
            colonyField = (EditText) rootView.findViewById(R.id.vco_address_et_colony);
            municipalityField = (EditText) rootView.findViewById(R.id.vco_address_et_municipality);
            pointOfRefField = (EditText) rootView.findViewById(R.id.vco_address_et_point_of_ref);
            addressContainer = (RelativeLayout) rootView.findViewById(R.id.vco_rl_address_container);
            addressContainer.setVisibility(View.GONE);
        }else {
            // Every non-Mexico country, Brazil included, gets line1 and line2.
            line1Field = (EditText) rootView.findViewById(R.id.vco_address_et_line1);
            line2Field = (EditText) rootView.findViewById(R.id.vco_address_et_line2);
        }


        if(country.equals(CountryRegistry.countriesByCode.get("BR"))){
            streetField = (EditText) rootView.findViewById(R.id.vco_address_et_number);
            complementField = (EditText) rootView.findViewById(R.id.vco_address_et_complement);
            line3Field = (EditText) rootView.findViewById(R.id.vco_address_et_line3);
            addressContainer = (RelativeLayout) rootView.findViewById(R.id.vco_rl_address_container);
            addressContainer.setVisibility(View.GONE);
        }

        // Both icons are optional in the layouts; null means the layout has no collapsible extra
        // line.
        showLine2Icon = (ImageView) rootView.findViewById(R.id.vco_address_iv_show_line2);
        eraseFieldIcon = (ImageView) rootView.findViewById(R.id.vco_address_iv_erase_field);


        if (null != showLine2Icon) {
            showLine2Icon.setVisibility(View.VISIBLE);
            setAddressLinesVisibility(View.GONE);
        }

        if (null != showLine2Icon) {
            // Tapping the icon expands the extra line and hides the icon until the erase icon
            // collapses it again.
            showLine2Icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setAddressLinesVisibility(View.VISIBLE);
                    showLine2Icon.setVisibility(View.GONE);
                }

            });
        }

        if (null != eraseFieldIcon) {
            eraseFieldIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setAddressLinesVisibility(View.GONE);
                    if (country.equals(CountryRegistry.countriesByCode.get("UA"))) {
                        line3Field.setText("");
                    } else {
                        line2Field.setText("");
                    }
                    AddressFragment.this.addressPresenter.getValidator().clearFocus();
                    showLine2Icon.setVisibility(View.VISIBLE);
                }
            });
        }


        // First name follows the pattern most fields use: validate the new text, then copy it into
        // presenter.address.
        firstNameField.setOnFocusChangeListener(focusListener);
        firstNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                addressPresenter.getValidator().validateText(s.toString());
                final String text = s.toString();
                if (text != null) {
                    addressPresenter.address.setFirstName(text);
                }
            }
        });

        lastNameField.setOnFocusChangeListener(focusListener);
        lastNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                addressPresenter.getValidator().validateText(s.toString());
                final String text = s.toString();
                if (text != null) {
                    addressPresenter.address.setLastName(text);
                }
            }
        });

        if(line1Field != null) {
            line1Field.setOnFocusChangeListener(focusListener);
            line1Field.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    addressPresenter.getValidator().validateText(s.toString());
                    addressPresenter.line1Modified(s.toString());
                }
            });
        }

        if (line2Field != null) {
            line2Field.setOnFocusChangeListener(focusListener);
            line2Field.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    addressPresenter.getValidator().validateText(s.toString());
                    final String text = s.toString();
                    if (text != null) {
                        addressPresenter.address.setLine2(text);
                    }
                }
            });
        }

        // Same four countries that looked up line3Field at 123, so the field is non-null here.
        if (country.equals(CountryRegistry.countriesByCode.get("IN"))
                || country.equals(CountryRegistry.countriesByCode.get("NZ"))
                || country.equals(CountryRegistry.countriesByCode.get("BR"))
                || country.equals(CountryRegistry.countriesByCode.get("UA"))) {
            line3Field.setOnFocusChangeListener(focusListener);
            line3Field.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    addressPresenter.getValidator().validateText(s.toString());
                    final String text = s.toString();
                    if (text != null) {
                        addressPresenter.address.setLine3(text);
                    }
                }
            });
        }

        // City edits update the model and, for Ireland, rerun the same Dublin zip-rule choice as
        // the spinner listener. Typing "Dublin" into the city switches the zip field's tag to the
        // Dublin rule key.
        cityField.setOnFocusChangeListener(focusListener);
        cityField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                addressPresenter.getValidator().validateText(s.toString());
                final String text = s.toString();
                if (text != null) {
                    addressPresenter.address.setCity(text);
                }

                if (AddressFragment.this.country.equals(CountryRegistry.countriesByCode.get("IE"))) {
                    // Dublin addresses use a different postal code rule.
                    final RegionInfo region = CountryRegistry.getCountry(AddressFragment.this.country.getName());
                    HashMap<String, FieldRule> rules = AddressRules.buildRulesByCountry(AddressFragment.this
                            .getContext(), region);
                    // As at 72: (city is "dublin") or (spinner says "dublin"), ignoring case.
                    // stateSpinner is always looked up for Ireland at 137.
                    if (AddressFragment.this.cityField != null && AddressFragment.this.cityField.getText().toString().equalsIgnoreCase("dublin")
                            || (AddressFragment.this.stateSpinner.getSelectedItem().toString() != null && AddressFragment.this.stateSpinner
                                    .getSelectedItem().toString().equalsIgnoreCase("dublin"))) {
                        rules.remove(AddressFragment.this.getContext().getString(R.string.vco_rule_zip));
                        AddressFragment.this.zipField.setTag(AddressFragment.this.getString(R.string.vco_rule_zip_dublin));
                    } else {
                        rules.remove(AddressFragment.this.getContext().getString(R.string.vco_rule_zip_dublin));
                        AddressFragment.this.zipField.setTag(AddressFragment.this.getString(R.string.vco_rule_zip));

                    }

                    FormValidator.toJsonObject(rules);
                }

            }
        });

        // Same five-country test as at 131: spinner countries get the selection listener, and all
        // others get a text watcher on stateField when it exists.
        if (AddressFragment.this.country.equals(CountryRegistry.countriesByCode.get("US"))
                || AddressFragment.this.country.equals(CountryRegistry.countriesByCode.get("CA"))
                || AddressFragment.this.country.equals(CountryRegistry.countriesByCode.get("AU"))
                || AddressFragment.this.country.equals(CountryRegistry.countriesByCode.get("IE"))
                || AddressFragment.this.country.equals(CountryRegistry.countriesByCode.get("ES"))) {
            stateSpinner.setOnItemSelectedListener(stateSelectedListener);
        } else {
            if (stateField != null) {
                stateField.setOnFocusChangeListener(focusListener);
                stateField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        addressPresenter.getValidator().validateText(s.toString());
                        final String text = s.toString();
                        if (text != null) {
                            addressPresenter.address.setStateProvinceCode(text);
                        }
                    }
                });
            }
        }

        // Zip changes go through presenter.zipModified instead of a direct model setter.
        if (zipField != null) {
            zipField.setOnFocusChangeListener(focusListener);
            zipField.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    addressPresenter.getValidator().validateText(s.toString());
                    addressPresenter.zipModified(s.toString());
                }
            });
        }

        // Mexico-only wiring. These fields were looked up at 144–149, so they are non-null only in
        // this branch.
        if(country.equals(CountryRegistry.countriesByCode.get("MX"))){

            streetField.setOnFocusChangeListener(focusListener);
            streetField.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    addressPresenter.getValidator().validateText(s.toString());
                    // The Mexican street field writes into extendedAddress's street-number slot,
                    // the same slot Brazil's number field uses at 545.
                    addressPresenter.extendedAddress.setStreetNumber(s.toString());
                }
            });

            exteriorNumberField.setOnFocusChangeListener(focusListener);
            exteriorNumberField.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    addressPresenter.getValidator().validateText(s.toString());
                    addressPresenter.extendedAddress.setExteriorNo(s.toString());

                }
            });



            interiorNumberField.setOnFocusChangeListener(focusListener);
            interiorNumberField.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    addressPresenter.getValidator().validateText(s.toString());
                    addressPresenter.extendedAddress.setInteriorNo(s.toString());
                }
            });

            colonyField.setOnFocusChangeListener(focusListener);
            colonyField.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    addressPresenter.getValidator().validateText(s.toString());
                    // Colony is routed through presenter.colonyModified, unlike the other Mexican
                    // fields, which set extendedAddress directly.
                    addressPresenter.colonyModified(s.toString());
                }
            });

            municipalityField.setOnFocusChangeListener(focusListener);
            municipalityField.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    addressPresenter.getValidator().validateText(s.toString());
                    addressPresenter.extendedAddress.setMunicipality(s.toString());
                }
            });

            pointOfRefField.setOnFocusChangeListener(focusListener);
            pointOfRefField.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    addressPresenter.getValidator().validateText(s.toString());
                    addressPresenter.extendedAddress.setPointOfRef(s.toString());
                }
            });




        }


        // Brazil-only wiring. streetField here is the number view looked up at 159.
        if (country.equals(CountryRegistry.countriesByCode.get("BR"))) {

            streetField.setOnFocusChangeListener(focusListener);
            streetField.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    addressPresenter.getValidator().validateText(s.toString());
                    addressPresenter.extendedAddress.setStreetNumber(s.toString());
                }
            });


            complementField.setOnFocusChangeListener(focusListener);
            complementField.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    addressPresenter.getValidator().validateText(s.toString());
                    addressPresenter.extendedAddress.setComplement(s.toString());
                }
            });


            line3Field.setOnFocusChangeListener(focusListener);
            line3Field.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    addressPresenter.getValidator().validateText(s.toString());
                    final String text = s.toString();
                    if (text != null) {
                        addressPresenter.address.setLine3(text);
                    }
                }
            });


        }

        // Phone input is reformatted as it is typed, and the formatted value is written both to
        // the model and back into the field.
        phoneField.setOnFocusChangeListener(focusListener);
        phoneField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Separators are stripped from both the field text and the model value before
                // comparing.
                final String inputString = s.toString();
                final String currentPhoneText = PhoneNumberUtils.stripSeparators(inputString);
                final String modelPhoneText = PhoneNumberUtils.stripSeparators(addressPresenter.getPhone());

                // This comparison stops a loop. setText at 628 fires this watcher again, but the
                // model then holds phoneFormatted, and stripping the field text and the model
                // value gives the same string, so nothing is reformatted twice.
                if (!currentPhoneText.equalsIgnoreCase(modelPhoneText)) {
                    addressPresenter.getValidator().validateText(s.toString());
                    String phoneFormatted = s.toString();

                    // Brazil uses a mask formatter on every change. Other countries are formatted
                    // by region only once the text has at least two characters, so a single digit
                    // is stored as typed.
                    if(country.equals(CountryRegistry.countriesByCode.get("BR"))){
                        phoneFormatted = CheckoutUtils.formatPhoneMask(s.toString());
                    }else if (s.length() > 1) {

                        phoneFormatted = CheckoutUtils.formatPhoneNumber(phoneFormatted, country.getName());

                        // Falls back to the raw input when the region formatter returns null.
                        if (phoneFormatted == null) {
                            phoneFormatted = s.toString();
                        }
                    }

                    addressPresenter.address.setPhone(phoneFormatted);

                    if (!s.toString().equals(phoneFormatted)) {
                        // Moves the cursor to the end, because replacing the text would otherwise
                        // leave it where setText puts it.
                        phoneField.setText(phoneFormatted);
                        phoneField.setSelection(phoneFormatted.length());
                    }
                }
            }
        });


        // Restoring runs after every listener is attached, so each setText here passes through the
        // watchers and is validated and written back into the presenter.
        if (addressPresenter.hasAddress()) {
            firstNameField.setText(addressPresenter.address.getFirstName());
            lastNameField.setText(addressPresenter.address.getLastName());
            if (null != line1Field) {
                line1Field.setText(addressPresenter.address.getLine1());
            }
            if (null != line2Field && !TextUtils.isEmpty(addressPresenter.address.getLine2())) {
                ((TextInputLayout) rootView.findViewById(R.id.vco_address_til_line2)).setVisibility(View.VISIBLE);
                line2Field.setVisibility(View.VISIBLE);
                line2Field.setText(addressPresenter.address.getLine2());
            }
            if (null != line3Field && !TextUtils.isEmpty(addressPresenter.address.getLine3())) {
                ((TextInputLayout) rootView.findViewById(R.id.vco_address_til_line3)).setVisibility(View.VISIBLE);
                line3Field.setVisibility(View.VISIBLE);
                line3Field.setText(addressPresenter.address.getLine3());
            }
            if (!TextUtils.isEmpty(addressPresenter.address.getCity())) {
                cityField.setText(addressPresenter.address.getCity());
            }

            // Spinner countries restore the state by matching it against the country's string
            // array; the others set the text directly.
            if (AddressFragment.this.country.equals(CountryRegistry.countriesByCode.get("US"))
                    || AddressFragment.this.country.equals(CountryRegistry.countriesByCode.get("CA"))
                    || AddressFragment.this.country.equals(CountryRegistry.countriesByCode.get("AU"))
                    || AddressFragment.this.country.equals(CountryRegistry.countriesByCode.get("IE"))
                    || AddressFragment.this.country.equals(CountryRegistry.countriesByCode.get("ES"))) {
                selectState(addressPresenter.address.getStateProvinceCode());
            } else {
                if (stateField != null) {
                    stateField.setText(addressPresenter.address.getStateProvinceCode());
                }
            }

            // Stored Mexican or Brazilian extended fields make their hidden container visible
            // again.
            if (country.equals(CountryRegistry.countriesByCode.get("MX"))) {
                addressContainer.setVisibility(View.VISIBLE);
                streetField.setText(addressPresenter.extendedAddress.getStreetNumber());
                exteriorNumberField.setText(addressPresenter.extendedAddress.getExteriorNo());
                interiorNumberField.setText(addressPresenter.extendedAddress.getInteriorNo());
                colonyField.setText(addressPresenter.extendedAddress.getColony());
                municipalityField.setText(addressPresenter.extendedAddress.getMunicipality());
                pointOfRefField.setText(addressPresenter.extendedAddress.getPointOfRef());
            }

            if (country.equals(CountryRegistry.countriesByCode.get("BR"))) {
                addressContainer.setVisibility(View.VISIBLE);
                streetField.setText(addressPresenter.extendedAddress.getStreetNumber());
                complementField.setText(addressPresenter.extendedAddress.getComplement());
                line3Field.setText(addressPresenter.address.getLine3());
            }

            if (!TextUtils.isEmpty(addressPresenter.getZip())) {
                zipField.setText(addressPresenter.getZip());
            }
            if (!TextUtils.isEmpty(addressPresenter.getPhone())) {
                // Passes through the phone watcher; when the stored phone already matches the
                // model, the check at 610 skips reformatting.
                phoneField.setText(addressPresenter.getPhone());
            }
        }
        return rootView;
    } 

    @Override
    public void onResume() {
        super.onResume();
        // Events are received only while the fragment is resumed. The validator's rules and hints
        // are refreshed each time it becomes active.
        EventBus.getInstance().addListener(this);
        addressPresenter.getValidator().refreshRulesAndHints();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters so handleEvent is not called while paused.
        EventBus.getInstance().removeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public String getHeaderTitle() {
        return null;
    }

    @Override
    public void onBackNavigation() {
    }

    /**
     * Must be called before onCreateView, since view creation and every listener use this
     * presenter.
     */
    public void setPresenter(AddressPresenter addressPresenter) {
        this.addressPresenter = addressPresenter;
    }

    /**
     * Looks the view up on each call, so the result follows the current rootView and is null when
     * the layout has no such id.
     */
    public View getLine1View() {
        return rootView.findViewById(R.id.vco_address_et_line1);
    }

    public View getColonyView() {
        return rootView.findViewById(R.id.vco_address_et_colony);
    }

    /**
     * Acts only for Ukraine; for other countries the result is ignored. Each matching code marks
     * the city field, the state field or both. The message comes from the rule named by the
     * field's tag, using its invalid-input error id.
     */
    public void showErrors(String vcoResult) {
        if (country.equals(CountryRegistry.countriesByCode.get("UA"))) {
            final EditText cityEditText = (EditText) rootView.findViewById(R.id.vco_address_et_city);
            final EditText stateEditText = (EditText) rootView.findViewById(R.id.vco_address_et_state);
            if (vcoResult.equals(ErrorMessages.ADDRESS_ERROR_320)) {
                cityEditText.setError(getContext().getString(
                        FormValidator.getRule(cityEditText.getTag().toString()).getInvalidErrorId()));
            } else if (vcoResult.equals(ErrorMessages.ADDRESS_ERROR_321)) {
                stateEditText.setError(getContext().
                        getString(FormValidator
                                .getRule(stateEditText.getTag().toString()).getInvalidErrorId()));
            } else if (vcoResult.equals(ErrorMessages.ADDRESS_ERROR_322)) {
                cityEditText.setError(getContext().getString(FormValidator
                        .getRule(cityEditText.getTag().toString()).getInvalidErrorId()));
                stateEditText.setError(getContext().getString(FormValidator
                        .getRule(stateEditText.getTag().toString()).getInvalidErrorId()));
            }
        }
    }

    private void setAddressLinesVisibility(int visibility) {
        if (country.equals(CountryRegistry.countriesByCode.get("UA"))) {
            ((TextInputLayout) rootView.findViewById(R.id.vco_address_til_line3)).setVisibility(visibility);
            line3Field.setVisibility(visibility);
            eraseFieldIcon.setVisibility(View.VISIBLE);
        } else {
            TextInputLayout line2TextInputLayout = (TextInputLayout) rootView.findViewById(R.id.vco_address_til_line2);
            if (line2TextInputLayout != null) {
                ((TextInputLayout) rootView.findViewById(R.id.vco_address_til_line2)).setVisibility(visibility);
            }
            line2Field.setVisibility(visibility);
            eraseFieldIcon.setVisibility(visibility);
        }
    }

    /**
     * Fills fields from bus payloads by event id. Validator focus is cleared before fields are
     * overwritten, and "FOCUS" validation is run after them for ids 33, 34, 51 and 46.
     */
    @Override
    public void handleEvent(BusEvent event) {
        switch (event.getEventId()) {
        case 33:
            addressPresenter.getValidator().clearFocus();
            AddressProfile addressProfile = (AddressProfile) event.getObject();
            line1Field.setText(addressProfile.getLine1());
            cityField.setText(addressProfile.getCity());
            selectState(addressProfile.getStateProvinceCode());
            zipField.setText(addressProfile.getPostalCode());
            addressPresenter.getValidator().validateOnEvent("FOCUS");
            addressPresenter.userEdited = false;
            break;
        // Writes the event's string parameter into the free-text state field.
        case 34:
            String state = event.getStringParam();
            stateField.setText(state);
            addressPresenter.getValidator().validateOnEvent("FOCUS");
            break;
        case 37:
            AddressDetails addressDetails = (AddressDetails) event.getObject();
            addressPresenter.getValidator().clearFocus();
            if (addressDetails != null) {
                line1Field.setText(addressDetails.getStreetName());
                line2Field.setText(addressDetails.getNeighborhood());
                complementField.setText(addressDetails.getAdditionalLocation());
                cityField.setText(addressDetails.getCity());
                stateField.setText(addressDetails.getStateProvinceCode());
            } else {
                line1Field.setText("");
                line2Field.setText("");
                complementField.setText("");
                cityField.setText("");
                stateField.setText("");
            }
            addressContainer.setVisibility(View.VISIBLE);
            break;
        // Fills colony, municipality, city and state from AddressDetails, clears them when the
        // payload is null, shows the container and revalidates.
        case 51:
            AddressDetails addressDetails2 = (AddressDetails) event.getObject();
            addressPresenter.getValidator().clearFocus();
            if (addressDetails2 != null) {
                colonyField.setText(addressDetails2.getNeighborhood());
                municipalityField.setText(addressDetails2.getMunicipality());
                cityField.setText(addressDetails2.getCity());
                stateField.setText(addressDetails2.getStateProvinceCode());
            } else {
                municipalityField.setText("");
                cityField.setText("");
                stateField.setText("");
                colonyField.setText("");
            }
            addressContainer.setVisibility(View.VISIBLE);
            addressPresenter.getValidator().validateOnEvent("FOCUS");
            break;
        // Clears municipality, city and state, shows the container and revalidates. It then
        // focuses the colony field, sets autoFilled to false and puts a single space in the field,
        // which passes through the colony watcher into colonyModified.
        case 46:
            municipalityField.setText("");
            cityField.setText("");
            stateField.setText("");
            addressContainer.setVisibility(View.VISIBLE);
            addressPresenter.getValidator().validateOnEvent("FOCUS");

            if(colonyField != null){
                colonyField.requestFocus();
                addressPresenter.autoFilled = false;
                colonyField.setText(" ");
            }

            break;
        }
    }

    /**
     * An empty or null state, or a country without a spinner array, leaves the spinner unchanged.
     * The position passed to setSelection is the state's index in the country's string array.
     */
    private void selectState(String state) {

        String[] stateArray = null;
        if (!TextUtils.isEmpty(state)) {
            if (country.equals(CountryRegistry.countriesByCode.get("US"))) {
                stateArray = getResources().getStringArray(R.array.us_state);
            } else if (country.equals(CountryRegistry.countriesByCode.get("AU"))) {
                stateArray = getResources().getStringArray(R.array.au_state);
            } else if (country.equals(CountryRegistry.countriesByCode.get("CA"))) {
                stateArray = getResources().getStringArray(R.array.ca_state);
            } else if (country.equals(CountryRegistry.countriesByCode.get("IE"))) {
                stateArray = getResources().getStringArray(R.array.ie_state);
            } else if (country.equals(CountryRegistry.countriesByCode.get("ES"))) {
                stateArray = getResources().getStringArray(R.array.province_es);
            }

            if (stateArray != null) {
                int position = 0;
                // The loop does not stop at a match, so if a value appears twice, the last index
                // wins. For example, "NSW" at index 1 selects position 1, and no match leaves the
                // current selection.
                for (final String s : stateArray) {
                    if (state.equals(s)) {
                        stateSpinner.setSelection(position);
                    }
                    position++;
                }
            }
        }
    }
}
