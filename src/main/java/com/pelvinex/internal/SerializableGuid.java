package com.pelvinex.internal;

import java.io.Serializable;

/**
 * Serializable GUID holder.
 */
public final class SerializableGuid implements Serializable {

	/**
	 * Simple string that we can expose in the API.
	 */
	private String guid;

    /**
     * No serialVersionUID is declared, so Java derives one from the class structure, and changing
     * the fields changes it.
     */
    public final void setGuid(String guid) {
        this.guid = guid;
    }
}
