/*
 * Binds the reject dialog's five views into the target activity's fields by resource id and nulls
 * every one on reset: the spinner, the cancel and confirm buttons, the check box and the root
 * frame.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class RejectPointActivity$$ViewInjector<T extends com.biz.sq.activity.mobileapproval.approvalprocess.RejectPointActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each findRequiredView fails with the quoted field description if its id is missing from
        // item_select_dialog_customer_layout.
        view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
        target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
        view = finder.findRequiredView(source, R.id.butCancel, "field 'butCancel'");
        target.butCancel = finder.castView(view, R.id.butCancel, "field 'butCancel'");
        view = finder.findRequiredView(source, R.id.butYes, "field 'butYes'");
        target.butYes = finder.castView(view, R.id.butYes, "field 'butYes'");
        view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
        // rootView must be bound before initProgressLayout runs, because the progress overlay is
        // added to this frame.
        view = finder.findRequiredView(source, R.id.root_layout, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.root_layout, "field 'rootView'");
    }

    @Override
    public void reset(T target) {

        // After reset, none of the five views may be used until inject runs again.
        target.spinner = null;
        target.butCancel = null;
        target.butYes = null;
        target.checkBox = null;
        target.rootView = null;
    }

}
