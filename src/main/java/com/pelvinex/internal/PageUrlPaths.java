/*
 * Holds relative URL paths for legal pages and checkout-widget callbacks. <COUNTRY> and <LOCALE>
 * are placeholders meant to be replaced. The fields are public and not final, so any code can
 * reassign them.
 */
package com.pelvinex.internal;

public final class PageUrlPaths
{
  public static String termsPath = "/<COUNTRY>/pages/terms?country=<COUNTRY>&locale=<LOCALE>&display=widget";
  public static String privacyPath = "/<COUNTRY>/pages/privacy?country=<COUNTRY>&locale=<LOCALE>&display=widget";
  public static String cookiePolicyPath = "/pages/cookie_policy?&country=<COUNTRY>&locale=<LOCALE>&display=widget";
  public static String electronicCommunicationPath = "/<COUNTRY>/pages/electronic_communication?country=<COUNTRY>&locale=<LOCALE>&display=widget";
  public static String policyUpdatesPath = "/legal/policy_updates?display=widget&country=<COUNTRY>&locale=<LOCALE>";
  /**
   * Unlike the page paths above, this path and the next one contain no placeholders.
   */
  public static String resultsPath = "/checkout-widget/androidresults/";
  public static String threeDsRedirectPath = "/checkout-widget/androidthreedsredirect";
}
