package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Analytics, which no registry serves to this build and whose server can't be
 * had here. There is one per app; hits wait in it until dispatchLocalHits hands them on to the
 * log, as there is no server.
 */
public class GoogleAnalytics {

	private static final String TAG = "GoogleAnalytics";
	private static GoogleAnalytics instance;

	private final List<String> pendingHits = new ArrayList<String>();

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(this, trackingId);
	}

	synchronized void queue(String trackingId, Map<String, String> hit) {
		pendingHits.add(trackingId + " " + hit);
	}

	public synchronized void dispatchLocalHits() {
		for (String hit : pendingHits) {
			Log.i(TAG, hit);
		}
		pendingHits.clear();
	}
}
