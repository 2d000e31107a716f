package com.biz.crm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.biz.core.BaseApplication;
import com.biz.core.offlinrequeue.DataRequestService;
import com.biz.core.utils.ImageService;

/**
 * 类描述：网络连接广播接受者
 */
public class NetConnectReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// The broadcast can arrive before the application context is set. Without it there is no
		// ConnectivityManager to query, so the broadcast is ignored.
		if(BaseApplication.getAppContext() == null){
			return;
		}
		ConnectivityManager manager = (ConnectivityManager) BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// ImageService and DataRequestService are started only when an active network exists and
		// either mobile or Wi-Fi reports connected. Starting one again while it runs delivers
		// another start request rather than creating a second instance.
		if(info != null && mobileInfo != null && mobileInfo.isConnected()){
			Intent intentServer = new Intent(BaseApplication.getAppContext(), ImageService.class);
			BaseApplication.getAppContext().startService(intentServer);
			BaseApplication.getAppContext().startService(new Intent(BaseApplication.getAppContext(), DataRequestService.class));
		} else if(info != null && wifiInfo != null && wifiInfo.isConnected()){
			Intent intentServer = new Intent(BaseApplication.getAppContext(), ImageService.class);
			BaseApplication.getAppContext().startService(intentServer);
			BaseApplication.getAppContext().startService(new Intent(BaseApplication.getAppContext(), DataRequestService.class));
		}
	}
}
