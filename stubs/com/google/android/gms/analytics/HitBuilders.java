package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Analytics hit builders, which no registry serves to this build. A
 * screen view is a map of the hit's fields; the tracker adds the screen name when it sends it.
 */
public class HitBuilders {

	static final String HIT_TYPE = "hitType";
	static final String SCREEN_NAME = "screenName";

	public static class ScreenViewBuilder {

		public Map<String, String> build() {
			Map<String, String> hit = new HashMap<String, String>();
			hit.put(HIT_TYPE, "screenview");
			return hit;
		}
	}
}
