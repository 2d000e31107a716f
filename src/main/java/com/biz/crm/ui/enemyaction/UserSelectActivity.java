/*
 * Lets the user pick receivers from two sources and returns the picks to the caller: a list loaded
 * for the chosen organisations, and a header of frequently used contacts. initView reads
 * preselected user names and organisation ids from the intent, binds the views, then starts both
 * requests. Each ReceiverInfo carries its own selected flag. A click in either source toggles that
 * flag and mirrors it onto the equal entry in the other source. The right toolbar button saves the
 * picks as user names and opens UserOrgSelectActivity; its result reloads the list with those
 * names marked again.
 */
package com.biz.crm.ui.enemyaction;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.ReceiverInfo;
import com.biz.crm.widget.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class UserSelectActivity extends BaseTitleActivity{

    /**
     * Request code for the organisation picker; onActivityResult acts only on results that carry
     * it.
     */
    public static final int REQUEST_CODE = 2001;

    @InjectView(R.id.edit_search)    EditText mEditSearch;
    @InjectView(R.id.ll_search)    LinearLayout mLlSearch;
    @InjectView(R.id.layout)    LinearLayout mLayout;
    @InjectView(R.id.swipe_target)    RecyclerView mRecyclerView;
    @InjectView(R.id.swipeToLoadLayout)    SwipeToLoadLayout swipeToLoadLayout;

    @InjectView(R.id.btnSubmit)    Button submitBtn;

    /**
     * Rebuilt on every submit click and handed back to the caller.
     */
    ArrayList<ReceiverInfo> selectedData = Lists.newArrayList();

    UserSelectAdapter mAdapter;

    /**
     * User names to show as selected. They are matched against getUserName whenever a list loads,
     * and refilled from the current picks before switching organisations.
     */
    private List<String> mSelectIdList;

    private UsualContactViewHolder mUsualContactViewHolder;
    /**
     * Header rows in the same order as usualList, so an index found in usualList picks the
     * matching row here.
     */
    List<View> mViewList = new ArrayList<>();

    /**
     * Organisation ids behind the current list, returned with the result under activity_key2.
     */
    private ArrayList<String> mSelectOrgList;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_recyclerview_search);
        // Both extras are optional; a missing one becomes an empty list, so later contains and
        // clear calls need no null check.
        mSelectIdList = getIntent().getStringArrayListExtra("activity_key");

        if(mSelectIdList == null){
            mSelectIdList = new ArrayList<>();
        }
        mSelectOrgList = getIntent().getStringArrayListExtra("activity_key2");
        if(mSelectOrgList == null){
            mSelectOrgList = new ArrayList<>();
        }
        // Must follow setContentView, since the views are looked up in the layout it inflates.
        ButterKnife.inject(this);
        mLayout.setVisibility(View.GONE);
        setToolbarTitle("选择接收人");

        mAdapter = new UserSelectAdapter();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.px2dip(getActivity(), 2.0F)));
        mRecyclerView.setAdapter(mAdapter);

        // Refresh and load-more are both off, so the list changes only through a new organisation
        // choice.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        setToolBarRightText("按组织查询");
        findReceiverUserInfo(mSelectOrgList);

        submitBtn.setVisibility(View.VISIBLE);
        // Collects picks from the main list first, then adds selected header contacts not already
        // present by equals, so a person shown in both places is returned once. With nothing
        // picked it shows a toast and stays open; otherwise it finishes with RESULT_OK, the picks
        // and the organisation ids.
        RxUtil.clickQuick(submitBtn).subscribe(o->{
            selectedData.clear();
            List<ReceiverInfo> data = mAdapter.getData();
            for(ReceiverInfo datum:data){
                if(datum.isSelected()){
                    selectedData.add(datum);
                }
            }
            for(ReceiverInfo info : usualList){
                if(info.isSelected() && !selectedData.contains(info)){
                    selectedData.add(info);
                }
            }
            if(selectedData.size() == 0){
                showToast("选择数据为空");
            }else{
                Intent intent=new Intent();
                intent.putParcelableArrayListExtra("activity_key", selectedData);
                intent.putStringArrayListExtra("activity_key2", mSelectOrgList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mUsualContactViewHolder = UsualContactViewHolder.createViewHolder(getActivity());
         // The header is attached before the contacts request, so its row container exists when
         // the reply arrives.
         mAdapter.addHeaderView(mUsualContactViewHolder.itemView);
        findUsualContacts();
    }
    private void findReceiverUserInfo(List<String> orgIdList) {
        // Joins the ids with commas and cuts the trailing one, e.g. ["a","b"] gives "a,b," then
        // "a,b". An empty list sends an empty orgId.
        String ids = "";
        if(Lists.isNotEmpty(orgIdList)){
            for(String id : orgIdList){
                ids = ids + id +",";
            }
            ids = ids.substring(0,ids.length()-1);
        }
        showProgressView(getString(R.string.loading_data));
        // Asks for page 1 with a row limit of 1000000; load-more is disabled, so no later page is
        // ever requested.
        Request.<GsonResponseBean<List<ReceiverInfo>>>builder().method("tsFoemanSituationController:findRecevieUserInfo")
                .actionType(ActionType.myCustomers)
                .addBody("page", 1)
                .addBody("rows", 1000000)
                .addBody("posId", getUserInfoEntity().getPosId())
                .addBody("orgId", ids)
                .toJsonType(new TypeToken<GsonResponseBean<List<ReceiverInfo>>>(){}.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b-> {
                    if (b.isEffective()) {
                            List<ReceiverInfo> businessObject = b.businessObject;
                            if(businessObject!=null){
                                // Marks entries whose user name is in mSelectIdList before handing
                                // them to the adapter, which is how picks survive a reload for
                                // another organisation.
                                if(Lists.isNotEmpty(mSelectIdList) ){
                                    for(ReceiverInfo info : businessObject){
                                        if(mSelectIdList.contains(info.getUserName())){
                                            info.setSelected(true);
                                        }
                                    }
                                }

                                // Replaces the whole list; a null businessObject leaves the
                                // previous list on screen.
                                mAdapter.setNewData(businessObject);
                            }
                    } else {
                        showToast(b.getMsg());
                    }
                },throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    List<ReceiverInfo> usualList = new ArrayList<>();

    private void findUsualContacts() {
        // Sends no body fields; the reply only fills the header.
        Request.<GsonResponseBean<List<ReceiverInfo>>>builder().method("tsFoemanSituationController:findInCommonUseRecevieUserInfo")
                .actionType(ActionType.myCustomers)
                .toJsonType(new TypeToken<GsonResponseBean<List<ReceiverInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                            if (b.isEffective()) {
                                renderUsualContacts(b.businessObject);
                            } else {
                                showToast(b.getMsg());
                            }
                        }
                        , throwable -> {
                            showToast(throwable);
                            dismissKeyboard();
                        }
                        , this::dissmissProgressView);
    }
    private void renderUsualContacts(List<ReceiverInfo> list) {
        // An empty reply returns early and keeps the previous usualList.
        if (Lists.isEmpty(list)) return;
        usualList = list;
        LinearLayout ll = mUsualContactViewHolder.llUsualContacts;
        if (ll != null) {
            mViewList.clear();
            for (ReceiverInfo info : list) {
                View view = Utils.inflater(ll, R.layout.item_select_receiver);
                view.setTag(info);
                mViewList.add(view);
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                // Sets both the box and the info's flag, so submit also sees these preselected
                // contacts.
                if(mSelectIdList.contains(info.getUserName())){
                    checkBox.setChecked(true);
                    info.setSelected(true);
                }
                // The box ignores taps; the row click toggles the flag and then sets the box from
                // it, keeping the two equal.
                checkBox.setClickable(false);
                RxUtil.clickQuick(view).subscribe(mO -> {
                    info.setSelected(!info.isSelected());
                    checkBox.setChecked(info.isSelected());
                    // Mirrors the toggle onto the equal entry in the main list, which may be a
                    // distinct object, then redraws that list.
                    if(mAdapter.getData().contains(info)){
                        int i = mAdapter.getData().indexOf(info);
                        mAdapter.getData().get(i).setSelected(info.isSelected());
                        mAdapter.notifyDataSetChanged();
                    }
                });
                TextView textView = (TextView) view.findViewById(R.id.text);
                textView.setText(info.getFullName());
                ll.addView(view);
            }
        }
    }

    @Override
    public void onRightButtonClicked(View v) {
        super.onRightButtonClicked(v);
        // Snapshots the current picks as user names, in the same main-list-then-header order as
        // submit. The reload after the picker returns uses them to mark rows again.
        mSelectIdList.clear();
        List<ReceiverInfo> data = mAdapter.getData();
        for(ReceiverInfo datum:data){
            if(datum.isSelected()){
                mSelectIdList.add(datum.getUserName());
            }
        }
        for(ReceiverInfo info : usualList){
            if(info.isSelected() && !mSelectIdList.contains(info.getUserName())){
                mSelectIdList.add(info.getUserName());
            }
        }
        Intent intent = new Intent(getActivity(),UserOrgSelectActivity.class);
        startActivityForResult(intent,REQUEST_CODE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            ArrayList<String> idList = data.getStringArrayListExtra("activity_key");
            // An empty id list or a cancelled picker keeps the current organisations and list.
            if(!Lists.isEmpty(idList)){
                mSelectOrgList = idList;
                findReceiverUserInfo(idList);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewList.clear();
    }

    private class UserSelectAdapter extends BaseQuickAdapter<ReceiverInfo, BaseViewHolder> {
        public UserSelectAdapter() {
            super(R.layout.item_select_receiver);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReceiverInfo item) {
            UserSelectActivity.this.setText((TextView) helper.getView(R.id.text), item.getFullName());
            CheckBox checkBox =(CheckBox) helper.getView(R.id.checkbox);
            // The box is set from the item on every bind because rows are reused; the row click,
            // not the box, changes the flag.
            checkBox.setClickable(false);
            checkBox.setChecked(item.isSelected());

            RxUtil.clickQuick(helper.itemView).subscribe(mO -> {
                item.setSelected(!item.isSelected());
                // If the item is also a header contact, its index in usualList selects the
                // same-index row in mViewList. That row's tag object and box are then set to
                // match.
                if(usualList.contains(item)) {
                    int i = usualList.indexOf(item);
                    View view = mViewList.get(i);
                    ReceiverInfo receiverInfo = (ReceiverInfo) view.getTag();
                    receiverInfo.setSelected(item.isSelected());
                    CheckBox cb = (CheckBox)view.findViewById(R.id.checkbox);
                    cb.setChecked(item.isSelected());
                }
                // Redraws the whole list so the toggled row's box shows the new flag.
                notifyDataSetChanged();
            });
        }
    }
}
