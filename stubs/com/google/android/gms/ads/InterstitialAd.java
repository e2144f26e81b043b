package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads interstitial, which no registry serves to this build and
 * whose ad service can't be had here. A load answers on the main thread after the call returns,
 * so a listener set just after loadAd still hears onAdLoaded; show() shows nothing.
 */
public class InterstitialAd {

	private final Handler mainHandler;
	private AdListener adListener;

	public InterstitialAd(Context context) {
		mainHandler = new Handler(Looper.getMainLooper());
	}

	public void setAdUnitId(String adUnitId) {
		// No ad server to name the unit to.
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}

	public void show() {
		// No ad content to show.
	}
}
