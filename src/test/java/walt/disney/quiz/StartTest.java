package walt.disney.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does: the activity the manifest names as MAIN / LAUNCHER.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensMainPageWithItsViewsAndSizedBanner() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof Beans);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);

		Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

		assertEquals(WaltDisneyMain.class, main.getClass());
		assertNotNull(main.findViewById(R.id.img_play_levels));
		assertNotNull(main.findViewById(R.id.img_more_apps));
		assertNotNull(main.findViewById(R.id.adView_mainpage));
		// Robolectric's default screen is 470 dp high: the middle band, where a smart banner is 50 dp
		int expected = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
				main.getResources().getDisplayMetrics());
		assertEquals(expected, main.findViewById(R.id.ll_bannermainpage).getLayoutParams().height);
	}
}
