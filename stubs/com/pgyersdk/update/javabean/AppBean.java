// Stand-in for the Pgyer SDK's AppBean (com.pgyersdk), which no Maven registry here serves. It
// describes an available update; the stand-in PgyUpdateManager never offers one.
package com.pgyersdk.update.javabean;

public class AppBean {

    private String versionCode;
    private String downloadURL;

    public String getVersionCode() {
        return versionCode;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
