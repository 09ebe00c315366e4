/*
 * Lists the subjects a message can be filed under, inside the frame that AddContactController
 * fills through its child router. The adapter starts empty, with the presenter as its tap target.
 * setupViews asks the presenter for the subjects, and showSubjects passes them to the adapter.
 * showSelectedSubject sends the pick to the parent form, whose onSubjectSelected stores it and
 * pops this list.
 */
package au.com.pelriro.ui.controller.contact.selectsubject;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.contact.addcontact.AddContactController;
import au.com.pelriro.ui.controller.contact.selectsubject.adapter.ContactSubjectAdapter;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The subjects a message can be filed under, shown over the new message's form; the picked
 * subject goes back to it.
 */
public class ContactSelectSubjectController extends BaseController implements ContactSelectSubjectMvpView {

    @Inject
    ContactSelectSubjectMvpPresenter<ContactSelectSubjectMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_title)
    TextView mViewContactsToolarTitle;
    @BindView(R.id.partial_toolbar_right_view)
    ImageView mViewContactsToolbarRightOption;
    @BindView(R.id.my_contact_select_subject_recycler_view)
    RecyclerView mContactSelectSubjectControllerRecyclerView;

    private ContactSubjectAdapter mAdapter;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_contact_select_subject, container, false);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        setupViews(view);
    }

    @Override
    protected void setupViews(View view) {
        mViewContactsToolarTitle.setText(R.string.contact_select_subject_title);
        // Starts with an empty list so the recycler view has an adapter before any subjects
        // arrive.
        mAdapter = new ContactSubjectAdapter(new ArrayList<>(), mPresenter);
        mContactSelectSubjectControllerRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mContactSelectSubjectControllerRecyclerView.setAdapter(mAdapter);
        mPresenter.fetchSubjects();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void showSubjects(List<String> subjects) {
        mAdapter.setContactSubjectList(subjects);
    }

    /**
     * The cast holds only while the parent is AddContactController, which is how showSelector
     * hosts this controller.
     */
    @Override
    public void showSelectedSubject(String selectedSubject) {
        ((AddContactController) getParentController()).onSubjectSelected(selectedSubject);
    }

    void onBackClick() {
        // Pops from the child router and uncovers the form without a pick, so the form's earlier
        // subject stays as it was.
        getRouter().popController(this);
    }
}
