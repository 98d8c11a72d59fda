/*
 * Shows a reward in a bottom sheet that fills the display height. onCreate applies the frameless
 * sheet theme and reads the reward from the "reward_data" argument. onCreateDialog builds the
 * sheet and expands it once it is shown. onViewCreated fills in the badge, title and message and
 * plays one of five animations picked at random. The close image dismisses the sheet, and each
 * dismissal is reported to an optional DismissListener.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import norrizo.app.Models.RewardModule.RewardDetail;
import norrizo.app.R;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

public class RewardDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public View rootView;
    public Context context;
    public RewardDetail reward;
    /**
     * Public and optional. A caller assigns it directly, and onDismiss skips it when it is null.
     */
    public DismissListener dismissListener;
    /**
     * These views are looked up and filled only when reward is non-null.
     */
    public LottieAnimationView animationView;
    public ImageView badgeImage;
    public TextView titleText, messageText;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated against the container without attaching to it. The dialog itself holds the
        // view.
        return inflater.inflate(R.layout.points_added_dialog, container, false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The style has to be set here, before onCreateDialog reads getTheme() to build the sheet.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyBottomSheetDialogTheme);
        // With no arguments, reward stays null and onViewCreated(View, Bundle) leaves every reward view
        // unfilled.
        Bundle bundle = getArguments();
        if (bundle != null) {
            reward = bundle.getParcelable("reward_data");
            // A bundle without "reward_data" leads to dismiss() here, and reward stays null.
            if (reward == null) {
                dismiss();
            }

        }


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), getTheme());
        // Expansion waits for onShow. By then onViewCreated has run, so the context field that
        // expandBottomSheet reads is set.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                com.google.android.material.bottomsheet.BottomSheetDialog d = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;

                expandBottomSheet(d);
            }
        });
        return dialog;
    }

    @SuppressLint("UseRequireInsteadOfGet")
    public void expandBottomSheet(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {


        // context is assigned only in onViewCreated(View, Bundle). Here it must be a ContextWrapper whose base
        // context is an Activity, or the casts below throw.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        // BottomSheetBehavior.from needs a view whose layout params carry a BottomSheetBehavior,
        // which the material sheet container provides.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) ((ContextWrapper) context).getBaseContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The full display height in pixels, taken from the activity's window manager.
        int windowHeight = displayMetrics.heightPixels;
        if (layoutParams != null) {
            // Example: a 2340-pixel-tall display makes the sheet 2340 pixels high. The same value
            // goes to setPeekHeight below.
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        // Expanded state plus a peek height equal to the full height means that collapsing does
        // not shrink the sheet.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(windowHeight);


    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // dismissListener is optional and is told about every dismiss, whether or not the view was destroyed.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    /**
     * Cancelling adds nothing here. The dismissal that follows still reaches onDismiss and its
     * listener.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        context = view.getContext();
        // getRootView() returns the top of the window's view tree, so the lookups below search the
        // whole dialog window.
        rootView = view.getRootView();

        // Closing goes through dismiss(), which ends in onDismiss and notifies the listener.
        rootView.findViewById(R.id.close_img).setOnClickListener(v -> dismiss());


        if (reward != null) {

            badgeImage = rootView.findViewById(R.id.badge_Img);

            // Glide loads the badge asynchronously into badgeImage, using this view's context.
            Glide.with(context)
                    .load(reward.getBadge()).into(badgeImage);

            titleText = rootView.findViewById(R.id.price_title);

            // A null or empty title is shown as an empty string. The message below is handled the
            // same way.
            titleText.setText(TextUtils.isEmpty(reward.getTitle()) ? "" : reward.getTitle());

            TextView data = rootView.findViewById(R.id.date_text);


            messageText = rootView.findViewById(R.id.message);
            messageText.setText(TextUtils.isEmpty(reward.getMessage()) ? "" : reward.getMessage());

            animationView = rootView.findViewById(R.id.anim_view);

            // The five animation resources that the random pick below chooses from.
            List<Integer> rawResources = Arrays.asList(
                    R.raw.reward_firework2,
                    R.raw.rewards_sparkels,
                    R.raw.firework_reward,
                    R.raw.reward_firwork,
                    R.raw.surprise_reward);

            // Math.random() lies in [0, 1), so the index is 0 to 4. For example, 0.73 × 5 = 3.65,
            // which gives index 3, reward_firwork.
            int randomIndex = (int) (Math.random() * rawResources.size());

            animationView.setAnimation(rawResources.get(randomIndex));


        }

    }

    public interface DismissListener {
        void onDismissed();
    }
}
