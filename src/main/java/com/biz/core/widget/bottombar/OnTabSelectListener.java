package com.biz.core.widget.bottombar;

import android.support.annotation.IdRes;

/** A listener interface for when a tab is selected. */
public interface OnTabSelectListener {

  /** Called when a tab is selected. */
  void onTabSelected(@IdRes int tabId);
}
