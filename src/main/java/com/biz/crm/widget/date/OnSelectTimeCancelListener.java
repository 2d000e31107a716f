/*
 * Callback that StringsDialog calls after its Cancel button closes the dialog.
 */
package com.biz.crm.widget.date;

public interface OnSelectTimeCancelListener {
    void onCancel();
}
