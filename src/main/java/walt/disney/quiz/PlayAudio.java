package walt.disney.quiz;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/****************************************************************************
 < Title   : "Background Music Service"
 < Comment :  Plays the level music in a loop while started; the levels start it on resume
 <            and stop it on stop, on time-up and on level completion
 < Project : Disney Walt
 ****************************************************************************/
public class PlayAudio extends Service {

	MediaPlayer player;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		player = MediaPlayer.create(this, R.raw.level_music);
		player.setLooping(true);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		player.start();
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		player.stop();
		player.release();
		super.onDestroy();
	}
}
