// Stand-in for the RxPermissions library (com.tbruyelle, RxJava 1), which no Maven registry here
// serves.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import rx.Observable;

/**
 * Answers whether permissions are granted. Missing ones are asked from the user through the
 * activity; the answer emitted is the state at the time of the call (a later grant shows in the
 * next request).
 */
public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits once whether all the permissions are granted, then completes.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (!granted && Build.VERSION.SDK_INT >= 23) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            }
            return Observable.just(granted);
        });
    }
}
