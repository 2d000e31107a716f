/*
 * Holds process-wide static state: storage paths on external storage, the server host and the URLs
 * built from it, the logged-in user and login flags, assorted mode settings, and three listener
 * lists. Components add listeners with the register methods and drop them with unregister.
 * Location updates are sent out through onLocationUpdated, while the server and network lists are
 * handed to callers through their getters. getHttpUrl and getImageHeadUrl rebuild their value from
 * host on every call, so a setHost takes effect on the next get. None of these values is
 * persisted, so static fields start from their initial values in each new process.
 */
package com.biz.crm;

import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.biz.core.BaseApplication;
import com.biz.core.ILocationUpdateListener;
import com.biz.core.IServerStatusListener;
import com.biz.core.net.INetworkStatusListener;
import com.biz.sq.bean.UserAccount;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

/***
 * 全局信息类
 */
public class Global {

    /** 文件存储目录 */
    public final static String FILE_SAVE_DIR    = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sfa" + File.separator;
    /**
     * Like FILE_SAVE_DIR, these subdirectory paths end in a separator so a file name can be
     * appended directly, whereas FILE_CACHE_IMAGE has no trailing separator.
     */
    public final static String FILE_SAVE_PHOTO_TEMP_DIR = FILE_SAVE_DIR + "photoTemp" + File.separator;
    public final static String FILE_SAVE_TEMP_DIR = FILE_SAVE_DIR + "Temp" + File.separator;
    public final static String FILE_SAVE_LOG_DIR = FILE_SAVE_DIR + "Log" + File.separator;
    // 缓存图标存储目录
    public final static String FILE_CACHE_IMAGE = FILE_SAVE_DIR + "imageCache";

    /**
     * 服务端连接状态监听集合
     */
    private static List<IServerStatusListener> servStatusListeners = new ArrayList<>();
    /**
     * 网络状态改变监听集合
     */
    private static List<INetworkStatusListener> networkStatusListeners = new ArrayList<>();
    /**
     * 定位更新时的通知器
     */
    private static List<ILocationUpdateListener> locationUpdateListeners = new ArrayList<>();
    
    /** 主程序Handler对象. */
    private static Handler mainHandler = null;
    
    /** 错误码对应关系集合 */
    public static HashMap<String, String> errorCode = new HashMap<>();
    
    static{
        //GPS定位结果
        errorCode.put("61", "GPS定位结果");
        //扫描整合定位依据失败。此时定位结果无效。
        errorCode.put("62", "扫描整合定位依据失败。此时定位结果无效。");
        //网络异常，没有成功向服务器发起请求。此时定位结果无效。
        errorCode.put("63", "网络异常，没有成功向服务器发起请求。此时定位结果无效。");
        //定位缓存的结果
        errorCode.put("65", "定位缓存的结果");
        //离线定位结果。通过requestOfflineLocaiton调用时对应的返回结果
        errorCode.put("66", "离线定位结果。通过requestOfflineLocaiton调用时对应的返回结果");
        //离线定位失败。通过requestOfflineLocaiton调用时对应的返回结果
        errorCode.put("67", "离线定位失败。通过requestOfflineLocaiton调用时对应的返回结果");
        //网络连接失败时，查找本地离线定位时对应的返回结果
        errorCode.put("68", "网络连接失败时，查找本地离线定位时对应的返回结果");
        //表示网络定位结果
        errorCode.put("161", "表示网络定位结果");
        //服务端定位失败
        errorCode.put("162~167", "服务端定位失败");
    }

  /**
   * Starts empty, and because setToken stores nothing, getToken keeps returning an empty string.
   */
  private static String token = "";
  private static String currentPosId = "";

  public static String getToken() {
    return token;
  }

  // 不保存令牌
  public static void setToken(String token) {
  }

  /**
   * Takes the position id from the current user's info entity, so setUser must first be given a
   * non-null user, or getUser() returns null and this throws NullPointerException.
   */
  public static String getCurrentPosId() {
    return getUser().getUserInfoEntity().getPosId();
  }

  public static void setCurrentPosId(String currentPosId) {
    Global.currentPosId = currentPosId;
  }

  /**
     * 图像链接头
     */
    private static String imageHeadUrl = "";
    public static String getImageHeadUrl() {
        if(!TextUtils.isEmpty(host)){
            imageHeadUrl = "http://"+ host +"/";
        } else {
            imageHeadUrl = BaseApplication.getAppContext().getString(R.string.image_head_url);
        }
        return imageHeadUrl;
    }
    
    /**
     * 图服务器地址
     */
	private static String imageHttpUrl;
	/**
	 * ip地址主机
	 */
    private static String host = "";
    /**
     * Setting host updates no cached URL field by itself; the next getHttpUrl or getImageHeadUrl
     * call reads it.
     */
    public static void setHost(String host) {
        Global.host = host;
    }
    public static String getHost() {
        return host;
    }

	private static String httpUrl;
    /**
     * 根据host生成并返回服务端URL地址
     * @return
     */
	public static String getHttpUrl() {
        if(!TextUtils.isEmpty(host)){
            setHttpUrl("http://"+host+"/eisp/");
        } else {
            setHttpUrl(BaseApplication.getAppContext().getString(R.string.api_url_head_default_server));
        }
		return httpUrl;
	}
	public static void setHttpUrl(String httpUrl) {
		Global.httpUrl = httpUrl;
	}
	/**
	 * host变更后，调用此方法进行组件的URL地址初始化
	 * @return
	 */
	public static String initHttpUrl() {
		// Sets httpUrl from host, then returns getHttpUrl(), which derives the same value from
		// host again.
		if(!TextUtils.isEmpty(host)){
			setHttpUrl("http://"+host+"/eisp/");
		} else {
			setHttpUrl(BaseApplication.getAppContext().getString(R.string.api_url_head_default_server));
		}
		return getHttpUrl();
    }
    
    /**
     * host变更后，调用此方法进行组件的图像URL地址初始化
     * @return
     */
	public static String initImageHttpUrl() {
		if(!TextUtils.isEmpty(host)){
			imageHttpUrl = "http://"+host+"/eisp/";
		} else {
			imageHttpUrl = BaseApplication.getAppContext().getString(R.string.api_url_head_default_image);
		}
		// The returned string is whatever getImageHttpUrl yields, which comes from the
		// api_url_head_default_image resource.
		return getImageHttpUrl();
    }

    public static String getImageHttpUrl() {
        // Reads the api_url_head_default_image resource on every call, independent of host.
        imageHttpUrl = BaseApplication.getAppContext().getString(R.string.api_url_head_default_image);
        return imageHttpUrl;
    }

    /** 用户信息对象. */
    private static UserAccount user;
    /**
     * The synchronized static accessors for user, isLogin and loginExpired all lock Global.class,
     * so they exclude one another; the other static setters in this class are unsynchronized.
     */
    public synchronized static UserAccount getUser() {
        return user;
    }

    /**
     * Stores the reference as given; a null user is accepted and later makes getCurrentPosId fail.
     */
    public synchronized static void setUser(UserAccount user) {
        Global.user = user;
        if (user != null && TextUtils.isEmpty(user.getToken())) {
            setToken(user.getToken());
        }
    }

    /** 用户是否已登录. */
    private static boolean isLogin = false;
    public synchronized static boolean isLogin() {
        return isLogin;
    }

    public synchronized static void setIsLogin(boolean isLogin) {
        Global.isLogin = isLogin;
    }

    /** 登陆是否已过期. */
    private static boolean loginExpired = false;
    /**
     * Logs the flag at error level on every read, as setLoginExpired does on every write.
     */
    public synchronized static boolean isLoginExpired() {
    	Log.e("isLoginExpired", "-------"+loginExpired);
        return loginExpired;
    }

    public synchronized static void setLoginExpired(boolean isLoginExpired) {
        loginExpired = isLoginExpired;
        Log.e("setLoginExpired", "-------"+loginExpired);
    }
    
    
    /**
     * 注册服务端连接状态监听器
     * @param listener
     */
    public static void registerServerStatusListener(IServerStatusListener listener) {
        // Each listener list is guarded by its own monitor, and the contains check before add
        // keeps any listener, compared by equals, in the list at most once.
        synchronized(servStatusListeners) {
            if (!servStatusListeners.contains(listener)) {
            	servStatusListeners.add(listener);
            }
        }
    }

    /**
     * 注销服务端连接状态监听器
     * @param listener
     */
    public static void unregisterServerStatusListener(IServerStatusListener listener) {
        synchronized(servStatusListeners) {
            // Unregistering a listener that is not in the list does nothing.
            if (servStatusListeners.contains(listener)) {
            	servStatusListeners.remove(listener);
            }
        }
    }

    /**
     * Returns the backing list itself, not a copy, so later register and unregister calls show
     * through to whoever holds it.
     */
    public static Collection<IServerStatusListener> getServerStatusListener() {
    	return servStatusListeners;
    }
    
    /**
     * 注册网络状态监听器
     * @param listener
     */
    public static void registerNetworkStatusListener(INetworkStatusListener listener) {
        synchronized(networkStatusListeners) {
            if (!networkStatusListeners.contains(listener)) {
            	networkStatusListeners.add(listener);
            }
        }
    }

    /**
     * 注销网络状态监听器
     * @param listener
     */
    public static void unregisterNetworkStatusListener(INetworkStatusListener listener) {
        synchronized(networkStatusListeners) {
            if (networkStatusListeners.contains(listener)) {
            	networkStatusListeners.remove(listener);
            }
        }
    }
    
    /**
     * As with getServerStatusListener, the live list is returned rather than a snapshot.
     */
    public static Collection<INetworkStatusListener> getNetworkStatusListeners() {
        return networkStatusListeners;
    }

    /**
     * 注销定位监听器
     * @param locationUpdateListener
     */
    public static void unregisterLocationUpdateListener(ILocationUpdateListener locationUpdateListener) {
        // Location listeners follow the same rules as the other two lists: removal and the
        // duplicate check use equals under the list's lock.
        synchronized(locationUpdateListeners) {
            if (locationUpdateListeners.contains(locationUpdateListener)) {
            	locationUpdateListeners.remove(locationUpdateListener);
            }
        }
    }

    public static void registerLocationUpdateListener(ILocationUpdateListener locationUpdateListener) {
        synchronized(locationUpdateListeners) {
            if (!locationUpdateListeners.contains(locationUpdateListener)) {
            	locationUpdateListeners.add(locationUpdateListener);
            }
        }
    }

    /**
     * 向注册了定位更新监听器的对象发送定位更新数据
     */
    public static void onLocationUpdated() {
        // Copies the list under the lock and notifies outside it, so a listener can register or
        // unregister during its callback without a ConcurrentModificationException and without
        // holding up other registrations.
        List<ILocationUpdateListener> snapshot;
        synchronized(locationUpdateListeners) {
            snapshot = new ArrayList<>(locationUpdateListeners);
        }
        Iterator<ILocationUpdateListener> itor = snapshot.iterator();
        while (itor.hasNext()) {
        	ILocationUpdateListener lis = itor.next();
            // A Throwable from one listener is logged and swallowed, so the remaining listeners in
            // the snapshot are still notified.
            try {
                lis.onLocationUpdate();
            } catch (Throwable e) {
                Log.i("Global","Unexpected throwable on location update notification: ",e);
            }
        }
    }

    /**
     * Null until setMainHandler stores a handler.
     */
    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static void setMainHandler(Handler mainHandler) {
    	Global.mainHandler = mainHandler;
    }
    
    /**
     * Null until setDefaultExecutor is called; the executor is only stored here, never created or
     * shut down.
     */
    private static ExecutorService defaultEs = null;
    public static void setDefaultExecutor(ExecutorService newSingleThreadExecutor)
    {
        Global.defaultEs = newSingleThreadExecutor;
    }
    public static ExecutorService getDefaultExecutor()
    {
        return Global.defaultEs;
    }
    
    
    private static boolean serverLogin = false;
    public static boolean isServerLogin()
    {
    	return serverLogin;
    }
    public static void setServerLogin(boolean serverLogin)
    {
    	Global.serverLogin = serverLogin;
    }
    
    /**
     * Defaults to "0" and is read and written only through getLogintype and setLogintype.
     */
    private static String logintype = "0";
    
    /**
     * 系统变量：操作类型
     */
    private static int operationTypeListener = 0;
    public static int getOperationTypeListener() {
        return operationTypeListener;
    }
    
    public static void setOperationTypeListener(int operationTypeListener) {
        Global.operationTypeListener = operationTypeListener;
    }
    
    /**
     * 系统变量：外勤以系统时间\GPS时间定位
     */
    private static boolean gpstime = false;
    /**
     * False by default; these settings accessors are plain unsynchronized field reads and writes.
     */
    public static boolean isGpstime() {
        return gpstime;
    }
    public static void setGpstime(boolean gpstime) {
        Global.gpstime = gpstime;
    }
    
    public static String getLogintype() {
        return logintype;
    }
    public static void setLogintype(String logintype) {
        Global.logintype = logintype;
    }
    
    // 服务通知公告类型
    private static int noticetype = 0;
	public static int getNoticetype() {
		return noticetype;
	}
	public static void setNoticetype(int noticetype) {
		Global.noticetype = noticetype;
	}  
	
	
	// 服务控制公告状态
	private static int servletCentr = 0;
	public static int getServletCentr() {
		return servletCentr;
	}
	public static void setServletCentr(int servletCentr) {
		Global.servletCentr = servletCentr;
	}
    
}
