/*
 * Runs one question of a ten-question quiz level. The application object, cast to Beans, holds the
 * current question index, score and correct and wrong counts, and onCreateView reads that index to
 * fill the question text and four option buttons. A tap stores the chosen text and calls
 * showNextQuestion, which compares it with ansKey and hands off to showAlertCorrectAnswer or
 * showAlertWrongAnswer. Both update the shared counters, advance the index and show a custom
 * toast. After the tenth question they reset the counters and open LevelComplete; otherwise a
 * background thread swaps in a new instance of this fragment, which reads the advanced index.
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

public class Level5Fragment extends Fragment implements View.OnClickListener {

	/**
	 * A new interstitial is built and loaded each time the view is created, and it is shown only
	 * through the listener set below.
	 */
	private InterstitialAd mInterstitialAd;
	Button op1, op2, op3, op4;
	TextView tv_questions;
	/**
	 * Text of the tapped option button, compared with ansKey in showNextQuestion; it stays empty
	 * until a button is tapped.
	 */
	String ansValue = "";

	/**
	 * The three arrays are parallel: index i of questionsArray, optionArraysDouble and ansKey all
	 * describe question i, so they must keep the same length and order.
	 */
	String questionsArray[] = { 
						   "Which film has the dialogue, 'Let's get down to buisness - to defeat the huns...'.?", 
						   "What is the false name used by Seeping Beauty?",	
                           "What are the names guessed by Prince Eric, when he tries to guess tries to guess Ariel's name?", 
                           "What is the name of the movie with the song 'Tale as old as time, song as old as rhyme........'?",  
                           "What is the Fox called In 'The Fox and the Hound'?", 
                           "Which of the following is the beginning song of 'The Lion King'?", 
                           "What is the wizard's name in 'The Sword in the Stone'?",
                           "What are the names of Cruella Devil's companions in '101 Dalmatians'?", 
                           "What color are the other Elephants which Dumbo imagines he can see in 'Dumbo'?",
                           "Who trains Hercules to be a Hero?" };

	String optionArraysDouble[][] = {
						   { "Pocahontas", "Mulan", "Peter Pan","Hercules" }, 
						   { "Brier Rose", "Louisa Smith", "Scarlett Lass","Diamond Waters"},
                           { "Mildred, Diana, Rachel", "Bella, Sophia, Kitty", "Charlotte, Diana, Jessie","Louise, Michelle, Rose" },
                           { "Mulan", "Tangled", "Sleeping Beauty", "Beauty and the Beast" }, 
                           { "Tim", "Tod", "Troy", "Tate" },
                           { "Just can't wait to be King",  "The circle of life","Hakuna Matata", "Be Prepared" },
                           { "Steve", "Merlin", "Arthur", "Druid" },
                           {  "Morace and Casper", "Forace and Wasper", "Horace and Jasper", "Norace and Gasper" }, 
                           { "Lilac", "Blue", "Pink","Orange" }, 
                           { "Thomas", "Harry", "Phil", "Dave" } };

	/**
	 * Each key must equal one option string exactly, because the check uses String.equals on the
	 * button text.
	 */
	String ansKey[] = { "Mulan", "Brier Rose", "Mildred, Diana, Rachel", "Beauty and the Beast", "Tod", "The circle of life", "Merlin", "Horace and Jasper", "Pink", "Phil" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.level5_fragment, container, false);

		op1 = (Button) v.findViewById(R.id.btn_op1_level5);
		op2 = (Button) v.findViewById(R.id.btn_op2_level5);
		op3 = (Button) v.findViewById(R.id.btn_op3_level5);
		op4 = (Button) v.findViewById(R.id.btn_op4_level5);

		tv_questions = (TextView) v.findViewById(R.id.tv_quetions_level5);

		// Lets a question longer than the TextView's height be scrolled instead of cut off.
		tv_questions.setMovementMethod(new ScrollingMovementMethod());

		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);

		// q_number is a zero-based index shared across fragment instances, so each new instance
		// picks up where the last answer left it.
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int qval = globalVariable.getQ_number();
		System.out.println("qqqvall: " + qval);

		mInterstitialAd = new InterstitialAd(getActivity());
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequestFull = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequestFull);

		// The index is shown to the user as qval + 1, so the ad listener is attached for displayed
		// questions 3, 6 and 9; for example qval 2 is question 3.
		if (qval + 1 == 3 || qval + 1 == 6 || qval + 1 == 9)

		{

			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded()

				{

					super.onAdLoaded();
					mInterstitialAd.show();

				}
			});

		}

		// An index at or past the end of the arrays skips filling the views, leaving the question
		// text and buttons as the layout defines them.
		if (optionArraysDouble.length > qval) {

			tv_questions.setText((qval + 1) + ". " + " " + questionsArray[qval]);

			// Each inner array has four entries, so j runs 0 to 3 and each index sets the text of
			// its matching button and makes it visible.
			for (int j = 0; j < optionArraysDouble[qval].length; j++)

			{

				System.out.println(optionArraysDouble[qval][j]);

				if (j == 0)

				{
					op1.setText(optionArraysDouble[qval][0]);
					op1.setVisibility(View.VISIBLE);
				}
				if (j == 1)

				{
					op2.setText(optionArraysDouble[qval][1]);
					op2.setVisibility(View.VISIBLE);
				}
				if (j == 2)

				{
					op3.setText(optionArraysDouble[qval][2]);
					op3.setVisibility(View.VISIBLE);
				}
				if (j == 3)

				{
					op4.setText(optionArraysDouble[qval][3]);
					op4.setVisibility(View.VISIBLE);
				}
			}

			System.out.println("********************");
		}

		else

		{

			System.out.println("Overlaps!!");

		}
		return v;
	}

	@Override
	public void onClick(View v) 
	{
		switch (v.getId())
		{
		case R.id.btn_op1_level5:

			ansValue = op1.getText().toString();

			// Disabling all four buttons before scoring stops a second tap, which would score
			// again and advance q_number a second time.
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);

			showNextQuestion();

			break;

		case R.id.btn_op2_level5:

			ansValue = op2.getText().toString();
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);

			showNextQuestion();
			break;

		case R.id.btn_op3_level5:
			ansValue = op3.getText().toString();
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);

			showNextQuestion();
			break;

		case R.id.btn_op4_level5:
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

	public void showNextQuestion()

	{

		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int ques_Position = globalVariable.getQ_number();

		// The index is read again here rather than kept from onCreateView, since the shared value
		// is what the scoring methods advance.
		if (optionArraysDouble.length > ques_Position) {

			// An empty ansValue only shows a prompt and leaves the score and index unchanged.
			if (ansValue.equals(""))

			{

				Toast.makeText(getActivity(), "Please Select an Answer", Toast.LENGTH_SHORT).show();
			} else if (ansValue.equals(ansKey[ques_Position]))

			{

				showAlertCorrectAnswer();
			} else

			{

				String corrAns = ansKey[ques_Position];
				showAlertWrongAnswer(corrAns);
			}
		} else

		{

			// Reached only when the stored index is already past the last question; the dialog
			// just closes on OK.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

			alertDialogBuilder.setTitle("Complete");

			alertDialogBuilder.setMessage("Completed Your Questions")
					.setCancelable(false)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id)

						{
							dialog.cancel();

						}
					});

			AlertDialog alertDialog = alertDialogBuilder.create();

			alertDialog.show();

		}

	}

	/**
	 * Adds a correct answer: bumps the correct count, adds 20 to the score, advances the shared
	 * index, then either ends the level or schedules the next question.
	 */
	public void showAlertCorrectAnswer() {

		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();

		countCorrect++;
		System.out.println("Correct: " + countCorrect + " Wrong:" + countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		// The wrong count is written back unchanged so both counters are saved together.
		globalVariable.setCountWrongAnswer(countWrong);
		// Each correct answer adds 20, so ten correct gives 200; seven correct and three wrong
		// gives 140 - 30 = 110.
		scoreValue = scoreValue + 20;
		globalVariable.setScore_value(scoreValue);
		int questionNumber = globalVariable.getQ_number();
		questionNumber++;
		globalVariable.setQ_number(questionNumber);

		Context context = getActivity();

		LayoutInflater inflater = getActivity().getLayoutInflater();

		View customToastroot = inflater.inflate(R.layout.toast_correct, null);

		Toast customtoast = new Toast(context);

		customtoast.setView(customToastroot);

		customtoast.setGravity(Gravity.BOTTOM, 0, 0);

		customtoast.show();
		// Calling show again on each tick and at finish keeps the same toast on screen for about
		// two seconds.
		new CountDownTimer(2000, 1000)

		{

			public void onTick(long millisUntilFinished) {
				customtoast.show();
			}

			public void onFinish() {
				customtoast.show();
			}
		}.start();
		// After the tenth answer the incremented index equals the array length of 10, which ends
		// the level.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {

			System.out.println("Completed Level");
			Toast.makeText(getActivity(), "Level Completed", Toast.LENGTH_LONG).show();
			int final_score = globalVariable.getScore_value();

			System.out.println("Final Score: " + final_score);

			// Shared state is zeroed before the next screen opens, so the following level starts
			// from question 0 with no score.
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);

			Intent objIntent = new Intent(getActivity(), PlayAudio.class);
			// The hosting activity must be a Level5, since the cast on the following line would
			// fail otherwise.
			getActivity().stopService(objIntent);

			((Level5) getActivity()).cancelTimer();

			Intent it = new Intent(getActivity(), LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The local counts were read before the reset, so the extras still carry this level's
			// totals.
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelSix");
			startActivity(it);
		}

		else

		{

			// Waits five seconds off the main thread so the result toast can be seen before the
			// next question replaces this fragment.
			new Thread() {

				public void run() {
					try {

						sleep(5000);
						// The replacement is a fresh fragment whose onCreateView shows the
						// question at the advanced index; any exception in this block is caught
						// and ignored, leaving the current fragment in place.
						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager.beginTransaction();

						Level5Fragment fm = new Level5Fragment();
						transaction.replace(R.id.fg_replace_level5, fm,
								"Page-Replace");
						transaction.commitAllowingStateLoss();

					} catch (Exception e) {
					}

				}
			}.start();

		}

	}

	/**
	 * Mirrors showAlertCorrectAnswer, but bumps the wrong count, takes 10 from the score and shows
	 * the right answer in the toast.
	 */
	public void showAlertWrongAnswer(String correctAns) {

		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();

		countWrong++;
		System.out.println("Wrong:" + countWrong + " Correct:" + countCorrect);

		// The score has no floor, so ten wrong answers give -100.
		scoreValue = scoreValue - 10;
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

		// The toast layout's text field receives the answer from ansKey so the user sees what was
		// right.
		TextView tv_ans = (TextView) customToastroot.findViewById(R.id.txt_corransval);
		tv_ans.setText(correctAns);
		Toast customtoast = new Toast(context);

		customtoast.setView(customToastroot);

		customtoast.setGravity(Gravity.BOTTOM, 0, 0);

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

		// Same level-end check and hand-off as in showAlertCorrectAnswer, reached after the tenth
		// answer.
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

			((Level5) getActivity()).cancelTimer();

			Intent it = new Intent(getActivity(), LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelSix");
			startActivity(it);
		}

		else {
			new Thread() {
				public void run() {

					try {
						sleep(5000);
						FragmentManager manager = getFragmentManager();
						FragmentTransaction transaction = manager.beginTransaction();

						Level5Fragment fm = new Level5Fragment();
						transaction.replace(R.id.fg_replace_level5, fm,
								"Page-Replace");
						transaction.commitAllowingStateLoss();

					} catch (Exception e) {
					}
				}
			}.start();

		}
	}

}
