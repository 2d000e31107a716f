/*
 * Lists the user's network terminals page by page from
 * tsVisitDetailController:findTermInfoByUserName, with a search box, pull-to-refresh and
 * load-more. initView wires the widgets and loads page one. Every list request goes through
 * initData, which reads currentPage to decide whether NetWorkAdapter replaces or appends its rows.
 * The toolbar's right button shows a registration-report dialog; findAddTermReport fetches the
 * report, and a cached list is reused on later clicks. Tapping a row hands that row to
 * AddCustomerActivity.
 */
package com.biz.crm.ui.customer;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.PreferenceHelper;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.SpaceItemDecoration;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.sq.bean.NetworkMessageInfo;
import com.biz.sq.bean.RegistReportInfo;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class NetWorkMessageActivity extends BaseTitleActivity {

    @InjectView(R.id.swipe_target)
    RecyclerView   mRecyclerView;
    @InjectView(R.id.edit_search)
    EditText       mEditSearch;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @InjectView(R.id.ll_search)
    LinearLayout   mLlSearch;
    private NetWorkAdapter netWorkAdapter;
    private List<NetworkMessageInfo> mInfos;
    /**
     * One-based page number shared by all list requests. The listeners change it before calling
     * initData, and a failed request on a later page rolls it back.
     */
    private int currentPage = 1;
    /**
     * Cached report list. It stays null until a request returns a non-null body, so clicks keep
     * refetching until then.
     */
    private List<RegistReportInfo> reportInfo;
    private CustomerDialog customerDialog;

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.network_message));
        setToolBarRightText(getString(R.string.registration_report));
        setContentView(R.layout.activity_net_work_message);
        // Must follow setContentView, because injection looks the views up in the inflated layout.
        ButterKnife.inject(this);
        mEditSearch.setHint("输入店铺名称或店老板手机号码查询");
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.px2dip(getActivity(),2)));
        netWorkAdapter = new NetWorkAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(netWorkAdapter);
        swipeToLoadLayout.setRefreshEnabled(true);
        // Refresh and load more pass the raw text, so an empty box sends an empty string; the
        // search button sends null in that case.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            currentPage = 1;
            initData(mEditSearch.getText().toString());
        });
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            // Advancing first makes initData request the next page and append its rows. A failed
            // request decrements it again.
            currentPage++;
            initData(mEditSearch.getText().toString());
        });
        addViewClick(mLlSearch, v -> {
            // Each search restarts at page one, so the results replace the list instead of being
            // appended to it.
            currentPage = 1;
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                initData(mEditSearch.getText().toString());
            } else {
                initData(null);
            }
        });
        initData(null);
    }

    private void initData(String search) {
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tsVisitDetailController:findTermInfoByUserName")
                .actionType(ActionType.myCustomers)
                .addBody("customerName", search)//客户名
                .addBody("page", currentPage)//请求页码
                .addBody("userName", PreferenceHelper.readUserName(this, ""))
                .toJsonType(new TypeToken<GsonResponseBean<List<NetworkMessageInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        if (b.businessObject != null) {
                            mInfos = (List<NetworkMessageInfo>) b.businessObject;
                            // Page one replaces the adapter contents and later pages append.
                            // Example: after a refresh currentPage is 1, so setList runs; one
                            // load-more makes it 2, so addList runs.
                            if (currentPage > 1) {
                                netWorkAdapter.addList(mInfos);
                            } else {
                                netWorkAdapter.setList(mInfos);
                            }
                            // Load more stays enabled only when the page holds exactly five rows,
                            // which is treated as a full page. A page of three rows disables it as
                            // the last page. A null body leaves both the list and this flag
                            // unchanged.
                            swipeToLoadLayout.setLoadMoreEnabled(((List) b.businessObject).size() == 5);
                        }
                    } else {
                        // Undoes the increment from load more, so the next attempt asks for the
                        // same page again. Page one is never decremented.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    dissmissProgressView();
                    showToast(throwable);
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }, () -> {
                    dissmissProgressView();
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                });
    }


    @Override
    public void onRightButtonClicked(View v) {
        super.onRightButtonClicked(v);
        setProgressVisible(true);
        // Uses the report cached by an earlier fetch, so the server is queried only until a
        // non-null list has arrived.
        if (reportInfo != null) {
            customerDialog = new CustomerDialog(getActivity(),reportInfo);
            customerDialog.show();
            dissmissProgressView();
        } else {
            findAddTermReport();
        }

    }

    private void findAddTermReport() {
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tmTerminalForSfaController:findAddTermReportByUserName")
                .actionType(ActionType.myCustomers)
                .addBody("userName", PreferenceHelper.readUserName(this, ""))
                .toJsonType(new TypeToken<GsonResponseBean<List<RegistReportInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        // Caching the list here lets onRightButtonClicked reuse it on later clicks
                        // without a request.
                        reportInfo = (List<RegistReportInfo>) b.businessObject;
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        if (reportInfo != null) {
                            customerDialog = new CustomerDialog(getActivity(),reportInfo);
                            customerDialog.show();
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }, () -> {
                    dissmissProgressView();
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                });
    }

    public class NetWorkAdapter extends BaseRecyclerViewAdapter<NetworkMessageInfo> {

        NetWorkAdapter() {
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.layout_network_message, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            NetworkMessageInfo messageInfo = getItem(position);
            holder.setTextView(R.id.tv_network_name, messageInfo.getTerminalName());
            holder.setTextView(R.id.tv_boss_name, messageInfo.getLinkman());
            holder.setTextView(R.id.tv_network_phone, messageInfo.getLinkmanPhone());
            // Both fields must parse as integers, or Integer.parseInt throws
            // NumberFormatException. Their ratio picks the letter.
            holder.setTextView(R.id.tv_custom_type, getCustomType((Integer.parseInt(messageInfo.getTnbtmave())), Integer.parseInt(messageInfo.getBtmave())));
            // createDate must hold at least twelve characters in yyyyMMddHHmm order. Only a
            // ParseException is caught here.
            try {
                // A ParseException is logged, and the date view is cleared for that row.
                holder.setTextView(R.id.tv_network_date, Str2Date(messageInfo.getCreateDate().substring(0, 12)));
            } catch (ParseException e) {
                e.printStackTrace();
                holder.setTextView(R.id.tv_network_date, "");
            }
            holder.setTextView(R.id.tv_network_address, messageInfo.getAddress());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row object itself is marked and shared through AddCustomerActivity's
                    // static info field, so the next screen works on this same instance.
                    messageInfo.setType("1");
                    AddCustomerActivity.info = messageInfo;
                    NetWorkMessageActivity.this.startActivity(AddCustomerActivity.class, "FLAG", "DEALER");
                }
            });
        }
        /**
         * 获取客户类型: A,B,C,D
         * 公式=AVE(TNBTMAVE/BTMAVE)
         * 取值范围：A：>=80% ；B：60-80% ；C：30-60% ，D <30%
         */
        private String getCustomType(int tnbtmave, int btmave) {
            // Casting before dividing keeps the fraction. Example: 45 and 60 give 0.75, which is
            // below 0.8 but at least 0.6, so the result is B. The bounds include their lower end,
            // so exactly 0.6 is B and exactly 0.3 is C.
            double x = (double) tnbtmave/btmave;
            return x>=0.8?"A":x<0.8&&x>=0.6?"B":x<0.6&&x>=0.3?"C":"D";

        }
    }
    /**
     * Reformats a twelve-digit yyyyMMddHHmm stamp as yyyy-MM-dd-HH:mm, and throws ParseException
     * when the text does not parse.
     */
    public String Str2Date(String str) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm"); //注意mm代表分，MM代表月份
        SimpleDateFormat sdf2 = new SimpleDateFormat( "yyyy-MM-dd-HH:mm" );
        return sdf2.format(sdf.parse(str));
    }
}
