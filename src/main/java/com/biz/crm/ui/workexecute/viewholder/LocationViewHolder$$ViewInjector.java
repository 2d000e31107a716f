/*
 * Connects the button and address fields of LocationViewHolder to R.id.btn and R.id.text_address
 * in the row view. Both ids are required, and reset clears both fields.
 */
package com.biz.crm.ui.workexecute.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class LocationViewHolder$$ViewInjector<T extends com.biz.crm.ui.workexecute.viewholder.LocationViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // init R.id.btn
        View btn_id_btn = (View) finder.findRequiredView(source, R.id.btn,
                "field 'mBtn'");
        // mBtn is cast to TextView, so the view at R.id.btn may be any TextView subclass, such as
        // a Button.
        target.mBtn = (TextView) finder.castView(btn_id_btn, R.id.btn, "field 'mBtn'");
        // init R.id.text_address
        View text_address_id_text_address = (View) finder.findRequiredView(source, R.id.text_address,
                "field 'mTextAddress'");
        target.mTextAddress = (TextView) finder.castView(text_address_id_text_address, R.id.text_address, "field 'mTextAddress'");
    }

    @Override
    public void reset(T target) {
        target.mBtn = null;
        target.mTextAddress = null;
    }
}
