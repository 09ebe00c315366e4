package com.pelvinex.internal;

/**
 * Source metadata sent with an enrolment request; nothing sets it.
 */
public final class SourceMetadata {
}
