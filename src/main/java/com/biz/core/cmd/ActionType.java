/*
 * Lists the actions a request command can name, each paired with an Android string resource id.
 * CommandBuilder writes the constant's name as the action element text and parses it back with
 * valueOf, so renaming a constant changes what is sent and what is accepted.
 */
package com.biz.core.cmd;

import com.biz.crm.R;

/**
 * command中action， 用于指定请求具体的动作
 */
public enum ActionType {
    Default(R.string.default_text),
    IMAGE_UPLOAD(R.string.image_upload),
    login(R.string.loading_text),
    shopAction(R.string.shop_action),
    getOffLineData(R.string.add_offline_datap),
    newcustomers(R.string.new_customer),
    myCustomers(R.string.my_customer),
    visit_in(R.string.into_store_visit),
    materialList(R.string.materialList),
    visit_out(R.string.out_store),
    otherSaleActivityController_savePayActivityList(R.string.savePayActivityList),
    otherCheckExecuteController_doAddVisitSummary(R.string.doAddVisitSummary),
    otherVisitNoteController_getChildUser(R.string.otherVisitNoteController_getChildUser),
    otherVisitNoteController_getToDayVisit(R.string.otherVisitNoteController_getToDayVisit),
    otherVisitNoteController_doAdd(R.string.otherVisitNoteController_doAdd),
    otherVisitNoteController_toDayVisit(R.string.otherVisitNoteController_toDayVisit),
    visit_details(R.string.visit_detail),
    temporary_visit(R.string.temp_visit),
    temporaryTaskController_taskList(R.string.tempTaskList),
    attendance_management(R.string.attendance_management),
    otherCheckExecuteController_doAddSkillEvaluat(R.string.scoreskill_titletext),
    otherUserController_chanPosition(R.string.otherUserController_chanPosition);
    
    /**
     * Android string resource id given to the constructor and returned boxed by getId.
     */
    private int requestCH;

    public Integer getId() {
        return requestCH;
    }

    /**
     * The Integer is unboxed on assignment, so a null argument would throw NullPointerException.
     */
    ActionType(Integer index) {
        this.requestCH = index;
    }
    ActionType() {
    }

}
