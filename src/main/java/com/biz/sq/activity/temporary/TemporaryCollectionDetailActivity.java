/*
 * Shows a form of input fields for one directory entry and one customer, then submits the answers
 * together with captured photos. initView reads both objects from the intent, attaches the inner
 * adapter and calls initData, whose configs the adapter turns into rows by inputType. Binding a
 * row appends a label-code/value record to sendTemporaryInfoList, which watchers, tag selections,
 * the spinner and the date dialogs keep updated. saveData queues every photo under one business
 * key and posts those records with the photo list. ifNotSubmit links saveData to onKeyDown, which
 * discards photos on back only until a submit passes the location check.
 */
package com.biz.sq.activity.temporary;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.AppUtils;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.crm.widget.date.DateMonthDialog;
import com.biz.crm.widget.date.DateSearchDialog;
import com.biz.crm.widget.date.OnDateSelectedListener;
import com.biz.crm.widget.date.OnMonthSelectedListener;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.DirectoryInfo3;
import com.biz.sq.bean.DirectoryInfo4;
import com.biz.sq.bean.NewImageInfo;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 临时采集要求填写页面
 */
public class TemporaryCollectionDetailActivity extends NewPhotoActivity {
    /**
     * KEY carries the customer parcel and KEY_DATA the directory entry; initView reads both
     * extras.
     */
    public static final String KEY = TemporaryCollectionDetailActivity.class.getSimpleName();
    public static final String KEY_DATA = KEY + "_data";

    @InjectView(R.id.list)
    SuperRecyclerView list;
    @InjectView(R.id.btn_ok)
    Button btnOk;
    @InjectView(R.id.photo)
    LinearLayout photo;

    TemporaryCollectionDetailAdapter mAdapter;
    private WorkCustomerListInfo mInfo;//客户信息
    LevelSubItem subItem;//三级目录信息

    /**
     * One record per bound row, in bind order, sent as labelList on submit. Rows keep writing into
     * their own record through listeners after it is added, so the list holds the live values.
     */
    List<SendTemporaryInfo> sendTemporaryInfoList = new ArrayList<>();
    /**
     * Holds the tag adapter of the most recently bound single-choice row; each T07 bind replaces
     * it, as each T08 bind replaces the multi-choice one below.
     */
    private TagAdapter<String> singleAdapter;
    private TagAdapter<String> mutilAdapter;
    /**
     * Rebuilt on each submit, with one entry per non-null photo path.
     */
    private List<NewImageInfo> newImageInfos = new ArrayList<>();
    /**
     * Handoff slot for the spinner row: a T09 bind puts a new record here before showSpinner
     * captures it, so each spinner writes to its own record.
     */
    private SendTemporaryInfo spinnerInfo = new SendTemporaryInfo();
    /**
     * Stays true until saveData passes the photo location check; onKeyDown deletes the photos on
     * back only while it is true.
     */
    private boolean ifNotSubmit = true;

    @Override
    protected void initView() {

        // Missing extras fall back to empty objects, so later reads of the name, code and customer
        // fields see default values instead of a null receiver.
        mInfo = getActivity().getIntent().getParcelableExtra(KEY);
        if (mInfo == null) {
            mInfo = new WorkCustomerListInfo();
        }
        subItem = getActivity().getIntent().getParcelableExtra(KEY_DATA);
        if (subItem == null) {
            subItem = new LevelSubItem();
        }
        setToolbarTitle(subItem.name);
        // The layout must be set before ButterKnife.inject binds list, btnOk and photo, and those
        // fields are used right after the inject.
        setContentView(R.layout.activity_temporary_details_layout);
        ButterKnife.inject(this);
        list.addItemDecorationShowLastDivider();
        mAdapter = new TemporaryCollectionDetailAdapter(this);
        list.setAdapter(mAdapter);

        // The config request starts only once the adapter is attached, since its result is pushed
        // into mAdapter.
        initData();

        // Each tap on the confirm button runs a full submit through saveData.
        addViewClick(btnOk, v -> {
            saveData();
        });
    }

    private void saveData() {
        // This flag is cleared once the location check below passes. From then on the back key no
        // longer deletes the captured photos, even when this method returns early.
        List<String> listImage = getLimitPhoto();
        Log.e("照片地址为:", getImageLocals() + "");
        // Any photo whose location text equals the no-network-location message blocks the whole
        // submit with a toast before anything is queued.
        for (String path : getImageLocals()) {
            if (TextUtils.equals(path, "当前无网络定位,无法定位")) {
                ToastUtil.showToastAtCenter(this, "照片定位异常，请删除所有照片后重新拍摄");
                return;
            }
        }
        ifNotSubmit = false;
        // The shared image record from getImg is filled once with the fields common to all photos;
        // the loop below changes only id and path. pstime keeps the date alone, uploadtime the
        // date and time.
        getImg().pstime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd") + "";
        getImg().uploadtime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss") + "";
        getImg().userId = getUser_2().getUserID();
        getImg().state = 0;
        getImg().type = "100";
        // The business id, the user name followed by the current millis, ties every photo of this
        // submit to the form record sent as bussinesKey below.
        getImg().businessid = getUser_2().getUserName() + System.currentTimeMillis();

        newImageInfos.clear();
        for (String s : listImage) {
            if (s != null) {
                // Each photo reuses the shared record with a fresh millis id and its own path
                // before it is queued.
                getImg().id = System.currentTimeMillis();
                getImg().path = s;
                // A parallel NewImageInfo copies the shared record for picVoList: imgedate takes
                // pstime and psTime takes uploadtime.
                NewImageInfo info = new NewImageInfo();
                info.businessId = getImg().businessid;
                info.imgedate = getImg().pstime;
                info.imgPath = getImg().path;
                info.imgType = getImg().type;
                info.psTime = getImg().uploadtime;
                info.uaccount = getImg().userId;
                newImageInfos.add(info);
                // A failed enqueue stops the submit with a toast, so the form request below is not
                // sent.
                if (!addQueue(getImg())) {
                    showToast(R.string.add_image_error);
                    return;
                }
            }

        }


        // The request carries the customer and directory codes, every row record and the photo
        // list. An effective response closes the screen, any other shows its message; the progress
        // view is dismissed in the error and completion callbacks.
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tsDirectoryConfigControllerApi:saveCollectionInfo")
                .addBody("bussinesKey", getImg().businessid)
                .addBody("createCode", getUser_2().getUserName())
                .addBody("createName", getUserInfoEntity().getRealName())
                .addBody("terinalName", mInfo.getCustomerName())
                .addBody("terinalCode", mInfo.getCustomerCode())
                .addBody("type", mInfo.getCustomerType())
                .addBody("directoryCode", subItem.code)
                .addBody("labelList", sendTemporaryInfoList)
                .addBody("positionId", getUserInfoEntity().getPosId())
                .addBody("picVoList", newImageInfos == null ? null : newImageInfos)
                .toJsonType(new TypeToken<GsonResponseBean<Object>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        finish();
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event counts, key repeats are ignored, and only before a submit has
        // passed the location check; then every limited photo path is deleted before the normal
        // back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 && ifNotSubmit) {
            List<String> listImage = getLimitPhoto();
            for (int i = 0; i < listImage.size(); i++) {
                deteleBeforeImage(listImage.get(i));
            }
            return super.onKeyDown(keyCode, event);

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected String getMakeString() {
        return " ";
    }

    /**
     * Fetches the field configs for the current directory code; each DirectoryInfo3 becomes one
     * row, and a null list only shows a no-requirements toast.
     */
    private void initData() {
        showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<DirectoryInfo3>>>builder()
                .method("tsDirectoryConfigControllerApi:getInputConfig")
                .addBody("directoryCode", subItem.code)
                .toJsonType(new TypeToken<GsonResponseBean<List<DirectoryInfo3>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            mAdapter.setList(b.businessObject);
                            // Every row keeps its view, so it is bound, and adds its entry to
                            // sendTemporaryInfoList, only once.
                            list.getRecyclerView().setItemViewCacheSize(b.businessObject.size());
                        } else {
                            ToastUtil.showToast(getActivity(), "该门店暂无临时采集要求");
                        }
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, () -> {
                    dissmissProgressView();
                });
    }

    private void showSpinner(Spinner mySpinner, List<DirectoryInfo4> dictionaryValue) {
        // Captures the current spinnerInfo so this listener keeps writing to this row's record
        // after the field is replaced by a later T09 bind.
        final SendTemporaryInfo rowInfo = spinnerInfo;
        // Entries are the dict names in config order, so a selected position indexes straight back
        // into dictionaryValue to find its code.
        List<String> list = new ArrayList<String>();
        for (DirectoryInfo4 info4 : dictionaryValue) {
            list.add(info4.dictName);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mySpinner.setAdapter(adapter);
        mySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {


                // Stores the code of the chosen entry, not its displayed name.
                rowInfo.labelValue = dictionaryValue.get(arg2).dictCode;

                arg0.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                arg0.setVisibility(View.VISIBLE);
            }
        });
        mySpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the spinner's own handling, which opens the
                // dropdown.
                return false;
            }
        });

        mySpinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


            }
        });

    }


    /**
     * 显示时间选择对话框
     */
    private void chooseTimeYMD(String title, final TextView time) {
        // Both pickers open at full screen width, anchored to the bottom with the bottom
        // animation.
        DateSearchDialog dialog = new DateSearchDialog(this, title);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = AppUtils.getScreenWidth(this);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        dialog.show();
        dialog.setOnTimeSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onSelected(int year, int month, int day) {
                String strTime;
                // Month and day are each zero-padded to two digits, so month 3 and day 7 come out
                // as 03 and 07 in year-month-day order; setting the text then reaches the row's
                // watcher.
                if (month < 10) {
                    strTime = String.valueOf(year) + "-" + "0" + String.valueOf(month) + "-" + (day < 10 ? "0" : "") + String.valueOf(day);

                } else
                    strTime = String.valueOf(year) + "-" + String.valueOf(month) + "-" + (day < 10 ? "0" : "") + String.valueOf(day);
                time.setText(strTime);
            }
        });
    }

    /**
     * 显示时间选择对话框
     */
    private void chooseTime(String title, final TextView time) {
        DateMonthDialog dialog = new DateMonthDialog(this, title, 2017, 1);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = AppUtils.getScreenWidth(this);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        dialog.show();
        dialog.setOnMonthSelectedListener(new OnMonthSelectedListener() {
            @Override
            public boolean onSelected(int y, int m) {
                String strTime;
                // Only the month is padded, giving year-month text such as the year followed by
                // -03 for month 3; the T05 row's watcher stores it once the text is set.
                if (m < 10) {
                    strTime = String.valueOf(y) + "-" + "0" + String.valueOf(m);
                } else {
                    strTime = String.valueOf(y) + "-" + String.valueOf(m);
                }
                time.setText(strTime);
                return true;
            }
        });
    }

    /**
     * Renders one row per DirectoryInfo3, picking the layout from its inputType, and registers
     * each bound row's record in sendTemporaryInfoList.
     */
    class TemporaryCollectionDetailAdapter extends BaseRecyclerViewAdapter<DirectoryInfo3> {
        /**
         * View type ids for inputType T01 to T11; onCreateViewHolder compares them only for
         * equality, so they matter only in being distinct.
         */
        public static final int TYPE_1 = 100001;
        public static final int TYPE_2 = 100002;
        public static final int TYPE_3 = 100003;
        public static final int TYPE_4 = 100004;
        public static final int TYPE_5 = 100005;
        public static final int TYPE_6 = 100006;
        public static final int TYPE_7 = 100007;
        public static final int TYPE_8 = 100008;
        public static final int TYPE_9 = 100009;
        public static final int TYPE_10 = 1000010;
        public static final int TYPE_11 = 1000011;


        public TemporaryCollectionDetailAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder holder = null;
            // TYPE_5 and TYPE_6 share one layout but use different holders; the final else builds
            // a T11 holder for TYPE_11 and for any other view type.
            if (TYPE_1 == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_t01_layout, parent, false);
                holder = new TemporaryViewHolder1(view);
            } else if (TYPE_2 == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_t02_layout, parent, false);
                holder = new TemporaryViewHolder2(view);
            } else if (TYPE_3 == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_t03_layout, parent, false);
                holder = new TemporaryViewHolder3(view);
            } else if (TYPE_4 == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_t04_layout, parent, false);
                holder = new TemporaryViewHolder4(view);
            } else if (TYPE_5 == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_t05_06_layout, parent, false);
                holder = new TemporaryViewHolder5(view);
            } else if (TYPE_6 == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_t05_06_layout, parent, false);
                holder = new TemporaryViewHolder6(view);
            } else if (TYPE_7 == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_t07_layout, parent, false);
                holder = new TemporaryViewHolder7(view);
            } else if (TYPE_8 == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_t08_layout, parent, false);
                holder = new TemporaryViewHolder8(view);
            } else if (TYPE_9 == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_t09_layout, parent, false);
                holder = new TemporaryViewHolder9(view);
            } else if (TYPE_10 == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_t10_layout, parent, false);
                holder = new TemporaryViewHolder10(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_t11_layout, parent, false);
                holder = new TemporaryViewHolder11(view);
            }
            return holder;
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, final int position) {
            // Each branch creates a fresh record with the row's lableCode, wires the row's input
            // to write labelValue, and appends the record to sendTemporaryInfoList; the value
            // stays empty until the user enters something.
            if (holder instanceof TemporaryViewHolder1) {
                final TemporaryViewHolder1 temporaryViewHolder1 = (TemporaryViewHolder1) holder;
                temporaryViewHolder1.title.setText(this.getItem(position).lableName);
                temporaryViewHolder1.postfix.setText(this.getItem(position).postfix);
                final SendTemporaryInfo sendTemporaryInfo = new SendTemporaryInfo();

                sendTemporaryInfo.labelCode=getItem(position).lableCode;

                // Every edit copies the whole current text into the record, so it always mirrors
                // the field.
                temporaryViewHolder1.text.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        sendTemporaryInfo.labelValue = s.toString();


                    }
                });
                sendTemporaryInfoList.add(sendTemporaryInfo);


            } else if (holder instanceof TemporaryViewHolder2) {
                TemporaryViewHolder2 temporaryViewHolder2 = (TemporaryViewHolder2) holder;
                temporaryViewHolder2.title.setText(this.getItem(position).lableName);
                temporaryViewHolder2.postfix.setText(this.getItem(position).postfix);

                final SendTemporaryInfo sendTemporaryInfo = new SendTemporaryInfo();

                sendTemporaryInfo.labelCode = this.getItem(position).lableCode;

                temporaryViewHolder2.text.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        sendTemporaryInfo.labelValue = s.toString();

                    }
                });
                sendTemporaryInfoList.add(sendTemporaryInfo);

            } else if (holder instanceof TemporaryViewHolder3) {
                TemporaryViewHolder3 temporaryViewHolder3 = (TemporaryViewHolder3) holder;
                temporaryViewHolder3.title.setText(this.getItem(position).lableName);
                temporaryViewHolder3.postfix.setText(this.getItem(position).postfix);

                final SendTemporaryInfo sendTemporaryInfo = new SendTemporaryInfo();

                sendTemporaryInfo.labelCode = this.getItem(position).lableCode;

                temporaryViewHolder3.text.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        String temp = s.toString();
                        sendTemporaryInfo.labelValue = s.toString();


                        // keep at most two decimal places
                        int posDot = temp.indexOf(".");
                        // Trims only when the dot sits past index 0 and more than two digits
                        // follow it: for 1.234 the dot is at 1, three digits follow, and delete(4,
                        // 5) removes the 4. That delete re-enters this watcher, which then stores
                        // 1.23 over the untrimmed value.
                        if (posDot > 0) {
                            if (temp.length() - posDot - 1 > 2) {
                                s.delete(posDot + 3, posDot + 4);
                            }

                        }
                    }
                });
                sendTemporaryInfoList.add(sendTemporaryInfo);

            } else if (holder instanceof TemporaryViewHolder4) {
                TemporaryViewHolder4 temporaryViewHolder4 = (TemporaryViewHolder4) holder;
                temporaryViewHolder4.title.setText(this.getItem(position).lableName);
                temporaryViewHolder4.postfix.setText(this.getItem(position).postfix);

                final SendTemporaryInfo sendTemporaryInfo = new SendTemporaryInfo();

                sendTemporaryInfo.labelCode = this.getItem(position).lableCode;

                temporaryViewHolder4.text.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String temp = s.toString();
                        sendTemporaryInfo.labelValue = s.toString();

                        // Same two-decimal limit as the T03 row, with the re-entered call storing
                        // the trimmed value.
                        int posDot = temp.indexOf(".");
                        if (posDot > 0) {
                            if (temp.length() - posDot - 1 > 2) {
                                s.delete(posDot + 3, posDot + 4);
                            }

                        }
                    }
                });
                sendTemporaryInfoList.add(sendTemporaryInfo);
            } else if (holder instanceof TemporaryViewHolder5) {
                TemporaryViewHolder5 temporaryViewHolder5 = (TemporaryViewHolder5) holder;
                temporaryViewHolder5.title.setText(this.getItem(position).lableName);
                temporaryViewHolder5.time.setHint("请选择");
                // T05 rows pick a year and month; the chosen text comes back through the watcher
                // below.
                temporaryViewHolder5.time.setOnClickListener(v -> {
                    chooseTime("选择日期", temporaryViewHolder5.time);
                });

                final SendTemporaryInfo sendTemporaryInfo = new SendTemporaryInfo();

                sendTemporaryInfo.labelCode = this.getItem(position).lableCode;

                temporaryViewHolder5.time.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        sendTemporaryInfo.labelValue = s.toString();
                    }
                });
                sendTemporaryInfoList.add(sendTemporaryInfo);
            } else if (holder instanceof TemporaryViewHolder6) {
                TemporaryViewHolder6 temporaryViewHolder6 = (TemporaryViewHolder6) holder;
                temporaryViewHolder6.title.setText(this.getItem(position).lableName);
                temporaryViewHolder6.time.setHint("请选择");
                // T06 rows pick a full year-month-day date instead.
                temporaryViewHolder6.time.setOnClickListener(v -> {
                    chooseTimeYMD("选择日期", temporaryViewHolder6.time);
                });

                final SendTemporaryInfo sendTemporaryInfo = new SendTemporaryInfo();

                sendTemporaryInfo.labelCode = this.getItem(position).lableCode;

                temporaryViewHolder6.time.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        sendTemporaryInfo.labelValue = s.toString();
                    }
                });
                sendTemporaryInfoList.add(sendTemporaryInfo);
            } else if (holder instanceof TemporaryViewHolder7) {
                DirectoryInfo3 info3 = this.getItem(position);

                // Tag labels follow dictionaryValue order, so the indices the tag layout reports
                // map directly to dict codes.
                List<String> stringList = new ArrayList<>();
                for (DirectoryInfo4 info : info3.dictionaryValue) {
                    stringList.add(info.dictName);
                }

                TemporaryViewHolder7 temporaryViewHolder7 = (TemporaryViewHolder7) holder;
                temporaryViewHolder7.title.setText(this.getItem(position).lableName);

                final SendTemporaryInfo sendTemporaryInfo = new SendTemporaryInfo();
                sendTemporaryInfo.labelCode = this.getItem(position).lableCode;
                singleAdapter = new TagAdapter<>(getActivity());


                // single choice
                temporaryViewHolder7.single.setTagCheckedMode(1);
                temporaryViewHolder7.single.setAdapter(singleAdapter);
                temporaryViewHolder7.single.setOnTagSelectListener(new OnTagSelectListener() {
                    @Override
                    public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                        // Keeps the code of the last index in the selection; an empty selection
                        // leaves the previous value in place.
                        for (int i : selectedList) {
                            sendTemporaryInfo.labelValue = info3.dictionaryValue.get(i).dictCode;
                        }
                    }
                });
                singleAdapter.onlyAddAll(stringList);
                sendTemporaryInfoList.add(sendTemporaryInfo);
            } else if (holder instanceof TemporaryViewHolder8) {
                DirectoryInfo3 info3 = this.getItem(position);

                List<String> stringList = new ArrayList<>();
                for (DirectoryInfo4 info : info3.dictionaryValue) {
                    stringList.add(info.dictName);
                }

                TemporaryViewHolder8 temporaryViewHolder8 = (TemporaryViewHolder8) holder;
                temporaryViewHolder8.title.setText(this.getItem(position).lableName);
                final SendTemporaryInfo sendTemporaryInfo = new SendTemporaryInfo();

                sendTemporaryInfo.labelCode = this.getItem(position).lableCode;

                mutilAdapter = new TagAdapter<>(getActivity());
                // multiple choice
                temporaryViewHolder8.mutil.setTagCheckedMode(2);
                temporaryViewHolder8.mutil.setAdapter(mutilAdapter);
                temporaryViewHolder8.mutil.setOnTagSelectListener(new OnTagSelectListener() {
                    @Override
                    public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                        // Cleared first so that deselecting every tag sends null. Each code is put
                        // in front of the earlier ones, so selecting 0 then 2 with codes A and C
                        // gives C,A.
                        sendTemporaryInfo.labelValue = null;
                        if (selectedList != null && selectedList.size() > 0) {
                            // rebuild the comma-separated codes from the current selection
                            for (int i : selectedList) {
                                String code = info3.dictionaryValue.get(i).dictCode;
                                sendTemporaryInfo.labelValue = sendTemporaryInfo.labelValue == null
                                        ? code : code + "," + sendTemporaryInfo.labelValue;
                            }
                        }
                    }
                });
                mutilAdapter.onlyAddAll(stringList);
                sendTemporaryInfoList.add(sendTemporaryInfo);
            } else if (holder instanceof TemporaryViewHolder9) {
                TemporaryViewHolder9 temporaryViewHolder9 = (TemporaryViewHolder9) holder;
                temporaryViewHolder9.title.setText(this.getItem(position).lableName);
                // The field must be replaced before showSpinner runs, because showSpinner captures
                // it at call time; labelCode is then set on that same object.
                spinnerInfo = new SendTemporaryInfo();
                showSpinner(temporaryViewHolder9.spinner, this.getItem(position).dictionaryValue);

                spinnerInfo.labelCode = this.getItem(position).lableCode;
                sendTemporaryInfoList.add(spinnerInfo);
            } else if (holder instanceof TemporaryViewHolder10) {
                final TemporaryViewHolder10 temporaryViewHolder10 = (TemporaryViewHolder10) holder;
                temporaryViewHolder10.title.setText(this.getItem(position).lableName);
                final SendTemporaryInfo sendTemporaryInfo = new SendTemporaryInfo();

                sendTemporaryInfo.labelCode = this.getItem(position).lableCode;

                temporaryViewHolder10.text.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Stores the view's full current text on each edit.
                        sendTemporaryInfo.labelValue = temporaryViewHolder10.text.getText().toString();
                    }
                });

                sendTemporaryInfoList.add(sendTemporaryInfo);
            } else {
                TemporaryViewHolder11 temporaryViewHolder11 = (TemporaryViewHolder11) holder;
                // The photo view is added only while the container is empty, so binding the same
                // holder again does not stack a second one.
                if (temporaryViewHolder11.linear.getChildCount() == 0) {
                    temporaryViewHolder11.linear.addView(getPhotoView(temporaryViewHolder11.linear, getPhotoCount()));
                }
                // The photo row sends its code with no value; the photos themselves travel in
                // picVoList.
                SendTemporaryInfo sendTemporaryInfo = new SendTemporaryInfo();
                sendTemporaryInfo.labelCode = this.getItem(position).lableCode;
                sendTemporaryInfoList.add(sendTemporaryInfo);
            }


        }

        @Override
        public int getItemViewType(int position) {
            // inputType must be non-null. T01 to T11 map to TYPE_1 to TYPE_11; any other code
            // falls back to the base adapter's view type, which onCreateViewHolder builds as a T11
            // row unless it equals one of the other type ids.
            DirectoryInfo3 info = this.getItem(position);

            return info.inputType.equals("T01") ? TYPE_1 : info.inputType.equals("T02") ? TYPE_2 : info.inputType.equals("T03") ? TYPE_3 : info.inputType.equals("T04") ? TYPE_4 :
                    info.inputType.equals("T05") ? TYPE_5 : info.inputType.equals("T06") ? TYPE_6 : info.inputType.equals("T07") ? TYPE_7 : info.inputType.equals("T08") ? TYPE_8 :
                            info.inputType.equals("T09") ? TYPE_9 : info.inputType.equals("T10") ? TYPE_10 : info.inputType.equals("T11") ? TYPE_11 : super.getItemViewType(position);
        }
    }


}
