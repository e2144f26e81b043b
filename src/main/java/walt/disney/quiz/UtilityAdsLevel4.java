/*
 * Sizes the banner container ll_bannerlevel4 to the screen height and swaps in a freshly loaded
 * smart banner. setLayoutForSmartBanner compares the display height in pixels against 400dp and
 * 720dp and applies a 32, 50 or 90 dp height. displaySmartBannerAdsForOrientationChange runs that
 * sizing first, then replaces the old ad view with a new one that reuses its id. The adLayout
 * field links the two and is set only by the sizing method.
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

public class UtilityAdsLevel4 {
	/**
	 * Set by setLayoutForSmartBanner; the swap method reads it afterwards.
	 */
	LinearLayout adLayout;
	Activity activity;
	public UtilityAdsLevel4(Activity activity)
	{
		this.activity=activity;
	}
	public void setLayoutForSmartBanner() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Thresholds are in pixels for this density; at density 2.0 they are 800 and 1440, so a
		// 1280-pixel-high screen gets the 50dp band, 100 pixels.
		int _400DP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, dm);
		int _720DP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 720, dm);
		adLayout = (LinearLayout) activity.findViewById(R.id.ll_bannerlevel4);
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		// getSize reports the height in the current orientation, so a rotation changes which band
		// is chosen.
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
		// Writes the height into the container's existing params; requestLayout makes the new
		// height take effect.
		adLayout.getLayoutParams().height = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, adsLayoutHeightInDp,
				activity.getResources().getDisplayMetrics());
		adLayout.requestLayout();
	}
	
	
	public void displaySmartBannerAdsForOrientationChange(){

		// Must come first: it assigns adLayout, which the removeView and addView calls below use.
		setLayoutForSmartBanner();
		AdView	mAdView = new AdView(activity);
		RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		relParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mAdView.setLayoutParams(relParams);
		mAdView.setId(R.id.adView_level4);
		// The SDK needs both size and ad unit id set before loadAd is called.
		mAdView.setAdSize(AdSize.SMART_BANNER);
		mAdView.setAdUnitId(activity
				.getString(R.string.banner_ad_unit_id));
		// Looked up before the new view, which has the same id, is added; if no such view exists,
		// destroy throws a NullPointerException.
		AdView oldAdView = (AdView) activity.findViewById(R.id.adView_level4);
		oldAdView.destroy();
		adLayout.removeView(oldAdView);
		adLayout.addView(mAdView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	
}
}
