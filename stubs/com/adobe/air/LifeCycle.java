// Stand-in for the AIR runtime's LifeCycle: what a listener of AndroidActivityWrapper receives.
package com.adobe.air;

import android.content.Intent;
import android.content.res.Configuration;

public interface LifeCycle {

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onActivityStateChanged(AndroidActivityWrapper.ActivityState state);

	void onConfigurationChanged(Configuration config);

}
