/*
 * Carries the service, terms GUIDs and user GUID. With no accessors, only serialization reads or
 * fills them.
 */
package com.pelvinex.checkout.vco.request.arm;

import com.pelvinex.internal.SerializableGuid;

import java.util.List;

public class TCAcceptanceRequest
{
    private String serviceName;

    private List<SerializableGuid> termsGUIDs;

    private String spServiceId;

    private String vuserGUID;
}
