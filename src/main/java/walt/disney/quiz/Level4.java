/*
 * Hosts the fourth quiz level full-screen: it places a Level4Fragment into its container, loads a
 * banner ad, starts a five-minute countdown and refreshes the score label every second from Beans.
 * Background music starts in onResume and stops in onStop. When the countdown runs out, all Beans
 * progress is reset and the app returns to WaltDisneyMain. onDestroy stops both the timer and the
 * score refresh.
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

public class Level4 extends FragmentActivity {


	UtilityAdsLevel4 utility;
	Button showTime, scoreUpdate;
	private QuestionsCountDownTimer questionTimer;
	private boolean timerHasStarted = false;
	/**
	 * 5 * 60 * 1000 = 300000 ms of play, with ticks every 1000 ms.
	 */
	private final long startTime = 5 * 60 * 1000;
	private final long interval = 1 * 1000;
	
	 /**
	  * Created on the thread that builds the activity, so posted runnables run there and may
	  * update views.
	  */
	 final Handler handler = new Handler();
	 

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level4);

		// Uses the platform fragment manager, not the support one, even though the class extends
		// FragmentActivity.
		FragmentManager manager = getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		Level4Fragment fm = new Level4Fragment();
		transaction.replace(R.id.fg_replace_level4, fm, "Page-Replace");
		transaction.commit();
		
		 showTime = (Button) findViewById(R.id.btn_timer_level4);
		 scoreUpdate = (Button) findViewById(R.id.btn_score_level4);

		utility = new UtilityAdsLevel4(this);
		utility.setLayoutForSmartBanner();

		AdView mAdView = (AdView) findViewById(R.id.adView_level4);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBanner);
		
				questionTimer = new QuestionsCountDownTimer(startTime, interval);
				System.out.println("timer val:" + timerHasStarted);
				 // The flag starts false on each new activity, so the timer starts here.
				 // cancelTimer and onFinish set it back to false.
				 if (!timerHasStarted) {
				 questionTimer.start();
				 timerHasStarted = true;
				 }
				
				 // Refresh the score display every second
				 handler.postDelayed(new Runnable() {
					   @Override
					   public void run() {
						   // Re-posts itself after each run, so the score label refreshes every
						   // second until onDestroy clears the handler.
						   Beans globalVariable = (Beans) getApplicationContext();
							int scoreValue = globalVariable.getScore_value();
							scoreUpdate.setText(String.valueOf(scoreValue));
					       handler.postDelayed(this, 1000);
					   }
					}, 1000);
	}
	
	
	
	
	/**
	 * Stops the countdown and clears the flag; it is also called from onDestroy.
	 */
	public void cancelTimer() {
		questionTimer.cancel();
		timerHasStarted = false;
		}

	/**
	 * super.onKeyDown is never called, and false is returned for every key; Back only adds the
	 * toast.
	 */
	public boolean onKeyDown(int Keycode, KeyEvent event) {
		if (Keycode == KeyEvent.KEYCODE_BACK) {
			Toast.makeText(getApplicationContext(), "Please Complete This Level!", Toast.LENGTH_LONG).show();
		}
    		return false;
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The music service starts on every resume and is stopped again in onStop.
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
		// A null token removes every pending callback, which stops the self-posting score
		// runnable.
		handler.removeCallbacksAndMessages(null);
	}
	
	
	private class QuestionsCountDownTimer extends CountDownTimer {
		public QuestionsCountDownTimer(long startTime, long interval) {
		super(startTime, interval);
		}
		@Override
		public void onFinish() {
		// On time-up, progress in Beans is zeroed, music is stopped, and WaltDisneyMain opens with
		// CLEAR_TOP.
		showTime.setText("Time Up");
		questionTimer.cancel();
		timerHasStarted = false;
		Toast.makeText(getApplicationContext(), "Time's Up",
		Toast.LENGTH_SHORT).show();
		Beans globalVariable = (Beans) getApplicationContext();
		 globalVariable.setQ_number(0);
		 globalVariable.setScore_value(0);
		 globalVariable.setCountWrongAnswer(0);
		 globalVariable.setCountCorrectAnswer(0);
		 // stop background music
			Intent objIntent = new Intent(getApplicationContext(), PlayAudio.class);
			stopService(objIntent);
		 
		Intent it = new Intent(getApplicationContext(), WaltDisneyMain.class);
		 it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    startActivity(it);
		}
		@Override
		public void onTick(long millisUntilFinished) {
		// For example, 125000 ms left gives minutes 2 and seconds 5. The label then reads "2:05",
		// because %02d zero-pads.
		int seconds = (int) (millisUntilFinished / 1000) % 60;
		// The % 60 on minutes only matters beyond an hour, which the 300000 ms start never
		// reaches.
		int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
		showTime.setText(String.format("%d:%02d", minutes, seconds));
		}
		}
	
	
}
