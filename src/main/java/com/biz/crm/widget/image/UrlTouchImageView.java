package com.biz.crm.widget.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Gallery page: loads an image from a url or local path with a spinner while loading, and lets
 * the user pinch or double-tap to zoom and drag the zoomed image. While zoomed, the pager is kept
 * from taking the drag.
 */
public class UrlTouchImageView extends FrameLayout {

    private final ProgressBar mProgressBar;
    private final ZoomImageView mImageView;

    public UrlTouchImageView(Context context) {
        super(context);
        mImageView = new ZoomImageView(context);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setImageUrl(String url) {
        mProgressBar.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(url).dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        mProgressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        mProgressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(mImageView);
    }

    /**
     * ImageView drawn through a matrix: fit-centre at rest, zoomable up to 4 times that.
     */
    private static class ZoomImageView extends ImageView {
        private static final float MAX_ZOOM = 4f;

        private final Matrix mMatrix = new Matrix();
        private final float[] mValues = new float[9];
        private float mBaseScale = 1f;
        private final ScaleGestureDetector mScaleDetector;
        private final GestureDetector mGestureDetector;

        ZoomImageView(Context context) {
            super(context);
            setScaleType(ScaleType.MATRIX);
            mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float current = getCurrentScale();
                    float target = Math.max(mBaseScale, Math.min(mBaseScale * MAX_ZOOM, current * detector.getScaleFactor()));
                    mMatrix.postScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                    return true;
                }
            });
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    if (isZoomed()) {
                        mMatrix.postTranslate(-distanceX, -distanceY);
                        applyMatrix();
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (isZoomed()) {
                        fitImage();
                    } else {
                        mMatrix.postScale(2f, 2f, e.getX(), e.getY());
                        applyMatrix();
                    }
                    return true;
                }
            });
        }

        @Override
        public void setImageDrawable(Drawable drawable) {
            super.setImageDrawable(drawable);
            fitImage();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            fitImage();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            mScaleDetector.onTouchEvent(event);
            mGestureDetector.onTouchEvent(event);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(isZoomed() || event.getPointerCount() > 1);
            }
            return true;
        }

        private float getCurrentScale() {
            mMatrix.getValues(mValues);
            return mValues[Matrix.MSCALE_X];
        }

        private boolean isZoomed() {
            return getCurrentScale() > mBaseScale * 1.01f;
        }

        private void fitImage() {
            Drawable d = getDrawable();
            int w = getWidth();
            int h = getHeight();
            if (d == null || w == 0 || h == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
                return;
            }
            mBaseScale = Math.min((float) w / d.getIntrinsicWidth(), (float) h / d.getIntrinsicHeight());
            mMatrix.setScale(mBaseScale, mBaseScale);
            applyMatrix();
        }

        /**
         * Centres the image where it is smaller than the view and keeps its edges at the view's
         * edges where it is larger.
         */
        private void applyMatrix() {
            Drawable d = getDrawable();
            if (d != null) {
                RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                mMatrix.mapRect(rect);
                mMatrix.postTranslate(edgeShift(rect.left, rect.right, getWidth()), edgeShift(rect.top, rect.bottom, getHeight()));
            }
            setImageMatrix(mMatrix);
        }

        private static float edgeShift(float start, float end, int size) {
            if (end - start <= size) {
                return (size - (end - start)) / 2 - start;
            }
            if (start > 0) {
                return -start;
            }
            return end < size ? size - end : 0;
        }
    }
}
