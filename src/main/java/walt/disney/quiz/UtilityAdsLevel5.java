/*
 * Does the same container sizing and banner swap for ll_bannerlevel5 and adView_level5. The
 * display height in pixels picks a 32, 50 or 90 dp band, which is converted to pixels for the
 * container's height. The swap method calls the sizing first, because that call is what stores the
 * container in adLayout. It then destroys and removes the current ad view, adds a new smart banner
 * with the same id and loads a default request into it.
 */
package walt.disney.quiz;

import android.app.Activity;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class UtilityAdsLevel5 {
	/**
	 * Holds the container between the sizing call and the swap that follows it.
	 */
	LinearLayout adLayout;
	Activity activity;

	public UtilityAdsLevel5(Activity activity) {
		this.activity = activity;
	}

	public void setLayoutForSmartBanner() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// At density 1.5 these are 600 and 1080 pixels; a 540-pixel-high screen falls below 400dp
		// and gets the 32dp band.
		int _400DP = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 400, dm);
		int _720DP = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 720, dm);
		adLayout = (LinearLayout) activity.findViewById(R.id.ll_bannerlevel5);
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		// Fills size with the display dimensions, so size.y holds the pixel height in the present
		// orientation.
		display.getSize(size);
		int adsLayoutHeightInDp;
		int screenHInPx = size.y;
		if (screenHInPx < _400DP) {
			adsLayoutHeightInDp = 32;
		} else if (screenHInPx >= _400DP && screenHInPx <= _720DP) {
			adsLayoutHeightInDp = 50;
		} else {
			adsLayoutHeightInDp = 90;
		}
		// The cast truncates: 50dp at density 1.33125 is 66.5625, stored as 66 pixels.
		adLayout.getLayoutParams().height = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, adsLayoutHeightInDp,
				activity.getResources().getDisplayMetrics());
		// Without this call the changed height would wait for some later layout pass.
		adLayout.requestLayout();
	}

	public void displaySmartBannerAdsForOrientationChange() {

		// Resizes first and stores adLayout; calling the swap before any sizing would otherwise
		// find adLayout null.
		setLayoutForSmartBanner();
		AdView mAdView = new AdView(activity);
		RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		relParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mAdView.setLayoutParams(relParams);
		mAdView.setId(R.id.adView_level5);
		mAdView.setAdSize(AdSize.SMART_BANNER);
		mAdView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
		// Found while it is still the only view with this id; the layout must contain it, or
		// destroy fails on null.
		AdView oldAdView = (AdView) activity.findViewById(R.id.adView_level5);
		oldAdView.destroy();
		adLayout.removeView(oldAdView);
		// The new banner takes the old one's place in the same container before its request is
		// sent.
		adLayout.addView(mAdView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

	}
}
