/*
 * Lets the user pick customers near the current location and submit them as planned visits. No
 * list loads until the base class reports a location: onLocationRefresh stores the Attendance and
 * starts the first page request, and refresh, load-more and search then reuse that position. Rows
 * come from the server page by page into mInfos, which the adapter shows and whose check flags the
 * adapter's checkbox writes. The submit button reads those flags, joins the chosen customers'
 * fields into comma-separated strings and sends them in one save request; on success it posts
 * WorkAddVisitEvent and leaves the screen.
 */
package com.biz.sq.activity.workexecute;

import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseLocationActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.FloatUtils;
import com.biz.core.utils.Lists;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.biz.sq.event.WorkAddVisitEvent;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * 添加走访
 */
public class AddVisitActivity extends BaseLocationActivity {
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;

    /**
     * Backing list shown by the adapter; it is replaced on page 1 and extended on later pages, and
     * the submit step reads its check flags.
     */
    private List<WorkCustomerListInfo> mInfos = Lists.newArrayList();
    private CustomerListAdapter mAdapter;
    /**
     * Current page, starting at 1; load-more increments it before requesting, and refresh, search
     * and the first location fix reset it to 1.
     */
    private int mPage = 1;
    /**
     * Query of the most recent request, kept so load-more asks for the next page of the same
     * search.
     */
    private String mSearch;

    /**
     * Intent extra key whose string value names the customer code left out of submission.
     */
    public static final String ADD_VISITS = "add_visits";
    private List<String> custIds;

    //列表搜索框,搜索按钮
    @InjectView(R.id.btn_search)
    AppCompatImageView mBtnSearch;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.btn)
    Button mBtnSubmit;
    private Attendance mAttendance;

    @Override
    protected void initView() {
        // Wraps the single extra in a one-element list, so contains later matches only a customer
        // code exactly equal to the whole extra string.
        custIds = Arrays.asList(new String[]{getIntent().getStringExtra(ADD_VISITS)});
        setToolbarTitle(getString(R.string.add_visit));
        setContentView(R.layout.activity_list_with_btn);
        ButterKnife.inject(this);
        mEditSearch.setHint(getString(R.string.hint_key));
        // Progress shows while waiting for the first location; the request started from
        // onLocationRefresh dismisses it when it finishes.
        showProgressView(getString(R.string.positioning));
        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new CustomerListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh drops any search and reloads page 1.
        mRecyclerView.setRefreshListener(() -> {
            mPage = 1;
            initData(null, mPage);
        });
        // The 20 given here matches the 20 rows per page that initData requests; each trigger
        // fetches the next page for the saved query.
        mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            mPage++;
            initData(mSearch, mPage);
        }, 20);

        addViewClick(mBtnSearch, v -> {
            mPage = 1;
            //如果搜索内容为空,返回的做查询,否则做搜索查询
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                initData(mEditSearch.getText().toString(), mPage);
            } else {
                initData(null, mPage);
            }
        });
        addViewClick(mBtnSubmit, v -> {
            StringBuffer customerCodes = new StringBuffer();
            StringBuffer customerNames = new StringBuffer();
            StringBuffer customerTypes = new StringBuffer();
            StringBuffer customerRealIds = new StringBuffer();
            // Collects only checked customers whose code differs from the excluded one; all four
            // buffers receive entries in the same order.
            for (int i = 0; i < mInfos.size(); i++) {
                WorkCustomerListInfo info = mInfos.get(i);
                if (info.isCheck() && !custIds.contains("" + info.getCustomerCode())) {
                    String customerCode = "" + info.getCustomerCode();
                    String customerName = "" + info.getCustomerName();
                    String customerType = "" + info.getCustomerType();
                    String customerRealId = "" + info.getCustomerRealId();
                    if (!TextUtils.equals(customerCode, "") && !TextUtils.equals(customerName, "")
                            && !TextUtils.equals(customerType, "") && !TextUtils.equals(customerRealId, "")) {
                        // A row is added only when all four fields are non-empty, so the
                        // lists stay aligned.
                        customerCodes.append(customerCode + ",");
                        customerNames.append(customerName + ",");
                        customerTypes.append(customerType + ",");
                        customerRealIds.append(customerRealId + ",");
                    }
                }
            }
            // An empty code buffer means nothing qualified; this check also keeps the substrings
            // below from running with an end index of -1.
            if (TextUtils.isEmpty(customerCodes)) {
                showToast("请添加走访！");
            } else {
                // Each substring drops the trailing comma, e.g. after rows with codes A1 and B2
                // the buffer holds "A1,B2," and "A1,B2" is sent.
                addVisits(customerCodes.substring(0, customerCodes.length() - 1)
                        , customerNames.substring(0, customerNames.length() - 1)
                        , customerTypes.substring(0, customerTypes.length() - 1)
                        , customerRealIds.substring(0, customerRealIds.length() - 1));
            }
        });
    }

    /**
     * Saves the chosen customers as arrivePlan visits for the current user and position in one
     * request; the four arguments are parallel comma-separated lists. The visit date and creation
     * time both come from SysTimeUtil's clock at call time, formatted as a day and as a full
     * timestamp.
     */
    private void addVisits(final String codes, String names, String types, String realIds) {
        showProgressView(getString(R.string.loading_data));
        final String visitDate = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd");
        final String createDateStr = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
        Request.builder().method("tsVisitDetailController:saveCustInfoFromPhone")
                .actionType(ActionType.myCustomers).addBody("userName", getUser_2().getUserName())
                .addBody("visitDate", visitDate).addBody("fullName", getUser_2().getEmployName()).addBody("posId", getUserInfoEntity().getPosId())
                .addBody("createDateStr", createDateStr)
                .addBody("arriveType", "arrivePlan").addBody("customerCode", codes)
                .addBody("customerName", names).addBody("customerType", types).addBody("customerRealId", realIds)
                .toJsonType(new TypeToken<GsonResponseBean>() {
                }.getType())
                .priorityType(PriorityType.immediate).requestPI(getActivity()).subscribe(b -> {
            // On success the listening screen is notified through WorkAddVisitEvent before this
            // screen closes.
            if (b.isEffective()) {
                showToast(getString(R.string.submit_success));
                EventBus.getDefault().post(new WorkAddVisitEvent());
                onBackPressed();
            } else {
                showToast(b.getMsg());
            }
        }, throwable -> {
            // The error path dismisses progress itself; the completion callback does so on the
            // normal path.
            dissmissProgressView();
            showToast(throwable);
        }, () -> dissmissProgressView());

    }

    /**
     * 初始化数据
     */
    private void initData(final String serach, int page) {
        // Storing the query first lets later load-more calls repeat it with the next page number.
        mSearch = serach;
        showProgressView(getString(R.string.loading_data));
        // Sends the name filter, page, 20 rows, position id and the stored coordinates;
        // mAttendance is read here without a check, so this must only run after onLocationRefresh
        // has set it.
        Request.builder().method("tsVisitDetailController:findAllCustInfoFromPhone")
                .actionType(ActionType.myCustomers).addBody("customerName", serach)
                .addBody("page", page).addBody("rows", 20).addBody("posId", getUserInfoEntity().getPosId())
                .addBody("realLongitude", mAttendance.getLongitude()).addBody("realLatitude", mAttendance.getLatitude())
                .toJsonType(new TypeToken<GsonResponseBean<List<WorkCustomerListInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate).requestPI(getActivity()).subscribe(b -> {
            if (b.isEffective()) {
                if (b.businessObject != null) {
                    // Pages above 1 append the reply to the loaded rows; page 1 replaces the list
                    // object with the reply.
                    if (mPage > 1) {
                        mInfos.addAll((List<WorkCustomerListInfo>) b.businessObject);
                        mAdapter.setList(mInfos);
                    } else {
                        mInfos = (List<WorkCustomerListInfo>) b.businessObject;
                        mAdapter.setList(mInfos);
                    }
                }
            } else {
                showToast(b.getMsg());
            }
        }, throwable -> {
            dissmissProgressView();
            showToast(throwable);
        }, () -> dissmissProgressView());

    }

    /**
     * Renders each customer as a three-line row with a checkbox whose state lives on the
     * WorkCustomerListInfo item, so checks survive view recycling and are read on submit.
     */
    private class CustomerListAdapter extends BaseRecyclerViewAdapter<WorkCustomerListInfo> {

        /**
         * Row labels are the first three entries of the customer string array.
         */
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.array_customer));


        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_line3, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, final int position) {
            final WorkCustomerListInfo info = getItem(position);
            holder.setTextView(R.id.text_line_1_left, titles.get(0));
            holder.setTextView(R.id.text_line_2_left, titles.get(1));
            holder.setTextView(R.id.text_line_3_left, titles.get(2));
            holder.setTextView(R.id.text_line_1_right, Utils.getText(info.getCustomerName()));
            holder.setTextView(R.id.text_line_2_right, Utils.getText(info.getRealaddress()));
            holder.setTextView(R.id.text_line_2_right2, FloatUtils.getDistance(info.getDeviation()));
            // Customer type 1 gets one fixed label; every other value gets the other.
            if (("" + info.getCustomerType()).equals("1")) {
                holder.setTextView(R.id.text_line_3_right, "经销商");
            } else {
                holder.setTextView(R.id.text_line_3_right, "门店");
            }

            LinearLayout ll2 = (LinearLayout) holder.itemView.findViewById(R.id.ll2);
            // The ll2 container is hidden and the checkbox shown for this selection screen.
            ll2.setVisibility(View.GONE);
            CheckBox checkBox = (CheckBox) holder.itemView.findViewById(R.id.checkbox);

            checkBox.setVisibility(View.VISIBLE);
            // The old listener is removed before setChecked because a recycled holder still
            // carries the listener bound to its previous item, which would otherwise receive this
            // row's state.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(info.isCheck());

            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    info.setCheck(true);
                } else {
                    info.setCheck(false);
                }
            });
            // Clicking the row toggles the checkbox and keeps the item's state in sync
            holder.itemView.setOnClickListener(v -> {
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    info.setCheck(false);
                } else {
                    checkBox.setChecked(true);
                    info.setCheck(true);
                }
            });

        }
    }

    @Override
    protected void onLocationRefresh() {
        // Every location update refreshes mAttendance, but only the first non-null fix loads page
        // 1; clearing isFirstPosition stops later fixes from resetting the list.
        mAttendance = getAttendance();
        if (mAttendance != null && isFirstPosition) {
            isFirstPosition = false;
            mPage = 1;
            initData(null, mPage);
        }
    }
}
