/*
 * Binds the five view fields of an AttendanceActivity to the views with matching resource ids, and
 * clears them again on reset. ButterKnife calls inject with a finder and a source. Each field is
 * located with findRequiredView and then cast by castView to the field's declared type.
 */
package com.biz.sq.activity.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class AttendanceActivity$$ViewInjector<T extends AttendanceActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup passes a field description that ButterKnife uses in its error message when the
     * id cannot be found in the source.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.etDescription, "field 'etDescription'");
        target.etDescription = finder.castView(view, R.id.etDescription, "field 'etDescription'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
        view = finder.findRequiredView(source, R.id.viewPhoto, "field 'viewPhoto'");
        target.viewPhoto = finder.castView(view, R.id.viewPhoto, "field 'viewPhoto'");
        view = finder.findRequiredView(source, R.id.reflush, "field 'reflush'");
        target.reflush = finder.castView(view, R.id.reflush, "field 'reflush'");
    }

    /**
     * Nulls every bound field so the target no longer holds its views after the view hierarchy is
     * released.
     */
    @Override public void reset(T target) {
        target.etDescription = null;
        target.address = null;
        target.btnSubmit = null;
        target.viewPhoto = null;
        target.reflush = null;
    }
}
