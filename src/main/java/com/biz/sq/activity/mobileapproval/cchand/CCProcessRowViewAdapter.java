/*
 * Binds each ApprovalDetailHeadList item to a row that holds a title and a nested vertical list of
 * its values, sizing both from measured text. On each bind, titleHeight picks the longest header
 * value into titleLength and sets the title height from it. A fresh CommonAdapter is then
 * attached, and its item callback sizes every cell through calculationHeight. calculationLength
 * must fill strList before the cells bind, because the cell callback reads strList and
 * titleLength. The fields rowViewHolder, mHolder, titleLength, strList and maxHeight are shared
 * between these methods and overwritten on every bind.
 */
package com.biz.sq.activity.mobileapproval.cchand;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.HorizontalDividerItemDecoration;
import com.biz.sq.activity.mobileapproval.CommonAdapter;
import com.biz.sq.bean.ApprovalDetailHeadList;
import com.biz.sq.bean.HeadVoInfo;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CCProcessRowViewAdapter extends BaseRecyclerViewAdapter<ApprovalDetailHeadList> {


    private Context context;
    private List<HeadVoInfo> headVoInfos;
    List<Map<String, String>> maps;
    /**
     * Holder of the row currently being bound; titleHeight reads its title view, so it is assigned
     * before that call.
     */
    private RowViewHolder rowViewHolder;
    private RecyclerView rv;
    private CommonAdapter mContentAdapter;
    private int titleHeight;//标题的高度
    private int maxHeight;//内容行的高度
    String titleLength;//最长的标题
    /**
     * Holder of the inner cell being bound; calculationHeight measures with this cell's text
     * paint.
     */
    private BaseViewHolder mHolder;
    private List<String> strList;


    public CCProcessRowViewAdapter(Context context, List<HeadVoInfo> headVoInfos, List<Map<String, String>> maps) {
        this.context = context;
        this.maps = maps;
        this.headVoInfos = headVoInfos;
    }

    @Override
    public com.biz.crm.widget.recycler.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mobile_head_layout, parent, false);
        RowViewHolder viewHolder = new RowViewHolder(view);
        // The divider is added once per holder here rather than on bind, where each rebind would
        // add another decoration to the same inner list.
        viewHolder.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(parent.getContext())
                .size(1).color(context.getResources().getColor(R.color.color_ececec)).build());
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(com.biz.crm.widget.recycler.BaseViewHolder holder, int position) {
        rowViewHolder = (RowViewHolder) holder;
        // Runs first so titleLength is set before the inner cells measure their text against it.
        titleHeight();
        ApprovalDetailHeadList info = getItem(position);
        rowViewHolder.title.setHeight(titleHeight);
        rowViewHolder.title.setText(info.getTitle());
        rv = rowViewHolder.recyclerView;
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // A new inner adapter is built per bind; its callback gives every cell the same height,
        // maxHeight, which is recomputed on each cell bind.
        mContentAdapter = new CommonAdapter<String>(R.layout.item_text_layout, (helper, item) -> {
            mHolder = helper;
            calculationHeight();
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams)
                    helper.itemView.getLayoutParams();
            param.height = maxHeight;
            helper.itemView.setLayoutParams(param);
            helper.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            helper.setText(R.id.text, item);

        });
        rv.setAdapter(mContentAdapter);
        // strList is rebuilt before data is added, so the cell callback sees the values of this
        // bind's maps.
        calculationLength();
        mContentAdapter.addData(info.getValues());
    }

    /**
     * 内容行的高计算
     */

    private void calculationHeight() {
        // maxHeight becomes the largest height measured over all strings in strList.
        // If strList is empty, maxHeight keeps its previous value, which is 0 on the first bind.
        for (int i = 0; i < strList.size(); i++) {
            TextView tv = mHolder.getView(R.id.text);
            Paint pFont = tv.getPaint();
            // 构建一个Rect，用于存放文本范围
            Rect rect = new Rect();
            // getTextBounds(String text, int start, int end, Rect bounds)
            // 获取文本占用的范围
            pFont.getTextBounds(strList.get(i) + titleLength, 0, strList.get(i).length() + titleLength.length(), rect);
            // Example: bounds heights 10 and 14 give maxHeight = max(dp2px(10), dp2px(14)); the
            // first entry overwrites rather than compares, so a previous bind's height is not
            // carried over.
            maxHeight = i == 0 ? ConvertUtils.dp2px(rect.height()) : Math.max(maxHeight, ConvertUtils.dp2px(rect.height()));
        }

    }


    /**
     * 标题的高计算
     */

    private void titleHeight() {
        int index = 0;
        for (int i = 0; i < headVoInfos.size(); i++) {
            // The >= lets a later header of equal length replace an earlier one: values "ab",
            // "abc", "xyz" move index from 0 to 1 to 2, leaving titleLength = "xyz". If
            // headVoInfos is empty, titleLength keeps whatever value it had before.
            if (headVoInfos.get(i).getValue().length() >= headVoInfos.get(index).getValue().length()) {
                index = i;
                titleLength = headVoInfos.get(index).getValue();
            }
        }
        TextView title = rowViewHolder.title;
        Paint pFont = title.getPaint();
        // 构建一个Rect，用于存放文本范围
        Rect rect = new Rect();
        // getTextBounds(String text, int start, int end, Rect bounds)
        // 获取文本占用的范围
        pFont.getTextBounds(titleLength, 0, titleLength.length(), rect);
        // The pixel height of the text bounds is passed through dp2px before it becomes the title
        // height.
        titleHeight = ConvertUtils.dp2px(rect.height());

    }

    /**
     * 内容长度计算
     */
    private void calculationLength() {
        // A new list on each call, so values from earlier binds are not kept.
        strList = new ArrayList<>();
        for (int i = 0; i < maps.size(); i++) {
            List<String> strings = new ArrayList<>();
            int index = 0;
            for (String key : maps.get(i).keySet()) {
                strings.add(maps.get(i).get(key));
            }
            // Each map contributes its longest value (the later one in key-set iteration order
            // wins a tie), and an empty map contributes nothing.
            for (int j = 0; j < strings.size(); j++) {
                if (strings.get(j).length() >= strings.get(index).length()) {
                    index = j;
                }
            }
            if (!strings.isEmpty()) {
                String strings1 = strings.get(index);
                strList.add(strings1);
            }
        }
    }

    class RowViewHolder extends com.biz.crm.widget.recycler.BaseViewHolder {
        TextView title = findViewById(R.id.title);
        RecyclerView recyclerView = findViewById(R.id.rv2);

        public RowViewHolder(View itemView) {
            super(itemView);
        }
    }

}
