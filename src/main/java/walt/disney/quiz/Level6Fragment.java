/*
 * Runs one question of a ten-question quiz level. Each instance reads the current question index
 * from the shared Beans application object, shows that question's text and four option buttons,
 * and checks the tapped option against the answer key. A correct answer adds 20 points and a wrong
 * one subtracts 10, and either way the index and counters in Beans are advanced. Unless that was
 * the last question, a background thread waits five seconds and swaps in a fresh instance, which
 * picks up the new index. After the tenth answer the shared state is reset and the level summary
 * screen is started.
 */
package walt.disney.quiz;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds no progress of its own between screens: a new instance is built for each question, and the
 * three parallel arrays below are all indexed by the same value taken from Beans.
 */
public class Level6Fragment extends Fragment implements View.OnClickListener {

	/**
	 * Label of the tapped option; it is compared with ansKey by exact string equality, so case and
	 * spacing must match.
	 */
	String ansValue = "";

	TextView tv_questions;
	Button op1, op2, op3, op4;
	private InterstitialAd mInterstitialAd;
	/**
	 * Question i here, option row i of optionArraysDouble and answer i of ansKey belong together,
	 * so the three arrays must keep the same length and order; optionArraysDouble.length alone
	 * decides when the level ends.
	 */
	String[] questionsArray = {
			"How many Disney Princesses are there as of June 2016?",
			"What is the name of the fashion designer, who is making Disney Princess wedding dresses?",
			"Which other Disney movie characters are seen in '101 Dalmatians'?",
			"Some scenes of woodland creatures in Bambi are un-used footage from which other Disney movie?",
			"Which was the film made by the Australian Disney studio before it closed down?",
			"Whom was 800,000 fan letters sent to Disney in 1933 for?",
			"Who was the first Disney character to speak directly to the audience?",
			"Where was the attraction 'Lights,Motors,Action' exclusively before it came to MGM Studios?",
			"Whom does Rizzo the Rat try to pass himself off as in the waiting room video for 'Muppet Vision 3D'?",
			"What is the name of the little girl ghost in the 'Tower of Terror'?" };

	/**
	 * Each row supplies exactly four entries, one per button; entries past the fourth would be
	 * ignored, and a shorter row would leave the remaining buttons untouched.
	 */
	String[][] optionArraysDouble = {
			{ "10", "11", "13", "14" },
			{ "Betsey Johnson", "Alfred Angelo", "Walt Disney", "Gok Wan" },
			{ "Aristocats", "Fox and the Hound", "Lady and the Tramp",
					"Oliver and Company" },
			{ "The jungle book", "Pinocchio", "Fox and the hound",
					"Snow White & Seven Dwarves " },
			{ "Cinderella", "Cinderella II", "Sleeping Beauty",
					"Cinderella III" },
			{ "Walt Disney", "Snow White", "Mickey Mouse", "Dumbo" },
			{ "Jiminy Cricket", "Thumper", "Doc", "Mickey mouse" },
			{ "Disneyland Paris", "Tokyo Disney", "Hong Kong Disney World",
					"Disneyland" },
			{ "Donald Duck", "Mickey Mouse", "Goofy", "Kermit" },
			{ "Sarah Sterling", "Chloe Sparkle", "Sally Shine",
					"Carolyn Clearwater" } };

	/**
	 * Each entry must equal one option in the matching row character for character, e.g. row 3
	 * holds "Pinocchio" and ansKey[3] is "Pinocchio"; otherwise no tap on that question could
	 * score as correct.
	 */
	String[] ansKey = { "14", "Alfred Angelo",
			"Lady and the Tramp", "Pinocchio", "Cinderella III",
			"Mickey Mouse", "Jiminy Cricket", "Disneyland Paris",
			"Mickey Mouse", "Sally Shine" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.level6_fragment, container, false);

		op1 = (Button) v.findViewById(R.id.btn_op1_level6);
		op2 = (Button) v.findViewById(R.id.btn_op2_level6);
		op3 = (Button) v.findViewById(R.id.btn_op3_level6);
		op4 = (Button) v.findViewById(R.id.btn_op4_level6);

		tv_questions = (TextView) v.findViewById(R.id.tv_quetions_level6);
		tv_questions.setMovementMethod(new ScrollingMovementMethod());

		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);

		// The question index lives in the application object rather than in this fragment, so it
		// survives the fragment being replaced after every answer.
		Beans globalVariable = (Beans) getActivity()
				.getApplicationContext();
		final int qval = globalVariable.getQ_number();

		System.out.println("qqqvall: " + qval);

		// An interstitial is requested for every question, but only the listeners set below show
		// it; for other indices the loaded ad is never displayed.
		mInterstitialAd = new InterstitialAd(getActivity());
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		AdRequest adRequestFull = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequestFull);

		// qval is zero-based, so qval + 1 is the displayed number: the ad appears on questions 3,
		// 6 and 9 (qval 2, 5 and 8) as soon as it finishes loading.
		if (((qval + 1) == 3) || ((qval + 1) == 6)) {
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					mInterstitialAd.show();
				}
			});
		} else if (((qval + 1) == 9)) {
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					mInterstitialAd.show();
				}
			});

		}

		// Guards against an index past the last question; in that case the view is returned
		// without question text or option labels.
		if (optionArraysDouble.length > qval) {

			// Prefixes the one-based number, so qval 0 is shown as question 1.
			tv_questions.setText((qval + 1) + ". " + " " + questionsArray[qval]);

			// Option j goes to button j+1, which is also made visible; with four options per row,
			// all four buttons are filled.
			for (int j = 0; j < optionArraysDouble[qval].length; j++) {
				System.out.println(optionArraysDouble[qval][j]);

				if (j == 0) {
					op1.setText(optionArraysDouble[qval][0]);
					op1.setVisibility(View.VISIBLE);
				}
				if (j == 1) {
					op2.setText(optionArraysDouble[qval][1]);
					op2.setVisibility(View.VISIBLE);
				}
				if (j == 2) {
					op3.setText(optionArraysDouble[qval][2]);
					op3.setVisibility(View.VISIBLE);
				}
				if (j == 3) {
					op4.setText(optionArraysDouble[qval][3]);
					op4.setVisibility(View.VISIBLE);
				}

			}
			System.out.println("********************");

		} else {
			System.out.println("Overlaps!!");

		}
		return v;

	}

	/**
	 * Every branch records the tapped label and disables all four buttons before scoring, so a
	 * second tap cannot score the same question again during the five-second delay.
	 */
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_op1_level6:

			ansValue = op1.getText().toString();
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);
			showNextQuestion();

			break;

		case R.id.btn_op2_level6:
			ansValue = op2.getText().toString();
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);
			showNextQuestion();

			break;
		case R.id.btn_op3_level6:
			ansValue = op3.getText().toString();
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);
			showNextQuestion();

			break;
		case R.id.btn_op4_level6:
			ansValue = op4.getText().toString();
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);
			showNextQuestion();

			break;

		default:
			break;
		}

	}

	/**
	 * Rereads the index from Beans, which still points at the question just answered; only the two
	 * scoring methods advance it.
	 */
	public void showNextQuestion() {

		Beans globalVariable = (Beans) getActivity()
				.getApplicationContext();
		int ques_Position = globalVariable.getQ_number();

		// Indices 0 to 9 are scored; any higher index means the level is already used up, and only
		// a completion dialog is shown.
		if (optionArraysDouble.length > ques_Position) {

			// Empty text means no answer was recorded, and nothing is scored or advanced.
			if (ansValue.equals("")) {
				Toast.makeText(getActivity(), "Please Select an Answer",
						Toast.LENGTH_SHORT).show();

			} else if (ansValue.equals(ansKey[ques_Position])) {

				showAlertCorrectAnswer();

			} else {
				String corrAns = ansKey[ques_Position];
				showAlertWrongAnswer(corrAns);

			}

		} else {

			// The dialog only dismisses itself; it starts no other screen and changes no shared
			// state.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					getActivity());
			alertDialogBuilder.setTitle("Complete");
			alertDialogBuilder.setMessage("Completed Your Questions")
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									dialog.cancel();
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}

	}

	/**
	 * Reads all counters, updates them and writes them back to Beans before deciding whether the
	 * level is finished; the wrong-answer count is written back unchanged.
	 */
	public void showAlertCorrectAnswer() {

		Beans globalVariable = (Beans) getActivity()
				.getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();

		countCorrect++;
		System.out.println("Correct: " + countCorrect + " Wrong:"
				+ countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);

		// Each correct answer is worth 20 and each wrong one costs 10, so 7 right and 3 wrong end
		// the level at 7*20 - 3*10 = 110; the score can also go below zero.
		scoreValue += 20;
		globalVariable.setScore_value(scoreValue);

		int questionNumber = globalVariable.getQ_number();
		questionNumber++;
		// Advancing the index here makes the next fragment instance show the following question
		// and makes the check below see 10 after the last one.
		globalVariable.setQ_number(questionNumber);

		Context context = getActivity();
		LayoutInflater inflater = getActivity().getLayoutInflater();

		View customToastroot = inflater.inflate(R.layout.toast_correct, null);
		final Toast customtoast = new Toast(context);
		customtoast.setView(customToastroot);
		customtoast.setGravity(Gravity.BOTTOM, 0, 0);
		customtoast.setDuration(Toast.LENGTH_SHORT);
		customtoast.show();
		// Showing the toast again on each one-second tick and once more at the end keeps the
		// custom toast on screen longer than a single short toast would.
		CountDownTimer toastCountDown = new CountDownTimer(2000, 1000) { // Set
																			// Duration
																			// according
																			// to
																			// Your
																			// Need
			public void onTick(long millisUntilFinished) {
				customtoast.show();
			}

			public void onFinish() {
				customtoast.show();
			}
		};
		toastCountDown.start();

		// True only right after question 10 (index 9) is answered, because the index has just been
		// incremented to optionArraysDouble.length.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {

			System.out.println("Completed Level");
			Toast.makeText(getActivity(), "Level Completed",
					Toast.LENGTH_LONG).show();

			// Read before the reset below zeroes the score; for the same reason, the counts put
			// into the intent are the local copies.
			int final_score = globalVariable.getScore_value();

			System.out.println("Final Score: " + final_score);

			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);

			// Stops the background audio service and then the host activity's timer; the host is
			// cast to Level6, so this fragment must run inside that activity.
			Intent objIntent = new Intent(getActivity(), PlayAudio.class);
			getActivity().stopService(objIntent);

			((Level6) getActivity()).cancelTimer();

			Intent it = new Intent(getActivity(), LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			// This key tells LevelComplete where its continue image leads; "startLevelFinish"
			// sends the user to the main screen.
			it.putExtra("startLevel", "startLevelFinish");
			startActivity(it);

		} else {

			// Waits five seconds off the main thread so the toast stays visible, then replaces
			// this fragment in fg_replace_level6 with a new instance that reads the advanced
			// index.
			Thread timer = new Thread() {

				public void run() {
					try {
						sleep(5000);

						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager
								.beginTransaction();

						Level6Fragment fm = new Level6Fragment();
						transaction.replace(R.id.fg_replace_level6, fm,
								"Page-Replace");
						// Allowing state loss lets the commit go through even if the activity
						// state was saved during the wait.
						transaction.commitAllowingStateLoss();

					} catch (Exception e) {
					}
				}

			};
			timer.start();

		}

	}

	/**
	 * Follows the same steps as showAlertCorrectAnswer, except that the wrong-answer count rises,
	 * the score drops by 10, and the toast shows the expected answer passed in.
	 */
	public void showAlertWrongAnswer(String correctAns) {

		Beans globalVariable = (Beans) getActivity()
				.getApplicationContext();

		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();

		countWrong++;
		System.out.println("Wrong:" + countWrong + " Correct:"
				+ countCorrect);

		scoreValue -= 10;
		globalVariable.setScore_value(scoreValue);

		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		System.out.println("Current Score: " + scoreValue);

		int questionNumber = globalVariable.getQ_number();
		questionNumber++;
		globalVariable.setQ_number(questionNumber);

		Context context = getActivity();
		LayoutInflater inflater = getActivity().getLayoutInflater();

		View customToastroot = inflater.inflate(R.layout.toast_wrong, null);
		TextView tv_ans = (TextView) customToastroot
				.findViewById(R.id.txt_corransval);
		// Fills the answer field of the toast_wrong layout with the expected answer from ansKey.
		tv_ans.setText(correctAns);
		final Toast customtoast = new Toast(context);
		customtoast.setView(customToastroot);
		customtoast.setGravity(Gravity.BOTTOM, 0, 0);
		customtoast.setDuration(Toast.LENGTH_SHORT);
		customtoast.show();
		CountDownTimer toastCountDown = new CountDownTimer(2000, 1000) { // Set
																			// Duration
																			// according
																			// to
																			// Your
																			// Need
			public void onTick(long millisUntilFinished) {
				customtoast.show();
			}

			public void onFinish() {
				customtoast.show();
			}
		};
		toastCountDown.start();

		// Uses the same end-of-level handling as a correct answer, reached when the last question
		// is answered wrongly.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {

			System.out.println("Completed Level");
			Toast.makeText(getActivity(), "Level Completed",
					Toast.LENGTH_LONG).show();

			int final_score = globalVariable.getScore_value();

			System.out.println("Final Score: " + final_score);

			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);

			Intent objIntent = new Intent(getActivity(), PlayAudio.class);
			getActivity().stopService(objIntent);

			((Level6) getActivity()).cancelTimer();

			Intent it = new Intent(getActivity(), LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFinish");
			startActivity(it);

		} else {

			Thread timer = new Thread() {

				public void run() {
					try {
						sleep(5000);

						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager
								.beginTransaction();

						Level6Fragment fm = new Level6Fragment();
						transaction.replace(R.id.fg_replace_level6, fm,
								"Page-Replace");
						transaction.commitAllowingStateLoss();

					} catch (Exception e) {
					}
				}

			};
			timer.start();

		}

	}

}
