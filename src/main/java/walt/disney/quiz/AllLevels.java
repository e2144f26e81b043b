package walt.disney.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/****************************************************************************
 < Title   : "All Levels List Page Actions"
 < Comment :  This class contains all activity for navigating from main page to Lock&UnLock Levels
 < Project : Disney Walt
 ****************************************************************************/

public class AllLevels extends Activity {
	//Back Button On Main Page
	ImageView back;

	//Level Buttons On Main Page
	ImageView level1;
	ImageView level2;
	ImageView level3;
	ImageView level4;
	ImageView level5;
	ImageView level6;

	//Layout Setting TObject Class
	UtilityAdsAllLevels utility;
	

	/**
	 * As per Activity life cycle first called method
	 * loading Xml interface to this Java Interface
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Setting Full Screen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Title removal must be requested before setContentView below, because Android rejects
		// window features requested after the content is set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		//Layout Initialization
		setContentView(R.layout.all_levels);

		//Lock/UnLock Images Initialization of Levels 
		level1 = (ImageView) findViewById(R.id.btn_level1);
		level2 = (ImageView) findViewById(R.id.btn_level2);
		level3 = (ImageView) findViewById(R.id.btn_level3);
		level4 = (ImageView) findViewById(R.id.btn_level4);
		level5 = (ImageView) findViewById(R.id.btn_level5);
		level6 = (ImageView) findViewById(R.id.btn_level6);

		//back image initialiation
		back = (ImageView) findViewById(R.id.img_back);

		//Setting up Google Analytics
		AnalyticsTrackers.initialize(this);
		// This runs after initialize. The tracker returned here is not stored, so each click
		// handler fetches it again through getGoogleAnalyticsTracker.
		AnalyticsTrackers analyticsTracker = AnalyticsTrackers.getInstance();
		analyticsTracker.get(AnalyticsTrackers.Target.APP);

		//Layout Intialization For UI
		utility = new UtilityAdsAllLevels(this);
		utility.setLayoutForSmartBanner();

		//Loading Banner Advertisment
		AdView mAdView = (AdView) findViewById(R.id.adView_alllevels);
		AdRequest adRequestBanner = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBanner);

		//Setting Unlocked Backgrounds of Levels 3 to 6
		level3.setBackgroundResource(R.drawable.level3_selector_unlock);
		// Together with level3 above, levels 3 to 6 get their unlocked backgrounds here, and
		// levels 1 and 2 keep the ones from the layout. No click handler checks a lock, so every
		// level opens when tapped.
		level4.setBackgroundResource(R.drawable.level4_selector_unlock);
		level5.setBackgroundResource(R.drawable.level5_selector_unlock);
		level6.setBackgroundResource(R.drawable.level6_selector_unlock);

		//Setting Up Back Button Event 
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				//Returning to Main Page
				Intent it = new Intent(getApplicationContext(), WaltDisneyMain.class);
				// CLEAR_TOP finishes the activities above an existing main page in the task, this
				// one included, so back does not lead here again.
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				// This has to follow startActivity to replace the default transition with the
				// slide.
				overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

			}
		});

		//Event On Level 1
		level1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				//Action Event to Capture Over Google Analytics
				Tracker t = getGoogleAnalyticsTracker();
				// All six levels report this same screen name, so the hits do not tell levels
				// apart. The name stays set on the shared tracker for later hits.
				t.setScreenName("WaltDisneyMainPage");	//setting Event Name
				t.send(new HitBuilders.ScreenViewBuilder().build());
				// Queued hits are sent now rather than at the next periodic dispatch.
				GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits(); // SENDING EVENT

				Intent it=new Intent(getApplicationContext(),Level1.class);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

			}
		});

		//Event On Level 2
		level2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				//Action Event to Capture Over Google Analytics
				Tracker t = getGoogleAnalyticsTracker();
				t.setScreenName("WaltDisneyMainPage");	//setting Event Name
				t.send(new HitBuilders.ScreenViewBuilder().build());
				GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits(); // SENDING EVENT

				Intent it=new Intent(getApplicationContext(),Level2.class);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

			}
		});

		//Event On Level 3
		level3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				//Action Event to Capture Over Google Analytics
				Tracker t = getGoogleAnalyticsTracker();
				t.setScreenName("WaltDisneyMainPage");	//setting Event Name
				t.send(new HitBuilders.ScreenViewBuilder().build());
				GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits(); // SENDING EVENT

				Intent it=new Intent(getApplicationContext(),Level3.class);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

			}
		});

		//Event On Level 4
		level4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				//Action Event to Capture Over Google Analytics
				Tracker t = getGoogleAnalyticsTracker();
				t.setScreenName("WaltDisneyMainPage");	//setting Event Name
				t.send(new HitBuilders.ScreenViewBuilder().build());
				GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits(); // SENDING EVENT

				Intent it=new Intent(getApplicationContext(),Level4.class);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

			}
		});

		//Event On Level 5
		level5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				//Action Event to Capture Over Google Analytics
				Tracker t = getGoogleAnalyticsTracker();
				t.setScreenName("WaltDisneyMainPage");	//setting Event Name
				t.send(new HitBuilders.ScreenViewBuilder().build());
				GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits(); // SENDING EVENT

				Intent it=new Intent(getApplicationContext(),Level5.class);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

			}
		});

		//Event On Level 6
		level6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				//Action Event to Capture Over Google Analytics
				Tracker t = getGoogleAnalyticsTracker();
				t.setScreenName("WaltDisneyMainPage");	//setting Event Name
				t.send(new HitBuilders.ScreenViewBuilder().build());
				GoogleAnalytics.getInstance(AllLevels.this).dispatchLocalHits(); // SENDING EVENT

				Intent it=new Intent(getApplicationContext(),Level6.class);
				startActivity(it);
				overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

			}
		});
	}

	/**
	 * KeyDown Event Action Override Method
	 * @param keyCode
	 * @param event
	 */
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
		// Super is not called, so the back key gets no default handling here. The toast points the
		// user to the on-screen back image, which returns to the main page.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			Toast.makeText(getApplicationContext(), "Please Use 'BackPress' on Top", Toast.LENGTH_SHORT).show();
		}
		// Returning false reports the key as not handled, for back and every other key alike.
		return false;
	}

	/**
	 * Returns the application's Google Analytics tracker
	 * @return 
	 */
	synchronized public Tracker getGoogleAnalyticsTracker() {
		// This locks on the activity instance, and every call returns the APP target tracker from
		// the shared AnalyticsTrackers instance.
		AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance();
		return analyticsTrackers.get(AnalyticsTrackers.Target.APP);
	}
}
