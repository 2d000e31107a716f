/*
 * Shows one customer's care record and lets the user edit and save the birthday, likes and pain
 * points. The record arrives as a parcelable CustomerListInfo in the launching intent. initView
 * reads it, binds the views and calls fetchData. fetchData copies the record into a StoreInfo, and
 * initData fills the screen from that StoreInfo. A birthday click opens a bottom date dialog that
 * writes into birthTV. The submit button sends the three fields plus the customer id to the
 * server, then returns RESULT_OK so the list can reload.
 */
package com.biz.sq.activity.customer;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.AppUtils;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.date.DateSearchDialog;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.CustomerListInfo;
import com.biz.sq.bean.StoreInfo;
import com.google.gson.reflect.TypeToken;

public class CustomerCareDetailActivity extends BaseTitleActivity {


    public static final String ENTITY_KEY = "customer_detail_entity";
    private TextView customerTV;
    private TextView contactTV;
    private TextView phoneTV;
    private TextView addressTV;
    private TextView birthTV;

    private EditText customerHateET;

    private EditText customerLikeET;

    /**
     * Parcelable record passed in by the list screen. It must be non-null before fetchData runs,
     * because every field is read from it without a check.
     */
    private CustomerListInfo mCustomerListInfo;

    /**
     * Copy of the record built in fetchData. submitData later takes the customer id for the save
     * request from it.
     */
    private StoreInfo mStoreInfo;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_customer_care_detail);
        setToolbarTitle("客户关怀");
        ButterKnife.inject(this);
        // The literal key matches the one the list activity uses in putExtra.
        mCustomerListInfo = getIntent().getParcelableExtra("customer_detail_entity");
        customerTV = (TextView) findViewById(R.id.tv_customer);
        contactTV = (TextView) findViewById(R.id.tv_contact);
        phoneTV = (TextView) findViewById(R.id.tv_phone);
        addressTV = (TextView) findViewById(R.id.tv_address);
        birthTV = (TextView) findViewById(R.id.tv_birth);

        customerLikeET = (EditText) findViewById(R.id.tv_customer_like);
        customerHateET = (EditText) findViewById(R.id.tv_customer_hate);

        // The record is shown before the click handlers are attached, so the fields start with
        // server values that the user then edits.
        fetchData();
        RxUtil.clickQuick(birthTV)
                .subscribe(
                        aVoid -> showDatePicker()
                );

        RxUtil.clickQuick(findViewById(R.id.btn))
                .subscribe(
                        aVoid -> submitData()
                );


    }



    /**
     * Repackages the list row into a StoreInfo so initData can read everything from one object.
     * Birthday goes into extChar18, pain point into extChar16 and likes ("fance") into extChar17,
     * and initData reads those same slots back.
     */
    public void fetchData(){

        mStoreInfo = new StoreInfo();
        mStoreInfo.setAddress(mCustomerListInfo.getRealaddress());
        mStoreInfo.setLinkman(mCustomerListInfo.getLinkman());
        mStoreInfo.setLinkmanPhone(mCustomerListInfo.getLinkmanPhone());
        mStoreInfo.setCustomerName(mCustomerListInfo.getCustomerName());
        mStoreInfo.setId(mCustomerListInfo.getCustomerRealId());
        mStoreInfo.setExtChar18(mCustomerListInfo.getBirthDay());
        mStoreInfo.setExtChar16(mCustomerListInfo.getPainPoint());
        mStoreInfo.setExtChar17(mCustomerListInfo.getFance());
        initData(mStoreInfo);
    }



    /**
     * Validates the form, then posts it to saveCustomerCare. Any empty field (after trimming)
     * stops with a toast and sends nothing. Birthday, likes and dislikes are all required.
     */
    private void submitData() {

        String birth = birthTV.getText().toString().trim();
        String customerLike = customerLikeET.getText().toString().trim();
        String customerHate = customerHateET.getText().toString().trim();

        if (TextUtils.isEmpty(birth) || TextUtils.isEmpty(customerHate) || TextUtils.isEmpty(customerLike)) {
            showToast("请填写完整的客户信息");
            return;
        }



        // The progress view is closed by the completion callback on success, and by the error
        // callback on failure.
        showProgressView(getString(R.string.add_loading));
        Request.builder()
                .method("tsCustomerCareController:saveCustomerCare")
                .addBody("id", mStoreInfo.getId())
                .addBody("birthDay", birth)
                .addBody("fance", customerLike)
                .addBody("painPoint", customerHate)
                .actionType(ActionType.attendance_management)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<Object>>(){}.getType())
                .requestPI(getActivity())
                .subscribe(response -> {
                    if (response.isEffective()) {
                        ToastUtil.showToast(getActivity(), getString(R.string.submit_success));
                        // RESULT_OK tells CustomerCareListActivity.onActivityResult to reload page
                        // 1.
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        showToast(response.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }


    /**
     * Fills the screen from the StoreInfo. Customer types "1" and "11" show customerName; any
     * other type shows the terminal name, with replaceNull guarding null. The birthday and the two
     * edit texts are only set when the stored value is non-empty, so empty values leave the layout
     * defaults in place.
     */
    private void initData(StoreInfo mInfo) {
        if (mInfo == null) {
            return;
        }
        if(mCustomerListInfo.getCustomerType().equals("1")){
            setText(customerTV, mInfo.getCustomerName());
        }else if(mCustomerListInfo.getCustomerType().equals("11")) {
            setText(customerTV, mInfo.getCustomerName());
        }else {
            setText(customerTV, Utils.replaceNull(mInfo.getTerminalName()));
        }
        if (!TextUtils.isEmpty(mInfo.getExtChar18())) {
            birthTV.setText(mInfo.getExtChar18());
        }

        if (!TextUtils.isEmpty(mInfo.getExtChar16())) {
            customerHateET.setText(mInfo.getExtChar16());
        }

        if (!TextUtils.isEmpty(mInfo.getExtChar17())) {
            customerLikeET.setText(mInfo.getExtChar17());
        }
        setText(contactTV, Utils.replaceNull(mInfo.getLinkman()));
        setText(phoneTV, Utils.replaceNull(mInfo.getLinkmanPhone()));
        setText(addressTV, mInfo.getAddress());
    }



    /**
     * 日期筛选
     */
    private void showDatePicker() {
        DateSearchDialog dialog = new DateSearchDialog(this, "选择时间");
        // Allows years from 90 years before the current year up to the current year.
        dialog.setMinYear(TimeUtil.getCurrentYear() - 90);
        dialog.setCurrentYear(TimeUtil.getCurrentYear());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Stretches the dialog to the full screen width, and the gravity below anchors it to the
        // bottom.
        params.width = AppUtils.getScreenWidth(CustomerCareDetailActivity.this);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        dialog.show();
        dialog.setOnTimeSelectedListener((year, month, day) -> {
            // The month and day are not zero-padded, so March 7, 1985 becomes "1985-3-7". The list
            // screen's isRecentBirthDay pads such values before comparing.
            String time = year + "-" + month + "-" + day;
            birthTV.setText(time);
        });

    }
}
