/*
 * Enum of character classes that Gson writes and reads as single-letter names through
 * SerializedName.
 */
package com.pelvinex.internal;

import com.google.gson.annotations.SerializedName;

/**
 * Character Set.
 */
public enum CharacterSet {
	/**
	 * Numeric.
	 */
	@SerializedName("N")
	NUMERIC,
	/**
	 * Alphabetic.
	 */
	@SerializedName("A")
	ALPHABETIC,
	@SerializedName("C")
	SPECIAL
}
