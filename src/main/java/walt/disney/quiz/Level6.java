/*
 * Hosts Level6Fragment in the fg_replace_level6 container and runs a five-minute countdown for the
 * level, shown as minutes and seconds on one button while another button shows the shared score,
 * polled from Beans once a second. The PlayAudio service runs from onResume to onStop. cancelTimer
 * stops the countdown and is also called from onDestroy, which also removes the score polling;
 * when time runs out, the shared quiz state is reset and the main screen is opened with
 * FLAG_ACTIVITY_CLEAR_TOP.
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

public class Level6 extends FragmentActivity

{

	Button showTime, scoreUpdate;
	private boolean timerHasStarted = false;

	/**
	 * 300 * 1000 gives 300000 ms, five minutes, and the 1000 ms interval gives one onTick per
	 * second.
	 */
	private final long startTime = 300 * 1000;
	private final long interval = 1 * 1000;
	 /**
	  * Created while the activity is constructed on the main thread, so its runnables run there
	  * and may update views.
	  */
	 final Handler handler = new Handler();
	private QuestionsCountDownTimer questionTimer;
	UtilityAdsLevel6 utility;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
						getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level6);
		FragmentManager manager = getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();

		Level6Fragment fm = new Level6Fragment();
		transaction.replace(R.id.fg_replace_level6, fm, "Page-Replace");
		transaction.commit();

		showTime = (Button) findViewById(R.id.btn_timer_level6);
		scoreUpdate = (Button) findViewById(R.id.btn_score_level6);

		utility = new UtilityAdsLevel6(Level6.this);
		utility.setLayoutForSmartBanner();

		// Lookup your AdView as usual
		AdView mAdView = (AdView) findViewById(R.id.adView_level6);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBanner);

		questionTimer = new QuestionsCountDownTimer(startTime, interval);

		System.out.println("timer val:" + timerHasStarted);

		// A new activity instance starts with the flag false, so the timer always starts here.
		// cancelTimer and onFinish clear the flag.
		if (!timerHasStarted) {

			questionTimer.start();
			timerHasStarted = true;

		}
		handler.postDelayed(new Runnable() {

			public void run() {
				Beans globalVariable = (Beans) getApplicationContext();
				int scoreValue = globalVariable.getScore_value();
				scoreUpdate.setText(String.valueOf(scoreValue));

				// Reposting itself makes a repeating one-second poll; only
				// removeCallbacksAndMessages in onDestroy stops it.
				handler.postDelayed(this, 1000);

			}
		}, 1000);
	}

	public void cancelTimer()
	{
		questionTimer.cancel();
		// Clearing the flag keeps it in step with a stopped timer.
		timerHasStarted = false;
	}

	@Override
	protected void onResume() {
		super.onResume();

		Intent objIntent = new Intent(Level6.this, PlayAudio.class);
		startService(objIntent);

	}

	// Stop the play service from playing on stop state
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

	// Disabling Back Button for this level
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK)

		{

			Toast.makeText(getApplicationContext(),
					"Please Complete This Level!", Toast.LENGTH_LONG).show();

		}
		// Returns false for every key without calling the superclass method.
		return false;
	}

	private class QuestionsCountDownTimer extends CountDownTimer {

		// Time for Level Six
		public QuestionsCountDownTimer(long startTime, long interval)

		{

			super(startTime, interval);

		}

		@Override
		public void onTick(long millisUntilFinished)

		{

			// For example, 125000 ms left gives 2 minutes and 5 seconds, shown as "2:05" because
			// %02d zero-pads the seconds.
			int seconds = (int) (millisUntilFinished / 1000) % 60;
			// The % 60 on minutes would drop whole hours, which a 300000 ms start never reaches.
			int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);

			showTime.setText(String.format("%d:%02d", minutes, seconds));
		}

		@Override
		public void onFinish() {

			showTime.setText("Time Up");
			questionTimer.cancel();
			timerHasStarted = false;
			Toast.makeText(getApplicationContext(), "Time's Up", Toast.LENGTH_SHORT).show();

			Beans globalVariable = (Beans) getApplicationContext();
			// Zeroing the shared state makes the next play start at question 0 with no score.
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);

			Intent objIntent = new Intent(getApplicationContext(),
					PlayAudio.class);
			stopService(objIntent);

			Intent it = new Intent(getApplicationContext(),
					WaltDisneyMain.class);
			// CLEAR_TOP removes activities above an existing main screen instance in the back
			// stack, so the level is not returned to.
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);

		}
	}

}
