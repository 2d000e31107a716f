package com.biz.sq.bean;

/**
 * Reply type of saving a temporary work report; the app reads nothing from it.
 */
public class TemporaryWorkInfo {
}
