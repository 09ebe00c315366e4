/*
 * Models a saved payment card: its type, last four digits, billing address, expiry, card art,
 * verification state and assorted status flags. isComplete, getDisplayName and isDefault compute
 * values from these fields. The two flags comboProcessMethodChanged and threeDSCheckFailed can
 * only be switched on, never back off. The nested CardArts class wraps the card image list and
 * creates it when first read.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

import com.google.gson.annotations.SerializedName;
import com.pelvinex.internal.CharacterSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Information about the payment instrument
 */
public class PaymentInstrument {

   /**
    * Starts as true and has no setter, so only deserialization can change it.
    */
   private Boolean accepted = true;

   private PaymentType paymentType;

   private String lastFourDigits;

   private AcceptanceStatus billingAddress;

   private String id;

   private String nameOnCard;

   /**
    * default is a Java keyword, so the JSON key "default" is bound to _default. The field is a
    * Boolean and may stay null when the key is absent.
    */
   @SerializedName(value = "default")
   private Boolean _default;

   private ExpirationDate expirationDate;

   private CardArts cardArts;

   private String nickName;

   private VerificationStatus verificationStatus;

   private Boolean expired;

   private String avsResponseCode;

   private String cvv;

   private String binSixDigits;

   private String issuerBid;

   /**
    * Has no way to be cleared. Once setComboProcessMethodChanged runs, this stays true for the
    * life of the object.
    */
   private boolean comboProcessMethodChanged;

   private String billingAddressId;

   /**
    * Works one way like comboProcessMethodChanged: setThreeDSCheckFailed sets it to true, and
    * nothing resets it.
    */
   private boolean threeDSCheckFailed;

   /**
    * Starts as CharacterSet.NUMERIC ("N") and has no setter, so only reflective input changes it.
    */
   private CharacterSet combinationCard = CharacterSet.NUMERIC;

   private boolean comboCardSet;

   private String accountNumber;

   private boolean errorMsgCollapsed;

   private String postalCode;

   private static final long serialVersionUID = 66436L;

   public final String getPostalCode() {
      return this.postalCode;
   }

   public final void setPostalCode(String postalCode) {
      this.postalCode = postalCode;
   }

   /**
    * A card needs editing before use while its expiry date or billing address is missing.
    */
   public final boolean isComplete() {
      // Only null is checked. An ExpirationDate or AcceptanceStatus that is present but empty
      // still counts as complete.
      return this.expirationDate != null && this.billingAddress != null;
   }

   /**
    * The nickname, or the last four digits for a card without one.
    */
   public final String getDisplayName() {
      // An empty nickname is treated like a missing one. For example, nickName "" with
      // lastFourDigits "1234" gives "1234". If both are null, the result is null.
      return this.nickName != null && !this.nickName.isEmpty() ? this.nickName : this.lastFourDigits;
   }

   public final boolean isErrorMsgCollapsed() {
      return this.errorMsgCollapsed;
   }

   public final void setErrorMsgCollapsed(boolean flag) {
      this.errorMsgCollapsed = flag;
   }

   public final String getNickName() {
      return this.nickName;
   }

   public final void setNickName(String s) {
      this.nickName = s;
   }

   public final String getNameOnCard() {
      return this.nameOnCard;
   }

   public final void setNameOnCard(String s) {
      this.nameOnCard = s;
   }

   public final ExpirationDate getExpirationDate() {
      return this.expirationDate;
   }

   public final void setExpirationDate(ExpirationDate expirationDate) {
      this.expirationDate = expirationDate;
   }

   public final String getCvv() {
      return this.cvv;
   }

   public final void setCvv(String s) {
      this.cvv = s;
   }

   public final Boolean getDefault() {
      return this._default;
   }

   /**
    * True only when the card is marked default (preferred); an absent flag counts as false.
    */
   public final boolean isDefault() {
      // Boolean.TRUE.equals handles null, so a null or false _default both give false. getDefault
      // above returns the raw, possibly null value.
      return Boolean.TRUE.equals(this._default);
   }

   public final void setDefault(Boolean flag) {
      this._default = flag;
   }

   public final boolean isComboProcessMethodChanged() {
      return this.comboProcessMethodChanged;
   }

   /**
    * Takes no argument and always sets true.
    */
   public final void setComboProcessMethodChanged() {
      this.comboProcessMethodChanged = true;
   }

   public final String getId() {
      return this.id;
   }

   public final void setId(String s) {
      this.id = s;
   }

   public final Boolean getAccepted() {
      return this.accepted;
   }

   public final String getLastFourDigits() {
      return this.lastFourDigits;
   }

   public final PaymentType getPaymentType() {
      return this.paymentType;
   }

   public final void setPaymentType(PaymentType paymentType) {
      this.paymentType = paymentType;
   }

   public final AcceptanceStatus getBillingAddress() {
      return this.billingAddress;
   }

   public final void setBillingAddress(AcceptanceStatus acceptStatus) {
      this.billingAddress = acceptStatus;
   }

   public final String getBillingAddressId() {
      return this.billingAddressId;
   }

   public final void setBillingAddressId(String s) {
      this.billingAddressId = s;
   }

   public final VerificationStatus getVerificationStatus() {
      return this.verificationStatus;
   }

   /**
    * Returns the boxed field as is, so the result is null when no value was supplied. Unboxing it
    * in a condition would then throw.
    */
   public final Boolean isExpired() {
      return this.expired;
   }

   public final CardArts getCardArts() {
      return this.cardArts;
   }

   public final boolean isThreeDSCheckFailed() {
      return this.threeDSCheckFailed;
   }

   public final void setThreeDSCheckFailed() {
      this.threeDSCheckFailed = true;
   }

   public final CharacterSet getCombinationCard() {
      return this.combinationCard;
   }

   public final boolean isComboCardSet() {
      return this.comboCardSet;
   }

   /**
    * Wraps the list of card images so that callers always get a list back.
    */
   public static final class CardArts {

      private List<CardImage> cardArt;

      private static final long serialVersionUID = 66436L;

      public final List<CardImage> getCardArt() {
         // Creates the list on first access, so getCardArt never returns null. The returned list
         // is the stored field itself, and anything added to it stays in this object.
         if (cardArt == null) {
            cardArt = new ArrayList<>();
         }
         return cardArt;
      }
   }
}
