package com.biz.crm.widget.treeview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;

/**
 * Tree row: expand arrow (hidden on leaves), icon, name, and a check box shown in selection mode.
 * Checking a node checks or unchecks its whole subtree.
 */
public class SelectableHeaderHolder extends TreeNode.BaseNodeViewHolder<SelectableHeaderHolder.IconTreeItem> {

    private TextView arrowView;
    private CheckBox nodeSelector;

    public SelectableHeaderHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, IconTreeItem value) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // indent one step per level below the top node
        layout.setPadding(pad + (int) (20 * density) * Math.max(0, node.getLevel() - 1), pad, pad, pad);

        arrowView = new TextView(context);
        arrowView.setText("▶");
        arrowView.setVisibility(node.isLeaf() ? View.INVISIBLE : View.VISIBLE);
        layout.addView(arrowView);

        TextView iconView = new TextView(context);
        iconView.setText(value.icon);
        iconView.setPadding(pad, 0, pad, 0);
        layout.addView(iconView);

        TextView textView = new TextView(context);
        textView.setText(value.text);
        layout.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        nodeSelector = new CheckBox(context);
        nodeSelector.setVisibility(View.GONE);
        nodeSelector.setChecked(node.isSelected());
        nodeSelector.setOnCheckedChangeListener((buttonView, isChecked) -> {
            node.setSelected(isChecked);
            for (TreeNode n : node.getChildren()) {
                getTreeView().selectNode(n, isChecked);
            }
        });
        layout.addView(nodeSelector);
        return layout;
    }

    @Override
    public void toggle(boolean active) {
        arrowView.setText(active ? "▼" : "▶");
    }

    @Override
    public void toggleSelectionMode(boolean editModeEnabled) {
        nodeSelector.setVisibility(editModeEnabled ? View.VISIBLE : View.GONE);
        nodeSelector.setChecked(mNode.isSelected());
    }

    /**
     * 节点数据：图标(字符串资源)、名称、id
     */
    public static class IconTreeItem {
        public int icon;
        public String text;
        public String id;

        public IconTreeItem(int icon, String text, String id) {
            this.icon = icon;
            this.text = text;
            this.id = id;
        }
    }
}
