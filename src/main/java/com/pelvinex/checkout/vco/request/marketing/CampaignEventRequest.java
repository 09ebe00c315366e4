/*
 * Carries the data of one campaign event. Its fields are private and the class has no getters.
 * Only three setters exist: for the event name, the flow and the list of attribute pairs. All
 * other fields stay null unless code reaches them without these setters.
 */
package com.pelvinex.checkout.vco.request.marketing;

import com.pelvinex.internal.AttributePair;

import java.util.List;

public class CampaignEventRequest {
	private String caller;
	private String callerType;
	private String niplc;
	private String nicaller;
	private String nicmp;
	private String nicmpg;
	private String niptf;
	private String niseg;
	private String nichn;
	private String nisite;
	private String eventName;
	private String externalClientId;
	private String flow;
	private String channel;
	private String adAgency;
	private String country;
	private String languageCode;
	private String eventsRelationshipId;
	private List<AttributePair> campaignEventAttributes;
	private String niflow;
	private String redirectURL;
	private String userAgent;
	private String url;
	public void setEventName(String eventName) {
		this.eventName = eventName;
	}
	public void setFlow(String flow) {
		this.flow = flow;
	}
	/**
	 * Stores the list reference passed in rather than a copy, so later changes to that list show
	 * up in this request.
	 */
	public void setCampaignEventAttributes(List<AttributePair> campaignEventAttributes) {
		this.campaignEventAttributes = campaignEventAttributes;
	}
}
