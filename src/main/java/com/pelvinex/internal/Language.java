package com.pelvinex.internal;

/**
 * A language the SDK's screens and requests use, with its ISO 639 code.
 */
public enum Language {
    ENGLISH("en"), SPANISH("es"), PORTUGUESE("pt"), FRENCH("fr"), CHINESE("zh"), POLISH("pl"), UKRAINIAN("uk");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
