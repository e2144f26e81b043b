/*
 * Sets up the full-screen start screen: it starts analytics, loads the banner already placed in
 * the layout, and wires two image buttons. Tapping play sends a screen view hit, flushes stored
 * hits and opens AllLevels with a slide animation. Tapping the other image opens a store search
 * intent. The app tracker comes from AnalyticsTrackers, which onCreate initializes before any
 * click can ask for it.
 */
package walt.disney.quiz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class WaltDisneyMain extends Activity {
	ImageView playAllLevels;
	ImageView moreApps;
	UtilityAdsMainPage utility;
	private InterstitialAd mInterstitialAd;
	int purchaseValue = 0;
	int defVal = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		playAllLevels = (ImageView) findViewById(R.id.img_play_levels);
		moreApps = (ImageView) findViewById(R.id.img_more_apps);
		// Initializes the tracker registry before any getInstance call, including the one in
		// getGoogleAnalyticsTracker.
		AnalyticsTrackers.initialize(
				WaltDisneyMain.this);

		// Get the default app tracker.
		AnalyticsTrackers.getInstance().get(
				AnalyticsTrackers.Target.APP);

		utility = new UtilityAdsMainPage(WaltDisneyMain.this);
		// Code to Display the SmartBanner Ads
		utility.setLayoutForSmartBanner();
		AdView mAdView = (AdView) findViewById(R.id.adView_mainpage);

		AdRequest adRequestBanner = new AdRequest.Builder().build();
		// This banner stays in place; unlike the level screens, it is loaded once and not swapped.
		mAdView.loadAd(adRequestBanner);

		playAllLevels.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tracker t = getGoogleAnalyticsTracker();
				t.setScreenName("WaltDisneyMainPage");
				t.send(new HitBuilders.ScreenViewBuilder().build());
				// Sends queued hits now rather than waiting for the next scheduled dispatch.
				GoogleAnalytics.getInstance(WaltDisneyMain.this)
						.dispatchLocalHits();
				Intent it = new Intent(getApplicationContext(), AllLevels.class);
				startActivity(it);
				// Called right after startActivity so the slide animation applies to this
				// transition.
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);
			}
		});
		moreApps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://search?q=pub:\"Northwind Studio\""));

				// With no app able to handle the market scheme, startActivity throws
				// ActivityNotFoundException.
				startActivity(goToMarket);
			}
		});
	}

	/**
	 * Synchronized on this activity, so concurrent callers fetch the tracker one at a time.
	 */
	synchronized public Tracker getGoogleAnalyticsTracker() {
		AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance();
		return analyticsTrackers.get(AnalyticsTrackers.Target.APP);
	}

}
