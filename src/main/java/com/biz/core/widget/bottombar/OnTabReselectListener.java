package com.biz.core.widget.bottombar;

import android.support.annotation.IdRes;

/**
 * A listener interface for when a tab previously selected is reselected.
 */
public interface OnTabReselectListener {

  /** Called when an already selected tab is selected again. */
  void onTabReSelected(@IdRes int tabId);
}
