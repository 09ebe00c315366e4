/*
 * Builds a HashMap of FieldRule objects for one region name. Each entry is keyed by a
 * string-resource text resolved through the Context, and that same text is passed as the rule's
 * first argument. Each rule bundles a flag, a number pair, string resource ids, a regular
 * expression, a template string and, in the full form, two R.id values. A switch on the region
 * name picks one of 26 hard-coded branches, and each branch fills the map with its own set of
 * keys. Several vco_rule_zip entries get their expression from decodePattern, which builds a fixed
 * six-character string from a private byte table. A null Context or an unlisted region name yields
 * an empty map.
 */
package com.pelvinex.internal;

import android.content.Context;

import com.pelvinex.checkout.R;

import java.util.HashMap;

/**
 * This class contains validation rules for various Address fields.
 */
public final class AddressRules {
    //define validation rules for various fields
    public static HashMap<String, FieldRule> buildRulesByCountry(Context context, RegionInfo regInfo) {
        // A new HashMap is made on every call and nothing is cached, so each caller owns its
        // result and can change it without affecting later calls or other callers.
        final HashMap<String, FieldRule> rules = new HashMap<>();
        // Every key and every first FieldRule argument comes from context.getString, so no entry
        // can be built without a Context. The method returns the empty map here instead of
        // throwing.
        if (context == null) {
            // This empty result looks the same as the one for an unrecognised region name, so a
            // caller cannot tell from the return value alone whether the Context was missing or
            // the region is not listed.
            return rules;
        }

        // A switch on a String compares with equals, so matching is exact and case-sensitive: "US"
        // selects the first branch, while "us" or "US " falls to default. regInfo and its name are
        // used without a null check, so a null regInfo, or a getName() that returns null, throws
        // NullPointerException at this switch.
        switch (regInfo.getName()) {
            // The US branch puts eight entries: nickName, personName, line1, line2, city, state,
            // zip and phone_number. Which keys a branch puts decides what a later get on this map
            // can find, and that set differs from region to region.
            case "US":
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24, R.string.vco_signup_hint_signUpFirstName, R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Uses the same expression and the 1, 24 pair as the nickName entry, but the
                // lastName R.id values and the LastNameOnCard error resources. The class ends in
                // "-]", so the hyphen is a literal and digits and the slash are outside the class.
                // "O'Neil-Smith" passes as a whole-string match, while "Smith2" fails on the
                // digit.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24, R.string.vco_signup_hint_signUpLastName, R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // The address-line class holds ASCII letters, digits, space, the degree sign, both
                // ordinal indicators, the marks . ' , : _ # / ( ), accented letters and the
                // hyphen. "12 Main St., Apt #4-B" matches as a whole. "A&B" fails because the
                // ampersand is not in the set. The number pair is 1, 140.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140, R.string.vco_addAddress_hint_addressline1, R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // This is the seven-argument form: key, 140, three resource ids, the expression
                // and an empty template. It passes no flag, no first number, no required-error
                // resource and no R.id values, so whatever FieldRule holds for those comes from
                // that constructor and not from this call. The character class is the same as
                // line1's.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), 140,
                                R.string.vco_addAddress_hint_addressline2Optional,
                                R.string.vco_field_line2,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                ""));

                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100, R.string.vco_addAddress_hint_city, R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[a-zA-Z0-9 \u00b0\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // Both numbers are 2, and the class is letters only, with no digits, space, dot or
                // hyphen. "NY" fits both the class and the pair, while "N.Y." fails on the dots.
                // The accented list here lacks the grave-accented À, à, È and è that the name
                // classes include. The same spinner id fills both R.id slots.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), true,
                                2, 2, R.string.vco_addAddress_hint_state, R.string.vco_field_stateProvinceCode,
                                R.string.vco_addAddress_error_stateRequired,
                                R.string.vco_addAddress_error_stateInvalid,
                                "[a-zA-Z\u00c1\u00e1\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c]+",
                                "", R.id.vco_address_spinner_state, R.id.vco_address_spinner_state));

                // The expression comes from decodePattern() rather than a literal. intern()
                // returns the pooled instance, so every entry built this way shares one String
                // object across calls and branches. The number pair here is 5, 5.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                5, 5, R.string.vco_addAddress_hint_zip, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequired,
                                R.string.vco_addAddress_error_zipInvalid,
                                decodePattern().intern(),
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // The phone class is negated: it allows any character except + # * , ; and capital
                // N. Digits, spaces, hyphens, parentheses and lower-case letters all pass. "(555)
                // 123-4567" is exactly 14 characters, so it fits both the class and the 1, 14
                // pair, while "+1 555" fails on the plus sign.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 14, R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                // Without this break, control would fall into the SA branch. Its puts reuse the
                // same keys, and HashMap.put replaces the value for an equal key, so the US rules
                // would be overwritten by SA ones.
                break;

            // The SA branch puts the same eight keys as US. It differs in state (free text with
            // region resources and 1, 100), line2 (full form with R.id values), zip
            // (seven-argument form with 16) and phone (1, 15).
            case "SA":
                // This has the same expression, 1, 24 pair and R.id values as the US nickName
                // rule. Each branch holds its own copy of these literals, so editing one branch
                // leaves the others unchanged.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // This matches the US personName rule. "de la Cruz" passes, since the lookahead
                // finds ASCII letters and spaces are in the class, while "Ñó" fails the lookahead.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // This line1 rule copies the US one: flag true, pair 1, 140, and the same
                // address-line class, so "Apt #4-B" is accepted here too.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // Unlike the US line2 call, this uses the full form: flag false, pair 0, 140, a
                // literal 0 in the required-error resource slot, and the line2 R.id values. Every
                // entry in this file built with false has 0 as its first number.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2Optional,
                                R.string.vco_field_line2,
                                0, R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // The city class is the one US uses, with the feminine ordinal left out. "North
                // Gate 2" matches as a whole, and so does "Block (A)", because parentheses are
                // listed.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_addAddress_hint_city,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[a-zA-Z0-9 \u00b0\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // The state key here is free text: pair 1, 100, region hint and errors, the city
                // character class, and the et_state/til_state R.id values instead of the spinner.
                // "Region 4" matches here, though the US state class rejects the digit.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), true,
                                1, 100,
                                R.string.vco_address_hint_region,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_address_error_region_required,
                                R.string.vco_address_error_region_invalid,
                                "[a-zA-Z0-9 \u00b0\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_state, R.id.vco_address_til_state));

                // This is the seven-argument form with 16 and no R.id values. The class allows
                // digits, letters, space, slash and hyphen. "12345-6789" matches as a whole, while
                // "12345_6789" fails on the underscore. The only error resource passed is
                // zipInvalidCa.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), 16,
                                R.string.vco_address_hint_postal_code_optional, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipInvalidCa,
                                "[0-9a-zA-Z /-]+",
                                ""));

                // The phone pair widens to 1, 15. The negated class matches US, so a 15-character
                // "(555) 123-45678" fits, while one more character would exceed the upper number.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 15,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The KW branch puts eight entries. The names switch to a class that admits the slash,
            // state is limited to ASCII letters with 1, 15, and zip uses the full form with flag
            // false.
            case "KW":
                // The name class now ends "/-]", so the slash joins the hyphen as a literal. "A/B
                // Smith" passes here but fails the US nickName class. The ASCII-letter lookahead
                // still applies, so "/-" alone fails.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // The last-name rule uses the same slash-admitting class. "Al-Sabah" passes, while
                // "12" fails both the lookahead and the class because digits are absent.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // This is the same accepted set as US line1. The slash is listed twice, once after
                // # and once before the final hyphen, and a repeated member of a character class
                // changes nothing.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // This is the seven-argument form, like US line2, so this call passes no R.id
                // values and no required-error resource for line2.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), 140,
                                R.string.vco_addAddress_hint_addressline2Optional,
                                R.string.vco_field_line2,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                ""));

                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_addAddress_hint_city,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[a-zA-Z0-9 \u00b0\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c /-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // The pair is 1, 15 with "[a-zA-Z]+": only unaccented ASCII letters and no space.
                // "Hawalli" passes, while "Al Ahmadi" fails on the space. It uses the
                // stateProvince hint and the et_state/til_state ids.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), true,
                                1, 15,
                                R.string.vco_addAddress_hint_stateProvince,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_addAddress_error_stateRequired,
                                R.string.vco_addAddress_error_stateInvalid,
                                "[a-zA-Z]+",
                                "", R.id.vco_address_et_state, R.id.vco_address_til_state));

                // The flag is false, the pair is 0, 16, and 0 fills the required-error slot. The
                // class is the same as SA zip. Unlike SA, this uses the full form and hands over
                // the et_zip/til_zip ids.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), false,
                                0, 16,
                                R.string.vco_address_hint_postal_code_optional, R.string.vco_field_postalCode,
                                0, R.string.vco_addAddress_error_zipInvalidCa,
                                "[0-9a-zA-Z /-]+",
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // The phone rule is identical to SA's: pair 1, 15 and the negated class that
                // rejects + # * , ; and N.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 15,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The QA branch puts eight entries. The name classes go back to the slash-free US
            // form, state uses locality resources, and the zip class drops the space.
            case "QA":
                // The class goes back to ending "-]", so the slash is rejected. "A/B" passes in KW
                // but fails here.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Same slash-free expression as the nickName rule, wired to the lastName ids.
                // "Mary Ann" passes, while "Mary/Ann" fails on the slash.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // This line1 rule copies the US and SA rules: 1, 140 and the full address-line
                // class.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // The full form with false, 0, 140 and 0, the same shape as SA line2. It differs
                // from the KW seven-argument line2 by passing R.id values.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2Optional,
                                R.string.vco_field_line2,
                                0, R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // The city class equals the US and SA one. "Zone 21" matches as a whole, since
                // digits are listed.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_addAddress_hint_city,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[a-zA-Z0-9 \u00b0\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // Free-text state with the locality hint and the locality required and invalid
                // errors, pair 1, 100, and the city-style class, so digits and parentheses are
                // accepted.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), true,
                                1, 100,
                                R.string.vco_address_hint_locality_state,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_address_error_locality_required,
                                R.string.vco_address_error_locality_invalid,
                                "[a-zA-Z0-9 \u00b0\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_state, R.id.vco_address_til_state));

                // "[0-9a-zA-Z/-]+" has no space, unlike the KW and SA zip classes. "1234-5"
                // matches as a whole, while "12 34" fails on the space.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), false,
                                0, 16,
                                R.string.vco_address_hint_postal_code_optional, R.string.vco_field_postalCode,
                                0, R.string.vco_addAddress_error_zipInvalidCa,
                                "[0-9a-zA-Z/-]+",
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // Same phone rule as SA and KW: 1, 15 and the negated class.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 15,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The AE branch puts eight entries. City and state use a narrower class, and state and
            // zip are built with the flag false.
            case "AE":
                // Slash-admitting name class with the ASCII-letter lookahead. "Noor/Ali" passes,
                // and a string of accented letters alone fails.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Same as the nickName expression with the lastName ids and the 1, 24 pair.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // The standard line1 rule with 1, 140. "Villa 12, Street 5" matches, since comma
                // and digits are in the class.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // The full form with false, 0, 140 and a 0 required-error slot, the same shape as
                // QA line2.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2Optional,
                                R.string.vco_field_line2,
                                0, R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // The city class narrows to letters, digits, space, period, apostrophe, accented
                // letters, slash and hyphen. There is no comma, colon, parenthesis, hash or degree
                // sign, so "Old Town (North)" fails on the parentheses.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_addAddress_hint_city,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[0-9a-zA-Z .'\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // The flag is false and the pair is 0, 100, yet the stateRequired resource is
                // passed rather than 0. The class has digits, letters, space, apostrophe, period,
                // accented letters, slash and hyphen.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), false,
                                0, 100,
                                R.string.vco_addAddress_hint_stateProvince,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_addAddress_error_stateRequired,
                                R.string.vco_addAddress_error_stateInvalid,
                                "[0-9a-zA-Z '.\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_state, R.id.vco_address_til_state));

                // False, 0, 16, with both the zipRequired and zipInvalid resources and the
                // postalCode hint. "[0-9a-zA-Z -]+" has no slash, so "AB-12" matches and "AB/12"
                // fails.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), false,
                                0, 16,
                                R.string.vco_addAddress_hint_postalCode, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequired,
                                R.string.vco_addAddress_error_zipInvalid,
                                "[0-9a-zA-Z -]+",
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // Same phone rule as the branches above: 1, 15 and the negated class.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 15,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The CL branch puts eight entries. City and state are built with false and the narrow
            // class. Zip is true with 1, 16.
            case "CL":
                // Slash-admitting first-name class and 1, 24. "José-Luis" passes, since é is
                // listed and the ASCII letters satisfy the lookahead.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting last-name class. "Pérez/Soto" matches as a whole.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // The standard line1 rule. "Los Leones 123 #4" matches.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // The flag is false with 0, 140, but it passes the non-optional addressline2 hint
                // and the error_required resource in the required-error slot, where SA and QA pass
                // 0.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2,
                                R.string.vco_field_line2,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // City, built with false and 0, 100, uses the narrow class AE uses for city. A
                // comma or parentheses make the whole string fail.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), false,
                                0, 100,
                                R.string.vco_addAddress_hint_city,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[0-9a-zA-Z .'\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // State is built with false. The class has digits, letters, space, period,
                // apostrophe, accented letters, slash and hyphen, the same set as AE state.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), false,
                                0, 100,
                                R.string.vco_addAddress_hint_stateProvince,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_addAddress_error_stateRequired,
                                R.string.vco_addAddress_error_stateInvalid,
                                "[0-9a-zA-Z .'\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_state, R.id.vco_address_til_state));

                // The flag is true with 1, 16, the postCode hint and "[0-9a-zA-Z -]+". "ABC 123"
                // matches as a whole, while "ABC/123" fails on the slash.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                1, 16,
                                R.string.vco_addAddress_hint_postCode, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequired,
                                R.string.vco_addAddress_error_zipInvalid,
                                "[0-9a-zA-Z -]+",
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // Phone keeps 1, 15 and the negated class.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 15,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                // This break keeps the NZ puts from running. The NZ puts use several of the same
                // keys and would replace these CL rules.
                break;

            // The NZ branch puts eight entries. It adds line3 and puts no state entry, so a get
            // with the state key on this map returns null.
            case "NZ":
                // Slash-admitting nickName class with 1, 24.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting personName class with the lastName ids.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // The standard line1 rule with 1, 140 and the full address-line class.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // The flag is false with 0, 140, but it carries the optional hint together with
                // the error_required resource rather than 0.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2Optional,
                                R.string.vco_field_line2,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // line3 is built with false and 0, 100 and uses the Nz-suffixed hint and errors.
                // The class has digits, letters, space, apostrophe, period, accented letters,
                // slash and hyphen. "Flat 3/12" matches as a whole.
                rules.put(context.getString(R.string.vco_rule_line3),
                        new FieldRule(context.getString(R.string.vco_rule_line3), false,
                                0, 100,
                                R.string.vco_addAddress_hint_addressline3Nz,
                                R.string.vco_field_line3,
                                R.string.vco_addAddress_error_line3RequiredNz,
                                R.string.vco_addAddress_error_line3InvalidNz,
                                "[0-9a-zA-Z '.\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line3, R.id.vco_address_til_line3));

                // City uses the cityTown hint. The class has letters, digits, space and . ' , : /
                // ( ), plus accented letters and hyphen, with no underscore, hash or degree sign.
                // "Town_A" fails on the underscore.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_addAddress_hint_cityTown,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[0-9a-zA-Z .',:/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // Both numbers are 4, with the Au-suffixed error resources and "[0-9a-zA-Z -]+".
                // "6011" is four characters from the class, so it fits both.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                4, 4,
                                R.string.vco_addAddress_hint_postalCode, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequiredAu,
                                R.string.vco_addAddress_error_zipInvalidAu,
                                "[0-9a-zA-Z -]+",
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // The phone pair is 1, 11, below the 15 that most branches use. A 12-character
                // "(09) 123-456" fits the class but exceeds 11.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 11,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The AU branch puts eight entries. State is ASCII letters with 2, 3, and zip takes
            // its expression from decodePattern with 4, 4.
            case "AU":
                // Slash-admitting nickName class. "Jo-Anne" passes.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting personName class with the lastName ids.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // line1 lists the ordinal indicators and the degree sign in a different order. The
                // accepted set equals the other line1 classes, since order inside a class does not
                // matter.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00ba\u00aa.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // The seven-argument form with 140 and no R.id values, like US and KW line2.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), 140,
                                R.string.vco_addAddress_hint_addressline2Optional,
                                R.string.vco_field_line2,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00ba\u00aa.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                ""));

                // The city class matches NZ's: letters, digits, space, . ' , : / ( ), accented
                // letters and hyphen. "St. Kilda (East)" matches as a whole.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_addAddress_hint_city, R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[a-zA-Z0-9 .',:/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // The pair is 2, 3 with "[a-zA-Z]+". "NSW" and "SA" fit, while "N.S.W." fails on
                // the periods. The second R.id is tv_state_hint rather than a til_ id.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), true,
                                2, 3,
                                R.string.vco_addAddress_hint_state, R.string.vco_field_stateProvinceCode,
                                R.string.vco_addAddress_error_stateRequired,
                                R.string.vco_addAddress_error_stateInvalid,
                                "[a-zA-Z]+",
                                "", R.id.vco_address_et_state, R.id.vco_address_tv_state_hint));

                // decodePattern takes no parameters and depends only on its fixed start values and
                // the static table, so it returns the same characters as for the US zip. Only the
                // pair differs here, 4, 4 against 5, 5.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                4, 4, R.string.vco_addAddress_hint_postCode, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequired,
                                R.string.vco_addAddress_error_zipInvalid,
                                decodePattern().intern(),
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // Phone with 1, 15 and the negated class.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 15,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The MX branch puts twelve entries and no line1 or line2. In their place come
            // street_number, exterior_no, interior_no, colony, county and point_of_ref, beside
            // zip, city, state and phone.
            case "MX":
                // Slash-admitting nickName class with 1, 24.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting personName class with the lastName ids.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // street_number uses 1, 116, the street hint and streetNumRequired, with an
                // invalid error resource whose name carries the brazil prefix. The class equals
                // the line1 class, and the R.id values are et_street/til_street.
                rules.put(context.getString(R.string.vco_rule_street_number),
                        new FieldRule(context.getString(R.string.vco_rule_street_number), true,
                                1, 116,
                                R.string.vco_addAddress_hint_street,
                                R.string.vco_field_street_number,
                                R.string.vco_addAddress_error_streetNumRequired,
                                R.string.vco_addAddress_error_brazilAddAddressStreetNumInvalidError,
                                "[a-zA-Z0-9 \u00b0\u00ba\u00aa.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_street, R.id.vco_address_til_street));

                // The pair is 1, 10. The class has digits, letters, space, degree and ordinal
                // signs, . ' , : _ # ( ) / and hyphen, but no accented letters. "12-B" and "Nº 5"
                // match, while "Ñ" fails.
                rules.put(context.getString(R.string.vco_rule_exterior_no),
                        new FieldRule(context.getString(R.string.vco_rule_exterior_no), true,
                                1, 10,
                                R.string.vco_address_label_exterior_no,
                                R.string.vco_field_exterior_no,
                                R.string.vco_address_error_exterior_no_required,
                                R.string.vco_address_error_exterior_no_invalid,
                                "[0-9a-zA-Z \u00b0\u00ba\u00aa.',:_#()/-]+",
                                "", R.id.vco_address_et_exterior_no, R.id.vco_address_til_exterior_no));

                // The same class as exterior_no but built with false, 0, 10 and a 0 required-error
                // slot. An empty value meets the 0 first number.
                rules.put(context.getString(R.string.vco_rule_interior_no),
                        new FieldRule(context.getString(R.string.vco_rule_interior_no), false,
                                0, 10,
                                R.string.vco_address_label_interior_no,
                                R.string.vco_field_interior_no,
                                0, R.string.vco_address_error_interior_no_invalid,
                                "[0-9a-zA-Z \u00b0\u00ba\u00aa.',:_#()/-]+",
                                "", R.id.vco_address_et_interior_no, R.id.vco_address_til_interior_no));

                // The pair is 5, 5, the expression comes from decodePattern().intern(), and it
                // uses the Au-suffixed error resources, the same resources NZ passes for its 4, 4
                // zip.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                5, 5,
                                R.string.vco_addAddress_hint_postCode, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequiredAu,
                                R.string.vco_addAddress_error_zipInvalidAu,
                                decodePattern().intern(),
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // colony uses 1, 69. The class has digits, letters, space, . ' , : ( ), accented
                // letters, slash and hyphen, with no underscore or hash. "Col. Centro (Sur)"
                // matches as a whole.
                rules.put(context.getString(R.string.vco_rule_colony),
                        new FieldRule(context.getString(R.string.vco_rule_colony), true,
                                1, 69,
                                R.string.vco_address_label_colony,
                                R.string.vco_field_colony,
                                R.string.vco_address_error_colony_required,
                                R.string.vco_address_error_colony_invalid,
                                "[0-9a-zA-Z .',:()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_colony, R.id.vco_address_til_colony));

                // The county key uses 1, 69 and the county-or-municipality resources, but the R.id
                // values are et_municipality/til_municipality. The class adds _ and # to the
                // colony set.
                rules.put(context.getString(R.string.vco_rule_county),
                        new FieldRule(context.getString(R.string.vco_rule_county), true,
                                1, 69,
                                R.string.vco_address_label_county_or_municipality,
                                R.string.vco_field_county,
                                R.string.vco_address_error_county_or_municipality_required,
                                R.string.vco_address_error_county_or_municipality_invalid,
                                "[0-9a-zA-Z .',:_#()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_municipality, R.id.vco_address_til_municipality));

                // City uses the US-style class, including ° and º, and 1, 100. "Ciudad 2 (Norte)"
                // matches.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_addAddress_hint_city,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[a-zA-Z0-9 \u00b0\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // The state class has letters, accented letters and a space (listed last), with no
                // digits, period or hyphen. "Nuevo León" passes, since ó is listed. The spinner id
                // fills both R.id slots.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), true,
                                1, 100,
                                R.string.vco_addAddress_hint_state,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_addAddress_error_stateRequired,
                                R.string.vco_addAddress_error_stateInvalid,
                                "[a-zA-Z\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c ]+",
                                "", R.id.vco_address_spinner_state, R.id.vco_address_spinner_state));

                // The seven-argument form with 140 and no R.id values. The class has digits,
                // letters, space, degree and ordinal signs, . ' , : / ( ), accented letters and
                // hyphen, but no underscore or hash.
                rules.put(context.getString(R.string.vco_rule_point_of_ref),
                        new FieldRule(context.getString(R.string.vco_rule_point_of_ref), 140,
                                R.string.vco_addAddress_hint_pointOfReference,
                                R.string.vco_field_point_of_ref,
                                R.string.vco_addAddress_error_brazilAddAddressPointOfRefInvalidError,
                                "[0-9a-zA-Z \u00b0\u00ba\u00aa.',:/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                ""));

                // The phone pair starts at 10, not 1. A nine-character "555 12345" fits the class
                // but falls below the first number.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                10, 15,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The HK branch puts six entries. It has no state and no zip key, so gets with those
            // keys on this map return null.
            case "HK":
                // Slash-admitting nickName class with the ASCII-letter lookahead.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting personName class with 1, 24.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // This line1 class puts the degree and ordinal signs before the space. The set is
                // unchanged, so "Flat 5B, 12/F" matches as a whole.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[0-9a-zA-Z\u00b0\u00ba\u00aa .',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // The flag is false with 0, 140, the optional hint and the error_required resource
                // in the required-error slot.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2Optional,
                                R.string.vco_field_line2,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[0-9a-zA-Z\u00b0\u00ba\u00aa .',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // The city key is paired with the district label, required error and invalid error
                // resources. The class matches NZ city, so "Sha Tin (East)" matches.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_address_label_district, R.string.vco_field_city,
                                R.string.vco_address_label_district_required_error,
                                R.string.vco_address_label_district_invalid_error,
                                "[0-9a-zA-Z .',:/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // Phone with 1, 15 and the negated class.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 15,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The IN branch puts nine entries, adding a required line3 that uses the landmark
            // resources.
            case "IN":
                // Slash-admitting nickName class. "Ravi" passes, while a lone "।" would fail
                // because it is not in the class.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting personName class with the lastName ids.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // line1 writes the digits first and the ordinals in a different order. The set
                // equals the other line1 classes.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[0-9a-zA-Z \u00b0\u00ba\u00aa.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // The full form with false, 0, 140 and a 0 required-error slot.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2Optional,
                                R.string.vco_field_line2,
                                0, R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // line3 is built with true and 1, 100, with the landmark hint and errors. It uses
                // the address-line class, so "Near City Mall" matches.
                rules.put(context.getString(R.string.vco_rule_line3),
                        new FieldRule(context.getString(R.string.vco_rule_line3), true,
                                1, 100,
                                R.string.vco_addAddress_hint_landmark,
                                R.string.vco_field_line3,
                                R.string.vco_addAddress_error_landmarkRequired,
                                R.string.vco_addAddress_error_landmarkInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line3, R.id.vco_address_til_line3));

                // City with the US-style class and 1, 100.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_addAddress_hint_city, R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[a-zA-Z0-9 \u00b0\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // The state class has letters, a space and the shorter accented list without À, à,
                // È and è, and no digits or hyphen. "Tamil Nadu" passes, while "Jammu & Kashmir"
                // fails on the ampersand.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), true,
                                1, 100,
                                R.string.vco_addAddress_hint_state,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_addAddress_error_stateRequired,
                                R.string.vco_addAddress_error_stateInvalid,
                                "[a-zA-Z \u00c1\u00e1\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c]+",
                                "", R.id.vco_address_et_state, R.id.vco_address_til_state));

                // Both numbers are 6, with the pincode hint and the shared
                // decodePattern().intern() expression.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                6, 6,
                                R.string.vco_addAddress_hint_pincode, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequired,
                                R.string.vco_addAddress_error_zipInvalid,
                                decodePattern().intern(),
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // Phone with 1, 15 and the negated class.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 15,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The FR branch puts seven entries and no state key. Phone carries equal numbers, 13
            // and 13.
            case "FR":
                // Slash-admitting nickName class. "Zoë" passes, since ë is listed and Z satisfies
                // the lookahead.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting personName class. "Le Bœuf" passes, since œ is among the listed
                // escapes.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // The standard line1 rule. "12 bis, rue de l'Église" matches, since the apostrophe
                // and É are listed.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // The full form with false, 0, 140 and 0.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2Optional,
                                R.string.vco_field_line2,
                                0, R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // City uses the NZ-style class: . ' , : / ( ), no underscore or hash.
                // "Saint-Étienne" matches.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_addAddress_hint_city,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[0-9a-zA-Z .',:/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // Both numbers are 5, with the shared decodePattern() expression, as in US and ES.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                5, 5,
                                R.string.vco_addAddress_hint_postalCode, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequired,
                                R.string.vco_addAddress_error_zipInvalid,
                                decodePattern().intern(),
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // The only phone entry with 13, 13. Any value passes the class as long as it
                // avoids + # * , ; and N.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                13, 13,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid, "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The IE branch puts nine entries. It has both zip and zip_dublin keys, which point at
            // the same R.id values, and a state rule on the spinner.
            case "IE":
                // Slash-admitting nickName class with 1, 24.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting personName class. "Ó Briain" passes, since Ó is listed and the
                // ASCII letters satisfy the lookahead.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // The standard line1 rule with 1, 140.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // The full form with false, 0, 140 and 0.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2Optional,
                                R.string.vco_field_line2,
                                0, R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // City uses the cityTown hint and the NZ-style class.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_addAddress_hint_cityTown,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[0-9a-zA-Z .',:/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // Built with false and 0, 17. The class has digits, letters and space only. The
                // template "### ##" is six characters, shorter than the upper number 17. "A65
                // F4E2" matches the class, while "A65-F4E2" fails on the hyphen.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), false,
                                0, 17,
                                R.string.vco_addAddress_hint_postCodeOptionalTitle,
                                R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequired,
                                R.string.vco_addAddress_error_zipInvalid,
                                "[0-9a-zA-Z ]+",
                                "### ##", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // Uses 1, 2 and the same et_zip/til_zip ids as the zip rule, so two rules carry
                // that field. As a whole-string match, the alternatives accept "6w", "6W", and the
                // numbers 1 through 24 via [1-9], 1[0-9] and 2[0-4]. "15" and "24" pass, while
                // "25" and "0" fail. If both resource keys resolved to the same text, this put
                // would replace the zip rule.
                rules.put(context.getString(R.string.vco_rule_zip_dublin),
                        new FieldRule(context.getString(R.string.vco_rule_zip_dublin),
                                true, 1, 2,
                                R.string.vco_addAddress_hint_postCodeOptionalTitle,
                                R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequired,
                                R.string.vco_addAddress_error_zipInvalid,
                                "\\b6w|6W\\b|[1-9]|1[0-9]|2[0-4]",
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // Uses 1, 50 with the county label and "[a-zA-Z]+", so any space, dot or accented
                // letter fails. The spinner id fills both R.id slots.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), true,
                                1, 50,
                                R.string.vco_address_label_county,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_createAccount_label_selectCountry,
                                R.string.vco_createAccount_label_selectCountry,
                                "[a-zA-Z]+",
                                "", R.id.vco_address_spinner_state, R.id.vco_address_spinner_state));

                // Phone with 11, 11. "087 1234567" is eleven characters and fits both the class
                // and the pair.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                11, 11,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The PL branch puts seven entries and no state key. line2 is built with true here.
            case "PL":
                // Slash-admitting nickName class. "Łukasz" passes, since Ł is listed and the
                // lookahead finds ASCII letters.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting personName class. "Wiśniewska" passes, since ś is listed.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // line1 uses the street hint and the streetRequired/streetInvalid errors in place
                // of the generic line resources, with the same class and 1, 140.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_street,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_streetRequired,
                                R.string.vco_addAddress_error_streetInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // line2 is built with true and 1, 140, with the house and apartment-number hint
                // and the house errors. PL, BR and UA... no: PL and BR are the two branches that
                // build line2 with true.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), true,
                                1, 140,
                                R.string.vco_addaddress_house_aptnumber,
                                R.string.vco_field_line2,
                                R.string.vco_addaddress_house_required_error,
                                R.string.vco_addaddress_house_invalid_error,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // The city class has digits, letters, space, . ' , : ( ), accented letters and the
                // trailing slash and hyphen, but no underscore or hash.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_addAddress_hint_city, R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[0-9a-zA-Z .',:()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // Both numbers are 6, with "[0-9-]+" and the template "##-###", six characters.
                // "00-950" passes both checks, while "00950" fits the class but is only five
                // characters.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                6, 6, R.string.vco_addAddress_hint_postCode, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequired,
                                R.string.vco_addAddress_error_zipInvalid,
                                "[0-9-]+",
                                "##-###", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // The phone pair is 11, 15, so the lower number is higher than the 1 used by most
                // branches.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                11, 15,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The ZA branch puts eight entries. City and state are built with false, and state
            // uses the spinner ids.
            case "ZA":
                // Slash-admitting nickName class with 1, 24.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting personName class. "van der Merwe" passes.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // The standard line1 rule with 1, 140.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // Built with false and 0, 140 and a 0 required-error slot, but with the
                // non-optional addressline2 hint.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2,
                                R.string.vco_field_line2,
                                0, R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // City is built with false and the narrow class: no comma, colon, parentheses or
                // hash.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), false,
                                0, 100,
                                R.string.vco_addAddress_hint_city,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[0-9a-zA-Z .'\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // State is built with false and the narrow digits-letters-space class. The spinner
                // id fills both R.id slots.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), false,
                                0, 100,
                                R.string.vco_addAddress_hint_stateProvince,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_addAddress_error_stateRequired,
                                R.string.vco_addAddress_error_stateInvalid,
                                "[0-9a-zA-Z .'\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_spinner_state, R.id.vco_address_spinner_state));

                // Built with true and 1, 16 and "[0-9a-zA-Z -]+". "0181" matches, while "0181/2"
                // fails on the slash.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                1, 16, R.string.vco_addAddress_hint_postCode, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequired,
                                R.string.vco_addAddress_error_zipInvalid,
                                "[0-9a-zA-Z -]+",
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // Phone with 1, 15 and the negated class.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 15,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The CA branch puts eight entries. State and zip accept only upper-case letters.
            case "CA":
                // Slash-admitting nickName class. "Renée" passes.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting personName class with the lastName ids.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // The standard line1 rule with 1, 140.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // The full form with false, 0, 140 and 0.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2Optional,
                                R.string.vco_field_line2,
                                0, R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // This city class drops À, à, È and è from the accented list. "Lévis" passes,
                // while "Rivière-du-Loup" fails because è is absent.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_addAddress_hint_city,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[0-9a-zA-Z .',:/()\u00c1\u00e1\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // Both numbers are 2, with "[A-Z]+". "ON" passes, while "on" fails, since the
                // class is upper-case only.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), true,
                                2, 2,
                                R.string.vco_addAddress_hint_stateCa,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_addAddress_error_stateRequired,
                                R.string.vco_addAddress_error_stateInvalid,
                                "[A-Z]+",
                                "", R.id.vco_address_et_state, R.id.vco_address_et_state));

                // Both numbers are 7, with "[0-9A-Z ]+" and the template "### ###", seven
                // characters. "K1A 0B1" passes, while "k1a 0b1" fails on the lower-case letters.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                7, 7,
                                R.string.vco_addAddress_hint_postCode, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequiredAu,
                                R.string.vco_addAddress_error_zipInvalidAu,
                                "[0-9A-Z ]+",
                                "### ###", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // The phone pair is 1, 19, the largest upper number of any phone entry in the
                // file.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 19,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The ES branch puts eight entries. State reuses the city class on the spinner, zip
            // comes from decodePattern, and phone has 12, 12.
            case "ES":
                // Slash-admitting nickName class with 1, 24.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting personName class. "Núñez" passes.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // The standard line1 rule. "C/ Mayor 5, 3º" matches, since the slash and º are
                // listed.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // The full form with false, 0, 140 and 0.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2Optional,
                                R.string.vco_field_line2,
                                0, R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // City uses the class with . ' , : / ( ) and accented letters, and 1, 100.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_addAddress_hint_city,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[0-9a-zA-Z .',:/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // State uses the stateCa hint, the same expression as the city rule above, and the
                // spinner id in both R.id slots.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), true,
                                1, 100,
                                R.string.vco_addAddress_hint_stateCa,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_addAddress_error_stateRequired,
                                R.string.vco_addAddress_error_stateInvalid,
                                "[0-9a-zA-Z .',:/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_spinner_state, R.id.vco_address_spinner_state));

                // Both numbers are 5, with the shared decodePattern().intern() expression.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                5, 5,
                                R.string.vco_addAddress_hint_postalCode, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequired,
                                R.string.vco_addAddress_error_zipInvalid,
                                decodePattern().intern(),
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // Phone with 12, 12. "612 345 678 " with a trailing space is twelve characters and
                // fits both the class and the pair.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                12, 12,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The AR branch puts eight entries in the same shape as CL. The one difference is that
            // state uses the et_state/til_state ids.
            case "AR":
                // Slash-admitting nickName class with 1, 24.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting personName class with the lastName ids.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // line1 writes the digits first. The accepted set equals the standard line1 class.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[0-9a-zA-Z \u00b0\u00ba\u00aa.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // Built with false and 0, 140, with the addressline2 hint and error_required, as
                // in CL.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2,
                                R.string.vco_field_line2,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[0-9a-zA-Z \u00b0\u00ba\u00aa.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // City is built with false and the narrow class.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), false,
                                0, 100,
                                R.string.vco_addAddress_hint_city,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[0-9a-zA-Z .'\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // State is built with false, uses the narrow class, and points at
                // et_state/til_state.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), false,
                                0, 100,
                                R.string.vco_addAddress_hint_stateProvince,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_addAddress_error_stateRequired,
                                R.string.vco_addAddress_error_stateInvalid,
                                "[0-9a-zA-Z .'\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_state, R.id.vco_address_til_state));

                // Built with true and 1, 16 and "[0-9a-zA-Z -]+". "C1425 ABC" matches as a whole.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                1, 16,
                                R.string.vco_addAddress_hint_postCode, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequired,
                                R.string.vco_addAddress_error_zipInvalid,
                                "[0-9a-zA-Z -]+",
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // Phone with 1, 15 and the negated class.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 15,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The BR branch puts eleven entries, adding street_number, complement and line3. line2
            // here uses the neighborhood hint and is built with true.
            case "BR":
                // Slash-admitting nickName class. "João" passes, since ã is listed.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting personName class. "Conceição" passes.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // line1 uses 1, 116 and the generic addressline hint. Its class lacks the feminine
                // ordinal ª, so "Av. Paulista, 1000" matches as a whole while "Rua 5ª" fails.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 116,
                                R.string.vco_addAddress_hint_addressline,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[0-9a-zA-Z \u00b0\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // The pair is 1, 10 with "[0-9a-zA-Z]+". "123A" passes, while "12-A" fails on the
                // hyphen. The R.id values are et_number and til_street_number.
                rules.put(context.getString(R.string.vco_rule_street_number),
                        new FieldRule(context.getString(R.string.vco_rule_street_number), true,
                                1, 10,
                                R.string.vco_addAddress_hint_number, R.string.vco_field_street_number,
                                R.string.vco_addAddress_hint_number,
                                R.string.vco_addAddress_error_streetNumRequired,
                                "[0-9a-zA-Z]+",
                                "", R.id.vco_address_et_number, R.id.vco_address_til_street_number));

                // complement is built with false and 0, 100. It uses the BR line1 class, without
                // ª.
                rules.put(context.getString(R.string.vco_rule_complement),
                        new FieldRule(context.getString(R.string.vco_rule_complement), false,
                                0, 100,
                                R.string.vco_addAddress_hint_complement,
                                R.string.vco_field_complement,
                                R.string.vco_addAddress_hint_complement,
                                R.string.vco_addAddress_error_brazilAddAddressComplimentInvalidError,
                                "[0-9a-zA-Z \u00b0\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_complement, R.id.vco_address_til_complement));

                // line2 is built with true and 1, 140, with the neighborhood hint, the generic
                // required and invalid errors, and the line1 class.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), true,
                                1, 140,
                                R.string.vco_addAddress_hint_neighborhood,
                                R.string.vco_field_line2,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[0-9a-zA-Z \u00b0\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // line3 is built with false and 0, 100, with the pointOfReference hint and the
                // same class as line1.
                rules.put(context.getString(R.string.vco_rule_line3),
                        new FieldRule(context.getString(R.string.vco_rule_line3), false,
                                0, 100,
                                R.string.vco_addAddress_hint_pointOfReference,
                                R.string.vco_field_line3,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[0-9a-zA-Z \u00b0\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line3, R.id.vco_address_til_line3));

                // Both numbers are 2, with "[A-Za-z]+", so "SP" and "sp" both fit.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), true,
                                2, 2,
                                R.string.vco_addAddress_hint_state,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_addAddress_error_stateRequired,
                                R.string.vco_addAddress_error_stateInvalid,
                                "[A-Za-z]+",
                                "", R.id.vco_address_et_state, R.id.vco_address_til_state));

                // The city class has digits, letters, space, . ' , : ( ), accented letters and the
                // trailing slash and hyphen, but no underscore, hash or degree sign.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_addAddress_hint_city,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[0-9a-zA-Z .',:()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // Both numbers are 9, with "[0-9 /-]+" and the template "#####-###", nine
                // characters. "01310-100" passes, while "01310100" fits the class but is eight
                // characters. The second R.id is til_cep.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                9, 9,
                                R.string.vco_addAddress_hint_cep,
                                R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequiredBr,
                                R.string.vco_addAddress_error_zipInvalidAu,
                                "[0-9 /-]+",
                                "#####-###", R.id.vco_address_et_zip, R.id.vco_address_til_cep));

                // Phone with 1, 15 and the negated class.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 15,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The CN branch puts eight entries. State accepts no accented letters or digits, and
            // zip comes from decodePattern with 6, 6.
            case "CN":
                // Slash-admitting nickName class with 1, 24.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting personName class with the lastName ids.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // line1 puts the degree and ordinal signs before the space, the same set as the
                // other line1 classes.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[0-9a-zA-Z\u00b0\u00ba\u00aa .',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // Built with false and 0, 140, with the optional hint and error_required.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2Optional,
                                R.string.vco_field_line2,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[0-9a-zA-Z\u00b0\u00ba\u00aa .',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // City uses the NZ-style class with 1, 100.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_addAddress_hint_city,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[0-9a-zA-Z .',:/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // State uses "[a-zA-Z .'/-]+": no digits and no accented letters. "Inner Mongolia"
                // passes, while "Zone 2" fails on the digit.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), true,
                                1, 100,
                                R.string.vco_addAddress_hint_stateProvince,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_addAddress_error_stateRequired,
                                R.string.vco_addAddress_error_stateInvalid,
                                "[a-zA-Z .'/-]+",
                                "", R.id.vco_address_et_state, R.id.vco_address_til_state));

                // Both numbers are 6, with the shared decodePattern().intern() expression, as for
                // IN.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                6, 6,
                                R.string.vco_addAddress_hint_postalCode,
                                R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequired,
                                R.string.vco_addAddress_error_zipInvalid,
                                decodePattern().intern(),
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // Phone with 1, 15 and the negated class.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 15,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The SG branch puts seven entries and no city key, so a get with the city key on this
            // map returns null.
            case "SG":
                // Slash-admitting nickName class with 1, 24.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // The lastName rule lists the same class members as the nickName rule above and
                // uses the 1, 24 pair.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]++",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // The standard line1 rule with 1, 140.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // Built with false and 0, 140, with the optional hint and error_required.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2Optional,
                                R.string.vco_field_line2,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // State is built with false, and the class has letters, space, apostrophe, period,
                // accented letters, slash and hyphen but no digits.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), false,
                                0, 100,
                                R.string.vco_addAddress_hint_stateProvince,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_addAddress_error_stateRequired,
                                R.string.vco_addAddress_error_stateInvalid,
                                "[a-zA-Z '.\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_state, R.id.vco_address_til_state));

                // Built with true and 1, 16 and "[0-9a-zA-Z -]+". "238823" matches.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                1, 16,
                                R.string.vco_addAddress_hint_postalCode, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequired,
                                R.string.vco_addAddress_error_zipInvalid,
                                "[0-9a-zA-Z -]+",
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // The phone pair is 1, 9, the smallest upper number of any phone entry. "6123
                // 4567" is nine characters and fits.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 9,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+", "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The CO branch puts eight entries. City, state and zip are built with false, and zip
            // has the broadest class in the file.
            case "CO":
                // Slash-admitting nickName class with 1, 24.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting personName class with the lastName ids.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // The standard line1 rule. "Calle 10 # 5-51" matches, since # and the hyphen are
                // listed.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // Built with false and 0, 140, with the non-optional addressline2 hint and a 0
                // required-error slot.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2,
                                R.string.vco_field_line2,
                                0, R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // City is built with false and the narrow class.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), false,
                                0, 100,
                                R.string.vco_addAddress_hint_city,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[0-9a-zA-Z .'\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // State is built with false, with digits, letters, space, apostrophe, period,
                // accented letters, slash and hyphen.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), false,
                                0, 100,
                                R.string.vco_addAddress_hint_stateProvince,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_addAddress_error_stateRequired,
                                R.string.vco_addAddress_error_stateInvalid,
                                "[0-9a-zA-Z '.\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_state, R.id.vco_address_til_state));

                // Built with false and 0, 16. Inside the class, " -." forms a range from space to
                // full stop, which covers ! " # $ % & ' ( ) * + , - and the full stop itself, so
                // many of the other listed symbols fall inside that range. "Apt. #12" matches as a
                // whole. The accented list has no À, à, È or è.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), false,
                                0, 16,
                                R.string.vco_addAddress_hint_postCode, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequired,
                                R.string.vco_addAddress_error_zipInvalid,
                                "[0-9a-zA-Z -.().!@#$%&*+=?^_~`|{}\u00b0\u00ba\u00aa,':/\u00c1\u00e1\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u00d3\u00f3\u015a\u015b\u0179\u017a\u017b\u017c]+",
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // Phone with 1, 15 and the negated class.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 15,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The GB branch puts seven entries and no state key. Zip carries an eight-character
            // template.
            case "GB":
                // Slash-admitting nickName class with 1, 24.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting personName class. "Smith-Jones" passes.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // The standard line1 rule with 1, 140.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // The seven-argument form with 140, like US, KW and AU line2, so no R.id values
                // are passed.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), 140,
                                R.string.vco_addAddress_hint_addressline2Optional,
                                R.string.vco_field_line2,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                ""));

                // City uses the townCity hint resource, not the cityTown resource used in NZ, IE
                // and MY. The class is the NZ-style one.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_addAddress_townCity,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[0-9a-zA-Z .',:/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // The pair is 5, 8 with "[0-9a-zA-Z ]+" and the template "########", eight
                // characters, equal to the upper number. "SW1A 1AA" passes, while "SW1A-1AA" fails
                // on the hyphen.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                5, 8,
                                R.string.vco_addAddress_hint_postCode, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequired,
                                R.string.vco_addAddress_error_zipInvalid,
                                "[0-9a-zA-Z ]+",
                                "########", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // The phone pair is 10, 15, so "0123 45678" with ten characters is the shortest
                // length that fits.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                10, 15,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The MY branch puts eight entries. State is built with false, and zip with true and
            // 1, 16.
            case "MY":
                // Slash-admitting nickName class with 1, 24.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting personName class with the lastName ids.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // line1 writes the digits first. The accepted set equals the standard line1 class.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[0-9a-zA-Z \u00b0\u00ba\u00aa.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // Built with false and 0, 140, with the optional hint and error_required.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2Optional,
                                R.string.vco_field_line2,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[0-9a-zA-Z \u00b0\u00ba\u00aa.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // City uses the cityTown hint and the NZ-style class.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_addAddress_hint_cityTown,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[0-9a-zA-Z .',:/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // State is built with false. The class has letters, space, apostrophe, period,
                // accented letters, slash and hyphen, but no digits.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), false,
                                0, 100,
                                R.string.vco_addAddress_hint_stateProvince,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_addAddress_error_stateRequired,
                                R.string.vco_addAddress_error_stateInvalid,
                                "[a-zA-Z '.\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_state, R.id.vco_address_til_state));

                // Built with true and 1, 16 and "[0-9a-zA-Z -]+".
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                1, 16,
                                R.string.vco_addAddress_hint_postalCode, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequired,
                                R.string.vco_addAddress_error_zipInvalid,
                                "[0-9a-zA-Z -]+",
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // The phone pair is 1, 13. "012-345 67890" is thirteen characters and fits.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 13,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+", "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The PE branch puts eight entries. City and state are built with false and the narrow
            // class.
            case "PE":
                // Slash-admitting nickName class with 1, 24.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // Slash-admitting personName class with the lastName ids.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // line1 lists the slash only as part of the trailing "/-", so the accepted set
                // still matches the other line1 classes. "Jr. Lima 123, Dpto. 4" matches.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[0-9a-zA-Z\u00b0\u00aa\u00ba .',:_#()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // Built with false and 0, 140, with the non-optional addressline2 hint and
                // error_required.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2,
                                R.string.vco_field_line2,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // City is built with false and the narrow class, so "Lima (Centro)" fails on the
                // parentheses.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), false,
                                0, 100,
                                R.string.vco_addAddress_hint_city,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[0-9a-zA-Z .'\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // State is built with false, with the narrow digits-letters-space class.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), false,
                                0, 100,
                                R.string.vco_addAddress_hint_stateProvince,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_addAddress_error_stateRequired,
                                R.string.vco_addAddress_error_stateInvalid,
                                "[0-9a-zA-Z .'\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_state, R.id.vco_address_til_state));

                // Built with true and 1, 16 and "[0-9a-zA-Z -]+". "15074" matches.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                1, 16,
                                R.string.vco_addAddress_hint_postCode, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequired,
                                R.string.vco_addAddress_error_zipInvalid,
                                "[0-9a-zA-Z -]+",
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // The only phone entry with 1, 16.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 16,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // The UA branch puts nine entries. The names return to the slash-free class, and line3
            // uses the seven-argument form.
            case "UA":
                // The class ends "-]", so "A/B" fails here, as it does in US, SA and QA.
                rules.put(context.getString(R.string.vco_rule_nickName),
                        new FieldRule(context.getString(R.string.vco_rule_nickName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpFirstName,
                                R.string.vco_field_nickname,
                                R.string.vco_common_error_addFirstNameOnCardRequired,
                                R.string.vco_common_error_addFirstNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c-]+",
                                "", R.id.vco_et_firstName, R.id.vco_til_firstName));

                // The slash-free personName class with the lastName ids. "Kovalenko" passes.
                rules.put(context.getString(R.string.vco_rule_personName),
                        new FieldRule(context.getString(R.string.vco_rule_personName), true,
                                1, 24,
                                R.string.vco_signup_hint_signUpLastName,
                                R.string.vco_field_personName,
                                R.string.vco_common_error_addLastNameOnCardRequired,
                                R.string.vco_common_error_addLastNameOnCardInvalid,
                                "(?=.*[A-Za-z])[a-zA-Z .'~`,\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c-]+",
                                "", R.id.vco_et_lastName, R.id.vco_til_lastName));

                // The standard line1 rule with 1, 140.
                rules.put(context.getString(R.string.vco_rule_line1),
                        new FieldRule(context.getString(R.string.vco_rule_line1), true,
                                1, 140,
                                R.string.vco_addAddress_hint_addressline1,
                                R.string.vco_field_line1,
                                R.string.vco_addAddress_error_required,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line1, R.id.vco_address_til_line1));

                // The full form with false, 0, 140 and 0.
                rules.put(context.getString(R.string.vco_rule_line2),
                        new FieldRule(context.getString(R.string.vco_rule_line2), false,
                                0, 140,
                                R.string.vco_addAddress_hint_addressline2Optional,
                                R.string.vco_field_line2,
                                0, R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_line2, R.id.vco_address_til_line2));

                // line3 uses the seven-argument form with 140, the address_line3 hint and no R.id
                // values.
                rules.put(context.getString(R.string.vco_rule_line3),
                        new FieldRule(context.getString(R.string.vco_rule_line3), 140,
                                R.string.vco_address_hint_address_line3,
                                R.string.vco_field_line3,
                                R.string.vco_addAddress_error_lineInvalid,
                                "[a-zA-Z0-9 \u00b0\u00aa\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                ""));

                // City uses the US-style class with 1, 100.
                rules.put(context.getString(R.string.vco_rule_city),
                        new FieldRule(context.getString(R.string.vco_rule_city), true,
                                1, 100,
                                R.string.vco_addAddress_hint_city,
                                R.string.vco_field_city,
                                R.string.vco_addAddress_error_cityRequired,
                                R.string.vco_addAddress_error_cityInvalidError,
                                "[a-zA-Z0-9 \u00b0\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_city, R.id.vco_address_til_city));

                // State uses the region hint and errors and the city-style class, as SA state
                // does.
                rules.put(context.getString(R.string.vco_rule_state),
                        new FieldRule(context.getString(R.string.vco_rule_state), true,
                                1, 100,
                                R.string.vco_address_hint_region,
                                R.string.vco_field_stateProvinceCode,
                                R.string.vco_address_error_region_required,
                                R.string.vco_address_error_region_invalid,
                                "[a-zA-Z0-9 \u00b0\u00ba.',:_#/()\u00c1\u00e1\u00c0\u00e0\u00c2\u00e2\u00c4\u00e4\u00c3\u00e3\u00c7\u00e7\u00c9\u00e9\u00c8\u00e8\u00ca\u00ea\u00cb\u00eb\u00cd\u00ed\u00ce\u00ee\u00cf\u00ef\u00d1\u00f1\u00d3\u00f3\u00d4\u00f4\u00d5\u00f5\u0152\u0153\u00da\u00fa\u00d9\u00f9\u00db\u00fb\u00dc\u00fc\u0178\u00ff\u00c6\u00e6\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u015a\u015b\u0179\u017a\u017b\u017c/-]+",
                                "", R.id.vco_address_et_state, R.id.vco_address_til_state));

                // The class "[0-9a-zA-Z/-]+" has no space. "01001" matches, while "01 001" fails.
                // It uses the Ca-suffixed required and invalid resources.
                rules.put(context.getString(R.string.vco_rule_zip),
                        new FieldRule(context.getString(R.string.vco_rule_zip), true,
                                0, 16,
                                R.string.vco_addAddress_hint_postalCode, R.string.vco_field_postalCode,
                                R.string.vco_addAddress_error_zipRequiredCa,
                                R.string.vco_addAddress_error_zipInvalidCa,
                                "[0-9a-zA-Z/-]+",
                                "", R.id.vco_address_et_zip, R.id.vco_address_til_zip));

                // Phone with 1, 15 and the negated class.
                rules.put(context.getString(R.string.vco_rule_phone_number),
                        new FieldRule(context.getString(R.string.vco_rule_phone_number), true,
                                1, 15,
                                R.string.vco_addAddress_hint_phoneNumber, R.string.vco_field_phone,
                                R.string.vco_addAddress_error_phoneRequired,
                                R.string.vco_addAddress_error_phoneInvalid,
                                "[^+#*,;N]+",
                                "", R.id.vco_address_et_phone, R.id.vco_address_til_phone));
                break;

            // Any other name, including lower-case or padded forms of the listed strings, leaves
            // the map empty.
            default:
                break;
        }

        // Callers look rules up by the resolved key text, so they need getString on the same
        // resource ids under the same configuration to find an entry.
        return rules;
    }

    // Builds a six-character pattern from the encoded bytes.
    private static String decodePattern() {
        // Local reference to the static table. The method only reads from it.
        byte[] data = encodedData;
        // Six output bytes. Passes 0 through 5 each write one slot before the method returns.
        byte[] chars = new byte[6];
        // The first output byte is this starting value unchanged. Each later byte is the running
        // total after adding one table byte and subtracting 7.
        int value = 91;
        // index is incremented before each read, so the first table byte read is at position 4.
        // The reads run through position 8, the last of the nine entries. The return on the sixth
        // pass happens before any read at 9, so the array bounds are never exceeded.
        int index = 3;
        // pos is the slot the current pass writes into.
        int pos = 0;
        // The loop ends only through the return below. Six passes write six bytes and read five
        // table entries.
        while (true) {
            // Moves index forward before this pass's read, so pass n reads position 3 + n.
            index++;
            // The cast keeps the low eight bits, so a running total outside -128..127 wraps. For
            // example, a total of 200 is stored as -56.
            chars[pos] = (byte) value;
            // Holds the next slot so pos can move on after the read.
            int nextPos = pos + 1;
            // The check comes after the write, so slot 5 is filled before the method returns and
            // no further table byte is read.
            if (pos == 5) {
                // The String(byte[], int hibyte) constructor builds each char as (0 << 8) | (b &
                // 0xFF), without a charset decoder. Every character lands in 0..255, and negative
                // bytes map to 128..255.
                return new String(chars, 0);
            }
            // Java bytes are signed, so negative table entries lower the running total when added.
            byte b = data[index];
            // Only decodeStateB changes here. value, index and pos are untouched, so the returned
            // characters depend only on the table and the start value.
            decodeStateB = (decodeStateA + 13) % 128;
            // Example with made-up inputs: if value is 40 and b is 10, the next value is 43.
            value = b + value - 7;
            // Replaces the value decodeStateB got two lines earlier, again without touching the
            // output state.
            decodeStateB = (decodeStateA + 87) % 128;
            // Moves to the next slot for the following pass.
            pos = nextPos;
        }
    }

    /**
     * Read only by decodePattern, when it computes decodeStateB.
     */
    private static int decodeStateA = 0;

    /**
     * Nine signed bytes. decodePattern reads positions 4 through 8.
     */
    private static final byte[] encodedData = {100, 112, -80, -99, -36, 4, 19, 43, -43};

    /**
     * Starts at 1, and decodePattern writes it twice on each pass that reads a table byte.
     */
    private static int decodeStateB = 1;
}
