/*
 * Hosts the level-three quiz fragment full screen, with a banner ad, a five-minute countdown and a
 * score display. The countdown shows the remaining time as m:ss on one button. A self-reposting
 * Handler task copies the Beans score onto another button every second. Background music runs from
 * onResume until onStop. When time runs out, the shared quiz state is reset and the main screen is
 * opened.
 */
package walt.disney.quiz;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Level3 extends FragmentActivity {
	Button showTime;
	Button scoreUpdate;
	final Handler handler = new Handler();
	UtilityAdsLevel3 utility;
	// for displaying the questions countdown timer

	private QuestionsCountDownTimer questionTimer;
	private boolean timerHasStarted = false;
	/**
	 * 300 * 1000 ms is 300000 ms; with the one-second interval below, the timer ticks about once
	 * per second.
	 */
	private final long startTime = 300 * 1000; //60* = 1minute  //300 = 5 min
	 private final long interval = 1 * 1000;

	

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so these calls have to stay
		// above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.level3);

		FragmentManager manager = getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		Level3Fragment fm = new Level3Fragment();
		transaction.replace(R.id.fg_replace_level3, fm, "Page-Replace");
		transaction.commit();
		
		

		showTime = (Button) findViewById(R.id.btn_timer_level3);

		scoreUpdate = (Button) findViewById(R.id.btn_score_level3);

		// admob banner

		utility = new UtilityAdsLevel3(this);
    utility.setLayoutForSmartBanner();

		AdView mAdView = (AdView) findViewById(R.id.adView_level3);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBanner);

		// for displaying count down time

		questionTimer = new QuestionsCountDownTimer(startTime, interval);

		System.out.println("timer val:" + timerHasStarted);
		// Starts the countdown only when it is not already running. cancelTimer and onFinish clear
		// this flag.
		if (!timerHasStarted) {
			questionTimer.start();
			timerHasStarted = true;
		}
		
	// The task re-posts itself every 1000 ms, so the score button keeps up with changes the
	// fragment makes to Beans. onDestroy removes it.
	handler.postDelayed(new Runnable() {
			public void run() {
				// get the current global application state.
				final Beans appState = ((Beans) getApplicationContext());
				int scoreValue = appState.getScore_value();
				scoreUpdate.setText(String.valueOf(scoreValue));
				handler.postDelayed(this, 1000);
			}
		}, 1000);

	}
	
	/**
	 * Public so other code can stop the countdown, for example when a level ends early, without
	 * onFinish firing later.
	 */
	public void cancelTimer() {

		questionTimer.cancel();
		timerHasStarted = false;

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Toast.makeText(getApplicationContext(),
					"Please Complete This Level!", Toast.LENGTH_LONG).show();
		}

		// Returns false for every key; for the back key it shows a reminder toast first.
		return false;
	}


	
	@Override
	protected void onResume() {
		super.onResume();

		
		// The music service is started on every resume and stopped in onStop, so it plays only
		// while this screen is in the foreground.
		Intent objIntent = new Intent(this, PlayAudio.class);
		startService(objIntent);
		
		

	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		Intent objIntent = new Intent(getApplicationContext(), PlayAudio.class);
		stopService(objIntent);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling here keeps onFinish from resetting state and launching the main screen after
		// the activity is gone. Removing all callbacks ends the score-polling loop.
		cancelTimer();
		handler.removeCallbacksAndMessages(null);
	}

	// countdown timer for questions
	private class QuestionsCountDownTimer extends CountDownTimer {

		public QuestionsCountDownTimer(long startTime, long interval) {
			super(startTime, interval);

		}

		@Override
		public void onTick(long millisUntilFinished) {

			// For example, 125000 ms gives 2 minutes and 5 seconds. It is shown as "2:05" because
			// %02d pads the seconds with a zero.
			int seconds = (int) (millisUntilFinished / 1000) % 60;
			// For example, 300000 ms gives 300 % 60 = 0 seconds and 5 minutes, shown as "5:00".
			// The % 60 keeps minutes under an hour.
			int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);

			showTime.setText(String.format("%d:%02d", minutes, seconds));

		}

		@Override
		public void onFinish() {

			showTime.setText("Time Up");
			questionTimer.cancel();
			timerHasStarted = false;
			Toast.makeText(getApplicationContext(), "Time's Up",
					Toast.LENGTH_SHORT).show();

			final Beans globalVariable = (Beans) getApplicationContext();

			// Resets the shared question index, score and counters so the next game starts from
			// question 0 with a score of 0.
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);

			

			Intent objIntent = new Intent(getApplicationContext(),
					PlayAudio.class);
			stopService(objIntent);

			

			Intent it = new Intent(getApplicationContext(),
					WaltDisneyMain.class);
			// FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing WaltDisneyMain in
			// the task instead of stacking a new one over the level.
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);

		}

	}


}
