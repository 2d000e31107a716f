/*
 * Fragment for picking a four-level cascading selection and then loading a paged customer list
 * filtered by the chosen codes, the search text and the location in mAttendance. initStage posts
 * the parent code to the server. setStage stores the first reply as level 1 and restores the
 * preselected path. Each later reply becomes the next level's options and opens a picker through
 * showListDialog. A pick in that picker stores its code, sets code and currentType for the next
 * level and calls initStage again, so the chain runs level by level. initData and initRefresh send
 * all four codes; page 1 replaces the list and later pages append to it.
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
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.date.TimeDialogUtil;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.adapter.CustomerAdapter;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.StageBean;
import com.biz.sq.bean.WorkCustomerListInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The lint check is suppressed because the fragment takes its Attendance through a constructor
 * argument; the no-argument constructor is the one the framework rebuilds it with.
 */
@SuppressLint("ValidFragment")
public class BusinessUnitFragment extends Fragment {

    /**
     * Filled by ButterKnife.inject in onCreateView; the view-based methods below assume that has
     * already run.
     */
    @InjectView(R.id.btn1)
    Button mBtn1;
    @InjectView(R.id.btn2)
    Button mBtn2;
    @InjectView(R.id.btn3)
    Button mBtn3;
    @InjectView(R.id.btn4)
    Button mBtn4;

    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;

    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.btn_search)
    ImageView mBtnSearch;


    /**
     * Set in onAttach; it shows the progress view and toasts for every request.
     */
    SteeringnterviewActivity mActivity;
    CustomerAdapter mAdapter;

    /**
     * One-based page number sent with each list request; search and pull-to-refresh reset it to 1,
     * and load-more increments it.
     */
    int mPage = 1;
    /**
     * Rows shown by the adapter: a page-1 reply replaces the list, and later pages are appended to
     * it.
     */
    List<WorkCustomerListInfo> mInfos = Lists.newArrayList();

    /**
     * Options for each level. Levels 2 to 4 are replaced either by the children of the selected
     * parent in initAllStage or by a server reply in setStage.
     */
    private List<StageBean> mStages1 = Lists.newArrayList();
    private List<StageBean> mStages2 = Lists.newArrayList();
    private List<StageBean> mStages3 = Lists.newArrayList();
    private List<StageBean> mStages4 = Lists.newArrayList();

    /**
     * Level numbers, used both as currentType values and as the type argument of showListDialog.
     */
    public static final int STAGE_ONE = 1;
    public static final int STAGE_TWO = 2;
    public static final int STAGE_THREE = 3;
    public static final int STAGE_FOUR = 4;

    /**
     * Selected code per level, sent as sybCode, xsbCode, xsdqCode and bscCode. The clear methods
     * set them to empty strings, so a cleared level is sent empty.
     */
    private String codeone, codetwo, codethree, codefour;

    /**
     * Makes the first non-empty stage reply count as level 1, whatever currentType holds at that
     * moment.
     */
    private boolean isFirstInit = true;
    /**
     * Parent code that initStage sends; it is still null on the first call, which loads the top
     * level.
     */
    private String code;
    /**
     * Level that the pending initStage reply belongs to; it must be set before initStage is
     * called, because the reply handler reads it.
     */
    private int currentType = STAGE_ONE;

    /**
     * Gives the coordinates for list requests; it stays null when the no-argument constructor is
     * used, and initData and the refresh listener then refuse to load.
     */
    Attendance mAttendance;

    public BusinessUnitFragment() {
    }

    public BusinessUnitFragment(Attendance attendance) {
        mAttendance = attendance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a SteeringnterviewActivity.
        this.mActivity = (SteeringnterviewActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_unit, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are injected, because it uses mRecyclerView and the buttons.
        mAdapter = new CustomerAdapter(getContext(), mAttendance);
        mRecyclerView.addItemDecorationShowLastDivider();
        // With code still null and currentType at STAGE_ONE, this first request fetches level 1.
        initStage();
        mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            mPage++;
            initData();
        }, 20);
        mRecyclerView.setAdapter(mAdapter);

        // Reopens the level-1 picker from the cached mStages1 without a request, after clearing
        // levels 2 to 4 so they cannot keep children of the old choice.
        mBtn1.setOnClickListener(v -> {
            currentType = STAGE_ONE;
            clearStage234();
            showListDialog(STAGE_ONE, getString(R.string.text_stage_one));
        });
        // Fetches the children of the current level-1 code again; a non-empty reply reaches
        // setStage's STAGE_TWO branch, which opens the level-2 picker.
        mBtn2.setOnClickListener(v -> {
            currentType = STAGE_TWO;
            code = codeone;
            initStage();
        });
        mBtn3.setOnClickListener(v -> {
            currentType = STAGE_THREE;
            code = codetwo;
            initStage();
        });
        mBtn4.setOnClickListener(v -> {
            currentType = STAGE_FOUR;
            code = codethree;
            initStage();
        });
        //查询按钮
        mBtnSearch.setOnClickListener(v -> {
            // A new search always starts again at the first page.
            mPage = 1;
            initData();
        });
        mRecyclerView.setRefreshListener(() -> {
            // Same guards as initData, but the refresh spinner is also stopped, since initRefresh
            // is never reached here.
            if (null == mAttendance) {
                mActivity.showProgressView(getString(R.string.location_error));
                mRecyclerView.setRefreshing(false);
                return;
            }
            if (TextUtils.isEmpty(codethree)) {
                ToastUtil.showToast(getActivity(), getString(R.string.text_stage_three_empty));
                mRecyclerView.setRefreshing(false);
                return;
            }
            mPage = 1;
            initRefresh();
        });
    }


    /**
     * 级联加载
     *
     */
    private void initStage() {
        // The progress view is dismissed in the error handler or the completion handler below.
        mActivity.showProgressView(getResources().getString(R.string.loading_data));
        String posId = Global.getUser().getUserInfoEntity().getPosId();
        Request.<GsonResponseBean<List<StageBean>>>builder().method("tsCooperativeVistController:findOrgCooperativeFromPhone")
                .addBody("posId", posId)
                .addBody("code", code)
                .actionType(ActionType.newcustomers)
                .toJsonType(new TypeToken<GsonResponseBean<List<StageBean>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity()).subscribe(b -> {
                    // An empty reply clears the levels below the one that was requested. For
                    // example, picking a level-2 entry sets currentType to STAGE_THREE, so an
                    // empty reply runs clearStage4. At STAGE_FOUR an empty reply changes nothing.
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            if (b.businessObject.size() > 0) {
                                setStage(b.businessObject);
                            } else {
                                switch (currentType) {
                                    case STAGE_ONE:
                                        clearStage234();
                                        break;
                                    case STAGE_TWO:
                                        clearStage34();
                                        break;
                                    case STAGE_THREE:
                                        clearStage4();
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
                }, () -> {
                    mActivity.dissmissProgressView();
                });
    }

    /**
     * 级联清除234
     */
    private void clearStage234() {
        // Empties the lists, button labels and codes of levels 2 to 4, so no stale code is sent in
        // a list request.
        mStages2.clear();
        mStages3.clear();
        mStages4.clear();
        mBtn2.setText("");
        mBtn3.setText("");
        mBtn4.setText("");
        codetwo = "";
        codethree = "";
        codefour = "";
    }

    /**
     * 级联清除34
     */
    private void clearStage34() {
        mStages3.clear();
        mStages4.clear();
        mBtn3.setText("");
        mBtn4.setText("");
        codethree = "";
        codefour = "";
    }

    /**
     * 级联清除4
     */
    private void clearStage4() {
        mStages4.clear();
        mBtn4.setText("");
        codefour = "";
    }

    /**
     * 初始化级联信息
     */
    private void initAllStage() {
        // Walks the selected flags down the tree: the flagged item's code, label and children fill
        // each level from 1 to 3. Level 4 gets only its options and no code. If several siblings
        // are flagged, the last one wins.
        for (StageBean stageBean : mStages1) {
            if (stageBean.isSelected()) {
                codeone = stageBean.getCode();
                mBtn1.setText(stageBean.getName());
                mStages2 = stageBean.getChildren();
                for (StageBean bean : mStages2) {
                    if (bean.isSelected()) {
                        codetwo = bean.getCode();
                        mBtn2.setText(bean.getName());
                        mStages3 = bean.getChildren();
                        for (StageBean bean2 : mStages3) {
                            if (bean2.isSelected()) {
                                codethree = bean2.getCode();
                                mBtn3.setText(bean2.getName());
                                mStages4 = bean2.getChildren();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置级联信息
     */
    private void setStage(List<StageBean> b) {
        // The first reply only fills the pickers from the server's selected flags and opens no
        // dialog.
        if (isFirstInit) {
            isFirstInit = false;
            mStages1 = b;
            initAllStage();
        } else {
            switch (currentType) {
                case STAGE_TWO:
                    mStages2 = b;
                    // Levels below the one being filled are cleared before its picker opens, so
                    // old lower choices are dropped.
                    clearStage34();
                    showListDialog(STAGE_TWO, getString(R.string.text_stage_two));
                    break;
                case STAGE_THREE:
                    mStages3 = b;
                    clearStage4();
                    showListDialog(STAGE_THREE, getString(R.string.text_stage_three));
                    break;
                case STAGE_FOUR:
                    mStages4 = b;
                    showListDialog(STAGE_FOUR, getString(R.string.text_stage_four));
                    break;
            }
        }
    }

    /**
     * 重新加载列表
     */
    public void initRefresh() {
        // Sends the same request as initData but has no guards of its own, so callers must make
        // sure mAttendance is not null, as the refresh listener does. This method also stops the
        // refresh spinner on failure.
        mActivity.showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<WorkCustomerListInfo>>>builder()
                .actionType(ActionType.myCustomers)
                .method("tsCooperativeVistController:findOrgCooperativeListFromPhone")
                .addBody("realLongitude", mAttendance.getLongitude())
                .addBody("realLatitude", mAttendance.getLatitude())
                .addBody("page", mPage)
                .addBody("rows", 20)
                .addBody("customerName", TextUtils.isEmpty(mEditSearch.getText()) ? "" : mEditSearch.getText().toString())
                .addBody("sybCode", codeone)
                .addBody("xsbCode", codetwo)
                .addBody("xsdqCode", codethree)
                .addBody("bscCode", codefour)
                .addBody("phoneSend", 1)
                .toJsonType(new TypeToken<GsonResponseBean<List<WorkCustomerListInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity()).subscribe(b -> {
                    if (b.isEffective()) {
                        if (null != b.businessObject) {
                            // For example, pages 1 and 2 of 20 rows each leave 40 rows in mInfos;
                            // a page-1 reply takes the reply's own list in place of the old one.
                            if (mPage > 1) {
                                mInfos.addAll(b.businessObject);
                                mAdapter.setList(mInfos);
                            } else {
                                mInfos = b.businessObject;
                                mAdapter.setList(mInfos);
                            }
                        }
                    } else {
                        mRecyclerView.setRefreshing(false);
                        mActivity.showToast(b.getMsg());
                    }
                }, throwable -> {
                    mRecyclerView.setRefreshing(false);
                    mActivity.dissmissProgressView();
                    mActivity.showToast(throwable);
                }, () -> {
                    mActivity.dissmissProgressView();
                });
    }

    /**
     * 加载列表
     */
    public void initData() {
        if (null == mAttendance) {
            mActivity.showProgressView(getString(R.string.location_error));
            return;
        }
        // The list needs at least a level-3 code; level 4 is optional and may be empty.
        if (TextUtils.isEmpty(codethree)) {
            ToastUtil.showToast(getActivity(), getString(R.string.text_stage_three_empty));
            return;
        }
        mActivity.showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<WorkCustomerListInfo>>>builder()
                .actionType(ActionType.myCustomers)
                .method("tsCooperativeVistController:findOrgCooperativeListFromPhone")
                .addBody("realLongitude", mAttendance.getLongitude())
                .addBody("realLatitude", mAttendance.getLatitude())
                .addBody("page", mPage)
                .addBody("rows", 20)
                .addBody("customerName", TextUtils.isEmpty(mEditSearch.getText()) ? "" : mEditSearch.getText().toString())
                .addBody("sybCode", codeone)
                .addBody("xsbCode", codetwo)
                .addBody("xsdqCode", codethree)
                .addBody("bscCode", codefour)
                .addBody("phoneSend", 1)
                .toJsonType(new TypeToken<GsonResponseBean<List<WorkCustomerListInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity()).subscribe(b -> {
                    if (b.isEffective()) {
                        if (null != b.businessObject) {
                            if (mPage > 1) {
                                mInfos.addAll(b.businessObject);
                                mAdapter.setList(mInfos);
                            } else {
                                mInfos = b.businessObject;
                                mAdapter.setList(mInfos);
                            }
                        }
                    } else {
                        mActivity.showToast(b.getMsg());
                    }
                }, throwable -> {
                    mActivity.dissmissProgressView();
                    mActivity.showToast(throwable);
                }, () -> {
                    mActivity.dissmissProgressView();
                });
    }


    /**
     * 级联弹层（条件选择）
     */
    private void showListDialog(int type, String title) {
        // Names are added in list order, so the picker position indexes the same element of the
        // matching mStages list.
        List<String> dataList = Lists.newArrayList();
        switch (type) {
            case STAGE_ONE:
                for (StageBean bean : mStages1) {
                    dataList.add(bean.getName());
                }
                break;
            case STAGE_TWO:
                for (StageBean bean : mStages2) {
                    dataList.add(bean.getName());
                }
                break;
            case STAGE_THREE:
                for (StageBean bean : mStages3) {
                    dataList.add(bean.getName());
                }
                break;
            case STAGE_FOUR:
                for (StageBean bean : mStages4) {
                    dataList.add(bean.getName());
                }
                break;
        }
        // An empty option list opens no dialog, so the user sees nothing for that level.
        if (dataList.size() > 0) {
            TimeDialogUtil.showStringDialog(getActivity(), title, dataList, (dialog, position) -> {
                switch (type) {
                    case STAGE_ONE:
                        mBtn1.setText(dataList.get(position));
                        // Choosing a level-1 entry stores its code, moves currentType to STAGE_TWO
                        // and fetches level 2, whose reply opens the next picker. Levels 2 and 3
                        // chain the same way.
                        codeone = mStages1.get(position).getCode();
                        code = codeone;
                        currentType = STAGE_TWO;
                        initStage();
                        break;
                    case STAGE_TWO:
                        mBtn2.setText(dataList.get(position));
                        codetwo = mStages2.get(position).getCode();
                        code = codetwo;
                        currentType = STAGE_THREE;
                        initStage();
                        break;
                    case STAGE_THREE:
                        mBtn3.setText(dataList.get(position));
                        codethree = mStages3.get(position).getCode();
                        code = codethree;
                        currentType = STAGE_FOUR;
                        initStage();
                        break;
                    case STAGE_FOUR:
                        mBtn4.setText(dataList.get(position));
                        codefour = mStages4.get(position).getCode();
                        // Level 4 is the last one, so a choice here starts no further request.
                        currentType = STAGE_FOUR;
                        break;
                }
            });
        }
    }

}
