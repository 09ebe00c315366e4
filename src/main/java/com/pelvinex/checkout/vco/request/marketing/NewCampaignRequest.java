/*
 * Holds the name of a campaign to create; it is set only through the setter and has no getter.
 */
package com.pelvinex.checkout.vco.request.marketing;

public class NewCampaignRequest {
	private String campaignName;

	public void setCampaignName(String campaignName) {
		this.campaignName = campaignName;
	}
	
}
