/*
 * Hosts the second level. It loads Level2Fragment into its container, shows a banner ad, runs a
 * five-minute countdown on one button and updates a score button from Beans every second. When the
 * countdown runs out, the quiz state in Beans is reset, the music service is stopped and
 * WaltDisneyMain is opened. cancelTimer lets other code stop the countdown. Music is started in
 * onResume and stopped in onStop, and onDestroy stops both the countdown and the score updates.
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

public class Level2 extends FragmentActivity {

	private QuestionsCountDownTimer questionTimer;
	UtilityAdsLevel2 utility;
	int purchaseValue = 0;
	int defVal = 0;
	private boolean timerHasStarted = false;
	/**
	 * 300 × 1000 = 300000 ms, five minutes in total, with a tick every 1000 ms.
	 */
	private final long startTime = 300 * 1000;
	private final long interval = 1 * 1000;
	Button scoreUpdate, showTime;
	/**
	 * The Handler is created along with the activity on the main thread, so the runnables posted
	 * to it can update views.
	 */
	final Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level2);

		FragmentManager manager = getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		Level2Fragment fm = new Level2Fragment();
		transaction.replace(R.id.fg_replace_level2, fm, "Page-Replace");
		transaction.commit();

		showTime = (Button) findViewById(R.id.btn_timer_level2);
		scoreUpdate = (Button) findViewById(R.id.btn_score_level2);
		
		utility= new UtilityAdsLevel2(this);
		utility.setLayoutForSmartBanner();
		
		AdView mAdView = (AdView) findViewById(R.id.adView_level2);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBanner);

		// Each new activity instance gets a full five minutes, because the timer is created here
		// and not kept between instances.
		questionTimer = new QuestionsCountDownTimer(startTime, interval);

		System.out.println("timer val:" + timerHasStarted);

		// On a new instance the flag is always false, so the timer starts here. cancelTimer and
		// onFinish clear the flag.
		if (timerHasStarted == false) {
			questionTimer.start();
			timerHasStarted = true;
		}

		// refresh the score display every second
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Beans globalVariable = (Beans) getApplicationContext();
				int scoreValue = globalVariable.getScore_value();
				scoreUpdate.setText(String.valueOf(scoreValue));
				// The runnable posts itself again, so updates repeat until onDestroy removes every
				// pending callback.
				handler.postDelayed(this, 1000);
			}
		}, 1000);
	}

	public void cancelTimer() {
		questionTimer.cancel();
		timerHasStarted = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key event, including Back, returns false without calling the superclass; Back also
		// shows a toast.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Toast.makeText(getApplicationContext(),
					"Please Complete This Level!", Toast.LENGTH_LONG).show();
		}
		return false;
	}

	private class QuestionsCountDownTimer extends CountDownTimer {

		public QuestionsCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		public void onTick(long millisUntilFinished) {

			// For example, 125000 ms shows "2:05"; the seconds are zero-padded.
			int seconds = (int) (millisUntilFinished / 1000) % 60;
			// Minutes are taken modulo 60, which is enough for a countdown that never goes over
			// five minutes.
			int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
			showTime.setText(String.format("%d:%02d", minutes, seconds));
		}

		public void onFinish() {

			questionTimer.cancel();
			// Clearing the flag keeps it matching cancelTimer, so both ways of stopping the timer
			// leave the same state.
			timerHasStarted = false;
			Toast.makeText(getApplicationContext(), "Time's Up",
					Toast.LENGTH_SHORT).show();

			Beans globalVariable = (Beans) getApplicationContext();
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);
			Intent objIntent = new Intent(getApplicationContext(),
					PlayAudio.class);
			stopService(objIntent);

			Intent it = new Intent(getApplicationContext(),
					WaltDisneyMain.class);
			// CLEAR_TOP removes the activities above WaltDisneyMain if it is already in the back
			// stack.
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Starting the music again on every resume pairs with stopping it in onStop.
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
		cancelTimer();
		handler.removeCallbacksAndMessages(null);
	}

}
