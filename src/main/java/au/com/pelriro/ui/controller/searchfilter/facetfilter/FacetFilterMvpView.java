/*
 * Marker view interface for the facet filter, adding nothing to MvpView.
 */
package au.com.pelriro.ui.controller.searchfilter.facetfilter;

import au.com.pelriro.ui.base.MvpView;

public interface FacetFilterMvpView extends MvpView {
}
