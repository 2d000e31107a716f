/*
 * Shows one expense entry tied to a journey, new or opened for editing, and saves or deletes it on
 * the server. initView reads the journey and the optional bill from the intent, and finishes at
 * once without a journey. Otherwise it binds the views, fills them through initData, loads the
 * category tree with findAccountreimbursement and wires click, text and date handlers. currentBig
 * and currentSmall are shared state: a new big category clears the sub-category, and "长途交通" shows
 * the route, end-time, area-type and standard rows while other categories hide and clear them.
 * Submit checks the fields and photos, queues each photo and then calls save; success posts a
 * BillEvent and closes the screen.
 */
package com.biz.crm.ui.journeyreimburse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.crm.bean.BillInfo;
import com.biz.crm.bean.JourneyInfo;
import com.biz.crm.bean.PicEntity;
import com.biz.crm.bean.TravelTypeInfo;
import com.biz.crm.event.BillEvent;
import com.biz.crm.utils.DialogUtilExt;
import com.biz.crm.widget.CustomerDialog;
import com.biz.crm.widget.date.TimeDialogUtil;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.NewImageInfo;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Overrides NewPhotoActivity hooks for the photo title, the photo limit, the location refresh and
 * the photo text, and uses its image queue and photo list during submit.
 */
public class BillDetailActivity extends NewPhotoActivity {
    @InjectView(R.id.tv_blong_journey)
    TextView mTvBlongJourney;
    @InjectView(R.id.tv_big_type)
    TextView mTvBigType;
    @InjectView(R.id.tv_type)
    TextView mTvType;
    @InjectView(R.id.tv_start_address)
    EditText mTvStartAddress;
    @InjectView(R.id.ll_start_address)
    LinearLayout mLlStartAddress;
    @InjectView(R.id.tv_end_address)
    EditText mTvEndAddress;
    @InjectView(R.id.ll_end_address)
    LinearLayout mLlEndAddress;
    @InjectView(R.id.tv_start_time_title)
    TextView mTvStartTimeTitle;
    @InjectView(R.id.tv_start_time)
    TextView mTvStartTime;
    @InjectView(R.id.tv_end_time)
    TextView mTvEndTime;
    @InjectView(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @InjectView(R.id.tv_reason)
    EditText mTvReason;
    @InjectView(R.id.viewPhoto)
    LinearLayout viewPhoto;
    @InjectView(R.id.btnSubmit)
    Button mBtnSubmit;
    @InjectView(R.id.tv_invoice)
    EditText mTvInvoice;
    @InjectView(R.id.tv_money)
    EditText mTvMoney;
    @InjectView(R.id.ll_address_type)
    LinearLayout mLlAddressType;
    @InjectView(R.id.ll_standard)
    LinearLayout mLlStandard;
    @InjectView(R.id.tv_address_type)
    TextView mTvAddressType;
    @InjectView(R.id.tv_standard)
    TextView mTvStandard;
    /**
     * Rebuilt from the photo list on each submit and sent by save as picVoList.
     */
    List<NewImageInfo> newImageInfos = new ArrayList<>();
    /**
     * Required: initView finishes the activity when it is null. A pick returned by
     * JourneyListActivity replaces it, and save sends its id as otherId.
     */
    JourneyInfo journeyInfo;
    /**
     * Null for a new entry; when set, the fields are prefilled, the delete action appears and save
     * sends its id.
     */
    BillInfo billInfo;
    /**
     * From initData it holds only a code and a value with no children, until
     * findAccountreimbursement swaps in the matching server node.
     */
    TravelTypeInfo currentBig;
    /**
     * Null until a sub-category is picked, cleared whenever a new big category is chosen, and
     * required before submit.
     */
    TravelTypeInfo currentSmall;

    /**
     * Sets focus and click state together, so a locked field takes neither touch nor keyboard
     * input; the text itself is left as it is.
     */
    private void editTextable(EditText editText, boolean flag) {
        if (!flag) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setClickable(false);
        } else {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setClickable(true);
        }
    }

    /**
     * A null bill leaves every field empty. The visibility switch and the "搭便车" lock repeat the
     * pick handlers, so an opened entry looks the same as a freshly picked one.
     */
    private void initData(BillInfo billInfo) {
        if (billInfo != null) {
            setText(mTvBigType, billInfo.costCategStr);
            currentBig = new TravelTypeInfo();
            currentBig.dictCode = billInfo.costCateg;
            currentBig.dictValue = billInfo.costCategStr;
            setText(mTvType, billInfo.conTypeStr);
            currentSmall = new TravelTypeInfo();
            currentSmall.dictCode = billInfo.conType;
            currentSmall.dictValue = billInfo.conTypeStr;
            if (TextUtils.equals(currentBig.dictValue, "长途交通")) {
                mLlStartAddress.setVisibility(View.VISIBLE);
                mLlEndAddress.setVisibility(View.VISIBLE);
                mLlEndTime.setVisibility(View.VISIBLE);
                mLlAddressType.setVisibility(View.VISIBLE);
                mLlStandard.setVisibility(View.VISIBLE);
            } else {
                mLlStartAddress.setVisibility(View.GONE);
                mLlEndAddress.setVisibility(View.GONE);
                mLlEndTime.setVisibility(View.GONE);
                mLlAddressType.setVisibility(View.GONE);
                mLlStandard.setVisibility(View.GONE);
                mTvEndAddress.setText("");
                mTvStartAddress.setText("");
                mTvEndTime.setText("");
                setText(mTvStartTimeTitle, "发生时间");
            }

            // Ride-along entries get zero invoices and zero amount, both locked; for other
            // sub-categories the fields keep their default editable state.
            if (TextUtils.equals(currentSmall.dictValue, "搭便车")) {
                mTvInvoice.setText("0");
                mTvMoney.setText("0");
                editTextable(mTvInvoice, false);
                editTextable(mTvMoney, false);
            }
            setText(mTvStartAddress, billInfo.startAddress);
            setText(mTvEndAddress, billInfo.endAddress);
            setText(mTvStartTime, billInfo.startDate);
            setText(mTvEndTime, billInfo.endDate);
            setText(mTvMoney, billInfo.amount);
            // Concatenating with an empty string turns the invoice count into text for the field.
            setText(mTvInvoice, billInfo.ivcNum + "");
            setText(mTvReason, billInfo.remark);
        }
    }

    /**
     * Top-level categories from the server; empty until findAccountreimbursement succeeds, which
     * appends to it.
     */
    List<TravelTypeInfo> mTravelTypeInfos = Lists.newArrayList();

    @Override
    protected String getPhotoTitleString() {
        return "票据照片";
    }

    @Override
    protected int getPhotoCount() {
        // Upper limit on bill photos; initView passes it to getPhotoView.
        return 6;
    }

    @Override
    protected void onLocationRefresh() {
        // Refreshes the location that getMakeString writes into the photo text.
        attendance = getAttendance();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and 9999 is the request code used when the journey field opens
        // JourneyListActivity.
        if (resultCode == -1 && requestCode == 9999) {
            if (data.getParcelableExtra("DATA") != null) {
                // The picked journey replaces the one from the intent, and the journey field is
                // relabelled to match.
                journeyInfo = data.getParcelableExtra("DATA");
                setText(mTvBlongJourney, journeyInfo.travelDestination + " " + journeyInfo.applyDate);

            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("记账明细");
        // activity_key carries the journey and activity_key2 the optional bill.
        journeyInfo = getIntent().getParcelableExtra("activity_key");
        billInfo = getIntent().getParcelableExtra("activity_key2");
        if (journeyInfo == null) {
            showToast("数据异常");
            // Finishing here comes before setContentView, so no view is bound and none of the
            // handlers below are set up.
            finish();
        } else {

            setContentView(R.layout.activity_bill_detail);
            // Must follow setContentView so the ids resolve; every later use of the view fields
            // depends on it.
            ButterKnife.inject(this);
            if (billInfo != null) {
                setToolBarRightText("删除");
            }
            initData(billInfo);
            viewPhoto.addView(getPhotoView(viewPhoto, getPhotoCount()));

            setText(mTvBlongJourney, journeyInfo.travelDestination + " " + journeyInfo.applyDate);

            // Runs after initData so its response can replace the bare currentBig with the server
            // node that has children.
            findAccountreimbursement();
            if (billInfo != null && Lists.isNotEmpty(billInfo.picVoList)) {
                for (PicEntity picEntity : billInfo.picVoList) {
                    if (!TextUtils.isEmpty(picEntity.getImgPath())) {
                        // Existing photo paths are loaded back into the image adapter; empty paths
                        // are skipped.
                        getImageAdapter().addUrlLimit(picEntity.getImgPath());
                    }
                }
            }
            // The picked journey comes back through onActivityResult under request code 9999.
            RxUtil.clickQuick(mTvBlongJourney).subscribe(mO -> {
                Bundle bundle = new Bundle();
                bundle.putString("FLAG", "SELECT_DATA");
                startActivityForResult(JourneyListActivity.class, bundle, 9999);
            });

            RxUtil.clickQuick(mTvBigType).subscribe(mO -> {
                // While no categories are loaded, a tap retries the load instead of opening an
                // empty dialog.
                if (mTravelTypeInfos.size() == 0) {
                    findAccountreimbursement();
                    return;
                }
                List<String> list = Lists.newArrayList();
                for (TravelTypeInfo travelTypeInfo : mTravelTypeInfos) {
                    list.add(travelTypeInfo.dictValue);
                }
                TimeDialogUtil.showStringDialog(getActivity(), "选择报销大类", list, (m, position) -> {
                    // position indexes mTravelTypeInfos directly, because the dialog list was
                    // built from it in the same order.
                    currentBig = mTravelTypeInfos.get(position);
                    setText(mTvBigType, m);
                    // Clearing the sub-category and unlocking invoice and amount undoes any
                    // earlier ride-along lock.
                    currentSmall = null;
                    setText(mTvType, "");
                    editTextable(mTvInvoice, true);
                    editTextable(mTvMoney, true);
                    if (TextUtils.equals(currentBig.dictValue, "长途交通")) {
                        mLlStartAddress.setVisibility(View.VISIBLE);
                        mLlEndAddress.setVisibility(View.VISIBLE);
                        mLlEndTime.setVisibility(View.VISIBLE);
                        mLlAddressType.setVisibility(View.VISIBLE);
                        mLlStandard.setVisibility(View.VISIBLE);

                    } else {
                        mLlStartAddress.setVisibility(View.GONE);
                        mLlEndAddress.setVisibility(View.GONE);
                        mLlEndTime.setVisibility(View.GONE);
                        mLlAddressType.setVisibility(View.GONE);
                        mLlStandard.setVisibility(View.GONE);
                        mTvEndAddress.setText("");
                        mTvStartAddress.setText("");
                        mTvEndTime.setText("");
                        setText(mTvStartTimeTitle, "发生时间");
                    }

                });

            });
            RxUtil.clickQuick(mTvType).subscribe(mO -> {
                // Needs a big category first. If it still has no children, as when only initData
                // has set it and the load has not returned, the tap does nothing.
                if (currentBig != null) {
                    List<TravelTypeInfo> children = currentBig.children;
                    if (children != null) {
                        List<String> list = Lists.newArrayList();
                        for (TravelTypeInfo travelTypeInfo : children) {
                            list.add(travelTypeInfo.dictValue);
                        }
                        // The dialog's position indexes children, which the string list was built
                        // from in the same order.
                        TimeDialogUtil.showStringDialog(getActivity(), "选择报销细类", list, (m, position) -> {
                            setText(mTvType, m);
                            currentSmall = children.get(position);
                            if (TextUtils.equals(m, "搭便车")) {
                                mTvInvoice.setText("0");
                                mTvMoney.setText("0");
                                editTextable(mTvInvoice, false);
                                editTextable(mTvMoney, false);
                            } else {
                                editTextable(mTvInvoice, true);
                                editTextable(mTvMoney, true);
                            }

                        });
                    }
                } else {
                    showToast("请先选择报销大类");
                }

            });
            // Evaluated on each tap, so the date picker title reflects the category picked at
            // that moment.
            RxUtil.clickQuick(mTvStartTime).subscribe(mO -> {
                // With no big category picked, or with "长途交通", the title is 开始时间; any other picked
                // category gives 发生时间, matching the row title set when that category was chosen.
                final String title = currentBig != null && !TextUtils.equals(currentBig.dictValue, "长途交通") ? "发生时间" : "开始时间";
                TimeDialogUtil.showDialog(getActivity(), title, TimeUtil.getYMD(), TimeUtil.getCurrentYear(), (year, month, day) -> {
                    // A date after today is replaced by today's date after a toast, so the field
                    // never holds a future day.
                    boolean b = TimeUtil.isDayOverNow(year, month, day);
                    if (b) {
                        ToastUtil.showToast(getBaseContext(), title + "不能超过当天");
                        year = TimeUtil.getCurrentYear();
                        month = TimeUtil.getCurrentMonth();
                        day = TimeUtil.getCurrentDay();
                    }
                    // Parts are joined with dashes and no zero padding, so single-digit values
                    // stay one digit.
                    mTvStartTime.setText(year + "-" + month + "-" + day);
                });
            });
            RxUtil.clickQuick(mTvEndTime).subscribe(mO -> {
                TimeDialogUtil.showDialog(getActivity(), "结束时间", TimeUtil.getYMD(), TimeUtil.getCurrentYear(), (year, month, day) -> {
                    boolean b = TimeUtil.isDayOverNow(year, month, day);
                    if (b) {
                        ToastUtil.showToast(getBaseContext(), "结束时间不能超过当天");
                        year = TimeUtil.getCurrentYear();
                        month = TimeUtil.getCurrentMonth();
                        day = TimeUtil.getCurrentDay();
                    }

                    mTvEndTime.setText(year + "-" + month + "-" + day);
                });
            });

            // Each edit asks for the area type and the standard, but getAreaTypeAndRuleAmount
            // sends a request only when both addresses are filled.
            RxUtil.textChanges(mTvStartAddress).subscribe(charSequence -> {
                if (currentBig != null) {
                    getAreaTypeAndRuleAmount(currentBig.dictCode, getText(mTvStartAddress), getText(mTvEndAddress));
                }
            });
            RxUtil.textChanges(mTvEndAddress).subscribe(charSequence -> {
                if (currentBig != null) {
                    getAreaTypeAndRuleAmount(currentBig.dictCode, getText(mTvStartAddress), getText(mTvEndAddress));
                }
            });

            // Checks run in order, and the first one that fails shows its toast and stops the
            // submit.
            RxUtil.clickQuick(mBtnSubmit).subscribe(mO -> {
                if (currentBig == null) {
                    showToast("请选择报销大类");
                    return;
                }
                if (currentSmall == null) {
                    showToast("请选择报销细类");
                    return;
                }
                // The start and end addresses and the end time are required only for "长途交通"; the
                // start time is required for every category.
                if (TextUtils.isEmpty(getText(mTvStartAddress)) && TextUtils.equals(currentBig.dictValue, "长途交通")) {
                    showToast("请输入起始地");
                    return;
                }
                if (TextUtils.isEmpty(getText(mTvEndAddress)) && TextUtils.equals(currentBig.dictValue, "长途交通")) {
                    showToast("请输入目的地");
                    return;
                }
                if (TextUtils.isEmpty(getText(mTvStartTime))) {
                    showToast(TextUtils.equals(currentBig.dictValue, "长途交通") ? "请选择开始时间" : "请选择发生时间");
                    return;
                }
                if (TextUtils.isEmpty(getText(mTvEndTime)) && TextUtils.equals(currentBig.dictValue, "长途交通")) {
                    showToast("请选择结束时间");
                    return;
                }

                if (TextUtils.isEmpty(getText(mTvInvoice))) {
                    showToast("请输入票据张数");
                    return;
                }
                if (TextUtils.isEmpty(getText(mTvMoney))) {
                    showToast("请输入金额");
                    return;
                }

                List<String> listImage = getLimitPhoto();
                // With no photos, the local image data is cleared before the submit is refused.
                if (listImage == null || listImage.size() < 1) {
                    cleanImageLocal();
                    showToast("票据照片不能为空");
                    return;
                }
                Log.e("照片地址为:", getImageLocals() + "");
                // Any photo whose location text is the no-network marker blocks the submit until
                // all photos are retaken.
                for (String location : getImageLocals()) {
                    if (TextUtils.equals(location, "当前无网络定位,无法定位")) {
                        ToastUtil.showToastAtCenter(this, "照片定位异常，请删除所有照片后重新拍摄");
                        return;
                    }
                }

                // The shared getImg() record is stamped once per submit. businessid joins the user
                // name and the current milliseconds, and save sends the same value as businessId.
                getImg().pstime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd");
                getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
                getImg().userId = getUser_2().getUserID();
                getImg().state = 0;
                getImg().type = "185";
                getImg().businessid = getUser_2().getUserName() + Calendar.getInstance().getTimeInMillis();

                // Cleared so a repeated submit does not resend entries from an earlier attempt.
                newImageInfos.clear();
                for (String path : listImage) {
                    // A null path ends the submit here, without calling save.
                    if (path == null) {
                        return;
                    } else {
                        // getImg() is changed and queued once per photo; each NewImageInfo copies
                        // its values at that moment, with a fresh time-based id.
                        getImg().id = System.currentTimeMillis();
                        getImg().path = path;
                        NewImageInfo newImageInfo = new NewImageInfo();
                        newImageInfo.businessId = getImg().businessid;
                        newImageInfo.imgedate = getImg().pstime;
                        newImageInfo.imgPath = getImg().path;
                        newImageInfo.imgType = getImg().type;
                        newImageInfo.psTime = getImg().uploadtime;
                        newImageInfo.uaccount = getImg().userId;


                        newImageInfos.add(newImageInfo);
                        // If any photo fails to queue, the submit stops before save.
                        if (addQueue(getImg())) {
                            continue;
                        } else {
                            showToast(R.string.add_image_error);
                            return;
                        }
                    }
                }

                // An empty id marks a new entry; otherId is the current journey's id.
                save(billInfo != null ? billInfo.id : "", journeyInfo.id, currentBig.dictCode, currentSmall.dictCode, getText(mTvStartAddress), getText(mTvEndAddress), getText(mTvStartTime), getText(mTvEndTime), getText(mTvMoney), getText(mTvInvoice), getText(mTvReason));
            });

        }

    }

    private void setAreaTypeAndAmount(String areaType, String ruleAmount) {
        // Called with the two values from the area lookup; null values clear the rows.
        mTvAddressType.setText(areaType);//类型
        mTvStandard.setText(ruleAmount);//标准
    }

    @Override
    public void onRightButtonClicked(View v) {
        // Deletes only when confirmed and only for an existing bill.
        DialogUtilExt.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
            @Override
            public void onYesClick(View v) {
                if (billInfo != null) {
                    deleteAppChargeAnAccountList(billInfo.id);
                }
            }

            @Override
            public void onNoClick(View v) {

            }
        }, "提示", "确认删除该条记账？", "取消", "确定").show();
    }


    @Override
    protected String getMakeString() {
        // Builds four lines: the superclass text; the address, or the location-error string when
        // the address is empty, or nothing when attendance is null; the journey text; and the
        // user's real name.
        return new StringBuilder()
                .append(super.getMakeString())
                .append("\n")
                .append(attendance == null ? "" : TextUtils.isEmpty(attendance.getAddress()) ? getString(R.string.location_error) : attendance.getAddress())
                .append("\n")
                .append(getText(mTvBlongJourney))
                .append("\n")
                .append(getUserInfoEntity().getRealName())
                .toString();
    }

    private void save(String id, String otherId, String costCateg, String conType, String startAddress, String endAddress, String startDate, String endDate, String amount, String ivcNum, String remark) {
        showProgressView(getString(R.string.add_loading));
        // address, longitude and latitude are always sent as "0".
        Request.builder()
                .method("tsChargeAnAccountController:saveAppChargeAnAccountList")
                .actionType(ActionType.attendance_management)
                .addBody("businessId", getImg().businessid)
                .addBody("costCateg", costCateg)
                .addBody("conType", conType)
                .addBody("startAddress", startAddress)
                .addBody("endAddress", endAddress)
                .addBody("startDate", startDate)
                .addBody("endDate", endDate)
                .addBody("amount", amount)
                .addBody("ivcNum", ivcNum)
                .addBody("remark", remark)
                .addBody("otherId", otherId)
                .addBody("id", id)
                .addBody("address", "0")
                .addBody("longitude", "0")
                .addBody("latitude", "0")
                .addBody("picVoList", newImageInfos)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    // On success it shows a toast, posts a BillEvent on the EventBus and finishes;
                    // otherwise it shows the server message and stays.
                    if (b.isEffective()) {
                        ToastUtil.showToast(getActivity(), getString(R.string.submit_success));
                        EventBus.getDefault().post(new BillEvent());
                        finish();
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    // The error path dismisses the progress view itself; on normal completion the
                    // final action does it.
                    showToast(throwable);
                }, this::dissmissProgressView);
    }

    private void findAccountreimbursement() {
        showProgressView(getString(R.string.add_loading));
        Request.builder()
                .method("tsChargeAnAccountController:findAccountreimbursement")
                .actionType(ActionType.Default)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<List<TravelTypeInfo>>>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        // The raw Collection cast lets the response list be appended without a
                        // typed check.
                        mTravelTypeInfos.addAll((Collection) b.businessObject);
                        for (TravelTypeInfo travelTypeInfo : mTravelTypeInfos) {
                            // Matches the bill's category code; if several match, the last one
                            // wins.
                            if (billInfo != null && TextUtils.equals(billInfo.costCateg, travelTypeInfo.dictCode)) {
                                currentBig = travelTypeInfo;
                            }
                        }

                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }

    private void deleteAppChargeAnAccountList(String id) {
        showProgressView(getString(R.string.add_loading));
        Request.builder()
                .method("tsChargeAnAccountController:deleteAppChargeAnAccountList")
                .actionType(ActionType.Default)
                .priorityType(PriorityType.immediate)
                .addBody("id", id)
                .toJsonType(new TypeToken<GsonResponseBean>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    // Same outcome handling as save, with a fixed success toast.
                    if (b.isEffective()) {
                        showToast("删除成功");
                        EventBus.getDefault().post(new BillEvent());
                        finish();
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }

    //获取地址类型及标准
    private void getAreaTypeAndRuleAmount(String costCateg, String startAddress, String endAddress) {
        // Without both addresses, no request is sent and the rows keep their values.
        if (TextUtils.isEmpty(startAddress) || TextUtils.isEmpty(endAddress)) {
            return;
        }
        Request.builder()
                .method("tsChargeAnAccountController:getTheAreaTypeAndRuleAmountMap")
                .actionType(ActionType.Default)
                .priorityType(PriorityType.immediate)
                .addBody("costCateg", costCateg)
                .addBody("startAddress", startAddress)
                .addBody("endAddress", endAddress)
                .toJsonType(new TypeToken<GsonResponseBean>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    // businessObject is read as a Map whose areaType and ruleAmount entries are
                    // strings; a null object leaves the rows unchanged.
                    if (b.businessObject != null) {
                        String areaType = (String) ((Map) b.businessObject).get("areaType");
                        String ruleAmount = (String) ((Map) b.businessObject).get("ruleAmount");
                        setAreaTypeAndAmount(areaType, ruleAmount);
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }
}
