/*
 * Declares an empty public class with no fields or methods.
 */
package com.biz.crm.ui.outdoor;

public class C {

}
