package com.biz.crm.widget.image.photoview.gestures;

/**
 * 手势事件监听
 */
public interface OnGestureListener {

    /**
     * 手势移动事件的监听接口
     *
     * @param dx X轴向位移量
     * @param dy Y轴向位移量
     */
    void onDrag(float dx, float dy);

    /**
     * 手势滑动动作的监听接口
     *
     * @param startX 触碰点X坐标
     * @param startY 触碰点Y坐标
     * @param velocityX +X轴向的速度
     * @param velocityY +Y轴向的速度
     */
    void onFling(float startX, float startY, float velocityX, float velocityY );

    /**
     * 手势缩放事件监听接口
     *
     * @param scaleFactor 缩放系数（大于1：放大，小于1：缩小）
     * @param focusX 缩放中心点的X坐标
     * @param focusY 缩放中心点的Y坐标
     */
    void onScale(float scaleFactor, float focusX, float focusY);

}
