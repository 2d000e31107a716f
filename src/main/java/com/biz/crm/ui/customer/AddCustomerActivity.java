/*
 * Screen that collects a customer record, or shows one handed over in the static info field, and
 * posts it to the server. initView binds the views, prefills from info when present, hides field
 * groups by user type and wires every picker. On the first tap a picker fetches its options with
 * getSfaCoopType or getSSSfaCoopType and caches labels and codes in paired fields. It then opens a
 * single- or multi-choice dialog whose choice goes back into the TextView and a code field.
 * onLocationRefresh fills the address, and onEventMainThread fills the dealer. submit validates,
 * queues the photos, posts labels and codes, then saves a QR image and finishes.
 */
package com.biz.crm.ui.customer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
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
import com.biz.core.photo.PhotoView;
import com.biz.core.utils.Lists;
import com.biz.core.utils.PreferenceHelper;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.bean.CusTypeVo;
import com.biz.crm.bean.businessBean;
import com.biz.crm.utils.CommonUtil;
import com.biz.crm.utils.QRCodeUtil;
import com.biz.crm.widget.date.TimeDialogUtil;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.activity.customer.DealerListActivity;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.DealerInfo;
import com.biz.sq.bean.NetworkMessageInfo;
import com.biz.sq.bean.NewImageInfo;
import com.biz.sq.event.NewCustomerEvent;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds on NewPhotoActivity, which provides members used here but not declared here: the photo
 * picker helpers, getImg and addQueue, attendance, mLocationClient, isFirstPosition, user, and the
 * progress and toast helpers.
 */
public class AddCustomerActivity extends NewPhotoActivity {

    @InjectView(R.id.viewPhoto)
    LinearLayout viewPhoto;
    @InjectView(R.id.new_customer_submit)
    Button mNewCustomerSubmit;
    @InjectView(R.id.tv_address)
    TextView mTvAddress;
    @InjectView(R.id.tv_cust_name)
    EditText mTvCustName;
    @InjectView(R.id.tv_contact)
    EditText mTvContact;
    @InjectView(R.id.tv_phone)
    EditText mTvPhone;
    @InjectView(R.id.tv_detail_address)
    TextView mTvDetailAddress;
    @InjectView(R.id.tv_customer_type)
    TextView mTvCustomerType;
    @InjectView(R.id.tv_area)
    EditText mTvArea;
    @InjectView(R.id.tv_dealer)
    TextView mTvDealer;
    @InjectView(R.id.ll_dealer)
    LinearLayout mLlDealer;
    @InjectView(R.id.tv_cust_ssdq)
    TextView mTvCustSsdq;
    @InjectView(R.id.tv_cust_ssmanager)
    TextView mTvCustSsmanager;
    @InjectView(R.id.tv_customer_adstp)
    TextView mTvCustAdstp;
    @InjectView(R.id.tv_main_battery_btmodel)
    TextView mTvMainBtmodel;
    @InjectView(R.id.tv_battery_btmave)
    TextView mTvBatteryBtmave;
    @InjectView(R.id.tv_battery_tnbtmave)
    TextView mTvBatteryTnBtmave;
    @InjectView(R.id.tv_main_business)
    TextView mTvMainBusiness;
    @InjectView(R.id.tv_supply_channels)
    TextView mTvSupplyChannels;
    @InjectView(R.id.tv_main_battery_product)
    TextView mTvMainBatteryProduct;
    @InjectView(R.id.tv_main_note)
    TextView mTvMainNote;
    @InjectView(R.id.zdqy)
    LinearLayout zdqy;
    @InjectView(R.id.xxdz)
    LinearLayout xxdz;
    @InjectView(R.id.zyyw)
    LinearLayout zyyw;
    @InjectView(R.id.jhqd)
    LinearLayout jhqd;
    @InjectView(R.id.zydcjp)
    LinearLayout zydcjp;
    @InjectView(R.id.bz)
    LinearLayout bz;

    @InjectView(R.id.line_main_battery_btmodel)
    LinearLayout line_main_battery_btmodel;
    @InjectView(R.id.line_battery_btmave)
    LinearLayout line_battery_btmave;
    @InjectView(R.id.line_battery_tnbtmave)
    LinearLayout line_battery_tnbtmave;
    @InjectView(R.id.line_cust_ssdq)
    LinearLayout line_cust_ssdq;
    @InjectView(R.id.line_cust_ssmanager)
    LinearLayout line_cust_ssmanager;
    @InjectView(R.id.line_customer_adstp)
    LinearLayout line_customer_adstp;
    @InjectView(R.id.line_customer_type)
    LinearLayout line_customer_type;
    @InjectView(R.id.line_area)
    LinearLayout line_area;

    /**
     * Read from the intent extra FLAG in initView. Only the value DEALER is tested, and it only
     * picks the toolbar title.
     */
    String flag;

    /**
     * Location snapshot taken in initView and refreshed in onLocationRefresh. submit reads its
     * longitude and latitude, so a location must be available before a submit.
     */
    private Attendance mAttendance;
    /**
     * Set only by onEventMainThread from the chosen dealer's id, and sent as departCode.
     */
    private String dealerCode;

    /**
     * province, city and district come from the location in onLocationRefresh and are sent as
     * province, city and area.
     */
    String province;
    String city;
    String district;
    /**
     * Comes from the dealer event. It is sent as customerCode, and setImageQrCode does nothing
     * while it is empty.
     */
    String customerCode;


    /**
     * Each option group keeps the labels shown in its dialog, in server order, plus a lookup to
     * the code for each label. A List<Map> lookup is indexed by the chosen position and read
     * through its key entry. A Map<String,String> lookup maps a label to its code. A Boolean map
     * holds the multi-choice tick for each label and survives reopening the dialog.
     */
    private List<String> terminalTypes = Lists.newArrayList();
    private List<Map<String,String>> terminalTypeMaps = Lists.newArrayList();
    private List<String> businessTypes = Lists.newArrayList();
    private List<Map<String,String>> businessTypesMaps = Lists.newArrayList();
    private List<String> channelsTypes = Lists.newArrayList();
    private List<Map<String,String>> channelsTypesListMaps = Lists.newArrayList();
    private Map<String,Boolean> booleanChannelsTypeMaps = new HashMap<>();
    private Map<String ,String> channelsTypesMaps = new HashMap<>();
    private List<String> batteryTypes = Lists.newArrayList();
    private List<Map<String,String>> batteryTypesListMaps = Lists.newArrayList();
    private Map<String,Boolean> booleanBatteryTypeMaps = new HashMap<>();
    private Map<String ,String> batteryTypesMaps = new HashMap<>();
    private List<String> terminalSsdq = Lists.newArrayList();
    private List<Map<String,String>> terminalSsdqMaps = Lists.newArrayList();
    private List<String> terminalSsmanager = Lists.newArrayList();
    private List<Map<String,String>> terminalSsmanagerMaps = Lists.newArrayList();
    private List<String> terminalAdstp = Lists.newArrayList();
    private Map<String,String> terminalAdstpMaps = new HashMap<>();
    private Map<String,Boolean> booleanAdstpMaps = new HashMap<>();
    private List<String> terminalBtmodel = Lists.newArrayList();
    private Map<String,String> terminalBtmodelMaps = new HashMap<>();
    private Map<String,Boolean> booleanBtmodelMaps = new HashMap<>();
    CusTypeVo mCusTypeVo;

    /**
     * Codes from the single-choice dialogs, sent by submit. ssdqCode is sent as ssdq, qujyCode as
     * ssmanager, zyywCode as extChar8 and currentKey as terminalType.
     */
    private String ssdqCode;
    private String qujyCode;
    private String zyywCode;
    private String currentKey;

    /**
     * Static, so it is shared by every instance. When it is non-null, initView fills the form from
     * it instead of offering a fresh photo picker.
     */
    public static NetworkMessageInfo info;


    /**
     * Rebuilt on every submit and sent as picVoList.
     */
    private List<NewImageInfo> newImageInfos = new ArrayList<>();


    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_customer);
        Log.i("TAG", "" + Global.getUser().getRole());
        Log.i("TAG", "" + (Global.getUser().getUserInfoEntity() != null ? Global.getUser().getUserInfoEntity().getUserType() : ""));
        // The binder searches the view set by setContentView, so this call must come after it.
        ButterKnife.inject(this);
        mAttendance = getAttendance();
        flag = getIntent().getStringExtra("FLAG");
        // Only the title changes with FLAG; the rest of the form is the same either way.
        if (TextUtils.equals(flag, "DEALER")) {
            setToolbarTitle(getString(R.string.new_terminal));
        } else {
            setToolbarTitle(getString(R.string.new_customer));
        }



        // Prefill path: each field gets the record's value, or an empty string when that value is
        // empty.
        if (info != null) {
            mTvCustName.setText(TextUtils.isEmpty(info.getTerminalName()) ? "" : info.getTerminalName());
            mTvContact.setText(TextUtils.isEmpty(info.getLinkman()) ? "" : info.getLinkman());
            mTvPhone.setText(TextUtils.isEmpty(info.getLinkmanPhone()) ? "" : info.getLinkmanPhone());
            mTvCustSsdq.setText(TextUtils.isEmpty(info.getSsdq()) ? "" : info.getSsdqval());
            mTvCustSsmanager.setText(TextUtils.isEmpty(info.getSsmanager()) ? "" : info.getSsmanagerval());
            mTvAddress.setText(TextUtils.isEmpty(info.getProvince()) ? "" : (info.getProvince() +" "+info.getCity()));
            mTvDetailAddress.setText(TextUtils.isEmpty(info.getAddress()) ? "" : info.getAddress());
            mTvCustAdstp.setText(TextUtils.isEmpty(info.getAdstpval()) ? "" : info.getAdstpval());
            mTvCustomerType.setText(TextUtils.isEmpty(info.getValec8()) ? "" : info.getValec8());
            mTvArea.setText(TextUtils.isEmpty(info.getExtChar1()) ? "" : info.getExtChar1());

            mTvDealer.setText(TextUtils.isEmpty(info.getSsjxsval()) ? "" : info.getSsjxsval());
            mTvMainBusiness.setText(TextUtils.isEmpty(info.getValec8()) ? "" : info.getValec8());
            mTvSupplyChannels.setText(TextUtils.isEmpty(info.getValec9()) ? "" : info.getValec9());
            mTvMainBatteryProduct.setText(TextUtils.isEmpty(info.getValec11()) ? "" : info.getValec11());
            mTvMainBtmodel.setText(TextUtils.isEmpty(info.getBtmodelval()) ? "" : info.getBtmodelval());
            mTvBatteryBtmave.setText(TextUtils.isEmpty(info.getBtmave()) ? "" : info.getBtmave());
            mTvBatteryTnBtmave.setText(TextUtils.isEmpty(info.getTnbtmave()) ? "" : info.getTnbtmave());
            mTvMainNote.setText(TextUtils.isEmpty(info.getExtChar30()) ? "" : info.getExtChar30());
            // A record of type 1 is display-only. The submit button is removed, and
            // onLocationRefresh also stops location updates for that type.
            if(info.getType().equals("1")){
                mNewCustomerSubmit.setVisibility(View.GONE);
            }
            List<String> url = new ArrayList<>();
            // Stored image paths come as one comma-separated string. For example, "a.jpg,b.jpg"
            // gives two URLs. They are shown in a PhotoView with its add button off, replacing
            // anything viewPhoto held.
            if (!TextUtils.isEmpty(info.getImgPaths())) {
                String[] split = info.getImgPaths().split(",");
                for (String path : split) {
                    url.add(path);
                }

                PhotoView mPhotoView = new PhotoView(getActivity(), 3, 3, 0);
                mPhotoView.setIsShowAddImage(false);
                mPhotoView.addAllImageUrl(url);
                viewPhoto.removeAllViews();
                viewPhoto.addView(mPhotoView);
            }
        } else {
            // Without a record, the inherited photo picker is added instead, with a hint in its
            // text1 view.
            View view = getPhotoView(viewPhoto, getPhotoCount());
            ((TextView) view.findViewById(R.id.text1)).setText("(照片必选，最多3张)");
            viewPhoto.addView(view);
        }
        // When user info is missing, userType is the empty string, so the user is treated like any
        // type other than 1. Type 1 hides mLlDealer, zyyw, jhqd, zydcjp, bz, viewPhoto and every
        // line_ row except line_customer_type. Other types hide only line_customer_type. submit
        // applies the same split and enforces the extra required fields only for types other than
        // 1.
        String userType = user.getUserInfoEntity() != null ? user.getUserInfoEntity().getUserType() : "";
        if(TextUtils.equals(userType,"1")){
            mLlDealer.setVisibility(View.GONE);
            zyyw.setVisibility(View.GONE);
            jhqd.setVisibility(View.GONE);
            zydcjp.setVisibility(View.GONE);
            bz.setVisibility(View.GONE);
            viewPhoto.setVisibility(View.GONE);
            line_main_battery_btmodel.setVisibility(View.GONE);
            line_battery_tnbtmave.setVisibility(View.GONE);
            line_battery_btmave.setVisibility(View.GONE);
            line_cust_ssdq.setVisibility(View.GONE);
            line_cust_ssmanager.setVisibility(View.GONE);
            line_customer_adstp.setVisibility(View.GONE);
            line_area.setVisibility(View.GONE);
        }else{
            line_customer_type.setVisibility(View.GONE);
        }

        // Nothing is read back from DealerListActivity here; the dealer fields are filled only
        // through onEventMainThread.
        RxUtil.clickQuick(mTvDealer)
                .subscribe(mO -> {
                    startActivity(DealerListActivity.class);
                });

        RxUtil.clickQuick(mNewCustomerSubmit)
                .subscribe(mO -> submit());

        // Every picker below follows one pattern. While its label list is empty, a tap calls a
        // loader, which clears the caches, fetches options and opens the dialog itself. Once the
        // list is filled, taps reuse it without a request. The single-choice callback receives the
        // label and its position.
        RxUtil.clickQuick(mTvCustomerType)//选择门店性质
                .subscribe((mO) -> {
                    if(terminalTypes.size()==0){
                        getSfaCoopType("0",true,mTvCustomerType,"getTerminalType","选择门店性质",terminalTypes,terminalTypeMaps);
                    }
                    else{
                        TimeDialogUtil.showStringDialog(getActivity(), "选择门店性质", terminalTypes, (m,selected) -> {
                            setText(mTvCustomerType, m);
                            // The position indexes the parallel list of maps. For example, picking
                            // the third entry reads terminalTypeMaps.get(2).get("key") into
                            // currentKey. The labels and maps stay aligned because the loader
                            // fills both from the same response, in the same order.
                            currentKey=terminalTypeMaps.get(selected).get("key");
                        });
                    }
                });

        RxUtil.clickQuick(mTvMainBusiness)//选择主营业务
                .subscribe((mO) -> {
                    if(businessTypes.size()==0){
                        getSfaCoopType("0",true,mTvMainBusiness,"getTermianlSale","选择主营业务",businessTypes,businessTypesMaps);
                    }
                    else{
                        TimeDialogUtil.showStringDialog(getActivity(), "选择主营业务", businessTypes, (m,selected) -> {
                            setText(mTvMainBusiness, m);
                            zyywCode=businessTypesMaps.get(selected).get("key");
                        });
                    }
                });

        RxUtil.clickQuick(mTvSupplyChannels)//进货渠道
                .subscribe((mO) -> {
                    if(channelsTypes.size()==0){

                        // Channels use loader type 1, which resets every tick to false and opens a
                        // multi-choice dialog.
                        getSfaCoopType("1",true,mTvSupplyChannels,"getTermianlBuyChannel","选择进货渠道",channelsTypes,channelsTypesListMaps);
                    }
                    else{
                        // Reopening passes the same Boolean map, so earlier ticks appear checked
                        // again.
                        showMutilDialog("1","选择进货渠道",mTvSupplyChannels,channelsTypes,booleanChannelsTypeMaps);
                    }


                });

        RxUtil.clickQuick(mTvMainBatteryProduct)//选择品牌
                .subscribe((mO) -> {
                    if(batteryTypes.size()==0){
                        getSfaCoopType("2",true,mTvMainBatteryProduct,"getTermianlSaleBrand","选择门店经营电池品牌",batteryTypes,batteryTypesListMaps);
                    }
                    else{
                        showMutilDialog("2","选择门店经营电池品牌",mTvMainBatteryProduct,batteryTypes,booleanBatteryTypeMaps);
                    }

                });

        RxUtil.clickQuick(mTvMainBtmodel)//电池型号
                .subscribe((mO) -> {
                    if(terminalBtmodel.size()==0){
                        // Battery models use getSSSfaCoopType, whose response items carry their
                        // own checked flag. Type 4 opens a multi-choice dialog.
                        getSSSfaCoopType("4",true,mTvMainBtmodel,"findTerminalBTModel","选择门店主销电池型号",terminalBtmodel,terminalBtmodelMaps,booleanBtmodelMaps);
                    }
                    else{
                        showMutilDialog("4","选择门店主销电池型号",mTvMainBtmodel,terminalBtmodel,booleanBtmodelMaps);
                    }

                });

        RxUtil.clickQuick(mTvCustSsdq)//所属大区
                .subscribe((mO) -> {
                    if(terminalSsdq.size()==0){
                        getSfaCoopType("0",true,mTvCustSsdq,"getTermianlSsdq","选择所属大区",terminalSsdq,terminalSsdqMaps);
                    }
                    else{
                        TimeDialogUtil.showStringDialog(getActivity(), "选择所属大区", terminalSsdq, (m,selected) -> {
                            setText(mTvCustSsdq, m);
                            ssdqCode=terminalSsdqMaps.get(selected).get("key");
                        });
                    }

                });

        RxUtil.clickQuick(mTvCustSsmanager)//区域经理
                .subscribe((mO) -> {
                    if(terminalSsmanager.size()==0){
                        getSfaCoopType("0",true,mTvCustSsmanager,"getTermianlSsManager","选择区域经理",terminalSsmanager,terminalSsmanagerMaps);
                    }
                    else{
                        TimeDialogUtil.showStringDialog(getActivity(), "选择区域经理", terminalSsmanager, (m,selected) -> {
                            setText(mTvCustSsmanager, m);
                            qujyCode=terminalSsmanagerMaps.get(selected).get("key");
                        });
                    }

                });

        RxUtil.clickQuick(mTvCustAdstp)//门店门头类型
                .subscribe((mO) -> {
                    if(terminalAdstp.size()==0){
                        // Door types load with type 3, which leads to a single-choice dialog.
                        getSSSfaCoopType("3",true,mTvCustAdstp,"findTerminalAdsTp","选择门头类别",terminalAdstp,terminalAdstpMaps,booleanAdstpMaps);
                    }
                    else{
                        // No code is stored on this choice. submit looks up the door-type code by
                        // the displayed label in terminalAdstpMaps.
                        TimeDialogUtil.showStringDialog(getActivity(), "选择门头类别", terminalAdstp, (m,selected) -> {
                            setText(mTvCustAdstp, m);
                        });
                    }

                });
    }

    /**
     * The three caches are cleared before the request, so a failed request leaves the picker empty
     * and the next tap fetches again. Each returned bean adds its label to list, label to code in
     * mapList, and label to checked in booleanMap. A repeated label appears twice in list but only
     * once in the maps. The dialog opens only when isShowProgress is set and at least one option
     * came back.
     */
    private void getSSSfaCoopType(final String type, final boolean isShowProgress, TextView textView, String method, String matType, List<String> list, final Map<String,String> mapList,Map<String,Boolean> booleanMap) {
        if (isShowProgress) {
            showProgressView("加载中...");
        }
        booleanMap.clear();
        list.clear();
        mapList.clear();
        Request.<GsonResponseBean<List<businessBean>>>builder()
                .method("tmTerminalForSfaController:"+method)
                .addCommonParameter()
                .addBody("userId", PreferenceHelper.readUserName(this,""))
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<List<businessBean>>>() {
                }.getType())
                .requestPI(this)
                .subscribe(b -> {
                    if (b.isEffective() && b.businessObject != null) {
                        for(businessBean businessBeans:b.businessObject){
                            list.add(businessBeans.getDictValue());
                            mapList.put(businessBeans.getDictValue(),businessBeans.getDictCode());
                            booleanMap.put(businessBeans.getDictValue(),businessBeans.isChecked());
                        }

                        if (isShowProgress && list.size() > 0) {
                            // Type 3 gives a plain single choice that only sets the text. Type 4
                            // reuses showMutilDialog with the flags that just arrived.
                            if(type.equals("3")){
                                TimeDialogUtil.showStringDialog(getActivity(), matType, list, (m,selected) -> {
                                    setText(textView, m);
                                });
                            }else if(type.equals("4")){
                                showMutilDialog(type,matType,textView,list,booleanMap);
                            }

                        }
                    }
                }, throwable -> dissmissProgressView(), this::dissmissProgressView);
    }

    /**
     * Builds a multi-choice dialog over list. The initial ticks come from booleanMap by label, and
     * toggles are written back into booleanMap. The OK button writes the ticked labels into
     * textView.
     */
    private void showMutilDialog(String type,String title,TextView textView,List<String> list,Map<String,Boolean> booleanMap) {
        // 1.创建AlertDialog建造者
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 设置Title的内容
        builder.setTitle(title);
        // 2.1设置内容区域
        // 2.1.1给出要显示的内容
        final String[] items = list.toArray(new String[list.size()]);
        // 2.1.2默认选项
        final List<Boolean> booList = new ArrayList<>();
        // Initial states are looked up per label in list order, so checkedItems lines up with
        // items. An empty booleanMap gives a zero-length array.
        if(booleanMap.size()>0){
            for(String b:list){
                booList.add(booleanMap.get(b));
            }
        }

        final boolean[] checkedItems = new boolean[booList.size()];
        for (int i = 0; i < booList.size(); i++) {
            checkedItems[i] = booList.get(i);
        }
        // 2.1.3：设置该内容区域显示的内容，以及选项的点击监听
        builder.setMultiChoiceItems(items, checkedItems,
                new DialogInterface.OnMultiChoiceClickListener() {
                    // Each toggle is stored under its label, so the next time this dialog opens
                    // over the same map it restores the state.
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        //int which           代表被点击内容的索引
                        //boolean isChecked   代表点击的内容是否被选中

                        // 记录选项的选中状态
                        booleanMap.put(list.get(which),isChecked);
                    }
                });
        // 2.2设置确定按钮
        builder.setPositiveButton("确定",// 正面按钮
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // which:代表所点中的button
                        // 遍历数组，输出被选中的内容
                        StringBuffer sb = new StringBuffer();
                        // checkedItems is the array given to setMultiChoiceItems, and the platform
                        // dialog writes toggles into it, so it holds the current ticks here.
                        // Ticked labels are joined with a trailing comma. For example, ticking A
                        // and C of [A, B, C] shows "A,C,", which getData later splits back into
                        // labels.
                        for (int i = 0; i < checkedItems.length; i++) {

                            if (checkedItems[i]) {
                                String label = items[i];
                                sb.append(label+",");
                            }
                        }
                        textView.setText(sb);
                        dialog.dismiss();
                    }
                });
        // 3.创建并显示
        builder.show();
    }


    /**
     * Loader for options that the server returns as maps of key and value, shown by their value
     * entry. Unlike getSSSfaCoopType, it sends both the user id and the stored user name. The type
     * argument picks the dialog: 0 for single choice, 1 for supply channels, 2 for battery brands.
     */
    private void getSfaCoopType(final String type, final boolean isShowProgress, TextView textView, String method, String matType, List<String> list, final List<Map<String,String>> mapList ) {
        if (isShowProgress) {
            showProgressView("加载中...");
        }
        list.clear();
        mapList.clear();
        String userName = PreferenceHelper.readUserName(this,"");
        Request.<GsonResponseBean<List<Map<String,String>>>>builder()
                .method("tmTerminalForSfaController:"+method)
                .addCommonParameter()
                .addBody("userId", getUser_2().getUserID())
                .addBody("userName", userName)
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<List<Map<String,String>>>>() {
                }.getType())
                .requestPI(this)
                .subscribe(b -> {
                    if (b.isEffective() && b.businessObject != null) {
                        // For type 0 the whole response is kept in mapList, so the chosen position
                        // maps to its key.
                        if(type.equals("0")){
                            mapList.addAll(b.businessObject);//返回的是列表
                            for(Map map:b.businessObject){
                                list.add((String) map.get("value"));
                            }
                            if (isShowProgress && list.size() > 0) {
                                TimeDialogUtil.showStringDialog(getActivity(), matType, list, (m,selected) -> {
                                    setText(textView, m);
                                        // The dialog title in matType decides which code field
                                        // gets the key. The titles passed from initView must
                                        // therefore match these strings exactly, or the pick
                                        // updates only the text.
                                        if(matType.equals("选择所属大区")){
                                            ssdqCode=mapList.get(selected).get("key");
                                        }else if(matType.equals("选择区域经理")){
                                            qujyCode=mapList.get(selected).get("key");
                                        }else if(matType.equals("选择主营业务")){
                                            zyywCode=mapList.get(selected).get("key");
                                        }else if(matType.equals("选择门店性质")){
                                            currentKey=mapList.get(selected).get("key");
                                        }

                                });
                            }
                        }else if (type.equals("1")){
                            // Types 1 and 2 fill the class-level channel or brand maps, not
                            // mapList. Each label maps to its key and is reset to unticked, even
                            // if it was ticked before.
                            for(Map<String,String> stringStringMap:b.businessObject){
                                list.add(stringStringMap.get("value"));
                                booleanChannelsTypeMaps.put(stringStringMap.get("value"),false);
                                channelsTypesMaps.put(stringStringMap.get("value"),stringStringMap.get("key"));
                            }

                            // The multi-choice dialog opens even when isShowProgress is false or
                            // no option came back.
                            showMutilDialog(type,matType,textView,list,booleanChannelsTypeMaps);
                        }else if (type.equals("2")){
                            for(Map<String,String> stringStringMap:b.businessObject){
                                list.add(stringStringMap.get("value"));
                                booleanBatteryTypeMaps.put(stringStringMap.get("value"),false);
                                batteryTypesMaps.put(stringStringMap.get("value"),stringStringMap.get("key"));
                            }

                            showMutilDialog(type,matType,textView,list,booleanBatteryTypeMaps);
                        }

                    }
                }, throwable -> {
                    // Unlike the other loader, errors here also show a toast.
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }


    @Override
    protected void onLocationRefresh() {

        // A display-only record does not track location. Every other case copies the latest
        // location into the form.
        if (info != null && info.getType().equals("1")) {
            mLocationClient.stop();
        } else {
            mAttendance = getAttendance();
            if (mAttendance != null) {
                if (isFirstPosition) {
                    isFirstPosition = false;
                }
            }
            if (mAttendance != null) {
                // The address row shows province, city and district separated by two spaces. The
                // same three parts are stored for submit, overwriting them on each refresh.
                setText(mTvAddress, mAttendance.getProvince() + "  " + mAttendance.getCity() + "  " + mAttendance.getDistract());
                province=mAttendance.getProvince();
                city =mAttendance.getCity();
                district =mAttendance.getDistract();
                Log.i("location:",Utils.replaceNull(attendance.addressDetail,attendance.getAddress()));
                // The detail address comes from the inherited attendance object, through
                // Utils.replaceNull on its addressDetail and getAddress, not from mAttendance.
                setText(mTvDetailAddress, Utils.replaceNull(attendance.addressDetail,attendance.getAddress()));
            }
        }


    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: phone, contact name,
     * then store name, whose failure falls to the final else. Next come the photo location text
     * and, for user types other than 1, the other required fields and at least one photo.
     */
    private void submit() {
        String phoneNum = getText(mTvPhone);

        boolean isPhoneNumberOk;
        // A number passes only if it is 11 characters long and starts with 1. For example,
        // 13800000000 passes and 23800000000 fails.
        if (phoneNum != null && phoneNum.startsWith("1") && phoneNum.length() == 11)
        {
            isPhoneNumberOk = true;
        }
        else
        {
            isPhoneNumberOk = false;
        }
        String inputName = mTvContact.getText().toString().trim();

        if (!isPhoneNumberOk) {
            showToast("请输入正确的手机号码");
        }
        else if (TextUtils.isEmpty(inputName)) {
            showToast("终端客户姓名必填");

        } else if (!TextUtils.isEmpty(mTvCustName.getText().toString().trim())) {
            List<String> listImage = getLimitPhoto();

            // With no photo chosen, the stored local image data is cleared before the location
            // check below.
            if (listImage == null || listImage.size() < 1) {
                cleanImageLocal();
            }

            Log.e("照片地址为:", "" + getImageLocals());
            // A photo whose location entry holds the no-network text blocks the whole submit, and
            // the user has to retake the photos.
            for (String s : getImageLocals()) {
                if (TextUtils.equals(s, "当前无网络定位,无法定位")) {

                    ToastUtil.showToastAtCenter(AddCustomerActivity.this, "照片定位异常，请删除所有照片后重新拍摄");
                    return;
                }
            }

            // Every photo shares one getImg() object: the dates, the user, state 0, type 50, and
            // one businessid built from the user name plus the current milliseconds. The same
            // businessid goes into each NewImageInfo and into the record's businessId, which links
            // the photos to the record.
            getImg().pstime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd");
            getImg().uploadtime = "" + TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
            getImg().userId = getUser_2().getUserID();
            getImg().state = 0;
            getImg().type = "50";
            getImg().businessid = getUser_2().getUserName() + System.currentTimeMillis(); //附件业务主键
            // Cleared so that repeated submit attempts do not pile up entries.
            newImageInfos.clear();

            // Pictures are collected here; addQueue runs only after the user-type field checks
            // below have passed.
            for (String s : listImage) {
                // Null entries from the picker are skipped.
                if (s != null) {
                    getImg().id = System.currentTimeMillis();
                    getImg().path = s;
                    NewImageInfo newImageInfo = new NewImageInfo();
                    newImageInfo.businessId = getImg().businessid;
                    newImageInfo.imgedate = getImg().pstime;
                    newImageInfo.imgPath = getImg().path;
                    newImageInfo.imgType = getImg().type;
                    newImageInfo.psTime = getImg().uploadtime;
                    newImageInfo.uaccount = getImg().userId;
                    newImageInfos.add(newImageInfo);
                }

            }


            String userType= user.getUserInfoEntity() != null ? user.getUserInfoEntity().getUserType() : "";

            // The empty-string fallback means a missing user info entity takes this stricter path.
            if(!TextUtils.equals(userType,"1")){


                if (TextUtils.isEmpty(mTvArea.getText().toString())) {
                    showToast("门店面积必填");
                    return;
                }

                if (TextUtils.isEmpty(mTvCustAdstp.getText().toString())) {
                    showToast("门店门头类别必填");
                    return;
                }

                if (TextUtils.isEmpty(mTvDealer.getText().toString())) {
                    showToast("所属经销商必填");
                    return;
                }

                if (TextUtils.isEmpty(mTvMainBatteryProduct.getText().toString())) {
                    showToast("门店经营电池品牌必填");
                    return;
                }

                if (TextUtils.isEmpty(mTvSupplyChannels.getText().toString())) {
                    showToast("门店电池进货渠道必填");
                    return;
                }

                if (TextUtils.isEmpty(mTvMainBusiness.getText().toString())) {
                    showToast("主营业务必填");
                    return;
                }

                if (TextUtils.isEmpty(mTvCustSsdq.getText().toString())) {
                    showToast("所属大区必填");
                    return;
                }

                if (TextUtils.isEmpty(mTvCustSsmanager.getText().toString())) {
                    showToast("区域经理必填");
                    return;
                }

                if (TextUtils.isEmpty(mTvMainBtmodel.getText().toString())) {
                    showToast("门店主销电池型号必填");
                    return;
                }

                if (TextUtils.isEmpty(mTvBatteryBtmave.getText().toString())) {
                    showToast("各品牌电池月均销量必填");
                    return;
                }

                if (TextUtils.isEmpty(mTvBatteryTnBtmave.getText().toString())) {
                    showToast("天能电池月均销量必填");
                    return;
                }
                // newImageInfos was built above, so this counts only non-null photo paths.
                if (newImageInfos.size() == 0) {

                    showToast("请先选择照片哦~啦啦啦");
                    return;
                }
            }

            // Queueing happens only after every check passes, so a rejected form queues nothing.
            // getImg() gets a fresh id and path before each addQueue. The first failure stops the
            // submit with a toast, and photos queued before it stay queued.
            for (NewImageInfo newImageInfo : newImageInfos) {
                getImg().id = System.currentTimeMillis();
                getImg().path = newImageInfo.imgPath;
                if (!addQueue(getImg())) {
                    showToast(R.string.add_image_error);
                    return;
                }
            }

            showProgressView(R.string.loading_data);
            // Multi-choice fields are sent twice: once as the label text, and once as codes
            // through getData with the matching label-to-code map. Single-choice codes come from
            // the fields the dialogs set. The door-type code is looked up by its displayed label.
            // Longitude and latitude are parsed with Double.valueOf from mAttendance.
            Request.builder()
                    .method("tmTerminalForSfaController:saveTmTerminal")
                    .actionType(ActionType.newcustomers)
                    .addBody("businessId", getImg().businessid)
                    .addBody("terminalName", mTvCustName.getText().toString())
                    .addBody("linkman", getText(mTvContact))
                    .addBody("linkmanPhone", getText(mTvPhone))
                    .addBody("departCode", dealerCode)
                    .addBody("province", province)
                    .addBody("city", city)
                    .addBody("area", district)
                    .addBody("extChar8", zyywCode)
                    .addBody("valec8",  getText(mTvMainBusiness) )//valec8
                    .addBody("extChar9", getData(mTvSupplyChannels,channelsTypesMaps))
                    .addBody("valec9", getText(mTvSupplyChannels))//valec9
                    .addBody("extChar11", getData(mTvMainBatteryProduct,batteryTypesMaps))
                    .addBody("valec11", getText(mTvMainBatteryProduct))//valec11
                    .addBody("extChar30", getText(mTvMainNote))
                    .addBody("address", getText(mTvDetailAddress))
                    .addBody("picVoList", newImageInfos)
                    .addBody("customerName", mTvDealer.getText().toString())
                    .addBody("ssdqval", (mTvCustSsdq.getText().toString()))//所属大区(使用值)
                    .addBody("ssdq", ssdqCode)//所属大区
                    .addBody("btmave", (mTvBatteryBtmave.getText().toString()))
                    .addBody("tnbtmave", (mTvBatteryTnBtmave.getText().toString()))
                    .addBody("ssmanagerval", (mTvCustSsmanager.getText().toString()))//区域经理 值
                    .addBody("ssmanager", qujyCode)//区域经理 代码
                    .addBody("adstp", terminalAdstpMaps.get(mTvCustAdstp.getText().toString())) //门店门头类型代码
                    .addBody("adstpval", (mTvCustAdstp.getText().toString())) //门店门头类型
                    .addBody("btmave", (mTvBatteryBtmave.getText().toString()))//各品牌电池月均值
                    .addBody("tnbtmave", (mTvBatteryTnBtmave.getText().toString()))//天能电池月均值
                    .addBody("btmodel", getData(mTvMainBtmodel,terminalBtmodelMaps))//门店主销电池型号（id）
                    .addBody("btmodelval", (mTvMainBtmodel.getText().toString()))//门店主销电池型号（值）
                    .addBody("extChar1", getText(mTvArea))//门店面积
                    .addBody("extChar5", Double.valueOf(mAttendance.getLongitude()))
                    .addBody("extChar6", Double.valueOf(mAttendance.getLatitude()))
                    .addBody("terminalType", currentKey) //门店性质
                    .addBody("customerCode", TextUtils.isEmpty(customerCode)?"":customerCode)
                    .addBody("userType", user.getUserInfoEntity() != null ? user.getUserInfoEntity().getUserType() : "")
                    .priorityType(PriorityType.immediate)
                    .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                    }.getType())
                    .requestPI(getActivity())
                    .subscribe(b -> {
                        // On success, the progress view is closed by the completion handler.
                        if (b.isEffective()) {
                            showToast(getString(R.string.submit_success));

                            // Runs before finish and does nothing without a dealer customer code.
                            setImageQrCode();

                            finish();
                        } else {
                            // The record was rejected, so the server's message is shown and the
                            // screen stays open.
                            showToast(b.getMsg());
                        }
                    }, throwable -> {
                        dissmissProgressView();
                        showToast(throwable);
                    }, this::dissmissProgressView);

        }else {
            showToast("终端客户店名必填");
        }
    }


    /**
     * Encodes a link built from customerCode as a QR bitmap and saves it with
     * CommonUtil.saveBitmap2file.
     */
    private void setImageQrCode(){
        if (TextUtils.isEmpty(customerCode)) {
            return;
        }
        String url = "http://crm.example/action/portal/mobile/dingtalk/user/tobind/"+customerCode;
        Bitmap bitmap = QRCodeUtil.createQRCode(url);
        CommonUtil.saveBitmap2file(bitmap, getApplicationContext());

    }

    /**
     * Turns a comma-joined label text back into comma-joined codes. For example, "A,C," splits
     * into [A, C], because split drops the trailing empty entry. With A mapping to 10 and C to 30,
     * the result is "10,30,", keeping the trailing comma.
     */
    private String getData(TextView textView, Map<String, String> map) {
        String txt = "";
        String[] txtDetails = textView.getText().toString().trim().split(",");
        for (int i = 0; i < txtDetails.length; i++) {
            txt += (map.get(txtDetails[i]) + ",");
        }
        return txt;
    }

    /**
     * Receives the chosen dealer. Its id becomes dealerCode (sent as departCode), its customer
     * name fills mTvDealer, and its customer code feeds submit and setImageQrCode. An event with
     * no info changes nothing.
     */
    public void onEventMainThread(NewCustomerEvent b) {
        if (b != null) {
            DealerInfo info = b.getInfo();
            if (info != null) {
                dealerCode = info.getId();
                mTvDealer.setText(info.getCustomerName());
                customerCode=info.getCustomerCode();
            }
        }
    }

    /**
     * Adds two lines to the superclass text. The first is the location address, or the
     * location_error string when attendance has no address, and it stays empty when attendance is
     * null. The second is the user's real name.
     */
    @Override
    protected String getMakeString() {
        return new StringBuilder().append(super.getMakeString())
                .append("\n")
                .append(attendance == null ? "" :
                        TextUtils.isEmpty(attendance.getAddress()) ? getString(R.string.location_error) : attendance.getAddress())
                .append("\n")
                .append(getUserInfoEntity().getRealName())
                .toString();
    }
}
