/*
 * Shows a screen with a single switch that reads and writes the notification setting through the
 * presenter. Once the layout is inflated, the controller is injected and attached to the
 * presenter. setupViews then fills the toolbar title, sets the visibility of the back control from
 * the presenter's tablet check, and sets the switch from isNotificationEnabled. Each later toggle
 * is written back through setNotificationEnabled and is followed by a navigation refresh on the
 * host activity.
 */
package au.com.pelriro.ui.controller.notification;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

public class NotificationController extends BaseController implements NotificationMvpView {

    @Inject
    NotificationMvpPresenter<NotificationMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_left_view)
    TextView mToolbarTextViewLeft;
    @BindView(R.id.notification_switch)
    Switch mNotificationSwitch;
    @BindView(R.id.partial_toolbar_title)
    TextView mTitleTextView;


    public static NotificationController newInstance() {
        return new NotificationController(new BundleBuilder(new Bundle()).build());
    }

    public NotificationController(Bundle args) {
        super(args);
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_notifications, container, false);
        // Injection has to run before onAttach, because mPresenter stays null until the activity
        // component fills it.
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
        mTitleTextView.setText(getString(R.string.account_notification));
        // The back control is hidden on a tablet.
        mToolbarTextViewLeft.setVisibility(mPresenter.isTablet() ? View.GONE : View.VISIBLE);
        // The switch gets its starting value before its listener is attached, so this first
        // setChecked writes nothing back and does not refresh navigation.
        mNotificationSwitch.setChecked(mPresenter.isNotificationEnabled());
        mNotificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPresenter.setNotificationEnabled(isChecked);
                mActivity.refreshNavigation();
            }
        });
    }

    @OnClick(R.id.partial_toolbar_left_view)
    void onBackPressed(){
        mActivity.onBackPressed();
    }
}
