/*
 * Single callback that returns a boolean for a change from one tab id to another.
 */
package com.biz.core.widget.bottombar;

import android.support.annotation.IdRes;

public interface TabSelectionInterceptor {

  boolean shouldInterceptTabSelection(@IdRes int oldTabId, @IdRes int newTabId);
}
