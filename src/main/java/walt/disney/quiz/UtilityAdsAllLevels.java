package walt.disney.quiz;

import android.app.Activity;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The banner container is looked up once, in the constructor.
 */
public class UtilityAdsAllLevels {

	// Sets up the smart banner ad container and loads a banner into it.
	Activity activity;
	LinearLayout adLayout;

	public UtilityAdsAllLevels(Activity activity) {
		this.activity = activity;
		// Must run after the activity's content view is set, because findViewById finds nothing
		// before that.
		adLayout = (LinearLayout) activity.findViewById(R.id.ll_banneralllevels);
	}

	public void setLayoutForSmartBanner() {

		// The 400 dp and 720 dp limits are converted to pixels so they can be compared with the
		// display height. At density 2.0 they become 800 px and 1440 px.
		int standardDp400 = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 400, activity.getResources().getDisplayMetrics());
		int advanceDp720 = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 720, activity.getResources().getDisplayMetrics());
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// This is the current vertical size, so rotating the device changes which height band
		// applies.
		int height = size.y;

		int adsLayoutHeightInDp = 0;

		// container height in dp chosen by screen height
		if (height < standardDp400) {
			adsLayoutHeightInDp = 32;

		} else if (height >= standardDp400 && height <= advanceDp720) {
			adsLayoutHeightInDp = 50;

		} else {
			adsLayoutHeightInDp = 90;
		}

		// For example, at density 2.0 a 1280 px tall display falls in the middle band, so the
		// container gets 50 dp = 100 px. The cast truncates any fraction.
		adLayout.getLayoutParams().height = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, adsLayoutHeightInDp, activity
						.getResources().getDisplayMetrics());
		adLayout.requestLayout();
	}

	public void displaySmartBannerAdsForOrientationChange() {
		setLayoutForSmartBanner();
		// A fresh AdView is built on every call because an AdView's size and ad unit id can be set
		// only once.
		AdView mAdView = new AdView(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		mAdView.setLayoutParams(params);
		mAdView.setId(R.id.adView_alllevels);
		mAdView.setAdSize(AdSize.SMART_BANNER); // For making adLayout height
												// according advertisement need
		mAdView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));

		// Drops the banner left by an earlier call so that repeated calls leave only one banner in
		// the container.
		AdView oldAdView = (AdView) activity.findViewById(R.id.adView_alllevels);
		oldAdView.destroy();
		adLayout.removeView(oldAdView);
		adLayout.addView(mAdView);

		// request and load the banner
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
}
