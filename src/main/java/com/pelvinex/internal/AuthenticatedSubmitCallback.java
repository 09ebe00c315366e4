/*
 * Callback for the challenge flow: on start it blanks the continue button label, and on finish it
 * validates the fragment's otpCode against the flow user's username through SignInManager.
 */
package com.pelvinex.internal;

final class AuthenticatedSubmitCallback implements ActionCallback {

    private VerifyOtpFragment outer;

    AuthenticatedSubmitCallback(VerifyOtpFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onSignInStarted() {
        this.outer.continueButton.setText("");
    }

    @Override
    public void onSignInFinished() {
        SignInManager.getInstance().validateTwoFactorOtp(this.outer.otpCode, FlowData.getInstance().getVmeUser().getUsername());
    }
}
