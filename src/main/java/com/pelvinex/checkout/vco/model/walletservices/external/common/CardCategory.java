/*
 * Card categories. @SerializedName tells Gson which JSON string each constant is read from and
 * written as.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

import com.google.gson.annotations.SerializedName;

public enum CardCategory
{
  @SerializedName("Credit")
  CREDIT, 

  @SerializedName("Electron(debit)")
  DEBIT;
  
  CardCategory(){}
}
