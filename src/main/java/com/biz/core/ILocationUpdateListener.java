/*
 * Callback with no arguments, for being told a location update happened.
 */
package com.biz.core;

public interface ILocationUpdateListener {

	public void onLocationUpdate();
}
