/*
 * Abstract base activity that builds a form as a vertical stack of sections. initView requests
 * camera, audio and storage permissions, sets the scroll layout, binds the container and submit
 * button, then calls the subclass's addChildView. Subclasses call the add helpers from
 * addChildView in the order the sections should appear on screen. Each helper inflates one section
 * layout, appends it to mScrollContainer and wraps it in its view holder; two of them first point
 * the small-video recorder at a DCIM subfolder through initSmallVideo. The two photo-grid helpers
 * pass distinct flags, 999 and 888, so their grids can be told apart.
 */
package com.biz.crm.ui.outdoor.selectaddressapply;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.ui.outdoor.selectaddressapply.viewholder.CompanyViewHolder;
import com.biz.crm.ui.outdoor.selectaddressapply.viewholder.EnvironmentViewHolder;
import com.biz.crm.ui.outdoor.selectaddressapply.viewholder.EnvironmentViewHolder2;
import com.biz.crm.ui.outdoor.selectaddressapply.viewholder.RemarkViewHolder;
import com.biz.crm.ui.outdoor.selectaddressapply.viewholder.WorkplacePhotoViewHolder;
import com.biz.crm.ui.outdoor.selectaddressapply.viewholder.WorkplaceShowPhotoViewHolder2;
import com.biz.crm.ui.outdoor.selectaddressapply.viewholder.WorkplaceVideoViewHolder;
import com.biz.crm.ui.workexecute.viewholder.LocationViewHolder;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;

import java.io.File;

/**
 * 外出申请基类
 */

public abstract class BaseSelectAddressApplyActivity extends NewPhotoActivity 
{
    /**
     * Request code sent with the permission request, so a result callback can recognise this
     * request.
     */
    private final int PERMISSION_REQUEST_CODE = 1;
    protected final static String[] permissionManifest = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    protected Button mBtnSubmit;
    protected LinearLayout mScrollContainer;

    //环境照片view标识
    protected final int UNIQUE_FLAG_ENVIRONMENT=999;
    //工作照片view标识
    protected final int UNIQUE_FLAG_WORKPLACE=888;

    /**
     * Called once from initView after mScrollContainer and mBtnSubmit are bound; each add helper
     * appends below the previous one, so call order is screen order.
     */
    abstract protected void addChildView();

    /**
     * Checks only on API 23 and up; below that nothing is requested. If even one of the four
     * permissions is missing, all four are requested together. The request does not block, so
     * initView goes on building the form before the user answers.
     */
    private void permissionCheck() 
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean permissionState = true;
            for (String permission : permissionManifest) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionState = false;
                }
            }

            if (!permissionState) {
                ActivityCompat.requestPermissions(this, permissionManifest, PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * 视频
     */
    public static void initSmallVideo() 
    {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // On ZTE devices a missing DCIM folder falls back to an external-card path; other devices
        // always use DCIM/tncrm/.
        if (DeviceUtils.isZte()) {
            if (dcim.exists()) {
                //这里设置视频拍摄的存储路径
                JianXiCamera.setVideoCachePath(dcim + "/tncrm/");

            } else {
                // Swaps the /sdcard/ segment for /sdcard-ext/, so a DCIM path of /sdcard/DCIM
                // becomes /sdcard-ext/DCIM/tncrm/; a path without /sdcard/ is left unchanged.
                JianXiCamera.setVideoCachePath(dcim.getPath().replace("/sdcard/", "/sdcard-ext/") + "/tncrm/");
            }
        } else {
            JianXiCamera.setVideoCachePath(dcim + "/tncrm/");
        }
        JianXiCamera.initialize(false, null);

    }

    @Override
    protected void initView() {
        // The layout must be set before findViewById can find the container and the submit button.
        permissionCheck();
        setContentView(R.layout.activity_scollview);
        mScrollContainer = (LinearLayout) findViewById(R.id.scollview_container);
        mBtnSubmit = (Button) findViewById(R.id.btnSubmit);
        // Runs last so the helpers that subclasses call here see a non-null mScrollContainer.
        addChildView();
    }

    /**
     * 添加基本功能代码
     */
    protected LocationViewHolder addLocationViewHolder()
    {
        View view = Utils.inflater(mScrollContainer, R.layout.view_location_layout);
        mScrollContainer.addView(view);
        return new LocationViewHolder(view);
    }

    protected CompanyViewHolder addCompanyViewHolder()
    {
        View view = Utils.inflater(mScrollContainer, R.layout.item_company_layout);
        mScrollContainer.addView(view);
        return new CompanyViewHolder(view);
    }

    //添加现场环境录像
    protected EnvironmentViewHolder addEnvironmentViewHolder()
    {
        View view = Utils.inflater(mScrollContainer, R.layout.view_environment_alyout);
        mScrollContainer.addView(view);
        // Sets the recorder's cache path and initializes it again each time this section is added.
        initSmallVideo();
        return new EnvironmentViewHolder(this,view,UNIQUE_FLAG_ENVIRONMENT);
    }

    //添加现场环境录像2
    protected EnvironmentViewHolder2 addEnvironmentViewHolder2()
    {
        View view = Utils.inflater(mScrollContainer, R.layout.view_environment_alyout2);
        mScrollContainer.addView(view);
        return new EnvironmentViewHolder2(view);
    }

    /**
     * 工作地点照片
     */
    protected WorkplacePhotoViewHolder addWorkplacePhotoViewHolder(){
        View view = Utils.inflater(mScrollContainer, R.layout.view_workplace_layout);
        mScrollContainer.addView(view);
        // Passes 888 where the environment section passes 999, so the two PhotoView grids carry
        // different flags.
        return new WorkplacePhotoViewHolder(this,view,UNIQUE_FLAG_WORKPLACE);
    }

    //添加工作地点的视频
    protected WorkplaceVideoViewHolder addWorkplaceVideoViewHolder()
    {
        // Nothing is inflated or added here; the activity and container go to
        // WorkplaceVideoViewHolder.addVideoViewHolder and its result is returned as is.
        return WorkplaceVideoViewHolder.addVideoViewHolder(this,mScrollContainer);
    }

    protected RemarkViewHolder addRemarkViewHolder()
    {
        View view = Utils.inflater(mScrollContainer, R.layout.view_remark_layout);
        mScrollContainer.addView(view);
        return new RemarkViewHolder(view);
    }

    /**
     * Same holder class over a different layout, so view_remark_layout2 must also contain
     * tv_remark or binding fails.
     */
    protected RemarkViewHolder addRemarkViewHolder2()
    {
        View view = Utils.inflater(mScrollContainer, R.layout.view_remark_layout2);
        mScrollContainer.addView(view);
        return new RemarkViewHolder(view);
    }

    protected WorkplaceShowPhotoViewHolder2 addWorkplaceShowPhotoViewHolder()
    {
        View view = Utils.inflater(mScrollContainer, R.layout.view_photoview_alyout);
        mScrollContainer.addView(view);
        initSmallVideo();
        return new WorkplaceShowPhotoViewHolder2(view);
    }
}
