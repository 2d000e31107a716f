package com.biz.crm.widget.image.photoview.gestures;

import android.view.MotionEvent;

/**
 * 手势探测器接口
 */
public interface GestureDetector {

    /**
     * 判断缩放状态
     *
     * @return true 正在缩放，false 停止缩放
     */
    boolean isScaling();

    /**
     * 判断上下左右拖动状态
     *
     * @return true 正在拖动，false，停止拖动
     */
    boolean isDragging();

    /**
     * 设置手势监听
     *
     * @param listener 手势监听对象
     */
    void setOnGestureListener(OnGestureListener listener);

    /**
     * 触摸事件分析
     *
     * @param ev 手势移动事件
     * @return 执行后是否被消费
     */
    boolean onTouchEvent(MotionEvent ev);

}
