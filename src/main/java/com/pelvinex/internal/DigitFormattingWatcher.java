package com.pelvinex.internal;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * TextWatcher that formats the text in an associated EditText.
 */
public final class DigitFormattingWatcher implements TextWatcher {

    /**
     * The reference to the edit text.
     */
    private final EditText editText;

    /**
     * The raw digits.
     */
    private final StringBuffer digits = new StringBuffer();

    /**
     * The format.
     */
    private String format = null;

    /**
     * The max length of the input.
     */
    private int maxLength = 0;

    /**
     * The length of the raw digits when they were last set.
     */
    private int lastLength = 0;

    /**
     * Constructor.
     *
     * @param editText
     *            the EditText that this TextWatcher is attached to.
     * @param format
     *            the format of the text. Can have values of "NONE", "CREDIT_CARD", "EXPIRATION_DATE", "BRAZIL_CPF".
     * @param maxLength
     *            the max length of the input.
     */
    public DigitFormattingWatcher(final EditText editText, final String format, final int maxLength) {
        // The format is matched by exact string. It must not be null, because onTextChanged calls
        // equals on it. An unknown value only gets the length truncation.
        this.editText = editText;
        this.format = format;
        this.maxLength = maxLength;
    }

    /**
     * Gets the raw digits.
     */
    public String getDigits() {
        return digits.toString();
    }

    /**
     * Interface that can be implemented by classes that need updates after
     * an EditText is formatted.
     */
    public interface ChangeCallback {
        void onChanged();
    }

    /**
     * An optional callback to receive notifications when the field is updated.
     */
    private ChangeCallback listener;

    /**
     * This is static, so it is shared by every watcher. Only BRAZIL_CPF reads it, and it holds
     * whatever the last beforeTextChanged call on any instance saw.
     */
    private static String previousText;
    private boolean isAmex = false;

    /**
     * Cursor shift worked out in onTextChanged, then applied and reset to 0 in the CREDIT_CARD
     * branch of afterTextChanged.
     */
    private int selectionAdjust = 0;

    /**
     * Sets the raw digits to a string, replacing all existing digits.
     *
     * @param digits
     *            the new raw digits.
     */
    public void setDigits(final String digits) {
        // Also resets lastLength, which afterTextChanged compares against. The listener fires even
        // if the digits didn't change.
        this.digits.replace(0, this.digits.length(), digits);
        lastLength = this.digits.length();
        if (this.listener != null) {
            this.listener.onChanged();
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // Snapshot used by BRAZIL_CPF to tell a deletion from an insertion.
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        final int cursorShift;
        // Only CREDIT_CARD moves the cursor around spaces. Edits at position 0 keep the 0 left by
        // the previous reset.
        if (!this.format.equals("CREDIT_CARD") || start == 0) {
            return;
        }

        //the following conditions are retrieved per space added in the card number, first space for all cards
        if (start == 4 && s.length() > 4 && before == 0 && count == 1) {
            cursorShift = 1;
        }
        //delete per space added in the card number
        else if (start == 5 && s.length() > 5 && before == 1 && count == 0) {
            cursorShift = -1;
        }
        else if (start == 5 && s.length() > 5 && before == 0 && count == 1) {
            cursorShift = 1;
        }

        //now for the second space of non-amex cards
        else if (!isAmex && start == 9 && s.length() > 9 && before == 0 && count == 1) {
            cursorShift = 1;
        }
        //delete per space added in the card number
        else if (!isAmex && start == 10 && s.length() > 10 && before == 1 && count == 0) {
            cursorShift = -1;
        }
        else if (!isAmex && start == 10 && s.length() > 10 && before == 0 && count == 1) {
            cursorShift = 1;
        }
        //Now for the third space
        else if (!isAmex && start == 14 && s.length() > 14 && before == 0 && count == 1) {
            cursorShift = 1;
        }
        //delete per space added in the card number
        else if (!isAmex && start == 15 && s.length() > 15 && before == 1 && count == 0) {
            cursorShift = -1;
        }
        else if (!isAmex && start == 15 && s.length() > 15 && before == 0 && count == 1) {
            cursorShift = 1;
        }
        //now for the second space of amex cards
        else if (isAmex && start == 11 && s.length() > 11 && before == 0 && count == 1) {
            cursorShift = 1;
        }
        //delete per space added in the card number
        else if (isAmex && start == 12 && s.length() > 12 && before == 1 && count == 0) {
            cursorShift = -1;
        }
        else if (isAmex && start == 12 && s.length() > 12 && before == 0 && count == 1) {
            cursorShift = 1;
        }
        else {
            cursorShift = 0;
        }

        selectionAdjust = cursorShift;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        final String text = s.toString();

        // If the text is too long, we want to truncate it.
        if (text.length() > maxLength) {
            // Only one character is dropped, so text more than one character too long stays
            // too long until the next edit. No formatting runs on this pass.
            final int cursor = editText.getSelectionStart();
            final String truncated = cursor > 0
                    ? text.substring(0, cursor - 1) + text.substring(cursor)
                    : text.substring(0, text.length() - 1);
            // Detaching the watcher around setText stops it from re-entering itself.
            editText.removeTextChangedListener(this);
            editText.setText(truncated);
            editText.setSelection(cursor > 0 ? cursor - 1 : 0);
            editText.addTextChangedListener(this);
        }
        else {
            switch (format) {

                case "NONE":
                    // setText would move the cursor, so the old position is restored.
                    final int selectionStart = editText.getSelectionStart();
                    editText.removeTextChangedListener(this);
                    editText.setText(text);
                    editText.setSelection(selectionStart);
                    editText.addTextChangedListener(this);
                    break;
                case "CREDIT_CARD":
                    final int selStart = editText.getSelectionStart();
                    String flattenedString = text.replaceAll("[ ]", "");
                    int ncount = flattenedString.length();
                    //detect addition or removal based on the last stored length
                    if (lastLength < ncount || (lastLength == ncount && !flattenedString.equals(digits.toString()))) {
                        //ADDITION OR REPLACEMENT, REPLACE FROM BEGINNING
                        digits.replace(0, digits.length(), flattenedString);
                        // setDigits updates lastLength and notifies the listener.
                        setDigits(digits.toString());
                    }
                    else if (lastLength > ncount) {
                        //DELETION, REPLACE FROM BEGINNING
                        digits.replace(0, digits.length(), flattenedString);
                        setDigits(digits.toString());
                    }
                    String check = digits.toString();
                    // Amex is detected from a leading 34 or 37 once at least two digits are
                    // present.
                    isAmex = ((flattenedString.length() >= 2 && (check.startsWith("34") || check.startsWith("37"))));

                    if (isAmex) {
                        // 17 is 15 digits plus 2 spaces, and 19 is 16 digits plus 3 spaces. This
                        // replaces any filters set elsewhere.
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
                    }
                    else {
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                    }
                    String formatted = CardNumberFormatter.format(flattenedString, isAmex);


                    //check for the color of the card text
                    if (digits.length() >= 15) {
                        String cardnumber = digits.toString();
                        boolean isThisValid = CardNumberValidator.isValid(cardnumber);
                        if (isThisValid) {
                            this.editText.setTextColor(Color.BLACK);
                        }
                    }
                    editText.removeTextChangedListener(this);
                    //if text is different, or text is 19 chars long, or an amex number 17 chars long, set new text
                    if (!formatted.equals(editText.getText().toString()) || formatted.length() == 19 || (isAmex && formatted.length() == 17)) {
                        //there exists a difference, prompt for text set
                        editText.setText(formatted);
                    }
                    editText.addTextChangedListener(this);
                    // The cursor is the old selection plus the shift, clamped to [0, formatted
                    // length]. For example, typing the 5th digit gives "4111 1" with selStart 5
                    // and a shift of 1, so the cursor lands at 6.
                    int adjusted = (selStart + this.selectionAdjust);
                    if (adjusted < 0) {
                        adjusted = 0;
                    }
                    if (adjusted > formatted.length()) {
                        adjusted = formatted.length();
                    }
                    editText.setSelection(adjusted);
                    selectionAdjust = 0;
                    break;
                case "EXPIRATION_DATE":
                    final int selStart2 = editText.getSelectionStart();
                    // Slashes are stripped and reinserted, so "1225" becomes "12/25".
                    final String cleanNumber2 = insertSlashes(text.replaceAll("[/]", ""));
                    editText.removeTextChangedListener(this);
                    editText.setText(cleanNumber2);
                    final int end2 = cleanNumber2 != null && cleanNumber2.length() > 0 ? cleanNumber2.length() : 0;
                    // A cursor at 3 jumps to the end, so typing "123" gives "12/3" with the cursor
                    // at 4. The cursor never goes past 5, the length of "MM/YY".
                    editText.setSelection(Math.min(selStart2 == 3 ? end2 : selStart2, 5));
                    editText.addTextChangedListener(this);
                    break;
                case "BRAZIL_CPF":
                    int selStart3 = editText.getSelectionStart();
                    // This depends on the static previousText captured by the latest
                    // beforeTextChanged.
                    final boolean isDeletion = (previousText.length() > text.length()) ? true : false;
                    final String cleanNumber = insertSeparators(normalizeNumber(text, isDeletion), isDeletion);
                    editText.removeTextChangedListener(this);
                    editText.setText(cleanNumber);
                    final int end = cleanNumber != null && cleanNumber.length() > 0 ? cleanNumber.length() : 0;
                    if (isDeletion) {
                        // Separators sit at positions where pos % 4 == 3 (3, 7, 11). On deletion,
                        // a cursor beside one steps back.
                        if (selStart3 % 4 == 3) {
                            selStart3--;
                        }
                        else if (selStart3 != 0 && selStart3 % 4 == 0) {
                            selStart3--;
                        }
                    }
                    else if (selStart3 != 0 && ((selStart3 + 1) % 4 == 0 || selStart3 % 4 == 0)) {
                        if (selStart3 == cleanNumber.length() - 1) {
                            selStart3 = end;
                        }
                        else {
                            selStart3++;
                        }
                    }
                    // 14 is the length of a full "ddd.ddd.ddd-dd" value.
                    editText.setSelection(selStart3 > 14 ? 14 : selStart3);
                    editText.addTextChangedListener(this);
                    break;
            }
        }
    }

    /**
     * Inserts a slash after every second character of an expiry string, e.g. MMYY becomes MM/YY.
     *
     * @return a new date string
     */
    private static String insertSlashes(final String str) {
        // More than four characters get further slashes, for example "122530" becomes "12/25/30".
        String dateString = "";
        for (int ii = 0; ii < str.length(); ii++) {
            dateString += str.charAt(ii);
            if ((ii + 1) % 2 == 0 && ii != str.length() - 1) {
                dateString += "/";
            }
        }
        return dateString;
    }

    /**
     * Adds dots after the 3rd and 6th digits and a dash after the 9th, so "12345678909" becomes
     * "123.456.789-09". On deletion, nothing is appended after the last digit, so a removed
     * trailing separator isn't put back.
     */
    private static String insertSeparators(final String str, final boolean isDeletion) {
        if (str == null) {
            return "";
        }
        String outStr = "";
        for (int ii = 0; ii < str.length(); ii++) {
            outStr += str.charAt(ii);
            if (isDeletion && ii == str.length() - 1) {
                return outStr;
            }
            else if ((ii + 1) % 3 == 0) {
                if (ii < 7) {
                    outStr += ".";
                }
                else {
                    outStr += "-";
                }
            }
        }
        return outStr;
    }

    /**
     * On deletion, a missing separator means one was erased, so the digit before it is removed
     * too. For example, "123.456.789" (11 chars) becomes "12345678". After that, all dots and
     * dashes are stripped.
     */
    public static String normalizeNumber(final String str, final boolean isDeletion) {
        if (str == null) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer(str);

        if (isDeletion) {
            // Remove the digit before a separator that was deleted
            if ((stringBuffer.length() > 12 && stringBuffer.charAt(11) != '-') || stringBuffer.length() == 11) {
                stringBuffer.deleteCharAt(10);
            }
            if ((stringBuffer.length() > 8 && stringBuffer.charAt(7) != '.') || stringBuffer.length() == 7) {
                stringBuffer.deleteCharAt(6);
            }
            if ((stringBuffer.length() > 4 && stringBuffer.charAt(3) != '.') || stringBuffer.length() == 3) {
                stringBuffer.deleteCharAt(2);
            }
        }

        String strResult = stringBuffer.toString();
        if (strResult != null) {
            strResult = strResult.replaceAll("\\.", "");
            strResult = strResult.replaceAll("-", "");
        }
        return strResult;
    }

    /**
     * "123.456.789-09" becomes "12345678909". A null input returns null.
     */
    public static String stripSeparators(final String cpfNumber) {
        if (null == cpfNumber) {
            return null;
        }
        String strStripped = null;
        strStripped = cpfNumber.replaceAll("\\.", "");
        strStripped = strStripped.replaceAll("-", "");
        return strStripped;
    }

    /**
     * Setter for the ChangeCallback
     *
     * @param listener The implementor of ChangeCallback
     */
    public void setListener(final ChangeCallback listener) {
        this.listener = listener;
    }
}
