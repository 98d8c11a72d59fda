/*
 * Closes the intro video dialog once playback reaches the end, which also runs its onDismiss.
 */
package app.dialog;

import android.media.MediaPlayer;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener{
	
	public final IntroVideoDialog dialog;
	
	public VideoCompletionListener(IntroVideoDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		this.dialog.dismiss();
	}
}
