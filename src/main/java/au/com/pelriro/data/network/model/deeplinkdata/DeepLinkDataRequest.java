package au.com.pelriro.data.network.model.deeplinkdata;

/**
 * Asks what a shop link (path) opens.
 */
public class DeepLinkDataRequest {
    public String url;

    public DeepLinkDataRequest(String url) {
        this.url = url;
    }
}
