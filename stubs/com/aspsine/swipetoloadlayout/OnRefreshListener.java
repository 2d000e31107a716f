// Stand-in for the SwipeToLoadLayout library's OnRefreshListener (com.aspsine), which no Maven
// registry here serves.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
