/*
 * View contract that receives loaded template text for display.
 */
package au.com.pelriro.ui.controller.legalities;

import au.com.pelriro.ui.base.MvpView;

public interface LegalitiesMvpView extends MvpView {
  void showTemplateText(String data);
}
