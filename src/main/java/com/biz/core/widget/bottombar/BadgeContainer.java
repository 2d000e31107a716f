/*
 * FrameLayout that adds no behavior; with only a Context constructor, it is built in code, not
 * inflated from XML.
 */
package com.biz.core.widget.bottombar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

public class BadgeContainer extends FrameLayout {

    public BadgeContainer(@NonNull Context context) {
        super(context);
    }
}
