/*
 * Shows one quiz question, picking it from three parallel arrays by a question index held in the
 * shared application object (Beans), so each new instance of this fragment shows whichever
 * question that index points to. onCreateView fills the question text and four option buttons, and
 * may show an interstitial ad. A button tap records the chosen text, locks the buttons and calls
 * showNextQuestion, which compares the choice with the answer key and hands off to the
 * correct-answer or wrong-answer handler. Both handlers update the score and counters in Beans and
 * advance the index. Each then either ends the level and opens LevelComplete, or after a delay
 * swaps in a fresh instance that reads the new index.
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

public class Level1Fragment extends Fragment implements View.OnClickListener{
	
	TextView tv_questions;
	Button op1,op2,op3,op4;
	
	/**
	 * Text of the tapped button; it starts empty, and showNextQuestion treats an empty value as
	 * "no answer chosen".
	 */
	String ansValue="";
	/**
	 * Created and loaded anew by every instance in onCreateView.
	 */
	private InterstitialAd mInterstitialAd;
	
	/**
	 * Question i here, option row i in optionArraysDouble and answer i in ansKey belong together,
	 * so all three arrays must keep the same order and length.
	 */
	String[] questionsArray={"How many times does Cinderella lose her shoe in the Original animated Film?",
			"Who owns the magic mirror in 'Snow White and the Seven Dwarfs'?",
			"What was the first Disney Princess Film to be Released on DVD?",
			"Which is the only Disney Princess Movie not based on Fairy Tale or Historical Story?",
			"In Toy Story what is the name of Sid's Dog?",
			"What is the name of the Gas station Woody and Buzz get left at?",
			"What is the name of the snake in 'The Jungle Book'?",
			"What was Walt Disney's first live-action flim?",
			"Who owns the parrot In 'Pirates of the Caribbean: At World's end'?",
			"Which three things do you need in 'Return to Never Land'?"};
	
	/**
	 * Each row holds four options, one per button; the loop in onCreateView reads only indices 0
	 * to 3, so a row with fewer entries leaves the later buttons as the layout defines them.
	 */
	String[][] optionArraysDouble= {{"One", "Two", "Three", "Four"},
			{"Dopey", "Snow White", "Evil Queen", "Doc"},
			{"Aladdin", "Sleeping Beauty", "Robin Hood", "Mulan"},
			{"Brave", "The Little Mermaid", "Tangled", "The Princess and the Frog"},
			{"Spud", "Bud", "Hank", "Scud"},
			{"Rexco", "Dinoco", "Filler Up", "Sinclair"},
			{"Mowgli", "Baloo", "Colonel Hathi", "Kaa"},
			{"The Shaggy Dog", "The Sword and the Rose", "Treasure Island", "The Story of Robin Hood and His Men"},
			{"Davy Jones", "Cotton", "Pintel", "Ragetti"},
			{"Faith,love & pixie dust", "Faith,hope & pixie dust", "Faith,trust & pixie dust", "Hope,love & fairy dust"}};
	
	/**
	 * Each answer must equal one of its row's option strings exactly, because the comparison uses
	 * String.equals on the button text; any difference in case or spacing scores a correct pick as
	 * wrong.
	 */
	String[] ansKey={"Three",
			"Evil Queen",
			"Mulan",
			"Brave",
			"Scud",
			"Dinoco",
			"Kaa",
			"Treasure Island",
			"Cotton",
			"Faith,trust & pixie dust"};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View v = inflater.inflate(R.layout.level1_fragment, container, false);
		
		op1 = (Button) v.findViewById(R.id.btn_op1_level1);
		op2 = (Button) v.findViewById(R.id.btn_op2_level1);
		op3 = (Button) v.findViewById(R.id.btn_op3_level1);
		op4 = (Button) v.findViewById(R.id.btn_op4_level1);
		tv_questions = (TextView) v.findViewById(R.id.tv_quetions_level1);
		tv_questions.setMovementMethod(new ScrollingMovementMethod());
		
		op1.setOnClickListener(this);
		op2.setOnClickListener(this);
		op3.setOnClickListener(this);
		op4.setOnClickListener(this);
		
		// The application context is cast to Beans, which holds the question index, score and
		// answer counters shared by every fragment instance and activity.
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		// The index is zero-based; for example, qval 2 is shown as question 3.
		int qval = globalVariable.getQ_number();
		
		System.out.println("qqqvall: "+qval);
		
		mInterstitialAd = new InterstitialAd(getActivity());
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		AdRequest adRequestFull = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequestFull);
		
		// show an interstitial before questions 3, 6 and 9
		if(qval+1 == 3 || qval+1== 6 || qval+1 ==9 ){
			// The ad is shown only once it has loaded, through this listener; for every other
			// question the ad still loads but this code never shows it.
			mInterstitialAd.setAdListener(new AdListener() {
			    @Override
			    public void onAdLoaded() {
			        super.onAdLoaded();
			        mInterstitialAd.show();
			    }
			});
		}	
			
		// Once the index reaches the array length (10), nothing is filled in, and the buttons and
		// question text keep their layout contents.
		if(optionArraysDouble.length> qval){

			// For qval 0 this sets "1.  How many times…", with two spaces, because ". " and " "
			// are joined.
			tv_questions.setText((qval+1)+". "+" "+questionsArray[qval]);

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
		}else{
			System.out.println("Overlaps!!");
		}
		
		return v;
	}

	
	@Override
	public void onClick(View v) {
		// Every case copies the tapped button's text and disables all four buttons, so the same
		// question can't be answered twice while the delayed replacement is pending.
		switch (v.getId()) {

		case R.id.btn_op1_level1:
			ansValue = op1.getText().toString();
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);
			showNextQuestion();
			break;

		case R.id.btn_op2_level1:
			ansValue = op2.getText().toString();
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);
			showNextQuestion();
			break;

		case R.id.btn_op3_level1:
			ansValue = op3.getText().toString();
			op1.setEnabled(false);
			op2.setEnabled(false);
			op3.setEnabled(false);
			op4.setEnabled(false);
			showNextQuestion();
			break;

		case R.id.btn_op4_level1:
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
	 * Reads the index again from Beans rather than keeping it in a field; the index itself is only
	 * advanced inside the two answer handlers.
	 */
	public void showNextQuestion(){
		Beans globalVariable = (Beans) getActivity().getApplicationContext();
		int ques_Position = globalVariable.getQ_number();
		if(optionArraysDouble.length > ques_Position){
			
			if ("".equals(ansValue)) {
				Toast.makeText(getActivity(), "Please Select an Answer",
						Toast.LENGTH_SHORT).show();
			} else if (ansKey[ques_Position].equals(ansValue)) {
				showAlertCorrectAnswer();
			} else {
				// The expected answer is passed along so the wrong-answer toast can display it.
				String corrAns= ansKey[ques_Position];
				showAlertWrongAnswer(corrAns);
			}

		} else {
			// Reached only when the index is already past the last question; the dialog can't be
			// cancelled by tapping outside it, and OK just dismisses it.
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
	 * A correct answer adds 20 to the score and 1 to the correct count; the wrong count is written
	 * back unchanged. For example, a score of 30 becomes 50.
	 */
	public void showAlertCorrectAnswer() {

		Beans globalVariable = (Beans) getActivity()
				.getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();

		countCorrect = countCorrect + 1;
		System.out.println("Correct: " + countCorrect + " Wrong:" + countWrong);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);

		scoreValue = scoreValue + 20;
		globalVariable.setScore_value(scoreValue);

		// The index is advanced before the completion check, so answering the last question (index
		// 9) moves it to 10, which equals the array length.
		int questionNumber = globalVariable.getQ_number();
		questionNumber = questionNumber + 1;
		globalVariable.setQ_number(questionNumber);

		Context context = getActivity();

		LayoutInflater inflater = getActivity().getLayoutInflater();
		// No parent is given because the view is placed inside a Toast, not in the fragment's
		// layout.
		View customToastroot = inflater.inflate(R.layout.toast_correct, null);

		final Toast customtoast = new Toast(context);
		customtoast.setView(customToastroot);
		customtoast.setGravity(Gravity.BOTTOM, 0, 0);

		customtoast.show();

		// keep re-showing the toast so it stays visible longer
		new CountDownTimer(2000, 1000) {
			public void onTick(long millisUntilFinished) {
				customtoast.show();
			}

			public void onFinish() {
				customtoast.show();
			}
		}.start();
		
		// True only after the tenth question has been answered.
		if (globalVariable.getQ_number() == optionArraysDouble.length) {
			System.out.println("Completed Level");
			Toast.makeText(getActivity(), "Level Completed", Toast.LENGTH_LONG)
			.show();
			
			// The score is read before the shared state is reset below, so the intent carries the
			// final value; countCorrect and countWrong are locals and keep their updated values
			// after the reset.
			final int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: " + final_score);
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			// Stops the music service and cancels the host's countdown; the cast requires the host
			// activity to be Level1.
			Intent objIntent = new Intent(getActivity(), PlayAudio.class);
			getActivity().stopService(objIntent);
			((Level1) getActivity()).cancelTimer();			
			Intent it = new Intent(getActivity(),LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelTwo");
			startActivity(it);
			
		}else{
			
			// load the next question after a delay
			new Thread()
			{
			public void run()
			{
			  try
			  {
			   // The 5000 ms wait outlasts the roughly two-second toast. Allowing state loss lets
			   // the swap happen while the player is away from the screen.
			   sleep(5000);
			   // The new instance reads the already advanced index from Beans in its own
			   // onCreateView, which is how the next question appears.
			   FragmentManager manager = getFragmentManager();
			      FragmentTransaction transaction = manager.beginTransaction();
			      Level1Fragment fm = new Level1Fragment();
			      transaction.replace(R.id.fg_replace_level1, fm, "Page-Replace");
			      transaction.commitAllowingStateLoss();
			  }
			  catch(Exception e){}
			}
			}.start();
			
		}
	}
	
	/**
	 * A wrong answer subtracts 10 and adds 1 to the wrong count, while the correct count is
	 * written back unchanged. The score can go below zero; for example, 0 becomes -10.
	 */
	public void showAlertWrongAnswer(String correctAns) {
		
		Beans globalVariable = (Beans) getActivity()
				.getApplicationContext();
		int scoreValue = globalVariable.getScore_value();
		int countCorrect = globalVariable.getCountCorrectAnswer();
		int countWrong = globalVariable.getCountWrongAnswer();
		
		countWrong= countWrong+1;
		System.out.println("Wrong:" + countWrong+ " Correct:"+countCorrect);
		
		scoreValue = scoreValue -10;
		globalVariable.setScore_value(scoreValue);
		globalVariable.setCountCorrectAnswer(countCorrect);
		globalVariable.setCountWrongAnswer(countWrong);
		System.out.println("Current Score: "+scoreValue);
		
		int questionNumber = globalVariable.getQ_number();
		questionNumber = questionNumber+1;
		globalVariable.setQ_number(questionNumber);
		
		Context context = getActivity();
		
		LayoutInflater inflater = getActivity().getLayoutInflater();
        View customToastroot =  inflater.inflate(R.layout.toast_wrong, null);
        
        // The wrong-answer toast layout holds a field for showing the expected answer.
        TextView tv_ans=(TextView) customToastroot.findViewById(R.id.txt_corransval);
        tv_ans.setText(correctAns);
                    
        final Toast customtoast = new Toast(context);
        customtoast.setView(customToastroot);
        customtoast.setGravity(Gravity.BOTTOM, 0, 0);
        customtoast.show();
        
        // keep re-showing the toast so it stays visible longer
        new CountDownTimer(2000,1000){
	            public  void onTick(long millisUntilFinished)
	            {           
	        	customtoast.show();
	            }
	            public  void onFinish()
	            {           
	        	customtoast.show();
	            }
	          }.start();        
        
        // Uses the same end-of-level test as showAlertCorrectAnswer, and from here on follows the
        // same reset, service stop, timer cancel and LevelComplete launch.
        if (globalVariable.getQ_number() == optionArraysDouble.length) {
			
			System.out.println("Completed Level");
			Toast.makeText(getActivity(), "Level Completed", Toast.LENGTH_LONG)
			.show();

			final int final_score = globalVariable.getScore_value();
			System.out.println("Final Score: " + final_score);

			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			Intent objIntent = new Intent(getActivity(), PlayAudio.class);
			getActivity().stopService(objIntent);
			((Level1) getActivity()).cancelTimer();
			Intent it = new Intent(getActivity(),LevelComplete.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("correctAns", countCorrect);
			it.putExtra("wrongAns", countWrong);
			it.putExtra("totalscore", final_score);
			it.putExtra("startLevel", "startLevelTwo");
			startActivity(it);

		}else{ 
			
			// load the next question after a delay
			new Thread()
			{
			public void run()
			{
			  try
			  {
			   sleep(5000);
			   FragmentManager manager = getFragmentManager();
			      FragmentTransaction transaction = manager.beginTransaction();
			      Level1Fragment fm = new Level1Fragment();
			      transaction.replace(R.id.fg_replace_level1, fm, "Page-Replace");
			      transaction.commitAllowingStateLoss();
			  }
			  catch(Exception e){}
			}
			}.start();
		}
	}
}
