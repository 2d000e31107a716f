package com.biz.crm.widget.workdate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.biz.sq.event.WorkEvent;
import com.biz.sq.event.WorkItemClickEvent;

import de.greenrobot.event.EventBus;

/**
 * One page of the work calendar: a month grid of seven columns drawn by CalendarAdapter. The work
 * markers come from the WorkEvent posted for this page's year, month and user; a tapped day is
 * posted as a WorkItemClickEvent carrying this page's user.
 */
public class WorkFragment extends Fragment {

    private static final String KEY_YEAR = "KEY_YEAR";
    private static final String KEY_MONTH = "KEY_MONTH";
    private static final String KEY_USER_ID = "KEY_USER_ID";

    private int year;
    private int month;
    private String userId;

    private CalendarAdapter adapter;

    /**
     * @param month 月（1-12）
     */
    public static WorkFragment newInstance(int year, int month, String userId) {
        WorkFragment fragment = new WorkFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_YEAR, year);
        args.putInt(KEY_MONTH, month);
        args.putString(KEY_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        year = args.getInt(KEY_YEAR);
        month = args.getInt(KEY_MONTH);
        userId = args.getString(KEY_USER_ID);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(7);
        adapter = new CalendarAdapter(getActivity(), getResources(), year, month);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            WorkItemClickEvent event = adapter.getItemClickEvent(position);
            event.userId = userId;
            EventBus.getDefault().post(event);
        });
        return gridView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only the event for this page's month and user marks the work days.
     */
    public void onEventMainThread(WorkEvent event) {
        if (adapter != null && event.year == year && event.month == month && TextUtils.equals(event.userId, userId)) {
            adapter.setWork(true);
            adapter.addWork(event.data);
            adapter.notifyDataSetChanged();
        }
    }
}
