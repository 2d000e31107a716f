// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which no Maven
// registry here serves. No device location service can run here, so the client delivers the
// location a test set with setLastKnownLocation (none set: nothing is delivered).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers fixes to its registered listeners on the main thread: one per requestLocation, and,
 * while started with a scan span of 1000 ms or more, one every scan span.
 */
public class LocationClient {

    private static BDLocation sLastKnownLocation;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable periodic = new Runnable() {
        @Override
        public void run() {
            if (started) {
                deliver();
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    /**
     * The fix every client delivers from now on; null stops deliveries.
     */
    public static void setLastKnownLocation(BDLocation location) {
        sLastKnownLocation = location;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        if (option.scanSpan >= 1000) {
            handler.postDelayed(periodic, option.scanSpan);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(periodic);
    }

    public void requestLocation() {
        if (started) {
            handler.post(this::deliver);
        }
    }

    private void deliver() {
        BDLocation location = sLastKnownLocation;
        if (!started || location == null) {
            return;
        }
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
