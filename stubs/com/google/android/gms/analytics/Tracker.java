package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Analytics tracker, which no registry serves to this build. A sent hit
 * carries the screen name set before it and waits in its GoogleAnalytics until dispatchLocalHits.
 */
public class Tracker {

	private final GoogleAnalytics analytics;
	private final String trackingId;
	private String screenName;

	Tracker(GoogleAnalytics analytics, String trackingId) {
		this.analytics = analytics;
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(params);
		hit.put(HitBuilders.SCREEN_NAME, screenName);
		analytics.queue(trackingId, hit);
	}
}
