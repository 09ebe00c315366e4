package com.pelvinex.internal;

 /**
  * Regions are ordered by name alone, so sorting is alphabetical and two regions with the same
  * name compare equal. Passing anything that is not a RegionInfo throws ClassCastException.
  */
 public final class RegionInfo implements Comparable {
    private final String name;
    private final int code;
    private final int nameResId;
    private int layoutId;
    private String dialCode;

    @Override
    public final int compareTo(Object obj) {
        RegionInfo regionInfo = (RegionInfo) obj;
        return name.compareTo(regionInfo.name);
    }

    /**
     * The two-letter code, the ISO numeric code, the string resource of the country's name, its
     * dialling code and the layout of its address form.
     */
    RegionInfo(String n, int c, int nameResId, String dialCode, int layoutId) {
        name = n;
        code = c;
        this.nameResId = nameResId;
        this.dialCode = dialCode;
        this.layoutId = layoutId;
    }

    public final String getName() {
        return name;
    }

    /**
     * The two-letter country code, e.g. "US".
     */
    public final String getCode() {
        return name;
    }

    /**
     * The ISO numeric country code, e.g. 840.
     */
    public final int getNumericCode() {
        return code;
    }

    public final int getNameResId() {
        return nameResId;
    }

    public final int getLayoutId() {
        return layoutId;
    }
}
