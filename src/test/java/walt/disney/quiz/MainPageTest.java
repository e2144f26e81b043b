/*
 * Checks the main page's two buttons: Play opens the level list and logs a screen view, and More
 * Apps opens a market search.
 */
package walt.disney.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

	@Test
	public void playOpensLevelListAndSendsScreenViewMoreAppsOpensMarket() {
		WaltDisneyMain main = Robolectric.setupActivity(WaltDisneyMain.class);

		main.findViewById(R.id.img_play_levels).performClick();
		Intent levels = shadowOf(main).getNextStartedActivity();
		assertEquals(AllLevels.class.getName(), levels.getComponent().getClassName());
		// Hits reach the GoogleAnalytics log tag only when dispatchLocalHits runs, so this finds
		// the screen view only if the page dispatched after sending; each logged line holds the
		// hit map with its type and screen name.
		boolean sent = false;
		for (ShadowLog.LogItem hit : ShadowLog.getLogsForTag("GoogleAnalytics")) {
			sent |= hit.msg.contains("screenview") && hit.msg.contains("WaltDisneyMainPage");
		}
		assertTrue(sent);

		main.findViewById(R.id.img_more_apps).performClick();
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://search?q=pub:\"Northwind Studio\""), market.getData());
	}
}
