/*
 * Shows one received report as read-only: title, submitter, contacts, time, location, description
 * and a grid of photos. It also lets the user pick receivers and share the report with them. The
 * report arrives as a Parcelable extra under "share_detail", and its photo URLs come from one
 * comma-separated string; tapping a photo opens a full-screen gallery. Tapping the receiver row
 * opens UserSelectActivity with the current selection. onActivityResult then stores the chosen
 * ReceiverInfo list, their user names in strings and the returned org list, and shows the
 * receivers' full names. Submitting requires a non-empty selection, posts the report id with the
 * user names joined by commas, and closes the screen on success.
 */
package com.biz.crm.ui.enemyaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.ImageUtils;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.EnmeyactionIfo;
import com.biz.crm.bean.ReceiverInfo;
import com.biz.crm.widget.image.GalleryUrlActivity;
import com.biz.sq.activity.mobileapproval.CommonAdapter;
import com.google.gson.reflect.TypeToken;
import com.mabeijianxi.smallvideorecord2.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnemyactionShareDetailActivity extends BaseTitleActivity {
    /**
     * Holds the same extra name that initView reads the report from.
     */
    public static final String KEY = "share_detail";
    @InjectView(R.id.btnSubmit)
    Button mBtnSubmit;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_linkman)
    TextView mTvLinkman;
    @InjectView(R.id.tv_linkman_phone)
    TextView mTvLinkmanPhone;
    @InjectView(R.id.tv_time)
    TextView mTvTime;
    @InjectView(R.id.viewPhoto)
    LinearLayout mViewPhoto;
    @InjectView(R.id.et_content)
    EditText mEtContent;
    @InjectView(R.id.tv_receiver)
    TextView mTvReceiver;
    @InjectView(R.id.ll_receiver)
    LinearLayout mLlReceiver;
    @InjectView(R.id.tv_submit_person)
    TextView tvSubmitPerson;
    @InjectView(R.id.tv_share_person)
    TextView tvSharePerson;
    @InjectView(R.id.tv_submit_location)
    TextView tvSubmitLocation;

    private RecyclerView recyclerView;

    private CommonAdapter<String> adapter;
    /**
     * Identifies the UserSelectActivity result in onActivityResult.
     */
    private static final int REQUEST_CODE = 9999;

    /**
     * User names of the current receivers. They are sent to the picker as "activity_key", rebuilt
     * from each result and joined with commas on submit.
     */
    ArrayList<String> strings = Lists.newArrayList();
    /**
     * The list the picker returned under "activity_key2"; it is handed back unchanged the next
     * time the picker opens.
     */
    private ArrayList<String> cachedQueryOrgList = new ArrayList<>();
    /**
     * Null until the picker returns a selection; submitData refuses to send while it is null or
     * empty.
     */
    ArrayList<ReceiverInfo> selectedData;

    private EnmeyactionIfo enmeyActionIfo;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_enemyaction_share_detail);
        ButterKnife.inject(this);
        setToolbarTitle("敌情分享");
        // The screen must be started with this extra, because every later use dereferences the
        // report without a null check.
        enmeyActionIfo = getIntent().getParcelableExtra("share_detail");
        setView(enmeyActionIfo);
        setText(mTvTime, enmeyActionIfo.getCreateTime());
        mEtContent.setText(enmeyActionIfo.getDescribe());
        // The description is shown but not editable, since this screen only shares an existing
        // report.
        mEtContent.setEnabled(false);
        // The grid is inflated against mViewPhoto for its layout params but not attached to it,
        // and is then added explicitly on the next line.
        recyclerView = (RecyclerView) getLayoutInflater().inflate(R.layout.pic_recycler_view, mViewPhoto, false);
        mViewPhoto.addView(recyclerView);

        RxUtil.clickQuick(mBtnSubmit).subscribe(mO -> submitData());

        RxUtil.clickQuick(mLlReceiver).subscribe(mO -> {
            Bundle bundle = new Bundle();
            if (strings != null) {
                bundle.putStringArrayList("activity_key", strings);
            }
            bundle.putStringArrayList("activity_key2", cachedQueryOrgList);
            startActivityForResult(UserSelectActivity.class, bundle, REQUEST_CODE);
        });
        // Photos are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter = new CommonAdapter<String>(R.layout.item_photo_add, (helper, item) -> {
            ImageView imageView = helper.getView(R.id.addButton);
            ImageUtils.getInstance().loadHttp(imageView, item);
        }));


        // A value such as "a.jpg,b.jpg" becomes two photo cells. A null or empty string adds none.
        if (!TextUtils.isEmpty(enmeyActionIfo.getPicVoListJson())) {
            String urls = enmeyActionIfo.getPicVoListJson();
            adapter.addData(Arrays.asList(urls.split(",")));

        }


        // The gallery receives every URL as an array together with the tapped position, so it
        // opens on the tapped photo. The lambda's adapter parameter hides the field of the same
        // name.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            List mList = adapter.getData();
            GalleryUrlActivity.startActivity(view, (String[]) mList.toArray(new String[mList.size()]), position);
        });

    }

    /**
     * Title, submitter, contacts and phone pass through Utils.replaceNull, while time and location
     * are set exactly as received.
     */
    private void setView(EnmeyactionIfo enmeyActionIfo) {
        mTvName.setText(Utils.replaceNull(enmeyActionIfo.getTitle()));
        tvSubmitPerson.setText(Utils.replaceNull(enmeyActionIfo.getCreateName()));
        mTvLinkman.setText(Utils.replaceNull(enmeyActionIfo.getContacts()));
        mTvLinkmanPhone.setText(Utils.replaceNull(enmeyActionIfo.getContactsPhone()));
        mTvTime.setText(enmeyActionIfo.getCreateTime());
        tvSubmitLocation.setText(enmeyActionIfo.getGpsAddress());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves the previous selection as it was.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // strings is cleared first so that it mirrors the new selection instead of piling up
            // names across picks.
            strings.clear();
            selectedData = data.getParcelableArrayListExtra("activity_key");
            cachedQueryOrgList = data.getStringArrayListExtra("activity_key2");

            // If no list comes back, strings stays empty and the label keeps its old text. A later
            // submit is then refused, because selectedData is null.
            if (selectedData != null) {
                ArrayList<String> texts = Lists.newArrayList();
                for (ReceiverInfo datum : selectedData) {
                    texts.add(datum.getFullName());
                    strings.add(datum.getUserName());
                }
                // For example, full names A and B are shown as "A、B", while the user names are
                // later joined with "," for the request.
                String text = StringUtils.join(texts, "、");
                setText(mTvReceiver, text);

            }


        }
    }

    //用户提交数据
    private void submitData() {

        // Nothing is sent until the picker has returned at least one receiver; a toast prompts the
        // user to choose one.
        if (Lists.isEmpty(selectedData)) {
            showToast("选择接收人");
            return;
        }
        showProgressView(getString(R.string.loading_data));

        // The request sends the report id and the receivers' user names as one string; for
        // example, u1 and u2 become "u1,u2".
        Request.builder()
                .method("tsFoemanSituationController:saveTsFoemanSituationShare")
                .addBody("id", enmeyActionIfo.getId())
                .addBody("receiveUser", StringUtils.join(strings, ","))
                .actionType(ActionType.Default)
                .toJsonType(new TypeToken<GsonResponseBean>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // The screen closes only on an effective response. The server message is shown
                    // in either case.
                    if (b.isEffective()) {
                        finish();
                    }
                    showToast(b.getMsg());
                }, throwable -> {
                    // The progress view is hidden here because the completion callback does not
                    // follow an error.
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }
}
