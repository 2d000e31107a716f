/*
 * Lets the user pick a customer, fetches that customer's balances from a remote service, shows the
 * amounts, and opens any of five categories in a list screen. Tapping the selector starts the
 * customer picker for a result. onActivityResult stores the chosen customer and queries at once,
 * and mBtn repeats the query for the stored customer. A successful response is kept in
 * mBalaceInfo, which the five list buttons read. renderBalanceLayout builds one row per account
 * and adds each balance into count, which is then shown as the overall total.
 */
package com.biz.crm.ui.balance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.biz.crm.R;
import com.biz.crm.bean.BalaceInfo;
import com.biz.crm.bean.CrmsHeadVo;
import com.biz.crm.ui.customer.CustomerSelectListActivity;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;

public class BalaceSearchActivity extends BaseTitleActivity {

    @InjectView(R.id.tv_select)
    TextView mTvSelect;
    @InjectView(R.id.btn)
    Button mBtn;
    @InjectView(R.id.btn1)
    Button mBtn1;
    @InjectView(R.id.btn2)
    Button mBtn2;
    @InjectView(R.id.btn3)
    Button mBtn3;
    @InjectView(R.id.btn4)
    Button mBtn4;
    @InjectView(R.id.btn5)
    Button mBtn5;
    @InjectView(R.id.gxpBalance)
    TextView mGxpBalance;
    @InjectView(R.id.bigBattery)
    TextView mBigBattery;
    @InjectView(R.id.litterBattery)
    TextView mLitterBattery;
    @InjectView(R.id.saledTotalPoint)
    TextView mSaledTotalPoint;
    @InjectView(R.id.tv_balance_all)
    TextView mTvBalanceAll;
    @InjectView(R.id.ll_balance)
    LinearLayout mLlBalance;
    @InjectView(R.id.ll_balance_container)
    LinearLayout mLlBalanceContainer;

    /**
     * Links the customer picker started from mTvSelect to its result in onActivityResult.
     */
    private static final int REQUEST_CODE = 10001;
    /**
     * Customer returned by the picker, null until one is chosen; its accntCode is the key for
     * every balance query.
     */
    private CrmsHeadVo mCrmsHeadVo;
    /**
     * Running sum of the per-account balances, filled by renderBalanceLayout and shown in
     * mTvBalanceAll.
     */
    private double count = 0.00;

    /**
     * Last successful response, null until the first one arrives; the five list buttons ignore
     * taps while it is null.
     */
    BalaceInfo mBalaceInfo;


    /**
     * Always two decimals, e.g. 1234.5 becomes "1234.50" and 7 becomes "7.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    protected void initView() {
        setToolbarTitle("余额查询");
        setContentView(R.layout.activity_balance_search);
        ButterKnife.inject(this);

        RxUtil.clickQuick(mTvSelect).subscribe(o ->
                startActivityForResult(new Intent(getActivity(), CustomerSelectListActivity.class), REQUEST_CODE)
        );

        // Re-runs the query for the stored customer; does nothing before a customer has been
        // picked.
        RxUtil.clickQuick(mBtn).subscribe(o -> {
            if (mCrmsHeadVo != null) {
                getBalanceFromSap(mCrmsHeadVo.accntCode);
            }
        });

        // Each of the five list buttons follows this pattern: TYPE 1 to 5 goes with the matching
        // list1 to list5 under the key DATA, and both are sent to BalaceListActivity.
        RxUtil.clickQuick(mBtn1).subscribe(o -> {
            if (mBalaceInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 1);
                bundle.putParcelableArrayList("DATA", mBalaceInfo.list1);
                startActivity(BalaceListActivity.class, bundle);
            }
        });

        RxUtil.clickQuick(mBtn2).subscribe(o -> {
            if (mBalaceInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 2);
                bundle.putParcelableArrayList("DATA", mBalaceInfo.list2);
                startActivity(BalaceListActivity.class, bundle);
            }
        });

        RxUtil.clickQuick(mBtn3).subscribe(o -> {
            if (mBalaceInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 3);
                bundle.putParcelableArrayList("DATA", mBalaceInfo.list3);
                startActivity(BalaceListActivity.class, bundle);
            }
        });

        RxUtil.clickQuick(mBtn4).subscribe(o -> {
            if (mBalaceInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 4);
                bundle.putParcelableArrayList("DATA", mBalaceInfo.list4);
                startActivity(BalaceListActivity.class, bundle);
            }
        });

        RxUtil.clickQuick(mBtn5).subscribe(o -> {
            if (mBalaceInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 5);
                bundle.putParcelableArrayList("DATA", mBalaceInfo.list5);
                startActivity(BalaceListActivity.class, bundle);
            }
        });
    }

    /**
     * Posts the account code to tsCheckBalanceController:getBalanceFromSap and parses the reply as
     * GsonResponseBean<BalaceInfo>. The progress view shown here is dismissed by the completion
     * callback, or by the error callback when the request fails.
     */
    private void getBalanceFromSap(String serach) {
        showProgressView(getString(R.string.loading_data));

        Request.builder()
                .method("tsCheckBalanceController:getBalanceFromSap")
                .actionType(ActionType.myCustomers)
                .addBody("accountCode", serach)
                .toJsonType(new TypeToken<GsonResponseBean<BalaceInfo>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(_rb -> {
                    // A rejected response hides the whole balance section and shows the server's
                    // message.
                    if (!_rb.isEffective()) {
                        mLlBalance.setVisibility(View.GONE);
                        showToast(_rb.getMsg());
                    } else {
                        // An accepted response with no business object leaves the screen as it
                        // was.
                        if (_rb.businessObject != null) {
                            mBalaceInfo = (BalaceInfo) _rb.businessObject;
                            mLlBalance.setVisibility(View.VISIBLE);
                            // count must be zeroed before renderBalanceLayout adds to it, or
                            // totals from earlier queries would pile up.
                            count = 0.00;
                            // The four summary amounts are shown as received, with only the
                            // fullwidth ￥ sign put in front and no decimal formatting.
                            setText(mGxpBalance, "\uffe5" + mBalaceInfo.gxpBalance);
                            setText(mBigBattery, "\uffe5" + mBalaceInfo.bigBattery);
                            setText(mLitterBattery, "\uffe5" + mBalaceInfo.litterBattery);
                            setText(mSaledTotalPoint, "\uffe5" + mBalaceInfo.saledTotalPoint);

                            // With no account list the container is hidden and count stays 0, so
                            // the total reads "￥0.00".
                            if (mBalaceInfo.accountVos != null) {
                                mLlBalanceContainer.setVisibility(View.VISIBLE);
                                renderBalanceLayout();
                            } else {
                                mLlBalanceContainer.setVisibility(View.GONE);
                            }

                            //balance_all
                            setText(mTvBalanceAll, "\uffe5" + decimalFormat.format(count));
                        }

                    }
                }, t -> {
                    // The completion callback does not run after an error, so progress has to be
                    // dismissed here as well.
                    mLlBalance.setVisibility(View.GONE);
                    dissmissProgressView();
                    showToast(t);
                }, this::dissmissProgressView);
    }

    /**
     * Acts only on the picker's request code with RESULT_OK. It reads the customer from the "DATA"
     * extra, starts the query and shows the customer's name on the selector.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE == requestCode) {
            if (RESULT_OK == resultCode) {
                mCrmsHeadVo = data.getParcelableExtra("DATA");
                if (mCrmsHeadVo != null) {
                    getBalanceFromSap(mCrmsHeadVo.accntCode);
                    mTvSelect.setText(mCrmsHeadVo.accntName);
                }
            }
        }
    }

    /**
     * Removes old rows first so repeated queries do not stack them, then inflates one row per
     * account, parses its balance and adds it to count. Example: balances "100.5", "" and "20"
     * give rows ￥100.50, ￥0.00 and ￥20.00, and count 120.5, shown as ￥120.50. Text that is not a
     * number makes Double.parseDouble throw NumberFormatException.
     */
    @SuppressLint("SetTextI18n")
    private void renderBalanceLayout() {
        if (mBalaceInfo != null) {
            mLlBalanceContainer.removeAllViews();
            for (BalaceInfo.AccountVo accountVo : mBalaceInfo.accountVos) {
                View view = LayoutInflater.from(mLlBalanceContainer.getContext())
                        .inflate(R.layout.item_balance_info, mLlBalanceContainer, false);

                TextView tvType = view.findViewById(R.id.tv_account_type);
                TextView tvBalance = view.findViewById(R.id.tv_balance);

                // The row is inflated with attachToRoot false, so this addView is what places it
                // in the container.
                mLlBalanceContainer.addView(view);
                if (TextUtils.isEmpty(accountVo.balance)) {
                    // Writing "0.00" back changes the stored response itself, so the row shows
                    // ￥0.00 and the total is unaffected.
                    accountVo.balance = "0.00";
                }

                setText(tvType, accountVo.accountTypeDescribe);
                double balance = Double.parseDouble(accountVo.balance);
                count = count + balance;
                setText(tvBalance, "\uffe5" + decimalFormat.format(balance));
            }
        }
    }
}
