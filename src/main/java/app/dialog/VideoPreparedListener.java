/*
 * Keeps the screen on during playback once the video is prepared. The dialog argument is not kept.
 */
package app.dialog;

import android.media.MediaPlayer;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	
	public VideoPreparedListener(IntroVideoDialog dialog) {
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.setScreenOnWhilePlaying(true);
	}
}
