/*
 * Holds one saved postal address together with its contact details: person and split first/last
 * names, phone, email, company, nickname, a verification override and a default flag. Every field
 * is reached through a plain getter and setter, with no checks or conversion. The class is
 * Serializable, and the id field is the only one marked transient. Two accessor pairs, getId/setId
 * and getAddressId/setAddressId, read and write that same id field.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Address Profile information
 */
public class AddressProfile implements Serializable {

   private VerificationOverride addressVerificationStatusOverride;
   private String personName;
   private String line1;
   private String line2;
   private String line3;
   private String city;
   private String stateProvinceCode;
   private String postalCode;
   private String countryCode;
   private String phone;
   /**
    * The Java field cannot be named default because it is a keyword, so Gson maps the JSON key
    * "default" onto _default. Being a primitive, the field stays false when the key is absent.
    */
   @SerializedName(value = "default")
   private boolean _default;
   private String line1raw;
   /**
    * Gson skips transient fields by default, and Java serialization skips them too, so the id is
    * neither read from nor written to the serialized form and has to be set in code.
    */
   private transient String addressId;
   private String firstName;
   private String lastName;
   private String email;
   private String company;
   private String nickname;

   public final String getEmail() {
      return this.email;
   }

   public final void setEmail(String s) {
      this.email = s;
   }

   public final String getCompany() {
      return this.company;
   }

   public final void setCompany(String s) {
      this.company = s;
   }

   public final String getNickname() {
      return this.nickname;
   }

   public final void setNickname(String s) {
      this.nickname = s;
   }

   public final String getPersonName() {
      return this.personName;
   }

   public final void setPersonName(String s) {
      this.personName = s;
   }

   public final String getLine1() {
      return this.line1;
   }

   public final void setLine1(String s) {
      this.line1 = s;
   }

   public final String getLine2() {
      return this.line2;
   }

   public final void setLine2(String s) {
      this.line2 = s;
   }

   public final String getLine3() {
      return this.line3;
   }

   public final void setLine3(String s) {
      this.line3 = s;
   }

   public final String getCity() {
      return this.city;
   }

   public final void setCity(String s) {
      this.city = s;
   }

   public final String getStateProvinceCode() {
      return this.stateProvinceCode;
   }

   public final void setStateProvinceCode(String s) {
      this.stateProvinceCode = s;
   }

   public final String getPostalCode() {
      return this.postalCode;
   }

   public final void setPostalCode(String s) {
      this.postalCode = s;
   }

   public final String getCountryCode() {
      return this.countryCode;
   }

   public final void setCountryCode(String s) {
      this.countryCode = s;
   }

   public final String getPhone() {
      return this.phone;
   }

   public final void setPhone(String s) {
      this.phone = s;
   }

   public final VerificationOverride getAddressVerificationStatusOverride() {
      return this.addressVerificationStatusOverride;
   }

   public final void setAddressVerificationStatusOverride(VerificationOverride verificationOverride) {
      this.addressVerificationStatusOverride = verificationOverride;
   }

   public final Boolean getDefault() {
      return this._default;
   }

   /**
    * The Boolean argument is unboxed into the primitive field, so passing null throws
    * NullPointerException; getDefault never returns null.
    */
   public final void setDefault(Boolean flag) {
      this._default = flag;
   }

   public final String getLine1raw() {
      return this.line1raw;
   }

   public final void setLine1raw(String s) {
      this.line1raw = s;
   }

   /**
    * The address's id; AcceptanceStatus keeps its own.
    */
   public String getId() {
      return this.addressId;
   }

   public void setId(String s) {
      this.addressId = s;
   }

   /**
    * Same field as getId; unlike getId, this pair is final and cannot be overridden.
    */
   public final String getAddressId() {
      return this.addressId;
   }

   public final void setAddressId(String s) {
      this.addressId = s;
   }

   public final String getFirstName() {
      return this.firstName;
   }

   public final void setFirstName(String s) {
      this.firstName = s;
   }

   public final String getLastName() {
      return this.lastName;
   }

   public final void setLastName(String s) {
      this.lastName = s;
   }
}
