/*
 * Opens the level-complete screen with fixed totals and checks its labels, that the back key only
 * toasts, and where Continue leads for a middle level and for the last one.
 */
package walt.disney.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelCompleteTest {

	/**
	 * Every run shows 7 right, 3 wrong and a total of 110; only the startLevel extra, which names
	 * the next step, varies.
	 */
	private static LevelComplete open(String startLevel) {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), LevelComplete.class)
				.putExtra("correctAns", 7).putExtra("wrongAns", 3).putExtra("totalscore", 110)
				.putExtra("startLevel", startLevel);
		return Robolectric.buildActivity(LevelComplete.class, it).setup().get();
	}

	private static String text(LevelComplete done, int id) {
		return ((TextView) done.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTotalsAndContinuesToLevelListOrHomeAfterLastLevel() {
		LevelComplete done = open("startLevelTwo");
		// The labels join caption and number with two spaces.
		assertEquals("Right Answers:  7", text(done, R.id.tv_rightAnswer));
		assertEquals("Wrong Answers:  3", text(done, R.id.tv_wrongAnswer));
		assertEquals("Total Score:  110", text(done, R.id.tv_totalScore));
		done.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("Press Continue!!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(done).getNextStartedActivity());

		// With startLevelTwo, Continue opens the level list.
		done.findViewById(R.id.imgNextLevel).performClick();
		assertEquals(AllLevels.class.getName(),
				shadowOf(done).getNextStartedActivity().getComponent().getClassName());

		LevelComplete last = open("startLevelFinish");
		last.findViewById(R.id.imgNextLevel).performClick();
		assertEquals(WaltDisneyMain.class.getName(),
				shadowOf(last).getNextStartedActivity().getComponent().getClassName());
		// showedToast looks through every toast shown, not only the latest, so it holds even if
		// another toast came after.
		assertTrue(ShadowToast.showedToast("Completed All Levels!!"));
	}
}
