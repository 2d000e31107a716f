// Stand-in for the small-video-record library's Log (com.mabeijianxi), which no Maven registry here
// serves. It hands the messages to android.util.Log.
package com.mabeijianxi.smallvideorecord2;

public class Log {

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
