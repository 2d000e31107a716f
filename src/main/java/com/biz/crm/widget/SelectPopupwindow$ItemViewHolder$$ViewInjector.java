package com.biz.crm.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

/**
 * Binds the ItemViewHolder fields from its inflated row: text1 goes into textView and line into
 * line. findRequiredView fails with the quoted field name when either id is missing. reset clears
 * both fields.
 */
public class SelectPopupwindow$ItemViewHolder$$ViewInjector<T extends SelectPopupwindow.ItemViewHolder>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = (View) finder.findRequiredView(source, R.id.text1,
                "field 'textView'");
        target.textView = (TextView) finder.castView(view, R.id.text1,
                "field 'textView'");
        target.line = (View) finder.findRequiredView(source, R.id.line,
                "field 'line'");
    }

    @Override
    public void reset(T target) {
        target.textView = null;
        target.line = null;

    }

}
