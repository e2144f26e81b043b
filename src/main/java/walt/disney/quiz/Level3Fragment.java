/*
 * Runs one question of a ten-question quiz level, chosen by the question index kept in the
 * application-wide Beans object. onCreateView reads that index and fills the question text and
 * four answer buttons from three parallel arrays. It also loads an interstitial ad, which is shown
 * on load before questions 3, 6 and 9. A tap records the button's text and disables all buttons.
 * showNextQuestion then compares the text with ansKey and calls showAlertCorrectAnswer or
 * showAlertWrongAnswer. Either one updates score and counts in Beans, advances the index and shows
 * a custom toast, then launches LevelComplete after the last question, or otherwise swaps in a
 * fresh Level3Fragment after five seconds.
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

public class Level3Fragment extends Fragment implements View.OnClickListener {

	/**
	 * Buttons are matched to option columns by position: column 0 goes to op1 through column 3 to
	 * op4.
	 */
	Button op1, op2, op3, op4;
	/**
	 * Holds the text of the tapped button, and onClick sets it before showNextQuestion compares it
	 * by content with ansKey.
	 */
	String ansValue = "";
	TextView tv_questions;
	private InterstitialAd mInterstitialAd;

	/**
	 * questionsArray, optionArraysDouble and ansKey are parallel, so index i in each refers to the
	 * same question; the level's length is taken from optionArraysDouble.length, which is 10.
	 */
	String[] questionsArray = { "What color is Dory?",
			"Who originally wrote The Winnie \u00adthe\u00adPooh Stories?",
			"What kind of animal is Bagheera in 'The Jungle Book'?",
			"What original story is Frozen based on?",
			"What is the name of Ariel's father in 'The Little Mermaid'?",
			"What character did Walt Disney claim to have created on a cross-country train ride?",
			"Which is the only place in the castle where Belle is not permitted in 'Beauty and the Beast'?",
			"What does the price tag on the Mad Hatter's hat read in 'Alice in Wonderland'?",
			"Which Disney film features 'The Lost Isle of Naboombu'?",
			"What is Donald Duck's middle name?" };

	/**
	 * Each row holds four choices, one per button, and its correct entry must match ansKey
	 * character for character: row 0's "Blue,Yellow,Black" has no spaces, exactly as in the key.
	 */
	String optionArraysDouble[][] = {
			{ "Blue,Yellow,Brown", "Blue,Yellow,Black", "Blue,Orange,Black",
					"Blue, Yellow, White" },
			{ "Walt Disney", "A.A. Milne", "Winnie the Pooh", "Christopher Robin" },
			{ "Tiger", "Bear", "Snake", "Panther" },
			{ "Into the Snow", "Sisters of the Ice", "The Snow Queen", "Winter" },
			{ "King Eaudious", "King Oceanus", "King Neptune", "King Triton" },
			{ "Goofy", "Donald Duck", "Mickey Mouse", "Pluto" },
			{ "The Master Bedroom", "The East Wing", "The Kitchen", "The West Wing" },
			{ "9/6", "10/6", "4/6", "7/6" },
			{ "Mary Poppins", "Freaky Friday", "Bedknobs & Broomsticks",
					"A Bugs Life" },
			{ "Faustus", "Fauntleroy", "Fandango", "Frederick" } };

	/**
	 * Entry i is compared with the tapped button's text for question i, so any edit here must be
	 * mirrored in the matching option row.
	 */
	String ansKey[] = new String[] { "Blue,Yellow,Black", "A.A. Milne",
			"Panther", "The Snow Queen", "King Triton", "Mickey Mouse",
			"The West Wing", "10/6", "Bedknobs & Broomsticks", "Fauntleroy" };

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.level3_fragment, container, false);

		op1 = (Button) v.findViewById(R.id.btn_op1_level3);
		op2 = (Button) v.findViewById(R.id.btn_op2_level3);
		op3 = (Button) v.findViewById(R.id.btn_op3_level3);
		op4 = (Button) v.findViewById(R.id.btn_op4_level3);
		tv_questions = (TextView) v.findViewById(R.id.tv_quetions_level3);
		tv_questions.setMovementMethod(new ScrollingMovementMethod());

		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);

		// Beans is the application context, so index, score and counts survive each fragment
		// replacement; each new instance reads the current index here.
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int qval = globalVariable.getQ_number();

		System.out.println("qqqvall: " + qval);

		// Create the interstitial.
		mInterstitialAd = new InterstitialAd(getActivity());
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Create ad request.
		AdRequest adRequestFull = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		mInterstitialAd.loadAd(adRequestFull);
		
		// Show the interstitial only before questions 3, 6 and 9
		if ((qval + 1) == 3 || (qval + 1) == 6 || (qval + 1) == 9) {
			// The listener is attached only when the shown number qval + 1 is 3, 6 or 9 (qval 2, 5
			// or 8); for other questions the ad still loads but nothing calls show().
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					mInterstitialAd.show();
				}
			});

		}
		
		// An index of 10 or more matches no row, so question text and buttons are left as the
		// layout defines them.
		if (optionArraysDouble.length > qval) {

			// The shown number is one-based: qval 0 yields "1.  What color is Dory?", with two
			// spaces from ". " followed by " ".
			tv_questions.setText((qval + 1) + ". " + " "
					+ questionsArray[qval]);
			// Column j picks the button; a row shorter than four leaves the remaining buttons
			// unchanged, and entries past the fourth are printed but never shown.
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
			System.out
					.println("********************");

		} else {
			System.out.println("Overlaps!!");
		}
		return v;
	}

	@Override
	public void onClick(View v) {
		// Every answer case disables all four buttons before scoring, so no further tap on this
		// fragment can score the same question again.
		switch (v.getId()) {
		case R.id.btn_op1_level3:
			ansValue = op1.getText().toString();
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);
			showNextQuestion();
			break;
		case R.id.btn_op2_level3:
			ansValue = op2.getText().toString();
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);
			showNextQuestion();
			break;
		case R.id.btn_op3_level3:
			ansValue = op3.getText().toString();
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);
			showNextQuestion();
			break;
		case R.id.btn_op4_level3:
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
	 * Re-reads the index from Beans instead of using a field, so it sees the value that the last
	 * scoring call advanced; past the last row it only shows a non-cancelable "Complete" dialog
	 * whose OK closes it.
	 */
	public void showNextQuestion() {

		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int ques_Position = globalVariable.getQ_number();
		if (optionArraysDouble.length > ques_Position) {
			// Branch for no recorded answer text: it prompts the user and leaves score and index
			// unchanged.
			if (ansValue == "") {
				Toast.makeText(getActivity(), "Please Select an Answer",
						Toast.LENGTH_SHORT).show();
			} else if (ansValue.equals(ansKey[ques_Position])) {
				showAlertCorrectAnswer();
			} else {
				String corrAns = ansKey[ques_Position];
				showAlertWrongAnswer(corrAns);
			}
		} else {
			// Building UI for your AlertDialog
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					getActivity());
			alertDialogBuilder.setTitle("Complete");
			// set dialog message
			alertDialogBuilder
					.setMessage("Completed Your Questions")
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// if this button is clicked, close
									// alertdialog
									dialog.cancel();
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			// Displaying an Alert message!!!
			alertDialog.show();
		}
	}

	/**
	 * Adds one correct answer and 20 points, then advances the index; for example, a score of 30
	 * at index 4 becomes 50 at index 5.
	 */
	public void showAlertCorrectAnswer() {
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		countCorrect++;
		System.out.println("Correct: " + countCorrect + " Wrong:" + countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		// The wrong count is written back unchanged.
		globalVariable.setCountWrongAnswer(countWrong);
		scoreValue = scoreValue + 20;
		globalVariable.setScore_value(scoreValue);
		int questionNumber = globalVariable.getQ_number();
		questionNumber++;
		globalVariable.setQ_number(questionNumber);
		Context context = getActivity();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View customToastroot = inflater.inflate(R.layout.toast_correct, null);

		// Initiate the Toast instance.
		Toast customtoast = new Toast(context);
		// Set custom view in toast.

		customtoast.setView(customToastroot);
		customtoast.setGravity(Gravity.BOTTOM, 0, 0);
		customtoast.show();

		// Re-show the toast to keep it visible longer
		new CountDownTimer(2000, 1000) {

			// Over the 2000 ms span, each tick and the finish call show() again on the same toast.
			public void onTick(long millisUntilFinished) {
				customtoast.show();
			}

			public void onFinish() {
				customtoast.show();
			}
		}.start();

		// After the tenth answer the index is 10, equal to the row count, which ends the level;
		// the final score is read before Beans is zeroed, so the next level starts from zero.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");
			Toast.makeText(getActivity(), "Level Completed", Toast.LENGTH_LONG)
					.show();
			int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: " + final_score);
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			// stop background music
			Intent objIntent = new Intent(getActivity(), PlayAudio.class);
			// The cancelTimer cast that follows requires the host activity to be Level3.
			getActivity().stopService(objIntent);

			((Level3) getActivity()).cancelTimer();

			Intent it = new Intent(getActivity(), LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Passes the local counts computed before the reset, because Beans now holds zero.
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFour");
			startActivity(it);
		} else {

			// For the other questions, a background thread waits 5000 ms while the toast stays
			// visible, then swaps a new Level3Fragment into fg_replace_level3; that instance's
			// onCreateView reads the advanced index. Any exception, including an interrupted
			// sleep, is caught and ignored.
			Thread t = new Thread() {

				public void run() {
					try {
						sleep(5000);
						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager
								.beginTransaction();
						Level3Fragment fm = new Level3Fragment();
						transaction.replace(R.id.fg_replace_level3, fm,
								"Page-Replace");
						// commitAllowingStateLoss lets the commit proceed even if the activity
						// state was already saved during the wait.
						transaction.commitAllowingStateLoss();
					} catch (Exception e) {

					}
				}
			};

			t.start();
		}
	}

	/**
	 * Adds one wrong answer, subtracts 10 points and advances the index; the score can go below
	 * zero, for example 0 becomes -10.
	 */
	public void showAlertWrongAnswer(String correctAns) {

		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		countWrong++;
		System.out.println("Wrong:" + countWrong + " Correct:" + countCorrect);
		scoreValue = scoreValue - 10;
		globalVariable.setScore_value(scoreValue);
		// The correct count is written back unchanged.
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
		// Places the key's correct answer inside the toast's layout.
		tv_ans.setText(correctAns);
		// Initiate the Toast instance.
		Toast customtoast = new Toast(context);
		// Set custom view in toast.

		customtoast.setView(customToastroot);
		customtoast.setGravity(Gravity.BOTTOM, 0, 0);
		customtoast.show();

		// Re-show the toast to keep it visible longer
		new CountDownTimer(2000, 1000) {

			public void onTick(long millisUntilFinished) {
				customtoast.show();
			}

			public void onFinish() {
				customtoast.show();
			}
		}.start();

		// The level ends the same way as in the correct-answer path: capture the final score, zero
		// Beans, stop music and the timer, then launch LevelComplete.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");
			Toast.makeText(getActivity(), "Level Completed", Toast.LENGTH_LONG)
					.show();
			int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: " + final_score);
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			// stop background music
			Intent objIntent = new Intent(getActivity(), PlayAudio.class);
			getActivity().stopService(objIntent);
			((Level3) getActivity()).cancelTimer();
			Intent it = new Intent(getActivity(), LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFour");
			startActivity(it);
		} else {

			// The same five-second delayed replacement as in the correct-answer path, which shows
			// the next question.
			Thread t = new Thread() {

				public void run() {
					try {
						sleep(5000);
						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager
								.beginTransaction();
						Level3Fragment fm = new Level3Fragment();
						transaction.replace(R.id.fg_replace_level3, fm,
								"Page-Replace");
						transaction.commitAllowingStateLoss();
					} catch (Exception e) {

					}
				}
			};

			t.start();
		}
	}
}
