/*
 * Runs the music service through create, start and destroy and checks the player it builds.
 */
package walt.disney.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayAudioTest {

	@Test
	public void playsLevelMusicLoopingUntilDestroyed() {
		// Robolectric's media player knows a source only once it is told its length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// create runs onCreate, which builds the looping player, and startCommand runs
		// onStartCommand, which starts it; both are needed before isPlaying holds.
		ServiceController<PlayAudio> music = Robolectric.buildService(PlayAudio.class).create()
				.startCommand(0, 1);
		MediaPlayer player = music.get().player;
		assertEquals(R.raw.level_music, shadowOf(player).getSourceResId());
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());

		music.destroy();
		// onDestroy stops and then releases the player, and a released player is in the END state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
