package com.pelvinex.checkout.vco.request.arm;

public class CreateNewPasswordRequest {
    /**
     * The new password.
     */
    private String newPassword;

    /**
     * @param newPassword the newPassword to set
     */
    public void setNewPassword(String newPassword) {
        // There is no getter, so the password can only be read back reflectively.
        this.newPassword = newPassword;
    }

}
