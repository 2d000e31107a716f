/*
 * A generic response holder with an order string and a list of rows typed by T, using public
 * fields and no logic.
 */
package com.biz.crm.bean;

import java.util.List;

public class OrderResBean<T> {
    public String order;
    public List<T> rows;
}
