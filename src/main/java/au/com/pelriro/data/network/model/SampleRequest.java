package au.com.pelriro.data.network.model;

/**
 * What the sample screen sends; it carries nothing yet.
 */
public class SampleRequest {
}
