package com.pelvinex.checkout.vco.model.walletservices.external.common;

/**
 * The account data a form can be prefilled from. Nothing builds one yet.
 */
public final class AccountProfile
{
}
