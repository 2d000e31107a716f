/*
 * Declares an empty class whose instances carry nothing but their type.
 */
package com.biz.crm.event;

public class BillEvent {
}
