/*
 * Shows a calendar with a list of daily work entries beneath it. initView inflates the layout,
 * binds the calendar and fills the shared list with six fixed entries. It then gives the calendar
 * an adapter over that same list, plus a click listener that maps a clicked row back to its
 * MenuInfo. A click shows the entry's title as a toast and then branches on its menu id.
 */
package com.biz.sq.activity.workcalender;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.CommonAdapter;
import com.biz.core.bean.MenuInfo;
import com.biz.core.utils.ViewHolder;
import com.biz.crm.R;
import com.biz.crm.widget.calendar.CalendarView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Description :今日工作计划，日期选择
 */
public class WorkCalendarActivity extends BaseTitleActivity implements CalendarView.OnDateChangeListener {
    @InjectView(R.id.calendarView)
    CalendarView calendarView;
    /**
     * Shared by the adapter and the click listener, so a clicked position indexes this same list.
     */
    List<MenuInfo> list = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_calendar);
        ButterKnife.inject(this);
        setDisplayToolbarBack(true);
        initData();
        calendarView.setOnDateChangeListener(this);
        calendarView.setListAdapter(new CommonAdapter<MenuInfo>(this, R.layout.item_calendar_fragment, list) {
            @Override
            protected void convert(View convertView, List<MenuInfo> data, int position) {
                // ViewHolder.get finds each child view of the row by id; each row shows the
                // entry's icon, title and tip count.
                ImageView imageView = ViewHolder.get(convertView, R.id.icon);
                TextView tv = ViewHolder.get(convertView, R.id.title);
                TextView tip = ViewHolder.get(convertView, R.id.tip);
                MenuInfo info = data.get(position);
                imageView.setImageResource(info.getIconResId());
                tv.setText(info.getTitle());
                // Concatenating with "" turns the tip count into a String before setText, so the
                // number itself is displayed as text.
                tip.setText(info.getTipNum() + "");
            }
        });


        calendarView.setListOnItemClickListener((parent, view, position, id) -> {
            onItemClick(list.get(position));
        });
    }

    /**
     * Clears the list first so that a repeated call does not duplicate entries. Menu ids 0 to 5
     * are the values that onItemClick switches on.
     */
    private void initData() {
        list.clear();
        list.add(new MenuInfo(0, getString(R.string.visit_customer), 10, 0));
        list.add(new MenuInfo(1, getString(R.string.route_guidance), 0, 0));
        list.add(new MenuInfo(2, getString(R.string.selling_check), 0, 0));
        list.add(new MenuInfo(3, getString(R.string.daily_check), 0, 0));
        list.add(new MenuInfo(4, getString(R.string.work_other_thing), 0, 0));
        list.add(new MenuInfo(5, getString(R.string.work_summarization), 0, 0));
    }

    @Override
    public void DateChangeListener(LocalDate localDate) {
    }

    public void onItemClick(MenuInfo info) {
        showToast(info.getTitle());
        switch (info.getMenuId()) {
            //拜访客户
            case 0:

                break;
            //路线导航
            case 1:

                break;
            //动销检查
            case 2:

                break;
            //日常检查
            case 3:

                break;
            //其他工作
            case 4:

                break;
            //工作总结
            case 5:

                break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one toolbar icon, always visible, with item id 1 in group 0; onOptionsItemSelected
        // checks that same id.
        menu.add(0, 1, 0, "people").setIcon(R.drawable.user_info).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case 1:
                break;
        }
        // Every selection, id 1 included, still goes on to the superclass handler.
        return super.onOptionsItemSelected(item);
    }
}
