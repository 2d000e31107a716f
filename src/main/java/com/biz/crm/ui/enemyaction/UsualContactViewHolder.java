/*
 * Wraps the frequent-contacts header layout and exposes its row container, which
 * UserSelectActivity fills with one row per contact.
 */
package com.biz.crm.ui.enemyaction;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.chad.library.adapter.base.BaseViewHolder;

public class UsualContactViewHolder extends BaseViewHolder {
    public LinearLayout llUsualContacts;

    private UsualContactViewHolder(View view) {
        super(view);
        llUsualContacts = (LinearLayout) view.findViewById(R.id.ll_usual_contacts);
    }

    /**
     * The only way to build one, since the constructor is private; it inflates the header layout
     * from the context.
     */
    public static UsualContactViewHolder createViewHolder(Context context) {
        return new UsualContactViewHolder(Utils.inflaterWithContext(context,
                R.layout.header_usual_contacts));
    }

}
