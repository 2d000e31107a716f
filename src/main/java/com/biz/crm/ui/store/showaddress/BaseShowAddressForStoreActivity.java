/*
 * Builds a screen out of sections stacked in one LinearLayout inside a scroll view. initView sets
 * the layout, finds the container and the submit button, then calls the subclass's addChildView.
 * Sections appear in the order addChildView calls the add helpers. Each helper inflates one layout
 * and appends it to the end of the container, and most return a holder whose public fields point
 * into that new view.
 */
package com.biz.crm.ui.store.showaddress;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.ui.store.viewholder.ActivityViewHolder;
import com.biz.crm.ui.store.viewholder.ImgViewHolder;
import com.biz.crm.ui.store.viewholder.RecyclerHolder;

public abstract class BaseShowAddressForStoreActivity extends NewPhotoActivity {
    protected Button mBtnSubmit;
    protected LinearLayout mScrollContainer;
    /**
     * rejectEdit and rejectText stay null until addNewRemarkEditText runs, so subclasses that
     * never call it must not read them.
     */
    protected EditText rejectEdit;
    protected TextView rejectText;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_scollview);
        mScrollContainer = (LinearLayout) findViewById(R.id.scollview_container);
        mBtnSubmit = (Button) findViewById(R.id.btnSubmit);
        // This call comes last because the add helpers append to mScrollContainer; run before the
        // lookup above, they would hit a null container.
        addChildView();
    }

    protected abstract void addChildView();

    /**
     * Each call adds a new section and returns a new holder, so calling it twice shows two
     * activity sections, each with its own holder.
     */
    protected ActivityViewHolder addActivityViewHolder() {
        View inflater = Utils.inflater(mScrollContainer, R.layout.item_activity_layout);
        mScrollContainer.addView(inflater);
        return new ActivityViewHolder(inflater);
    }

    protected RecyclerHolder addRecyclerHolder() {
        View inflater = Utils.inflater(mScrollContainer, R.layout.item_recycerview_layout);
        mScrollContainer.addView(inflater);
        return new RecyclerHolder(inflater);
    }

    protected ImgViewHolder addPhotoViewHolder() {
        View inflater = Utils.inflater(mScrollContainer, R.layout.view_photo_view_layout);
        mScrollContainer.addView(inflater);
        return new ImgViewHolder(inflater);
    }

    /**
     * Unlike the other helpers this returns nothing and keeps the widgets in fields; a second call
     * appends another input view and points the fields at the newer one.
     */
    protected void addNewRemarkEditText() {
        View view = Utils.inflater(mScrollContainer, R.layout.view_input);
        mScrollContainer.addView(view);
        rejectEdit = (EditText) view.findViewById(R.id.edit_reject);
        rejectText = (TextView) view.findViewById(R.id.text_reject);
    }
}
