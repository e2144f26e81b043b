package walt.disney.quiz;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds the app's analytics trackers. Each screen calls initialize, and only the first call makes
 * the one instance; each Target's tracker is made once and given again after.
 */
public final class AnalyticsTrackers {

	public enum Target {
		APP
	}

	// Placeholder property id of the app's tracker
	private static final String APP_TRACKING_ID = "UA-00000000-0";

	private static AnalyticsTrackers sInstance;

	private final Context mContext;
	private final Map<Target, Tracker> mTrackers = new EnumMap<Target, Tracker>(Target.class);

	private AnalyticsTrackers(Context context) {
		mContext = context.getApplicationContext();
	}

	public static synchronized void initialize(Context context) {
		if (sInstance == null) {
			sInstance = new AnalyticsTrackers(context);
		}
	}

	public static synchronized AnalyticsTrackers getInstance() {
		return sInstance;
	}

	public synchronized Tracker get(Target target) {
		Tracker tracker = mTrackers.get(target);
		if (tracker == null) {
			tracker = GoogleAnalytics.getInstance(mContext).newTracker(APP_TRACKING_ID);
			mTrackers.put(target, tracker);
		}
		return tracker;
	}
}
