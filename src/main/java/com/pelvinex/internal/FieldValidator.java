/*
 * Checks checkout form fields and reports each result as a status string such as NOERROR,
 * REQUIRED, INSUFFICIENT, TOOLONG or INVALID; password checks instead return a list of localized
 * messages. Region-dependent checks take a RegionInfo and compare it with entries of
 * CountryRegistry.countriesByCode to choose fixed length limits. Other regions fall back to
 * integer resources read through VisaActivity.getInstance(). Regex patterns are rebuilt on demand
 * by decodeString from decodeTable, which the static initializer fills before any method can run.
 * Callers must pass a non-null RegionInfo wherever one is taken, and the resource-backed paths
 * need the activity instance to exist.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.text.TextUtils;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;

import java.util.ArrayList;
import java.util.Calendar;

public final class FieldValidator {
	/**
	 * Set once in initDecodeTable and passed as the start index to decodeString, both for the
	 * e-mail domain-end pattern and for the AU state pattern.
	 */
	private static int cipherSeed;
	/**
	 * Holds the differences decodeString walks to rebuild pattern text; indexes used by callers
	 * must stay within its bounds or decodeString throws ArrayIndexOutOfBoundsException.
	 */
	private static short[] decodeTable = null;
	private static int counterA;
	private static int counterB;

	static {
		// Runs once when the class is loaded, so decodeTable and cipherSeed are ready before any
		// static validator can build a pattern.
		initDecodeTable();
		counterA = 0;
		counterB = 1;
	}

	// Accepts either a valid e-mail address or a valid phone number.
	public static String validateContactPhone(String phone, RegionInfo region) {
		// Null and empty input both count as missing here, via TextUtils.isEmpty; whitespace-only
		// input goes on to the checks below.
		if (TextUtils.isEmpty(phone)) {
			return "REQUIRED";
		}

		String status;
		// A string over 256 characters skips the e-mail check, so it can only pass as a phone
		// number below.
		if (phone.length() > 256) {
			status = "TOOLONG";
		} else if (!isValidEmail(phone)) {
			status = "INVALID";
		} else {
			status = "NOERROR";
		}

		if (status == "NOERROR") {
			return "NOERROR";
		}

		// Input that is not a valid e-mail gets a second chance as a phone number; a pass there
		// yields VALID_PHONE_NUMBER rather than NOERROR, so callers can tell which kind matched.
		return validatePhoneNumber(phone, region).equals("NOERROR")
				? "VALID_PHONE_NUMBER"
				: "INVALID";
	}

	/**
	 * Blank input (null or only whitespace) is REQUIRED; otherwise the length must lie within the
	 * region's limits before the pattern is tried. countryCode must be non-null, since the length
	 * helpers call getCode() on it.
	 */
	public static String validatePhoneNumber(String phoneNumber,
			RegionInfo countryCode) {
		boolean nullOrEmpty = phoneNumber == null
				|| phoneNumber.trim().length() == 0;
		if (nullOrEmpty) {
			int x = counterA + 125;
			counterB = x % 128;
			return "REQUIRED";
		}

		// For AU, US and CA both helpers return 10, so the number must be exactly 10 characters;
		// for BR, IN, ES, FR, PL, GB and IE only the maximum is fixed at 10 and the minimum comes
		// from resources.
		int maxLength = getPhoneMaxLength(countryCode);
		int minLength = getPhoneMinLength(countryCode);
		boolean insufficient = phoneNumber.length() < minLength;
		if (insufficient) {
			int x = counterB + 51;
			counterA = x % 128;
			return "INSUFFICIENT";
		}

		boolean isMaxLength = phoneNumber.length() > maxLength;
		if (isMaxLength) {
			int x = counterA + 53;
			counterB = x % 128;
			return "TOOLONG";
		}

		// The default pattern uses the same arguments as the CN and BR zip checks and the tax ID
		// check, so all of them share one pattern text.
		byte seed = (byte) -decodeTable[251];
		byte count = (byte) (seed - 3);
		String regularPhone = decodeString(seed, count, (short) (count | 0xe4));
		// Region selection here uses RegionInfo.equals against the registry entries, whereas the
		// length helpers compare getCode() values.
		if (countryCode.equals(CountryRegistry.countriesByCode.get("AU"))) {
			regularPhone = decodeString((byte) -decodeTable[255],
					(byte) decodeTable[7], (short) -decodeTable[37]);
		} else if (countryCode.equals(CountryRegistry.countriesByCode.get("US"))
				|| countryCode.equals(CountryRegistry.countriesByCode.get("CA"))) {
			regularPhone = decodeString((byte) -decodeTable[251],
					(byte) -decodeTable[79], (short) 197);
			int x = counterB + 29;
			counterA = x % 128;
		}

		// String.matches needs the whole number to fit the pattern, not just a part of it.
		if (!phoneNumber.matches(regularPhone)) {
			return "INVALID";
		} else {
			return "NOERROR";
		}
	}

	/**
	 * An address must pass four tests in order: the overall pattern, no "..", an allowed first
	 * domain character and an allowed last character. The first failure returns false.
	 */
	public static boolean isValidEmail(String email) {
		if (email == null) {
			return false;
		}
		boolean validFormat = email.matches(decodeString(
				(byte) -decodeTable[251], (byte) decodeTable[30], (short) 233));
		if (!validFormat) {
			return false;
		}
		boolean doubleDot = email.contains("..");
		if (doubleDot) {
			return false;
		}
		String domainPart = email.substring(email.indexOf('@') + 1);
		boolean isValidDomain = isValidDomainStart(domainPart.substring(0, 1));
		if (!isValidDomain) {
			return false;
		}
		String domainEnd = domainPart.substring(domainPart.length() - 1);

		// These are the same decodeString arguments as the AU check in validateState, so the last
		// domain character and an AU state are tested against one pattern.
		byte seed = (byte) (decodeTable[37] - 1);
		return domainEnd.matches(decodeString(seed, (byte) (seed + 5),
				(short) cipherSeed));
	}

	/**
	 * The listed countries get a fixed maximum of 10. Every other country reads it from resources,
	 * which needs VisaActivity.getInstance() to return a context.
	 */
	private static int getPhoneMaxLength(RegionInfo countryCode) {
		// Membership is decided by comparing getCode() values, so any RegionInfo whose code equals
		// a listed entry's code gets 10, even if it is a different instance.
		return !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("AU").getCode())
				&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("US").getCode())
				&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("CA").getCode())
				&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("BR").getCode())
				&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("IN").getCode())
				&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("ES").getCode())
				&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("FR").getCode())
				&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("PL").getCode())
				&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("GB").getCode())
				&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("IE").getCode())
				? VisaActivity.getInstance().getResources().getInteger(R.integer.com_pelvinex_checkout_phone_max_length)
				: 10;
	}

	/**
	 * AU, US and CA get a fixed minimum of 10, matching their maximum. All others read the minimum
	 * from resources, which needs VisaActivity.getInstance() to return a context.
	 */
	private static int getPhoneMinLength(RegionInfo countryCode) {
		return !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("AU").getCode())
				&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("US").getCode())
				&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("CA").getCode())
				? VisaActivity.getInstance().getResources().getInteger(R.integer.com_pelvinex_checkout_phone_min_length)
				: 10;
	}

	/**
	 * Receives a one-character string from isValidEmail and tests it in full against a pattern
	 * from decodeString.
	 */
	private static boolean isValidDomainStart(String domainStart) {
		boolean returnVal = domainStart.matches(decodeString(
				(byte) (decodeTable[37] - 1), (byte) -decodeTable[62],
				decodeTable[271]));

		return returnVal;
	}

	/**
	 * Returns a raw list of localized messages from context; an empty list means the password is
	 * acceptable.
	 */
	public static ArrayList validatePassword(Context context,
			String newPassword, String username) {
		ArrayList errors = new ArrayList();

		// A missing password yields only the hint message, and none of the other rules are
		// checked.
		if (TextUtils.isEmpty(newPassword)) {
			errors.add(context.getString(R.string.vco_exo_hint_password));
		} else {
			boolean hasSpace = newPassword.contains(" ");

			// A space short-circuits all remaining rules, so only one message comes back in that
			// case.
			if (hasSpace) {
				errors.add(context.getString(R.string.vco_common_error_passwordContainsPortionOfAccountNameOrSpace));
			} else {
				// Each rule below adds its own message independently, so several messages can come
				// back at once, always in this order.
				if (CheckoutUtils.containsDisallowedChars(newPassword)) {
					errors.add(context.getString(R.string.vco_common_error_passwordInvalidChars));
				}

				if (!CheckoutUtils.hasMinimumLength(newPassword)) {
					errors.add(context.getString(R.string.vco_common_error_passwordInsufficient));
				}

				if (!CheckoutUtils.hasMaximumLength(newPassword)) {
					errors.add(context.getString(R.string.vco_common_error_passwordTooLong));
				}

				if (CheckoutUtils.hasTripleRepeatedChar(newPassword)) {
					errors.add(context.getString(R.string.vco_common_error_passwordConsecutiveIdenticalChars));
				}

				if (CheckoutUtils.containsFiveCharFragmentOf(newPassword,
						username)) {
					errors.add(context.getString(R.string.vco_common_error_passwordContainsPortionOfAccountNameOrSpace));
				}
			}
		}

		return errors;
	}

	/**
	 * The limit is read from resources before the null check, so the activity instance is needed
	 * even for blank input. Whitespace-only names count as missing, but length is measured on the
	 * untrimmed string.
	 */
	public static String validateNameOnAddress(String nameOnAddress) {
		int maxLength = VisaActivity.getInstance().getResources()
				.getInteger(R.integer.com_pelvinex_checkout_name_on_address_max_length);
		boolean nullOrEmpty = nameOnAddress == null
				|| nameOnAddress.trim().length() == 0;
		if (nullOrEmpty) {
			return "REQUIRED";
		} else {
			boolean isMaxLength = nameOnAddress.length() > maxLength;
			if (isMaxLength) {
				return "TOOLONG";
			}
		}
		return "NOERROR";
	}

	public static String validateAddressLine(String addressLine, RegionInfo countryCode) {
		decodeString((byte) -decodeTable[251], (byte) -decodeTable[5],
				(short) -decodeTable[254]);

		if (countryCode.equals(CountryRegistry.countriesByCode.get("CN").getCode())
				|| countryCode.equals(CountryRegistry.countriesByCode.get("HK").getCode())) {
			byte seed = (byte) -decodeTable[251];
			byte count = (byte) (seed | 0x38);
			decodeString(seed, count, (short) (count | 0x40));
		}

		// As in validateNameOnAddress, blank means null or whitespace-only, and the limit is
		// compared against the untrimmed length.
		int maxLength = VisaActivity.getInstance().getResources()
				.getInteger(R.integer.com_pelvinex_checkout_address_max_length);
		boolean nullOrEmpty = addressLine == null || addressLine.trim()
				.length() == 0;
		if (nullOrEmpty) {
			int x = counterA + 49;
			counterB = x % 128;
			return "REQUIRED";
		} else {
			boolean isMaxLength = addressLine.length() > maxLength;
			if (isMaxLength) {
				int x = counterA + 59;
				counterB = x % 128;
				return "TOOLONG";
			}
		}
		return "NOERROR";
	}

	/**
	 * The maximum is read first, so resources are accessed even when the city turns out blank.
	 */
	public static String validateCityName(String cityName, RegionInfo countryCode) {
		int maxLength = VisaActivity.getInstance().getResources()
				.getInteger(R.integer.com_pelvinex_checkout_city_max_length);
		if (countryCode.equals(CountryRegistry.countriesByCode.get("CN"))
				|| countryCode.equals(CountryRegistry.countriesByCode.get("HK"))) {
			decodeString((byte) -decodeTable[251], (byte) decodeTable[11],
					(short) -decodeTable[38]);
			int x = counterB + 123;
			counterA = x % 128;
		}

		boolean nullOrEmpty = cityName == null || cityName.trim()
				.length() == 0;
		if (nullOrEmpty) {
			// A blank city is REQUIRED only for the listed codes. For every other region blank is
			// accepted as NOERROR, and no length check follows.
			boolean cityRequired = countryCode.getCode().equals(CountryRegistry.countriesByCode.get("US").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("CA").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("AU").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("NZ").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("BR").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("CN").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("HK").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("MY").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("SG").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("IN").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("FR").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("ES").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("PL").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("GB").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("IE").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("CO").getCode());
			if (!cityRequired) {
				return "NOERROR";
			}
			int x = counterB + 9;
			counterA = x % 128;
			return "REQUIRED";
		}

		// For example, with a resource limit of 30, a 31-character city returns TOOLONG.
		boolean isMaxLength = cityName.length() > maxLength;
		if (!isMaxLength) {
			return "NOERROR";
		}

		return "TOOLONG";
	}

	/**
	 * NZ is rejected as NOT_SUPPORTED before the input is even looked at, through the registry
	 * entry's equals.
	 */
	public static String validateState(String state, RegionInfo countryCode) {
		boolean notSupported = CountryRegistry.countriesByCode.get("NZ")
				.equals(countryCode);
		if (notSupported) {
			return "NOT_SUPPORTED";
		}

		boolean isEmpty = state == null || state.trim().length() == 0;
		if (isEmpty) {
			// A blank state is REQUIRED only for the listed codes; elsewhere blank is accepted
			// without further checks.
			boolean stateRequired = countryCode.getCode().equals(CountryRegistry.countriesByCode.get("US").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("CA").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("AU").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("BR").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("CN").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("IN").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("CO").getCode());
			return stateRequired ? "REQUIRED" : "NOERROR";
		}

		// Fixed minimum 2 for AU, US, CA and BR; other regions use the resource value.
		int minLength;
		if (countryCode.getCode().equals(CountryRegistry.countriesByCode.get("NZ").getCode())) {
			minLength = 0;
		} else if (!countryCode.getCode().equals(CountryRegistry.countriesByCode.get("AU").getCode())
				&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("US").getCode())
				&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("CA").getCode())
				&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("BR").getCode())) {
			minLength = VisaActivity.getInstance().getResources()
					.getInteger(R.integer.com_pelvinex_checkout_state_min_length);
		} else {
			minLength = 2;
		}

		// Fixed maximum 3 for AU and 2 for US, CA and BR, so an AU state must have 2 or 3
		// characters, e.g. "NSW" passes the length tests.
		int maxLength = 0;
		if (!countryCode.getCode().equals(CountryRegistry.countriesByCode.get("NZ").getCode())) {
			if (countryCode.getCode().equals(CountryRegistry.countriesByCode.get("AU").getCode())) {
				maxLength = 3;
			} else if (!countryCode.getCode().equals(CountryRegistry.countriesByCode.get("US").getCode())
					&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("CA").getCode())
					&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("BR").getCode())) {
				maxLength = VisaActivity.getInstance().getResources()
						.getInteger(R.integer.com_pelvinex_checkout_state_max_length);
			} else {
				maxLength = 2;
			}
		}

		boolean insufficient = state.length() < minLength;
		if (insufficient) {
			return "INSUFFICIENT";
		}
		boolean isMaxLength = state.length() > maxLength;
		if (isMaxLength) {
			return "TOOLONG";
		}

		// These tests use != on references, so they match only the instance stored in
		// CountryRegistry.countriesByCode. Regions other than US, CA and AU pass as soon as the
		// lengths fit.
		if (countryCode != CountryRegistry.countriesByCode.get("US")
				&& countryCode != CountryRegistry.countriesByCode.get("CA")) {
			if (countryCode != CountryRegistry.countriesByCode.get("AU")) {
				return "NOERROR";
			}
			// An AU state must also fully match the pattern built here; a failed match falls
			// through to INVALID.
			byte seed = (byte) (decodeTable[37] - 1);
			if (state.matches(decodeString(seed, (byte) (seed + 5),
					(short) cipherSeed))) {
				return "NOERROR";
			}
		}
		return "INVALID";
	}

	/**
	 * countryCode must be non-null, because a blank zip still calls getCode() to decide whether it
	 * is optional.
	 */
	public static String validateZipCode(String zipCode, RegionInfo countryCode) {
		boolean nullOrEmpty = zipCode == null || zipCode.trim()
				.length() == 0;
		if (nullOrEmpty) {
			int x = counterA + 41;
			counterB = x % 128;
			// A blank zip is accepted for CO, HK, AE and IE and is REQUIRED everywhere else.
			boolean zipOptional = countryCode.getCode().equals(CountryRegistry.countriesByCode.get("CO").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("HK").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("AE").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("IE").getCode());
			return zipOptional ? "NOERROR" : "REQUIRED";
		}

		// Minimum by region: AU and NZ 4, US 5, CA, IN and CN 6, BR 8, and others from resources.
		int minLength;
		if (countryCode.getCode().equals(CountryRegistry.countriesByCode.get("AU").getCode())
				|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("NZ").getCode())) {
			minLength = 4;
		} else if (countryCode.getCode().equals(CountryRegistry.countriesByCode.get("US").getCode())) {
			minLength = 5;
		} else if (countryCode.getCode().equals(CountryRegistry.countriesByCode.get("CA").getCode())
				|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("IN").getCode())
				|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("CN").getCode())) {
			minLength = 6;
		} else if (countryCode.getCode().equals(CountryRegistry.countriesByCode.get("BR").getCode())) {
			minLength = 8;
		} else {
			minLength = VisaActivity.getInstance().getResources()
					.getInteger(R.integer.com_pelvinex_checkout_zip_min_length);
		}

		// Starts at 5, which US, FR, ES and PL keep. Then AU and NZ get 4, CN and IN 6, CA and IE
		// 7, BR and GB 8, and others the resource value. For example, CA accepts 6 or 7
		// characters, so "A1B 2C3" passes the length tests.
		int maxLength = 5;
		if (countryCode.getCode().equals(CountryRegistry.countriesByCode.get("AU").getCode())
				|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("NZ").getCode())) {
			maxLength = 4;
		} else if (!countryCode.getCode().equals(CountryRegistry.countriesByCode.get("US").getCode())
				&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("FR").getCode())
				&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("ES").getCode())
				&& !countryCode.getCode().equals(CountryRegistry.countriesByCode.get("PL").getCode())) {
			if (countryCode.getCode().equals(CountryRegistry.countriesByCode.get("CN").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("IN").getCode())) {
				maxLength = 6;
			} else if (countryCode.getCode().equals(CountryRegistry.countriesByCode.get("CA").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("IE").getCode())) {
				maxLength = 7;
			} else if (countryCode.getCode().equals(CountryRegistry.countriesByCode.get("BR").getCode())
					|| countryCode.getCode().equals(CountryRegistry.countriesByCode.get("GB").getCode())) {
				maxLength = 8;
			} else {
				maxLength = VisaActivity.getInstance().getResources()
						.getInteger(R.integer.com_pelvinex_checkout_zip_max_length);
			}
		}

		boolean insufficient = zipCode.length() < minLength;
		if (insufficient) {
			return "INSUFFICIENT";
		}
		boolean isMaxLength = zipCode.length() > maxLength;
		if (isMaxLength) {
			int x = counterB + 65;
			counterA = x % 128;
			return "TOOLONG";
		}

		if (countryCode == CountryRegistry.countriesByCode.get("US")) {
			return "INVALID";
		}
		int x = counterA + 21;
		counterB = x % 128;
		if (countryCode == CountryRegistry.countriesByCode.get("AU")) {
			return "INVALID";
		}
		int y = counterA + 19;
		counterB = y % 128;
		if (countryCode == CountryRegistry.countriesByCode.get("NZ")) {
			return "INVALID";
		}

		// CN and BR zips must also fully match the same pattern that validatePhoneNumber uses by
		// default. These branches compare references, like the ones above.
		if (countryCode == CountryRegistry.countriesByCode.get("CN")) {
			byte seed = (byte) -decodeTable[251];
			byte count = (byte) (seed - 3);
			String regex = decodeString(seed, count, (short) (count | 0xe4));
			if (!zipCode.matches(regex)) {
				return "INVALID";
			}
		}

		if (countryCode == CountryRegistry.countriesByCode.get("BR")) {
			int z = counterB + 103;
			counterA = z % 128;
			byte seed = (byte) -decodeTable[251];
			byte count = (byte) (seed - 3);
			String regex = decodeString(seed, count, (short) (count | 0xe4));
			if (!zipCode.matches(regex)) {
				return "INVALID";
			}
		}

		return "NOERROR";
	}

	/**
	 * Null or empty input is REQUIRED. Anything shorter than 15 characters is INSUFFICIENT before
	 * the brand or CardNumberValidator is consulted.
	 */
	public static String validateCardNumber(String cardNumber, CardBrand cardBrand) {
		boolean emptyCardNumber = TextUtils.isEmpty(cardNumber);
		if (!emptyCardNumber) {
			// For example, a 14-digit number returns INSUFFICIENT even if its brand is known.
			int cardMinLength = 15;
			boolean insufficient = cardNumber.length() < cardMinLength;
			if (insufficient) {
				return "INSUFFICIENT";
			} else {
				boolean invalidCardBrand = cardBrand == CardBrand.INVALID;
				if (invalidCardBrand) {
					return "INVALID";
				} else {
					boolean isValid = CardNumberValidator.isValid(cardNumber);
					if (!isValid) {
						return "INVALID";
					} else {
						return "NOERROR";
					}
				}
			}
		}
		return "REQUIRED";
	}

	/**
	 * Checks run in order: presence, a minimum of 3 characters, then, for a known brand, 3–4
	 * digits and the brand-specific length.
	 */
	public static String validateCvv(String cvv, CardBrand cardBrand) {
		String result = "INVALID";
		boolean emptyCvv = TextUtils.isEmpty(cvv);
		if (emptyCvv) {
			result = "REQUIRED";
		} else {
			boolean insufficient = cvv.length() < 3;
			if (insufficient) {
				result = "INSUFFICIENT";
			} else {
				boolean validCvvLength = cvv.length() >= 3;
				// When cardBrand is INVALID, any value of three or more characters ends as NOERROR
				// without the digit pattern being tried.
				if (validCvvLength && cardBrand != CardBrand.INVALID) {
					boolean matchesPattern = cvv.matches("[0-9]{3,4}");
					if (!matchesPattern) {
						result = "INVALID";
					} else {
						// Examples: AMEX with "123" gives CVVCODE_AMEX, another brand with "1234"
						// gives CVVCODE_NONAMEX, and "12a" gives INVALID under any known brand.
						boolean isAMEX = cardBrand == CardBrand.AMEX;
						if (isAMEX && cvv.length() != 4) {
							result = "CVVCODE_AMEX";
						} else {
							boolean isNonAmex = cardBrand != CardBrand.AMEX;
							if (isNonAmex && cvv.length() != 3) {
								result = "CVVCODE_NONAMEX";

							} else {
								result = "NOERROR";
							}
						}
					}
				} else {
					result = "NOERROR";
				}
			}
		}
		return result;
	}

	/**
	 * Mask characters from "###.###.###-##" are removed first, so "111.444.777-35" and
	 * "11144477735" are judged alike.
	 */
	public static String validateTaxId(String value) {
		String taxId = CheckoutUtils.stripMaskChars(value, "###.###.###-##");

		boolean emptyTaxId = TextUtils.isEmpty(taxId);
		if (emptyTaxId) {
			return "REQUIRED";
		}
		// After stripping, fewer than 11 characters is INSUFFICIENT, and more than 11 skips the
		// block below and ends as INVALID.
		boolean insufficient = taxId.length() < 11;
		if (insufficient) {
			return "INSUFFICIENT";
		}
		if (taxId.length() == 11) {
			boolean isValid = false;
			// A value made of one repeated character, such as "00000000000", is rejected before
			// the pattern and check digits are tried.
			if (!CheckoutUtils.isAllSameChar(taxId)) {
				int x = counterA + 7;
				counterB = x % 128;
				byte seed = (byte) -decodeTable[251];
				byte count = (byte) (seed - 3);
				boolean matchesPattern = taxId
						.matches(decodeString(seed, count, (short) (count | 0xe4)));
				if (matchesPattern) {
					// The last two digits must equal the computed check digits.
					isValid = taxId.equals(taxId.substring(0, 9)
							+ computeCheckDigits(taxId));
				}
			}
			if (isValid) {
				return "NOERROR";
			}
		}

		return "INVALID";
	}

	// Computes the two mod-11 check digits from the first nine digits.
	private static String computeCheckDigits(String str) {
		// Example for the first nine digits 111444777: weights 10..2 give summ1 162, and weights
		// 11..3 give summ2 198.
		int weight1 = 10;
		int weight2 = 11;

		int summ1 = 0;
		int summ2 = 0;

		for (int i = 0; i < 9; i++) {
			summ1 += Integer.parseInt(str.substring(i, i + 1)) * (weight1 - i);
			summ2 += Integer.parseInt(str.substring(i, i + 1)) * (weight2 - i);
		}

		// Continuing the example, 162 % 11 is 8, so check1 = 11 − 8 = 3. Results of 10 or 11 are
		// mapped to 0.
		int check1 = 11 - summ1 % 11;
		if (check1 > 9) {
			check1 = 0;
		}

		// The second digit also weighs check1 by 2: (198 + 6) % 11 is 6, so check2 = 5 and the
		// method returns "35".
		int check2 = 11 - (summ2 + (check1 << 1)) % 11;

		return "" + check1 + (check2 <= 9 ? check2 : 0);
	}

	/**
	 * Returns REQUIRED, INSUFFICIENT, EXPDATE_INVALIDMONTH, EXPDATE_INVALIDYEAR, EXPDATE_EXPIRED,
	 * INVALID or NOERROR, chosen in that order of checks.
	 */
	public static String validateExpiryDate(String expiryDate) {
		String result;
		boolean emptyExpiryDate = TextUtils.isEmpty(expiryDate);
		if (emptyExpiryDate) {
			result = "REQUIRED";
		} else {
			// Four characters or fewer count as too short, so at least five are needed before the
			// value is split.
			boolean insufficient = expiryDate.length() <= 4;
			if (insufficient) {
				result = "INSUFFICIENT";
			} else {
				Calendar now = Calendar.getInstance();
				// Calendar.MONTH counts from 0, hence the +1 to get months 1–12.
				int currentMonth = now.get(Calendar.MONTH) + 1;
				// Both years are reduced modulo 2000, so a four-digit year such as 2031 and a
				// two-digit 31 compare equal.
				int currentYear = now.get(Calendar.YEAR) % 2000;
				String[] parameterArray = CheckoutUtils.splitExpiry(expiryDate);
				result = "INVALID";

				try {
					int exprMonth = Integer.parseInt(parameterArray[0]);
					// A non-numeric part, or a split result with fewer than two parts, throws and
					// is caught below as INVALID.
					int exprYear = Integer.parseInt(parameterArray[1]) % 2000;
					int numOfYears = 15;

					if (exprMonth > 0 && exprMonth <= 12) {
						// With a current year value of 30 and month 6, year 46 is
						// EXPDATE_INVALIDYEAR (above 45), 05/30 is EXPDATE_EXPIRED, and 06/30 is
						// NOERROR, since the current month still counts as valid.
						if (exprYear > currentYear + numOfYears) {
							result = "EXPDATE_INVALIDYEAR";
						} else if (exprMonth < currentMonth && exprYear <= currentYear
								|| exprYear < currentYear) {
							result = "EXPDATE_EXPIRED";
						} else {
							result = "NOERROR";
						}
					} else {
						result = "EXPDATE_INVALIDMONTH";
					}
				} catch (Exception e) {
					result = "INVALID";
				}
			}
		}
		return result;
	}

	/**
	 * The limit is 140 characters; a null text throws NullPointerException, because length() is
	 * called directly.
	 */
	public static String validateTextLength(String text) {
		int maxLength = 140;

		boolean isMaxLength = text.length() > maxLength;
		if (!isMaxLength) {
			return "NOERROR";
		}

		return "TOOLONG";
	}

	/**
	 * Unlike the other blank checks, nothing is trimmed here, so a whitespace-only text returns
	 * NOERROR.
	 */
	public static String validateRequired(String text) {
		boolean nullOrEmpty = text == null || text.length() == 0;
		if (nullOrEmpty) {
			return "REQUIRED";
		}

		return "NOERROR";
	}

	// Rebuilds an obfuscated string from the differences stored in decodeTable.
	private static String decodeString(byte seed, short lengthOffset, short start) {
		short[] table = decodeTable;
		// The result has lengthOffset + 6 characters; that must be at least 1, or the first write
		// into chars fails.
		int length = lengthOffset + 6;
		char[] chars = new char[length];
		// The first character code is 94 − seed; for example, seed 10 gives code 84.
		int value = 94 - seed;
		// index is bumped before each read, so the differences come from table[start + 5] through
		// table[start + length + 3].
		int index = start + 4;
		int pos = 0;
		while (true) {
			chars[pos] = (char) value;
			pos++;
			index++;
			if (pos == length) {
				// Returns as soon as length characters are written; the string is interned, so
				// repeated calls return the same String instance.
				return new String(chars).intern();
			}
			short delta = table[index];
			int x = counterB + 105;
			counterA = x % 128;
			// Each next code is the previous one minus the stored difference minus 19; for
			// example, 84 with a difference of −20 gives 84 + 20 − 19 = 85.
			value = value - delta - 19;
			int y = counterA + 57;
			counterB = y % 128;
		}
	}

	/**
	 * Called only from the static initializer; every index and start value the validators pass to
	 * decodeString is read from this array.
	 */
	private static void initDecodeTable() {
		decodeTable = new short[] { 73, -100, 21, 21, -34, -19, -47, 23, -94, 55, -93, 54, -92, 53, -91, 52, -90, 50, -88, 49, -56,
				-49, 55, -95, 15, 24, -16, -31, -55, -49, 48, -88, -16, -25, 33, -96, 38, 1, -64, 23, -16, -31, -55, 32,
				-13, -20, -42, 4, -27, -11, -39, -30, 39, -62, -23, -11, -12, -47, 14, 28, -69, 30, -8, -28, -14, -38,
				-8, -65, 31, -25, 33, -96, 38, 1, -64, 23, -16, -31, 6, -26, -26, -166, -51, 12, -51, 11, -51, 14, -51,
				9, -51, 11, -51, 12, -51, 12, -51, 11, -51, 12, -51, 12, -51, 11, -51, 11, -51, 12, -51, 12, -51, -112,
				-20, 102, -51, 14, -51, 11, -51, 12, -51, -143, 102, 38, -51, 166, -67, 31, -25, 33, -96, 38, 1, -64,
				23, -16, -31, 6, -82, 30, -8, -28, -14, -38, -8, -165, -51, 12, -51, 11, -51, 14, -51, 9, -51, 11, -51,
				12, -51, 12, -51, 11, -51, 12, -51, 12, -51, 11, -51, 11, -51, 12, -51, 12, -51, -112, -20, 102, -51,
				14, -51, 11, -51, 12, -51, -143, 102, 38, -51, 166, -67, 31, -16, -25, 33, -96, 38, 1, -64, -22, 32,
				-13, 22, -14, -31, -55, -49, 55, -95, 15, 24, -16, -31, -55, -49, 54, -94, 15, 22, -14, -31, -55, -49,
				55, -95, 15, 24, -16, -31, -55, -49, 50, -90, 24, -16, -31, -55, 31, 7, 1, -96, 6, 33, -96, 55, -16,
				-31, -8, -68, 33, -37, -3, -67, 31, -40, -46, 7, 1, -64, -26, 33, -96, 55, -16, -31, -8, -68, 31, -67,
				31, -68, 27, -64, 7, 1, -64, -26, 33, -96, 55, -16, -31, -8, -68, 31, -67, -49, 54, -13, -27, -92 };

		// Assigned after the table so both are in place once the initializer finishes.
		cipherSeed = 187;
	}
}
