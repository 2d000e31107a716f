/*
 * Lists market activity check records for stores, one page of 20 at a time. The list can be
 * filtered by a search keyword, by a check-status choice and by a four-level organisation chain.
 * Every list request sends the current text plus the four level codes, codeone to codefour, so
 * changing a level only takes effect on the next load. The organisation levels cascade. Picking an
 * entry at level n stores its code, copies it into code, sets currentType to n+1 and requests that
 * level's children. setStage then routes the response by currentType and opens the next picker.
 * The first organisation response, made with code still null, fills level 1 and restores any
 * entries already marked selected.
 */
package com.biz.sq.activity.marketinspection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.Collection;
import java.util.List;

/**
 * The lint check is silenced because the fragment has a constructor that takes an Attendance. A
 * fragment created through the empty constructor keeps mAttendance null.
 */
@SuppressLint("ValidFragment")
public class MarketStoreActionFragment extends Fragment {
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
    StoreActionAdapter mAdapter;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.btn_search)
    ImageView mBtnSearch;
    /**
     * Assigned in onAttach by casting the context, so the host must be a MarketInspectionActivity
     * or attaching throws ClassCastException.
     */
    MarketInspectionActivity mActivity;
    @InjectView(R.id.btn_choose)
    TextView btnChoose;
    @InjectView(R.id.text_store_number)
    TextView textStoreNumber;

    /**
     * Records currently shown. A page-1 response replaces this reference and later pages are
     * appended to it; the adapter is handed the same list each time.
     */
    List<ActionCheckInfo> mInfos = Lists.newArrayList();

    /**
     * Choices for organisation levels 1 to 4. Level 1 comes from the first organisation response.
     * Deeper levels come either from the selected parent's children in initAllStage or from later
     * requests in setStage.
     */
    private List<StageBean> mStages1 = Lists.newArrayList();
    private List<StageBean> mStages2 = Lists.newArrayList();
    private List<StageBean> mStages3 = Lists.newArrayList();
    private List<StageBean> mStages4 = Lists.newArrayList();
    /**
     * Stays true until the first non-empty organisation response, which setStage then treats as
     * level 1 whatever currentType is.
     */
    private boolean isFirstInit = true;
    /**
     * Level that the next organisation response belongs to; setStage and the empty-response branch
     * of initStage both switch on it.
     */
    private int currentType = STAGE_ONE;
    /**
     * One-based page number. Load-more raises it before the request, and a failed request lowers
     * it again.
     */
    int mPage = 1;
    /**
     * Check-status filter sent as checkedStatus. The values 0, 1 and 2 are the positions of the
     * three filter dialog items, and 2 is the third item, which is also the initial label.
     */
    private int status = 2;
    private Attendance mAttendance;
    /**
     * Parent code sent with the organisation request. It is null on the first request from
     * onActivityCreated.
     */
    private String code;
    private String codeone;//一级的编码
    public static final int STAGE_ONE = 1;
    public static final int STAGE_TWO = 2;
    public static final int STAGE_THREE = 3;
    public static final int STAGE_FOUR = 4;
    private String codetwo;//编码
    private String codethree;//编码
    private String codefour;//编码

    public MarketStoreActionFragment(Attendance attendance) {
        mAttendance = attendance;
    }

    public MarketStoreActionFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (MarketInspectionActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_non_store_action_layout, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mEditSearch.setHint(R.string.text_input_store_key_word);
        mAdapter = new StoreActionAdapter(getContext(), mAttendance);
        list.addItemDecorationShowLastDivider();
        // Runs with code null and currentType STAGE_ONE, so setStage's first-init branch fills
        // level 1.
        initStage();
        list.setAdapter(mAdapter);
        mPage = 1;
        // First load uses page 1 and status 2, matching the initial status value and the label set
        // below.
        initData(mPage, 2);
        // Pull-to-refresh restarts at page 1 with the current status filter; a status outside 0 to
        // 2 matches no case and loads nothing.
        list.setRefreshListener(() -> {
            switch (status) {
                case 0:
                    mPage = 1;
                    initData(mPage, 0);
                    break;
                case 1:
                    mPage = 1;
                    initData(mPage, 1);
                    break;
                case 2:
                    mPage = 1;
                    initData(mPage, 2);
                    break;
            }

        });
        // Also the rows value initData sends, so a page here and a page on the server are both 20
        // records.
        final int ROWS = 20;
        // Example: with mPage at 2, a load-more call raises it to 3 and requests page 3. If that
        // request fails, the error handler drops it back to 2, so the next scroll asks for page 3
        // again.
        list.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
            switch (status) {
                case 0:
                    mPage++;
                    initData(mPage, 0);
                    break;
                case 1:
                    mPage++;
                    initData(mPage, 1);
                    break;
                case 2:
                    mPage++;
                    initData(mPage, 2);
                    break;
            }

        }, ROWS);
        // Search restarts at page 1 and always sends status 2. The status field and the filter
        // label stay unchanged.
        mBtnSearch.setOnClickListener(v -> {
            mPage = 1;
            initData(mPage, 2);
        });
        // Level 1 is shown from the list already loaded without a new request. Levels 2, 3 and 4
        // are cleared first because their choices depend on the level-1 choice.
        mBtn1.setOnClickListener(v -> {
            currentType = STAGE_ONE;
            clearStage234();
            showListDialog(1, getString(R.string.text_stage_one));
        });
        // Requests the children of the chosen level-1 code. When the response arrives, setStage
        // stores them as level 2, clears levels 3 and 4, and opens the level-2 picker.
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
        btnChoose.setText("全部活动");
        btnChoose.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("选择筛选条件");
            // The array position chosen is passed on as checkedStatus, so the item order must stay
            // in step with the server's status values.
            final String[] strings = new String[]{"未完全检查", "已完全检查", "全部活动"};
            builder.setItems(strings, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    btnChoose.setText(strings[which]);
                    mPage = 1;
                    // The request starts before status is updated. Only later refresh and
                    // load-more calls use the new value.
                    initData(1, which);
                    status = which;
                    // The request above is asynchronous, and its response handler sets this label
                    // again from the data it receives.
                    if (mInfos.size() != 0) {
                        textStoreNumber.setText("筛选门店结果：" + mInfos.get(0).getTotalTerminal());
                    } else {
                        textStoreNumber.setText("筛选门店结果：0");
                    }

                }
            });
            builder.show();
        });
    }

    /**
     * Page and check status come from the arguments; the search text, position id and four level
     * codes are read from current state. A level never chosen sends null, and a cleared level
     * sends an empty string. The response handler appends or replaces by testing the mPage field,
     * not the page argument.
     */
    private void initData(int page, int checkedStatus) {
        mActivity.showProgressView(getString(R.string.loading_data));
        Request.<GsonResponseBean<List<ActionCheckInfo>>>builder()
                .method("tsActCollectionMarketController:findTsActCollectionMarketList")
                .addBody("terminalName", mEditSearch.getText().toString())
                .addBody("positionId", mActivity.getUserInfoEntity().getPosId())
                .addBody("sybCode", codeone)
                .addBody("xsbCode", codetwo)
                .addBody("xsdqCode", codethree)
                .addBody("bscCode", codefour)
                .addBody("checkedStatus", checkedStatus)
                .addBody("page", page)
                .addBody("rows", 20)
                .toJsonType(new TypeToken<GsonResponseBean<List<ActionCheckInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        if (b.businessObject != null) {
                            // On later pages the new records are appended, and the store count is
                            // read from the first record's getTotalTerminal.
                            if (mPage > 1) {
                                mInfos.addAll(b.businessObject);
                                mAdapter.setList(mInfos);
                                textStoreNumber.setText("筛选门店结果：" + mInfos.get(0).getTotalTerminal());
                            } else {
                                mInfos = b.businessObject;
                                mAdapter.setList(mInfos);
                                // An empty first page shows a count of 0 instead of reading
                                // element 0.
                                textStoreNumber.setText("筛选门店结果：" + (mInfos.isEmpty() ? 0 : mInfos.get(0).getTotalTerminal()));
                            }
                        }

                    } else {
                        mActivity.showToast(b.getMsg());
                    }
                }, throwable -> {
                    // On failure the progress view is dismissed here. A later page is rolled back,
                    // while a failed first page resets the count label to 0.
                    mActivity.dissmissProgressView();
                    mActivity.showToast(throwable);
                    if (mPage > 1) {
                        mPage--;
                    } else {
                        textStoreNumber.setText("筛选门店结果：0");
                    }
                }, () -> {
                    // The completion callback dismisses the progress view after a successful
                    // response.
                    mActivity.dissmissProgressView();
                });
    }

    /**
     * Sends the parent code in code with the user's position id and passes a non-empty result to
     * setStage. An empty result clears the levels below currentType; for example, STAGE_TWO clears
     * levels 3 and 4. A failed request only shows a toast.
     */
    private void initStage() {
        mActivity.showProgressView(getResources().getString(R.string.loading_data));
        String posId = Global.getUser().getUserInfoEntity().getPosId();
        Request.<GsonResponseBean<List<StageBean>>>builder().method("tsActCollectionController:findOrgCooperativeFromPhone").addBody("posId", posId)
                .addBody("code", code).actionType(ActionType.newcustomers).
                toJsonType(new TypeToken<GsonResponseBean<List<StageBean>>>() {
                }.getType()).priorityType(PriorityType.immediate).requestPI(getActivity()).subscribe(b -> {
            if (b.isEffective()) {
                if (b.businessObject != null) {
                    if (b.businessObject.size() > 0) {
                        setStage(b.businessObject);
                    } else {
                        // STAGE_FOUR has no case, so an empty level-4 result leaves every level
                        // untouched.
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
     * Resets levels 2, 3 and 4: their lists, button labels and codes.
     */
    private void clearStage234() {
        clearStage4();
        mStages2.clear();
        mStages3.clear();
        mBtn2.setText("");
        mBtn3.setText("");
        // Codes are cleared to empty strings, not null, and initData sends them that way.
        codetwo = "";
        codethree = "";
    }

    /**
     * Resets levels 3 and 4; used when new level-2 choices arrive or a level-2 request comes back
     * empty.
     */
    private void clearStage34() {
        clearStage4();
        mStages3.clear();
        mBtn3.setText("");
        codethree = "";
    }

    /**
     * Resets only level 4, the deepest level, which has nothing below it to clear.
     */
    private void clearStage4() {
        mStages4.clear();
        mBtn4.setText("");
        codefour = "";
    }

    /**
     * 初始化各级已选中的组织
     */
    private void initAllStage() {
        // Walks the tree by following entries marked selected. Each matching level stores its code
        // and label and replaces the next level's list with that entry's children. If several
        // entries at one level are selected, the last one overwrites the codes, labels and child
        // list. Example: level-1 entry A is selected and its child B is selected. Then codeone is
        // A's code, codetwo is B's code and mStages3 is B's children.
        for (StageBean s1 : mStages1) {
            if (s1.isSelected()) {
                codeone = s1.getCode();
                mBtn1.setText(s1.getName());
                mStages2 = s1.getChildren();
                for (StageBean s2 : mStages2) {
                    if (s2.isSelected()) {
                        codetwo = s2.getCode();
                        mBtn2.setText(s2.getName());
                        mStages3 = s2.getChildren();
                        for (StageBean s3 : mStages3) {
                            if (s3.isSelected()) {
                                codethree = s3.getCode();
                                mBtn3.setText(s3.getName());
                                mStages4 = s3.getChildren();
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
     * After the first call, STAGE_ONE has no case, because level-1 choices are only picked from
     * the stored list by mBtn1.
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
                    // Levels 3 and 4 are cleared before the dialog opens because their options
                    // came from the previous level-2 choice.
                    clearStage34();
                    showListDialog(2, getString(R.string.text_stage_two));
                    break;
                case STAGE_THREE:
                    mStages3 = b;
                    clearStage4();
                    showListDialog(3, getString(R.string.text_stage_three));
                    break;
                case STAGE_FOUR:
                    mStages4 = b;
                    showListDialog(4, getString(R.string.text_stage_four));
                    break;
            }
        }
    }

    /**
     * Builds the names from the level's list in list order. When the list is empty, no dialog
     * opens.
     */
    private void showListDialog(int type, String str) {
        final List<String> dataList = Lists.newArrayList();
        switch (type) {
            case 1:
                for (StageBean bean : mStages1) {
                    dataList.add(bean.getName());
                }
                break;
            case 2:
                for (StageBean bean : mStages2) {
                    dataList.add(bean.getName());
                }
                break;
            case 3:
                for (StageBean bean : mStages3) {
                    dataList.add(bean.getName());
                }
                break;
            case 4:
                for (StageBean bean : mStages4) {
                    dataList.add(bean.getName());
                }
                break;
        }
        if (dataList.size() > 0) {
            // The chosen position indexes both dataList and the level's list, which line up
            // because dataList was built in the same order. Each choice at levels 1 to 3 sets the
            // next level and requests it, so choices keep cascading down through the dialogs.
            // Level 4 only stores its code.
            TimeDialogUtil.showStringDialog(getActivity(), str, dataList, (m, position) -> {
                switch (type) {
                    case 1:
                        mBtn1.setText(dataList.get(position));
                        codeone = mStages1.get(position).getCode();
                        code = codeone;
                        currentType = 2;
                        initStage();
                        break;
                    case 2:
                        mBtn2.setText(dataList.get(position));
                        codetwo = mStages2.get(position).getCode();
                        code = codetwo;
                        currentType = 3;
                        initStage();
                        break;
                    case 3:
                        mBtn3.setText(dataList.get(position));
                        codethree = mStages3.get(position).getCode();
                        code = codethree;
                        currentType = 4;
                        initStage();
                        break;
                    case 4:
                        mBtn4.setText(dataList.get(position));
                        codefour = mStages4.get(position).getCode();
                        currentType = 4;
                        break;

                }
            });
        }
    }

}
