/*
 * Shows the end-of-level summary. It reads the right and wrong answer counts, the total score and
 * a routing key from the launching intent's extras, displays them, and shows an interstitial as
 * soon as it loads. Tapping the next-level image picks the destination from the routing key: the
 * level list for the intermediate keys and the main screen for the final one. The back key only
 * shows a reminder toast.
 */
package walt.disney.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Fields are filled once in onCreate; startNextLevel is read again on every tap of the image.
 */
public class LevelComplete extends Activity {

	ImageView nextLevel;
	String startNextLevel;
	int total_score = 0;
	int total_correct = 0;
	int total_wrong = 0;
	TextView rightAnswer, wrongAnswer, totalScore;
	private InterstitialAd mInterstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level_complete);

		rightAnswer = (TextView) findViewById(R.id.tv_rightAnswer);
		wrongAnswer = (TextView) findViewById(R.id.tv_wrongAnswer);
		totalScore = (TextView) findViewById(R.id.tv_totalScore);
		nextLevel = (ImageView) findViewById(R.id.imgNextLevel);
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		AdRequest adRequestFull = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequestFull);
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				mInterstitialAd.show();
			}
		});

		// Expects the intent to carry all four extras, as Level6Fragment supplies; a missing int
		// key reads as 0.
		Bundle extras = getIntent().getExtras();

		total_score = extras.getInt("totalscore");
		total_correct = extras.getInt("correctAns");
		total_wrong = extras.getInt("wrongAns");

		// Matched case-insensitively in the click handler; a value that matches none of the keys
		// leaves a tap with no effect.
		startNextLevel = extras.getString("startLevel");

		System.out.println("Final Score(Level Complete)" + total_score);

		rightAnswer.setText("Right Answers:  " + String.valueOf(total_correct));
		wrongAnswer.setText("Wrong Answers:  " + String.valueOf(total_wrong));
		totalScore.setText("Total Score:  " + String.valueOf(total_score));

		nextLevel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// The keys for levels two to six all lead back to the level list with CLEAR_TOP,
				// which closes activities above an existing instance of it in the task.
				if (startNextLevel.equalsIgnoreCase("startLevelTwo")) {

					Intent it = new Intent(getApplicationContext(), AllLevels.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
					overridePendingTransition(R.anim.right_slide_in,
							R.anim.right_slide_out);

				} else if (startNextLevel.equalsIgnoreCase("startLevelThree")) {
					Intent it = new Intent(getApplicationContext(), AllLevels.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
					overridePendingTransition(R.anim.right_slide_in,
							R.anim.right_slide_out);

				} else if (startNextLevel.equalsIgnoreCase("startLevelFour")) {
					Intent it = new Intent(getApplicationContext(), AllLevels.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
					overridePendingTransition(R.anim.right_slide_in,
							R.anim.right_slide_out);

				} else if (startNextLevel.equalsIgnoreCase("startLevelFive")) {
					Intent it = new Intent(getApplicationContext(), AllLevels.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
					overridePendingTransition(R.anim.right_slide_in,
							R.anim.right_slide_out);

				} else if (startNextLevel.equalsIgnoreCase("startLevelSix")) {
					Intent it = new Intent(getApplicationContext(), AllLevels.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
					overridePendingTransition(R.anim.right_slide_in,
							R.anim.right_slide_out);

				} else if  (startNextLevel.equalsIgnoreCase("startLevelFinish")) {
						// The final key, sent after level six, returns to the main screen and
						// shows two toasts announcing that all levels are done.
						Intent it = new Intent(getApplicationContext(), WaltDisneyMain.class);
						Toast.makeText(getApplicationContext(), "Completed All Levels!!", Toast.LENGTH_SHORT).show();
						Toast.makeText(getApplicationContext(), "Play Our More Games.", Toast.LENGTH_SHORT).show();
						it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(it);
						overridePendingTransition(R.anim.right_slide_in,
								R.anim.right_slide_out);

					} 
			}

		});
	}

	
	/**
	 * Handles every key without calling super.onKeyDown; for the back key it only shows a toast
	 * telling the user to press continue.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Toast.makeText(getApplicationContext(), "Press Continue!!",
					Toast.LENGTH_LONG).show();

		}

		return false;
	}
}
