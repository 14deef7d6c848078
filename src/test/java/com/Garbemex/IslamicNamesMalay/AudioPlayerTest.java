/*
 * Checks AudioPlayer against two empty files whose length ShadowMediaPlayer reports as 1000 ms
 * each: pausing and resuming, seeking, automatic moves to the next track, the completion
 * callbacks, and the error result once the player has been stopped.
 */
package com.Garbemex.IslamicNamesMalay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.LanmeRio.PlayerUtils.AudioPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class AudioPlayerTest extends AppHarness {

	@Test
	public void playsTheListInTurnAndReportsEachCompletionAndTheEnd() throws Exception {
		File folder = new File(context.getCacheDir(), ".PanduanHaji/HDU_Audio");
		folder.mkdirs();
		new File(folder, "one.mp3").createNewFile();
		new File(folder, "two.mp3").createNewFile();
		// Every source reports a duration of 1000 ms and prepares with no delay, so file contents
		// do not matter.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		AudioPlayer player = new AudioPlayer(context, new String[] { "/one.mp3", "/two.mp3" });
		List<Integer> completions = new ArrayList<Integer>();
		boolean[] listEnded = { false };
		player.setonAudioCompletelistener((position, length) -> completions.add(length));
		player.setOnAudiolistCompeleteListener(() -> listEnded[0] = true);

		assertTrue(player.PlayAudio(0, false).equals("Done"));
		assertEquals(1000, player.getPlayerDuration());
		player.pauseAudio();
		assertFalse(player.isPlayingAudio());
		player.playPauseAudio();
		assertTrue(player.isPlayingAudio());
		// Seeking to 400 leaves 600 ms of the first track. After idleFor(600) it has completed
		// once and the second track is playing. Another 1000 ms ends the second track, giving two
		// completions and the end-of-list callback.
		player.playerSeekto(400);
		idleFor(0);
		assertEquals(400, player.getPlayerCurrntPosition());
		idleFor(600);
		assertEquals(1, completions.size());
		assertTrue(player.isPlayingAudio());
		assertFalse(listEnded[0]);
		idleFor(1000);
		assertEquals(2, completions.size());
		assertTrue(listEnded[0]);

		assertTrue(player.PlayAudio(1, false).equals("Done"));
		player.StopPlayer();
		assertFalse(player.isPlayingAudio());
		// After StopPlayer, PlayAudio(0, true) returns a text starting with "error" instead of
		// "Done".
		assertTrue(player.PlayAudio(0, true).startsWith("error"));
		player.ReleasePlayer();
	}
}
