/*
 * Lists customers within a chosen province, city and county around the current location and lets
 * the user change that division through three cascading pickers. It starts from the Attendance
 * passed to the constructor: onActivityCreated seeds the three names from it and loads the first
 * page, and the first time the fragment becomes visible initAddress fetches the division tree,
 * which setAdress and initProvince use to fill the pickers. Picking a province or city sends its
 * code back through initAddress, and the reply replaces the lower level's options; picking a
 * county only sets its name. The list request sends the current three names and search text, so a
 * new pick takes effect on the next search, refresh or load-more.
 */
package com.biz.sq.activity.workexecute;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.crm.widget.date.TimeDialogUtil;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.adapter.CustomerAdapter;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.StageBean;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 行政区划
 */
@SuppressLint("ValidFragment")
public class AdministrativeDivisionFragment extends Fragment {
    /**
     * Host activity set in onAttach; the cast requires this fragment to be attached to
     * SteeringnterviewActivity, whose progress and toast helpers it uses.
     */
    SteeringnterviewActivity mActivity;
    //省市县行政区划按钮
    @InjectView(R.id.btn1)
    Button mBtn1;
    @InjectView(R.id.btn2)
    Button mBtn2;
    @InjectView(R.id.btn3)
    Button mBtn3;

    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    CustomerAdapter mAdapter;
    /**
     * Options for the three pickers; cities and counties come from the selected parent's children
     * or from server replies.
     */
    private List<StageBean> mProvinces = Lists.newArrayList();
    private List<StageBean> mCities = Lists.newArrayList();
    private List<StageBean> mCounties = Lists.newArrayList();
    /**
     * Level codes used both for currentType and as the picker type.
     */
    public static final int TYPE_PROVINCE = 1;
    public static final int TYPE_CITY = 2;
    public static final int TYPE_AREA = 3;
    /**
     * Level the user last opened; replies to initAddress are applied to this level.
     */
    private int currentType = TYPE_PROVINCE;
    //列表搜索框,搜索按钮
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.btn_search)
    ImageView mBtnSearch;

    private int mPage = 1;
    private List<WorkCustomerListInfo> mInfos = Lists.newArrayList();
    private String provinceName;
    private String cityName;
    private String countyName;
    /**
     * isFirstInit makes the first division reply fill the whole tree instead of one level;
     * isFirstLoad limits the name-based tree request to the first time the fragment is shown.
     */
    private boolean isFirstInit = true;
    private boolean isFirstLoad = true;
    private Attendance mAttendance;
    /**
     * Code of the last province or city picked, sent with each later division request; null until
     * a pick is made.
     */
    private String code;

    /**
     * The Attendance is passed in directly rather than through arguments, hence the suppressed
     * ValidFragment lint; onActivityCreated reads it without a check, so it must be non-null by
     * then.
     */
    public AdministrativeDivisionFragment(Attendance attendance) {
        mAttendance = attendance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SteeringnterviewActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_division, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Division names start from the located address and filter the first list request.
        provinceName = mAttendance.getProvince();
        cityName = mAttendance.getCity();
        countyName = mAttendance.getDistract();
        mAdapter = new CustomerAdapter(getContext(), mAttendance);
        mRecyclerView.addItemDecorationShowLastDivider();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setRefreshListener(() -> {
            mPage = 1;
            initData();
        });
        mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            mPage++;
            initData();
        }, 20);
        // The first page loads at once with the located names, before any picker is used.
        mPage = 1;
        initData();
        mBtnSearch.setOnClickListener(v -> {
            mPage = 1;
            initData();
        });
        // Each button records its level before opening the picker, so the reply to the pick is
        // applied to that level.
        mBtn1.setOnClickListener(v -> {
            currentType = TYPE_PROVINCE;
            showListDialog(TYPE_PROVINCE, getString(R.string.text_province));
        });
        mBtn2.setOnClickListener(v -> {
            currentType = TYPE_CITY;
            showListDialog(TYPE_CITY, getString(R.string.text_city));
        });
        mBtn3.setOnClickListener(v -> {
            currentType = TYPE_AREA;
            showListDialog(TYPE_AREA, getString(R.string.text_county));
        });

    }

    /**
     * Requests division data, sending the three names joined by commas plus the last picked code;
     * picks pass null names and rely on the code. A non-empty reply goes to setAdress; an empty
     * one clears the levels below the current one, e.g. an empty reply while currentType is
     * TYPE_PROVINCE clears the city and county buttons, lists and names.
     */
    private void initAddress(String name1, String name2, String name3) {
        if (mAttendance != null) {
            mActivity.showProgressView(getResources().getString(R.string.loading_data));
            Request.builder().method("tsCooperativeVistController:findAreaCooperativeFromPhone")
                    .addBody("name", name1 + "," + name2 + "," + name3)
                    .addBody("code", code)
                    .actionType(ActionType.newcustomers).toJsonType(new TypeToken<GsonResponseBean<List<StageBean>>>() {
            }.getType()).priorityType(PriorityType.immediate).requestPI(getActivity()).subscribe(b -> {
                if (b.isEffective()) {
                    if (b.businessObject != null) {
                        if (((List) b.businessObject).size() > 0) {
                            setAdress((List<StageBean>) b.businessObject);
                        } else {
                            switch (currentType) {
                                case TYPE_PROVINCE:
                                    clearStage23();
                                    break;
                                case TYPE_CITY:
                                    clearStage3();
                                    break;
                                case TYPE_AREA:
                                    break;
                            }
                        }
                    }
                } else {
                    mActivity.showToast(b.getMsg());
                }
            }, throwable -> {
                mActivity.dissmissProgressView();
                mActivity.showToast(throwable);
            }, () -> mActivity.dissmissProgressView());
        }
    }

    /**
     * Clears city and county together, used when a province reply has no sub-divisions.
     */
    private void clearStage23() {
        mBtn2.setText("");
        mBtn3.setText("");
        mCities.clear();
        mCounties.clear();
        cityName = "";
        countyName = "";
    }

    private void clearStage3() {
        mBtn3.setText("");
        mCounties.clear();
        countyName = "";
    }

    /**
     * Walks the tree by isSelected flags: the selected province gives the city list, its selected
     * city gives the county list, and each selected node sets its name and button text. If several
     * siblings are flagged, the last one wins because each overwrites the previous.
     */
    private void initProvince() {
        for (StageBean p : mProvinces) {
            if (p.isSelected()) {
                mCities = p.getChildren();
                provinceName = p.getName();
                mBtn1.setText(provinceName);
                for (StageBean p1 : mCities) {
                    if (p1.isSelected()) {
                        mCounties = p1.getChildren();
                        cityName = p1.getName();
                        mBtn2.setText(cityName);
                        for (StageBean p2 : mCounties) {
                            if (p2.isSelected()) {
                                countyName = p2.getName();
                                mBtn3.setText(countyName);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The first reply is the whole tree: it becomes the province list, initProvince restores the
     * selections, and the list reloads with the restored names. Later replies hold one level under
     * the last pick: after a province they are its cities and the first city is selected, after a
     * city they are its counties and the first county is selected. get(0) is only reached with a
     * non-empty reply, since initAddress handles empty ones itself.
     */
    private void setAdress(List<StageBean> areas) {
        if (isFirstInit) {
            isFirstInit = false;
            mProvinces = areas;
            initProvince();
            initData();
        } else {
            switch (currentType) {
                case TYPE_PROVINCE:
                    mCities = areas;
                    cityName = mCities.get(0).getName();
                    mBtn2.setText(cityName);
                    clearStage3();
                    // Moving currentType to city makes the reply to the next pick be read as
                    // counties.
                    currentType = TYPE_CITY;
                    showListDialog(TYPE_CITY, getString(R.string.text_city));
                    break;
                case TYPE_CITY:
                    mCounties = areas;
                    countyName = mCounties.get(0).getName();
                    mBtn3.setText(countyName);
                    break;
                case TYPE_AREA:
                    break;
            }

        }
    }

    /**
     * Builds the picker from the names of the requested level and shows nothing if that level is
     * empty. A province or city choice stores its code and requests the next level through
     * initAddress; a county choice only updates the name and button.
     */
    private void showListDialog(int type, String title) {
        List<String> dataList = Lists.newArrayList();
        switch (type) {
            case TYPE_PROVINCE:
                for (StageBean p : mProvinces) {
                    dataList.add(p.getName());
                }
                break;
            case TYPE_CITY:
                for (StageBean p : mCities) {
                    dataList.add(p.getName());
                }
                break;
            case TYPE_AREA:
                for (StageBean p : mCounties) {
                    dataList.add(p.getName());
                }
                break;
        }
        if (dataList.size() > 0) {
            TimeDialogUtil.showStringDialog(getActivity(), title, dataList, (dialog, position) -> {
                switch (type) {
                    case TYPE_PROVINCE:
                        code = mProvinces.get(position).getCode();
                        provinceName = mProvinces.get(position).getName();
                        mBtn1.setText(provinceName);
                        initAddress(null, null, null);
                        break;
                    case TYPE_CITY:
                        code = mCities.get(position).getCode();
                        cityName = mCities.get(position).getName();
                        mBtn2.setText(cityName);
                        initAddress(null, null, null);
                        break;
                    case TYPE_AREA:
                        countyName = mCounties.get(position).getName();
                        mBtn3.setText(countyName);
                        break;
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first time the fragment becomes visible with a location, it requests the division
        // tree by the located names; without a location it only shows an error.
        if (isVisibleToUser) {
            if (mAttendance != null) {
                if (isFirstLoad) {
                    isFirstLoad = false;
                    provinceName = mAttendance.getProvince();
                    cityName = mAttendance.getCity();
                    countyName = mAttendance.getDistract();
                    initAddress(provinceName, cityName, countyName);
                }
            } else {
                mActivity.showToast(R.string.location_error);
            }
        }
    }

    /**
     * Loads one page of 20 customers for the current names, coordinates and search text; an empty
     * search field is sent as an empty string. Page 1 replaces mInfos with the reply, later pages
     * append to it, and the adapter receives the list either way; progress is dismissed on error
     * and on completion.
     */
    public void initData() {
        if (mAttendance == null) {
            mActivity.showToast(getString(R.string.location_error));
        } else {
            mActivity.showProgressView(getString(R.string.loading_data));
            Request.builder().actionType(ActionType.myCustomers).method("tsCooperativeVistController:findAreaCooperativeListFromPhone")
                    .addBody("realLongitude", "" + mAttendance.getLongitude()).addBody("realLatitude", "" + mAttendance.getLatitude())
                    .addBody("page", "" + mPage)
                    .addBody("rows", "20")
                    .addBody("customerName", TextUtils.isEmpty(mEditSearch.getText()) ? "" : mEditSearch.getText().toString())
                    .addBody("provinceName", provinceName)
                    .addBody("cityName", cityName)
                    .addBody("countyName", countyName)
                    .addBody("phoneSend", 1)
                    .toJsonType(new TypeToken<GsonResponseBean<List<WorkCustomerListInfo>>>() {
                    }.getType())
                    .priorityType(PriorityType.immediate).requestPI(getActivity()).subscribe(b -> {
                if (b.isEffective()) {
                    if (b.businessObject != null) {
                        if (mPage > 1) {
                            mInfos.addAll((List<WorkCustomerListInfo>) b.businessObject);
                            mAdapter.setList(mInfos);
                        } else {
                            mInfos = (List<WorkCustomerListInfo>) b.businessObject;
                            mAdapter.setList(mInfos);
                        }
                    }
                } else {
                    mActivity.showToast(b.getMsg());
                }
            }, throwable -> {
                mActivity.dissmissProgressView();
                mActivity.showToast(throwable);
            }, () -> mActivity.dissmissProgressView());
        }
    }
}
