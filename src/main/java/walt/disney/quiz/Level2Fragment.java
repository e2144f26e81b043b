/*
 * Runs one quiz question per fragment instance, taking the question index from the shared Beans
 * application object. onCreateView fills the question text and four option buttons from three
 * parallel arrays. A click routes through showNextQuestion to a correct or wrong handler. That
 * handler updates score and counters in Beans and advances the index. After the last question it
 * resets Beans and opens LevelComplete; otherwise a fresh Level2Fragment replaces this one after a
 * delay and reads the new index.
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

public class Level2Fragment extends Fragment implements View.OnClickListener {
	TextView tv_questions;
	/**
	 * Holds the text of the pressed option button; onClick sets it before showNextQuestion
	 * compares it with ansKey.
	 */
	String ansValue = "";
	Button op1, op2, op3, op4;
	private InterstitialAd mInterstitialAd;
	/**
	 * questionsArray, optionArraysDouble and ansKey are parallel by index, so a question added to
	 * one must be added to all three at the same position.
	 */
	String[] questionsArray = {
			"What are the names of Cinderella's stepsisters?",
			"What is the motto of Timon and Pumbaa in 'The Lion King'?",
			"In \"The Jungle Book\", what did King Louis ask Mowgli to teach him?",
			"Captain Hook has a hook on which hand?",
			"What is the name given to Sleeping Beauty by her parents?",
			"In \"Beauty and the Beast\", how many eggs does Gaston eat for breakfast?",
			"What does Dory name the tiny jellyfish she meets?",
			"What is the name of Jasmine's Tiger in 'Aladdin'?",
			"Which Disney Character from Aladdin does impersonations of Jack Nicholson and Ed Sullivan?",
			"What is the only thing Pinocchio has to do when he wants his conscience to be his guide?" };

	/**
	 * optionArraysDouble.length (10) is used throughout as the number of questions in the level;
	 * each row must hold four entries for the four buttons.
	 */
	String optionArraysDouble[][] = {
			{ "Anastasia & Drizella", "Kylie & Danni",
					"Mary Kate & Ashley ", "Posh & Becks" },
			{ "Who Dares Wins", "Don't Look Back", "Live and Let Die",
					"Hakuna Matata" },
			{ "How to dance", "How to make fire", "How to be human",
					"How to hunt" }, { "Left", "Right", "None of these", "Can't be determind" },
			{ "Ariel", "Alicia", "Aurora", "Annabelle" },
			{ "A Dozen", "Two Dozen", "Five Dozen", "Ten Dozen" },
			{ "Tiny", "Harpo", "Squishy", "Mushy" },
			{ "Simba", "Ali", "Rajah", "Mustafa" },
			{ "Aladdin", "Jasmine", "Jafar", "Genie" },
			{ "Give a little whistle", "Lie a little more",
					"Sing a little song", "Do a little dance" } };
	/**
	 * Each answer must match its option text exactly, because String.equals compares it against
	 * the pressed button's label.
	 */
	String[] ansKey = new String[] { "Anastasia & Drizella", "Hakuna Matata",
			"How to make fire", "Right", "Aurora", "Five Dozen", "Squishy",
			"Rajah", "Genie", "Give a little whistle" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.level2_fragment, container, false);

		op1 = (Button) v.findViewById(R.id.btn_op1_level2);
		op2 = (Button) v.findViewById(R.id.btn_op2_level2);
		op3 = (Button) v.findViewById(R.id.btn_op3_level2);
		op4 = (Button) v.findViewById(R.id.btn_op4_level2);
		tv_questions = (TextView) v.findViewById(R.id.tv_quetions_level2);
		tv_questions.setMovementMethod(new ScrollingMovementMethod());

		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);

		// Beans lives on the application context, so question number, score and counters survive
		// each fragment replacement.
		final Beans globalVariable = (Beans) getActivity()

				.getApplicationContext();

		int qval = globalVariable.getQ_number();
		System.out.println("qqqvall: " + qval);

		// for showing full page ad

		mInterstitialAd = new InterstitialAd(getActivity());
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		AdRequest adRequestFull = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequestFull);

		// qval is zero-based, so qval + 1 is the number shown to the player; the full-page ad is
		// shown only before questions 3, 6 and 9 (qval 2, 5, 8), once it finishes loading.
		if ((qval + 1 == 3) || (qval + 1 == 6) || (qval + 1 == 9)) {
			mInterstitialAd.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();

					mInterstitialAd.show();
				}

			});

		}

		// Guards the array access: if the stored index is 10 or more, no question is shown and the
		// buttons keep their layout defaults.
		if (optionArraysDouble.length > qval) {
			tv_questions.setText((qval + 1) + ". " + " " + questionsArray[qval]);

			// Maps option j to button j + 1; for example j == 2 puts the third entry on op3 and
			// makes it visible.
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
		// Every branch disables all four buttons, so only one answer per question is scored before
		// the fragment is replaced.
		switch (v.getId()) {

		case R.id.btn_op1_level2:
			ansValue = op1.getText().toString();
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);

			showNextQuestion();
			break;

		case R.id.btn_op2_level2:
			ansValue = op2.getText().toString();
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);

			showNextQuestion();

			break;

		case R.id.btn_op3_level2:
			ansValue = op3.getText().toString();
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);

			showNextQuestion();
			break;

		case R.id.btn_op4_level2:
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

		final Beans globalVariable = (Beans) getActivity()

		.getApplicationContext();
		// Reads the index before any handler increments it, so ansKey[ques_Position] is the key
		// for the question currently on screen.
		int ques_Position = globalVariable.getQ_number();

		if (optionArraysDouble.length > ques_Position) {
			// An empty ansValue means no option text was captured, so the player is prompted
			// instead of being scored.
			if ("".equals(ansValue)) {
				Toast.makeText(getActivity(), "Please Select an Answer",
						Toast.LENGTH_SHORT).show();
			} else {
				if (ansKey[ques_Position].equals(ansValue)) {
					showAlertCorrectAnswer();
				} else {
					String corrAns = ansKey[ques_Position];
					showAlertWrongAnswer(corrAns);
				}
			}

			
		} else {
			// Reached only when the stored index is already past the last question; the dialog can
			// be closed only with OK, since it is not cancelable.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					getActivity());
			alertDialogBuilder.setTitle("Complete");
			alertDialogBuilder
					.setMessage("Completed Your Questions")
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

	
	
	public void showAlertCorrectAnswer() {

		final Beans globalVariable = (Beans) getActivity()
				.getApplicationContext();

		// Score goes up by 20 and the correct count by 1; for example, score 40 with 2 correct
		// becomes 60 with 3, and the wrong count is written back unchanged.
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();

		countCorrect = countCorrect + 1;
		System.out.println("Correct: " + countCorrect + " Wrong:" + countWrong);

		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		scoreValue = scoreValue + 20;

		globalVariable.setScore_value(scoreValue);

		// Advances the shared index so the next Level2Fragment, or the completion check below,
		// sees the following question.
		int questionNumber = globalVariable.getQ_number();
		questionNumber = questionNumber + 1;
		globalVariable.setQ_number(questionNumber);

		Context context = getActivity();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View customToastroot = inflater.inflate(R.layout.toast_correct, null);

		final Toast customtoast = new Toast(context);
		customtoast.setView(customToastroot);
		customtoast.setGravity(Gravity.BOTTOM, 0, 0);
		customtoast.setDuration(Toast.LENGTH_SHORT);

		customtoast.show();

		// Re-shows the custom toast on each one-second tick and at the end of the two-second
		// timer, so it stays on screen across that window.
		new CountDownTimer(2000, 1000)
		{
		public void onTick(long millisUntilFinished) {
		customtoast.show();
		}
		public void onFinish() {
		customtoast.show();
		}
		}.start();	
		
		// After the increment, an index equal to 10 means the tenth question has just been
		// answered.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");
			Toast.makeText(getActivity(), "Level Completed", Toast.LENGTH_LONG)
					.show();
			// The final score and the local counters are read before Beans is reset to zero, so
			// the extras sent to LevelComplete keep this run's results.
			int final_score = globalVariable.getScore_value();

			System.out.println("Final Score: " + final_score);
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);


			// Stops the background music service and the hosting activity's countdown; the cast
			// requires this fragment to be hosted by Level2.
			Intent objIntent = new Intent(getActivity(), PlayAudio.class);
			getActivity().stopService(objIntent);

			((Level2) getActivity()).cancelTimer();

			Intent it = new Intent(getActivity(), LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelThree");
			startActivity(it);
		} else {
			// Waits five seconds, leaving time for the answer toast, then swaps in a new
			// Level2Fragment that reads the incremented index. commitAllowingStateLoss lets the
			// commit go through even if the activity state was already saved.
			Thread t = new Thread() {
				public void run() {
					try {
						sleep(5000);

						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager
								.beginTransaction();
						Level2Fragment fm = new Level2Fragment();
						transaction.replace(R.id.fg_replace_level2, fm,
								"Page-Replace");
						transaction.commitAllowingStateLoss();

					} catch (Exception ex) {
					}
				}
			};
			t.start();
		}

	}

	/**
	 * Mirrors showAlertCorrectAnswer but subtracts 10 points and counts a wrong answer. It also
	 * puts the right answer into the toast's txt_corransval view.
	 */
	public void showAlertWrongAnswer(final String correctAns) {

		final Beans globalVariable = (Beans) getActivity()
				.getApplicationContext();

		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();

		countWrong = countWrong + 1;
		System.out.println("Wrong:" + countWrong + " Correct:" + countCorrect);

		// The score can go below zero; for example, a wrong first answer takes 0 to -10.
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
		TextView tv_ans = (TextView) customToastroot
				.findViewById(R.id.txt_corransval);
		tv_ans.setText(correctAns);

		final Toast customtoast = new Toast(context);
		customtoast.setView(customToastroot);
		customtoast.setGravity(Gravity.BOTTOM, 0, 0);
		customtoast.setDuration(Toast.LENGTH_SHORT);

		customtoast.show();

		new CountDownTimer(2000, 1000)
		{
		public void onTick(long millisUntilFinished) {
		customtoast.show();
		}
		public void onFinish() {
		customtoast.show();
		}
		}.start();	
		
		
		// Same completion path as for a correct answer; here countWrong already includes this
		// answer and countCorrect is unchanged.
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

			Intent objIntent = new Intent(getActivity(), PlayAudio.class);
			getActivity().stopService(objIntent);

			((Level2) getActivity()).cancelTimer();

			Intent it = new Intent(getActivity(), LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelThree");
			startActivity(it);
		} else {
			// Same delayed replacement as for a correct answer, loading the next question after
			// five seconds.
			Thread t = new Thread() {
				public void run() {
					try {
						sleep(5000);
						
						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager
								.beginTransaction();
						Level2Fragment fm = new Level2Fragment();
						transaction.replace(R.id.fg_replace_level2, fm,
								"Page-Replace");
						transaction.commitAllowingStateLoss();

					} catch (Exception ex) {
					}
				}
			};
			t.start();
		}

	}

}
