/*
 * A ViewPager that can be locked against swiping and that hides or shows the system bars when
 * tapped. isLocked gates both touch-interception and touch handling; while locked, both return
 * false. mBaseSystemUiVisibility holds the flags that are always applied, and hiding adds
 * LOW_PROFILE and FULLSCREEN on top. onClick flips between the two states. A system change that
 * clears low profile, or any change in window visibility, restores the visible state.
 * cancelHandler is an empty hook called before these changes.
 */
package com.biz.crm.widget.image;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HackyViewPager extends ViewPager implements View.OnSystemUiVisibilityChangeListener,View.OnClickListener{

	private boolean isLocked;

	public HackyViewPager(Context context) {
		super(context);
        setOnSystemUiVisibilityChangeListener(this);
        setOnClickListener(this);
		isLocked = false;
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
        setOnSystemUiVisibilityChangeListener(this);
		setOnClickListener(this);
		isLocked = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// An IllegalArgumentException from the superclass is logged, and the event is then treated
		// as not intercepted.
		if (!isLocked) {
			try {
				cancelHandler();
				return super.onInterceptTouchEvent(ev);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (!isLocked) {
			return super.onTouchEvent(event);
		}

		return false;
	}

	public void toggleLock() {
		isLocked = !isLocked;
	}

	public void setLocked(boolean isLocked) {
		this.isLocked = isLocked;
	}

	public boolean isLocked() {
		return isLocked;
	}
	
	 public static final int WHAT_HIDE = 10;
	 int mBaseSystemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
	 int mLastSystemUiVis;
	 
	 @Override
	public void onSystemUiVisibilityChange(int visibility) {
		 // XOR keeps only the bits that changed since the last callback. Bars are shown again only
		 // when LOW_PROFILE has just gone from set to clear. For example, last = LOW_PROFILE and
		 // now = 0 gives a diff with that bit set while visibility has it clear.
		 int diff = mLastSystemUiVis ^ visibility;
	     mLastSystemUiVis = visibility;
	     
	     if ((diff&SYSTEM_UI_FLAG_LOW_PROFILE) != 0
	                 && (visibility&SYSTEM_UI_FLAG_LOW_PROFILE) == 0) {
		            setNavVisibility(true);
	      }
	}
	 
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		 super.onWindowVisibilityChanged(visibility);
		 // Any change in window visibility puts the bars back in their visible state.
		 setNavVisibility(true);
	}
	 
	public void cancelHandler(){
		 
	}
	
	public void setBaseSystemUiVisibility(int visible){
		this.mBaseSystemUiVisibility = visible;
	}
	
	public void setNavVisibility(boolean visible){
		// visible = true applies only the base flags, and false adds LOW_PROFILE and FULLSCREEN.
		int newVis = mBaseSystemUiVisibility;
        if (!visible) {
            newVis |= SYSTEM_UI_FLAG_LOW_PROFILE | SYSTEM_UI_FLAG_FULLSCREEN;
        }
        final boolean unchanged = newVis == getSystemUiVisibility();
        if (unchanged || visible) {
           cancelHandler();
        }
    	setSystemUiVisibility(newVis);
	}

	@Override
	public void onClick(View v) {
        cancelHandler();
        int curVis = getSystemUiVisibility();
		// If low profile is currently set, this passes true and shows the bars; otherwise it hides
		// them. Each tap therefore flips the state.
		setNavVisibility((curVis&SYSTEM_UI_FLAG_LOW_PROFILE) != 0);
	}
}
