// Stand-in for the SwipeToLoadLayout library's OnLoadMoreListener (com.aspsine), which no Maven
// registry here serves.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
