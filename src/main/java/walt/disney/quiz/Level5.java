/*
 * Hosts a quiz level screen by placing Level5Fragment in the layout, under a full-screen window
 * with a banner ad. A five-minute countdown shows the remaining time as m:ss. Every second a
 * polling task copies the score from the shared Beans object into a button, because the fragment
 * writes the score only to Beans. The PlayAudio service runs while the screen is resumed and is
 * stopped in onStop. When time runs out, Beans is reset and WaltDisneyMain is started.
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

public class Level5 extends FragmentActivity {

	Button showTime, scoreUpdate;
	private QuestionsCountDownTimer questionTimer;
	private boolean timerHasStarted = false;
	/**
	 * Set in the constructor: 300000 ms of total time and a 1000 ms tick interval.
	 */
	private final long startTime;
	private final long interval;
	UtilityAdsLevel5 utility;

	public Level5() {

		startTime = 300000;// 5 minutes
		interval = 1 * 1000;
	}

	final Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level5);

		FragmentManager manager = getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();

		Level5Fragment fm = new Level5Fragment();
		transaction.replace(R.id.fg_replace_level5, fm, "Page-Replace");
		transaction.commit();

		showTime = (Button) findViewById(R.id.btn_timer_level5);
		scoreUpdate = (Button) findViewById(R.id.btn_score_level5);
		utility = new UtilityAdsLevel5(Level5.this);
		utility.setLayoutForSmartBanner();

		AdView mAdView = (AdView) findViewById(R.id.adView_level5);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBanner);

		questionTimer = new QuestionsCountDownTimer(startTime, interval);
		System.out.println("timer val:" + timerHasStarted);
		// The flag is cleared again by cancelTimer and onFinish, so it only records whether the
		// countdown is currently running.
		if (!timerHasStarted) {
			questionTimer.start();
			timerHasStarted = true;
		}

		// The fragment writes the score into Beans, so this polls it every second and reposts
		// itself until onDestroy removes it.
		handler.postDelayed(new Runnable() {
			public void run() {
				Beans globalVariable = (Beans) getApplicationContext();
				int scoreValue = globalVariable.getScore_value();
				scoreUpdate.setText(String.valueOf(scoreValue));
				handler.postDelayed(this, 1000);
			}
		}, 1000);

	}

	/**
	 * Stops the countdown and clears the running flag; onDestroy calls it so the timer does not
	 * tick after the screen is gone.
	 */
	public void cancelTimer() {
		questionTimer.cancel();
		timerHasStarted = false;
	}

	private class QuestionsCountDownTimer extends CountDownTimer {

		public QuestionsCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Example: 125000 ms left gives 2 minutes and 5 seconds, shown as "2:05" because the
			// format zero-pads the seconds.
			int seconds = (int) (millisUntilFinished / 1000) % 60;
			// The modulo 60 never changes the result here, since the 300000 ms start gives at most
			// 5 minutes.
			int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
			showTime.setText(String.format("%d:%02d", minutes, seconds));

		}

		@Override
		public void onFinish() {
			// Time up clears the shared quiz state, stops the music service and returns to
			// WaltDisneyMain with FLAG_ACTIVITY_CLEAR_TOP.
			showTime.setText("Time Up");
			questionTimer.cancel();
			timerHasStarted = false;
			Toast.makeText(getApplicationContext(), "Time's Up", Toast.LENGTH_SHORT).show();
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
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only shows a reminder toast; super is not called, and the key is reported as not
		// handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Toast.makeText(getApplicationContext(), "Please Complete This Level!", Toast.LENGTH_LONG).show();
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onStop, this starts the audio service whenever the screen returns to the
		// foreground.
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
		// Passing null removes every pending callback on this handler, which ends the
		// self-reposting score poll.
		handler.removeCallbacksAndMessages(null);
	}
}
