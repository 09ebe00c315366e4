/*
 * Checks the input fields of a view tree against rules keyed by each view's tag, keeping a per-key
 * result from which isFormValid decides whether the form passes. setup must supply the root view
 * and rules before the tree is walked. The rule map is static, so all instances share the last one
 * set. processChildren walks the tree per action and reaches evaluateRule through onFieldFocus and
 * showValidationResult, while validateText masks and checks the focused field as it is edited.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AccountProfile;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentSummary;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public final class FormValidator {
    // Constants

    private static final String VALID = "OK";
    private static final String INVALID = "ERROR";
    private static final String EMPTY = "EMPTYERROR";
    private static final String WARNING = "WARNING";
    private static final String ACTION_VALIDATE = "VALIDATE";
    private static final String ACTION_FOCUS = "FOCUS";
    private static final String ACTION_HINT = "HINT";
    private static final String RULES_REFRESH = "RULES_REFRESH";

    /**
     * Static, so setup on one instance replaces the rules seen by all instances and by getRule.
     * processChildren also removes entries from it for hidden mandatory fields.
     */
    private static HashMap<String, FieldRule> validationRules = new HashMap<String, FieldRule>();
    private ViewGroup rootView;

    // Focussed view for field validation
    private View focusedView;
    /**
     * Raw, unmasked value that validateText last wrote back as masked text. A later call with the
     * same raw value only moves the cursor instead of calling setText again.
     */
    private String lastFormattedValue = "";
    private Context context;
    private boolean formValid = false;
    /**
     * Maps each rule key to its result string; setup resets it, evaluateRule and the spinner check
     * write it, and isFormValid reads it.
     */
    private HashMap<String, String> validationResults = new HashMap<String, String>();
    /**
     * Set once ACTION_FOCUS has focused an empty field; it stops the loops at every level of the
     * processChildren recursion, so callers reset it before each walk.
     */
    private boolean focusFound = false;
    private String errorMessages = "";

    public FormValidator() {
        VisaCheckoutCore.getInstance();
        context = VisaCheckoutCore.getContext();
    }

    /**
     * Replaces the shared rule map and starts an empty result map, so results from an earlier form
     * are dropped.
     */
    public void setup(ViewGroup rootView, HashMap<String, FieldRule> rules) {
        this.rootView = rootView;
        this.validationRules = rules;
        this.validationResults = new HashMap<String, String>();
        int size = validationRules.size();

    }

    /**
     * When the focused field's rule has a mask and the text matches its regex, the text is masked
     * and written back. The field is then validated with the while-typing rules.
     */
    public void validateText(String text) {

        if (text == null)
            return;
        if (focusedView == null)
            return;

        FieldRule rule = null;

        if (focusedView != null && focusedView.getTag() != null) {
            rule = validationRules.get(focusedView.getTag().toString());
        }
        if (rule != null && !TextUtils.isEmpty(rule.getMasking())) {
            try {
                if (text.matches(rule.getRegex())) {

                    String maskStr = rule.getMasking();
                    if (!TextUtils.isEmpty(maskStr)) {
                        String rawString = CheckoutUtils.stripMaskChars(text, maskStr);

                        // An unchanged raw value means the masked text is already in place. Only
                        // the cursor moves to the end of the masked text, and only if the field is
                        // at least that long.
                        if (lastFormattedValue.equals(rawString)) {
                            if (((EditText) focusedView).getText().length() >= CheckoutUtils.applyMask(rawString, maskStr).length()) {

                                ((EditText) focusedView).setSelection(CheckoutUtils.applyMask(rawString, maskStr).length());

                            }
                        } else {
                            String formatted = CheckoutUtils.applyMask(rawString, maskStr);
                            if (focusedView instanceof EditText) {
                                // lastFormattedValue is set before setText, so if setText leads
                                // back into validateText, the nested call sees the same raw value
                                // and takes the cursor-only branch.
                                lastFormattedValue = rawString;
                                ((EditText) focusedView).setText(formatted);

                            }
                        }
                    }

                }
            } catch (PatternSyntaxException e) {
                // an invalid rule pattern skips the masking
            }
        }
        // FormValidation results

        showValidationResult(focusedView, text, rule, true);
        // Places the cursor after as many characters as the incoming text had, and only when the
        // field holds at least that many, so setSelection stays within range.
        if (focusedView instanceof EditText && ((EditText) focusedView).getText().length() >= text.length())
            ((EditText) focusedView).setSelection(text.length());
    }

    /*
        Show validation error message, or clear it if the field is valid
     */
    private void showValidationResult(View view, String data, FieldRule rule, boolean isValidationOnTextChanged) {
        // Nothing happens unless both a view and a rule are given, and view types other than
        // EditText and Spinner are ignored.
        if (view != null && rule != null) {

            // Handle EditText view
            if (view instanceof EditText) {
                String result = evaluateRule(rule, data, isValidationOnTextChanged);
                // A message is shown only when the rule has a nonzero resource id for that case.
                // WARNING, VALID, or a result without an id clears the field's error.
                if (result.equals(EMPTY) && rule.getRequiredErrorId() != 0) {
                    ((EditText) view).setError(context.getString(rule.getRequiredErrorId()));
                    errorMessages += context.getString(rule.getRequiredErrorId()) + ", ";
                   view.setContentDescription(context.getString(rule.getRequiredErrorId()));
                } else if (result.equals(INVALID) && rule.getInvalidErrorId() != 0) {
                    ((EditText) view).setError(context.getString(rule.getInvalidErrorId()));
                    errorMessages += context.getString(rule.getInvalidErrorId()) + ", ";
                    view.setContentDescription(context.getString(rule.getInvalidErrorId()));
                } else {
                    ((EditText) view).setError(null);
                }
                isFormValid();
            } else if (view instanceof Spinner) {
                Spinner spinner = (Spinner) view;
                String result=INVALID;
                // Position 0 counts as no choice: INVALID is stored directly and evaluateRule is
                // skipped, so the result stays INVALID.
                if(spinner.getSelectedItemPosition() == 0)
                {
                    validationResults.put(rule.getKey(), INVALID);
                }
                else  {
                    result = evaluateRule(rule, data, isValidationOnTextChanged);
                }
                if (result.equals(INVALID) && rule.getInvalidErrorId() != 0) {
                    ((TextView) spinner.getSelectedView()).setError(context.getString(rule.getInvalidErrorId()));
                    errorMessages += context.getString(rule.getInvalidErrorId()) + ", ";
                    ((TextView) spinner.getSelectedView()).setText(context.getString(rule.getInvalidErrorId()));
                }
                else {
                    ((TextView) spinner.getSelectedView()).setError(null);
                }
                isFormValid();
            }
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: empty, minimum length, maximum length,
     * then regex. For a mandatory rule with minChar 3, "ab" gives INVALID on blur and WARNING
     * while typing. "ab " gives WARNING while typing because of the trim, but passes the length
     * check on blur.
     */
    private String evaluateRule(FieldRule rule, String data, boolean isValidationOnTextChanged) {

        String ret = VALID;

        if (rule.isMandatory() && TextUtils.isEmpty(data))
            ret = EMPTY;
        else if (!rule.isMandatory() && TextUtils.isEmpty(data)) {
            ret = VALID;
        }
        else if (data != null && data.length() < rule.getMinChar() && !isValidationOnTextChanged) {
            ret = INVALID;
        }
        else if (data != null && data.trim().length() < rule.getMinChar() && isValidationOnTextChanged) {
            ret = WARNING;
        }
        else if (data != null && data.length() > rule.getMaxChar())
            ret = INVALID;
        else if (data != null && rule.getRegex().length() > 0) {
            String nonEmptyString = data;
            // With a mask, the mask characters are stripped and the rest is trimmed before
            // matching, so the regex sees raw input.
            if (rule.getMasking().length() > 0) // Strip the mask characters when the rule specifies a mask
                nonEmptyString = (CheckoutUtils.stripMaskChars(data, rule.getMasking())).trim();

            try {
                if (!nonEmptyString.matches(rule.getRegex()))
                    ret = INVALID;
            } catch (PatternSyntaxException e) {
                ret = INVALID;
            }
        }


        // Add error fields to hash map
        if (rule.isMandatory() && validationRules.containsKey(rule.getKey())) {
            validationResults.put(rule.getKey(), ret);
        } else if (!rule.isMandatory() && validationRules.containsKey(rule.getKey())) {
            if (ret.equals(INVALID))
                validationResults.put(rule.getKey(), ret);
            else
                validationResults.remove(rule.getKey());
        }
        return ret;
    }

    /**
     * Replaces the shared rule map without touching validationResults, so results for keys no
     * longer in the map stay stored but are no longer read by isFormValid.
     */
    public static void setValidationRules(HashMap<String, FieldRule> nonSelectedRules) {

        validationRules = nonSelectedRules;

    }

    /**
     * A mandatory rule fails when its stored result is not VALID or nothing is stored, and an
     * optional rule fails only with a stored INVALID. The first failure sets false and stops the
     * loop. Only a mandatory VALID result sets true, so with no rules, or only passing optional
     * ones, the previous formValid is returned.
     */
    private boolean isFormValid() {
        Iterator it = validationRules.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry) it.next();
            FieldRule currentRule = (FieldRule) pairs.getValue();
            if (currentRule.isMandatory() && validationResults.containsKey(pairs.getKey())) {
                if (validationResults.get(pairs.getKey()).equals(VALID))
                    formValid = true;
                else {
                    formValid = false;
                    break;
                }

            } else if (currentRule.isMandatory()) {
                formValid = false;
                break;
            } else if (!currentRule.isMandatory() && validationResults.containsKey(pairs.getKey())&& validationResults.get(pairs.getKey()).equals(INVALID)) {
                formValid = false;
                break;
            }


        }
        return formValid;
    }

    /**
     * Clears errorMessages and focusFound, validates every visible field through processChildren,
     * then recomputes validity, so getErrors afterwards lists this pass only.
     */
    public boolean validateForm() {
        errorMessages = "";
        focusFound = false;
        processChildren(rootView, ACTION_VALIDATE);
        return isFormValid();
    }

    public void validateSpinner(Spinner spinner, String data) {
        View view = spinner;
        FieldRule rule = null;

        if (spinner != null && spinner.getTag() != null) {
            rule = validationRules.get(spinner.getTag().toString());
        }

        showValidationResult(view, data, rule, true);
        return;

    }

    /**
     * Gson serializes each model to JSON, and applyJsonValues evaluates every rule whose field
     * name is a key in it, without touching the views. The tree is then walked with the given
     * action and validity is recomputed; a null model is skipped.
     */
    public void prefillFromModels(AccountProfile accountProfile, PaymentSummary paymentSummary, String action) {

        int size = validationRules.size();
        JSONObject jsonObj = toJsonObject(accountProfile);
        if (jsonObj != null) {
            applyJsonValues(jsonObj);
        }
        if (paymentSummary != null) {
            jsonObj = toJsonObject(paymentSummary);
            if (jsonObj != null) {
                applyJsonValues(jsonObj);
            }
        }
        focusFound = false;
        processChildren(rootView, action);

        isFormValid();
    }

    public void validateOnEvent(String action) {
        focusFound = false;
        processChildren(rootView, action);

    }

    /**
     * RULES_REFRESH runs before the hint pass and the validity check, so mandatory rules of hidden
     * fields are already gone and cannot fail the form.
     */
    public void refreshRulesAndHints(){
        focusFound = false;
        processChildren(rootView, RULES_REFRESH);
        processChildren(rootView, ACTION_HINT);
        isFormValid();
    }


    /**
     * Recurses only into LinearLayout and RelativeLayout children. TextInputLayout is checked
     * first, so it is handled as one field and its children are not walked, and other ViewGroup
     * types are skipped.
     */
    private void processChildren(@NonNull ViewGroup parent, String action) {
        ViewGroup vg = null;
        if (parent == null) {
            return;
        }

        // Once focusFound is set, this loop and the loops of every caller up the recursion stop.
        for (int i = 0; !focusFound && i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);

            if (view instanceof TextInputLayout) {

                // TextInputLayout's child is EditText
                View tView = ((TextInputLayout) view).getEditText();

                if (action == ACTION_HINT) {
                    if (tView instanceof EditText) {
                        FieldRule rule = validationRules.get(tView.getTag().toString());
                        if (rule != null) {
                            ((TextInputLayout) view).setHint(context.getResources().getString(rule.getHint()));

                            String str=context.getString(rule.getHint());

                        }

                    }
                }
                else if (action.equals(ACTION_FOCUS) && ((EditText) tView).getText().length() == 0) {

                    // Only a visible empty field takes focus. Focusing it through onFieldFocus
                    // also applies its length filter, and returning ends the walk.
                    if (tView.getVisibility() == View.VISIBLE) {

                        tView.requestFocus();

                        onFieldFocus(tView, true, ((EditText) tView).getText().toString());
                        focusFound = true;

                        return;
                    }
                } else if (action.equals(RULES_REFRESH)) {
                    // Mandatory rules of hidden fields are removed from both maps, so the form can
                    // pass without them. The removal lasts until the rules are replaced, even if
                    // the field becomes visible again.
                    if (tView.getVisibility() != View.VISIBLE && tView instanceof EditText) {
                        FieldRule rule = null;

                        if (tView != null && tView.getTag() != null) {
                            rule = validationRules.get(tView.getTag().toString());
                            if (rule != null) {
                                if (rule.isMandatory()) {
                                    validationRules.remove(tView.getTag());
                                    validationResults.remove(tView.getTag());
                                }
                            }
                        }

                    }

                } else if (action.equals(ACTION_VALIDATE) && tView.getVisibility() == View.VISIBLE) {

                    // Validation goes through onFieldFocus with hasFocus false, the same path as a
                    // field losing focus, so the blur length rules apply.
                    onFieldFocus(tView, false, ((EditText) tView).getText().toString());
                }

            } else if (view instanceof EditText) {
                if (view.getVisibility() == View.VISIBLE) {
                    if (action.equals(ACTION_VALIDATE)) {
                        onFieldFocus(view, false, ((EditText) view).getText().toString());
                    } else if (action.equals(ACTION_FOCUS) && ((EditText) view).getText().length() == 0) {
                        view.requestFocus();
                        onFieldFocus(view, true, ((EditText) view).getText().toString());
                        focusFound = true;
                        return;
                    }
                } else {
                    FieldRule rule = null;

                    if (view != null && view.getTag() != null) {
                        rule = validationRules.get(view.getTag().toString());
                        if (rule != null) {
                            if (rule.isMandatory()) {
                                validationRules.remove(view.getTag());
                                validationResults.remove(view.getTag());
                            }
                        }
                    }

                }

            } else if (view instanceof Spinner) {
                if (view.getVisibility() == View.VISIBLE && action.equals(ACTION_VALIDATE)) {
                    Spinner spinner = (Spinner) view;
                    showValidationResult(spinner, spinner.getSelectedItem().toString(),
                            validationRules.get(spinner.getTag().toString()), false);
                }
            }
            else if (view instanceof LinearLayout || view instanceof RelativeLayout) {
                vg = (ViewGroup) view;
                processChildren(vg, action);
            }

        }
    }

    static JSONObject toJsonObject(@NonNull Object o) {

        JSONObject jsonObject = null;
        String str = null;
        if (o != null) {
            Gson gson = new Gson();
            str = GsonInstrumentation.toJson(gson, o);
            try {
                jsonObject = JSONObjectInstrumentation.init(str);
            } catch (JSONException e) {
                jsonObject = null;
            }
        }
        return jsonObject;
    }

    private void applyJsonValues(@NonNull JSONObject jobj) {
        if (jobj == null) {
            return;
        }

        Iterator it = validationRules.entrySet().iterator();
        while (it.hasNext()) {

            Map.Entry pairs = (Map.Entry) it.next();
            // The JSON key is the string resource named by the rule's field-name id, and only
            // rules whose key appears in the serialized model are evaluated.
            if (jobj.has(context.getString(((FieldRule) pairs.getValue()).getFieldName()))) {
                String value = null;
                try {
                    // A read failure leaves value null, which evaluateRule treats as empty: EMPTY
                    // for a mandatory rule, VALID for an optional one.
                    value = jobj.getString(context.getString(((FieldRule) pairs.getValue()).getFieldName()));
                } catch (Exception e) {
                    // an unreadable value is validated as null
                    value = null;
                }
                evaluateRule((FieldRule) pairs.getValue(), value, false);
            }
        }
    }


    public void onFieldFocus(View view, boolean hasFocus, String data) {
        Object tag = null;
        if (view.getTag() != null) {
            tag = view.getTag();
        }


        if (hasFocus) { // editView got focus
            this.focusedView = view;
            if (focusedView instanceof EditText) {
                FieldRule rule = null;
                int maxLength;
                InputFilter[] filters = new InputFilter[1];
                if (focusedView != null && focusedView.getTag() != null) {
                    rule = validationRules.get(focusedView.getTag().toString());
                }

                // Limit input to the rule's max length, or to the current data length if that is longer
                if (rule != null) {
                    // The input limit is the rule's maxChar unless the current text is longer. For
                    // example, maxChar 10 with a 14-character prefill gives a limit of 14.
                    maxLength = rule.getMaxChar();
                    if (data != null && rule.getMaxChar() < data.length())
                        maxLength = data.length();
                    filters[0] = new InputFilter.LengthFilter(maxLength);
                    ((EditText) focusedView).setFilters(filters);
                }
            }
        }

        if (!hasFocus) { //lost focus
            FieldRule rule = null;
            if (view != null && view.getTag() != null) {
                rule = validationRules.get(view.getTag().toString());
            }
            // Losing focus validates with the blur rules, so input that is too short is INVALID
            // rather than WARNING.
            showValidationResult(view, data, rule, false);

        }
    }

    public void clearFocus() {
        focusedView = null;
    }

    public static FieldRule getRule(String tag) {
        return validationRules.get(tag);
    }


    public String getErrors() {
        // Removes the trailing ", " left by the last append, so "Required, Invalid, " becomes
        // "Required, Invalid". Fewer than two characters give an empty string.
        if( errorMessages.length()>=2)
           return  errorMessages.substring(0,errorMessages.length()-2);
        else
            return "";
    }

}
