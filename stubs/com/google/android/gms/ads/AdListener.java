package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener, which no registry serves to this build. The
 * interstitial stand-in calls onAdLoaded once its load has answered.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}
}
