/*
 * Callback for the non-challenge flow: on start it blanks the continue button label, and on finish
 * it passes the fragment's userId and otpCode to ErrorStore.verifyPasswordToken.
 */
package com.pelvinex.internal;

final class UnauthenticatedSubmitCallback implements ActionCallback {

    private VerifyOtpFragment outer;

    UnauthenticatedSubmitCallback(VerifyOtpFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onSignInStarted() {
        this.outer.continueButton.setText("");
    }

    @Override
    public void onSignInFinished() {
        ErrorStore.getInstance().verifyPasswordToken(this.outer.userId, this.outer.otpCode);
    }
}
