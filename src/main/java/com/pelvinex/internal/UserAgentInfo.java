package com.pelvinex.internal;

/**
 * User Agent Info Device attribute
 */

public final class UserAgentInfo {
    /**
     * name of the web browser.
     */
    private String webBrowserName;

    /**
     * manufacturer name of the device.
     */
    private String manufacturerName;

    /**
     * name of the operating system. eg: Windows, IOS, Linux
     */
    private String osName;

    /**
     * setter for Manufacturer Name.
     */
    public final void setManufacturerName(String manufacturerName) {
        // Values are stored as given, null included. The class has no getters, so the fields are
        // only written here.
        this.manufacturerName = manufacturerName;
    }

    /**
     * setter for Os Name
     */
    public final void setOsName(String osName) {

        this.osName = osName;
    }

    /**
     * setter for Web browser name
     */
    public final void setWebBrowserName(String webBrowserName) {

        this.webBrowserName = webBrowserName;
    }
}
