package com.biz.crm.widget.image;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page change effects: ZOOM shrinks and dims the pages moving out, FADE cross-fades pages in
 * place.
 */
public class ViewPagerTransformer implements ViewPager.PageTransformer {

    public enum TransformType {
        ZOOM,
        FADE
    }

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    private final TransformType mTransformType;

    public ViewPagerTransformer(TransformType transformType) {
        mTransformType = transformType;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1 || position >= 1) {
            page.setAlpha(mTransformType == TransformType.FADE ? 0 : MIN_ALPHA);
            if (mTransformType == TransformType.FADE) {
                page.setTranslationX(0);
            }
            return;
        }
        float offset = Math.abs(position);
        if (mTransformType == TransformType.ZOOM) {
            float scale = Math.max(MIN_SCALE, 1 - offset);
            // keep the shrunk pages next to each other
            float horzMargin = page.getWidth() * (1 - scale) / 2;
            page.setTranslationX(position < 0 ? horzMargin : -horzMargin);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        } else {
            page.setTranslationX(-position * page.getWidth());
            page.setAlpha(1 - offset);
        }
    }
}
