/*
 * Fits the ll_bannerlevel6 container to the screen height and refreshes its smart banner. Sizing
 * turns 400dp and 720dp into pixel thresholds, compares them with the display height and picks a
 * 32, 50 or 90 dp band. The refresh method depends on that sizing, since it sets adLayout. It then
 * retires the existing adView_level6 view and puts a new, loaded banner with the same id in its
 * place.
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

public class UtilityAdsLevel6 {
	/**
	 * Assigned on every sizing call, so it always points at the container for the current layout.
	 */
	LinearLayout adLayout;
	Activity activity;

	public UtilityAdsLevel6(Activity activity) {
		this.activity = activity;
	}

	public void setLayoutForSmartBanner() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		int _400DP = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 400, dm);
		int _720DP = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 720, dm);
		// The cast assumes the view with this id is a LinearLayout; a missing id leaves adLayout
		// null and the params lookup below throws.
		adLayout = (LinearLayout) activity.findViewById(R.id.ll_bannerlevel6);
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int adsLayoutHeightInDp;
		// Height in the current orientation; the 720dp bound is inclusive and falls in the 50dp
		// band.
		int screenHInPx = size.y;
		if (screenHInPx < _400DP) {
			adsLayoutHeightInDp = 32;
		} else if (screenHInPx >= _400DP && screenHInPx <= _720DP) {
			adsLayoutHeightInDp = 50;
		} else {
			adsLayoutHeightInDp = 90;
		}
		// At density 3.0, the 90dp band for screens above 720dp is 270 pixels.
		adLayout.getLayoutParams().height = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, adsLayoutHeightInDp,
				activity.getResources().getDisplayMetrics());
		adLayout.requestLayout();
	}

	public void displaySmartBannerAdsForOrientationChange() {
		// Sizing runs before the swap so adLayout exists and the container has its new height.
		setLayoutForSmartBanner();
		AdView mAdView = new AdView(activity);
		RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		relParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mAdView.setLayoutParams(relParams);
		mAdView.setId(R.id.adView_level6);
		mAdView.setAdSize(AdSize.SMART_BANNER);
		mAdView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
		// Retrieved before the replacement with the same id is attached; destroy frees the old ad
		// before it leaves the layout.
		AdView oldAdView = (AdView) activity.findViewById(R.id.adView_level6);
		oldAdView.destroy();
		adLayout.removeView(oldAdView);
		adLayout.addView(mAdView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// A default request with no extra targeting.
		mAdView.loadAd(adRequest);

	}
}
