/*
 * Plays a list of audio file names one after another from a fixed folder, using external storage
 * if it is mounted and the app cache otherwise. PlayAudio replaces any current MediaPlayer with a
 * new one for the chosen index. Its completion callback comes back to onCompletion, which starts
 * the next index or, after the last, tells the list listener. The per-track listener is told after
 * either case. The other methods query or control whichever player is current, and do nothing or
 * return zero or false when none exists.
 */
package com.LanmeRio.PlayerUtils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
	private MediaPlayer mediaplayer;
	private String[] audioPathlist;
	private String SDCARD_PATH;

	public static final int ARABIC_STATE = 0;

	private int PLAYSTATE;

	private int currentAudioPos;

	private OnAudiolistComplete audiolistcomplete;

	public void setOnAudiolistCompeleteListener(OnAudiolistComplete listcomplete) {
		this.audiolistcomplete = listcomplete;
	}

	public interface OnAudiolistComplete {
		public void onListcomplete();
	}

	private OnAudioCompleteListener onAudioCompleteListener;

	public void setonAudioCompletelistener(OnAudioCompleteListener listener) {
		this.onAudioCompleteListener = listener;
	}

	public interface OnAudioCompleteListener {
		public void onAudioComplete(int audioListPosition, int listLength);
	}

	public AudioPlayer(Context context, String[] audioNamelist) {
		// The array reference is kept as given; setLists swaps it, and onCompletion reads its
		// length to decide when the list ends.
		this.audioPathlist = audioNamelist;
		/*
		 * Load audio from external storage if mounted, else from the cache directory.
		 */
		if (isSdAvailable())
			SDCARD_PATH = Environment.getExternalStorageDirectory().getPath() + "/.PanduanHaji/HDU_Audio";
		else
			SDCARD_PATH = context.getCacheDir().getAbsolutePath() + "/.PanduanHaji/HDU_Audio";

		PLAYSTATE = AudioPlayer.ARABIC_STATE;
	}

	/*
	 * Set playing state
	 */

	public void setPlayingState(int state) {
		this.PLAYSTATE = AudioPlayer.ARABIC_STATE;
	}

	public void setLists(String[] audioNamelist) {
		this.audioPathlist = audioNamelist;
	}

	/*
	 * This will call after song complete
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		switch (this.PLAYSTATE) {
		case AudioPlayer.ARABIC_STATE:
			this.PLAYSTATE = AudioPlayer.ARABIC_STATE;
			// Example with three names: finishing index 0 starts index 1 and then reports (1, 3),
			// because PlayAudio has already moved currentAudioPos; finishing index 2 fires
			// onListcomplete and then reports (2, 3).
			if (currentAudioPos < this.audioPathlist.length - 1) {
				PlayAudio(currentAudioPos + 1, false);
			} else {
				if (audiolistcomplete != null)
					audiolistcomplete.onListcomplete();
			}

			break;

		default:
			break;
		}
		if (onAudioCompleteListener != null)
			onAudioCompleteListener.onAudioComplete(currentAudioPos, audioPathlist.length);

	}

	/*
	 * Player initialization with audio instance
	 * 
	 * @params: position -> index in the audio list
	 */
	public String PlayAudio(final int position, boolean isTrans) {
		this.currentAudioPos = position;
		String audiopath = "";

		// When isTrans is true the path stays empty, opening it throws, and the method returns an
		// error string.
		if (!isTrans) {
			// Names are appended with no separator, so each must begin with "/"; for example "/a
			// 1.mp3" becomes SDCARD_PATH/a1.mp3 once the next line strips every space, including
			// any in the base path.
			audiopath = SDCARD_PATH + this.audioPathlist[position];
		}

		audiopath = audiopath.replaceAll(" ", "");
		// The old player is stopped and released first, so at most one player made by this object
		// exists at a time.
		if (mediaplayer != null) {
			mediaplayer.stop();
			mediaplayer.reset();
			mediaplayer.release();
			mediaplayer = null;
		}
		mediaplayer = new MediaPlayer();
		String s = "";
		FileInputStream is = null;
		try {

			File fi =new File(audiopath);
			is = new FileInputStream(fi);
			FileDescriptor fileDescriptor = is.getFD();
			mediaplayer.setDataSource(fileDescriptor);

			mediaplayer.prepare();
			// Listeners are attached only after prepare succeeds, so a file that fails to open or
			// prepare never reaches onCompletion and the list stops there.
			mediaplayer.setOnCompletionListener(this);
			mediaplayer.setOnErrorListener(this);
			mediaplayer.start();
			s = "Done";
		} catch (IOException e) {
			Log.d("TAG", "play error " + e.toString());
			s = "error " + e.toString();
		} finally {
			try {
				// Closing the stream is allowed once setDataSource returns, because the player
				// keeps its own reference to the descriptor.
				if (is != null)
					is.close();
			} catch (IOException e) {
			}
		}
		return s;
	}

	/*
	 * Stop currently playing audio
	 */

	public void StopPlayer() {
		if (mediaplayer != null) {
			mediaplayer.stop();
			mediaplayer.reset();
			mediaplayer.release();
			mediaplayer = null;
		}
	}

	public void pauseAudio() {
		if (mediaplayer != null && mediaplayer.isPlaying())
			mediaplayer.pause();
	}

	public void playPauseAudio() {
		if (mediaplayer != null)
			mediaplayer.start();
	}

	public int getPlayerDuration() {
		int duration = 0;
		if (mediaplayer != null)
			duration = mediaplayer.getDuration();
		return duration;
	}

	public int getPlayerCurrntPosition() {
		int curntpos = 0;
		if (mediaplayer != null)
			curntpos = mediaplayer.getCurrentPosition();
		return curntpos;
	}

	public boolean isPlayingAudio() {
		boolean isPlaying = false;
		if (mediaplayer != null)
			isPlaying = mediaplayer.isPlaying();
		return isPlaying;
	}

	public void playerSeekto(int position) {
		if (mediaplayer != null)
			mediaplayer.seekTo(position);
	}

	public void ReleasePlayer() {
		if (mediaplayer != null)
			mediaplayer.release();
	}

	private boolean isSdAvailable() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		switch (extra) {
		case MediaPlayer.MEDIA_ERROR_IO:
			Log.d(this.getClass().getSimpleName(), "i/o error");
			break;
		}
		// not handled here: the player goes on to onCompletion, so the list moves on
		return false;
	}
}
