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

public class UtilityAdsLevel1 {

	// Sets up the smart banner ad container and loads a banner into it.
	Activity activity;
	LinearLayout adLayout;

	/**
	 * Unlike UtilityAdsAllLevels, the container is looked up on every setLayoutForSmartBanner
	 * call.
	 */
	public UtilityAdsLevel1(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Sizes ll_bannerlevel1 by display height. Below 400 dp it gets 32 dp, from 400 to 720 dp
	 * inclusive 50 dp, and above that 90 dp, the heights of a smart banner.
	 */
	public void setLayoutForSmartBanner() {

		int standardDp400 = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 400, activity.getResources().getDisplayMetrics());
		int advanceDp720 = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 720, activity.getResources().getDisplayMetrics());
		adLayout = (LinearLayout) activity.findViewById(R.id.ll_bannerlevel1);
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// This is the height in pixels in the current orientation, so it changes after a rotation.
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

		adLayout.getLayoutParams().height = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, adsLayoutHeightInDp, activity
						.getResources().getDisplayMetrics());
		adLayout.requestLayout();
	}

	public void displaySmartBannerAdsForOrientationChange() {
		setLayoutForSmartBanner();
		// Each call creates a new AdView, since its size and unit id cannot be set twice.
		AdView mAdView = new AdView(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		mAdView.setLayoutParams(params);
		mAdView.setId(R.id.adView_level1);
		mAdView.setAdSize(AdSize.SMART_BANNER); // For making adLayout height
												// according advertisement need
		mAdView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));

		// Removes the previous level 1 banner before adding the new one so that banners do not
		// stack.
		AdView oldAdView = (AdView) activity.findViewById(R.id.adView_level1);
		oldAdView.destroy();
		adLayout.removeView(oldAdView);
		adLayout.addView(mAdView);

		// request and load the banner
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
}
