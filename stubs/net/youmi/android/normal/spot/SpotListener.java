// Stand-in for the ad network SDK's SpotListener: what SpotManager.showSpot reports back.
package net.youmi.android.normal.spot;

public interface SpotListener {

	void onShowSuccess();

	void onShowFailed(int errorCode);

	void onSpotClosed();

	void onSpotClicked(boolean isWebPage);

}
