// Stand-in for the AIR runtime's FREContext. Status events are posted to the main looper and there
// handed to the listener that the host side sets, which stands for the ActionScript side's StatusEvent.
package com.adobe.fre;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.adobe.air.AndroidActivityWrapper;

import java.util.Map;

public abstract class FREContext {

	public interface StatusEventListener {
		void onStatusEvent(String code, String level);
	}

	private StatusEventListener statusEventListener;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
	}

	public void setStatusEventListener(StatusEventListener listener) {
		this.statusEventListener = listener;
	}

	public void dispatchStatusEventAsync(final String code, final String level) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				if (statusEventListener != null) {
					statusEventListener.onStatusEvent(code, level);
				}
			}
		});
	}

}
