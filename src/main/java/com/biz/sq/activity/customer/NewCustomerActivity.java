/*
 * Screen for adding a new store or editing an existing one, chosen by the int extra under
 * KEY_FROM. initView binds the form, wires the selectors and the submit checks, and in edit mode
 * fills the form from the StoreInfo extra. The store-type picker, the location-type dialog and the
 * dealer event fill code fields that submit later sends. In edit mode the codes copied from the
 * record win until the matching selector is reopened. onLocationRefresh fills the address fields,
 * and submit sends nothing without a located address; photos for a new store are queued and listed
 * in the save request.
 */
package com.biz.sq.activity.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bigkoo.pickerview.OptionsPickerView;
import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.bean.ImagesEntity;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.ImageUtils;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.model.CustomerModel;
import com.biz.crm.widget.ListDialog;
import com.biz.crm.widget.date.TimeDialogUtil;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.CheckStoreName;
import com.biz.sq.bean.DealerInfo;
import com.biz.sq.bean.LocationTypeInfo;
import com.biz.sq.bean.NewImageInfo;
import com.biz.sq.bean.StoreInfo;
import com.biz.sq.bean.StoreTypeBean;
import com.biz.sq.event.NewCustomerEvent;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class NewCustomerActivity extends NewPhotoActivity {

    /**
     * Type keys passed to showListDialog; only LOCATION_TYPE adds entries to the dialog list.
     */
    public static final String STORE_TYPE = "1";
    public static final String LOCATION_TYPE = "2";
    /**
     * Value of the KEY_FROM extra that switches initView and submit into edit mode. Any other
     * value, including the -1 default when the extra is missing, means a new store.
     */
    public static final int KEY_FROM_TYPE = 1234321;
    public static final String KEY = "StoreDetails"; //区分新增和编辑  没有 > 新增           有 > 编辑
    public static final String KEY_FROM = "StoreDetailsFrom";  //区分新增和编辑  没有 > 新增           有 > 编辑

    @InjectView(R.id.store_name)
    EditText storeName;
    @InjectView(R.id.userName)
    EditText userName;
    @InjectView(R.id.userPhone)
    EditText userPhone;
    @InjectView(R.id.text_province)
    TextView text_province;
    @InjectView(R.id.text_city)
    TextView text_city;
    @InjectView(R.id.text_area)
    TextView text_area;
    @InjectView(R.id.text_town)
    EditText text_town;
    @InjectView(R.id.address_details)
    EditText address_details;
    @InjectView(R.id.storeType)
    TextView storeType;
    @InjectView(R.id.cashier_num)
    TextView cashierNum;
    @InjectView(R.id.storeArea)
    EditText storeArea;
    @InjectView(R.id.locationType)
    TextView locationType;
    @InjectView(R.id.dealer_select)
    TextView dealer_select;
    @InjectView(R.id.check_store)
    TextView checkStore;
    @InjectView(R.id.viewPhoto)
    LinearLayout viewPhoto;
    @InjectView(R.id.checkbox1)
    CheckBox mCheckBox1;
    @InjectView(R.id.checkbox2)
    CheckBox mCheckBox2;
    @InjectView(R.id.checkbox3)
    CheckBox mCheckBox3;
    @InjectView(R.id.checkbox4)
    CheckBox mCheckBox4;
    @InjectView(R.id.new_customer_submit)
    TextView new_customer_submit;
    @InjectView(R.id.text_Customer)
    TextView textCustomer;

    private ListDialog listDialog = null;
    private PoiSearch mPoiSearch = null;
    List<StoreTypeBean> mStores;
    List<LocationTypeInfo> mLocations;
    /**
     * Set when the detailed-address field gains focus. The next focus loss clears it and runs one
     * POI search, so a blur without a prior focus does nothing.
     */
    private boolean flag = false;
    /**
     * Replaced in initView by the KEY extra, which may be null. It is only read in edit mode.
     */
    private StoreInfo mInfo = new StoreInfo();
    /**
     * Seeded from the record in edit mode and sent as customerId by the edit request. The
     * new-store request sends dealerCode instead.
     */
    private String customerId;  //经销商ID
    private ImagesEntity images;
    /**
     * Rebuilt by each new-store submit with one entry per photo path, and sent as picVoList.
     */
    private List<NewImageInfo> newImageInfos = new ArrayList<>();
    /**
     * channel, ext8, extChar9Code and extChar3Code are copied from the record in edit mode. While
     * one is non-null, the edit request sends it instead of the matching picker value
     * (channelType, extChar8, extChar9 or locationCode).
     */
    private String channel;
    private String ext8;
    private String extChar9Code;
    private String extChar3Code;
    private int fromType;
    /**
     * Stays true until submit starts. While it is true, a back press deletes the photos taken on
     * this screen.
     */
    private boolean ifNotSubmit = true;

    @Override
    protected void initView() {
        // Both extras are read before the layout is set. mInfo may be null when no StoreInfo was
        // passed, and it is only dereferenced in edit mode.
        mInfo = getIntent().getParcelableExtra(KEY);
        fromType = getIntent().getIntExtra(KEY_FROM, -1);

        setToolbarTitle(getString(R.string.new_customer));
        setToolBarRightText(R.string.reflush_local);

        setContentView(R.layout.activity_new_customer);
        ButterKnife.inject(this);

        checkStore.setText(getString(R.string.text_check_store_name));
        checkStore.setOnClickListener(v -> {
            checkStoreName();
        });

        // Clearing the record's codes first makes the edit request fall back to the channelType,
        // extChar8 and extChar9 that the picker sets.
        storeType.setOnClickListener(v -> {
            extChar9Code = null;
            ext8 = null;
            channel = null;
            initStoreTypeData();
        });
        // Clearing extChar3Code makes the edit request send the locationCode chosen in the dialog.
        locationType.setOnClickListener(v -> {
            extChar3Code = null;
            initLocationTypeData();
        });

        // The dealer shown here is set by onEventMainThread when a NewCustomerEvent arrives.
        dealer_select.setOnClickListener(v -> {
            customerId = null;
            startActivity(DealerListActivity.class);
        });


        address_details.setOnFocusChangeListener((view, hasfocus) -> {
            if (hasfocus) {
                flag = true;
            } else {
                if (flag) {
                    flag = false;
                    // Searches within the city shown in text_city, using the typed address as the
                    // keyword.
                    getLocationData(text_city.getText().toString() == null ? "" : text_city.getText().toString(), address_details.getText().toString() == null ? "" : address_details.getText().toString());
                }
            }
        });
        // Checks the required fields in screen order and stops at the first empty one with a
        // toast, so each tap shows one message. Photos and location are checked later, in submit.
        addViewClick(new_customer_submit, (view) -> {
            if (TextUtils.isEmpty(storeName.getText())) {
                ToastUtil.showToast(this, "请输入终端名称");
                return;
            }
            if (TextUtils.isEmpty(userName.getText())) {
                ToastUtil.showToast(this, getString(R.string.contact_name_empty));
                return;
            }
            if (TextUtils.isEmpty(userPhone.getText())) {
                ToastUtil.showToast(this, getString(R.string.contact_phone_empty));
                return;
            }
            if (TextUtils.isEmpty(address_details.getText())) {
                ToastUtil.showToast(this, getString(R.string.detailed_ddress_empty));
                return;
            }

            if (TextUtils.isEmpty(storeType.getText())) {
                ToastUtil.showToast(this, "请选择门店类型");
                return;
            }
            if (TextUtils.isEmpty(dealer_select.getText())) {
                ToastUtil.showToast(this, getString(R.string.dealer_empty));
                return;
            }
            if (TextUtils.isEmpty(storeArea.getText())) {
                ToastUtil.showToast(this, getString(R.string.text_store_area_not_null));
                return;
            }
            if (TextUtils.isEmpty(cashierNum.getText())) {
                ToastUtil.showToast(this, getString(R.string.text_cashiers_num_not_null));
                return;
            }

            if (TextUtils.isEmpty(locationType.getText())) {
                ToastUtil.showToast(this, getString(R.string.text_address_type_not_null));
                return;
            }
            submit();
        });


        // Adds the photo-taking view, sized by getPhotoCount.
        viewPhoto.addView(getPhotoView(viewPhoto, getPhotoCount()));

        // Edit mode fills the form from the record and locks the dealer selector. It also swaps
        // the photo picker for up to three read-only thumbnails of the record's existing images.
        if (fromType == KEY_FROM_TYPE) { //编辑页面
            setToolbarTitle("编辑门店");
            textCustomer.setTextColor(getResources().getColor(R.color.color_545454));
            storeName.setText(mInfo.getTerminalName());
            userName.setText(mInfo.getLinkman());
            userPhone.setText(mInfo.getLinkmanPhone());
            storeArea.setText(mInfo.getExtChar1());
            cashierNum.setText(mInfo.getExtChar2());
            locationType.setText(mInfo.getExtChar3());
            storeType.setText(mInfo.getExtChar9());
            text_town.setText(mInfo.getExtChar11());

            // Each extNumber flag equal to 1 checks its box; any other value leaves the box as
            // laid out.
            if (mInfo.getExtNumber1() == 1) {
                mCheckBox1.setChecked(true);
            }
            if (mInfo.getExtNumber2() == 1) {
                mCheckBox2.setChecked(true);
            }
            if (mInfo.getExtNumber3() == 1) {
                mCheckBox3.setChecked(true);
            }
            if (mInfo.getExtNumber4() == 1) {
                mCheckBox4.setChecked(true);
            }
            // The dealer cannot be changed while editing, so the edit request sends the customerId
            // taken from the record.
            dealer_select.setText(mInfo.getExtChar15());
            dealer_select.setEnabled(false);
            dealer_select.setFocusable(false);
            dealer_select.setTextColor(getResources().getColor(R.color.color_text_aaa));

            customerId = mInfo.customerId; //经销商ID
            extChar9Code = mInfo.extChar9Code;
            ext8 = mInfo.getExtChar8();
            channel = mInfo.getChannelType();
            extChar3Code = mInfo.extChar3Code;
            LinearLayout photoLayout = (LinearLayout) findViewById(R.id.photo_layout);

            ImageView icon1 = (ImageView) findViewById(R.id.icon1);
            ImageView icon2 = (ImageView) findViewById(R.id.icon2);
            ImageView icon3 = (ImageView) findViewById(R.id.icon3);
            TextView tv_photo = (TextView) findViewById(R.id.tv_photo);
            tv_photo.setVisibility(View.GONE);
            viewPhoto.setVisibility(View.GONE);
            photoLayout.setVisibility(View.VISIBLE);
            // Thumbnails load by count: one to three URLs fill icon1 onward in order. A list of
            // any other size, including empty, loads none while the layout stays visible; a null
            // list hides the layout.
            if (mInfo.getImgPath() != null) {
                switch (mInfo.getImgPath().size()) {
                    case 1:

                        ImageUtils.getInstance().loadHttp(icon1, mInfo.getImgPath().get(0));
                        break;
                    case 2:

                        ImageUtils.getInstance().loadHttp(icon1, mInfo.getImgPath().get(0));
                        ImageUtils.getInstance().loadHttp(icon2, mInfo.getImgPath().get(1));
                        break;
                    case 3:
                        ImageUtils.getInstance().loadHttp(icon1, mInfo.getImgPath().get(0));
                        ImageUtils.getInstance().loadHttp(icon2, mInfo.getImgPath().get(1));
                        ImageUtils.getInstance().loadHttp(icon3, mInfo.getImgPath().get(2));
                        break;
                }
            } else {
                photoLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks the server whether a store with this name, contact and phone already exists, so all
     * three fields must be filled first. A checkExist of 1 means a duplicate, and any other value
     * reports none. The progress view closes on completion or on error.
     */
    private void checkStoreName() {
        if (TextUtils.isEmpty(storeName.getText().toString())) {
            ToastUtil.showToast(this, getString(R.string.terminal_name_empty));
            return;
        }
        if (TextUtils.isEmpty(userName.getText().toString())) {
            ToastUtil.showToast(this, getString(R.string.contact_name_empty));
            return;
        }
        if (TextUtils.isEmpty(userPhone.getText().toString())) {
            ToastUtil.showToast(this, getString(R.string.contact_phone_empty));
            return;
        }
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<CheckStoreName>>builder().method("tmTerminalForSfaController:checkTmTerminal")

                .addBody("terminalName", storeName.getText().toString())
                .addBody("linkman", userName.getText().toString())
                .addBody("linkmanPhone", userPhone.getText().toString())
                .toJsonType(new TypeToken<GsonResponseBean<CheckStoreName>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        if (b.businessObject.getCheckExist() == 1) {
                            ToastUtil.showToast(getActivity(),"该门店重复");
                        } else {
                            ToastUtil.showToast(getActivity(),"没有重复门店");
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, (throwable) -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    /**
     * Lets onLocationRefresh copy the location into the address fields once. onRightButtonClicked
     * and onDestroy reset it, so the next refresh fills the fields again.
     */
    public boolean isFirst = true;

    public boolean checkPhone(String phoneNum) {
        if (phoneNum.length() >= 7) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Toolbar right button: restarts location and re-arms isFirst, so the next onLocationRefresh
     * overwrites the address fields.
     */
    @Override
    public void onRightButtonClicked(View v) {
        super.onRightButtonClicked(v);
        startLocation(true);
        showToast("正在刷新定位");
        isFirst = true;
    }

    /**
     * Sends either the edit request or the save request, and both need attendance with a non-empty
     * address. ifNotSubmit is cleared at the start, before any check can return.
     */
    private void submit() {

        ifNotSubmit = false;
        /** 如果为编辑页面 */
        if (fromType == KEY_FROM_TYPE) {
            if (attendance != null && !TextUtils.isEmpty(attendance.getAddress())) {
                showProgressView(R.string.loading_data);
                // Edit request: channelType, extChar8, extChar9 and extChar3 each prefer the
                // record's code over the picker's value. extChar3Code repeats the record's code
                // unchanged, and businessId is whatever the shared image entity currently holds.
                Request.builder().method("tmTerminalForSfaController:editTmTerminal")
                        .actionType(ActionType.newcustomers)
                        .addBody("id", mInfo.getId())
                        .addBody("uaccount", Global.getUser().getUserInfoEntity().getUserId())
                        .addBody("terminalName", storeName.getText().toString())
                        .addBody("channelType", channel == null ? channelType : channel)
                        .addBody("extChar8", ext8 == null ? extChar8 : ext8)
                        .addBody("extChar9", extChar9Code == null ? extChar9 : extChar9Code)
                        .addBody("linkman", userName.getText().toString())
                        .addBody("linkmanPhone", userPhone.getText().toString())
                        .addBody("province", text_province.getText().toString())
                        .addBody("city", text_city.getText().toString())
                        .addBody("area", text_area.getText().toString())
                        .addBody("address", address_details.getText().toString())
                        .addBody("extChar1", storeArea.getText().toString())
                        .addBody("extChar2", cashierNum.getText().toString())
                        .addBody("extChar3", extChar3Code == null ? locationCode : extChar3Code)
                        .addBody("extChar3Code", mInfo.extChar3Code)
                        .addBody("extChar5", attendance.getLongitude() + "")
                        .addBody("extChar6", attendance.getLatitude() + "")
                        .addBody("extChar11", text_town.getText().toString())
                        .addBody("extNumber1", mCheckBox1.isChecked() ? 1 : 0)
                        .addBody("extNumber2", mCheckBox2.isChecked() ? 1 : 0)
                        .addBody("extNumber3", mCheckBox3.isChecked() ? 1 : 0)
                        .addBody("extNumber4", mCheckBox4.isChecked() ? 1 : 0)
                        .addBody("customerId", customerId)  //经销商ID
                        .addBody("alignType", alignType)
                        .addBody("posId", Global.getUser().getUserInfoEntity().getPosId())
                        .addBody("businessId", getImg().businessid)
                        .priorityType(PriorityType.immediate)
                        .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                        }.getType())
                        .requestPI(getActivity())
                        .subscribe(b -> {
                            // On success the local images are cleared and the customer list opens
                            // before this screen finishes.
                            if (b.isEffective()) {
                                showToast(getString(R.string.text_edit_success));
                                cleanImageLocal();
                                Intent intent = new Intent(getActivity(), MyCustomerListActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                showToast(b.getMsg());
                            }
                        }, (throwable) -> {
                            dissmissProgressView();
                            showToast(throwable);
                        }, () -> {
                            dissmissProgressView();
                        });
            } else {
                ToastUtil.showToastAtCenter(this, "定位失败不能提交");
            }
        } else {
            // A new store needs at least one photo. With none, the local images are cleared and
            // the user is asked to take one.
            if (attendance != null && !TextUtils.isEmpty(attendance.getAddress())) {
                List<String> list2 = getLimitPhoto();
                if (list2 == null || list2.size() < 1) {
                    cleanImageLocal();
                    showToast(R.string.please_photo);
                } else {
                    Log.e("照片地址为:", getImageLocals() + "");
                    boolean isTrue = true;
                    // Any photo whose stored location text equals the no-network message blocks
                    // the whole submit until all photos are retaken.
                    for (String mCacheLocation : getImageLocals()) {
                        if (TextUtils.equals(mCacheLocation, "当前无网络定位,无法定位")) {
                            isTrue = false;
                            break;
                        }
                    }
                    if (!isTrue) {
                        ToastUtil.showToastAtCenter(this, "照片定位异常，请删除所有照片后重新拍摄");
                        return;
                    }

                    // One shared image entity carries the batch: pstime is the date, uploadtime is
                    // the full timestamp, and businessid is the user name followed by the current
                    // millis. For example, user u1 at 12345 ms gives u112345.
                    getImg().pstime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd");
                    getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
                    getImg().userId = getUser_2().getUserID();
                    getImg().state = 0;
                    getImg().type = "50";
                    getImg().businessid = getUser_2().getUserName() + System.currentTimeMillis();
                    // Cleared so that a repeated submit does not keep entries from an earlier
                    // attempt.
                    newImageInfos.clear();
                    for (String imageCacheLocation : list2) {
                        if (imageCacheLocation != null) {
                            // Each non-null path reuses the shared entity with a fresh clock-based
                            // id and the path, is mirrored into a NewImageInfo and is queued. A
                            // failed addQueue stops submit before the request, with any earlier
                            // photos already queued.
                            getImg().id = System.currentTimeMillis();
                            getImg().path = imageCacheLocation;
                            NewImageInfo newImageInfo = new NewImageInfo();
                            newImageInfo.businessId = getImg().businessid;
                            newImageInfo.imgedate = getImg().pstime;
                            newImageInfo.imgPath = getImg().path;
                            newImageInfo.imgType = getImg().type;
                            newImageInfo.psTime = getImg().uploadtime;
                            newImageInfo.uaccount = getImg().userId;
                            newImageInfos.add(newImageInfo);
                            if (!this.addQueue(getImg())) {
                                showToast(R.string.add_image_error);
                                return;
                            }

                        }
                    }
                    showProgressView(R.string.loading_data);
                    // The save request links the photos to the store through the same businessId
                    // and lists them in picVoList. customerId comes from dealerCode, and extChar3
                    // from locationCode.
                    Request.builder().method("tmTerminalForSfaController:saveTmTerminal")
                            .actionType(ActionType.newcustomers)
                            .addBody("businessId", getImg().businessid)
                            .addBody("terminalName", storeName.getText().toString())
                            .addBody("channelType", channelType)
                            .addBody("extChar8", extChar8)
                            .addBody("extChar9", extChar9)
                            .addBody("linkman", userName.getText().toString())
                            .addBody("linkmanPhone", userPhone.getText().toString())
                            .addBody("province", text_province.getText().toString())
                            .addBody("city", text_city.getText().toString())
                            .addBody("address", address_details.getText().toString())
                            .addBody("area", text_area.getText().toString())
                            .addBody("extChar1", storeArea.getText().toString())
                            .addBody("extChar2", cashierNum.getText().toString())
                            .addBody("extChar3", locationCode)
                            .addBody("extChar5", attendance.getLongitude() + "")
                            .addBody("extChar6", attendance.getLatitude() + "")
                            .addBody("extChar11", text_town.getText().toString())
                            .addBody("extNumber1", mCheckBox1.isChecked() ? 1 : 0)
                            .addBody("extNumber2", mCheckBox2.isChecked() ? 1 : 0)
                            .addBody("extNumber3", mCheckBox3.isChecked() ? 1 : 0)
                            .addBody("extNumber4", mCheckBox4.isChecked() ? 1 : 0)
                            .addBody("customerId", dealerCode)
                            .addBody("picVoList", newImageInfos == null ? null : newImageInfos)
                            .addBody("alignType", alignType)
                            .priorityType(PriorityType.normal)
                            .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                            }.getType())
                            .requestPI(getActivity())
                            .subscribe(b -> {
                                if (b.isEffective()) {
                                    showToast(getString(R.string.submit_success));
                                    cleanImageLocal();
                                    finish();
                                } else {
                                    showToast(b.getMsg());
                                }
                            }, (throwable) -> {
                                dissmissProgressView();
                                showToast(throwable);
                            }, () -> {
                                dissmissProgressView();
                            });

                }
            } else {
                ToastUtil.showToastAtCenter(this, "定位失败不能提交");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a first back press (repeat count 0) before submit, deletes every photo taken here. In
        // every case the base class then handles the key and its result is returned.
        boolean b = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (ifNotSubmit) {
                List<String> list2 = getLimitPhoto();
                for (int i = 0; i < list2.size(); i++) {
                    deteleBeforeImage(list2.get(i));
                }
                b = super.onKeyDown(keyCode, event);
            } else {
                b = super.onKeyDown(keyCode, event);

            }
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    /**
     * Three-level option lists built by initStoreData. Index i of level one matches index i of the
     * outer level-two list and [i][j] of level three. The String lists hold display names and the
     * StoreTypeBean lists hold the matching beans.
     */
    List<StoreTypeBean> options1stores = new ArrayList<>();
    List<List<StoreTypeBean>> options2stores = new ArrayList<>();
    List<List<List<StoreTypeBean>>> options3stores = new ArrayList<>();
    List<String> options1Items = new ArrayList<>();
    List<List<String>> options2Items = new ArrayList<>();
    List<List<List<String>>> options3Items = new ArrayList<>();

    /**
     * Loads the flat store-type list off the main thread and opens the picker only when the result
     * is effective and non-null. An ineffective result shows no message.
     */
    private void initStoreTypeData() {
        showProgressView(getResources().getString(R.string.loading_data));
        RxUtil.bindNewThreadSendMainThread(getActivity(), CustomerModel.getStores()).subscribe(b -> {
            if (b.isEffective()) {
                mStores = b.businessObject;
                if (mStores != null) {
                    showPickerView();
                } else {
                    showToast("数据加载失败");
                }
            }
        }, (throwable) -> {
            dissmissProgressView();
            showToast(throwable);
        }, () -> {
            dissmissProgressView();
        });
    }

    private void initStoreData() {
        // rebuilt on every load, so earlier entries must not stay
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        options1stores.clear();
        options2stores.clear();
        options3stores.clear();
        // Roots are entries with an empty parentId. For each root it rescans the whole list for
        // children, and for each child again for grandchildren. Example: A(id 1, no parent), B(id
        // 2, parent 1) and C(parent 2) give options1Items [A], options2Items [[B]] and
        // options3Items [[[C]]]. A child with no children still adds an empty third-level list,
        // which keeps the indexes aligned.
        for (StoreTypeBean bean1 : mStores) {
            if (TextUtils.isEmpty(bean1.getParentId())) {
                options1Items.add(bean1.getDictValue());
                options1stores.add(bean1);
                List<StoreTypeBean> option2Bean = new ArrayList<>();
                List<List<StoreTypeBean>> option3TempBean = new ArrayList<>();

                List<String> option2item = new ArrayList<>();
                List<List<String>> option3temp = new ArrayList<>();
                for (StoreTypeBean bean2 : mStores) {
                    if (TextUtils.equals(bean1.getId(), bean2.getParentId())) {
                        option2Bean.add(bean2);
                        option2item.add(bean2.getDictValue());

                        List<StoreTypeBean> option3Bean = new ArrayList<>();
                        List<String> option3item = new ArrayList<>();
                        for (StoreTypeBean bean3 : mStores) {
                            if (TextUtils.equals(bean2.getId(), bean3.getParentId())) {
                                option3item.add(bean3.getDictValue());
                                option3Bean.add(bean3);
                            }
                        }
                        option3temp.add(option3item);
                        option3TempBean.add(option3Bean);
                    }
                }
                options3stores.add(option3TempBean);
                options2stores.add(option2Bean);
                options3Items.add(option3temp);
                options2Items.add(option2item);
            }
        }
    }

    private void showPickerView() {

        // Rebuilds the option lists before the picker is built, so the selected positions map onto
        // the current mStores.
        initStoreData();
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + (options3Items.get(options1).get(option2).isEmpty() ? "" : options3Items.get(options1).get(option2).get(options3));
                // These codes are what the new-store request sends. An empty third level leaves
                // extChar9 null, which shows the reselect toast but still writes the text.
                channelType = options1stores.get(options1).getDictCode();
                extChar8 = options2stores.get(options1).get(option2).getDictCode();
                extChar9 = options3stores.get(options1).get(option2).isEmpty() ? null : options3stores.get(options1).get(option2).get(options3).getDictCode();
                if (TextUtils.isEmpty(channelType)
                        || TextUtils.isEmpty(extChar8)
                        || TextUtils.isEmpty(extChar9)) {

                    ToastUtil.showToast(getActivity(), "请重选渠道类型");
                }
                storeType.setText(tx);

            }
        }).build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Fetches location types for the user's position and opens the dialog only for a non-empty
     * list. An empty list shows the no-result toast; a null businessObject shows nothing.
     */
    private void initLocationTypeData() {
        showProgressView(getResources().getString(R.string.loading_data));
        Request.<GsonResponseBean<List<LocationTypeInfo>>>builder().method("tmTerminalForSfaController:findLocationType")
                .actionType(ActionType.newcustomers)
                .addBody("posId", getUserInfoEntity().getPosId())
                .toJsonType(new TypeToken<GsonResponseBean<List<LocationTypeInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            mLocations = b.businessObject;
                            if (mLocations != null && mLocations.size() > 0) {
                                showListDialog(LOCATION_TYPE, "地址类型");
                            } else {
                                mLocations = new ArrayList<>();
                                showToast(getResources().getString(R.string.no_result));
                            }
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, (throwable) -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    /**
     * Adds two lines to the base text: the located address, or the location error text when
     * attendance or its address is missing, and then the user's real name.
     */
    @Override
    protected String getMakeString() {
        return super.getMakeString() + "\n" +
                (attendance == null ? getString(R.string.location_error) :
                        (TextUtils.isEmpty(attendance.getAddress()) ? getString(R.string.location_error) : attendance.getAddress()))
                + "\n" + getUser_2().getUserInfoEntity().getRealName();
    }


    @Override
    protected int getPhotoCount() {
        return 3;
    }

    @Override
    protected void addUrl(String url) {
        TextView viewById = (TextView) viewPhoto.findViewById(R.id.name);
        super.addUrl(url);
    }

    @Override
    public ImagesEntity getImg() {
        if (images == null) {
            images = getDefaultImages();
        }
        return images;
    }

    /**
     * For LOCATION_TYPE the list is built from mLocations in order, so the position chosen in the
     * dialog indexes mLocations and locationCode matches the shown name. STORE_TYPE adds no
     * entries.
     */
    private void showListDialog(final String type, String str) {
        if (listDialog == null) {
            listDialog = new ListDialog(this);
        }
        final List<String> dataList = new ArrayList<String>();
        switch (type) {
            case LOCATION_TYPE:
                for (LocationTypeInfo info : mLocations) {
                    dataList.add(info.getDictValue());
                }
                break;
            case STORE_TYPE:
                break;
        }
        TimeDialogUtil.showStringDialog(getActivity(), str, dataList, (m, position) -> {
            switch (type) {
                case STORE_TYPE:
                    storeType.setText(dataList.get(position));
                    break;
                case LOCATION_TYPE:
                    locationType.setText(dataList.get(position));
                    locationCode = mLocations.get(position).getDictCode();
                    break;
            }
        });
    }

    /**
     * Runs a POI search for the address keyword within the city; any exception is printed and then
     * ignored.
     */
    public void getLocationData(String city, String address) {
        try {
            mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(address));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Picker and dialog results that submit reads. They stay null until the user picks.
     */
    String extChar8;
    String extChar9;
    String locationCode = null;
    String channelType;
    String storeCode = null;

    /**
     * The last location copied into the form by onLocationRefresh.
     */
    public String QCity = "";
    public String QProvince = "";
    public String QArea = "";
    public String QAddress = "";
    /**
     * Dealer id from the latest NewCustomerEvent, sent as customerId in the new-store request.
     */
    String dealerCode = null;

    @Override
    protected void onLocationRefresh() {
        if (isFirst) {
            attendance = getAttendance();
            QCity = attendance.getCity();
            QProvince = attendance.getProvince();
            QArea = attendance.getDistract();
            QAddress = attendance.getAddress();
            text_province.setText(QProvince);
            text_city.setText(QCity);
            text_area.setText(QArea);
            address_details.setText(QAddress);
            if (QProvince == null || QProvince.equals("")) {
                showToast("定位失败,请重新进入并检查网络！");
            }
            isFirst = false;
            Log.e("定位地址：", QProvince + "-" + QCity + "-" + QArea + "==" + QAddress);
        }
    }

    /**
     * A null event or null info is ignored. Otherwise it stores the dealer id and shows the dealer
     * name, which also satisfies the submit check on dealer_select.
     */
    public void onEventMainThread(NewCustomerEvent b) {
        if (b != null) {
            DealerInfo info = b.getInfo();
            if (info != null) {
                dealerCode = info.getId();
                dealer_select.setText(info.getCustomerName());
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        isFirst = true;
        cleanImageLocal();
        super.onDestroy();
    }

}
