/*
 * Native extension context that exposes the init and showSpot functions to ActionScript and
 * forwards activity lifecycle changes to the spot ad manager. The constructor subscribes this
 * context to the shared activity wrapper, and dispose unsubscribes it, so an instance receives
 * callbacks only between those two calls.
 */
package com.garsaro;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.LifeCycle;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import net.youmi.android.normal.spot.SpotManager;

public class ExtensionContext extends FREContext implements LifeCycle {

	private AndroidActivityWrapper activityWrapper = null;

	/**
	 * Registers for result and state callbacks on creation, so every activity state change reaches
	 * this context from the start until dispose.
	 */
	public ExtensionContext() {
		this.activityWrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
		this.activityWrapper.addActivityResultListener(this);
		this.activityWrapper.addActivityStateChangeListner(this);
	}

	@Override
	public void dispose() {
		this.activityWrapper.removeActivityResultListener(this);
		this.activityWrapper.removeActivityStateChangeListner(this);
		// Tells the ad manager the app is exiting; this runs after both listeners are removed, so
		// no later state change reaches this context.
		SpotManager.getInstance(this.getActivity()).onAppExit();
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Keys are the names ActionScript uses to call into the extension, and each call to this
		// method builds a new map with fresh function objects.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("init", new InitFunction());
		functionMap.put("showSpot", new ShowAdFunction());
		return functionMap;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onActivityStateChanged(AndroidActivityWrapper.ActivityState state) {
		// Only pause, stop and destroy are forwarded to the ad manager; every other state falls to
		// default and is ignored.
		switch (state) {
		case PAUSED:
			SpotManager.getInstance(getActivity()).onPause();
			break;
		case STOPPED:
			SpotManager.getInstance(getActivity()).onStop();
			break;
		case DESTROYED:
			SpotManager.getInstance(getActivity()).onDestroy();
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
	}

}
