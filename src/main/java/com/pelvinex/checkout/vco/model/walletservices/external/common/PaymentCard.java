/*
 * Mutable description of a payment card: nickname, cardholder name, expiration date, payment type,
 * CVV, postal code, a default-card flag and a combo-process-method-changed flag. Fields are set
 * one at a time through setters, with no validation or formatting of any value.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

import com.google.gson.annotations.SerializedName;

public class PaymentCard
{

  private static final long serialVersionUID = 66436L;	
	
  private String nickName;
  private String nameOnCard;
  private ExpirationDate expirationDate;
  private PaymentType paymentType;

  private String cvv;

  /**
   * Gson reads and writes this field under the JSON key "default". Java reserves that word, so it
   * cannot be the field name itself.
   */
  @SerializedName("default")
  private Boolean _default;
  
  private boolean comboProcessMethodChanged;
  private String postalCode;

  public final String getPostalCode() {
    return this.postalCode;
  }

  public final void setPostalCode(String postalCode) {
    this.postalCode = postalCode;
  }

  public final String getNickName()
  {
    return this.nickName;
  }

  public final void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public final String getNameOnCard() {
    return this.nameOnCard;
  }

  public final void setNameOnCard(String nameOnCard) {
    this.nameOnCard = nameOnCard;
  }

  public final ExpirationDate getExpirationDate() {
    return this.expirationDate;
  }

  /**
   * Stores the ExpirationDate reference itself, so changing that object afterwards changes this
   * card's date.
   */
  public final void setExpirationDate(ExpirationDate expirationDate) {
    this.expirationDate = expirationDate;
  }

  public final void setCvv(String cvv) {
    this.cvv = cvv;
  }

  /**
   * Boxed Boolean, so null leaves the default-card choice unset instead of meaning false.
   */
  public final void setDefault(Boolean isDefault) {
    this._default = isDefault;
  }

  public final void setComboProcessMethodChanged(boolean comboProcessMethodChanged) {
    this.comboProcessMethodChanged = comboProcessMethodChanged;
  }

  public final void setPaymentType(PaymentType paymentType) {
    this.paymentType = paymentType;
  }

  public final PaymentType getPaymentType() {
    return this.paymentType;
  }
}
