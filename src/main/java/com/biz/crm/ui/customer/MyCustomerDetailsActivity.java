/*
 * Shows one customer's contact, phone and address, and lets the phone and address be edited and
 * sent back to the server. initView reads the customer from the launching intent, picks a title by
 * its type code, and calls initCustInfoData. That method either builds a StoreInfo locally for
 * type "11" or fetches one over the network, and initData then fills the views from it. The button
 * toggles an edit mode; pressing it while editing submits the texts through
 * updateTerminalSomeInfo, which closes the screen on success. mStoreInfo is shared between the
 * load and the update, which takes its id from it.
 */
package com.biz.crm.ui.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.sq.bean.CustomerListInfo;
import com.biz.sq.bean.StoreInfo;
import com.google.gson.reflect.TypeToken;

/**
 * 我的用户详细
 */
public class MyCustomerDetailsActivity extends BaseTitleActivity {
	public static final String KEY = "StoreDetails";
	public static final String KEY_TYPE = "custinfo";

	@InjectView(R.id.et_phone)
	EditText mEtPhone;

	@InjectView(R.id.et_address)
	EditText mEtAddress;
	@InjectView(R.id.btn)
	Button mBtn;
	/**
	 * Read from the intent extra "canEdit", defaulting to false; when false the button is hidden,
	 * so edit mode cannot be entered.
	 */
	boolean canEdit;
	@InjectView(R.id.tv_customer)
	TextView mTvCustomer;
	@InjectView(R.id.tv_customer_type)
	TextView mTvCustomerType;
	@InjectView(R.id.ll_customer_type)
	LinearLayout mLlCustomerType;
	@InjectView(R.id.tv_contact)
	TextView mTvContact;

	/**
	 * Stays null until the local build or a successful fetch fills it; until then the update sends
	 * an empty id.
	 */
	StoreInfo mStoreInfo;
	private boolean isEditStatus = false;
	private CustomerListInfo mCustomerListInfo;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_my_customer_details);
		ButterKnife.inject(this);
		// A missing extra falls back to an empty CustomerListInfo, so later calls have an object
		// to read from.
		mCustomerListInfo = (CustomerListInfo) getIntent().getParcelableExtra("activity_key");
		canEdit = getIntent().getBooleanExtra("canEdit", false);
		if (mCustomerListInfo == null) {
			mCustomerListInfo = new CustomerListInfo();
		}

		if (mCustomerListInfo.getCustomerType().equals("1")) {
			setToolbarTitle("客户信息");
		} else if (mCustomerListInfo.getCustomerType().equals("11")) {
			setToolbarTitle("竞品客户信息");
		} else {
			setToolbarTitle("价值终端信息");
		}
		initCustInfoData();
		mBtn.setVisibility(canEdit ? View.VISIBLE : View.GONE);
		setIsEditStatus(isEditStatus);

		// The layout's original label is captured here so it can be restored when leaving edit
		// mode.
		final CharSequence btnText = mBtn.getText();
		RxUtil.clickQuick(mBtn).subscribe(aVoid -> {
			// Submission happens only on the press that leaves edit mode. The mode flips at once,
			// before the asynchronous request answers, so a failed update leaves the fields
			// read-only with the typed text still in them.
			if (isEditStatus) {
				updateTerminalSomeInfo(getText(mEtPhone), getText(mEtAddress));
			}
			isEditStatus = !isEditStatus ? true : false;
			setIsEditStatus(isEditStatus);
			mBtn.setText(isEditStatus ? "确定" : btnText);
		});
	}

	private void setIsEditStatus(boolean isEditStatus) {
		if (isEditStatus) {
			mEtPhone.setBackgroundResource(R.drawable.shape_edit_bg2);
			mEtPhone.setPadding(Utils.dip2px(4), Utils.dip2px(4), Utils.dip2px(4),
					Utils.dip2px(4));
			mEtPhone.setFocusableInTouchMode(true);
			mEtPhone.setFocusable(true);
			mEtPhone.requestFocus();
			mEtAddress.setBackgroundResource(R.drawable.shape_edit_bg2);
			mEtAddress.setPadding(Utils.dip2px(4), Utils.dip2px(4),
					Utils.dip2px(4), Utils.dip2px(4));
			mEtAddress.setFocusableInTouchMode(true);
			mEtAddress.setFocusable(true);
			mEtAddress.requestFocus();
		} else {
			// Read-only look: white background, no padding and no focus, so the fields appear as
			// plain text.
			mEtPhone.setBackgroundColor(getResources().getColor(R.color.color_white));
			mEtPhone.setPadding(Utils.dip2px(0), Utils.dip2px(0), Utils.dip2px(0),
					Utils.dip2px(0));
			mEtPhone.setFocusable(false);
			mEtPhone.setFocusableInTouchMode(false);
			mEtAddress.setBackgroundColor(getResources().getColor(R.color.color_white));
			mEtAddress.setPadding(Utils.dip2px(0), Utils.dip2px(0), Utils.dip2px(0),
					Utils.dip2px(0));
			mEtAddress.setFocusable(false);
			mEtAddress.setFocusableInTouchMode(false);
		}
	}

	private void initData(StoreInfo mInfo) {
		if (mInfo != null) {
			mLlCustomerType.setVisibility(View.GONE);
			// The extra under KEY_TYPE defaults to true; only an explicit false keeps the type row
			// hidden.
			if (getIntent().getBooleanExtra(KEY_TYPE, true)) {
				setText(mTvCustomerType, mInfo.getChannelType());
				mLlCustomerType.setVisibility(View.VISIBLE);
				// Codes "1" and "11" show the customer name with a fixed label each; any other
				// code shows the terminal name instead.
				if (mCustomerListInfo.getCustomerType().equals("1")) {
					setText(mTvCustomerType, "经销商");
					setText(mTvCustomer, mInfo.getCustomerName());
				} else if (mCustomerListInfo.getCustomerType().equals("11")) {
					setText(mTvCustomerType, "竞品客户");
					setText(mTvCustomer, mInfo.getCustomerName());
				} else {
					setText(mTvCustomer, mInfo.getTerminalName());
					setText(mTvCustomerType, "门店");
				}
			} else {
				mLlCustomerType.setVisibility(View.GONE);
			}
			setText(mTvContact, mInfo.getLinkman());
			setText(mEtPhone, mInfo.getLinkmanPhone());
			setText(mEtAddress, mInfo.getAddress());
		}

	}

	private void initCustInfoData() {
		// Type "11" needs no request: the list entry already carries the address, contact, phone,
		// name and id, which are copied into a fresh StoreInfo.
		if ("11".equals(mCustomerListInfo.getCustomerType())) {
			mStoreInfo = new StoreInfo();
			mStoreInfo.setAddress(mCustomerListInfo.getRealaddress());
			mStoreInfo.setLinkman(mCustomerListInfo.getLinkman());
			mStoreInfo.setLinkmanPhone(mCustomerListInfo.getLinkmanPhone());
			mStoreInfo.setCustomerName(mCustomerListInfo.getCustomerName());
			mStoreInfo.setId(mCustomerListInfo.getId());
			initData(mStoreInfo);
		} else {
			showProgressView(getString(R.string.loading_data));
			Request.builder()
					.actionType(ActionType.myCustomers)
					.method("tsVisitDetailController:findCustInfoFromPhone")
					.addBody("customerRealId", mCustomerListInfo.getCustomerRealId())
					.addBody("phoneSend", 1)
					.addBody("customerType", mCustomerListInfo.getCustomerType())
					.toJsonType(new TypeToken<GsonResponseBean<StoreInfo>>() {
					}.getType())
					.priorityType(PriorityType.immediate)
					.requestPI(getActivity())
					.subscribe(b -> {
						// An effective response with a null business object leaves the views empty
						// and mStoreInfo unchanged.
						if (b.isEffective()) {
							if (b.businessObject != null) {
								mStoreInfo = (StoreInfo) b.businessObject;
								initData(mStoreInfo);
							}
						} else {
							showToast(b.getMsg());
						}
					}, throwable -> {
						// The progress view is dismissed here on error and by the third callback
						// on completion.
						dissmissProgressView();
						showToast(throwable);
					}, this::dissmissProgressView);

		}
	}

	private void updateTerminalSomeInfo(String phone, String address) {
		showProgressView("提交中...");
		Request.builder()
				.actionType(ActionType.myCustomers)
				.method("tsVisitDetailController:updateTerminalSomeInfo")
				.addBody("id", mStoreInfo != null ? mStoreInfo.getId() : "")
				.addBody("phoneSend", 1)
				.addBody("linkmanPhone", phone)
				.addBody("address", address)
				.toJsonType(new TypeToken<GsonResponseBean>() {
				}.getType())
				.priorityType(PriorityType.immediate)
				.requestPI(getActivity())
				.subscribe(b -> {
					if (b.isEffective()) {
						showToast("修改成功");
						// A successful update closes the screen instead of returning to read-only
						// mode.
						finish();
					} else {
						showToast(b.getMsg());
					}
				}, throwable -> {
					dissmissProgressView();
					showToast(throwable);
				}, this::dissmissProgressView);
	}

}
