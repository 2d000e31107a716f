/*
 * Lists non-store activity checks for the current position, filtered by a customer-name search and
 * by a four-level organisation chain picked with buttons btn1 to btn4. The host must be
 * MarketInspectionActivity, whose progress, toast and user-info methods every request uses.
 * initData posts the search text, the position id, the four stage codes and the page number, then
 * replaces or extends mInfos. initStage asks for the organisation entries under code. setStage
 * routes that reply into one of mStages1 to mStages4 by currentType and opens that level's picker.
 * A pick in showListDialog stores its code and loads the next level, so picking chains downward.
 */
package com.biz.sq.activity.marketinspection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.biz.sq.bean.ActionCheckInfo;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.StageBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 名称：非门店活动
 */
@SuppressLint("ValidFragment")
public class MarketNonStoreActionFragment extends Fragment {
    @InjectView(R.id.btn1)
    Button mBtn1;
    @InjectView(R.id.btn2)
    Button mBtn2;
    @InjectView(R.id.btn3)
    Button mBtn3;
    @InjectView(R.id.btn4)
    Button mBtn4;
    @InjectView(R.id.list)
    SuperRecyclerView list;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.btn_search)
    ImageView mBtnSearch;
    /**
     * Current page, starting at 1; page 1 replaces the rows, higher pages append to them.
     */
    int mPage = 1;
    /**
     * Rows given to the adapter; replaced by a page-1 reply and extended by later pages.
     */
    List<ActionCheckInfo> mInfos = Lists.newArrayList();
    NonStoreActionAdapter mAdapter;
    /**
     * Selected codes for levels one to four, sent as sybCode, xsbCode, xsdqCode and bscCode; null
     * until set, and set to empty strings by the clear methods.
     */
    private String codeone;
    private String codetwo;
    private String codethree;
    private String codefour;
    /**
     * Choices offered at each level; mStages1 comes from the first stage reply, deeper lists come
     * from later replies or from the selected entries' children.
     */
    private List<StageBean> mStages1 = Lists.newArrayList();
    private List<StageBean> mStages2 = Lists.newArrayList();
    private List<StageBean> mStages3 = Lists.newArrayList();
    private List<StageBean> mStages4 = Lists.newArrayList();
    /**
     * True until the first non-empty stage reply, which is taken as the top level instead of being
     * routed by currentType.
     */
    private boolean isFirstInit = true;
    public static final int STAGE_ONE = 1;
    public static final int STAGE_TWO = 2;
    public static final int STAGE_THREE = 3;
    public static final int STAGE_FOUR = 4;
    //当前处于哪个阶段
    private int currentType = 1;
    /**
     * Parent code sent by initStage; null on the first call, then the code of the level above the
     * one being loaded.
     */
    private String code;
    MarketInspectionActivity mActivity;
    private Attendance mAttendance;

    public MarketNonStoreActionFragment() {
        super();
    }

    /**
     * Only this constructor sets mAttendance; a fragment built with the no-argument constructor
     * passes null to the adapter.
     */
    public MarketNonStoreActionFragment(Attendance attendance) {
        this.mAttendance = attendance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        mActivity = (MarketInspectionActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_store_action_layout, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mEditSearch.setHint(R.string.text_input_customer_key_word);
        mAdapter = new NonStoreActionAdapter(getContext(),mAttendance);
        list.addItemDecorationShowLastDivider();
        // The first stage load runs with code null and isFirstInit true, so its reply fills
        // mStages1 and restores the preselected entries through initAllStage.
        initStage();
        list.setAdapter(mAdapter);
        initData(1);
        //设置下拉刷新
        list.setRefreshListener(() -> {
            mPage = 1;
            initData(mPage);
        });
        //设置上拉加载更多
        list.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            mPage++;
            initData(mPage);
        }, 20);
        mBtnSearch.setOnClickListener(v -> {
            mPage = 1;
            initData(mPage);
        });
        // Level one reuses the cached mStages1 without a request, and first clears levels two to
        // four so their old codes are not sent with the next list load.
        mBtn1.setOnClickListener(v -> {
            currentType = STAGE_ONE;
            clearStage234();
            showListDialog(STAGE_ONE, getString(R.string.text_stage_one));
        });

        // Levels two to four fetch fresh children of the level above: setting code to the parent's
        // code and currentType to this level tells setStage where to store the reply and which
        // picker to open.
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

    }

    /**
     * The stage codes are read at call time, so a changed stage only affects the list on the next
     * refresh, search or page load.
     */
    private void initData(int page) {
        mActivity.showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tsActCollectionMarketController:findTsActCollectionMarketNotTerminalList")
                .addBody("customerName", mEditSearch.getText().toString())//客户名称
                .addBody("positionId", mActivity.getUserInfoEntity().getPosId())
                .addBody("sybCode", codeone)
                .addBody("xsbCode", codetwo)
                .addBody("xsdqCode", codethree)
                .addBody("bscCode", codefour)
                .addBody("page", page)
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<ActionCheckInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                            if (b.isEffective()) {
                                if (b.businessObject != null) {
                                    // Branches on mPage, not on the page argument: with mPage 3
                                    // the reply is appended to the current rows, with mPage 1 the
                                    // reply list replaces them.
                                    if (mPage > 1) {
                                        mInfos.addAll((List<ActionCheckInfo>) b.businessObject);
                                        mAdapter.setList(mInfos);
                                    } else {
                                        mInfos = (List<ActionCheckInfo>) b.businessObject;
                                        mAdapter.setList(mInfos);
                                    }
                                }
                            } else {
                                mActivity.showToast(b.getMsg());
                            }
                        }, throwable -> {
                            // Rolls back a failed load-more: page 3 failing while mPage is still 3
                            // sets mPage to 2, so the next scroll asks for page 3 again; if a
                            // refresh has already reset mPage, it is left alone.
                            if (page > 1 && mPage == page) {
                                mPage--;
                            }
                            mActivity.dissmissProgressView();
                            mActivity.showToast(throwable);
                        }, () -> mActivity.dissmissProgressView()
                );
    }

    /**
     * Handling of the reply depends on currentType and code being set before this call.
     */
    private void initStage() {
        mActivity.showProgressView(getResources().getString(R.string.loading_data));
        String posId = Global.getUser().getUserInfoEntity().getPosId();
        Request.builder()
                .method("tsActCollectionController:findOrgCooperativeFromPhone")
                .addBody("posId", posId)
                .addBody("code", code)
                .actionType(ActionType.newcustomers)
                .toJsonType(new TypeToken<GsonResponseBean<List<StageBean>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                            if (b.isEffective()) {
                                if (b.businessObject != null) {
                                    // A non-empty reply goes to setStage; an empty one clears
                                    // every level after currentType, e.g. STAGE_TWO clears levels
                                    // three and four, while STAGE_FOUR has no case and changes
                                    // nothing.
                                    if (((List<StageBean>) b.businessObject).size() > 0) {
                                        setStage((List<StageBean>) b.businessObject);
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
                        }, () -> mActivity.dissmissProgressView()
                );
    }

    /**
     * Lists, button labels and codes of the listed levels are reset together, so no code is left
     * without its label.
     */
    private void clearStage234() {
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

    private void clearStage34() {
        mStages3.clear();
        mStages4.clear();
        mBtn3.setText("");
        mBtn4.setText("");
        codethree = "";
        codefour = "";
    }

    private void clearStage4() {
        mStages4.clear();
        mBtn4.setText("");
        codefour = "";
    }

    /**
     * Walks the tree from mStages1 downward, following each selected entry and taking its children
     * as the next level's list while filling in codes and labels. Example: if only a top entry and
     * one of its children are selected, codeone and codetwo are set and levels three and four stay
     * as they were. When several entries at one level are selected, the last one sets the code and
     * the label.
     */
    private void initAllStage() {
        //初始化第一个阶段
        for (StageBean s1 : mStages1) {
            if (s1.isSelected()) {
                codeone = s1.getCode();
                mBtn1.setText(s1.getName());
                mStages2 = s1.getChildren();
                //初始化第二个阶段
                for (StageBean s2 : mStages2) {
                    if (s2.isSelected()) {
                        codetwo = s2.getCode();
                        mBtn2.setText(s2.getName());
                        mStages3 = s2.getChildren();
                        //初始化第三个阶段
                        for (StageBean s3 : mStages3) {
                            if (s3.isSelected()) {
                                codethree = s3.getCode();
                                mBtn3.setText(s3.getName());
                                mStages4 = s3.getChildren();
                                //初始化第四个阶段
                                for (StageBean s4 : mStages4) {
                                    if (s4.isSelected()) {
                                        codefour = s4.getCode();
                                        mBtn4.setText(s4.getName());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The first non-empty reply is always taken as the top level, whatever currentType is. Later
     * replies replace the list for currentType, clear the deeper levels and open that level's
     * picker; there is no STAGE_ONE case because level one is loaded only by the first call.
     */
    private void setStage(List<StageBean> b) {
        if (isFirstInit) {
            isFirstInit = false;
            mStages1 = b;
            initAllStage();
        } else {
            switch (currentType) {
                case STAGE_TWO:
                    mStages2 = b;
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
     * Names are collected in stored order so that a dialog position indexes the same StageBean; an
     * empty level opens no dialog.
     */
    private void showListDialog(int type, String title) {
        List<String> dataList = Lists.newArrayList();
        switch (type) {
            case STAGE_ONE:
                for (StageBean b : mStages1) {
                    dataList.add(b.getName());
                }
                break;
            case STAGE_TWO:
                for (StageBean b : mStages2) {
                    dataList.add(b.getName());
                }
                break;
            case STAGE_THREE:
                for (StageBean b : mStages3) {
                    dataList.add(b.getName());
                }
                break;
            case STAGE_FOUR:
                for (StageBean b : mStages4) {
                    dataList.add(b.getName());
                }
                break;
        }
        if (dataList.size() > 0) {
            TimeDialogUtil.showStringDialog(getActivity(), title, dataList, (m, position) -> {
                // A pick at levels one to three stores its code, makes it the parent code,
                // advances currentType and loads the next level, whose reply opens the next
                // picker; a level-four pick only stores its code.
                switch (type) {
                    case STAGE_ONE:
                        mBtn1.setText(dataList.get(position));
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
                        currentType = STAGE_FOUR;
                        break;
                }
            });
        }
    }


}
