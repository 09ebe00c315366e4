/*
 * Holds a card image's base file name, brand, URL, orientation and size. Only three getters are
 * exposed, and no constructor argument or setter assigns the fields.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

public final class CardImage
{
  private static final long serialVersionUID = 66436L;

  private String baseImageFileName;
  private String brand;
  /**
   * Boxed Integer, so a missing height stays null rather than reading as 0.
   */
  private Integer height;
  private String imageUrl;
  private String orientation;
  private Integer width;

  public final String getImageUrl()
  {
    return this.imageUrl;
  }
  public final String getBaseImageFileName()
  {
    return this.baseImageFileName;
  }
  public final String getBrand() {
    return this.brand;
  }
  
  public CardImage(){};
  
}
