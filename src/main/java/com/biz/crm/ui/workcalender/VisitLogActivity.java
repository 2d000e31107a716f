/*
 * Shows a read-only record of one customer visit passed in through the intent. initView inflates
 * the layout, binds the views and reads the WorkCustomerListInfo. If there is none, the screen
 * shows a toast and closes. Otherwise initData fills the text fields and photos, and the customer
 * name becomes the toolbar title. initData chooses between two layouts by customer type, then
 * fills the inherited photo grid with the record's image paths, with adding images turned off.
 */
package com.biz.crm.ui.workcalender;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.sq.bean.NewImageInfo;
import com.biz.sq.bean.WorkCustomerListInfo;

import java.util.List;

public class VisitLogActivity extends NewPhotoActivity {
    WorkCustomerListInfo mCustomerInfo;
    @InjectView(R.id.tv_localtion)
    TextView mTvLocaltion;
    @InjectView(R.id.ll_localtion)
    LinearLayout mLlLocaltion;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.ll_name)
    LinearLayout mLlName;
    @InjectView(R.id.tv_linkman)
    TextView mTvLinkman;
    @InjectView(R.id.ll_linkman)
    LinearLayout mLlLinkman;
    @InjectView(R.id.tv_linkman_phone)
    TextView mTvLinkmanPhone;
    @InjectView(R.id.ll_linkman_phone)
    LinearLayout mLlLinkmanPhone;
    @InjectView(R.id.viewPhoto)
    LinearLayout mViewPhoto;
    @InjectView(R.id.tv_content_title)
    TextView mTvContentTitle;
    @InjectView(R.id.tv_content)
    TextView mTvContent;
    @InjectView(R.id.tv_summary)
    TextView mTvSummary;
    @InjectView(R.id.ll_agent_only)
    LinearLayout mLlAgentOnly;
    @InjectView(R.id.ll_content)
    LinearLayout mLlContent;
    @InjectView(R.id.tv_summary_title)
    TextView mTvSummaryTitle;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_visit_log);
        ButterKnife.inject(this);
        // The launching screen must put a Parcelable WorkCustomerListInfo under the key
        // activity_key; a missing extra gives null here and takes the toast-and-finish branch
        // below.
        mCustomerInfo = getIntent().getParcelableExtra("activity_key");
        if (mCustomerInfo == null) {
            showToast("数据异常");
            finish();
        } else {
            initData(mCustomerInfo);
            setToolbarTitle(mCustomerInfo.getCustomerName());
        }
    }

    private void initData(WorkCustomerListInfo info) {
        if (info != null) {
            setText(mTvLocaltion, info.getRealaddress());
            //11表示如果是经销商的话只显示客户名字，联系人，联系电话，走访内容
            if (TextUtils.equals("11", info.getCustomerType())) {
                mLlAgentOnly.setVisibility(View.VISIBLE);
                setText(mTvName, info.getCustomerName());
                setText(mTvLinkman, info.getLinkMan());
                setText(mTvLinkmanPhone, info.getLinkManPhone());
                setText(mTvSummary, info.getOutStoreRemark());
                mLlContent.setVisibility(View.GONE);
                mTvSummaryTitle.setText("走访内容");
            } else {
                mLlAgentOnly.setVisibility(View.GONE);
                setText(mTvSummary, info.getOutStoreRemark());// 走访内容
                setText(mTvContent, info.getIntoStoreRemark());// 进店摘要
                // Types 1 and 2 both set the same title text; any other non-dealer type keeps the
                // title set in the layout.
                if (TextUtils.equals("1", info.getCustomerType())) {
                    setText(mTvContentTitle, "备注");
                } else if (TextUtils.equals("2", info.getCustomerType())) {
                    setText(mTvContentTitle, "备注");
                }
            }
            setIsShowSubTitle(false);//不显示副标题
            mViewPhoto.addView(getPhotoView(mViewPhoto, getPhotoCount()));
            setIsDeleted(true);
            setIsShowAddImage(false);//不显示添加图片
            // Only each image's imgPath is kept, in list order, and a null list leaves imagePaths
            // empty, so the adapter always gets a list: two images give two paths, and none give
            // an empty grid.
            List<NewImageInfo> pics = info.getPicVoList();
            List<String> imagePaths = Lists.newArrayList();
            if (pics != null) {
                for (NewImageInfo mb : pics) {
                    imagePaths.add(mb.imgPath);
                }
            }
            imageAdapter.setList(imagePaths);
        }
    }
}
