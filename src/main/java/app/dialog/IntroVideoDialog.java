/*
 * Shows a full-screen intro video dialog with social media buttons and greeting text. onCreate
 * picks the style, onCreateView checks the layout and binds it into a VideoMediaBinding, and
 * onViewCreated loads the session, styles the texts and starts the bundled video. onPause and
 * onResume share videoPosition so playback carries on where it stopped. Closing by video
 * completion, a tap or a cancel ends in onDismiss, which marks the intro video as seen in the
 * stored ShowCaseState and then runs dismissListener.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import norrizo.app.Controller.DataController;
import norrizo.app.Models.AppConfig.SocialLinks;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;
import norrizo.app.Utils.SquareCardView;
import norrizo.app.Utils.SquareImageView;

import app.session.AppPreferences;
import app.ui.binding.VideoMediaBinding;
import app.util.CommonUtils;

import androidx.fragment.app.DialogFragment;

public class IntroVideoDialog extends DialogFragment implements View.OnClickListener{
	
	/**
	 * Created in onViewCreated. onDismiss reads and writes the show-case state through it, so it
	 * must be set before the dialog is dismissed.
	 */
	public AppPreferences session;
	/**
	 * Optional. It runs after dismissal and receives a new throwaway View, so it should not rely
	 * on the view it gets.
	 */
	public View.OnClickListener dismissListener;
	
	/**
	 * Playback position in milliseconds. onPause saves it and onResume seeks to it.
	 */
	public int videoPosition = 0;
	public Context context;
	/**
	 * Assigned only in onCreateView, and only when every required view was found.
	 */
	public VideoMediaBinding binding;
	/**
	 * Read from the app config in onViewCreated. While it is null, onClick ignores every click.
	 */
	public SocialLinks socialLinks;
	
	
	@Override
	public void onPause() {
		// Saves the playback position before pausing, so onResume() can seek back to it rather than
		// restart.
		this.videoPosition = this.binding.videoView.getCurrentPosition();
		this.binding.videoView.pause();
		// marks the lifecycle call as handled, as the superclass would
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Log.d("Tag", "onResume");
		// Resumes at the position saved in onPause(). On the first run videoPosition is still 0, so
		// playback starts from the beginning.
		this.binding.videoView.seekTo(videoPosition);
		this.binding.videoView.start();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public View onCreateView(
		LayoutInflater inflater,
		ViewGroup container,
		Bundle savedInstanceState
	) {
		// Inflated without a parent, so the root's layout parameters are not resolved against a
		// container. The root must be a ConstraintLayout for the cast below.
		View inflate = this.getLayoutInflater().inflate(R.layout.intro_video_dialog_layout, null, false);
		int id = R.id.btn_fb;
		SquareImageView btnFb = inflate.findViewById(id);
		// Each lookup runs only when the previous one succeeded, and id tracks the current lookup.
		// The first view not found sets missingId: for example, a layout without R.id.close stops
		// there and reports "close".
		String missingId = null;
		if (btnFb != null) {
			id = R.id.btn_insta;
			SquareImageView btnInsta = inflate.findViewById(id);
			if (btnInsta != null) {
				id = R.id.btn_linkden;
				SquareImageView btnLinkden = inflate.findViewById(id);
				if (btnLinkden != null) {
					id = R.id.btn_twitter;
					SquareImageView btnTwitter = inflate.findViewById(id);
					if (btnTwitter != null) {
						id = R.id.btn_youtube;
						SquareImageView btnYoutube = inflate.findViewById(id);
						if (btnYoutube != null) {
							id = R.id.close;
							TextView close = inflate.findViewById(id);
							if (close != null) {
								id = R.id.constraintLayout13;
								ConstraintLayout constraintLayout13 = inflate.findViewById(id);
								if (constraintLayout13 != null) {
									id = R.id.social_media;
									LinearLayout socialMedia = inflate.findViewById(id);
									if (socialMedia != null) {
										id = R.id.sub_head;
										AppCompatTextView subHead = inflate.findViewById(id);
										if (subHead != null) {
											id = R.id.title;
											AppCompatTextView title = inflate.findViewById(id);
											if (title != null) {
												id = R.id.txt3;
												AppCompatTextView txt3 = inflate.findViewById(id);
												if (txt3 != null) {
													id = R.id.txt4;
													AppCompatTextView txt4 = inflate.findViewById(
														id);
													if (txt4 != null) {
														id = R.id.video_card;
														SquareCardView videoCard = inflate
															.findViewById(id);
														if (videoCard != null) {
															id = R.id.video_view;
															VideoView videoView = inflate.findViewById(
																id);
															if (videoView != null) {
																VideoMediaBinding bind = new
																	VideoMediaBinding((ConstraintLayout) inflate, btnFb, btnInsta, btnLinkden, btnTwitter, btnYoutube, close, constraintLayout13, socialMedia, subHead, title, txt3, txt4, videoCard, videoView);
																this.binding = bind;
																// Back presses and outside touches may close this
																// dialog, and that still ends in onDismiss.
																this.setCancelable(true);
																return this.binding.root;
															}
															missingId = "videoView";
														} else {
															missingId = "videoCard";
														}
													} else {
														missingId = "txt4";
													}
												} else {
													missingId = "txt3";
												}
											} else {
												missingId = "title";
											}
										} else {
											missingId = "subHead";
										}
									} else {
										missingId = "socialMedia";
									}
								} else {
									missingId = "constraintLayout13";
								}
							} else {
								missingId = "close";
							}
						} else {
							missingId = "btnYoutube";
						}
					} else {
						missingId = "btnTwitter";
					}
				} else {
					missingId = "btnLinkden";
				}
			} else {
				missingId = "btnInsta";
			}
		} else {
			missingId = "btnFb";
		}
		// Reached only when a view is missing, so onCreateView never returns null.
		NullPointerException nullPointerException = new NullPointerException(
			"Missing " + "required " + "view " + "with " + "ID: " + missingId);
		throw nullPointerException;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 0 is DialogFragment.STYLE_NORMAL. setStyle must run here, before the dialog is created,
		// for the style to take effect.
		this.setStyle(0, R.style.FullScreenDialogStyle);
	}
	
	@Override
	public void onClick(View v) {
		if (this.socialLinks == null)
			return;
		int id = v.getId();
		// Starts empty, so an id outside the five cases falls into the empty-link branch below.
		String link = "";
		switch (id) {
			case R.id.btn_insta:
				link = this.socialLinks.getInstagram();
				break;
			case R.id.btn_fb:
				link = this.socialLinks.getFacebook();
				break;
			case R.id.btn_twitter:
				link = this.socialLinks.getTwitter();
				break;
			case R.id.btn_youtube:
				link = this.socialLinks.getYoutube();
				break;
			case R.id.btn_linkden:
				link = this.socialLinks.getLinkedin();
				break;
		}
		if (!TextUtils.isEmpty(link)) {
			// The link goes through DataController.formatUrl before parsing. It is then opened
			// with an ACTION_VIEW intent by whichever app handles the URI.
			String modifiedLink = DataController.formatUrl(link);
			Intent Intent = new Intent("android.intent.action.VIEW");
			Uri ProfileUri = Uri.parse(modifiedLink);
			Intent.setData(ProfileUri);
			this.startActivity(Intent);
		} else {
			// A null or empty link shows a short toast and calls dismiss() instead of
			// opening anything.
			String empty_link = "Empty link";
			Toast.makeText(this.context, empty_link, Toast.LENGTH_SHORT).show();
			this.dismiss();
		}
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Reads the stored state, sets the intro-video flag and writes the state back, so the
		// other flags in it are kept.
		ShowCaseState showCaseState = session.getShowCaseState();
		showCaseState.setIntro_video(true);
		session.setShowCaseState(showCaseState);
		// Errors thrown by the listener are printed, so the dismissal itself still completes.
		try {
			if (dismissListener != null) {
				this.dismissListener.onClick(new View(this.context));
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// context and session are set first because the spans, the clicks and onDismiss all read
		// them.
		this.context = view.getContext();
		this.session = new AppPreferences(context);
		this.socialLinks = this.session.getAppConfig().getSocialMediaLinks();
		String first_name = this.session.getUserDetails().getFirst_name();
		// Hands CommonUtils the text view, the full text, the part to mark, and the span that
		// colours that part.
		CommonUtils.setClickableSpan(
			this.binding.infoText,
			"Welcome to Contractor+",
			"Contractor+",
			new WelcomeLinkSpan(this)
		);
		// The user's first name fills the %s of the string resource and is also the part marked
		// with MeetLinkSpan.
		CommonUtils.setClickableSpan(
			this.binding.labelText,
			String.format(this.context.getString(R.string.we_want_to_meet_you_s), first_name),
			first_name,
			new MeetLinkSpan(this)
		);
		// An android.resource URI built from this package name and the raw resource id points the
		// VideoView at the video bundled in the app.
		String videoPath = "android.resource://" + this.context.getPackageName() + "/" + R.raw.intro_video;
		Uri uri = Uri.parse(videoPath);
		this.binding.videoView.setVideoURI(uri);
		this.binding.videoView.start();
		// Reaching the end of the video closes the dialog. Once the video is prepared, the screen
		// stays on while it plays.
		this.binding.videoView.setOnCompletionListener(new VideoCompletionListener(this));
		this.binding.videoView.setOnPreparedListener(new VideoPreparedListener(this));
		// Tapping the name text calls dismiss() without opening any link.
		this.binding.nameText.setOnClickListener(v -> this.dismiss());
		// The five photo views share onClick, which picks a link from the clicked view's id.
		this.binding.photoOne.setOnClickListener(this);
		this.binding.photoTwo.setOnClickListener(this);
		this.binding.photoFive.setOnClickListener(this);
		this.binding.photoThree.setOnClickListener(this);
		this.binding.photoFour.setOnClickListener(this);
		
	}
}
