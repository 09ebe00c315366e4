/*
 * Contract for the view that shows the loaded subject names and the chosen one.
 */
package au.com.pelriro.ui.controller.contact.selectsubject;

import au.com.pelriro.ui.base.MvpView;

import java.util.List;

public interface ContactSelectSubjectMvpView extends MvpView {

    void showSubjects(List<String> subjects);

    void showSelectedSubject(String selectedSubject);
}
