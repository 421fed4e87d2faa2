// Stand-in for the AIR runtime's AndroidActivityWrapper. The host side hands it the app's activity;
// it then forwards that activity's real lifecycle to the state listeners as ActivityState values.
package com.adobe.air;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AndroidActivityWrapper implements Application.ActivityLifecycleCallbacks {

	public enum ActivityState {
		STARTED, RESTARTED, RESUMED, PAUSED, STOPPED, DESTROYED
	}

	private static AndroidActivityWrapper wrapper;

	private final Activity activity;
	private final List<LifeCycle> stateListeners = new ArrayList<LifeCycle>();

	private AndroidActivityWrapper(Activity activity) {
		this.activity = activity;
		activity.getApplication().registerActivityLifecycleCallbacks(this);
	}

	/** Called by the host when it starts the app's activity; the wrapper is bound to that activity. */
	public static void CreateAndroidActivityWrapper(Activity activity) {
		wrapper = new AndroidActivityWrapper(activity);
	}

	public static AndroidActivityWrapper GetAndroidActivityWrapper() {
		return wrapper;
	}

	public Activity getActivity() {
		return this.activity;
	}

	public void addActivityResultListener(LifeCycle listener) {
		// Accepted only: this stand-in has no activity results to hand on.
	}

	public void removeActivityResultListener(LifeCycle listener) {
	}

	public void addActivityStateChangeListner(LifeCycle listener) {
		this.stateListeners.add(listener);
	}

	public void removeActivityStateChangeListner(LifeCycle listener) {
		this.stateListeners.remove(listener);
	}

	private void changeState(Activity changed, ActivityState state) {
		if (changed != this.activity) {
			return;
		}
		for (LifeCycle listener : new ArrayList<LifeCycle>(this.stateListeners)) {
			listener.onActivityStateChanged(state);
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
		changeState(activity, ActivityState.STARTED);
	}

	@Override
	public void onActivityResumed(Activity activity) {
		changeState(activity, ActivityState.RESUMED);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		changeState(activity, ActivityState.PAUSED);
	}

	@Override
	public void onActivityStopped(Activity activity) {
		changeState(activity, ActivityState.STOPPED);
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		changeState(activity, ActivityState.DESTROYED);
	}

}
