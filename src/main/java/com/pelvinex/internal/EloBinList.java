/*
 * Wraps a list of bin strings behind a getter, and the class never assigns it.
 */
package com.pelvinex.internal;

import java.util.List;

public final class EloBinList {

	private List<String> eloBins;

     public final List<String> getEloBins() {
		return eloBins;
	}
}
