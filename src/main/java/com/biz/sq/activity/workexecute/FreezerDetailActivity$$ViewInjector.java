/*
 * Connects the nine views of FreezerDetailActivity's freezer form to the activity's fields. inject
 * looks up each view by resource id through the ButterKnife finder and casts it to the field's
 * type. A missing id makes the lookup fail, with the quoted field name in the error. reset sets
 * all nine fields back to null, so the activity no longer holds its views.
 */
package com.biz.sq.activity.workexecute;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class FreezerDetailActivity$$ViewInjector<T extends com.biz.sq.activity.workexecute.FreezerDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ============= Field view for resource id: `code`
        view = (View) finder.findRequiredView(source, R.id.code, "field 'code'");
        // The layout must declare a MaterialEditText under this id for the cast to succeed.
        target.code = (com.rengwuxian.materialedittext.MaterialEditText) finder.castView(view, R.id.code, "field 'code'");


        // ============= Field view for resource id: `name`
        view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (android.widget.TextView) finder.castView(view, R.id.name, "field 'name'");


        // ============= Field view for resource id: `type`
        view = (View) finder.findRequiredView(source, R.id.type, "field 'etType'");
        // Resource id type fills the etType field; the activity's own int field named type is a
        // separate value.
        target.etType = (android.widget.TextView) finder.castView(view, R.id.type, "field 'etType'");


        // ============= Field view for resource id: `spec`
        view = (View) finder.findRequiredView(source, R.id.spec, "field 'spec'");
        target.spec = (android.widget.TextView) finder.castView(view, R.id.spec, "field 'spec'");


        // ============= Field view for resource id: `model`
        view = (View) finder.findRequiredView(source, R.id.model, "field 'model'");
        target.model = (android.widget.TextView) finder.castView(view, R.id.model, "field 'model'");


        // ============= Field view for resource id: `viewPhoto`
        view = (View) finder.findRequiredView(source, R.id.viewPhoto, "field 'viewPhoto'");
        // A LinearLayout, because the activity adds the photo view into this container.
        target.viewPhoto = (android.widget.LinearLayout) finder.castView(view, R.id.viewPhoto, "field 'viewPhoto'");


        // ============= Field view for resource id: `remake`
        view = (View) finder.findRequiredView(source, R.id.remake, "field 'remake'");
        // Resource id remake holds the remark text that the submit request sends.
        target.remake = (android.widget.EditText) finder.castView(view, R.id.remake, "field 'remake'");


        // ============= Field view for resource id: `btn_ok`
        view = (View) finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
        target.btnOk = (android.widget.Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");


        // ============= Field view for resource id: `tv_address`
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        // Shows the located address, which the activity also reads back for the photo text and the
        // submission.
        target.tvAddress = (android.widget.TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");

    }

    /**
     * After this runs, any use of these fields by the activity would hit null.
     */
    @Override
    public void reset(final T target) {
        target.code = null;

        target.name = null;

        target.etType = null;

        target.spec = null;

        target.model = null;

        target.viewPhoto = null;

        target.remake = null;

        target.btnOk = null;

        target.tvAddress = null;

    }
}
