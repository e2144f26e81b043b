/*
 * Drives the level list through Robolectric: each level button, the back image and the back key
 * are checked by the activity each one starts, and the banner container's height is checked across
 * screen heights.
 */
package walt.disney.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AllLevelsTest {

	@Test
	public void levelButtonsOpenTheirLevelsBackImageGoesHomeBackKeyOnlySays() {
		AllLevels list = Robolectric.setupActivity(AllLevels.class);
		// Ids are looked up by name, so one loop covers btn_level1 to btn_level6 and expects
		// Level1 to Level6 in turn.
		for (int n = 1; n <= 6; n++) {
			list.findViewById(LevelPlayTest.id("btn_level" + n)).performClick();
			assertEquals("walt.disney.quiz.Level" + n,
					shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		}

		list.findViewById(R.id.img_back).performClick();
		Intent home = shadowOf(list).getNextStartedActivity();
		assertEquals(WaltDisneyMain.class.getName(), home.getComponent().getClassName());
		// Comparing with getFlags means clear-top is the only flag set on the intent home.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());

		list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("Please Use 'BackPress' on Top", ShadowToast.getTextOfLatestToast());
		// The back key shows a toast and starts nothing, so no started activity is waiting.
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void bannerTakesTheHeightBandOfTheScreenAndStaysSingle() {
		// Each pair sits on one side of a band edge: 399 and 400 around 400 dp, 720 and 721 around
		// 720 dp.
		int[][] heightDpToBannerDp = { { 399, 32 }, { 400, 50 }, { 720, 50 }, { 721, 90 } };
		AllLevels list = null;
		for (int[] band : heightDpToBannerDp) {
			RuntimeEnvironment.setQualifiers("h" + band[0] + "dp");
			list = Robolectric.setupActivity(AllLevels.class);
			int expected = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, band[1],
					list.getResources().getDisplayMetrics());
			assertEquals("screen " + band[0] + " dp", expected,
					list.findViewById(R.id.ll_banneralllevels).getLayoutParams().height);
		}

		list.utility.displaySmartBannerAdsForOrientationChange();
		list.utility.displaySmartBannerAdsForOrientationChange();
		// Two calls in a row still leave one child, so a repeated call must not stack banners.
		assertEquals(1, ((LinearLayout) list.findViewById(R.id.ll_banneralllevels)).getChildCount());
	}
}
