/*
 * Wraps one month's GridView in a pager page: initView inflates the layout and keeps the grid, and
 * initData builds a MonthAdapter from the MonthInfo given to the constructor and attaches it.
 * State updates and refresh requests go straight to that adapter, and grid taps reach an optional
 * listener as the cell position only.
 */
package com.biz.crm.widget.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.biz.core.BasePager;
import com.biz.crm.R;

public class CalendarPager extends BasePager
{
    private MonthInfo monthInfo;
    private MonthAdapter adapter;
    private OnItemClickListener onItemClickListener;

    private GridView gridView;

    public CalendarPager(Context context, MonthInfo monthInfo)
    {
        super(context);
        this.monthInfo = monthInfo;
        // initData uses gridView, which only initView assigns, so initView must already have run
        // by the time the constructor reaches this call.
        initData();
    }

    @Override
    public View initView(LayoutInflater inflater)
    {
        View view = inflater.inflate(R.layout.calendar_pager, null);
        gridView = (GridView) view.findViewById(R.id.gridView);
        return view;
    }

    public void setStateInfo(StateInfo stateInfo)
    {
        adapter.setStateInfo(stateInfo);
    }

    public void notifyGridViewDataSetChanged()
    {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        adapter = new MonthAdapter(context, monthInfo);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // No listener is required; taps made before setOnItemClickListener is called are
                // dropped.
                if(onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
    }

    /**
     * 选中日监听
     * */
    public interface OnItemClickListener
    {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }
}
