/*
 * Holds the validation and display settings for one form field: a mandatory flag, a
 * character-count range, a regex and a masking pattern, plus int resource ids for the hint, field
 * name and error messages. Instances are fixed once built because there are getters but no
 * setters. resId and labelResId have no getter in this class.
 */
package com.pelvinex.internal;

public final class FieldRule {

    private boolean isMandatory;

    private int minChar;

    private int maxChar;

    private String masking;

    private int invalidErrorId;

    private int requiredErrorId;

    private String regex;

    private String key;

    private int fieldName;

    private int hint;

    private int resId;

    private int labelResId;

    /**
     * The parameter order differs from the assignment order: hint comes before fieldName, and
     * requiredErrorId before invalidErrorId. Because all of these are ints, swapped arguments
     * still compile, so callers must follow the signature exactly.
     */
    public FieldRule(String key, boolean isMandatory, int minChar, int maxChar, int hint, int fieldName, int requiredErrorId, int invalidErrorId, String regex, String masking, int resId, int labelResId) {
        this.key = key;
        this.isMandatory = isMandatory;
        this.minChar = minChar;
        this.maxChar = maxChar;
        this.regex = regex;
        this.masking = masking;
        this.fieldName = fieldName;
        this.invalidErrorId = invalidErrorId;
        this.requiredErrorId = requiredErrorId;
        this.hint = hint;
        this.resId = resId;
        this.labelResId = labelResId;
    }

    /**
     * Builds an optional rule. isMandatory is false, minChar is 0 and requiredErrorId is 0. resId
     * and labelResId stay at the int default of 0 because this constructor never assigns them.
     */
    public FieldRule(String key, int maxChar, int hint, int fieldName, int invalidErrorId, String regex, String masking) {
        this.key = key;
        this.isMandatory = false;
        this.minChar = 0;
        this.maxChar = maxChar;
        this.regex = regex;
        this.masking = masking;
        this.fieldName = fieldName;
        this.invalidErrorId = invalidErrorId;
        this.requiredErrorId = 0;
        this.hint = hint;
    }

    public final String getKey() {
        return key;
    }

    public final int getFieldName() {
        return fieldName;
    }

    public final boolean isMandatory() {
        return isMandatory;
    }

    public final int getMinChar() {
        return minChar;
    }

    public final int getMaxChar() {
        return maxChar;
    }

    public final String getMasking() {
        return masking;
    }

    public final String getRegex() {
        return regex;
    }

    public final int getInvalidErrorId() {
        return invalidErrorId;
    }

    public final int getRequiredErrorId() {
        return requiredErrorId;
    }

    public final int getHint() {
        return hint;
    }
}
