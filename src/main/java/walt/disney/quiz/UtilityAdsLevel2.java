/*
 * Sizes the level 2 banner container from the display height and then swaps a new smart banner
 * AdView into it. displaySmartBannerAdsForOrientationChange must call setLayoutForSmartBanner
 * first, because that call also sets adLayout. It destroys and removes the existing AdView, adds
 * the new one under the same id and loads an ad into it.
 */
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

public class UtilityAdsLevel2 {

	// Sets up the smart banner ad container and loads a banner into it.
	Activity activity;
	/**
	 * Only setLayoutForSmartBanner assigns this field, so it stays null until that method has run.
	 */
	LinearLayout adLayout;

	public UtilityAdsLevel2(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Sizes ll_bannerlevel2 using the same 32/50/90 dp bands. With density 3.0 the limits are 1200
	 * px and 2160 px.
	 */
	public void setLayoutForSmartBanner() {

		int standardDp400 = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 400, activity.getResources().getDisplayMetrics());
		int advanceDp720 = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 720, activity.getResources().getDisplayMetrics());
		// Looked up again on every call, so the field follows the container in the activity's
		// current views.
		adLayout = (LinearLayout) activity.findViewById(R.id.ll_bannerlevel2);
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// The height is in pixels for the current orientation, the same unit as both limits.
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

		// For example, at density 3.0 a height of 1920 px falls in the 50 dp band, so the
		// container is set to 150 px.
		adLayout.getLayoutParams().height = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, adsLayoutHeightInDp, activity
						.getResources().getDisplayMetrics());
		adLayout.requestLayout();
	}

	public void displaySmartBannerAdsForOrientationChange() {
		// Must run first, because it assigns adLayout, which is used further down.
		setLayoutForSmartBanner();
		AdView mAdView = new AdView(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		mAdView.setLayoutParams(params);
		mAdView.setId(R.id.adView_level2);
		mAdView.setAdSize(AdSize.SMART_BANNER); // For making adLayout height
												// according advertisement need
		mAdView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));

		// A view with id adView_level2 must already exist here. The new view reuses that id, so
		// the next call finds it and replaces it in turn.
		AdView oldAdView = (AdView) activity.findViewById(R.id.adView_level2);
		oldAdView.destroy();
		adLayout.removeView(oldAdView);
		adLayout.addView(mAdView);

		// request and load the banner
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
}
