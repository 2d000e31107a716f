/*
 * Shows a searchable, alphabetically indexed list of staff loaded from the server's
 * findPositionList workflow method, and forwards the tapped contact to CommunicateAndHandActivity.
 * initView reads three intent extras, sets the layout, injects views, wires the search button and
 * adapter, then makes the first unfiltered load. The KEY_FROM extra picks the forwarding branch:
 * COMMUNICATE sends the task id, any other value sends the process instance id. Each load, at
 * start or on a search click, replaces the adapter's data when the server returns at least one
 * contact.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.crm.R;
import com.biz.sq.bean.ContactBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 通讯录
 */
public class ProcessContactsActivity extends BaseTitleActivity {

    public static final String KEY = "ProcessContactsActivity";
    public static final String KEY_FROM = "ProcessContactsActivity_Key_From";
    public static final String KEY_HAND = "ProcessContactsActivity_KEY_HAND";
    /**
     * Callers pass this under KEY_FROM to choose the task-id branch; any other value, including
     * the default -1 when the extra is missing, takes the process-instance branch.
     */
    public static final int COMMUNICATE = 328922;

    @InjectView(R.id.indexableLayout)
    IndexableLayout mIndexableLayout;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.btn_search)
    AppCompatImageView mBtnSearch;
    ProcessContactsAdapter mAdapter;
    private int communicate;
    private String processInstranceId;
    private String taskId;

    @Override
    protected void initView() {
        // Either id is null if the caller omitted it, and each is read only in its own click
        // branch.
        processInstranceId = getIntent().getStringExtra(KEY_HAND);
        taskId = getIntent().getStringExtra(KEY);
        communicate = getIntent().getIntExtra(KEY_FROM, -1);
        setToolbarTitle(R.string.staff_book);
        setContentView(R.layout.activity_contacts);
        // Injection must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.inject(this);
        mBtnSearch.setOnClickListener(v -> {
            // An empty box sends null, so the request carries no name filter and the full list
            // reloads; otherwise the typed text is sent as fullName.
            if (TextUtils.isEmpty(mEditSearch.getText())) {
                initData(null);
            } else {
                initData(mEditSearch.getText().toString());
            }
        });
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProcessContactsAdapter(this);
        mIndexableLayout.setAdapter(mAdapter);
        mIndexableLayout.setOverlayStyle_MaterialDesign(0xff0000ff);
        mIndexableLayout.setCompareMode(1);

        // The entity passed here is the contact bean of the tapped row and travels to the next
        // screen as an extra.
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            if (communicate == COMMUNICATE) {
                Intent intent = new Intent(this, CommunicateAndHandActivity.class);
                intent.putExtra("CommunicateAndHandActivity_Key_From", 328924);

                intent.putExtra("CommunicateAndHandActivity", taskId);
                intent.putExtra("CommunicateAndHandActivity_KEY_COTACTS_Value", entity);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, CommunicateAndHandActivity.class);
                intent.putExtra("CommunicateAndHandActivity_KEY_COTACTS_Value", entity);
                intent.putExtra("CommunicateAndHandActivity_KEY_HAND", processInstranceId);
                startActivity(intent);
            }
        });


        // The first load runs only after the adapter is attached, so the results have somewhere to
        // go.
        initData(null);
    }

    @Override
    public void call(String number) {
        String url = "tel:" + number;
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
    }

    /***
     * 获取联系人信息
     * @param fullName
     */
    private void initData(String fullName) {
        // The progress view shown here is hidden only in the error or completion callback, one of
        // which ends every request.
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<ContactBean>>>builder()
                .method("tsMobileWorkflowController:findPositionList")
                .actionType(ActionType.myCustomers)
                .addBody("fullName", fullName)
                .toJsonType(new TypeToken<GsonResponseBean<List<ContactBean>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // A valid reply with a null or empty list keeps the previous adapter data and
                    // only shows a toast, so a search with no match still displays the earlier
                    // results.
                    if (b.isEffective()) {
                        if (b.businessObject != null && b.businessObject.size() > 0) {
                            mAdapter.setDatas(b.businessObject);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showToast("暂无员工信息");
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

}
