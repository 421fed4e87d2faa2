/*
 * Shows a spot ad unless one is already on screen, and reports the outcome to ActionScript as
 * status events with the levels open, close, retry or message. The call itself always returns
 * null, so results arrive only through these asynchronous events.
 */
package com.garsaro;

import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.youmi.android.normal.spot.SpotListener;
import net.youmi.android.normal.spot.SpotManager;

public class ShowAdFunction implements FREFunction {

	/**
	 * Stored so the listener callbacks, which run after call has returned, can still dispatch
	 * events; each new call overwrites it.
	 */
	private FREContext context;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		this.context = context;
		try {
			Context activity = context.getActivity();
			// When a spot is already showing, nothing is shown and no event is sent.
			if (!SpotManager.getInstance(activity).isSpotShowing()) {
				SpotManager.getInstance(activity).showSpot(activity, new SpotListener() {

					@Override
					public void onShowSuccess() {
						ShowAdFunction.this.context.dispatchStatusEventAsync("插屏展示成功", "open");
					}

					@Override
					public void onShowFailed(int errorCode) {
						// Code 2 asks the caller to retry, code 0 reports a network problem, and
						// any code not listed gets a generic message.
						switch (errorCode) {
						case 0:
							ShowAdFunction.this.context.dispatchStatusEventAsync("网络异常，请检查网络", "message");
							break;
						case 2:
							ShowAdFunction.this.context.dispatchStatusEventAsync("资源还没准备好，请稍等一会再打开", "retry");
							break;
						case 1:
						case 3:
						case 4:
							// these failure codes are not reported
							break;

						default:
							ShowAdFunction.this.context.dispatchStatusEventAsync("请稍后再试", "message");
							break;
						}
					}

					@Override
					public void onSpotClosed() {
						ShowAdFunction.this.context.dispatchStatusEventAsync("插屏被关闭", "close");
					}

					@Override
					public void onSpotClicked(boolean isWebPage) {

					}
				});
			}

		} catch (Exception e) {
		}
		// Exceptions are swallowed in the catch above, so a failed show sends no event at all.
		return null;
	}

}
