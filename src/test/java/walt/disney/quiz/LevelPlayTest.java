/*
 * Plays all six levels through Robolectric: each test loops over the levels, sets the shared
 * progress in the Beans application, opens the level from the level list and taps options by their
 * text. The tests check the timer, the score steps of plus 20 and minus 10, the wait before the
 * next question, time-up, the tenth answer's hand-off to LevelComplete, and the answer keys
 * themselves.
 */
package walt.disney.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The six levels, each opened from the level list as the player opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {

	// Per level: question 1's right option, question 2's wrong option and right answer, question
	// 10's right option
	private static final String[][] ANSWERS = {
			{ "Three", "Dopey", "Evil Queen", "Faith,trust & pixie dust" },
			{ "Anastasia & Drizella", "Who Dares Wins", "Hakuna Matata", "Give a little whistle" },
			{ "Blue,Yellow,Black", "Walt Disney", "A.A. Milne", "Fauntleroy" },
			{ "Yes", "Atu", "Abu", "Blue" },
			{ "Mulan", "Louisa Smith", "Brier Rose", "Phil" },
			{ "14", "Betsey Johnson", "Alfred Angelo", "Sally Shine" } };
	/**
	 * The startLevel extra each level hands to LevelComplete, in level order; the sixth,
	 * startLevelFinish, is the one that sends the player home there.
	 */
	private static final String[] NEXT = { "startLevelTwo", "startLevelThree", "startLevelFour",
			"startLevelFive", "startLevelSix", "startLevelFinish" };

	/**
	 * The Beans application holds question number, score and answer counts across activities, so
	 * each test sets them before every level.
	 */
	private final Beans beans = (Beans) RuntimeEnvironment.getApplication();

	/**
	 * Resolves a view id from its name so loops can build names such as btn_level3; getIdentifier
	 * gives 0 for an unknown name.
	 */
	static int id(String name) {
		return RuntimeEnvironment.getApplication().getResources()
				.getIdentifier(name, "id", "walt.disney.quiz");
	}

	private static String text(Activity level, String name) {
		return ((TextView) level.findViewById(id(name))).getText().toString();
	}

	/**
	 * The tests use (0,0,0,0) for a fresh level, (4,50,3,1) for one in progress and question 9 for
	 * the last question.
	 */
	private void setProgress(int question, int score, int correct, int wrong) {
		beans.setQ_number(question);
		beans.setScore_value(score);
		beans.setCountCorrectAnswer(correct);
		beans.setCountWrongAnswer(wrong);
	}

	private void assertProgressReset() {
		assertEquals(Arrays.asList(0, 0, 0, 0), Arrays.asList(beans.getQ_number(),
				beans.getScore_value(), beans.getCountCorrectAnswer(), beans.getCountWrongAnswer()));
	}

	/**
	 * Clicks the level's button in the list and builds that activity from the captured intent,
	 * since Robolectric only records a started activity; the controller lets tests drive the
	 * lifecycle.
	 */
	private static ActivityController<? extends Activity> levelController(int n) throws Exception {
		AllLevels list = Robolectric.setupActivity(AllLevels.class);
		list.findViewById(id("btn_level" + n)).performClick();
		Intent it = shadowOf(list).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(it.getComponent().getClassName())
				.asSubclass(Activity.class), it).setup();
	}

	private static Activity openLevel(int n) throws Exception {
		return levelController(n).get();
	}

	private static void tap(Activity level, int n, String option) {
		// Checks the four option buttons for the one whose text matches and clicks it; no match
		// fails the test.
		for (int o = 1; o <= 4; o++) {
			TextView button = (TextView) level.findViewById(id("btn_op" + o + "_level" + n));
			if (button.getText().toString().equals(option)) {
				button.performClick();
				return;
			}
		}
		fail("level " + n + " shows no option " + option);
	}

	// The fragments swap in the next question from a thread after 5 s of real time.
	private static void waitForQuestion(Activity level, int n, int question) throws Exception {
		// Question text starts with its number, a dot and a space, e.g. "3. " for the third.
		String number = question + ". ";
		// Polls for up to 10 s of real time, running what the thread posted to the main looper
		// every 100 ms; the check after the loop fails if time ran out.
		long end = System.currentTimeMillis() + 10000;
		while (!text(level, "tv_quetions_level" + n).startsWith(number)
				&& System.currentTimeMillis() < end) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(text(level, "tv_quetions_level" + n).startsWith(number));
	}

	@Test
	public void eachLevelTimesScoresAndMovesOnThroughItsQuestions() throws Exception {
		for (int n = 1; n <= 6; n++) {
			setProgress(0, 0, 0, 0);
			Activity level = openLevel(n);
			assertEquals(PlayAudio.class.getName(),
					shadowOf(beans).getNextStartedService().getComponent().getClassName());
			assertTrue(text(level, "tv_quetions_level" + n).startsWith("1. "));
			for (int o = 1; o <= 4; o++) {
				assertFalse(text(level, "btn_op" + o + "_level" + n).isEmpty());
			}
			// Five minutes less the few milliseconds that opening takes
			assertEquals("4:59", text(level, "btn_timer_level" + n));
			// Robolectric's default screen is 470 dp high, where a smart banner is 50 dp
			assertEquals((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
					level.getResources().getDisplayMetrics()),
					level.findViewById(id("ll_bannerlevel" + n)).getLayoutParams().height);
			level.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertEquals("Please Complete This Level!", ShadowToast.getTextOfLatestToast());

			tap(level, n, ANSWERS[n - 1][0]);
			// A right answer on question 1 gives 20 from a score of 0.
			assertEquals(20, beans.getScore_value());
			assertEquals("Right Answer!",
					((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
			// One more second on the clock takes the timer from 4:59 to 4:58 and shows the new
			// score.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals("4:58", text(level, "btn_timer_level" + n));
			assertEquals("20", text(level, "btn_score_level" + n));

			waitForQuestion(level, n, 2);
			tap(level, n, ANSWERS[n - 1][1]);
			// The wrong option on question 2 takes 10 off: 20 - 10 = 10, and the wrong count
			// becomes 1.
			assertEquals(10, beans.getScore_value());
			assertEquals(1, beans.getCountWrongAnswer());
			// The wrong-answer toast uses a custom view whose txt_corransval holds the right
			// answer.
			TextView rightAnswer = (TextView) ShadowToast.getLatestToast().getView()
					.findViewById(R.id.txt_corransval);
			assertEquals(ANSWERS[n - 1][2], rightAnswer.getText().toString());
			waitForQuestion(level, n, 3);
		}
	}

	@Test
	public void aPlayerWhoLeavesDuringTheWaitFindsTheNextQuestionOnReturn() throws Exception {
		for (int n = 1; n <= 6; n++) {
			setProgress(0, 0, 0, 0);
			ActivityController<? extends Activity> controller = levelController(n);
			Activity level = controller.get();
			for (int question = 1; question <= 2; question++) {
				// Question 1 gets its right option and question 2 its wrong one; either way the
				// level moves on.
				tap(level, n, ANSWERS[n - 1][question - 1]);
				// The level is paused, stopped and its state saved while the 5 s wait runs;
				// sleeping 5.5 s lets that wait finish while the level is away.
				controller.pause().stop().saveInstanceState(new Bundle());
				Thread.sleep(5500);
				controller.restart().resume();
				waitForQuestion(level, n, question + 1);
				// Back on screen, the options must be enabled again for the new question.
				assertTrue(level.findViewById(id("btn_op1_level" + n)).isEnabled());
			}
		}
	}

	@Test
	public void aClosedLevelNeitherTimesOutNorRefreshesItsScore() throws Exception {
		for (int n = 1; n <= 6; n++) {
			setProgress(4, 50, 3, 1);
			ActivityController<? extends Activity> controller = levelController(n);
			// Destroys the level at once, then lets five minutes pass on the main looper.
			Activity level = controller.pause().stop().destroy().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));

			// The score label still reads 0 though Beans holds 50, the score stays 50, and no
			// time-up starts the home page.
			assertEquals("0", text(level, "btn_score_level" + n));
			assertEquals(50, beans.getScore_value());
			assertNull(shadowOf(level).getNextStartedActivity());
		}
	}

	@Test
	public void tenthAnswerEndsEachLevelOnLevelComplete() throws Exception {
		for (int n = 1; n <= 6; n++) {
			// From question 9 with 100 points, 5 right and 4 wrong, a right tenth answer gives 6
			// right, 4 wrong and 100 + 20 = 120.
			setProgress(9, 100, 5, 4);
			Activity level = openLevel(n);
			tap(level, n, ANSWERS[n - 1][3]);

			Intent done = shadowOf(level).getNextStartedActivity();
			assertEquals(LevelComplete.class.getName(), done.getComponent().getClassName());
			assertEquals(6, done.getIntExtra("correctAns", -1));
			assertEquals(4, done.getIntExtra("wrongAns", -1));
			assertEquals(120, done.getIntExtra("totalscore", -1));
			assertEquals(NEXT[n - 1], done.getStringExtra("startLevel"));
			// Ending a level clears the progress in Beans and stops the music.
			assertProgressReset();
			assertEquals(PlayAudio.class.getName(),
					shadowOf(beans).getNextStoppedService().getComponent().getClassName());
			// The timer is cancelled: five minutes on, nothing sends the player home.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
			assertNull(shadowOf(level).getNextStartedActivity());
		}
	}

	@Test
	public void timeUpAfterFiveMinutesResetsProgressAndGoesHome() throws Exception {
		for (int n = 1; n <= 6; n++) {
			setProgress(4, 50, 3, 1);
			Activity level = openLevel(n);
			// Five minutes of main-looper time with no answer run the timer out.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));

			assertEquals("Time's Up", ShadowToast.getTextOfLatestToast());
			assertProgressReset();
			assertEquals(PlayAudio.class.getName(),
					shadowOf(beans).getNextStoppedService().getComponent().getClassName());
			Intent home = shadowOf(level).getNextStartedActivity();
			assertEquals(WaltDisneyMain.class.getName(), home.getComponent().getClassName());
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
		}
	}

	@Test
	public void everyAnswerKeyIsOneOfItsRowsOptions() {
		// Fragments are built without being attached, so their answer keys and option rows are
		// read straight from their fields.
		Level1Fragment level1 = new Level1Fragment();
		assertKeysAmongOptions(1, level1.ansKey, level1.optionArraysDouble);
		Level2Fragment level2 = new Level2Fragment();
		assertKeysAmongOptions(2, level2.ansKey, level2.optionArraysDouble);
		Level3Fragment level3 = new Level3Fragment();
		assertKeysAmongOptions(3, level3.ansKey, level3.optionArraysDouble);
		Level4Fragment level4 = new Level4Fragment();
		assertKeysAmongOptions(4, level4.ansKey, level4.optionArraysDouble);
		Level5Fragment level5 = new Level5Fragment();
		assertKeysAmongOptions(5, level5.ansKey, level5.optionArraysDouble);
		Level6Fragment level6 = new Level6Fragment();
		assertKeysAmongOptions(6, level6.ansKey, level6.optionArraysDouble);
		assertKeysAmongOptions(5, QuizeQuestion.answerArrayLevel5, QuizeQuestion.optionArrayLevel5);
	}

	private static void assertKeysAmongOptions(int level, String[] keys, String[][] options) {
		// Equal lengths come first, so each key has a row of options to look in.
		assertEquals(options.length, keys.length);
		for (int q = 0; q < keys.length; q++) {
			assertTrue("level " + level + " question " + (q + 1),
					Arrays.asList(options[q]).contains(keys[q]));
		}
	}

	@Test
	public void scoreGoesBelowZeroWithNoFloor() throws Exception {
		// From question 9 with a score of 0, a wrong tenth answer hands LevelComplete 0 - 10 =
		// -10.
		setProgress(9, 0, 0, 0);
		Activity level = openLevel(1);
		tap(level, 1, "Faith,love & pixie dust");
		assertEquals(-10, shadowOf(level).getNextStartedActivity().getIntExtra("totalscore", 0));
	}
}
