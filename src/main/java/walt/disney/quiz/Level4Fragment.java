/*
 * Runs one question of a ten-question quiz level, choosing which question to show from the
 * question index kept in the shared Beans application object. When an option is tapped, all four
 * buttons are disabled and the tapped button's text is compared with the answer key. The counters
 * and score in Beans are then updated and the index is advanced. A correct or wrong toast is
 * shown, and one of two things follows. Five seconds later a fresh instance of this fragment
 * replaces this one and reads the new index, or, after the last question, Beans is reset and
 * LevelComplete is started with the results.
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

public class Level4Fragment extends Fragment implements View.OnClickListener {

	/**
	 * op1 to op4 show option columns 0 to 3 of the current question's row.
	 */
	Button op1, op2, op3, op4;
	TextView tv_questions;
	/**
	 * Text of the tapped option button; it starts empty and is graded by showNextQuestion.
	 */
	String ansValue = "";
	private InterstitialAd mInterstitialAd;
	// Disney Quiz Questions and Option Data
	String[] questionsArray = { "In Pirates of the Caribbean, did Will and Elizabeth ever have a kid?",
			"What is the monkey's name in 'Aladdin?'",
			"What is the name of Ariel's daughter in 'The Little Mermaid 2'?",
			"What color is the book which Belle reads in the beginning of the film In 'Beauty and the Beast'?",
			"What is the name of Ariel's yellow and blue fish?", "What Game does the Queen invite Alice to play?",
			"What is the name by which Eugene goes in 'Tangled'?",
			"What is the different language which Buzz starts to speak in 'Toy Story 3'?",
			"What color of a pair of gloves does Roger Rabbit wear?",
			"What is the color of Pinocchio's bow tie?" };
	/**
	 * Holds one row of four options per question, at the same index as questionsArray and ansKey.
	 * Its length (10) is the bound used to detect the end of the level.
	 */
	String[][] optionArraysDouble = {
			{ "Will had to leave so no", "No", "May Be", "Yes" },
			{ "Atu", "Apu", "Agu", "Abu" },
			{ "Harmony", "Melody", "Music", "Triumph" },
			{ "Blue", "Red", "Green", "Yellow" },
			{ "Paul", "Jeff", "Bounder", "Flounder" },
			{ "Polo", "Croquet", "Lawn bowling", "Field Hockey" },
			{ "Glenn Fryer", "Jack Sparrow", "Andrew Smith", "Flynn Rider" },
			{ "Italian", "French", "German", "Spanish" },
			{ "Red", "Yellow", "Green", "Black" },
			{ "Purple", "Blue", "Red", "Green" }, };
	/**
	 * Correct answer per question, matched by exact string equality with the tapped button's text,
	 * so each entry must equal one option in its row, including case and spacing.
	 */
	String[] ansKey = { "Yes", "Abu", "Melody", "Blue", "Flounder", "Croquet",
			"Flynn Rider", "Spanish", "Yellow", "Blue" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.level4_fragment, container, false);

		op1 = (Button) v.findViewById(R.id.btn_op1_level4);
		op2 = (Button) v.findViewById(R.id.btn_op2_level4);
		op3 = (Button) v.findViewById(R.id.btn_op3_level4);
		op4 = (Button) v.findViewById(R.id.btn_op4_level4);
		tv_questions = (TextView) v.findViewById(R.id.tv_quetions_level4);
		tv_questions.setMovementMethod(new ScrollingMovementMethod());

		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);

		// The index lives in the application object rather than in this fragment, so it survives
		// each replacement of the fragment by a new instance.
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int qval = globalVariable.getQ_number();
		System.out.println("qqqvall: " + qval);
		
		// Interstitial ad, shown on questions 3, 6 and 9
				mInterstitialAd = new InterstitialAd(getActivity());
				mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

				// Create ad request.
				AdRequest adRequestFull = new AdRequest.Builder().build();

				// Begin loading your interstitial.
				mInterstitialAd.loadAd(adRequestFull);
				
				// qval is zero-based, so qval + 1 is the number shown to the player. For example,
				// qval 5 shows question 6 and attaches the listener. For other questions the ad is
				// still requested, but no listener shows it.
				if ((qval +1 == 3) || (qval+1 ==6) || (qval+1 ==9)){
				 mInterstitialAd.setAdListener(new AdListener() {
				        @Override
				        public void onAdLoaded() {
				            super.onAdLoaded();
				            mInterstitialAd.show();
				        }
				 });
				}
		
		// When the index is 10 or more, no question text or options are set and only a log line is
		// printed.
		if (optionArraysDouble.length > qval) {
			tv_questions.setText((qval + 1) + ". " + " " + questionsArray[qval]);
			// Every row has four entries, so each pass sets the text of the button with the same
			// position and makes it visible.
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

	@Override
	public void onClick(View v) {
		// Each case records the tapped text and then disables all four buttons, so further taps
		// cannot grade this question again before the fragment is replaced.
		switch (v.getId()) {
		case R.id.btn_op1_level4:
			ansValue = op1.getText().toString();
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);

			showNextQuestion();

			break;
		case R.id.btn_op2_level4:
			ansValue = op2.getText().toString();
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);

			showNextQuestion();

			break;
		case R.id.btn_op3_level4:
			ansValue = op3.getText().toString();
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);
			showNextQuestion();

			break;
		case R.id.btn_op4_level4:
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

	public void showNextQuestion() {

		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int ques_Position = globalVariable.getQ_number();

		// The index is read again here because the fragment only knows it through Beans; an
		// out-of-range index skips grading and shows the completion dialog.
		if (optionArraysDouble.length > ques_Position) {
			

			if (ansValue == "") {
				Toast.makeText(getActivity(), "Please Select an Answer", Toast.LENGTH_SHORT)
						.show();
			} else if (ansValue.equals(ansKey[ques_Position])) {
				
				
					
					showAlertCorrectAnswer();
				

			} else {
				// The correct text is passed so the wrong-answer toast can show the player the
				// right option.
				String corrAns = ansKey[ques_Position];
				showAlertWrongAnswer(corrAns);

			}
		} else {
			
			// The dialog cannot be dismissed by back or an outside tap, only by its OK button.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					getActivity());
			// set title
			alertDialogBuilder.setTitle("Complete");

			// set dialog message
			alertDialogBuilder.setMessage("Completed Your Questions")
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									dialog.cancel();

								}

							});
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
			// show it
			alertDialog.show();

		}
	}

	/**
	 * Counts a correct answer and adds 20 points, then advances the index. For example, score 40
	 * at index 3 becomes score 60 at index 4.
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

		questionNumber = questionNumber + 1;
		globalVariable.setQ_number(questionNumber);

		Context context = getActivity();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View customToastroot = inflater.inflate(R.layout.toast_correct, null);
		final Toast customtoast = new Toast(context);
		customtoast.setView(customToastroot);
		customtoast.setGravity(Gravity.BOTTOM, 0, 0);
		customtoast.show();

		// The 2000 ms timer ticks every 1000 ms and re-shows the same toast on each tick and on
		// finish, which keeps it on screen past a single toast's duration.
		new CountDownTimer(2000, 1000) {
			public void onTick(long millisUntilFinished) {
				customtoast.show();
			}

			public void onFinish() {
				customtoast.show();
			}
		}.start();
		

		// After grading the last question the index goes from 9 to 10, which equals the row count,
		// so the level ends here instead of loading another question.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {

			System.out.println("Completed Level");
			Toast.makeText(getActivity(), "Level Completed", Toast.LENGTH_LONG).show();
			int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: " + final_score);

			// Beans is cleared so that whatever reads it next starts at question 0 with zero score
			// and counts.
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);

			Intent objIntent = new Intent(getActivity(), PlayAudio.class);
			getActivity().stopService(objIntent);
			((Level4)getActivity()).cancelTimer();
			
			
			Intent it = new Intent(getActivity(), LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// set Values
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFive");
			startActivity(it);

		} else {
			
			// The background thread sleeps 5 seconds and then swaps in a new Level4Fragment, whose
			// onCreateView reads the already advanced index. The delay leaves time for the answer
			// toast to show.
			new Thread() {

				public void run() {
					try {
						sleep(5000); // Delay of 5 seconds

						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager
								.beginTransaction();

						Level4Fragment fm = new Level4Fragment();
						transaction.replace(R.id.fg_replace_level4, fm, "Page-Replace");
						transaction.commitAllowingStateLoss();
					} catch (Exception e) {
					}
				}
			}.start();

		}

	}

	/**
	 * Counts a wrong answer and subtracts 10 points, then advances the index. The score can go
	 * negative: score 0 becomes -10.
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
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);

		System.out.println("Current Score: " + scoreValue);

		int questionNumber = globalVariable.getQ_number();

		questionNumber = questionNumber + 1;
		globalVariable.setQ_number(questionNumber);

		Context context = getActivity();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View customToastroot = inflater.inflate(R.layout.toast_wrong, null);
		// The wrong-answer layout has a text view that is filled with the correct answer before
		// the toast is shown.
		TextView tv_ans = (TextView) customToastroot
				.findViewById(R.id.txt_corransval);
		tv_ans.setText(correctAns);
		final Toast customtoast = new Toast(context);
		customtoast.setView(customToastroot);
		customtoast.setGravity(Gravity.BOTTOM, 0, 0);
		customtoast.setDuration(Toast.LENGTH_SHORT);
		customtoast.show();
		new CountDownTimer(2000, 1000) {
			public void onTick(long millisUntilFinished) {
				customtoast.show();
			}

			public void onFinish() {
				customtoast.show();
			}
		}.start();

		// This end-of-level handling matches the correct-answer path: reset Beans, stop the audio
		// service, cancel the activity timer, then start LevelComplete.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {

			System.out.println("Completed Level");
			Toast.makeText(getActivity(), "Level Completed", Toast.LENGTH_LONG).show();
			int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: " + final_score);

			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);

			Intent objIntent = new Intent(getActivity(), PlayAudio.class);
			getActivity().stopService(objIntent);
			((Level4)getActivity()).cancelTimer();
			
			Intent it = new Intent(getActivity(), LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// set Values
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelFive");
			startActivity(it);

		} else {
			
			new Thread() {

				public void run() {
					try {
						sleep(5000); // Delay of 5 seconds

						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager
								.beginTransaction();

						Level4Fragment fm = new Level4Fragment();
						transaction.replace(R.id.fg_replace_level4, fm, "Page-Replace");
						transaction.commitAllowingStateLoss();
					} catch (Exception e) {
					}
				}
			}.start();

		}

	}

}
