package au.com.pelriro.ui.controller.searchfilter.adapter;

/**
 * One filter in force, shown as a chip: a category, a facet value or the price range.
 */
public class SearchChipModel {

    public enum Type {
        CATEGORY, FACET, PRICE
    }

    private final Type mType;
    private final String mId;
    private final String mLabel;

    public SearchChipModel(Type type, String id, String label) {
        mType = type;
        mId = id;
        mLabel = label;
    }

    public Type getType() {
        return mType;
    }

    public String getId() {
        return mId;
    }

    public String getLabel() {
        return mLabel;
    }
}
