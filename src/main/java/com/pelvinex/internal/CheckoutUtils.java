/*
 * Static helpers for the checkout screens: reading and checking text fields, styling and linking
 * spans, splitting card expiry strings, building country and card-brand lists, and laying out
 * postal addresses country by country. Country lists are read from the merchant configuration held
 * by the FlowData singleton, and a fixed code list is used when billing regions are missing. The
 * address path starts in getAddressLines, which builds the name and street lines and then calls
 * formatAddress for the city, state and postcode line; formatAddress uses joinAddressParts for the
 * generic layout. Phone masking combines stripMaskChars and applyMask, and formatPhoneMask chains
 * them to reformat a number on each call.
 */
package com.pelvinex.internal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.telephony.PhoneNumberUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AddressProfile;
import com.pelvinex.checkout.vco.model.walletservices.external.common.BillingConstraints;
import com.pelvinex.checkout.vco.model.walletservices.external.common.BillingRegion;
import com.pelvinex.checkout.vco.model.walletservices.external.common.BillingRegionList;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ExpirationDate;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentConstraints;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentType;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentTypeList;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ShippingConstraints;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ShippingRegion;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ShippingRegionList;
import com.pelvinex.checkout.vco.model.walletservices.external.common.VerificationStatus;
import com.pelvinex.checkout.widget.ClearableEditText;
import com.pelvinex.checkout.widget.CreateAccountTermsAndConditionsDialog;
import com.pelvinex.checkout.widget.TrimmedTextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CheckoutUtils {
    private static final String LOG_TAG = CheckoutUtils.class.getSimpleName();

    /**
     * Private constructor: the class holds only static members and is not meant to be
     * instantiated.
     */
    private CheckoutUtils() {

    }

    /**
     * A null field gives "" instead of throwing, so callers can compare the result without a null
     * check.
     */
    public static String getTrimmedText(EditText editText) {
        return editText == null ? "" : editText.getText().toString().trim();
    }

    /**
     * Uses the same null-to-"" rule as getTrimmedText, but keeps surrounding whitespace when
     * doTrim is false.
     */
    public static String getTextOptionallyTrimmed(EditText editText, boolean doTrim) {
        if (editText == null) {
            return "";
        }

        if (doTrim) {
            return editText.getText().toString().trim();
        } else {
            return editText.getText().toString();
        }
    }

    /**
     * Compares each character with its right neighbour and stops at the first difference: "aaa"
     * gives true, and "aab" gives false at index 1. Strings of length 0 or 1 never enter the loop
     * and return true.
     */
    public static boolean isAllSameChar(String text) {
        for (int i = 0; i < text.length() - 1; i++) {
            if (text.charAt(i) != text.charAt(i + 1)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts UTF-16 chars without trimming, so surrounding spaces count toward the minimum of 6.
     */
    public static boolean hasMinimumLength(String text) {
        return text.length() >= 6;
    }

    /**
     * The upper bound of 32 is inclusive.
     */
    public static boolean hasMaximumLength(String text) {
        return text.length() <= 32;
    }

    /**
     * Returns true as soon as one character falls outside the allowed set of ASCII letters, ASCII
     * digits and the eight symbols ! # $ % & * ? @. For example, "abc!1" gives false, and "ab c"
     * stops at the space and gives true. An empty string gives false.
     */
    public static boolean containsDisallowedChars(String text) {
        boolean isLegal;
        boolean hasIllegalChar = false;
        for (char c : text.toCharArray()) {
            // Reset for each character, so a legal character does not carry its flag over to the
            // next one.
            isLegal = false;
            // The eight listed symbols set the flag and fall through to the empty default; any
            // other character leaves it false for the range checks below.
            switch (c) {
                    case '!':
                    case '#':
                    case '$':
                    case '%':
                    case '&':
                    case '*':
                    case '?':
                    case '@':
                        isLegal = true;
                    default:
            }
            // The ranges are ASCII only, so accented letters and other scripts count as
            // disallowed.
            if (c >= 'a' && c <= 'z') {
                isLegal = true;
            } else if (c >= 'A' && c <= 'Z') {
                isLegal = true;
            } else if (c >= '0' && c <= '9') {
                isLegal = true;
            }
            if (!isLegal) {
                hasIllegalChar = true;
                break;
            }
        }
        return hasIllegalChar;
    }

    /**
     * Looks for three equal characters in a row: "aaab" is detected at the third 'a', while "aabb"
     * gives false.
     */
    public static boolean hasTripleRepeatedChar(String text) {
        boolean hasRepeatedChar = false;
        char prev = ' ';
        char prev_prev = ' ';
        for (char c : text.toCharArray()) {
            // The comparison runs before the history is shifted, so c is checked against the two
            // characters just before it.
            if (c == prev_prev && c == prev) {
                hasRepeatedChar = true;
                break;
            }
            prev_prev = prev;
            prev = c;
        }
        return hasRepeatedChar;
    }

    /**
     * Checks case-insensitively whether text contains any 5-character window of fragmentSource.
     * For example, the source "abcdefg" yields the windows "ABCDE", "BCDEF" and "CDEFG", so the
     * text "xxcdefgx" matches on "CDEFG".
     */
    public static boolean containsFiveCharFragmentOf(String text, String fragmentSource) {
        boolean containsFragments = false;
        // A source shorter than 5 has no window, so the result is false without text being read.
        if (fragmentSource == null || fragmentSource.length() < 5) {
            return containsFragments;
        }
        String uppercaseText = text.toUpperCase();
        // The bound length - 4 keeps every window inside the source; a source of exactly 5
        // characters gives one window.
        for (int i = 0; i < fragmentSource.length() - 4; i++) {
            String fragment = fragmentSource.substring(i, i + 5).toUpperCase();
            if (uppercaseText.contains(fragment)) {
                containsFragments = true;
                break;
            }
        }
        return containsFragments;
    }

    // The error drawables are only looked up; no background is applied.
    public static void setErrorBackground(EditText et, boolean isGradientStartingOrEnding) {
        if (et != null) {
            // The flag picks the white or the grey error drawable id; a null field skips both.
            if (isGradientStartingOrEnding) {
                int errorBackground = R.drawable.com_pelvinex_checkout_edittext_white_error;
            } else {
                int errorBackground = R.drawable.com_pelvinex_checkout_edittext_grey_error;
            }
        }
    }

    /**
     * The label is built only when both the last four digits and the instrument are non-empty, and
     * is otherwise "". In that case activity must be non-null, because its resources format the
     * string with the two values as arguments.
     */
    public static String getLastFourDigitsLabel(String cardLastFour, String cardInstrument, VisaActivity activity) {
        String lastFourDigitsLabel = "";
        if (!TextUtils.isEmpty(cardLastFour) && !TextUtils.isEmpty(cardInstrument)) {
            lastFourDigitsLabel = activity.getResources().getString(R.string.vco_rnc_label_lastFourDigitsOfCard_no_nickname, cardLastFour, cardInstrument);
        }
        return lastFourDigitsLabel;
    }

    /**
     * Swaps a URLSpan already attached to spanBuilder for a ClickableSpan with the same start, end
     * and flags. The link text then opens a legal document inside the app's web fragment instead
     * of passing the href to the system.
     */
    public static void replaceUrlSpan(SpannableStringBuilder spanBuilder, URLSpan span, final CreateAccountTermsAndConditionsDialog dialog, final LocaleInfo localeInfo) {
        int start = spanBuilder.getSpanStart(span);
        int end = spanBuilder.getSpanEnd(span);
        int flags = spanBuilder.getSpanFlags(span);
        // A final copy of the span, so the anonymous ClickableSpan can capture it.
        final URLSpan url = span;
        ClickableSpan myActivityLauncher = new ClickableSpan() {
            public void onClick(View view) {
                // The terms dialog, when one is given, is dismissed before any navigation happens.
                if (dialog != null) {
                    dialog.dismiss();
                }
                String myURL = " ";
                // Matching uses substrings of the original href and runs in this order. "signin"
                // is checked first, so an href containing both "signin" and "terms" opens nothing.
                // Unrecognised hrefs also give null.
                if (url.getURL().contains("signin")) {
                    myURL = null;
                } else if (url.getURL().contains("terms")) {
                    myURL = LegalDocument.TERMS_OF_SERVICE.buildUrl(localeInfo);
                } else if (url.getURL().contains("privacy")) {
                    myURL = LegalDocument.PRIVACY_POLICY.buildUrl(localeInfo);
                } else if (url.getURL().contains("electroniccom")) {
                    myURL = LegalDocument.ELECTRONIC_DISCLOSURE.buildUrl(localeInfo);
                } else {
                    myURL = null;
                }


                // A null result from the branches above ends the click with no navigation.
                if (TextUtils.isEmpty(myURL)) {
                    return;
                }
                NavigationHelper navHelper = NavigationHelper.getInstance();
                // The fragment is shown only while a current VisaActivity instance exists;
                // otherwise the click does nothing further.
                ThreeDsWebFragment fragment = ThreeDsWebFragment.newInstance(myURL, null, null);
                if (VisaActivity.getInstance() != null) {
                    VisaActivity.getInstance().showFragment(fragment, true, false);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // The new span is attached over exactly the same range before the original span is
        // removed.
        spanBuilder.setSpan(myActivityLauncher, start, end, flags);
        spanBuilder.removeSpan(span);
    }

    /**
     * The default typeface is set first, so the masked text is drawn in the normal font rather
     * than whatever typeface the field had before.
     */
    public static void setPasswordTransformation(EditText editText) {
        editText.setTypeface(Typeface.DEFAULT);
        editText.setTransformationMethod(new PasswordTransformationMethod());
    }

    /**
     * Null or whitespace-only input gives an empty SpannableString. Otherwise the whole untrimmed
     * text, surrounding spaces included, is made italic.
     */
    public static SpannableString makeItalicString(String text) {
        if (text == null || text.trim().equals("")) {
            return new SpannableString("");
        }

        SpannableString spanned = new SpannableString(text);
        spanned.setSpan(new StyleSpan(Typeface.ITALIC), 0, text.length(), 0);
        return spanned;
    }

    /**
     * Whitespace-only text counts as blank, unlike TextUtils.isEmpty.
     */
    public static boolean isBlank(String text) {
        return (text == null || text.trim().equals(""));
    }


    /**
     * The reference check covers two nulls and identical instances. If only s2 is null,
     * s.equals(null) gives false; if only s is null, the ternary gives false.
     */
    public static boolean equalsNullSafe(String s, String s2) {
        if (s == s2) {
            return true;
        }
        return s == null ? false : s.equals(s2);
    }

    /**
     * Alias that delegates to setErrorMessage unchanged.
     */
    public static void showFieldError(EditText editText, String errorMessage) {
        setErrorMessage(editText, errorMessage);
    }

    /**
     * A null message clears the error and restores the content description from the field's tag,
     * so the tag is expected to hold a CharSequence. A non-null message is shown in white as both
     * the error and the content description.
     */
    public static void setErrorMessage(EditText editText, String errorMessage) {
        if (errorMessage == null) {
            editText.setError(null);
            editText.setContentDescription((CharSequence) editText.getTag());
            if (editText instanceof ClearableEditText && ((ClearableEditText) editText).isPrePopulated()) {
                ((ClearableEditText) editText).setPrePopulatedFlag(true);
            }
        } else {
            // Showing an error clears the pre-populated flag on clearable fields.
            if (editText instanceof ClearableEditText) {
                ((ClearableEditText) editText).setPrePopulatedFlag(false);
            }
            // The white foreground span covers the whole message and colours the error popup text.
            ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
            SpannableStringBuilder ssb = new SpannableStringBuilder(errorMessage);
            ssb.setSpan(span, 0, errorMessage.length(), 0);
            editText.setError(ssb);
            editText.setContentDescription(ssb);
            // The window-state event asks accessibility services to pick up the new description,
            // so the error is announced.
            editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        }
    }

    /**
     * Casts each element to String and follows it with "\n", so ["a","b"] gives "a\nb\n" with a
     * trailing newline. A null or empty list gives null rather than "". A null element appends
     * "null", and a non-String element throws ClassCastException.
     */
    public static String joinLines(ArrayList data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        StringBuilder sb = new StringBuilder();

        for (Object elem : data) {
            sb.append((String) elem);
            sb.append("\n");
        }

        return sb.toString();
    }

    /**
     * The stack trace, including any cause chain that printStackTrace prints, is written into an
     * in-memory StringWriter and returned as text.
     */
    public static String getStackTraceString(Throwable tr) {
        String stackTrace = "";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        stackTrace = sw.toString();
        pw.close();

        stackTrace += "";
        return stackTrace;
    }

    /**
     * Never returns null; missing parts become "". For example, "12/25" gives month "12" and year
     * "2025" through splitExpiry, "12" gives month "12" and year "", and null gives both fields
     * empty.
     */
    public static ExpirationDate parseExpiry(String expiry) {
        ExpirationDate date = new ExpirationDate();
        String[] expiryArray = splitExpiry(expiry);

        if (expiryArray != null) {
            // A one-element split result, such as a bare month, takes the else branch and leaves
            // the year empty.
            if (expiryArray.length == 2) {
                date.setMonth(expiryArray[0]);
                date.setYear(expiryArray[1]);
            } else {
                date.setMonth(expiryArray[0]);
                date.setYear("");
            }
        } else {
            date.setMonth("");
            date.setYear("");
        }

        return date;
    }

    /**
     * Returns null for null or empty input and for input of 4 or more chars without a slash, such
     * as "0726". With 4 or more chars and a slash, a two-digit year is widened with "20": "07/26"
     * gives ["07","2026"], and "07/2026" is kept as is. Input shorter than 4 chars is split with
     * no widening: "1/2" gives ["1","2"].
     */
    public static String[] splitExpiry(String expiry) {
        String[] expiryArray = null;

        if (!TextUtils.isEmpty(expiry)) {
            if (expiry.length() >= 4 && expiry.contains("/")) {
                // The regex "[/]" matches a literal slash, and String.split drops trailing empty
                // strings.
                expiryArray = expiry.split("[/]");
                if (expiryArray.length >= 2 && expiryArray[1].length() == 2) {
                    expiryArray[1] = "20" + expiryArray[1];
                }
            } else if (expiry.length() > 0 && expiry.length() < 4) {
                expiryArray = expiry.split("[/]");
            }
        }

        return expiryArray;
    }

    /**
     * Resolves the merchant profile through FlowData, maps the shipping or billing country codes
     * to RegionInfo entries through CountryRegistry, and sorts them by country name. Shipping with
     * no constraints gives an empty array. Billing with no constraints, or with an empty region
     * list, uses the default code list.
     */
    public static RegionInfo[] getCountryItems(boolean isBillingCountry) {
        FlowData currentFlowData = FlowData.getInstance();

        MerchantProfile mp = null;
        // Each link of the chain is checked, so a missing intent response or merchant config
        // leaves mp null.
        if ((currentFlowData.getIntentData() != null) && (currentFlowData.getIntentData().getIntentCreateResponse() != null) && (currentFlowData.getIntentData().getIntentCreateResponse().getMerchantConfig() != null)) {
            //Get the MerchantProfile
            mp = currentFlowData.getIntentData().getIntentCreateResponse().getMerchantConfig();
        }

        ArrayList<RegionInfo> countriesList = new ArrayList<>();

        // Shipping Case
        if (!isBillingCountry) {

            ShippingConstraints shippingConstraints = null;
            if (mp != null) {
                shippingConstraints = mp.getShippingConstraints();
            }

            if (shippingConstraints != null && shippingConstraints.getAcceptedRegions() != null) {
                for (ShippingRegion s : shippingConstraints.getAcceptedRegions().getRegion()) {
                    // Each registry result is added as returned, so a code listed twice in the
                    // constraints appears twice.
                    RegionInfo rI = CountryRegistry.getCountry(s.getCountryCode());
                    countriesList.add(rI);
                }
            }
            // Billing Case
        } else {

            com.pelvinex.checkout.vco.model.walletservices.external.common.BillingConstraints billingConstraints = null;
            if (mp != null) {
                billingConstraints = mp.getBillingConstraints();
            }

            // An empty accepted-region list is treated like a missing constraint, so billing falls
            // back to the 22 default codes.
            if (billingConstraints == null || (billingConstraints != null && billingConstraints.getAcceptedRegions().getRegion().size() == 0)) {
                billingConstraints = buildDefaultCountryEntries();
            }

            if (billingConstraints != null && billingConstraints.getAcceptedRegions() != null) {
                for (BillingRegion check : billingConstraints.getAcceptedRegions().getRegion()) {
                    RegionInfo rI = CountryRegistry.getCountry(check.getCountryCode());
                    countriesList.add(rI);
                }
            }
        }

        // Sorts by the registry's country name rather than by code, so the list order follows the
        // displayed names.
        Collections.sort(countriesList, new Comparator<RegionInfo>() {
            @Override
            public int compare(RegionInfo lhs, RegionInfo rhs) {
                return CountryRegistry.getCountryName(lhs.getCode()).compareTo(CountryRegistry.getCountryName(rhs.getCode()));
            }
        });

        // The zero-length array only supplies the element type; toArray allocates an array of the
        // right size.
        return countriesList.toArray(new RegionInfo[0]);
    }

    /**
     * Builds a fresh array on each call, so a caller that changes it cannot affect later callers.
     * It holds 22 codes, and the order matters because the default lists keep it.
     */
    private static String[] getCountryCodes() {
        String[] countries = {
                "US", "CA", "AU", "CN", "AR", "CL", "MX", "PE", "ZA", "NZ", "SG", "MY",
                "HK", "CO", "AE", "BR", "FR", "IN", "PL", "IE", "ES", "GB"
        };
        return countries;
    }

    /**
     * Wraps each default code in a ShippingRegion in listed order. getRegion() must return the
     * list's own live collection, because elements are added to it directly.
     */
    public static ShippingConstraints buildDefaultCountryList() {
        ShippingRegionList regionList = new ShippingRegionList();
        String[] countries = getCountryCodes();
        for (int i = 0; i < countries.length; i++) {
            String s = countries[i];
            ShippingRegion data = new ShippingRegion();
            data.setCountryCode(s);
            regionList.getRegion().add(data);
        }
        ShippingConstraints constraints = new ShippingConstraints();
        constraints.setAcceptedRegions(regionList);
        return constraints;
    }

    /**
     * Billing counterpart of buildDefaultCountryList; getCountryItems uses it as the billing
     * fallback.
     */
    public static BillingConstraints buildDefaultCountryEntries() {
        BillingRegionList regionList = new BillingRegionList();
        String[] countries = getCountryCodes();
        for (int i = 0; i < countries.length; i++) {
            String s = countries[i];
            BillingRegion data = new BillingRegion();
            data.setCountryCode(s);
            regionList.getRegion().add(data);
        }
        BillingConstraints constraints = new BillingConstraints();
        constraints.setAcceptedRegions(regionList);
        return constraints;
    }

    /**
     * Wraps a fixed list of six card-brand names, one PaymentType each, in list order.
     */
    public static com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentConstraints buildDefaultCardTypes() {
        String[] cardTypes = {
                "VISA", "AMEX", "MASTERCARD", "DISCOVER", "ELO", "ELECTRON"
        };
        PaymentTypeList paymentTypes = new PaymentTypeList();
        for (int i = 0; i < cardTypes.length; i++) {
            String paymentType = cardTypes[i];
            PaymentType data = new PaymentType();
            data.setCardBrand(paymentType);
            paymentTypes.getPaymentTypes().add(data);
        }
        PaymentConstraints constraints = new PaymentConstraints();
        constraints.setPaymentTypes(paymentTypes);
        return constraints;
    }


    /**
     * A null list and an empty list are treated the same.
     */
    public static boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * A null array and an empty array are treated the same.
     */
    public static boolean isEmptyArray(String[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Null gives "", so callers can chain String calls without a null check.
     */
    public static String trimOrEmpty(String inputString) {
        String result = "";
        if (inputString != null) {
            result = inputString.trim();
        }
        return result;
    }


    /**
     * Only the description carries the ellipsis marker span, over its full length with
     * inclusive-exclusive flags, so TrimmedTextView shortens that part. The space and the more
     * text appended after it stay unmarked.
     */
    public static SpannableStringBuilder appendWithEllipsis(String description, String more) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString str1 = new SpannableString(description);
        str1.setSpan(TrimmedTextView.EllipsizeRange.ELLIPSIS_AT_END, 0, str1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//for ellipsize text
        ssb.append(str1).append(" ").append(more);//append and add a whitespace

        return ssb;
    }

    /**
     * Locale.US keeps ASCII digits in the result whatever the device locale.
     */
    public static String toTwoDigitYear(String year) {
        String twoDigitYear = "";
        if (!TextUtils.isEmpty(year)) {
            try {
                // "2025" gives "25", "2005" gives "05" and "1999" gives "99". Non-numeric input
                // leaves "".
                twoDigitYear = String.format(Locale.US, "%02d", Integer.parseInt(year.trim()) % 100);
            } catch (NumberFormatException e) {
                e.getLocalizedMessage();
            }
        }
        return twoDigitYear;
    }

    /**
     * Returns the device screen width, or the fixed tablet width on tablets.
     */
    public static int getScreenWidth(FragmentActivity activity) {
        int width = 0;

        Display display = activity.getWindowManager().getDefaultDisplay();
        // Before API 13, Display.getSize is unavailable, so the older width getter is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            width = display.getWidth(); // Deprecated
        } else {
            Point size = new Point();
            display.getSize(size);
            width = size.x;
        }

        // On tablets the fixed dimension replaces the measured width, and the int cast drops any
        // fraction.
        if (activity.getResources().getBoolean(R.bool.com_pelvinex_checkout_isTablet)) {
            width = (int) activity.getResources().getDimension(R.dimen.com_pelvinex_checkout_screen_width_tab);
        }

        return width;
    }

    /**
     * Builds display lines in this order: the person name (added even when empty), up to three
     * non-empty street lines, then the locality line from formatAddress. The acceptance object is
     * passed to formatAddress as an AddressProfile.
     */
    public static ArrayList getAddressLines(@NonNull AcceptanceStatus acceptance) {

        String addressLine1 = "";
        String addressLine2 = "";
        String addressLine3 = "";

        ArrayList<String> addressList = new ArrayList<>();


        addressList.add(acceptance.getPersonName());

        if (acceptance.getCountryCode() != null && acceptance.getCountryCode().equals(CountryRegistry.countriesByCode.get("PL").getCode())) {
            if (acceptance.getLine1raw().toString().contains("{SP}")) {
                addressLine1 = acceptance.getLine1raw().replace("{SP}", " ");
            } else {
                addressLine1 = acceptance.getLine1raw();
            }
        } else if (acceptance.getCountryCode() != null && acceptance.getCountryCode().equals(CountryRegistry.countriesByCode.get("MX").getCode())) {
            if (acceptance.getLine1().contains(", ")) {
                String[] addressLine = acceptance.getLine1().split(", ");
                addressLine1 = addressLine[0] + " " + addressLine[1];
                if (addressLine.length == 3) {
                    addressLine1 += " - " + addressLine[2];
                }
            } else {
                addressLine1 = "";
            }
        } else {
            addressLine1 = acceptance.getLine1();
        }

        if (!TextUtils.isEmpty(addressLine1)) {
            addressList.add(addressLine1);
        }

        if (acceptance.getCountryCode() != null && acceptance.getCountryCode().equals(CountryRegistry.countriesByCode.get("MX").getCode())) {
            if (acceptance.getLine2() != null && acceptance.getLine2().contains(", ")) {
                String[] addressLine = acceptance.getLine2().split(", ");
                addressLine2 = addressLine[0] + ", " + addressLine[1];
            } else {
                addressLine2 = "";
            }
        } else {
            addressLine2 = acceptance.getLine2();
        }

        if (!TextUtils.isEmpty(addressLine2)) {
            addressList.add(addressLine2);
        }

        if (acceptance.getCountryCode() != null && acceptance.getCountryCode().equals(CountryRegistry.countriesByCode.get("MX").getCode())) {
            if (acceptance.getLine2() != null && acceptance.getLine2().contains(", ")) {
                String[] addressLine = acceptance.getLine2().split(", ");
                if (addressLine.length == 3) {
                    addressLine3 = addressLine[2];
                } else {
                    addressLine3 = "";
                }
            } else {
                addressLine3 = "";
            }
        } else {
            addressLine3 = acceptance.getLine3();
        }


        if (!TextUtils.isEmpty(addressLine3)) {
            addressList.add(addressLine3);
        }

        // An empty locality line is left out.
        String formattedAddress = formatAddress(acceptance);

        if (!TextUtils.isEmpty(formattedAddress)) {
            addressList.add(formattedAddress);
        }

        return addressList;
    }

    /**
     * Builds the city, state and postcode line with country-specific order and postcode
     * formatting, and returns "" when the country code is null. Apart from the "MX" branch, empty
     * parts are skipped and ", " goes only between parts that are present.
     */
    public static String formatAddress(@NonNull AddressProfile addressProfile) {

        String city = null;
        String state = "";
        String pinCode = null;
        String comma = ", ";
        String formattedAddressLine = "";

        StringBuilder addressLine = new StringBuilder("");

        if (addressProfile.getCountryCode() == null) {
            return "";
        }

        if (!TextUtils.isEmpty(addressProfile.getCity())) {
            city = addressProfile.getCity();
        } else {
            city = "";
        }

        // State is dropped for IN, ES, FR, GB and PL; other countries use the state code when it
        // is non-empty.
        if (addressProfile.getCountryCode().equals(CountryRegistry.countriesByCode.get("IN").getCode())|| addressProfile.getCountryCode().equals(CountryRegistry.countriesByCode.get("ES").getCode())
                || addressProfile.getCountryCode().equals(CountryRegistry.countriesByCode.get("FR").getCode())|| addressProfile.getCountryCode().equals(CountryRegistry.countriesByCode.get("GB").getCode())||addressProfile.getCountryCode().equals(CountryRegistry.countriesByCode.get("PL").getCode())) {
            state = "";
        } else if (!TextUtils.isEmpty(addressProfile.getStateProvinceCode())) {
            state = addressProfile.getStateProvinceCode();
        }

        if (!TextUtils.isEmpty(addressProfile.getPostalCode())) {
            if (addressLine.length() > 0) {
                addressLine.append(comma);
            }
            pinCode = addressProfile.getPostalCode();
        } else {
            pinCode = "";
        }


        // Polish postcodes get a dash after two chars: "00950" becomes "00-950". Values of 2 chars
        // or fewer stay unchanged.
        if (addressProfile.getCountryCode().equals(CountryRegistry.countriesByCode.get("PL").getCode()) && pinCode.length() > 2) {
            pinCode = pinCode.substring(0, 2) + "-" + pinCode.substring(2);
        }

        // Irish postcodes get a space after three chars: "D02X285" becomes "D02 X285".
        if (addressProfile.getCountryCode().equals(CountryRegistry.countriesByCode.get("IE").getCode()) && pinCode.length() > 3) {
            pinCode = pinCode.substring(0, 3) + " " + pinCode.substring(3);
        }

        // ES, FR and PL put the postcode before the city: "75001" and "Paris" give "75001, Paris".
        if (addressProfile.getCountryCode().equals(CountryRegistry.countriesByCode.get("ES").getCode()) || addressProfile.getCountryCode().equals(CountryRegistry.countriesByCode.get("FR").getCode()) || addressProfile.getCountryCode().equals(CountryRegistry.countriesByCode.get("PL").getCode())) {
            if (!pinCode.isEmpty()) {
                addressLine.append(pinCode);
            }

            if (!city.isEmpty()) {
                if (addressLine.length() > 0) {
                    addressLine.append(comma);
                }
                addressLine.append(city);
            }
        }

        else if (addressProfile.getCountryCode().equals(CountryRegistry.countriesByCode.get("IN").getCode()) || addressProfile.getCountryCode().equals(CountryRegistry.countriesByCode.get("GB").getCode())) {
            // IN and GB put the city before the postcode.
            if (!city.isEmpty()) {
                addressLine.append(city);
            }

            if (!pinCode.isEmpty()) {
                if (addressLine.length() > 0) {
                    addressLine.append(comma);
                }
                addressLine.append(pinCode);
            }
        } else if (addressProfile.getCountryCode().equals(CountryRegistry.countriesByCode.get("IE").getCode())) {
            // Ireland outputs nothing when the city is empty, even if a postcode exists. A Dublin
            // city in a Dublin state gives the city and postcode. Any other city equal to its
            // state gives the city alone, for example "Cork". A different city and state give
            // "city, state" with no postcode.
            if (!city.isEmpty()) {
                if (city.equalsIgnoreCase("Dublin") && state.equalsIgnoreCase("Dublin")) {
                    addressLine.append(addressProfile.getCity());

                    if (!pinCode.isEmpty()) {
                        if (addressLine.length() > 0) {
                            addressLine.append(comma);
                        }
                        addressLine.append(pinCode);
                    }
                } else if (city.equalsIgnoreCase(state)) {
                    addressLine.append(addressProfile.getCity());
                } else {

                    addressLine = joinAddressParts(city, state, "");
                }
            }
        } else if (addressProfile.getCountryCode().equals(CountryRegistry.countriesByCode.get("MX").getCode())) {
            // Mexico joins postcode, city and state with single spaces, taken directly from the
            // profile, without the empty checks that the other branches use.
            addressLine.append(addressProfile.getPostalCode() + " " + addressProfile.getCity() +" " + addressProfile.getStateProvinceCode());

        } else {
            // Any other country gives "city, state, postcode": "Austin", "TX" and "78701" give
            // "Austin, TX, 78701".
            addressLine = joinAddressParts(city, state, pinCode);
        }

        formattedAddressLine = addressLine.toString();

        return formattedAddressLine;
    }

    /**
     * Appends each non-empty part in order, with ", " only between parts present, so all-empty
     * input gives an empty builder. Every argument must be non-null; callers pass "" for a missing
     * part.
     */
    private static StringBuilder joinAddressParts(String city, String state, String pinCode) {
        String comma = ", ";
        StringBuilder addressLine = new StringBuilder("");

        if (!city.isEmpty()) {
            addressLine.append(city);
        }
        if (!state.isEmpty()) {
            if (addressLine.length() > 0) {
                addressLine.append(comma);
            }
            addressLine.append(state);
        }
        if (!pinCode.isEmpty()) {
            if (addressLine.length() > 0) {
                addressLine.append(comma);
            }
            addressLine.append(pinCode);
        }

        return addressLine;
    }

    /**
     * Returns false only when the last day of the expiry month is still ahead and more days away
     * than the current and next month have together; past dates and nearer dates give true. For
     * example, with today 10 March 2025, an expiry of 04/2025 gives d = 52, which is within 31 +
     * 30 = 61, so true. An expiry of 12/2025 gives d = 297, so false. Non-numeric input throws
     * NumberFormatException.
     */
    public static boolean isExpiryValid(String expiryMonth, String expiryYear) {

        //Fetching the current time
        boolean isValid=true;
        Calendar today = Calendar.getInstance();

        //Calendar object representing the expiration date
        Calendar cardExpirationDate = Calendar.getInstance();
        cardExpirationDate.set(Integer.parseInt(expiryYear), Integer.parseInt(expiryMonth) - 1, 1);  // Calendar.MONTH starts from 0
        // The first set places the calendar in the expiry month, so getActualMaximum reads that
        // month's length; 02/2024 resolves to 29 February. The time of day stays the current one.
        cardExpirationDate.set(Integer.parseInt(expiryYear), Integer.parseInt(expiryMonth) - 1, cardExpirationDate.getActualMaximum(Calendar.DAY_OF_MONTH));

        long difference = cardExpirationDate.getTimeInMillis() - today.getTimeInMillis();


        //To deal with the months of 30 days and 31 days
        String currentMonth = String.valueOf(today.get(Calendar.MONTH) + 1);

        Calendar currentMonthDate = Calendar.getInstance();
        // The current month's length is measured in the expiry year, so a leap-year February
        // follows the expiry year.
        currentMonthDate.set(Integer.parseInt(expiryYear), Integer.parseInt(currentMonth) - 1, 1);
        int currentMonthDays = currentMonthDate.getActualMaximum(Calendar.DAY_OF_MONTH);

        // In December this gives 13, which is month index 12, and the lenient default Calendar
        // rolls it into January of the following year.
        String nextMonth = String.valueOf(today.get(Calendar.MONTH) + 2);

        Calendar nextMonthDate = Calendar.getInstance();
        nextMonthDate.set(Integer.parseInt(expiryYear), Integer.parseInt(nextMonth) - 1, 1);
        int nextMonthDays = nextMonthDate.getActualMaximum(Calendar.DAY_OF_MONTH);

        int diff = currentMonthDays + nextMonthDays;//max of two months i.e. 30+31 or 29+31 or 28+31;
        // Integer division drops the partial day before the extra day is added.
        long d = (difference / (1000 * 60 * 60 * 24)) + 1;//adding one extra day

        if (difference >= 0L && d > diff) {
            isValid = false;
        }

        return isValid;
    }

    /**
     * Hashes the string's bytes in the platform default charset, then writes each digest byte as
     * two lowercase hex digits, high nibble first; byte 0x3c becomes "3c". The result is null if
     * the MD5 algorithm is unavailable.
     */
    public static String md5Hex(String str) {
        String md5 = null;
        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(str.getBytes());
            byte[] bytes = digest.digest();
            int len = bytes.length;
            StringBuilder sb = new StringBuilder(len << 1);
            for (int i = 0; i < len; i++) {
                sb.append(Character.forDigit((bytes[i] & 0xf0) >> 4, 16));
                sb.append(Character.forDigit(bytes[i] & 0x0f, 16));
            }
            md5 = sb.toString();

        } catch (NoSuchAlgorithmException e) {
        }

        return md5;
    }

    /**
     * Returns true only for an accepted instrument that is not expired, not NOT_VERIFIED and has
     * not failed the 3DS check. A null instrument gives false, and so does an unaccepted one,
     * whichever inner branch runs.
     */
    public static boolean isCardEligible(PaymentInstrument paymentInstrument) {
        boolean isEligible = false;

        if (paymentInstrument != null) {
            if (!paymentInstrument.getAccepted()) {
                if (FlowData.getInstance().hasUserData()) {
                    // This chain has no null checks, so when user data exists, the full intent
                    // response, merchant config and payment constraints must be present.
                    if (FlowData.getInstance().getIntentData().getIntentCreateResponse().getMerchantConfig().getPaymentConstraints().isCardBrandSupported(paymentInstrument.getPaymentType().getCardBrand()) == false) {
                        isEligible = false;
                    }
                } else {
                    if (!isValidPostalCode(FlowData.getInstance().getIntentData(), paymentInstrument.getBillingAddress().getCountryCode())) {
                        isEligible = false;
                    }
                }
            } else {
                if (paymentInstrument.isExpired() || paymentInstrument.getVerificationStatus() == VerificationStatus.NOT_VERIFIED || paymentInstrument.isThreeDSCheckFailed()) {
                    isEligible = false;
                } else {
                    isEligible = true;
                }

            }
        }

        return isEligible;
    }


    /**
     * isCardEligible passes a billing country code as verificationResult. Missing intent data,
     * response or merchant config give false, a merchant with no billing constraints gives true,
     * and otherwise the constraints decide.
     */
    public static boolean isValidPostalCode(IntentData intentData, String verificationResult) {

        boolean validCountry = false;

        if (intentData != null && intentData.getIntentCreateResponse() != null && intentData.getIntentCreateResponse().getMerchantConfig() != null) {
            if (intentData.getIntentCreateResponse().getMerchantConfig().getBillingConstraints() != null) {
                return intentData.getIntentCreateResponse().getMerchantConfig().getBillingConstraints().isRegionAccepted(verificationResult);
            } else {
                return true;
            }
        }
        return validCountry;
    }

    /**
     * Applies a mask to text. Expects the mask to be specified as a string
     * containing # for each character that is to be replaced by the text
     * source and all other characters from the mask string will be passed
     * through as is.
     *
     * Note: any mask characters beyond the length of the text parameter
     * will be ignored.
     *
     * This method will overwrite any # marks it finds in mask input so
     * ensure that the mask input does not contain # marks other than the
     * ones intended to be replaced by component parts of text.
     *
     * e.g. mask: (##) ######- text: 12345678 result: (12) 345678-
     * e.g. mask: ## ## ###### text: 12345678 result: 12 34 5678
     */
    public static String applyMask(String text, String mask) {
        // Either value being null or empty returns text unchanged, including a null text.
        if (TextUtils.isEmpty(mask) || TextUtils.isEmpty(text)) {
            //Nothing to mask
            return text;
        }

        int textImposedCharCount = 0;
        int i = 0;

        StringBuilder result = new StringBuilder();
        // Each '#' consumes the next text character, and other mask characters are copied as is.
        // At the first '#' after the text runs out, the loop stops, so literals after that point
        // are dropped. For example, "(##) ######-" with "123" gives "(12) 3".
        for (i = 0; i < mask.length(); i++) {
            char maskChar = mask.charAt(i);
            if (maskChar == '#') {
                if (textImposedCharCount < text.length()) {
                    char theChar = text.charAt(textImposedCharCount++);
                    result.append(theChar);
                } else {
                    break;
                }
            } else {
                result.append(mask.charAt(i));
            }
        }
        // stripMaskChars(mask, mask) keeps only the '#' slots, so this compares the text length
        // with the slot count. Any overflow is appended after the mask: "##-##" with "123456"
        // gives "12-3456".
        if (text.length() > stripMaskChars(mask, mask).length()) {
            //no space left on mask but still some text
            result.append(text.substring(textImposedCharCount));
        }
        return result.toString();
    }

    /**
     * Strips any of the mask chars from text.
     */
    public static String stripMaskChars(String text, String mask) {
        // Removes every occurrence of each non-'#' mask character: text "(12) 3456-7890" with mask
        // "(##) ####-####" strips "(", ")", space and "-" and gives "1234567890". A mask made only
        // of '#' leaves text unchanged.
        if (TextUtils.isEmpty(mask) || TextUtils.isEmpty(text)) {
            //Nothing to mask
            return text;
        }

        String maskChars = mask.replace("#", "");

        if (maskChars.length() > 0) {
            String result = text;
            for (char c : maskChars.toCharArray()) {
                // The contains check skips building a new string when the character is absent.
                if (result.contains(String.valueOf(c))) {
                    result = result.replace(String.valueOf(c), "");
                }
            }
            return result;
        } else {
            //Just the raw mask chars so no case
            return text;
        }
    }

    /**
     * Null gives "". Otherwise the value is form-encoded as UTF-8, so spaces become "+". UTF-8 is
     * a required JVM charset, and the checked exception is rethrown as an unchecked one.
     */
    public static String urlEncode(String param) {
        try {
            String encodedParam = param == null ? "" : URLEncoder.encode(param, "UTF-8");
            return encodedParam;
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException(e);
        }
    }

    public static int dpToPxRounded(Context context, float dpValue) {
        // applyDimension returns a float, and the cast truncates toward zero: 1.5dp at density 1.5
        // is 2.25 and becomes 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(Context context, float dpValue)
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // densityDpi / 160 is the scale factor, so 10dp at 480 dpi is 30px.
        float px = dpValue * (metrics.densityDpi / 160f);
        return px;
    }
    public static float pxToDp(Context context, float px)
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Inverse of dpToPx: 30px at 480 dpi is 10dp.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }
    //Opens a chooser for sending an email
    public static void sendEmail(String emailAddress, String emailSubject, Context context) {
        // EXTRA_EMAIL takes an array of recipients, so the single address is wrapped in one.
        String[] TO = {emailAddress};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");


        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");

        try {
            // The chooser has an empty title. If no app can handle the intent, the exception is
            // caught and nothing happens.
            context.startActivity(Intent.createChooser(emailIntent, ""));
        } catch (ActivityNotFoundException e) {
        }
    }

    public static String formatPhoneNumber(String selectedParcealableItem,String siteCountryCode) {
        String num = PhoneNumberUtils.stripSeparators(selectedParcealableItem);
        // From API 21, the country code applies that region's formatting rules; older versions use
        // the single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return PhoneNumberUtils.formatNumber(selectedParcealableItem.toString(), siteCountryCode);
        } else {
            return PhoneNumberUtils.formatNumber(selectedParcealableItem.toString());
        }
    }


    /**
     * The serialization round trip builds an independent object graph, so the profile and
     * everything it references must be Serializable. Any failure is caught and gives null, and
     * callers must cast the returned Object.
     */
    public static Object deepCopy(AddressProfile addressProfileOriginal){
        Object obj = null;
        try {
            // Write the object out to a byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(addressProfileOriginal);

            // Make an input stream from the byte array and read
            // a copy of the object back in.
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(bos.toByteArray()));
            obj = in.readObject();
        }
        catch(Exception e)
        {
        }
        return obj;
    }

    public static String booleanToString(boolean value){
        // Capitalised "True" and "False", unlike Boolean.toString.
        return value ? "True" : "False";
    }

    /**
     * Removes the previous mask's characters, then picks a mask by digit count: 2 or fewer use the
     * plain "#####", 10 give "(##) ####-####", and 11 or more give "(##) #####-####". Counts from
     * 3 to 9 keep the default mask. For example, "11987654321" gives "(11) 98765-4321", and
     * "11987" gives "(11) 987". Any exception gives "".
     */
    public static String formatPhoneMask(String maskedText) {
        String phoneNumber = "";
        try {
            String rawPhoneNumberText;
            String phoneNumberMask = "(##) ############-";
            // The default mask's literal characters cover every literal in the other masks, so
            // text formatted earlier by this method is reduced back to digits.
            rawPhoneNumberText = stripMaskChars(maskedText.toString(), "(##) ############-");  //Strip masking chars for reformatting with future mask
            if (rawPhoneNumberText.length() <= 2) {
                phoneNumberMask = "#####";
            } else if (rawPhoneNumberText.length() == 10) {
                //We have a 10 digit number -- no special chars
                phoneNumberMask = "(##) ####-####";
            } else if (rawPhoneNumberText.length() >= 11) {
                //We have an 11-digit number
                phoneNumberMask = "(##) #####-####";
            }
            phoneNumber = CheckoutUtils.applyMask(rawPhoneNumberText, phoneNumberMask);
        }catch (Exception e) {
            e.getMessage();
            phoneNumber = "";
        }
        return phoneNumber;
    }
}
