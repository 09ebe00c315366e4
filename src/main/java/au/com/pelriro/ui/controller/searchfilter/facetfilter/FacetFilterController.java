/*
 * Draws the search filter's bar: a toggle button and a row of chips, one per filter passed in. A
 * tap on the toggle calls the parent's toggleFacets, and a tap on a chip calls the parent's
 * removeChip with that chip. The chip list is kept in mChips, so showChips may be called while no
 * view exists; onViewBound draws whatever list was stored last. The parent controller must be a
 * SearchFilterController, because every tap casts it to that type.
 */
package au.com.pelriro.ui.controller.searchfilter.facetfilter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterController;
import au.com.pelriro.ui.controller.searchfilter.adapter.SearchChipModel;
import au.com.pelriro.utils.BundleBuilder;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The search filter's bar: a button that opens its panel and the filters in force as chips, a
 * tap on one lifting its filter. Its parent is the SearchFilterController.
 */
public class FacetFilterController extends BaseController implements FacetFilterMvpView {

    /**
     * Non-null only between onViewBound and onDestroyView; showChips uses it to tell whether it
     * can draw.
     */
    private TagFlowLayout mChipsLayout;
    /**
     * Last list given to showChips, kept across view teardown so a rebuilt view shows the same
     * chips.
     */
    private List<SearchChipModel> mChips = new ArrayList<>();

    public static FacetFilterController newInstance() {
        Bundle newBundle = new BundleBuilder(new Bundle())
                .build();
        return new FacetFilterController(newBundle);
    }

    public FacetFilterController(Bundle args) {

        super(args);
    }

    @Override
    protected View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.controller_facet_filter, container, false);
    }

    @Override
    protected void onViewBound(View view) {
        view.findViewById(R.id.facet_filter_toggle).setOnClickListener(v -> getSearchFilter().toggleFacets());
        mChipsLayout = view.findViewById(R.id.facet_filter_chips);
        // Redraws chips that arrived while the view was absent, or the last list shown before the
        // view was rebuilt.
        showChips(mChips);
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // Clearing the reference lets showChips skip drawing until a new view is bound.
        mChipsLayout = null;
        super.onDestroyView(view);
    }

    private SearchFilterController getSearchFilter() {
        // A parent of any other type makes this cast throw ClassCastException when a button is
        // tapped.
        return (SearchFilterController) getParentController();
    }

    public void showChips(List<SearchChipModel> chips) {
        // Stored before the null check so the list survives even when it cannot be drawn yet.
        mChips = chips;
        if (mChipsLayout == null) {
            return;
        }
        // Old chips are removed first, so each call replaces the row instead of appending; an
        // empty list leaves it blank.
        mChipsLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mChipsLayout.getContext());
        for (SearchChipModel chip : chips) {
            TextView chipView = (TextView) inflater.inflate(R.layout.viewholder_search_chip, mChipsLayout, false);
            chipView.setText(chip.getLabel());
            // Each listener captures its own chip, so a tap removes exactly the filter that chip
            // shows.
            chipView.setOnClickListener(v -> getSearchFilter().removeChip(chip));
            mChipsLayout.addView(chipView);
        }
    }
}
