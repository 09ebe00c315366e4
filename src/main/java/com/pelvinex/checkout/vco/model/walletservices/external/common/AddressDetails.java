/*
 * Mutable holder for the finer parts of a postal address: municipality, street number, complement,
 * exterior and interior numbers, colony, point of reference and county. Each field starts null.
 * Every getter returns exactly what its matching setter stored, with no validation, trimming or
 * format check, so empty strings and nulls pass through unchanged.
 */
package com.pelvinex.checkout.vco.model.walletservices.external.common;

public final class AddressDetails {

	private String municipality;

	private String streetNumber;
	private String complement;
	private String exteriorNo;
	private String interiorNo;
	private String colony;
	private String pointOfRef;
	private String county;
	
	/**
	 * The public no-argument constructor leaves every field null; values arrive only through the
	 * setters.
	 */
	public AddressDetails()
	{
		
	}
	
	public final String getMunicipality() {
		return this.municipality;
	}

	public final void setMunicipality(String municipality) {
		this.municipality = municipality;
	}
	
	public final void setStreetNumber(String streetNumber) {
		this.streetNumber = streetNumber;
	}
	
	public final String getStreetNumber() {
		return streetNumber;
	}
	
	public final String getComplement() {
		return this.complement;
	}
	
	public final void setComplement(String complement) {
		this.complement = complement;
	}
	
	public final String getExteriorNo() {
		return this.exteriorNo;
	}

	public final void setExteriorNo(String exteriorNo) {
		this.exteriorNo = exteriorNo;
	}

	public final String getInteriorNo() {
		return this.interiorNo;
	}

	public final void setInteriorNo(String interiorNo) {
		this.interiorNo = interiorNo;
	}
	
	public final String getColony() {
		return this.colony;
	}

	public final void setColony(String colony) {
		this.colony = colony;
	}
	
	public final String getPointOfRef() {
		return this.pointOfRef;
	}

	public final void setPointOfRef(String pointOfRef) {
		this.pointOfRef = pointOfRef;
	}
}
