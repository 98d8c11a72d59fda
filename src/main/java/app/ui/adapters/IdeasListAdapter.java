/*
 * Feeds a list of idea entries into a RecyclerView and routes user actions back to one
 * OnIdeaActionListener. onCreateViewHolder inflates the row layout, checks that each expected
 * child view exists and builds an IdeaViewHolder, which finds its own views and sets click
 * handlers. onBindViewHolder then fills those views from the entry at the row's position. A tap on
 * the row reports the entry directly, while the settings icon opens a popup menu whose choices
 * IdeaMenuItemClickListener forwards. The holder and the menu listener both read the adapter's
 * public list, listener and context fields when they act.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IdeasListItemBinding;

import norrizo.app.Models.Ideas.IdeasListItemModule;
import norrizo.app.R;

import com.bumptech.glide.Glide;
import app.util.CommonUtils;

import java.util.ArrayList;

public class IdeasListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The constructor replaces this empty list with the caller's own list object, so the adapter
     * reads whatever that list holds at each bind.
     */
    public ArrayList<IdeasListItemModule> ideas = new ArrayList<>();
    /**
     * Receives row taps and menu actions as an entry, an action code and a position.
     */
    public OnIdeaActionListener listener;

    /**
     * Replaced on every onCreateViewHolder call, so it only refers to the most recently inflated
     * row; holders do not keep it.
     */
    public IdeasListItemBinding binding;

    public IdeasListAdapter(Context context, ArrayList<IdeasListItemModule> ideas, OnIdeaActionListener listener) {
        this.context = context;
        this.ideas = ideas;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ideas_list_item, parent, false);

        // every view of the layout must be present, a missing one is reported by its id
        String missingId;
        // Labeled block: each failed lookup records the view's name and breaks out to the throw
        // below, so the first missing view in this order is the one reported.
        bindViews:
        {
            RelativeLayout appCompatImageView5 = view.findViewById(R.id.appCompatImageView5);
            if (appCompatImageView5 == null) {
                missingId = "appCompatImageView5";
                break bindViews;
            }
            AppCompatTextView attachmentCount = view.findViewById(R.id.attachment_count);
            if (attachmentCount == null) {
                missingId = "attachmentCount";
                break bindViews;
            }
            ConstraintLayout clBottom = view.findViewById(R.id.cl_bottom);
            if (clBottom == null) {
                missingId = "clBottom";
                break bindViews;
            }
            ConstraintLayout clMain = view.findViewById(R.id.cl_main);
            if (clMain == null) {
                missingId = "clMain";
                break bindViews;
            }
            ConstraintLayout clMiddle = view.findViewById(R.id.cl_middle);
            if (clMiddle == null) {
                missingId = "clMiddle";
                break bindViews;
            }
            ConstraintLayout clTop = view.findViewById(R.id.cl_top);
            if (clTop == null) {
                missingId = "clTop";
                break bindViews;
            }
            AppCompatTextView ideaContent = view.findViewById(R.id.idea_content);
            if (ideaContent == null) {
                missingId = "ideaContent";
                break bindViews;
            }
            AppCompatImageView imgPinned = view.findViewById(R.id.img_pinned);
            if (imgPinned == null) {
                missingId = "imgPinned";
                break bindViews;
            }
            AppCompatImageView imgSetting = view.findViewById(R.id.img_setting);
            if (imgSetting == null) {
                missingId = "imgSetting";
                break bindViews;
            }
            LinearLayoutCompat linearLayoutCompat5 = view.findViewById(R.id.linearLayoutCompat5);
            if (linearLayoutCompat5 == null) {
                missingId = "linearLayoutCompat5";
                break bindViews;
            }
            LinearLayoutCompat llAttach = view.findViewById(R.id.ll_attach);
            if (llAttach == null) {
                missingId = "llAttach";
                break bindViews;
            }
            LinearLayoutCompat llEdtDelete = view.findViewById(R.id.ll_edt_delete);
            if (llEdtDelete == null) {
                missingId = "llEdtDelete";
                break bindViews;
            }
            ConstraintLayout mailConstraint = view.findViewById(R.id.mail_constraint);
            if (mailConstraint == null) {
                missingId = "mailConstraint";
                break bindViews;
            }
            AppCompatTextView owner = view.findViewById(R.id.owner);
            if (owner == null) {
                missingId = "owner";
                break bindViews;
            }
            AppCompatTextView publishDate = view.findViewById(R.id.publish_date);
            if (publishDate == null) {
                missingId = "publishDate";
                break bindViews;
            }
            AppCompatTextView txtDuration = view.findViewById(R.id.txt_duration);
            if (txtDuration == null) {
                missingId = "txtDuration";
                break bindViews;
            }
            ImageView txtInitials = view.findViewById(R.id.txt_initials);
            if (txtInitials == null) {
                missingId = "txtInitials";
                break bindViews;
            }
            AppCompatTextView txtName = view.findViewById(R.id.txt_name);
            if (txtName == null) {
                missingId = "txtName";
                break bindViews;
            }
            View separator = view.findViewById(R.id.view);
            if (separator == null) {
                missingId = "view";
                break bindViews;
            }
            // The root is cast to ConstraintLayout, so the layout's top-level view must be one.
            binding = new IdeasListItemBinding((ConstraintLayout) view, appCompatImageView5, attachmentCount, clBottom,
                    clMain, clMiddle, clTop, ideaContent, imgPinned, imgSetting, linearLayoutCompat5, llAttach,
                    llEdtDelete, mailConstraint, owner, publishDate, txtDuration, txtInitials, txtName, separator);
            // The holder is built from the root and finds its views again itself; the lookups
            // above only serve the presence check and the binding field.
            return new IdeaViewHolder(binding.root);
        }
        // Reached only by a break out of bindViews, and every break sets missingId first; a
        // complete layout returns inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        IdeaViewHolder ideaViewHolder = (IdeaViewHolder) holder;
        // position must be below ideas.size(), which is the count getItemCount reports. A null
        // entry leaves the holder's views as the previous bind left them.
        IdeasListItemModule ideaModule = ideas.get(position);
        if (ideaModule != null) {
            // Loads the user's logo into the avatar, which is the view with id txt_initials.
            Glide.with(context).load(ideaModule.getUserLogo()).into(ideaViewHolder.avatar);
            ideaViewHolder.nameText.setText(!TextUtils.isEmpty(ideaModule.getUserName()) ? ideaModule.getUserName() : "");
            // An empty date still shows the prefix, giving "Publish Date : ".
            ideaViewHolder.dateText.setText(String.format("Publish Date : %s", !TextUtils.isEmpty(ideaModule.getDate()) ? ideaModule.getDate() : ""));
            ideaViewHolder.contentText.setText(!TextUtils.isEmpty(ideaModule.getContent()) ? ideaModule.getContent() : "");
            ideaViewHolder.timeText.setText(!TextUtils.isEmpty(ideaModule.getTimeAgo()) ? ideaModule.getTimeAgo() : "");
            // The owner and pinned flags are strings, and only "1" counts as set, so null, empty,
            // "0" or any other text hides the owner label and the pin icon.
            ideaViewHolder.ownerText.setVisibility(!TextUtils.isEmpty(ideaModule.getIsOwner()) && ideaModule.getIsOwner().equalsIgnoreCase("1") ? View.VISIBLE : View.GONE);
            ideaViewHolder.pinnedImage.setVisibility(!TextUtils.isEmpty(ideaModule.getIsPinned()) && ideaModule.getIsPinned().equalsIgnoreCase("1") ? View.VISIBLE : View.GONE);


            // Pinned rows get a bordered background and others a rounded one; both branches set
            // it, so a recycled row never keeps the previous entry's background.
            if (!TextUtils.isEmpty(ideaModule.getIsPinned()) && ideaModule.getIsPinned().equalsIgnoreCase("1")) {
                ideaViewHolder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.blue_border_sharp));
            } else ideaViewHolder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.white_5_radius));


            // The attachment row shows only for a non-empty, all-digit count other than "0". For
            // example, "3" shows 3, while "" and "0" hide it. "2a" fails isDigitsOnly and is
            // hidden, and "00" passes and shows 00.
            if (!TextUtils.isEmpty(ideaModule.getNoOfAttachment()) && !ideaModule.getNoOfAttachment().equalsIgnoreCase("0") && TextUtils.isDigitsOnly(ideaModule.getNoOfAttachment())) {
                ideaViewHolder.attachLayout.setVisibility(View.VISIBLE);
                ideaViewHolder.attachmentCountText.setText(!TextUtils.isEmpty(ideaModule.getNoOfAttachment()) ? ideaModule.getNoOfAttachment() : "0");
            } else {
                ideaViewHolder.attachLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // When CommonUtils.isNotEmptyList(ideas) is false, no rows are reported.
        return CommonUtils.isNotEmptyList(ideas) ? ideas.size() : 0;
    }

    /**
     * Callback for actions on a row. In the calls here, used receives the action code and key
     * receives the adapter position. The codes are 1234 for a row tap, and 555, 666 and 777 for
     * the delete, pin and unpin menu items.
     */
    public interface OnIdeaActionListener {
        void onItemAction(IdeasListItemModule taskModel, int used, int key);
    }

    public class IdeaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Exposes the enclosing adapter so IdeaMenuItemClickListener can reach its listener and
         * list from a holder.
         */
        public final IdeasListAdapter adapter = IdeasListAdapter.this;
        public ImageView avatar;
        public AppCompatTextView nameText;
        public AppCompatTextView dateText;
        public AppCompatTextView contentText;
        public AppCompatTextView timeText;
        public AppCompatTextView ownerText;
        public View pinnedImage;
        public View settingsImage;
        public View attachLayout;
        public AppCompatTextView attachmentCountText;
        public View mainLayout;

        public IdeaViewHolder(View view) {
            super(view);
            // Found again from the inflated root; onCreateViewHolder has already checked that
            // these ids exist, so none is null here.
            avatar = view.findViewById(R.id.txt_initials);
            nameText = view.findViewById(R.id.txt_name);
            dateText = view.findViewById(R.id.publish_date);
            contentText = view.findViewById(R.id.idea_content);
            timeText = view.findViewById(R.id.txt_duration);
            ownerText = view.findViewById(R.id.owner);
            attachmentCountText = view.findViewById(R.id.attachment_count);

            pinnedImage = view.findViewById(R.id.img_pinned);
            settingsImage = view.findViewById(R.id.img_setting);
            attachLayout = view.findViewById(R.id.ll_attach);

            mainLayout = view.findViewById(R.id.cl_main);


            // Only these two views get this holder as their click handler, and onClick tells them
            // apart by id.
            settingsImage.setOnClickListener(this);
            mainLayout.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row has no current place in the adapter, so there is no entry
            // to report.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            switch (v.getId()) {
                case R.id.cl_main:
                    listener.onItemAction(ideas.get(getAdapterPosition()), 1234, getAdapterPosition());
                    break;
                case R.id.img_setting:
                    // The popup is anchored to the settings icon and built anew on every tap, so
                    // its item visibility follows the entry at that moment.
                    PopupMenu popup = new PopupMenu(context, settingsImage);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.idea_menu, popup.getMenu());
                    try {

                        // Delete shows only when the owner flag is "1". Pin shows when the pinned
                        // flag is "0" and unpin when it is "1", so with an empty or other pinned
                        // value neither of the two appears.
                        popup.getMenu().findItem(R.id.action_delete).setVisible(!TextUtils.isEmpty(ideas.get(getAdapterPosition()).getIsOwner()) && ideas.get(getAdapterPosition()).getIsOwner().equalsIgnoreCase("1"));
                        popup.getMenu().findItem(R.id.action_pin).setVisible(!TextUtils.isEmpty(ideas.get(getAdapterPosition()).getIsPinned()) && ideas.get(getAdapterPosition()).getIsPinned().equalsIgnoreCase("0"));
                        popup.getMenu().findItem(R.id.action_unPin).setVisible(!TextUtils.isEmpty(ideas.get(getAdapterPosition()).getIsPinned()) && ideas.get(getAdapterPosition()).getIsPinned().equalsIgnoreCase("1"));

                    } catch (Exception e) {
                        // If any lookup here throws, the error is logged and the menu still opens
                        // with whatever visibility was set before the failure.
                        Log.d("error in ", e.getMessage());
                    }
                    // The menu listener reads the holder's position again when an item is chosen,
                    // rather than using the position seen here.
                    popup.setOnMenuItemClickListener(new IdeaMenuItemClickListener(this));

                    popup.show();
                    break;
            }
        }
    }
}
