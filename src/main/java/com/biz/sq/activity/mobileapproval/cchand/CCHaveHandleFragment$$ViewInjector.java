/*
 * Binds the list, the three filter fields and the submit button of the handled-list fragment to
 * their ids in the inflated layout, casting each view to the field's declared type. A missing id
 * fails the binding.
 */
package com.biz.sq.activity.mobileapproval.cchand;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CCHaveHandleFragment$$ViewInjector<T extends CCHaveHandleFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
        // The explicit casts match the field types; a view of a different type at one of these ids
        // throws ClassCastException.
        target.mRecyclerView = (SuperRecyclerView) finder.castView(view, R.id.list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (MaterialEditText) finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (MaterialEditText) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.person, "field 'person'");
        target.person = (MaterialEditText) finder.castView(view, R.id.person, "field 'person'");
        view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
        target.submit = (Button) finder.castView(view, R.id.submit, "field 'submit'");
    }

    /**
     * Nulls every bound field, so the fragment holds no view references once onDestroyView calls
     * ButterKnife.reset.
     */
    @Override public void reset(T target) {
        target.mRecyclerView = null;
        target.name = null;
        target.title = null;
        target.person = null;
        target.submit = null;
    }
}
