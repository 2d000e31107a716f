/*
 * Fetches an organisation tree of type "SYB" and shows it as a selectable AndroidTreeView inside a
 * LinearLayout built in code. The server returns one root OrgList with a flat children list, which
 * setItems nests by parent id. The toolbar's right button returns the ids of the selected nodes as
 * a string list under "activity_key", or shows a toast and stays open when nothing is selected.
 */
package com.biz.crm.ui.enemyaction;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.crm.bean.OrgList;
import com.biz.crm.widget.treeview.SelectableHeaderHolder;
import com.google.gson.reflect.TypeToken;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.List;

public class UserOrgSelectActivity extends BaseTitleActivity {

    private AndroidTreeView mTreeView;
    private LinearLayout mLinearLayout;
    /**
     * Org ids returned to the caller, rebuilt on each confirm.
     */
    private ArrayList<String> selectedData = new ArrayList<>();

    @Override
    protected void initView() {
        setToolbarTitle("选择组织");
        setToolBarRightText("确定");
        // The layout is created in code and starts empty; the tree view is added once the data
        // arrives.
        mLinearLayout = new LinearLayout(this);
        mLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(mLinearLayout);
        fetchTreeData();
    }

    private void fetchTreeData() {
        showProgressView();
        Request.builder().method("tmOrgForSfaController:findTheOrgInfo").actionType(ActionType.myCustomers)
                .addBody("orgType", "SYB")
                .toJsonType(new TypeToken<GsonResponseBean<OrgList>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // The progress view is hidden here and again by the completion handler.
                    dissmissProgressView();
                    if (b.isEffective()) {
                        renderTreeView((OrgList) b.businessObject);
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }

    private void renderTreeView(OrgList orgList) {
        // Nothing is drawn when the root has no children; mTreeView then stays null, so a confirm
        // only shows the toast.
        if (orgList != null && !Lists.isEmpty(orgList.getChildren())) {
            String rootID = orgList.getId();
            // TreeNode.root() is the invisible top node, and the organisation root hangs under it
            // as the single visible node n, expanded below.
            TreeNode root = TreeNode.root();
            TreeNode n = new TreeNode(new SelectableHeaderHolder.IconTreeItem(R.string.ic_people, orgList.getOrgName(), orgList.getId())).setViewHolder(new SelectableHeaderHolder(getActivity()));
            root.addChildren(n);
            // For root A with children B (parent A) and C (parent B), this builds A, B, C as three
            // nested levels.
            setItems(n, rootID, orgList.getChildren());
            mTreeView = new AndroidTreeView(getActivity(), root);
            mTreeView.setSelectionModeEnabled(true);
            mTreeView.expandNode(n);
            mTreeView.setDefaultAnimation(true);
            mLinearLayout.addView(mTreeView.getView());
        }
    }

    // Recursively attaches every child whose parent id matches the given node id
    private void setItems(TreeNode node, String id, List<OrgList.ChildrenBean> list) {
        // Each call scans the whole list, and an entry whose parent id is never reached from the
        // root is not shown; id must not be null, or equals throws.
        for (OrgList.ChildrenBean children : list) {
            if (id.equals(children.getParentId())) {
                TreeNode n = new TreeNode(new SelectableHeaderHolder.IconTreeItem(R.string.ic_people, children.getOrgName(), children.getId())).setViewHolder(new SelectableHeaderHolder(getActivity()));
                node.addChildren(n);
                setItems(n, children.getId(), list);
            }
        }
    }

    @Override
    public void onRightButtonClicked(View v) {
        super.onRightButtonClicked(v);
        // Nothing selected, or no tree built, keeps the screen open with a toast.
        if (mTreeView == null || Lists.isEmpty(mTreeView.getSelected())) {
            showToast("未选择组织");
        } else {
            selectedData.clear();
            for (TreeNode node : mTreeView.getSelected()) {
                // Only nodes still marked selected contribute their ids.
                if (node.isSelected()) {
                    SelectableHeaderHolder.IconTreeItem item = (SelectableHeaderHolder.IconTreeItem) node.getValue();
                    // The id stored in the node's IconTreeItem when it was built is the
                    // organisation's id.
                    selectedData.add(item.id);
                }
            }
            Intent intent = new Intent();
            intent.putStringArrayListExtra("activity_key", selectedData);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
