package au.com.pelriro.data.network.model.sorting;

import com.google.gson.annotations.SerializedName;

/**
 * One way to sort sale items; the options come back as a JSON array.
 */
public class SortingResponse {
    @SerializedName("ID")
    private String id;
    @SerializedName("Name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
