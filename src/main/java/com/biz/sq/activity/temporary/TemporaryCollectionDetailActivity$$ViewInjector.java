/*
 * Fills the activity's list, confirm button and photo container fields from the inflated views by
 * id, casting each one to its field type; reset clears the same three fields again.
 */
package com.biz.sq.activity.temporary;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;

public class TemporaryCollectionDetailActivity$$ViewInjector<T extends com.biz.sq.activity.temporary.TemporaryCollectionDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is absent, so each of the
        // three ids must exist in the layout the target inflates.
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = (SuperRecyclerView) finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
        target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
        target.photo = (LinearLayout) finder.castView(view, R.id.photo, "field 'photo'");
    }

    @Override
    public void reset(T target) {
        target.list = null;
        target.btnOk = null;
        target.photo = null;
    }
}
