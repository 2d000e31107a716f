/*
 * Callback for server connection changes, each reported as one of the constants below plus an
 * optional message.
 */
package com.biz.core;

public interface IServerStatusListener {

	public static int SERVER_DROPPED = 0x00;
	public static int SERVER_CONNECTED = 0x01;
	public static int SERVER_LOGIN = 0x02;
	public static int SERVER_LOGOUT = 0x04;

	/**
	 * 服务器连接状态改变
	 * 
	 * @param changeType
	 */
	public void onServerStatus(int changeType, Object message);

}
