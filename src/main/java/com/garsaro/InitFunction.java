package com.garsaro;

import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.youmi.android.AdManager;
import net.youmi.android.normal.spot.SpotManager;

public class InitFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Expects four arguments: appId, password, test flag, log flag. A missing or wrong-typed
		// argument, or a failing init, gives an "error" status event; the call returns null.
		try {
			String appId = args[0].getAsString();
			String password = args[1].getAsString();
			Boolean isTest = args[2].getAsBool();
			Boolean isShowLog = args[3].getAsBool();

			Context activity = context.getActivity();
			AdManager.getInstance(activity).init(appId, password, isTest, isShowLog);
			SpotManager.getInstance(activity).setImageType(1);
			SpotManager.getInstance(activity).setAnimationType(3);

		} catch (Exception e) {
			context.dispatchStatusEventAsync("初始化失败：" + e, "error");
		}
		return null;
	}

}
