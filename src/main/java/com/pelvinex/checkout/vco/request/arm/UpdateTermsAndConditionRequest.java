package com.pelvinex.checkout.vco.request.arm;

import com.pelvinex.internal.SerializableGuid;

import java.io.Serializable;
import java.util.List;

public class UpdateTermsAndConditionRequest implements Serializable {

	private List<SerializableGuid> termsGUIDs;

	private String vuserGUID;

	/**
	 * The name of the service that is associated with the terms.
	 */
	private String serviceName;

	/**
	 * An identifier of the service provider for the service that is
	 * associated with the terms.
	 */
	private String spServiceId = "1";

	/**
	 * spServiceId "1" and this grant_type are fixed defaults with no setters. Every instance
	 * carries them unless they are changed reflectively.
	 */
	private String grant_type = "terms_and_conditions";

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setTermsGUIDs(List<SerializableGuid> guidList) {
		this.termsGUIDs = guidList;
	}

}
