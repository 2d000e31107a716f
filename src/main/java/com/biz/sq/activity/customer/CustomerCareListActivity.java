/*
 * Lists customers for care visits, filtered by customer type and name, and loads pages of 20 from
 * findTsCustomerCareInfo. Loading waits for the first location fix from the base activity, because
 * each request carries the current longitude and latitude. The spinner, pull-to-refresh, the
 * search button and returning from a successful detail save all reset mPage to 1 and reload.
 * Scrolling to the end increments mPage and appends results. Rows whose birthday falls today or in
 * the next two days get a red birthday color. Tapping a row opens CustomerCareDetailActivity for a
 * result.
 */
package com.biz.sq.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseLocationActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.FloatUtils;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.CustomerListInfo;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 客户关怀
 */
public class CustomerCareListActivity extends BaseLocationActivity {

    public static final int REQUEST_CODE = 100;

    /**
     * Last location from the base class. initData returns early while this is null, so nothing
     * loads before the first location fix.
     */
    private Attendance mAttendance;

    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;

    @InjectView(R.id.edit_search)
    EditText mEditSearch;

    @InjectView(R.id.btn_search)
    ImageView mBtnSearch;

    @InjectView(R.id.spinner)
    Spinner mSpinner;

    private CustomerCareListAdapter mAdapter;

    /**
     * Accumulates rows across pages. On page 1 it is replaced by the server list, and on later
     * pages the new rows are appended.
     */
    private List<CustomerListInfo> mInfos = new ArrayList<>();

    /**
     * Current page, starting at 1. It is incremented before a load-more request and rolled back if
     * that request fails.
     */
    private int mPage = 1;

    /**
     * Server filter value: empty for all customers, otherwise "1", "2" or "11", as set by the
     * spinner.
     */
    private String customerType = "";

    @Override
    protected void onLocationRefresh() {
        mAttendance = getAttendance();
        // isFirstPosition limits this to the first location update. Later updates refresh
        // mAttendance without reloading the list.
        if (mAttendance != null && isFirstPosition) {
            isFirstPosition = false;
            mPage = 1;
            initData(null,mPage);
        }
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.customer_care));
        setContentView(R.layout.activity_customer_care_list);
        ButterKnife.inject(this);
        showProgressView(getString(R.string.positioning));

        String[] items = getResources().getStringArray(R.array.array_customer_type);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,items);
        adapter.setDropDownViewResource(R.layout.drop_down);
        mSpinner.setAdapter(adapter);

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner positions 0 to 3 map to type filters "", "1", "2" and "11". Each
                // selection restarts at page 1 with no name search.
                switch (i) {
                    case 0:
                        customerType = "";
                        mPage = 1;
                        initData(null,mPage);
                        break;
                    case 1:
                        customerType = "1";
                        mPage = 1;
                        initData(null,mPage);
                        break;
                    case 2:
                        mPage = 1;
                        customerType = "2";
                        initData(null,mPage);

                        break;
                    case 3:
                        mPage = 1;
                        customerType = "11";
                        initData(null,mPage);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new CustomerCareListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setRefreshListener(() -> {
            mPage = 1;
            initData(null,mPage);
        });
        // Load-more keeps the current search text, passing null when the box is empty, so an
        // appended page matches the query that produced the first page.
        mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            mPage++;
            initData(TextUtils.isEmpty(mEditSearch.getText()) ? null : mEditSearch.getText().toString(),mPage);
        }, 20);

        addViewClick(mBtnSearch, v -> {
            mPage = 1;
            if (!TextUtils.isEmpty(mEditSearch.getText())) {
                initData(mEditSearch.getText().toString(),mPage);
            } else {
                initData(null,mPage);
            }
        });
    }

    /**
     * Requests one page of 20 rows, filtered by name (null means no name filter), the user's
     * position id, the current coordinates and customerType. A page with fewer than 20 rows stops
     * load-more. For example, 45 customers give pages of 20, 20 and 5, and the third page ends
     * paging.
     */
    private void initData(String search, int page) {
        showProgressView(getString(R.string.loading_data));

        if (mAttendance == null) {
            dissmissProgressView();
            return;
        }

        Request.<GsonResponseBean<List<CustomerListInfo>>>builder()
                .method("tsCustomerCareController:findTsCustomerCareInfo")
                .actionType(ActionType.myCustomers)
                .addBody("customerName", search)
                .addBody("page", page)
                .addBody("rows", 20)
                .addBody("posId",getUserInfoEntity().getPosId())
                .addBody("realLongitude", "" + mAttendance.getLongitude())
                .addBody("realLatitude", "" + mAttendance.getLatitude())
                .addBody("customerType",customerType)
                .toJsonType(new TypeToken<GsonResponseBean<List<CustomerListInfo>>>(){}.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(response -> {
                    if (response.isEffective()) {
                        if (response.businessObject != null) {
                            // The append-or-replace choice reads the field mPage, not the page
                            // parameter, so it follows the page counter at the time the response
                            // arrives.
                            if (mPage > 1) {
                                mInfos.addAll(response.businessObject);
                                mAdapter.setList(mInfos);
                            } else {
                                mInfos = response.businessObject;
                                mAdapter.setList(mInfos);
                            }
                            if (response.businessObject.size() < 20) {
                                mRecyclerView.stopLoadMore();
                            }
                        }
                    } else {
                        // Undoes the increment only when no newer request has changed mPage. For
                        // example, if page 3 fails while mPage is still 3, mPage goes back to 2 so
                        // the next scroll retries page 3.
                        if (page > 1 && mPage == page) mPage = page - 1;
                        showToast(response.getMsg());
                    }
                }, throwable -> {
                    mRecyclerView.stopLoadMore() ;
                    if (page > 1 && mPage == page) mPage = page - 1;
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful save in the detail screen reloads page 1 without the search text.
        if (resultCode == Activity.RESULT_OK) {
            mPage = 1;
            initData(null,mPage);
        }
    }

    /**
     * Renders each customer as four label/value lines: name, address with distance, type and
     * birthday. The row itself is stored as the item view's tag for the click handler.
     */
    private class CustomerCareListAdapter extends BaseRecyclerViewAdapter<CustomerListInfo> {
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_customer_care, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            CustomerListInfo info = getItem(position);
            holder.setTextView(R.id.text_line_1_left, "客户名称");
            holder.setTextView(R.id.text_line_2_left, "客户地址");
            holder.setTextView(R.id.text_line_3_left, "客户类型");
            holder.setTextView(R.id.text_line_4_left, "客户生日");
            holder.setTextView(R.id.text_line_1_right, Utils.getText(info.getCustomerName()));

            holder.setTextView(R.id.text_line_2_right, Utils.getText(info.getRealaddress()));
            // Distance comes from the row's deviation value, formatted by FloatUtils.getDistance.
            holder.setTextView(R.id.text_line_2_right2, FloatUtils.getDistance(info.getDeviation()));

            if (isRecentBirthDay(info.getBirthDay())) {
                TextView textView = holder.getView(R.id.text_line_4_right);
                textView.setTextColor(getResources().getColor(R.color.red_light));
            } else {
                TextView textView = holder.getView(R.id.text_line_4_right);
                textView.setTextColor(getResources().getColor(R.color.color_5c5c5c));
            }
            holder.setTextView(R.id.text_line_4_right, Utils.replaceNull(info.getBirthDay()));
            // Type "1" shows the dealer label and "11" the competitor-customer label. Every other
            // type shows the value-terminal label.
            if(info.getCustomerType().equals("1")){
                holder.setTextView(R.id.text_line_3_right, "经销商");
            }else if("11".equals(info.getCustomerType())){
                holder.setTextView(R.id.text_line_3_right, "竞品客户");
            }else {
                holder.setTextView(R.id.text_line_3_right, "价值终端");
            }
            holder.itemView.setTag(info);
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), CustomerCareDetailActivity.class);
                // The tag set above carries this row's CustomerListInfo into the detail screen
                // under the key that screen reads.
                intent.putExtra("customer_detail_entity", (Parcelable) v.getTag());
                startActivityForResult(intent, REQUEST_CODE);
            });
        }
    }

    /**
     * Checks the birthday's month and day against today, tomorrow and the day after, ignoring the
     * year. The input is split on "-" and the month and day are zero-padded. For example,
     * "1990-3-5" becomes "1990-03-05", which ends with "-03-05" on March 3, 4 or 5. Strings
     * without exactly three parts, or empty ones, return false.
     */
    private boolean isRecentBirthDay(String birth) {
        boolean isRecent =false;
        //今天及之后两天都要提醒
        if (!TextUtils.isEmpty(birth)) {

            String one = getNextDays(0);
            String two = getNextDays(1);
            String three = getNextDays(2);
            String[] parts = birth.split("-");
            if(parts.length == 3){
                String dateTemp = parts[0] + "-";

                if (parts[1].length() == 1) {
                    parts[1] = "0" + parts[1];
                }
                if (parts[2].length() == 1) {
                    parts[2] = "0" + parts[2];
                }
                dateTemp = dateTemp + parts[1] + "-" + parts[2];
                if (dateTemp.endsWith(one) || dateTemp.endsWith(two) || dateTemp.endsWith(three)) {
                    isRecent = true;
                }
            }
        }
        return isRecent;
    }

    //获取今天偏移指定天数后的日期

    private String getNextDays(int days) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.DATE, days);
        SimpleDateFormat df = new SimpleDateFormat("-MM-dd", Locale.CHINA);//设置日期格式
        return df.format(cal.getTime());
    }

}
