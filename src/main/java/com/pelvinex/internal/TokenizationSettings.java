/*
 * Mutable holder for one tokenization flag, which is false until set.
 */
package com.pelvinex.internal;

public final class TokenizationSettings {

	private boolean enableTokenization;

	public final boolean isEnableTokenization() {
		return enableTokenization;
	}

	public final void setEnableTokenization(final boolean enableTokenization) {
		this.enableTokenization = enableTokenization;
	}
}
