/*
 * Binds the web view, date text and title text of AppVersionInfoActivity by resource id, and
 * clears them on reset.
 */
package com.biz.crm.ui.versioninfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.X5WebView;

public class AppVersionInfoActivity$$ViewInjector<T extends com.biz.crm.ui.versioninfo.AppVersionInfoActivity> implements ButterKnife.Injector<T> {
    /**
     * Each id must exist in source; findRequiredView fails with the quoted field name otherwise,
     * and castView casts to the field type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.x5WebView, "field 'webView'");
        target.webView = finder.castView(view, R.id.x5WebView, "field 'webView'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'dateTV'");
        target.dateTV = finder.castView(view, R.id.tv_date, "field 'dateTV'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTV'");
        target.titleTV = finder.castView(view, R.id.tv_title, "field 'titleTV'");
    }

    @Override public void reset(T target) {
        target.webView = null;
        target.dateTV = null;
        target.titleTV = null;
    }
}
