/*
 * Pairs a terms acceptance status with a nullable Long acceptance date.
 */
package com.pelvinex.checkout.vco.response.arm;

import com.pelvinex.internal.TermsStatus;

public class TCAcceptanceResponse {

    private TermsStatus status;
    private Long dateAccepted;
}
