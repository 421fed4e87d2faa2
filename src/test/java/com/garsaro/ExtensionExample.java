package com.garsaro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the AIR runtime and the ActionScript app, which are not here: loads the extension, calls
 * init with the system properties appId, password, isTest and isShowLog, then showSpot twice,
 * closes the spot, and takes the activity through pause, stop and destroy.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionExample {

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
		AndroidActivityWrapper.CreateAndroidActivityWrapper(activity.get());
		System.out.println("activity started");

		Extension extension = new Extension();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setStatusEventListener(new FREContext.StatusEventListener() {

			@Override
			public void onStatusEvent(String code, String level) {
				System.out.println(level + ": " + code);
			}
		});
		Map<String, FREFunction> functions = context.getFunctions();
		System.out.println("functions: " + functions.keySet());

		// A property not given is left out, as a missing ActionScript argument would be.
		List<FREObject> args = new ArrayList<FREObject>();
		for (String name : new String[] { "appId", "password", "isTest", "isShowLog" }) {
			String value = System.getProperty(name);
			if (value != null) {
				args.add(new FREObject(name.startsWith("is") ? (Object) Boolean.valueOf(value) : value));
			}
		}
		System.out.println("init with " + args.size() + " arguments");
		functions.get("init").call(context, args.toArray(new FREObject[0]));
		System.out.println("showSpot");
		functions.get("showSpot").call(context, new FREObject[0]);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("showSpot again");
		functions.get("showSpot").call(context, new FREObject[0]);
		shadowOf(Looper.getMainLooper()).idle();

		if (ShadowDialog.getLatestDialog() != null) {
			System.out.println("back on the spot");
			ShadowDialog.getLatestDialog().onBackPressed();
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("pause, stop, destroy");
		activity.pause().stop().destroy();
		System.out.println("dispose");
		context.dispose();
		shadowOf(Looper.getMainLooper()).idle();
	}

}
