package com.pelvinex.checkout.vco.model.walletservices.external.common;

/**
 * The part of the chosen card that an intent update returns: what the payment summary tells the
 * host about the card.
 */
public final class PartialPaymentInstrument
{
    private String lastFourDigits;
    private PaymentType paymentType;

    public String getLastFourDigits()
    {
        return lastFourDigits;
    }

    public PaymentType getPaymentType()
    {
        return paymentType;
    }
}
