/*
 * Builds a fixed list of supported locales, one per country and language pair, from a country and
 * language table when the class loads. Lookups match a "language-COUNTRY" tag, and findByLocale
 * falls back to en-US. Each entry keeps a Language, a RegionInfo from CountryRegistry, its tag,
 * and a label shown in its own language.
 */
package com.pelvinex.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocaleInfo
{
  /** One locale per supported country, in its main language; the tag is "language-COUNTRY". */
  private static final List<LocaleInfo> locales = new ArrayList<>();

  static
  {
    String[][] table = {
        {"US", "en"}, {"CA", "en"}, {"AU", "en"}, {"GB", "en"}, {"IE", "en"}, {"NZ", "en"},
        {"IN", "en"}, {"SG", "en"}, {"MY", "en"}, {"HK", "en"}, {"ZA", "en"}, {"AE", "en"},
        {"KW", "en"}, {"QA", "en"}, {"SA", "en"}, {"AR", "es"}, {"CL", "es"}, {"CO", "es"},
        {"MX", "es"}, {"PE", "es"}, {"ES", "es"}, {"BR", "pt"}, {"FR", "fr"}, {"CN", "zh"},
        {"PL", "pl"}, {"UA", "uk"}};
    for (String[] row : table)
    {
      for (Language language : Language.values())
      {
        // A row is added only when some Language value has this code; a row with an unknown
        // language is dropped.
        if (language.getCode().equals(row[1]))
        {
          Locale locale = new Locale(row[1], row[0]);
          // The label is the locale's display name in its own language; for example, es-MX is
          // labelled in Spanish.
          locales.add(new LocaleInfo(CountryRegistry.countriesByCode.get(row[0]), language,
              row[1] + "-" + row[0], locale.getDisplayName(locale)));
        }
      }
    }
  }

  /**
   * The locale with this tag, e.g. "en-US", or null.
   */
  public static LocaleInfo getByTag(String tag)
  {
    // A linear scan with a case-sensitive match that returns the first hit; for example, "en-us"
    // finds nothing.
    for (LocaleInfo info : locales)
    {
      if (info.code.equals(tag))
      {
        return info;
      }
    }
    return null;
  }

  /**
   * The supported locale of this language and country; en-US when there is none.
   */
  public static LocaleInfo findByLocale(Locale locale)
  {
    // For example, Locale("de", "DE") gives the tag "de-DE", which is not in the table, so the
    // en-US entry is returned.
    LocaleInfo info = getByTag(locale.getLanguage() + "-" + locale.getCountry());
    return info != null ? info : getByTag("en-US");
  }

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
    // Builds a new Locale on each call, from the language code and the country's getName value
    // rather than from the stored tag.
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
