/*
 * Provides a month calendar widget that inflates a layout holding a swipeable month pager, a
 * scroll view, a title, a "now" button and a list. Five MonthInfo pages back the pager. Inner
 * pages 1 to 3 hold the previous, current and next month, and the edge pages 0 and 4 are copies
 * that the page listener jumps away from, so swiping never ends. A tap, a swipe or the now button
 * each update the shared StateInfo selection, rebuild the months around the page through
 * changeDate, and then refresh the title and the scroll view's week row and report the date to
 * OnDateChangeListener.
 */
package com.biz.crm.widget.calendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.biz.crm.R;

import java.util.HashMap;

import org.joda.time.LocalDate;

public class CalendarView extends LinearLayout {
	private CalendarScrollView calendarScrollView;
	private ViewPager viewPager;
	private ListView listView;

	private LocalDate currentDate;
	/**
	 * Index equals the ViewPager page, and each entry carries a focus day plus its 42-day grid.
	 */
	private MonthInfo[] months = new MonthInfo[5];
	private CalendarPagerAdapter pagerAdapter;
	/**
	 * Last settled page handled by onPageScrolled; it starts at 0 while the first page shown is 2,
	 * so the first settle on page 2 is still handled.
	 */
	private int pagePosition = 0;
	private TextView calendar_title;
	private ImageView now;
	private StateInfo stateInfo;
	
	private OnDateChangeListener onDateChangeListener;
	
	public static interface OnDateChangeListener {
		void DateChangeListener(LocalDate date);
	}

	public CalendarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CalendarView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * currentDate must be set before initData, and the views must be found before initData and
	 * initDateToView use them.
	 */
	private void initView(Context context) {
		currentDate = LocalDate.now();
		
		inflate(context, R.layout.calendar_layout, this);

		listView = (ListView) findViewById(R.id.listView);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		// A limit of 5 keeps all five pages alive, since at most four sit beside the current one.
		viewPager.setOffscreenPageLimit(5);
		viewPager.addOnPageChangeListener(pageChangeListener);
		calendarScrollView = (CalendarScrollView) findViewById(R.id.calendarScrollView);
		calendar_title = (TextView) findViewById(R.id.calendar_title);

		now = (ImageView) findViewById(R.id.now);
		initData();
		initDateToView();
	}

	/**
	 * 
	 * 初始化数据
	 * 
	 * 
	 */
	private void initData() {
		// Pages 0 and 4 start as copies of the current month, standing in at the wrap-around
		// edges.
		months[0] = new MonthInfo(currentDate, DateUtil.getOneMonth(currentDate));
		months[1] = new MonthInfo(currentDate.minusMonths(1), DateUtil.getOneMonth(currentDate.minusMonths(1)));
		months[2] = new MonthInfo(currentDate, DateUtil.getOneMonth(currentDate));
		months[3] = new MonthInfo(currentDate.plusMonths(1), DateUtil.getOneMonth(currentDate.plusMonths(1)));
		months[4] = new MonthInfo(currentDate, DateUtil.getOneMonth(currentDate));

		stateInfo = new StateInfo();
		HashMap<Integer, Integer> stateMap = new HashMap<Integer, Integer>();
		// Status codes found in the filter map are drawn with these drawables; other codes get no
		// state background.
		stateMap.put(3, R.drawable.calendar_3);
		stateMap.put(4, R.drawable.calendar_4);
		stateInfo.setStateMap(stateMap);
		stateInfo.setSelectDate(LocalDate.now());
		stateInfo.setSelectDrawableId(R.drawable.calendar_2);
	}

	private void initDateToView() {
		calendarScrollView.setStateChangeListener(stateChangeListener);
		pagerAdapter = new CalendarPagerAdapter(getContext(), months);
		viewPager.setAdapter(pagerAdapter);
		// Starts on the middle page with no animation, so the previous and next months sit on
		// either side.
		viewPager.setCurrentItem(2, false);
		pagerAdapter.setOnitemClickListener(monthItemClick);
		pagerAdapter.setStateInfo(stateInfo);

		now.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LocalDate nowDate = LocalDate.now();
				stateInfo.setSelectDate(nowDate);
				// Rebuilds the months around whatever page is showing so that it now holds today's
				// month.
				changeDate(viewPager.getCurrentItem(), nowDate);
				calendarScrollView.setWeekNum(DateUtil.DayIsWeek(nowDate));
				calendar_title.setText(nowDate.toString());
				if(onDateChangeListener != null){
					onDateChangeListener.DateChangeListener(nowDate);
				}
			}
		});
	}

	/**
	 * position is the tapped cell index, 0 to 41, in the current page's grid. A date from an
	 * earlier or later month turns the pager one page unless the scroll view is in week mode, and
	 * the resulting page settle then reports the date through pageChangeListener. A date in the
	 * page's own month is reported here directly.
	 */
	public CalendarPager.OnItemClickListener monthItemClick = new CalendarPager.OnItemClickListener() {
		@Override
		public void onItemClick(int position) {
			LocalDate date = months[viewPager.getCurrentItem()].getMonth()[position];
			stateInfo.setSelectDate(date);
			switch (DateUtil.isThisMonth2(months[viewPager.getCurrentItem()].getDay(), date)) {
			case -1:
				if (!calendarScrollView.isWeek()) {
					viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
				}
				break;
			case 0:
				if(onDateChangeListener != null){
					onDateChangeListener.DateChangeListener(date);
				}
				break;
			case 1:
				if (!calendarScrollView.isWeek()) {
					viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
				}
				break;
			}

			calendar_title.setText(date.toString());
			if (!calendarScrollView.isWeek()) {
				// Grid row of the tapped cell, one-based: position 15 gives 15 / 7 + 1 = 3.
				calendarScrollView.setWeekNum(position / 7 + 1);
			}
			
			pagerAdapter.notifyMonthSetChanged(viewPager.getCurrentItem());
		}
	};

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
		}
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// An offset of 0 means the pager has come to rest, and the pagePosition check stops
			// repeated callbacks for the same page from reprocessing it.
			if (positionOffset == 0 && pagePosition != position) {
				pagePosition = position;
				switch (position) {
				case 0:
					// The edge pages are swapped for an inner page with no animation; that jump
					// brings the pager back here with the inner page's index.
					viewPager.setCurrentItem(3, false);
					break;
				case 4:
					viewPager.setCurrentItem(1, false);
					break;
				default:
					// Keeps the selected day of month while moving into the new page's month,
					// clamped to that month's length.
					LocalDate localDate = DateUtil.changeMonth(stateInfo.getSelectDate(), months[position].getDay());
					calendarScrollView.setWeekNum(DateUtil.DayIsWeek(localDate));
					if(onDateChangeListener != null){
						onDateChangeListener.DateChangeListener(localDate);
					}
					stateInfo.setSelectDate(localDate);
					changeDate(position, localDate);
					calendar_title.setText(months[position].getDay().toString());
					break;
				}
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	/**
	 * Puts date on page mPager and sets neighbouring pages one month before or after it. For page
	 * 2, page 1 becomes the previous month and page 3 the next. For pages 1 and 3 the switch also
	 * rewrites the pages it lists, and any other index rewrites only its own page.
	 */
	private void changeDate(int mPager, LocalDate date) {
		months[mPager].setDay(date);
		months[mPager].setMonth(DateUtil.getOneMonth(date));

		switch (mPager) {
		case 1:
			months[0].setDay(date.minusMonths(1));
			months[0].setMonth(DateUtil.getOneMonth(date.minusMonths(1)));

			months[2].setDay(date.plusMonths(1));
			months[2].setMonth(DateUtil.getOneMonth(date.plusMonths(1)));

			months[3].setDay(date.minusMonths(1));
			months[3].setMonth(DateUtil.getOneMonth(date.minusMonths(1)));

			break;
		case 2:
			months[1].setDay(date.minusMonths(1));
			months[1].setMonth(DateUtil.getOneMonth(date.minusMonths(1)));

			months[3].setDay(date.plusMonths(1));
			months[3].setMonth(DateUtil.getOneMonth(date.plusMonths(1)));
			break;
		case 3:
			months[1].setDay(date.plusMonths(1));
			months[1].setMonth(DateUtil.getOneMonth(date.plusMonths(1)));
			months[2].setDay(date.minusMonths(1));
			months[2].setMonth(DateUtil.getOneMonth(date.minusMonths(1)));
			months[4].setDay(date.plusMonths(1));
			months[4].setMonth(DateUtil.getOneMonth(date.plusMonths(1)));
			break;
		}

		// Every page may have changed, so the whole adapter is told to redraw.
		pagerAdapter.notifyMonthSetChanged();
	}

	private void changeDate(int mPager) {
		LocalDate date = months[mPager].getDay();
		changeDate(mPager, date);
	}

	/**
	 * When the scroll view reports true the now button is hidden; false shows it again.
	 */
	private CalendarScrollView.StateChangeListener stateChangeListener = new CalendarScrollView.StateChangeListener() {
		@Override
		public void stateChange(boolean state) {
			if (state) {
				now.setVisibility(View.INVISIBLE);
			} else {
				now.setVisibility(View.VISIBLE);
			}
		}
	};

	/**
	 * Replaces the whole shared state, so the new object must bring its own state map and
	 * selection drawable; those set in initData are dropped.
	 */
	public void setStateInfo(StateInfo stateInfo) {
		this.stateInfo = stateInfo;
		pagerAdapter.setStateInfo(stateInfo);
	}

	/**
	 * Dates map to status codes looked up in the state map; only the page on screen is redrawn.
	 */
	public void setFilterMap(HashMap<LocalDate, Integer> filterMap) {
		stateInfo.setFilterMap(filterMap);
		pagerAdapter.notifyMonthSetChanged(viewPager.getCurrentItem());
	}
	
	public void setListAdapter(ListAdapter listAdapter){
		listView.setAdapter(listAdapter);
	}
	
	public void setListOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener){
		listView.setOnItemClickListener(onItemClickListener);
	}
	
	public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener){
		this.onDateChangeListener = onDateChangeListener;
	}
}
