/*
 * Shows a searchable-looking list of activity check records of one type for a given date, each row
 * opening a detail screen. initView reads the TYPE and user-name extras, builds the toolbar title
 * and sets up the recycler view with an ActivityAdapter. It then calls findActCheck, which
 * requests the records and appends them to that adapter. When binding each row, the adapter reads
 * TYPE from the intent again to decide which labels and values the row shows. The location
 * callback only records the latest attendance from the base class.
 */
package com.biz.crm.ui.workcalender;

import android.os.Bundle;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseLocationActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.biz.crm.bean.ActivityBean;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.Attendance;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.List;

public class ShowActCheckListActivity extends BaseLocationActivity {
    /**
     * Holds the TYPE extra. Only "1", "2" and "3" change the title and the row layout. It is set
     * in initView before findActCheck receives it as actType.
     */
    String type;

    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.btn_search)
    AppCompatImageView mBtnSearch;
    @InjectView(R.id.ll_search)
    LinearLayout mLlSearch;
    @InjectView(R.id.layout)
    LinearLayout mLayout;
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.super_list)
    RelativeLayout mSuperList;
    /**
     * Intent extra key for the user name that is appended to the toolbar title.
     */
    public static final String KEY_USER_NAME = "KEY_USER_NAME";
    private Attendance mAttendance;

    @Override
    protected void initView() {

        setContentView(R.layout.activity_list_search);

        // Must come after setContentView, because the annotated views are looked up in the content
        // view. Without it, mLayout and the other fields are still null at the setVisibility call
        // below.
        ButterKnife.inject(this);

        type = getIntent().getStringExtra("TYPE");

        String userName = getIntent().getStringExtra(KEY_USER_NAME);
        String s_userName = "";

        final String titile;

        // A missing or unknown TYPE gives an empty title. findActCheck still runs with that type.
        if (TextUtils.equals(type, "3")) {
            titile = "高铁普列广告检查";
        } else if (TextUtils.equals(type, "1")) {
            titile = "户外广告检查";
        } else if (TextUtils.equals(type, "2")) {
            titile = "门头广告检查";
        } else {
            titile = "";
        }

        // With type "1" and a user name X, the title becomes the type's title, then "-", then X.
        // With a null or empty user name, the bare type title is used.
        if (!TextUtils.isEmpty(userName)) {
            s_userName = titile + "-" + userName;
        } else {
            s_userName = titile;
        }

        setToolbarTitle(s_userName);

        // Hides mLayout. The search box only gets its hint here and has no listener attached in
        // this class.
        mLayout.setVisibility(View.GONE);
        mEditSearch.setHint(getString(R.string.hint_key));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                (getActivity());

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.addDefaultItemDecoration(30);

        // The adapter is created and attached before findActCheck runs, so its response handler
        // always has an adapter to append to.
        mAdapter = new ActivityAdapter();

        mRecyclerView.setAdapter(mAdapter);

        findActCheck(type);

    }


    /**
     * Sends actHisCheckController:findActCheck with the current user name (empty when there is no
     * user info), the "activity_key" extra as clickDate, and actType. The reply is parsed as
     * GsonResponseBean<List<ActivityBean>>. The progress view shown first is dismissed by the
     * error handler or by the completion handler, not by the per-response handler.
     */
    private void findActCheck(String actType) {
        showProgressView(getString(R.string.add_loading));

        Request.builder().method("actHisCheckController:findActCheck")
                .addBody("userName", user.getUserInfoEntity() == null ? "" : user.getUserInfoEntity().getUserName())
                .addBody("clickDate", getIntent().getStringExtra("activity_key"))
                .addBody("actType", actType)
                .actionType(ActionType.Default)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<List<ActivityBean>>>() {
                }.getType())
                .requestPI(getActivity()).subscribe(response -> {

            // An effective response carries the record list in businessObject. Any other response
            // only has its message shown.
            if (response.isEffective()) {
                // addData appends to the current rows rather than replacing them, so a second call
                // would add the same records again.
                mAdapter.addData((Collection) response.businessObject);
            } else {
                showToast(response.getMsg());
            }
        }, throwable -> {
            dissmissProgressView();
            showToast(throwable);
        }, () -> {
            dissmissProgressView();
        });
    }


    @Override
    protected void onLocationRefresh() {
        mAttendance = getAttendance();

        if (mAttendance != null) {
            if (isFirstPosition) {
                isFirstPosition = false;
            }
        }
    }


    /**
     * Inflates item_show_activity_check for each row and binds it through ActivityViewHolder.
     * Which fields a row shows depends on the TYPE extra.
     */
    class ActivityAdapter extends BaseQuickAdapter<ActivityBean, ActivityViewHolder> {


        public ActivityAdapter() {

            super(R.layout.item_show_activity_check);
        }

        @Override
        protected void convert(ActivityViewHolder helper, final ActivityBean item) {

            // Type "1" shows the order code, the address and the cost type name. The cost type
            // goes in the fifth pair, whose container is made visible. The second pair (terminal
            // name) and fourth pair (cost type) are filled but then hidden.
            if (TextUtils.equals("1", getIntent().getStringExtra("TYPE"))) {
                helper.mTextView8.setText("活动单号");
                helper.mTextView9.setText("终端名称");
                helper.mTextView10.setText("地址");
                helper.mTextView11.setText("活动大类");
                helper.mTextView11.setVisibility(View.GONE);
                helper.mTv11.setVisibility(View.GONE);
                setText(helper.mTv11, item.costTypeName);
                helper.mTextView12.setText("活动类型");
                helper.mLlTv12.setVisibility(View.VISIBLE);
                setText(helper.mTv8, item.actCode);
                setText(helper.mTv9, item.terminalName);
                setText(helper.mTv10, item.gpsAddress);
                setText(helper.mTv12, item.costTypeName);
                helper.mTextView9.setVisibility(View.GONE);
                helper.mTv9.setVisibility(View.GONE);
            } else if (TextUtils.equals("2", getIntent().getStringExtra("TYPE"))) {
                helper.mTextView8.setText("活动单号");
                helper.mTextView9.setText("地址");
                helper.mTextView10.setText("活动大类");
                helper.mTextView10.setVisibility(View.GONE);
                setText(helper.mTv10, item.costTypeName);
                helper.mTv10.setVisibility(View.GONE);
                helper.mTextView11.setText("活动类型");
                setText(helper.mTv8, item.actCode);
                setText(helper.mTv9, item.gpsAddress);
                setText(helper.mTv11, item.costTypeName);
            } else if (TextUtils.equals("3", getIntent().getStringExtra("TYPE"))) {
                helper.mTextView8.setText("活动单号");
                helper.mTextView9.setText("地址");
                helper.mTextView10.setText("车次号");
                helper.mTextView11.setText("车底号");
                setText(helper.mTv8, item.actCode);
                setText(helper.mTv9, item.gpsAddress);
                setText(helper.mTv10, item.trainNumber);
                setText(helper.mTv11, item.trainBtNumber);
                helper.mTextView8.setVisibility(View.GONE);
                helper.mTv8.setVisibility(View.GONE);
            }


            // A click on the whole row opens ShowTrainActCheckDetailActivity, passing the row's
            // ActivityBean as a Parcelable under "activity_key" for every list type.
            RxUtil.clickQuick(helper.itemView).subscribe(bcaseQuickAdapter -> {
                Bundle bundle = new Bundle();
                bundle.putParcelable("activity_key", item);
                startActivity(ShowTrainActCheckDetailActivity.class, bundle);
            });
        }
    }

    /**
     * Row holder whose fields are filled by ButterKnife from the item view. The field names and
     * types must match the ids bound in its injector.
     */
    static class ActivityViewHolder extends BaseViewHolder {

        @InjectView(R.id.textView8)
        TextView mTextView8;
        @InjectView(R.id.tv_8)
        TextView mTv8;
        @InjectView(R.id.textView9)
        TextView mTextView9;
        @InjectView(R.id.tv_9)
        TextView mTv9;
        @InjectView(R.id.textView10)
        TextView mTextView10;
        @InjectView(R.id.tv_10)
        TextView mTv10;
        @InjectView(R.id.textView11)
        TextView mTextView11;
        @InjectView(R.id.tv_11)
        TextView mTv11;
        @InjectView(R.id.textView12)
        TextView mTextView12;
        @InjectView(R.id.tv_12)
        TextView mTv12;
        @InjectView(R.id.imageView)
        ImageView mImageView;
        @InjectView(R.id.tv_distance)
        TextView mTvDistance;
        @InjectView(R.id.guideline4)
        Guideline mGuideline4;
        @InjectView(R.id.guideline5)
        Guideline mGuideline5;
        @InjectView(R.id.ll_recall)
        LinearLayout mLlRecall;
        @InjectView(R.id.ll_tv_12)
        LinearLayout mLlTv12;

        ActivityViewHolder(View itemView) {
            super(itemView);
            // Binding needs the view that super has just stored, so it happens right after that
            // call in the constructor.
            ButterKnife.inject(this, itemView);

        }
    }

    /**
     * Assigned once in initView. findActCheck appends fetched records to it.
     */
    private ActivityAdapter mAdapter;
}
