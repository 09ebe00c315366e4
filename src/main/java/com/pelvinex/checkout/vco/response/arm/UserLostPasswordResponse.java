/*
 * Extends BaseResponse with a single lostPasswordToken field and nothing else.
 */
package com.pelvinex.checkout.vco.response.arm;

import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;

public class UserLostPasswordResponse extends BaseResponse {

    private String lostPasswordToken;

}
