/*
 * Runs a timed Level 1 session. The quiz screen comes from a Level1Fragment placed in
 * fg_replace_level1, and a banner ad is loaded. A five-minute countdown shows on the timer button.
 * A handler re-reads the score from the shared Beans application object once a second and puts it
 * on the score button. If time runs out, the Beans counters are reset, the PlayAudio service is
 * stopped and the app returns to WaltDisneyMain. The audio service follows onResume and onStop,
 * and onDestroy cancels the timer and the polling.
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

/****************************************************************************
 < Title   : "Level 1 Activity Page"
 < Comment :  This class contains all functionality for Level 1
 < Project : Disney Walt
 ****************************************************************************/
public class Level1 extends FragmentActivity{

	int purchaseValue=0;
	int defVal=0;

	Button showTime;
	Button scoreUpdate;
	UtilityAdsLevel1 utility;
	/**
	 * Guards the start in onCreate; cancelTimer and onFinish set it back to false so the state
	 * reads as stopped.
	 */
	private boolean timerHasStarted=false;

	/**
	 * 300 * 1000 ms is five minutes for the whole level, ticked once per second by interval.
	 */
	private final long startTime = 300 * 1000;

	private final long interval = 1 * 1000;

	/**
	 * Created with the activity on the main thread, so the score runnable can update views
	 * directly.
	 */
	final Handler handler=new Handler();

	private QuestionsCountDownTimer questionTimer;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Initialize the content view from XML.
		setContentView(R.layout.level1);

		//Fragment Call for Changing Frames of Question and Holding View objects
		FragmentManager manager = getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		Level1Fragment fm = new Level1Fragment();
		transaction.replace(R.id.fg_replace_level1, fm, "Page-Replace");
		transaction.commit();

		//Timer and Score update layout Initialization
		showTime=(Button)findViewById(R.id.btn_timer_level1);
		scoreUpdate=(Button)findViewById(R.id.btn_score_level1);

		//Ads layout Baners Defining
		utility=new UtilityAdsLevel1(this);
		utility.setLayoutForSmartBanner();

		//Loading Banner Advertisment
		AdView mAdView = (AdView) findViewById(R.id.adView_level1);
		AdRequest adRequestBanner = new AdRequest.Builder()
		.build();
		mAdView.loadAd(adRequestBanner);


		// A new activity instance has timerHasStarted false, so the timer starts on every
		// onCreate.
		questionTimer =  new QuestionsCountDownTimer(startTime, interval);
		System.out.println("timer val:"+timerHasStarted);
		if (!timerHasStarted) {
			questionTimer.start();
			timerHasStarted = true;
		}

		//score Updating Process Updation
		handler.postDelayed(new Runnable(){
			@Override
			public void run() {
				// The cast only works when the application object is a Beans instance.
				Beans globalVariable=(Beans)getApplicationContext();
				int scoreValue=globalVariable.getScore_value();
				scoreUpdate.setText(String.valueOf(scoreValue));
				// The runnable re-posts itself, so the label is read from Beans once a second until
				// onDestroy removes it.
				handler.postDelayed(this, 1000);
			}         
		} , 1000);

	}
	public void cancelTimer() {

		// Called from onDestroy so the timer cannot fire onFinish and relaunch the main page after
		// this activity is gone.
		questionTimer.cancel();
		timerHasStarted = false;
	}

	private class QuestionsCountDownTimer extends CountDownTimer {

		public QuestionsCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}
		@Override
		public void onFinish() {
			// Clears question number, score and both answer counts so the next play starts from
			// zero.
			questionTimer.cancel();
			timerHasStarted=false;
			Toast.makeText(getApplicationContext(),"Time's Up", Toast.LENGTH_SHORT).show();

			Beans globalVariable=(Beans)getApplicationContext();
			globalVariable.setQ_number(0);
			globalVariable.setScore_value(0);
			globalVariable.setCountWrongAnswer(0);
			globalVariable.setCountCorrectAnswer(0);

			Intent objIntent = new Intent(getApplicationContext(), PlayAudio.class);
			stopService(objIntent);

			Intent it = new Intent(getApplicationContext(), WaltDisneyMain.class);
			// CLEAR_TOP brings back an existing WaltDisneyMain and finishes the activities above
			// it, this level included.
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);

		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Example: 125000 ms left gives time 125, second 5 and minutes 2, shown as "2:05".
			int time=(int)(millisUntilFinished/1000);
			int second =    time%60;
			// With at most 300 seconds left, minutes here range from 0 to 5.
			int minutes =(int)((millisUntilFinished / (1000*60))%60);
			showTime.setText(String.format("%d:%02d", minutes, second));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
		// Only shows a toast for the back key, without calling super.onKeyDown.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			Toast.makeText(getApplicationContext(), "Please Complete This Level!", Toast.LENGTH_LONG).show();
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the stopService in onStop, so the audio plays only while this screen is
		// visible.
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
		// A null token removes every pending callback, which ends the self-reposting score
		// runnable.
		handler.removeCallbacksAndMessages(null);
	}
}
