// Stand-in for the ad network SDK's AdManager, which is not rebuilt here: it keeps the app's keys
// and flags for SpotManager. One instance per Application.
package net.youmi.android;

import android.content.Context;
import android.util.Log;

public class AdManager {

	private static AdManager instance;

	private final Context appContext;
	private String appId;
	private boolean isTest;
	private boolean isShowLog;

	private AdManager(Context appContext) {
		this.appContext = appContext;
	}

	public static synchronized AdManager getInstance(Context context) {
		if (instance == null || instance.appContext != context.getApplicationContext()) {
			instance = new AdManager(context.getApplicationContext());
		}
		return instance;
	}

	public void init(String appId, String appSecret, boolean isTest, boolean isShowLog) {
		this.appId = appId;
		this.isTest = isTest;
		this.isShowLog = isShowLog;
		log("AdManager", "init " + appId + (isTest ? " (test)" : ""));
	}

	public boolean isInitialized() {
		return this.appId != null;
	}

	public boolean isTest() {
		return this.isTest;
	}

	/** Writes to android.util.Log when the log flag of init is on. */
	public void log(String tag, String message) {
		if (this.isShowLog) {
			Log.i(tag, message);
		}
	}

}
