package com.pelvinex.internal;

import java.util.Locale;

/**
 * Pairs a region with a language. toString returns the display label, so instances can be listed
 * directly in adapters that render with toString.
 */
public final class LocaleInfo
{
  private String label;
  private String code;
  private RegionInfo country;
  private Language language;

  LocaleInfo(RegionInfo country, Language language, String code, String label)
  {
    this.label = label;
    this.code = code;
    this.country = country;
    this.language = language;
  }

  public final Locale getLocale() {
    // Builds a new Locale on each call. The region part comes from RegionInfo.getName().
    return new Locale(this.language.getCode(), this.country.getName());
  }

  public final RegionInfo getCountry()
  {
    return this.country;
  }

  public final Language getLanguage() {
    return this.language;
  }

  @Override
  public final String toString() {
    return this.label;
  }

  public final String getCode() {
    return this.code;
  }
}
