/*
 * Declares an empty class whose instances carry no data.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

public class HandleFinishEvent {
}
