package au.com.pelriro.data.network.model.category;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One node of the shop's category tree; the tree comes back as a JSON array of its roots.
 */
public class GetCategoryTreeResponse {
    @SerializedName("ID")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Children")
    private List<GetCategoryTreeResponse> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<GetCategoryTreeResponse> getChildren() {
        return children;
    }
}
