/*
 * Holds a tabbed screen's views: root, submit button, nested header binding, view pager and tab
 * layout, plus five text views stored under neutral names.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView leftText;

    @NonNull
    public final AppCompatTextView rightText;

    @NonNull
    public final AppCompatTextView bottomText;

    public TabsBinding(@NonNull ConstraintLayout root,
                        @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout constraintLayout,
                        @NonNull ConstraintLayout constraintLayout2, @NonNull HeaderBinding content,
                        @NonNull ViewPager vpContentBids, @NonNull LinearLayoutCompat progressLayout, @NonNull LinearLayoutCompat progressLayout2, @NonNull TabLayout tlBids,
                        @NonNull AppCompatTextView txtBid, @NonNull AppCompatTextView txtBidSubHeader,
                        @NonNull AppCompatTextView textView3,
                        @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView txtBid2) {
        this.root = root;
        this.button = btnSubmit;
        this.header = content;
        this.viewPager = vpContentBids;
        this.tabLayout = tlBids;
        this.titleText = txtBid;
        this.subtitleText = txtBidSubHeader;
        this.leftText = textView3;
        this.rightText = textView4;
        this.bottomText = txtBid2;
    }
}
