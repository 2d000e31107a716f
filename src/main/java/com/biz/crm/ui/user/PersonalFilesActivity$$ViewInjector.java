/*
 * Binds the four profile text views and the change button from the layout into a
 * PersonalFilesActivity by resource id, and clears them on reset.
 */
package com.biz.crm.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class PersonalFilesActivity$$ViewInjector<T extends com.biz.crm.ui.user.PersonalFilesActivity> implements ButterKnife.Injector<T> {
    /**
     * Each id is found and cast to its field type; findRequiredView fails with the quoted field
     * name when an id is absent, so the layout must declare all five.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text1, "field 'mText1'");
        target.mText1 = finder.castView(view, R.id.text1, "field 'mText1'");
        view = finder.findRequiredView(source, R.id.text2, "field 'mText2'");
        target.mText2 = finder.castView(view, R.id.text2, "field 'mText2'");
        view = finder.findRequiredView(source, R.id.text3, "field 'mText3'");
        target.mText3 = finder.castView(view, R.id.text3, "field 'mText3'");
        view = finder.findRequiredView(source, R.id.text4, "field 'mText4'");
        target.mText4 = finder.castView(view, R.id.text4, "field 'mText4'");
        view = finder.findRequiredView(source, R.id.text_change, "field 'btnChange'");
        target.btnChange = finder.castView(view, R.id.text_change, "field 'btnChange'");
    }

    /**
     * Nulls all five bound fields so the target holds no view references afterwards.
     */
    @Override public void reset(T target) {
        target.mText1 = null;
        target.mText2 = null;
        target.mText3 = null;
        target.mText4 = null;
        target.btnChange = null;
    }
}
