package com.pelvinex.internal;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ResponseStatus;
import com.pelvinex.checkout.vco.response.ErrorResponse;

import java.util.HashMap;

/**
 * Holds the mappings between API actions with their error codes and the message resources. Provides methods for
 * translating a response's error into a message.
 */
public final class ErrorMessages {

    /**
     * Action names are key prefixes. A key is action + "_" + error code, for example
     * "LOGIN_VMG-00215". The action must equal the string value of path param 4.
     */
    public static String VERIFY_OTP = "VERIFY_OTP";

    public static String CREATE_ACCOUNT = "CREATE_ACCOUNT";

    public static String LOGIN = "LOGIN";

    public static String GENERATE_OTP = "GENERATE_OTP";

    public static String ADD_CARD = "ADD_CARD";

    public static String ADD_ADDRESS = "ADD_ADDRESS";

    public static String FORGOT_PASSWORD = "FORGOT_PASSWORD";

    public static String LOST_PASSWORD = "LOST_PASSWORD";

    public static String RESET_PASSWORD = "RESET_PASSWORD";

    /**
     * Error codes of a rejected access token or user, read from the error response's reason.
     */
    public static String INVALID_ACCESS_TOKEN = "INVALID_ACCESS_TOKEN";
    public static String EXPIRED_ACCESS_TOKEN = "EXPIRED_ACCESS_TOKEN";
    public static String INVALID_USER_ID = "INVALID_USER_ID";

    /**
     * Address codes have no "VMG-" prefix. All three map to the same message under ADD_ADDRESS.
     */
    public static String ADDRESS_ERROR_320 = "320";
    public static String ADDRESS_ERROR_321 = "321";
    public static String ADDRESS_ERROR_322 = "322";

    // Holds the mappings between Visa error codes and resources.

    private static HashMap<String, Integer> ERROR_MESSAGE_MAP = new HashMap<String, Integer>();

    // A mapping of specific api call + error codes to error messages
    static {

        // Sign up error codes
        ERROR_MESSAGE_MAP.put(CREATE_ACCOUNT + "_VMG-00300", R.string.vco_common_error_invalidPassword);
        // Codes 00302 and 00306 both produce the username conflict message.
        ERROR_MESSAGE_MAP.put(CREATE_ACCOUNT + "_VMG-00302", R.string.vco_common_error_usernameConflict);
        ERROR_MESSAGE_MAP.put(CREATE_ACCOUNT + "_VMG-00303", R.string.vco_common_error_unableToProcessRequest);
        ERROR_MESSAGE_MAP.put(CREATE_ACCOUNT + "_VMG-00306", R.string.vco_common_error_usernameConflict);
        ERROR_MESSAGE_MAP.put(CREATE_ACCOUNT + "_VMG-00297", R.string.vco_common_error_enroll_generic);

        // Login error codes
        ERROR_MESSAGE_MAP.put(LOGIN + "_VMG-00215", R.string.vco_common_error_signinLoginFailed);
        ERROR_MESSAGE_MAP.put(LOGIN + "_VMG-00216", R.string.vco_common_error_signinLoginFailed);

        ERROR_MESSAGE_MAP.put(LOGIN + "_VMG-00201", R.string.vco_common_error_signinLock);

        ERROR_MESSAGE_MAP.put(LOGIN + "_VMG-00202", R.string.vco_common_error_signinLock);
        ERROR_MESSAGE_MAP.put(LOGIN + "_VMG-00203", R.string.vco_common_error_generic);
        ERROR_MESSAGE_MAP.put(LOGIN + "_VMG-00204", R.string.vco_common_error_generic);
        ERROR_MESSAGE_MAP.put(LOGIN + "_VMG-00205", R.string.vco_common_error_generic);
        ERROR_MESSAGE_MAP.put(LOGIN + "_VMG-00209", R.string.vco_common_error_signinChallengeLock);
        // VMG-00299 means different things per action: generic here, device-locked advice for
        // FORGOT_PASSWORD and LOST_PASSWORD.
        ERROR_MESSAGE_MAP.put(LOGIN + "_VMG-00299", R.string.vco_common_error_generic);

        // Forgot password error codes
        ERROR_MESSAGE_MAP.put(FORGOT_PASSWORD + "_VMG-00214", R.string.vco_otp_error_otpResetcodeNotmatch);
        ERROR_MESSAGE_MAP.put(FORGOT_PASSWORD + "_VMG-00299", R.string.vco_otp_label_deviceLockedAdviceText);

        // RESET_PASSWORD shares code VMG-00300 with CREATE_ACCOUNT but maps to a different
        // message.
        ERROR_MESSAGE_MAP.put(RESET_PASSWORD + "_VMG-00300", R.string.vco_createPassword_error_password_must_change);

        ERROR_MESSAGE_MAP.put(LOST_PASSWORD + "_VMG-00214", R.string.vco_otp_error_otpResetcodeNotmatch);
        ERROR_MESSAGE_MAP.put(LOST_PASSWORD + "_VMG-00299", R.string.vco_otp_label_deviceLockedAdviceText);
        ERROR_MESSAGE_MAP.put(LOST_PASSWORD + "_VMG-00201", R.string.vco_otp_label_deviceLockedAdviceText);
        ERROR_MESSAGE_MAP.put(LOST_PASSWORD + "_VMG-00297", R.string.vco_forgotPassword_error_notFound);

        // ADD ADDRESS error codes
        ERROR_MESSAGE_MAP.put(ADD_ADDRESS + "_1015", R.string.vco_addAddress_error_invalidAddress);
        ERROR_MESSAGE_MAP.put(ADD_ADDRESS + "_" + ADDRESS_ERROR_320, R.string.vco_error_crimea_address);
        ERROR_MESSAGE_MAP.put(ADD_ADDRESS + "_" + ADDRESS_ERROR_321, R.string.vco_error_crimea_address);
        ERROR_MESSAGE_MAP.put(ADD_ADDRESS + "_" + ADDRESS_ERROR_322, R.string.vco_error_crimea_address);

        // Generate OTP error codes
        ERROR_MESSAGE_MAP.put(GENERATE_OTP + "_VMG-00208", R.string.vco_stepup_alertMessage_accountLocked);
        ERROR_MESSAGE_MAP.put(GENERATE_OTP + "_VMG-00209", R.string.vco_stepup_alertMessage_accountLocked);
        ERROR_MESSAGE_MAP.put(GENERATE_OTP + "_VMG-00289", R.string.vco_common_alertMessage_rdsAccountLockedInfo);
        ERROR_MESSAGE_MAP.put(GENERATE_OTP + "_VMG-00297", R.string.vco_forgotPassword_error_notFound);

        // Verify OTP error codes
        ERROR_MESSAGE_MAP.put(VERIFY_OTP + "_VMG-00208", R.string.vco_stepup_alertMessage_accountLocked);
        ERROR_MESSAGE_MAP.put(VERIFY_OTP + "_VMG-00209", R.string.vco_stepup_alertMessage_accountLocked);
        ERROR_MESSAGE_MAP.put(VERIFY_OTP + "_VMG-00214", R.string.vco_otp_error_otpResetcodeNotmatch);

        // Add card error codes
        ERROR_MESSAGE_MAP.put(ADD_CARD + "_1027", R.string.vco_pi_alert_errorCardAlreadyAdded);
        ERROR_MESSAGE_MAP.put(ADD_CARD + "_1016", R.string.vco_pi_error_unableToAdd);
        ERROR_MESSAGE_MAP.put(ADD_CARD + "_1015", R.string.vco_pi_error_incorrectDetails);
        // Under ADD_CARD, codes 10100 to 10400 all collapse to one message. The unprefixed entries
        // below give each code its own text.
        ERROR_MESSAGE_MAP.put(ADD_CARD + "_10100", R.string.vco_pi_error_unableToAdd);
        ERROR_MESSAGE_MAP.put(ADD_CARD + "_10200", R.string.vco_pi_error_unableToAdd);
        ERROR_MESSAGE_MAP.put(ADD_CARD + "_10150", R.string.vco_pi_error_unableToAdd);
        ERROR_MESSAGE_MAP.put(ADD_CARD + "_10300", R.string.vco_pi_error_unableToAdd);
        ERROR_MESSAGE_MAP.put(ADD_CARD + "_10400", R.string.vco_pi_error_unableToAdd);

        // Error codes without an action prefix
        ERROR_MESSAGE_MAP.put("VMG-00218", R.string.vco_common_error_generic);
        ERROR_MESSAGE_MAP.put("VMG-00299", R.string.vco_common_alertMessage_rdsAccountLockedInfo);
        ERROR_MESSAGE_MAP.put("VMG-00214", R.string.vco_otp_error_otpResetcodeNotmatch);
        ERROR_MESSAGE_MAP.put("10100", R.string.vco_pi_error_differentAddress);
        ERROR_MESSAGE_MAP.put("10200", R.string.vco_pi_error_oneOrMoreDifferentCard);
        ERROR_MESSAGE_MAP.put("10150", R.string.vco_pi_error_differentCardAndDifferentAddress);
        ERROR_MESSAGE_MAP.put("10300", R.string.vco_pi_error_differentCard);
        ERROR_MESSAGE_MAP.put("10400", R.string.vco_pi_alert_errorCannotAcceptDifferentCard);
    }

    // Returns the message resource id for the response's error
    public static int getMessageResId(final ApiResponse _response) {
        // The result is always a real resource id. Anything unresolved falls back to the generic
        // error, never 0.
        return resolveErrorResource(_response);
    }

    // Returns the message text for the response's error
    public static String getMessage(final ApiResponse _response) {
        // Text comes from the current VisaActivity's resources, so that activity instance must
        // exist when this is called.
        return VisaActivity.getInstance().getResources().getString(resolveErrorResource(_response));
    }


    /**
     * Returns the message resource for the first error code found in the error details or the ErrorResponse,
     * keyed by the request's action. If no error code or no mapping is found, or the request timed out,
     * the generic error resource is returned instead.
     */
    private static int resolveErrorResource(final ApiResponse _response) {
        // The generic message is the default. It is also the result for a timeout, where the error
        // payload is never read.
        int _id = R.string.vco_common_error_generic;

        // On a network timeout, neither the error body nor the request is consulted.
        if (!_response.getStatus().equals(ApiResponse.Status.NETWORK_TIMEOUT_ERROR)) {
            final ErrorResponse _err = _response.getError();
            final ResponseStatus _errDetails = _response.getErrorDetails();
            final ApiRequest _lastRequest = _response.getRequest();

            final String _action;
            String _errorCode = null;

            // Path param 4 carries the action name. Without it the action is empty and the key
            // becomes "_" + code.
            if (_lastRequest.getPathParams().get(4) != null) {
                _action = _lastRequest.getPathParams().get(4).toString();
            } else {
                _action = "";
            }

            // retrieve the error code
            if (_errDetails != null) {
                // A ResponseStatus takes precedence over the ErrorResponse, even if both are
                // present.
                _errorCode = _errDetails.getCode();
            } else if (_err != null && _err.getDetails() != null && _err.getDetails().size() > 0) {
                // Only the first detail's location is used and later details are ignored. Each
                // element must be an ErrorResponseDetail or the cast fails.
                _errorCode = ((ErrorResponse.ErrorResponseDetail) _err.getDetails().get(0)).location;
            }
            if (_errorCode == null) {
                _id = R.string.vco_common_error_generic;
            } else {
                final String _key = _action + "_" + _errorCode;
                // An action/code pair with no entry in the map falls back to the unprefixed code, then
                // to the generic message.
                Integer _res = ERROR_MESSAGE_MAP.get(_key);
                if (_res == null) {
                    _res = ERROR_MESSAGE_MAP.get(_errorCode);
                }
                _id = _res == null ? R.string.vco_common_error_generic : _res;
            }

        }
        return _id;
    }
}
