package au.com.pelriro.data.network.model.saleitems;

import java.util.List;

/**
 * One page of sale items, found by category, sale or search words, sorted by a sorting option and
 * narrowed by the search filter: categories, facet values (brands) and a price range (0: none).
 */
public class GetSaleItemsRequest {
    public String categoryID;
    public String saleID;
    public String query;
    public String sortBy;
    public int page;
    public int pageSize;
    public List<String> categoryIDs;
    public List<String> facets;
    public int minPrice;
    public int maxPrice;
}
