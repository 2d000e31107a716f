/*
 * Runs a Baidu LocationClient for the activity's lifetime and gathers its fixes into the shared
 * attendance and lb objects, which subclasses read. Fixes arrive in MyLocationListenner; it
 * updates attendance, sometimes starts a reverse-geocode HTTP request on Global's executor, and
 * calls Global.onLocationUpdated(). Between onStart and onStop, locationListener is registered
 * with Global and turns each update into MSG_LOCATION_UPDATED on handler, which calls the
 * subclass's onLocationRefresh(). Above API 21, the first start waits for the permission grant in
 * onCreate; later starts happen in onStart, and onStop stops the client.
 */
package com.biz.core.activity.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.biz.core.ILocationUpdateListener;
import com.biz.core.utils.CalendarUtils;
import com.biz.core.utils.LogUtil;
import com.biz.core.utils.MiscPhoneSettingUtils;
import com.biz.core.utils.Utils;
import com.biz.core.xml.BaiduGeocoderResponseHandler;
import com.biz.crm.Global;
import com.biz.sq.bean.Attendance;
import com.biz.sq.bean.Locationbean;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public abstract class BaseLocationActivity extends BaseTitleActivity {
    private static String TAG = "BaseLocation";

    /**
     * What handler maps to onLocationRefresh(); no other what value is handled here.
     */
    public static final int MSG_LOCATION_UPDATED = 0x0001;
    private Handler handler;
    private ILocationUpdateListener locationListener;

    public LocationClient mLocationClient = null;
    public MyLocationListenner myListener;
    public boolean isFirstPosition = true;
    /**
     * Set by startLocation and cleared by stopLocation, so onStop calls mLocationClient.stop()
     * only when the client was started.
     */
    private boolean locationRequested = false;
    /**
     * True until the first onStart ends; it decides whether onStart starts location itself and
     * whether startLocation clears the stored position.
     */
    private boolean firstRequest = true;

    public static final String BD_ADDRESS_DETAILS_URL = "https://api.map.baidu.com/geocoder/v2/?";
    public static final String BD_ADDRESS_DETAILS_AK = "YOUR_BAIDU_AK";
    public static final String BD_ADDRESS_DETAILS_MOBILECODE = "YOUR_BAIDU_MCODE";

    /**
     * Holds the latest accepted network fix with its time, plus mock coordinates when mock
     * locations are allowed.
     */
    protected Locationbean lb = new Locationbean();
    /**
     * Written by the listener and by background reverse-geocode tasks; subclasses get a clone
     * through getAttendance().
     */
    public Attendance attendance = new Attendance();
    private OkHttpClient client = new OkHttpClient();

    /**
     * Set to "3" for a GPS fix, "2" for a network fix and "1" for loc types 0 to 3; it keeps its
     * last value for any other type and is empty until the first accepted fix.
     */
    protected String alignType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLocationClient = new LocationClient(this);
        myListener = new MyLocationListenner();
        mLocationClient.registerLocationListener(myListener);
        // Must run before onStart, which registers locationListener, and locationListener posts to
        // handler.
        setinitListener();

        // On grant, location starts with the firstRequest value current when the callback runs; on
        // denial a toast is shown and location waits for a later onStart.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            getRxPermission().request(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(result -> {
                        if (result)
                            startLocation(firstRequest);
                        else
                            showToast("获取手机定位权限失败");
                    });
        }

    }

    @SuppressLint("HandlerLeak")
    void setinitListener() {
        // The no-argument Handler binds to the looper of the thread running onCreate, so
        // onLocationRefresh runs there even when Global is notified from executor tasks.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_LOCATION_UPDATED:
                        onLocationRefresh();
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };

        locationListener = new ILocationUpdateListener() {
            @Override
            public void onLocationUpdate() {
                handler.sendEmptyMessage(MSG_LOCATION_UPDATED);
            }
        };
    }

    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so refreshes reach the subclass only while it is
        // started.
        Global.registerLocationUpdateListener(locationListener);
        //API 21 及以下直接定位，更高版本首次在 onCreate 中申请权限后定位，之后回到前台时重新定位
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP || !firstRequest) {
            startLocation(firstRequest);
        }

        // Every later onStart calls startLocation(false). Example on API 28: the first onStart
        // starts nothing, and returning from the background restarts location but keeps the
        // previous position.
        if (firstRequest)
            firstRequest = false;
    }

    protected void onStop() {
        // Stopping before unregistering means no new fix can notify a listener that is about to go
        // away.
        stopLocation();
        Global.unregisterLocationUpdateListener(locationListener);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Nulling the client makes any later startLocation or stopLocation call on this activity
        // fail instead of using a stopped client.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    private void setStartWifi() {
        MiscPhoneSettingUtils.getDefaultInstance().isAutoWiFi();
    }

    private void setCloseWifi() {
        MiscPhoneSettingUtils.getDefaultInstance().closeWiFI();
    }

    /**
     * 设置定位参数
     *
     */
    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setOpenGps(true); // 可选，默认false,设置是否使用gps
        option.setCoorType("bd09ll"); // 可选，默认gcj02，设置返回的定位结果坐标系
        option.setIsNeedAddress(true);
        // With a 5000 ms span the client keeps reporting about every five seconds while started,
        // so onReceiveLocation runs repeatedly.
        option.setScanSpan(5000); //可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        mLocationClient.setLocOption(option);
    }

    public void startLocation(boolean clearPos) {
        // Clearing the position first means the radius comparisons in the listener start from
        // whatever clearPosition leaves behind, not from an older fix.
        if (clearPos)
            attendance.clearPosition();
        setLocationOption();
        mLocationClient.start();
        // Asks for a fix right away instead of waiting for the first scan interval.
        mLocationClient.requestLocation();
        locationRequested = true;
    }

    private void stopLocation() {
        if (locationRequested) {
            mLocationClient.stop();
            locationRequested = false;
        }
    }

    protected Attendance getAttendance() {
        // Gives callers a copy, not the object the listener and background tasks keep writing.
        return attendance.clone();
    }

    /**
     * Located type determine
     *
     */
    protected boolean isValidLocationType(String locationType) {
        boolean result;

        // When Global.isGpstime() is true only "61" passes; otherwise "61" or "161" pass, and null
        // never passes.
        if (Global.isGpstime()) {
            result = locationType != null && locationType.equals("61");
        } else {
            result = locationType != null && (locationType.equals("61") || locationType.equals("161"));
        }

        return result;
    }

    protected boolean isLocationDataAcceptable(Attendance attendance) {
        // Accepts a radius under 2000, or any radius while GPS is on; for example radius 2500
        // passes only if GPS is on.
        return attendance.getRadius() < 2000 || MiscPhoneSettingUtils.getInstance(this).isGPSOn();
    }

    protected boolean isLocationDataAcceptableV2(Attendance attendance) {
        // A stricter check: only a radius under 100 passes, whatever the GPS state.
        return attendance.getRadius() < 100;
    }

    /**
     * 实现实位回调监听
     */
    class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            //百度地图的定位记录
            if (null != location) {
                //百度地图记录地址详情
                if (BDLocation.TypeNetWorkLocation == location.getLocType() && !(location.getRadius() > attendance.getRadius())) {
                    attendance.setLatitude(location.getLatitude());
                    attendance.setLongitude(location.getLongitude());
                    attendance.setProvince(location.getProvince());
                    attendance.setCity(location.getCity());
                    attendance.setDistract(location.getDistrict());
                    attendance.setRadius(location.getRadius());
                    attendance.setAddress(location.getAddrStr());
                    lb.setLatitude(attendance.getLatitude());
                    lb.setLongitude(attendance.getLongitude());
                    lb.setTime(CalendarUtils.getNowDayHS());
                    Global.onLocationUpdated();

                    //记录地址详情
                    Global.getDefaultExecutor().execute(() -> {
                        try {
                            String url = BD_ADDRESS_DETAILS_URL + "ak=" + BD_ADDRESS_DETAILS_AK + "&callback=renderReverse&location=" + location.getLatitude() + ","
                                    + location.getLongitude() + "&output=xml" + "&mcode=" + BD_ADDRESS_DETAILS_MOBILECODE;
                            Request request = new Request.Builder()
                                    .url(url).get().build();
                            Response response = client.newCall(request).execute();
                            BaiduGeocoderResponseHandler handler = new BaiduGeocoderResponseHandler();
                            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
                            SAXParser parser = parserFactory.newSAXParser();
                            parser.parse(response.body().byteStream(), handler);
                            // addressDetail is written only when both the SDK address and the
                            // parsed semantic description are non-empty, and it joins them with no
                            // separator.
                            if (!TextUtils.isEmpty(location.getAddrStr()) && !TextUtils.isEmpty(handler.getSematicDescription())) {
                                attendance.addressDetail = location.getAddrStr() + handler.getSematicDescription();
                                Global.onLocationUpdated();
                            }
                        } catch (Exception ex) {
                        }
                    });
                }

                //百度地图记录地址模拟记录
                if (MiscPhoneSettingUtils.getDefaultInstance().isAllowMockLocations() && (BDLocation.TypeGpsLocation == location.getLocType())) {
                    lb.setMock_latitude(location.getLatitude());
                    lb.setMock_longitude(location.getLongitude());
                    lb.setMock_time(CalendarUtils.getNowDayHS());
                }

                //记录检查地址状态
                if (Global.isGpstime() ? BDLocation.TypeGpsLocation == location.getLocType() : (BDLocation.TypeGpsLocation == location.getLocType() || BDLocation.TypeNetWorkLocation == location.getLocType())) {
                    // GPS fixes are taken whatever their radius; network fixes need a radius no
                    // larger than the stored one; loc type 65 is never taken.
                    if ((BDLocation.TypeGpsLocation == location.getLocType() || !(location.getRadius() > attendance.getRadius())) && (location.getLocType() != 65)) {
                        attendance.setLocatinType(String.valueOf(location.getLocType()));
                        attendance.setLatitude(location.getLatitude());
                        attendance.setLongitude(location.getLongitude());
                        attendance.setRadius(location.getRadius());
                        attendance.setAddress(location.getAddrStr());

                        // A blank SDK address or a GPS fix triggers the reverse geocode; otherwise
                        // the SDK's own province, city and district are used and subscribers are
                        // told at once.
                        if (StringUtils.isBlank(location.getAddrStr()) || BDLocation.TypeGpsLocation == location.getLocType()) { //如果是GPS定位，则需要请求百度地图获取位置信息
                            Global.getDefaultExecutor().execute(() -> {
                                try {
                                    String url = BD_ADDRESS_DETAILS_URL + "ak=" + BD_ADDRESS_DETAILS_AK + "&callback=renderReverse&location=" + location.getLatitude() + ","
                                            + location.getLongitude() + "&output=xml" + "&mcode=" + BD_ADDRESS_DETAILS_MOBILECODE;
                                    LogUtil.print("bd location details = " + location.getLatitude() + "," + location.getLongitude());
                                    Request request = new Request.Builder().url(url).get().build();
                                    Response response = client.newCall(request).execute();
                                    BaiduGeocoderResponseHandler handler = new BaiduGeocoderResponseHandler();
                                    SAXParserFactory parserFactory = SAXParserFactory.newInstance();
                                    SAXParser parser = parserFactory.newSAXParser();
                                    parser.parse(response.body().byteStream(), handler);
                                    // These fields and the status are overwritten with whatever
                                    // the parser returned, even when the formatted address is
                                    // empty.
                                    attendance.setAddress(handler.getFormatedAddr());
                                    attendance.setProvince(handler.getFormateprovince());
                                    attendance.setCity(handler.getFormatecity());
                                    attendance.setDistract(handler.getFormatedistract());
                                    attendance.setStatus(handler.getStatus());
                                    // Subscribers are told only when a formatted address came
                                    // back.
                                    if (StringUtils.isNotEmpty(handler.getFormatedAddr())) {
                                        Global.onLocationUpdated();
                                    }
                                } catch (Exception ex) {

                                }
                            });
                        } else {
                            attendance.setProvince(location.getProvince());
                            attendance.setCity(location.getCity());
                            attendance.setDistract(location.getDistrict());
                            Global.onLocationUpdated();
                        }

                        if (location.getLocType() == BDLocation.TypeGpsLocation) {
                            alignType = "3";
                        }else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                            alignType = "2";
                        }else if (location.getLocType() == 1) {
                            alignType = "1";
                        } else if (location.getLocType() == 3) {
                            alignType = "1";
                        } else if (location.getLocType() == 2) {
                            alignType = "1";
                        } else if (location.getLocType() == 0) {
                            alignType = "1";
                        }
                    }
                }
            }
        }
    }

    private String getAddressInDetail(BDLocation location) {
        if (location == null)
            return "";
        // Joins the SDK address and the location description, with null parts as empty strings;
        // for example address "A" and a null description give "A", and a null location gives "".
        return Utils.replaceNull(location.getAddrStr(), "") + Utils.replaceNull(location.getLocationDescribe(), "");
    }

    /**
     * Called on handler's thread after each MSG_LOCATION_UPDATED; read getAttendance() here for
     * the current fix.
     */
    protected abstract void onLocationRefresh();
}
