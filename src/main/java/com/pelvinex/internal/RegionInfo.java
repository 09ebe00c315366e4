package com.pelvinex.internal;

 /**
  * Regions are ordered by name alone, so sorting is alphabetical and two regions with the same
  * name compare equal. Passing anything that is not a RegionInfo throws ClassCastException.
  */
 public final class RegionInfo implements Comparable {
    private final String name;
    private final int code;
    private final int minLength;
    private int maxLength;
    private String description;

    @Override
    public final int compareTo(Object obj) {
        RegionInfo regionInfo = (RegionInfo) obj;
        return name.compareTo(regionInfo.name);
    }

    /**
     * The argument order is max, then description, then min last. Both limits are int, so swapping
     * them still compiles.
     */
    RegionInfo(String n, int c, int max, String desc, int min) {
        name = n;
        code = c;
        maxLength = max;
        description = desc;
        minLength = min;
    }

    public final String getName() {
        return name;
    }

    public final int getCode() {
        return code;
    }

    public final int getMinLength() {
        return minLength;
    }

    public final int getMaxLength() {
        return maxLength;
    }

}
