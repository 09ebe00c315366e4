package com.pelvinex.internal;

/**
 * Represents a key-value attribute pair.
 */
public final class AttributePair {
	
	/**
	 * Attribute key.
	 */
	private String attributeKey;
	
	/**
	 * Attribute value.
	 */
	private String attributeValue;

	/**
	 * Key and value are set separately, and neither is read back in this class.
	 */
	public final void setAttributeKey(String attributeKey) {
		this.attributeKey = attributeKey;
	}

	public final void setAttributeValue(String attributeValue) {
		this.attributeValue = attributeValue;
	}

}
