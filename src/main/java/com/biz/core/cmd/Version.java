/*
 * Major and minor version pair, built only through buildVersion because the constructor is
 * private.
 */
package com.biz.core.cmd;

/**
 * 指令接收方, 版本类
 */
public class Version {
    private int major;
    private int minor;

    private Version(int major, int minor) {

    }

    public static Version buildVersion(int major, int minor) {
        return new Version(major, minor);
    }
}
