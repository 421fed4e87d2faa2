/*
 * Drives Extension from start to end on a Robolectric activity and checks two things: the status
 * event levels it reports and the messages SpotManager logs. Each test binds the AIR wrapper to a
 * fresh activity, creates a context and records event levels in the order they arrive. The call
 * helper wraps arguments, invokes a function by name and then drains the main looper, so events
 * posted asynchronously have arrived before any assertion.
 */
package com.garsaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Drives the extension as the AIR runtime does: through Extension and the functions it offers. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {

	private ActivityController<Activity> activity;
	private FREContext context;
	private Map<String, FREFunction> functions;
	/**
	 * Keeps only the level of each status event, in the order it arrived. The codes are dropped.
	 */
	private final List<String> levels = new ArrayList<String>();

	@Before
	public void startExtension() {
		activity = Robolectric.buildActivity(Activity.class).setup();
		// Must come before createContext and any call, because FREContext.getActivity reads this
		// static wrapper. Each test rebinds it to its own new activity.
		AndroidActivityWrapper.CreateAndroidActivityWrapper(activity.get());
		Extension extension = new Extension();
		extension.initialize();
		context = extension.createContext("");
		context.setStatusEventListener(new FREContext.StatusEventListener() {

			@Override
			public void onStatusEvent(String code, String level) {
				levels.add(level);
			}
		});
		functions = context.getFunctions();
	}

	private FREObject call(String name, Object... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = new FREObject(args[i]);
		}
		FREObject result = functions.get(name).call(context, objects);
		// Without this idle, status events and dialog callbacks posted to the main looper would
		// not have run yet, and levels would still be empty.
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}

	private List<String> spotLog() {
		List<String> messages = new ArrayList<String>();
		// Entries appear only when init's fourth argument, isShowLog, was true, because the stub
		// AdManager writes to the log only then.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SpotManager")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startOffersInitAndShowSpot() {
		// Expects exactly these two function names, no more and no fewer.
		assertEquals(new HashSet<String>(Arrays.asList("init", "showSpot")), functions.keySet());
	}

	@Test
	public void initWithTooFewArgumentsReportsAnErrorAndLeavesTheSdkUninitialised() {
		// Passes two of the four arguments. The test expects init to return null and report
		// "error", and a later showSpot to report "retry".
		assertNull(call("init", "appId", "password"));
		call("showSpot");
		assertEquals(Arrays.asList("error", "retry"), levels);
	}

	@Test
	public void showSpotOpensSkipsWhileShowingAndClosesOnBack() {
		// Arguments go in the order appId, password, isTest, isShowLog. They must be a String and
		// a Boolean, because reading an FREObject as another type throws.
		call("init", "appId", "password", true, false);
		call("showSpot");
		assertEquals(Arrays.asList("open"), levels);
		// While the spot dialog is still showing, a second showSpot adds no event.
		call("showSpot");
		assertEquals(Arrays.asList("open"), levels);
		// Back dismisses the dialog, and its dismiss listener reaches onSpotClosed. That gives
		// "close" once the looper is idled.
		ShadowDialog.getLatestDialog().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("open", "close"), levels);
	}

	@Test
	public void showSpotWithoutNetworkSendsMessage() {
		call("init", "appId", "password", true, false);
		ConnectivityManager connectivity = (ConnectivityManager) activity.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, SpotManager fails at once with code 0. The test expects this to
		// be reported as "message".
		shadowOf(connectivity).setActiveNetworkInfo(null);
		call("showSpot");
		assertEquals(Arrays.asList("message"), levels);
	}

	@Test
	public void lifecycleReachesTheSdkAndDestroyClosesTheSpot() {
		call("init", "appId", "password", true, true);
		call("showSpot");
		activity.pause().resume();
		// Resume logs nothing, so only onPause follows the show line.
		assertEquals(Arrays.asList("showSpot: image type 1, animation type 3", "onPause"), spotLog());
		activity.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		// Uses containsAll, because the second pause adds another "onPause". Destroy dismisses the
		// open spot, which also yields "close".
		assertTrue(spotLog().containsAll(Arrays.asList("onStop", "onDestroy", "spot closed")));
		assertEquals(Arrays.asList("open", "close"), levels);
	}

	@Test
	public void disposeReachesAppExitAndEndsStateCallbacks() {
		// After dispose, onAppExit is logged. The pause that follows must log nothing, because the
		// extension no longer receives state changes.
		call("init", "appId", "password", false, true);
		context.dispose();
		activity.pause();
		assertEquals(Arrays.asList("onAppExit"), spotLog());
	}

}
