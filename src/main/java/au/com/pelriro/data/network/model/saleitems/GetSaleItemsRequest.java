package au.com.pelriro.data.network.model.saleitems;

/**
 * One page of sale items, found by category, sale or search words, sorted by a sorting option.
 */
public class GetSaleItemsRequest {
    public String categoryID;
    public String saleID;
    public String query;
    public String sortBy;
    public int page;
    public int pageSize;
}
