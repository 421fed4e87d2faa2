// Stand-in for the ad network SDK's SpotManager, which is not rebuilt here: it fetches no ad and
// shows a plain placeholder spot as a Dialog over the given activity. One instance per Application.
package net.youmi.android.normal.spot;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.youmi.android.AdManager;

public class SpotManager {

	private static SpotManager instance;

	private final Context appContext;
	private int imageType;
	private int animationType;
	private Dialog spot;

	private SpotManager(Context appContext) {
		this.appContext = appContext;
	}

	public static synchronized SpotManager getInstance(Context context) {
		if (instance == null || instance.appContext != context.getApplicationContext()) {
			instance = new SpotManager(context.getApplicationContext());
		}
		return instance;
	}

	public void setImageType(int imageType) {
		this.imageType = imageType;
	}

	public void setAnimationType(int animationType) {
		this.animationType = animationType;
	}

	public boolean isSpotShowing() {
		return this.spot != null && this.spot.isShowing();
	}

	public void showSpot(Context context, final SpotListener listener) {
		AdManager adManager = AdManager.getInstance(context);
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			log("showSpot: no network");
			listener.onShowFailed(0);
			return;
		}
		if (!adManager.isInitialized()) {
			log("showSpot: no ad prepared before init");
			listener.onShowFailed(2);
			return;
		}
		TextView ad = new TextView(context);
		ad.setText(adManager.isTest() ? "Test ad" : "Ad");
		ad.setTextSize(32);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
		ad.setGravity(Gravity.CENTER);
		ad.setPadding(96, 96, 96, 96);
		Button close = new Button(context);
		close.setText("Close");
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(ad);
		layout.addView(close);

		final Dialog dialog = new Dialog(context);
		dialog.setContentView(layout);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface d) {
				log("spot closed");
				listener.onSpotClosed();
			}
		});
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		this.spot = dialog;
		dialog.show();
		log("showSpot: image type " + this.imageType + ", animation type " + this.animationType);
		listener.onShowSuccess();
	}

	public void onPause() {
		log("onPause");
	}

	public void onStop() {
		log("onStop");
	}

	public void onDestroy() {
		log("onDestroy");
		closeSpot();
	}

	public void onAppExit() {
		log("onAppExit");
		closeSpot();
	}

	private void closeSpot() {
		if (isSpotShowing()) {
			this.spot.dismiss();
		}
	}

	private void log(String message) {
		AdManager.getInstance(this.appContext).log("SpotManager", message);
	}

}
