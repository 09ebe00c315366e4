package com.pelvinex.checkout.vco.model.walletservices.external.common;

/**
 * Information about the type of payment
 */
public final class PaymentType {

   /**
    * Card brand. For example, VISA
    **/
   private String cardBrand;

   /**
    * Card type.
    */
   private CardType cardType;

   private static final long serialVersionUID = 66436L;

   public final String getCardBrand() {
      return this.cardBrand;
   }

   /**
    * isCardBrandSupported compares this value ignoring case, so "visa" and "VISA" match there.
    */
   public final void setCardBrand(String s) {
      this.cardBrand = s;
   }

   public final CardType getCardType() {
      return this.cardType;
   }

   public final void setCardType(CardType cardType) {
      this.cardType = cardType;
   }
}
