/*
 * Home screen of the app: a grid of feature tiles built from the user's menu configuration, plus a
 * side drawer menu, with each tile or drawer click routed to a screen by numeric id. initView
 * builds the layout, injects views, fills mainMenus and menus through initData, creates the
 * adapter and the drawer, and starts a background upload of stored photos whose results come back
 * through the handler. On every resume and on pull-to-refresh, initCount and getComRate refresh
 * the tile badges and completion figures. Switching position rewrites the shared Global user info,
 * then getTpMenues reloads the menus and feeds them back through initData into the adapter.
 */
package com.biz.crm.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.BaseApplication;
import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.CommonAdapter;
import com.biz.core.adapter.MainAdapter;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.bean.MenuInfo;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.ActivityStackManager;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.ImageService;
import com.biz.core.utils.ImageUtils;
import com.biz.core.utils.ImageXMLHandler;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.UpLoadUtils;
import com.biz.core.utils.Utils;
import com.biz.core.utils.ViewHolder;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.bean.ComRateInfo;
import com.biz.crm.model.OfflineDataModel;
import com.biz.crm.model.UserModel;
import com.biz.crm.role.UserRole;
import com.biz.crm.ui.LoginActivity;
import com.biz.crm.ui.balance.BalaceSearchActivity;
import com.biz.crm.ui.contact.ContactsActivity;
import com.biz.crm.ui.customersupport.CustomerSupportListActivity;
import com.biz.crm.ui.outdoor.selectaddress.SelectAddressActivity;
import com.biz.crm.ui.qrcode.ShowQrCodeActivity;
import com.biz.crm.ui.salereport.SalerReportActivity;
import com.biz.crm.ui.store.SelectAddressApplyForStoreActivity;
import com.biz.crm.ui.store.SelectCustomerActivity;
import com.biz.crm.ui.travelmanager.TravelMangeActivity;
import com.biz.crm.ui.user.CmdQueueActivity;
import com.biz.crm.ui.user.PasswordActivity;
import com.biz.crm.ui.user.PersonalFilesActivity;
import com.biz.crm.ui.webview.TipWebActivity;
import com.biz.crm.ui.workexecute.ActivityCheckActivity;
import com.biz.crm.ui.workexecute.WorkExecuteManagerActivity;
import com.biz.crm.widget.CustomerDialog;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.activity.announcement.AnnouncementActivity;
import com.biz.sq.activity.attendance.AttendanceManagementActivity;
import com.biz.sq.activity.customer.CustomerManagementActivity;
import com.biz.sq.activity.workcalender.WorkMainActivity;
import com.biz.sq.bean.PosInfo;
import com.biz.sq.bean.UserMenu;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MainActivity extends BaseTitleActivity {

    public static final String PWD_NEED_CHANGE = "pwd_need_change";
    /**
     * Twenty seconds, used by onResume to decide whether updateCountTime moves forward.
     */
    public static final long TIME_UPDATE = 20 * 1000L;
    /**
     * Assumed tile width in dp; initView divides the screen width by it to estimate how many tiles
     * fit in a row.
     */
    public static final int ITEM_SIZE = 65;
    /**
     * Floor for the grid's column count; getColumnCount never returns less than this.
     */
    private static final int COLUMN_COUNT = 3;
    private List<MenuInfo> mainMenus;
    private List<MenuInfo> menus;
    /**
     * Time of the last back press that showed the exit hint; a second press within 2000 ms of it
     * exits.
     */
    private long exitTime;
    private MainAdapter adapter;
    @InjectView(R.id.list)
    SuperRecyclerView superRecyclerView;
    @InjectView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @InjectView(R.id.view_main_menu)
    LinearLayout viewMainMenu;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.tv_main_name)
    TextView tvMainName;
    @InjectView(R.id.tv_main_phone)
    TextView tvMainPhone;
    private int columnCount = COLUMN_COUNT;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Only moved forward in onResume once it is more than TIME_UPDATE old.
     */
    private long updateCountTime = 0;
    /**
     * Parses the return code of each photo upload response; it is created in initView before
     * uploadImage is started.
     */
    private ImageXMLHandler imageXMLHandler = null;
    /**
     * Holds the pending work-count request; initCount clears it before adding a new one, so only
     * the latest response updates the badges.
     */
    public final CompositeSubscription mainSubscription = new CompositeSubscription();

    public int getColumnCount() {
        // Clamps to at least COLUMN_COUNT, e.g. a stored 2 gives 3 and a stored 4 gives 4.
        return columnCount >= COLUMN_COUNT ? columnCount : COLUMN_COUNT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Seeds Global's current position and the user info's posId with the logged-in user's
        // position before any request reads them.
        setCurrentPosId(Global.getUser().getUserInfoEntity().getPosId());
    }

    /**
     * Reads the adapter field, so it must only be queried after initView has assigned adapter.
     */
    GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Items of view type 1 span the whole row; every other item takes a single cell.
            return adapter.getItemViewType(position) == 1 ? getColumnCount() : 1;
        }
    };

    /**
     * Created during field initialisation, so its messages are handled on the main thread; the
     * upload streams in uploadImage post here to delete files and touch the adapter.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // What 2 carries the path of a zero-length photo, which is only deleted.
                case 2:
                    File fileNullTxt = new File(msg.obj.toString());
                    if (fileNullTxt.exists()) {
                        fileNullTxt.delete();
                    }
                    break;
                // What 1 carries the path of a photo whose upload returned code 100: toast, delete
                // the local copy, then refresh the grid.
                case 1:
                    Toast.makeText(getActivity(), "离线图片上传成功!", Toast.LENGTH_LONG).show();
                    File file = new File(msg.obj.toString());
                    if (file.exists()) {
                        file.delete();
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };
    /**
     * Set once the retry dialog has been offered after a failed offline load, so later failures in
     * this activity only toast.
     */
    private boolean isFirstGetData = false;

    @Override
    protected void initView() {
        ActionBar mActionBar = getSupportActionBar();
        // Screen width in pixels divided by the tile width in pixels, rounded half-up to one
        // decimal, then scaled by ten. Example: 1080 px and 65 dp at density 3 (195 px) give 5.5,
        // so 55, which exceeds 38.
        BigDecimal firstBigDecimal = new BigDecimal(getResources().getDisplayMetrics().widthPixels);
        BigDecimal secondBigDecimal = new BigDecimal(Utils.dp2px(getResources(), ITEM_SIZE));
        BigDecimal thirdBigDecimal = firstBigDecimal.divide(secondBigDecimal, 1, BigDecimal.ROUND_HALF_UP);
        if (thirdBigDecimal.multiply(new BigDecimal(10)).intValue() > 38) {
            columnCount = 3;
        }
        // The layout must be set before ButterKnife.inject, which looks the injected views up in
        // it.
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        setTitleColorWithRes(R.color.white);
        if (mActionBar != null)
            mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_ff474e)));
        imageXMLHandler = new ImageXMLHandler();
        // The photo upload runs on a new thread; the finally block runs the remaining setup
        // whether or not subscribing throws.
        try {
            Observable.just("")
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread()).subscribe(o -> uploadImage());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The version-notes dialog needs isShow equal to "0" and a first run. Because of
            // short-circuiting, isFirstRun only runs, and clears its flag, when the first two
            // checks pass.
            if (!TextUtils.isEmpty(Global.getUser().getIsShow()) && Global.getUser().getIsShow().equals("0") && isFirstRun())
                new AlertDialog.Builder(this).setTitle("版本更新内容")
                        .setMessage(Global.getUser().getTips() == null ? null : Global.getUser().getTips())
                        .show();
            // initData fills mainMenus and menus, so it must run before either list is handed to
            // an adapter.
            initData();
            adapter = new MainAdapter(getActivity(), getColumnCount());
            adapter.setTitleVisit(true);
            adapter.setList(mainMenus);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), getColumnCount());
            mLayoutManager.setSpanSizeLookup(mSpanSizeLookup);
            superRecyclerView.setLayoutManager(mLayoutManager);
            superRecyclerView.setAdapter(adapter);
            // Pull-to-refresh reruns the same two requests as onResume.
            superRecyclerView.setRefreshListener(() -> {
                initCount();
                getComRate();
            });
            // The clicked item's id is treated as the tile's menu id and narrowed to int for
            // onClickMainItem.
            adapter.setOnItemClickListener((parent, view, position, id) -> onClickMainItem((int) id));
            superRecyclerView.hideMoreProgress();
            // User type picks the toolbar title, the adapter's setIsShow flag and whether the name
            // and phone labels show. Only type "1" shows them, filled with user name and real
            // name; any other type leaves the layout defaults.
            if (user.getUserInfoEntity() != null) {
                if (TextUtils.equals(user.getUserInfoEntity().getUserType(), "0")) {
                    setToolbarTitle("营销精益化平台");
                    adapter.setIsShow(true);
                    tvMainName.setVisibility(View.INVISIBLE);
                    tvMainPhone.setVisibility(View.INVISIBLE);
                } else if (TextUtils.equals(user.getUserInfoEntity().getUserType(), "1")) {
                    setToolbarTitle("星联广告协同平台");
                    adapter.setIsShow(false);
                    tvMainName.setVisibility(View.VISIBLE);
                    tvMainPhone.setVisibility(View.VISIBLE);
                    if (getUserInfoEntity() != null) {
                        tvMainName.setText(getUserInfoEntity().getUserName());
                        tvMainPhone.setText(getUserInfoEntity().getRealName());
                    }
                } else if (TextUtils.equals(user.getUserInfoEntity().getUserType(), "2")) {
                    setToolbarTitle("星联广告协同平台");
                    adapter.setIsShow(false);
                    tvMainName.setVisibility(View.INVISIBLE);
                    tvMainPhone.setVisibility(View.INVISIBLE);
                }
            }

            // Consumes every touch on the drawer panel so taps do not fall through to the grid
            // beneath it.
            viewMainMenu.setOnTouchListener((v, event) -> true);
            mDrawerLayout.setDrawerShadow(R.drawable.slidingmenu_shadow_lift, GravityCompat.START);
            // The toggle rebuilds the options menu whenever the drawer opens or closes.
            mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout,
                    R.string.app_name, R.string.loading) {
                public void onDrawerClosed(View view) {
                    invalidateOptionsMenu();
                }

                public void onDrawerOpened(View drawerView) {
                    invalidateOptionsMenu();
                }
            };
            mDrawerLayout.setDrawerListener(mDrawerToggle);
            listView.setAdapter(new CommonAdapter<MenuInfo>(this, R.layout.main_menu_item, menus) {
                @Override
                protected void convert(View convertView, List<MenuInfo> data, int position) {
                    MenuInfo info = data.get(position);
                    TextView title = ViewHolder.get(convertView, R.id.title);
                    ImageView img = ViewHolder.get(convertView, R.id.img);
                    // A positive titleRes wins over the plain title text; each icon is forced to a
                    // 20 dp square.
                    if (info.titleRes > 0)
                        title.setText(info.titleRes);
                    else
                        title.setText(info.getTitle());
                    LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                    iconParams.width = (int) Utils.dp2px(convertView.getResources(), 20);
                    iconParams.height = iconParams.width;
                    ImageUtils.getInstance().displayLocalImage(img, info.getIconResId());
                }
            });
            listView.setOnItemClickListener((parent, view, position, id) -> {
                // The item comes from the list's adapter and is null-checked before its menu id is
                // dispatched.
                MenuInfo info = (MenuInfo) listView.getAdapter().getItem(position);
                if (info != null)
                    onClickMenuItem(info.getMenuId());
            });

            // Starts ImageService every time initView runs.
            Intent intent = new Intent(getActivity(), ImageService.class);
            startService(intent);
            initJPush();
        }

    }

    private void initJPush() {
    }


    private boolean isFirstRun() {
        // Reads "isFirstRun" from the private "share" preferences, defaulting to true. The first
        // call commits false synchronously and returns true; later calls return false across
        // launches.
        boolean isFirstRun = getSharedPreferences("share", MODE_PRIVATE).getBoolean("isFirstRun", true);
        SharedPreferences.Editor editor = getSharedPreferences("share", MODE_PRIVATE).edit();
        if (isFirstRun) {
            editor.putBoolean("isFirstRun", false);
            editor.commit();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 图片上传方法。
     */
    public void uploadImage() {
        try {
            File fileDir = new File(Global.FILE_SAVE_PHOTO_TEMP_DIR);
            if (fileDir.exists()) {
                File[] files = fileDir.listFiles();
                List<File> listImageFile = new ArrayList<>();
                List<File> listImageNotEmpty = new ArrayList<>();
                List<File> listImageEmpty = new ArrayList<>();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].getName().contains("_")) {
                        listImageFile.add(files[i]);
                    }
                }
                for (int i = 0; i < listImageFile.size(); i++) {
                    FileInputStream fis = new FileInputStream(listImageFile.get(i));
                    // available() returning 0 is the test for an empty file.
                    if (fis.available() != 0) {
                        listImageNotEmpty.add(listImageFile.get(i));
                    } else {
                        listImageEmpty.add(listImageFile.get(i));
                    }
                    fis.close();
                }
                if (listImageEmpty.size() != 0) {
                    Observable.from(listImageEmpty)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(Schedulers.newThread())
                            .subscribe((v) -> {
                                Message msg = new Message();
                                msg.what = 2;
                                msg.obj = v.getAbsolutePath();
                                handler.sendMessage(msg);
                            });
                }
                if (listImageNotEmpty.size() != 0) {
                    Observable.from(listImageNotEmpty)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(Schedulers.newThread())
                            .subscribe((v) -> {
                                String result = UpLoadUtils.uploadStoredFile(v);
                                // Only return code 100 counts as success; any other result leaves
                                // the file on disk.
                                if (imageXMLHandler.getReturnCode(result) == 100) {
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = v.getAbsolutePath();
                                    handler.sendMessage(msg);
                                }
                            });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取完成率
     */
    private void getComRate() {
        Request.<GsonResponseBean<ComRateInfo>>builder()
                .method("crmsAdsComrateController:getComRate")
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean<ComRateInfo>>() {
                }.getType())
                .requestPI(this).subscribe(b -> {
                    if (b.isEffective()) {
                        ComRateInfo businessObject = b.businessObject;
                        if (businessObject != null) {
                            adapter.setPlan(businessObject.getPronumStr() + businessObject.getUnit());
                            adapter.setFinished(businessObject.getSonumStr() + businessObject.getUnit());
                            adapter.setFinishedRate(businessObject.getRateStr());
                        }
                    }
                }, throwable -> {
                }, () -> {

                });
    }

    /**
     * Builds the grid list from the user's menu configuration through UserRole; a missing, empty
     * or throwing list gives a toast and an empty grid. The drawer list always comes from
     * UserRole.
     */
    private void initData() {
        List<UserMenu> list = null;
        try {
            // Any exception while reading the menus is swallowed and treated as having no menus.
            list = getUser_2().getTpMenues();
        } catch (Exception e) {

        }
        if (list == null || list.size() == 0) {
            showToast(R.string.error_not_setting_menu);
            mainMenus = Lists.newArrayList();
        } else {
            UserRole.getInstance().setMainIcon(UserMenu.toMap(list));
            mainMenus = UserRole.getInstance().getListMain();
        }
        menus = UserRole.getInstance().getListMenu();
        mapMain = UserMenu.toMap(list);
    }

    /**
     * Maps a tile id to its screen; ids without a case do nothing. Some screens are shared and
     * told apart by extras: FLAG for 13, 17, 19 and 113, with bpmKey and bpmStatus added for 19
     * and 22. Tiles 24 to 26 only show a single-button notice.
     */
    private void onClickMainItem(int id) {
        Bundle bundle = new Bundle();
        switch (id) {
            case 1://考勤管理
                startActivity(AttendanceManagementActivity.class);
                break;
            case 2:
                startActivity(WorkExecuteManagerActivity.class);
                break;
            case 3:
                Intent intent = new Intent(this, WorkMainActivity.class);
                // The calendar screen gets the user id and the current position id as extras.
                intent.putExtra("KEY_USER_ID", getUser_2().getUserID());
                intent.putExtra("KEY_POS_ID", getUserInfoEntity().getPosId());
                startActivity(intent);
                break;
            case 4:
                startActivity(CustomerManagementActivity.class);
                break;
            case 6://公告通知
                startActivity(AnnouncementActivity.class);
                break;
            case 7://差旅管理
                startActivity(TravelMangeActivity.class);
                break;
            case 12:
                startActivity(SelectAddressActivity.class);
                break;
            case 13:
                startActivity(SelectAddressActivity.class, "FLAG", "STORE");
                break;
            case 15:
                startActivity(SalerReportActivity.class);
                break;
            case 16:
                startActivity(ActivityCheckActivity.class);
                break;
            case 17:
                startActivity(ActivityCheckActivity.class, "FLAG", "WAIT_EXAMINE");
                break;
            case 18:
                startActivity(BalaceSearchActivity.class);
                break;
            case 19:
                bundle.putString("FLAG", "STORE");
                bundle.putString("bpmKey", "BPM006");
                bundle.putString("bpmStatus", "3");
                startActivity(SelectAddressActivity.class, bundle);
                break;
            case 20://门头广告指南
                startActivity(TipWebActivity.class, TipWebActivity.getBundle("2", "门头广告指南"));
                break;
            case 22://门头广告申请
                bundle.putString("FLAG", "STORE");
                bundle.putString("bpmKey", "BPM005");
                bundle.putString("bpmStatus", "2");
                startActivity(SelectAddressApplyForStoreActivity.class, bundle);
                break;
            case 23://户外广告指南
                startActivity(TipWebActivity.class, TipWebActivity.getBundle("1", "户外广告指南"));
                break;
            case 24:
                DialogUtil.createCustomerSingleBtnDialog(
                        getActivity(), "提示", "开发中,敬请期待...", "确定",
                        v -> {
                        }).show();
                break;
            case 25:
                DialogUtil.createCustomerSingleBtnDialog(
                        getActivity(),
                        "提示",
                        "开发中,敬请期待...",
                        "确定",
                        v -> {
                        }).show();
                break;
            case 26:
                DialogUtil.createCustomerSingleBtnDialog(
                        getActivity(),
                        "提示",
                        "开发中,敬请期待...",
                        "确定",
                        v -> {
                        }).show();
                break;
            case 27: // 客户支持单
                startActivity(CustomerSupportListActivity.class);
                break;
            case 111:
                startActivity(ShowQrCodeActivity.class);
                break;
            case 112:
                startActivity(CmdQueueActivity.class);
                break;
            case 113://店头登记
                bundle.putString("FLAG", "SHOP_REGISTRATION");
                startActivity(SelectCustomerActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Handles drawer menu ids: 0 asks to reload offline data, 7 switches position and 8 asks to
     * log out. After the switch, the drawer is closed if it is open. Id 7 with a single position
     * returns early, so the drawer stays open.
     */
    private void onClickMenuItem(int id) {
        switch (id) {
            case 0:
                updateOfflineData();
                break;
            case 1:
                startActivity(CmdQueueActivity.class);
                break;
            case 3:
                break;
            case 4:
                startActivity(PersonalFilesActivity.class);
                break;
            case 5:
                startActivity(ContactsActivity.class);
                break;
            case 6:
                startActivity(PasswordActivity.class);
                break;
            case 7: //切换职位
                // Switching needs more than one position. Each entry is marked selected when its
                // name matches the current position name, so the dialog shows the current choice.
                if (Global.getUser().getPosInfos() != null && Global.getUser().getPosInfos().size() > 1) {
                    Iterator<PosInfo> iterator = Global.getUser().getPosInfos().iterator();
                    while (iterator.hasNext()) {
                        PosInfo posInfo = iterator.next();
                        posInfo.setSelected(TextUtils.equals(posInfo.getPosName(), Global.getUser().getUserInfoEntity().getPosName()));
                    }
                    Utils.showSelectListDialog(this, "选择切换职位", Global.getUser().getPosInfos(), (parent, view, position, id1) -> {
                        // Picking the current position id again does nothing. Otherwise the
                        // department and position fields are copied into the shared user info, the
                        // current position id is updated, and menus are reloaded for the new
                        // position.
                        if (!TextUtils.equals(getUser_2().getUserInfoEntity().getPosId(), Global.getUser().getPosInfos().get(position).getPosId())) {
                            Global.getUser().getUserInfoEntity().setDepartName(Global.getUser().getPosInfos().get(position).getDepartName());
                            Global.getUser().getUserInfoEntity().setDepartId(Global.getUser().getPosInfos().get(position).getDepartId());
                            Global.getUser().getUserInfoEntity().setDepartCode(Global.getUser().getPosInfos().get(position).getDepartCode());

                            Global.getUser().getUserInfoEntity().setPosId(Global.getUser().getPosInfos().get(position).getPosId());
                            Global.getUser().getUserInfoEntity().setPosCode(Global.getUser().getPosInfos().get(position).getPosCode());
                            Global.getUser().getUserInfoEntity().setPosName(Global.getUser().getPosInfos().get(position).getPosName());
                            Global.getUser().getUserInfoEntity().setPosTypeName(Global.getUser().getPosInfos().get(position).getPosTypeName());
                            Global.getUser().getUserInfoEntity().setPosFlag(Global.getUser().getPosInfos().get(position).getPosFlag());
                            adapter.notifyDataSetChanged();
                            setCurrentPosId(Global.getUser().getPosInfos().get(position).getPosId());
                            getTpMenues();
                        }
                        return true;
                    });
                } else {
                    ToastUtil.showToastAtCenter(this, "本成员只有一个职位，不需要进行切换");
                    return;
                }
                break;
            case 9:
                ToastUtil.showToast(getActivity(), "功能正在开发");
                break;
            case 8:
                showExitDialog();
                break;
        }
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any position list dialog opened from onClickMenuItem.
        Utils.dissmissSelectListDialog();
    }

    private void setCurrentPosId(String posId) {
        // Keeps Global's current position and the user info's posId in step: getOffLineDate reads
        // the former, while initCount and getTpMenues read the latter.
        Global.setCurrentPosId(posId);
        Global.getUser().getUserInfoEntity().setPosId(posId);
    }

    /**
     * First of three confirmation dialogs that differ only in message: first request, retry after
     * a failed load, and after an error. Yes starts getOffLineDate; No does nothing.
     */
    private void updateOfflineData() {
        DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
            @Override
            public void onYesClick(View view) {
                getOffLineDate();
            }

            @Override
            public void onNoClick(View view) {
            }
        }, R.string.app_name, R.string.dialog_msg_update_offline, R.string.btn_no, R.string.btn_yes).show();
    }

    private void updateOfflineDataAgain() {
        DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
            @Override
            public void onYesClick(View view) {
                getOffLineDate();
            }

            @Override
            public void onNoClick(View view) {
            }
        }, R.string.app_name, R.string.dialog_msg_update_offline_again, R.string.btn_no, R.string.btn_yes).show();
    }

    private void updateOfflineDataNet() {
        DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
            @Override
            public void onYesClick(View view) {
                getOffLineDate();
            }

            @Override
            public void onNoClick(View view) {
            }
        }, R.string.app_name, R.string.dialog_msg_update_offline_net, R.string.btn_no, R.string.btn_yes).show();
    }


    /**
     * Loads offline data for the current position on a new thread and delivers the result on the
     * main thread. True toasts success. False toasts an error and offers the retry dialog once per
     * activity. An error hides progress, toasts and offers the network dialog every time.
     * Completion hides progress.
     */
    private void getOffLineDate() {
        showProgressView(R.string.loading_offline_data);
        RxUtil.bindNewThreadSendMainThread(getActivity(), OfflineDataModel.load(this,
                Global.getCurrentPosId())).subscribe((b) -> {
            if (b) {
                showToast(getString(R.string.offline_scuess));
            } else {
                showToast(getString(R.string.offline_error));
                if (!isFirstGetData) {
                    updateOfflineDataAgain();
                    isFirstGetData = true;
                }
            }
        }, (t) -> {
            dissmissProgressView();
            showToast(t);
            updateOfflineDataNet();
        }, () -> dissmissProgressView());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer indicator with the drawer's restored state; mDrawerToggle must already
        // exist, so initView has to have run by now.
        mDrawerToggle.syncState();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise a press at t shows the hint; a press at
        // t+1500 finishes every activity, while one at t+2500 shows the hint again and restarts
        // the window.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            if (System.currentTimeMillis() - exitTime > 2000) {
                showToast(R.string.click_exit_app);
                exitTime = System.currentTimeMillis();
            } else {
                ActivityStackManager.finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the toggle consume the home-button click that opens or closes the drawer.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showExitDialog() {
        // Yes opens the login screen, then clears the activity stack and marks the session logged
        // out.
        DialogUtil.createCustomerDialog(getActivity(), new CustomerDialog.OnClickListener() {
            @Override
            public void onYesClick(View view) {
                MainActivity.this.startActivity(LoginActivity.class);
                ActivityStackManager.loginOut();
                Global.setIsLogin(false);
            }

            @Override
            public void onNoClick(View view) {
            }
        }, R.string.app_name, R.string.exit_tip, R.string.dialog_cancel, R.string.dialog_yes).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only updateCountTime is throttled here; counts and the completion rate are requested on
        // every resume.
        if (updateCountTime < System.currentTimeMillis() - TIME_UPDATE)
            updateCountTime = System.currentTimeMillis();
        initCount();
        getComRate();
    }

    /**
     * When online, replaces any pending count request. An effective response sets the attendance,
     * notice and travel-approval badges and hides progress. When offline, it zeroes the notice,
     * work and terminal-approval badges instead. Request errors are ignored.
     */
    private void initCount() {
        if (BaseApplication.getAppContext().isNetworkEanble()) {
            mainSubscription.clear();
            mainSubscription.add(RxUtil.bindNewThreadSendMainThread(getActivity(),
                    UserModel.getWorkCount(getUser_2().getUserInfoEntity().getPosId(), getUser_2().getUserID(), getUser_2().getUserInfoEntity().getDepartId()))
                    .subscribe(b -> {
                        if (b.isEffective() && b.businessObject != null) {
                            if (adapter != null) {
                                adapter.setAttendanceManagementCount(b.businessObject.getAttendanceCount());
                                adapter.setInformationCount(b.businessObject.getNoreadnoticeCount());
                                adapter.setTravelApprovalCount(b.businessObject.getNoApproveLeave());
                                dissmissProgressView();
                            }
                        }
                    }, throwable -> {
                    }));
        } else {
            if (adapter != null) {
                adapter.setInformationCount(0);
                adapter.setWorkCount(0);
                adapter.setTerminalApprovelCount(0);
            }
        }
    }

    /**
     * Fetches the menu configuration for the position in the user info, so setCurrentPosId must
     * run first. On an effective response it stores the menus on the shared user, rebuilds both
     * lists, refreshes the grid and requests fresh counts. Progress is hidden on error or
     * completion.
     */
    private void getTpMenues() {
        showProgressView(getString(R.string.loading_data));
        RxUtil.bindNewThreadSendMainThread(getActivity(), UserModel.getTpMenues
                (getUserInfoEntity().getPosId())).subscribe((b) -> {
            if (b != null && b.isEffective()) {
                Global.getUser().setTpMenues(b.businessObject);
                initData();
                adapter.setList(mainMenus);
                initCount();
            }
        }, (t) -> {
            dissmissProgressView();
            showToast(t);
        }, () -> dissmissProgressView());
    }
}
