/*
 * Feeds a 42-cell month grid into an adapter view, using the CalendarInfo that CalendarManager
 * caches for the given year and month. Each cell shows the day number over its lunar label. Text
 * is gray outside the shown month, black inside it, blue in columns 0 and 6, and white on blue for
 * today. When work mode is on, a bar under each cell marks days with visits, red for status 0 and
 * green for status 1.
 */
package com.biz.crm.widget.workdate;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.sq.bean.VisitInfo;
import com.biz.sq.event.WorkItemClickEvent;

import java.util.List;

public class CalendarAdapter extends BaseAdapter {

    private Context context;

    private Drawable drawable = null;

    private boolean isWork = false;

    private CalendarInfo calendarInfo;

    public CalendarAdapter(Context context, Resources rs, int year, int month) {
        this.context = context;
        // The CalendarInfo is shared per month through the manager's cache, so work lists added
        // here stay on it for every later adapter of the same month.
        calendarInfo = CalendarManager.getInstance().getCalendar(year, month);
    }

    public void setWork(boolean work) {
        isWork = work;
    }

    public boolean isWork() {
        return isWork;
    }

    /**
     * Replaces the month's visit data; the bars are drawn from it only when isWork is set and
     * getView runs again.
     */
    public void addWork(List<VisitInfo> list) {
        if (calendarInfo != null) {
            calendarInfo.setWorkList(list);
        }
    }

    @Override
    public int getCount() {
        return CalendarInfo.SIZE;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_calendar_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            View txt = convertView.findViewById(R.id.txt);
            // The layout's own background of txt is kept as a tag on txt itself, so cells that are
            // not today can get it back after a recycled view was painted blue.
            txt.setTag(R.id.txt, txt.getBackground());
        }
        TextView textView = (TextView) convertView.findViewById(R.id.txt);
        View line = convertView.findViewById(R.id.line);
        line.setVisibility(View.GONE);
        if (isWork && calendarInfo.isWork(position)) {
            line.setVisibility(View.VISIBLE);
            if (calendarInfo.getStatus(position) == 0)
                line.setBackgroundColor(Color.RED);
            else if (calendarInfo.getStatus(position) == 1) {
                line.setBackgroundColor(Color.GREEN);
            }
        } else {
            line.setVisibility(View.GONE);
        }

        String day = "" + calendarInfo.getDay(position);
        String nl = calendarInfo.getNongLi(position);

        // Example: day 12 with a two-character lunar label gives 12, a newline, then the label;
        // bold and 1.2x cover characters 0-1, and 0.75x covers 3-4, skipping the newline.
        SpannableString sp = new SpannableString(day + "\n" + nl);
        sp.setSpan(new StyleSpan(Typeface.BOLD), 0, day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new RelativeSizeSpan(1.2f), 0, day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(nl))
            sp.setSpan(new RelativeSizeSpan(0.75f), day.length() + 1, day.length() + nl.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(sp);

        textView.setTextColor(Color.GRAY);

        if (calendarInfo.isNowMonth(position)) {
            textView.setTextColor(Color.BLACK);
            // Position modulo 7 is the grid column, so columns 0 and 6 get blue text.
            if (position % 7 == 0 || position % 7 == 6) {
                textView.setTextColor(Color.rgb(23, 126, 214));
                drawable = new ColorDrawable(Color.rgb(23, 126, 214));
            } else {
                drawable = new ColorDrawable(Color.rgb(23, 126, 214));
            }
        }

        // Today overrides the month colors with white text on a blue fill.
        if (calendarInfo.isNowDay(position)) {
            drawable = new ColorDrawable(Color.rgb(23, 126, 214));
            textView.setBackgroundDrawable(drawable);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundDrawable((Drawable) textView.getTag(R.id.txt));
        }

        return convertView;
    }

    /**
     * 获取当前天数的点击事件
     *
     * @param position 格子索引
     */
    public WorkItemClickEvent getItemClickEvent(int position) {
        // The event carries the cell's year, month, day and visit status, which is -1 when no
        // visit data matches.
        return calendarInfo.getItemClickEvent(position);
    }

    public class ViewHolder extends BaseViewHolder {

        @InjectView(R.id.txt)
        TextView txt;
        @InjectView(R.id.line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            initThemeItemView();
        }

    }

}
