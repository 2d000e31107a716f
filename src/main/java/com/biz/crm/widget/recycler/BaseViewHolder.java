package com.biz.crm.widget.recycler;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.biz.core.utils.ImageUtils;
import com.biz.crm.R;

import java.io.File;

/**
 * ViewHolder with id-based helpers for rows that are bound without their own holder class.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }

    public <V extends View> V getView(int id) {
        return findViewById(id);
    }

    /**
     * 给条目设置系统的点击背景（水波纹/按下效果）
     */
    public void initThemeItemView() {
        TypedValue typedValue = new TypedValue();
        itemView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        itemView.setBackgroundResource(typedValue.resourceId);
    }

    public void setTextView(int id, CharSequence text) {
        TextView textView = getView(id);
        textView.setText(text);
    }

    /**
     * @param colorRes 颜色资源id
     */
    public void setTextColor(int id, int colorRes) {
        TextView textView = getView(id);
        textView.setTextColor(itemView.getResources().getColor(colorRes));
    }

    public void setViewVisible(int id, int visibility) {
        findViewById(id).setVisibility(visibility);
    }

    /**
     * 显示图片：http地址走网络，其他按本地文件路径；没有地址时显示默认图片
     */
    public void setIconView(int id, String path) {
        ImageView imageView = getView(id);
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            ImageUtils.getInstance().loadHttp(imageView, path);
        } else if (path != null && path.length() > 0) {
            ImageUtils.getInstance().displayLocalFileImage(imageView, new File(path));
        } else {
            imageView.setImageResource(R.drawable.default_pic);
        }
    }
}
