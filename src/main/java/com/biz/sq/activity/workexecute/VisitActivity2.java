package com.biz.sq.activity.workexecute;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.Item;
import com.biz.core.db.VisitDaoHelper;
import com.biz.core.utils.Lists;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.activity.temporary.TemporaryCollectionActivity;
import com.biz.sq.adapter.ImageItemAdapter;
import com.biz.sq.bean.WorkCustomerListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户拜访: 对 extra "key" 给出的客户(经销商 customerType "1", 其余为门店)列出拜访步骤。
 * 拜访状态取服务端 visitStatus(0 未拜访, 1 拜访中, 2 已拜访)与本机今天的进出店记录中较后的一个:
 * 进店只能在未拜访时做, 其余步骤要先进店, 出店只能做一次; 出店成功后关闭本页。
 * 与 crm 的 VistActivity 同样的流程, 但进入的是 sq 的进出店、问题描述、客户信息等页面。
 */
public class VisitActivity2 extends BaseTitleActivity {

    public static final String KEY = "key";

    /**
     * VisitInOutActivity 返回的结果码: 进店成功 / 出店成功
     */
    public static final int VISIT_IN_OK = 1000;
    public static final int VISIT_OUT_OK = 1001;

    private static final int TAG_VISIT_IN = 0;
    private static final int TAG_ACTION_CHECK = 1;
    private static final int TAG_FREEZER_CHECK = 2;
    private static final int TAG_TEMPORARY_COLLECTION = 3;
    private static final int TAG_PROBLEM = 4;
    private static final int TAG_CUSTOMER_INFO = 5;
    private static final int TAG_VISIT_OUT = 6;

    private WorkCustomerListInfo mInfo;
    private VisitDaoHelper mDaoHelper;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_vist);
        mInfo = getIntent().getParcelableExtra(KEY);
        if (mInfo == null) {
            mInfo = new WorkCustomerListInfo();
        }
        setToolbarTitle(mInfo.getCustomerName());
        mDaoHelper = new VisitDaoHelper(this);
        boolean isDealer = TextUtils.equals("1", mInfo.getCustomerType());

        List<Item> dataList = Lists.newArrayList();
        List<Boolean> rightShow = new ArrayList<>();
        dataList.add(new Item(getString(isDealer ? R.string.instore_visit : R.string.into_store_visit), 0, TAG_VISIT_IN));
        rightShow.add(true);
        if (!isDealer) {
            // 活动检查和冰柜检查都按门店编号查询, 只对门店显示
            dataList.add(new Item(getString(R.string.action_list), 0, TAG_ACTION_CHECK));
            rightShow.add(false);
            dataList.add(new Item(getString(R.string.freezer_to_check_list), 0, TAG_FREEZER_CHECK));
            rightShow.add(false);
        }
        dataList.add(new Item("临时项采集", 0, TAG_TEMPORARY_COLLECTION));
        rightShow.add(false);
        dataList.add(new Item("问题描述", 0, TAG_PROBLEM));
        rightShow.add(false);
        dataList.add(new Item(getString(R.string.customer_info), 0, TAG_CUSTOMER_INFO));
        rightShow.add(false);
        dataList.add(new Item(getString(isDealer ? R.string.out_store : R.string.check_out_store), 0, TAG_VISIT_OUT));
        rightShow.add(true);

        ImageItemAdapter adapter = new ImageItemAdapter(getActivity(), dataList);
        adapter.setRightShow(rightShow);
        SuperRecyclerView recyclerView = (SuperRecyclerView) findViewById(R.id.list);
        recyclerView.setAdapter(adapter);
        recyclerView.addDefaultItemDecoration(2);
        adapter.setItemClickListener((view, position, info) -> onItemClick((Item) info));
    }

    /**
     * 本机记录的 id 与 VisitInOutActivity、VisitRecordActivity 相同: 岗位 + 客户编号 + 今天日期
     */
    private int getVisitStatus() {
        String id = Global.getUser().getUserInfoEntity().getPosId() + mInfo.getCustomerCode()
                + DateFormat.format("yyyy-MM-dd", System.currentTimeMillis());
        if (mDaoHelper.checkVisit(id, VisitInOutActivity.VISIT_OVER, VisitInOutActivity.VISIT_OUT)) {
            return 2;
        }
        if (mDaoHelper.checkVisiting(id, VisitInOutActivity.VISITING)) {
            return Math.max(1, mInfo.getVisitStatus());
        }
        return mInfo.getVisitStatus();
    }

    private void onItemClick(Item item) {
        int visitStatus = getVisitStatus();
        if (item.getTag() == TAG_VISIT_IN) {
            if (visitStatus == 0) {
                Intent intent = new Intent(this, VisitInOutActivity.class);
                intent.putExtra(VisitInOutActivity.KEY, mInfo);
                // VisitInOutActivity 对 VISIT_OUT(1) 走进店流程
                intent.putExtra(VisitInOutActivity.CUSTOMER_TYPE, VisitInOutActivity.VISIT_OUT);
                startActivityForResult(intent, VISIT_IN_OK);
            } else {
                showToast("你已执行进店");
            }
            return;
        }
        if (visitStatus == 0) {
            showToast("请先执行进店");
            return;
        }
        Intent intent;
        switch (item.getTag()) {
            case TAG_ACTION_CHECK:
                intent = new Intent(this, ShopActionCheckActivity.class);
                intent.putExtra(ShopActionCheckActivity.KEY, mInfo);
                startActivity(intent);
                break;
            case TAG_FREEZER_CHECK:
                intent = new Intent(this, FreezerToCheckActivity.class);
                intent.putExtra(FreezerToCheckActivity.KEY, mInfo);
                startActivity(intent);
                break;
            case TAG_TEMPORARY_COLLECTION:
                intent = new Intent(this, TemporaryCollectionActivity.class);
                intent.putExtra(TemporaryCollectionActivity.KEY, mInfo);
                startActivity(intent);
                break;
            case TAG_PROBLEM:
                intent = new Intent(this, VisitProblemActivity.class);
                intent.putExtra(VisitProblemActivity.KEY, mInfo);
                startActivity(intent);
                break;
            case TAG_CUSTOMER_INFO:
                intent = new Intent(this, CustomerInfoActivity.class);
                intent.putExtra(CustomerInfoActivity.KEY, mInfo);
                startActivity(intent);
                break;
            case TAG_VISIT_OUT:
                if (visitStatus == 2) {
                    showToast("你已执行出店");
                    break;
                }
                intent = new Intent(this, VisitInOutActivity.class);
                intent.putExtra(VisitInOutActivity.KEY, mInfo);
                // 非 VISIT_OUT 的值走出店流程
                intent.putExtra(VisitInOutActivity.CUSTOMER_TYPE, VisitInOutActivity.VISIT_OVER);
                startActivityForResult(intent, VISIT_OUT_OK);
                break;
            default:
                break;
        }
    }

    /**
     * 进店结果已由 VisitInOutActivity 记在本机; 出店后本页关闭。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == VISIT_OUT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
