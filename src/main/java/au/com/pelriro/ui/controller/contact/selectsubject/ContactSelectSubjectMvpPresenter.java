/*
 * Contract for the subject selection presenter: load the subject list and handle a chosen subject.
 */
package au.com.pelriro.ui.controller.contact.selectsubject;

import au.com.pelriro.ui.base.MvpPresenter;

public interface ContactSelectSubjectMvpPresenter<V extends ContactSelectSubjectMvpView> extends
        MvpPresenter<V> {

    void fetchSubjects();

    void selectSubject(String selectedSubject);
}
