/*
 * Shows the staff for a position id passed in the Intent, as an indexable contact list. initView
 * binds the views, sets up the adapter and its click handler, and then starts the load. initData
 * requests the list through UserModel and hands a non-empty result to the adapter. Tapping a
 * person opens WorkMainActivity with that person's position id, user id and real name.
 */
package com.biz.sq.activity.workcalender;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.biz.crm.model.UserModel;
import com.biz.sq.adapter.ContactsAdapter;
import com.biz.sq.bean.ContactBean;

import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 员工列表
 */

public class WorkDeptUserListActivity extends BaseTitleActivity {
    /**
     * Extra name under which callers pass the position id that initView reads.
     */
    public static final String KEY_POS_ID = "key_pos_id";
    @InjectView(R.id.indexableLayout)
    IndexableLayout mIndexableLayout;
    @InjectView(R.id.layout)
    ViewGroup mLayout;
    //岗位ID
    private String posId;
    ContactsAdapter mAdapter;

    @Override
    protected void initView() {
        posId = getIntent().getStringExtra(KEY_POS_ID);
        setToolbarTitle(R.string.work_title_user_list);
        setContentView(R.layout.activity_contacts);
        ButterKnife.inject(this);
        // The R.id.layout container stays hidden on this screen.
        mLayout.setVisibility(View.GONE);
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContactsAdapter(this);
        mIndexableLayout.setAdapter(mAdapter);
        mIndexableLayout.setOverlayStyle_MaterialDesign(Color.BLUE);
        // The list shows a blue Material-style overlay and uses compare mode 1 for indexing.
        mIndexableLayout.setCompareMode(1);
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            Intent intent = new Intent(this, WorkMainActivity.class);
            // The keys here are written as string literals, so WorkMainActivity must read these
            // same names.
            intent.putExtra("KEY_POS_ID", entity.getPosId());
            intent.putExtra("KEY_USER_ID", entity.getUserId());
            intent.putExtra("KEY_USER_NAME", entity.getRealName());
            startActivity(intent);
        });
        initData();
    }

    /**
     * 获取部门员工列表
     */
    @SuppressWarnings("Convert2MethodRef")
    public void initData() {
        showProgressView(getString(R.string.loading_data));
        // The progress view is shown before the request and is dismissed on error or on
        // completion.
        RxUtil.bindNewThreadSendMainThread(getActivity(), UserModel.getWorkDeptUserList(posId))
                .subscribe((b) -> {
                    // A null or empty list leaves the adapter unchanged and shows a toast instead.
                    if (b.businessObject != null && ((List) b.businessObject).size() > 0) {
                        mAdapter.setDatas(b.businessObject);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showToast("暂无员工信息");
                    }
                }, (t) -> {
                    dissmissProgressView();
                    showToast(t);
                }, () -> {
                    dissmissProgressView();
                });
    }
}
