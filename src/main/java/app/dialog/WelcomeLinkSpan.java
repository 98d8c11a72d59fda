/*
 * Colours the marked "Contractor+" text of the intro dialog red without an underline, and clicking
 * it does nothing. Drawing needs the dialog's context to be set already.
 */
package app.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import norrizo.app.R;

import androidx.core.content.ContextCompat;

public class WelcomeLinkSpan extends ClickableSpan{
	
	public final IntroVideoDialog dialog;
	
	public WelcomeLinkSpan(IntroVideoDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View widget) {
	}
	
	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(ContextCompat.getColor(this.dialog.context,R.color.red));
		ds.setUnderlineText(false);
	}
}
