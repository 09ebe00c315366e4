package com.pelvinex.checkout.vco.request.arm;

import com.pelvinex.internal.Credentials;

/**
 * No constructor arguments or accessors, so login can only be populated reflectively.
 */
public class LoginRequest {

    /**
     * Login credentials from client
     */
    private Credentials login;

}
