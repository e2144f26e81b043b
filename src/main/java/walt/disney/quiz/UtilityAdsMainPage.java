package walt.disney.quiz;

import android.app.Activity;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.widget.LinearLayout;

/**
 * Sizes the main page's banner container by screen height, in the same bands as the level pages.
 */
public class UtilityAdsMainPage {

	Activity activity;
	LinearLayout adLayout;

	public UtilityAdsMainPage(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Sizes ll_bannermainpage by display height. Below 400 dp it gets 32 dp, from 400 to 720 dp
	 * inclusive 50 dp, and above that 90 dp, the heights of a smart banner.
	 */
	public void setLayoutForSmartBanner() {

		int standardDp400 = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 400, activity.getResources().getDisplayMetrics());
		int advanceDp720 = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 720, activity.getResources().getDisplayMetrics());
		adLayout = (LinearLayout) activity.findViewById(R.id.ll_bannermainpage);
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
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
}
