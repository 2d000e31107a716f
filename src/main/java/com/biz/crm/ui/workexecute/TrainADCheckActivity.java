/*
 * Shows the current location's address above a photo section built by the NewPhotoActivity base.
 * onCreate sets the layout, injects the views, fills the address from the inherited attendance and
 * adds the photo view. The refresh control restarts location and reads the address again.
 * onLocationRefresh rewrites the address whenever the base class reports a new position.
 */
package com.biz.crm.ui.workexecute;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.crm.R;

public class TrainADCheckActivity extends NewPhotoActivity {

    @InjectView(R.id.text_address)
    TextView mAddress;

    @InjectView(R.id.btn)
    TextView mBtnRefresh;
    @InjectView(R.id.btnSubmit)
    Button btnSubmit;
    @InjectView(R.id.viewPhoto)
    LinearLayout viewPhoto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_adcheck);
        setToolbarTitle("高铁普列广告检查");
        // Injection follows setContentView so that mAddress and viewPhoto exist before they are
        // used below.
        ButterKnife.inject(this);
        attendance = getAttendance();
        if (!TextUtils.isEmpty(attendance.getAddress())) {
            mAddress.setText(attendance.getAddress());
        }

        // The address is read again right after startLocation(true), and an empty address leaves
        // the old text in place.
        addViewClick(mBtnRefresh, v -> {
            startLocation(true);
            showToast("正在定位");
            attendance = getAttendance();
            if (!TextUtils.isEmpty(attendance.getAddress())) {
                mAddress.setText(attendance.getAddress());
            }
        });
        // The photo title is set before getPhotoView builds the view, and getPhotoCount() supplies
        // the count.
        setmPhotoTitleString("车身+车票");
        viewPhoto.addView(getPhotoView(viewPhoto, getPhotoCount()));
    }

    @Override
    protected void onLocationRefresh() {
        // A new attendance is fetched only when none is held. Otherwise the address of the
        // attendance already held is shown, and this method does not replace it.
        if (attendance == null) {
            attendance = getAttendance();
            mAddress.setText(attendance.getAddress());
        } else {
            mAddress.setText(attendance.getAddress());
        }
    }
}
