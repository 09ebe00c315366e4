/*
 * Adds a single uuid field to the fields inherited from BaseResponse.
 */
package com.pelvinex.checkout.vco.response.arm;

import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;

public class EnrollUserResponse extends BaseResponse {
    private String uuid;
}
