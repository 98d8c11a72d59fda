/*
 * Binds a list of attachment models into RecyclerView rows. Each row loads a thumbnail with Glide,
 * shows the title and description or a greyed placeholder built from the file type, and opens the
 * file URL with an ACTION_VIEW intent when the thumbnail is tapped. The holder is also the click
 * listener for its edit and delete buttons. Edit goes straight to AttachmentActionListener as
 * "edit_line_item". Delete first shows a confirmation dialog with the holder as its
 * ConfirmCallback, and onConfirm reports "delete_line_item" for the item at the holder's current
 * adapter position.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Attachments.CommonAttachmentModel;
import norrizo.app.R;
import norrizo.app.Utils.SquareImageView;

import com.bumptech.glide.Glide;

import app.util.CommonUtils;
import app.callbacks.ConfirmCallback;

import java.util.ArrayList;

public class AttachmentListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The constructor sets this to the caller's list object, so changes the caller makes to that
     * list show up here.
     */
    public ArrayList<CommonAttachmentModel> attachments = new ArrayList<>();
    /**
     * This may be null; both holder callbacks check it before calling.
     */
    public AttachmentActionListener listener;

    public AttachmentListAdapter(Context context, ArrayList<CommonAttachmentModel> attachments, AttachmentActionListener listener) {
        this.context = context;
        this.attachments = attachments;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AttachmentViewHolder mHolder = (AttachmentViewHolder) holder;
        // The model is final so the thumbnail lambda below keeps this bind's item even after the
        // holder is recycled.
        final CommonAttachmentModel model = attachments.get(position);

        // Set strings
        Glide.with(context).load(model.getThumb_url()).into(mHolder.thumbnail);
        // When the title is empty, therisNo is filled with "Title" and the file type, for example
        // "Title" and "video", and the no-data style is used.
        if(!TextUtils.isEmpty(model.getTitle())) {
            mHolder.titleText.setTextAppearance(context, R.style.data_available_style);
            mHolder.titleText.setText(!TextUtils.isEmpty(model.getTitle()) ? model.getTitle() : "");
        } else {
            mHolder.titleText.setTextAppearance(context, R.style.no_data_available_style);
            mHolder.titleText.setText(String.format(context.getString(R.string.therisNo),"Title", model.getMobile_filetype()));
        }
        if(!TextUtils.isEmpty(model.getDesc())) {
            mHolder.descText.setTextAppearance(context, R.style.data_available_style);
            mHolder.descText.setText(!TextUtils.isEmpty(model.getDesc()) ? model.getDesc() : "");
        }else {
            mHolder.descText.setTextAppearance(context, R.style.no_data_available_style);
            mHolder.descText.setText(String.format(context.getString(R.string.therisNo),"Description", model.getMobile_filetype()));
        }

        // The click listener is set again on every bind because holders are reused for different
        // models.
        mHolder.thumbnail.setOnClickListener( view -> {
            // Open attachment
            switch (model.getMobile_filetype()) {
                case "image":
                case "document":
                case "video":
                    String url = model.getFile_url();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    if (model.getMobile_filetype().equalsIgnoreCase("document")
                            && !TextUtils.isEmpty(model.getFileName())) {
                        if (model.getFileName().contains(".pdf")) {
                        }
                    }
                    context.startActivity(i);
                    break;
                // Any other file type only writes a debug log; no activity starts.
                default:
                    Log.d("Attachement Click", "do nothing " + model.getMobile_filetype());
            }

        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params, while
        // RecyclerView attaches the view itself.
        View mView = LayoutInflater.from(context).inflate(R.layout.pro_attachment_item, parent, false);
        return new AttachmentViewHolder(mView);
    }

    @Override
    public int getItemCount() {
        // When CommonUtils.isNotEmptyList rejects the list, the count is 0 and size() is not
        // called.
        return (CommonUtils.isNotEmptyList(attachments) ? attachments.size() : 0);
    }

    /**
     * For View holder
     */
    public class AttachmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ConfirmCallback {
        public TextView titleText, descText;
        public SquareImageView thumbnail;
        public View deleteButton, editButton;

        public AttachmentViewHolder(@NonNull View itemView) {
            super(itemView);

            this.editButton = itemView.findViewById(R.id.img_edit);
            this.deleteButton = itemView.findViewById(R.id.img_delete);
            thumbnail = itemView.findViewById(R.id.attach_image);
            titleText = itemView.findViewById(R.id.title);
            descText = itemView.findViewById(R.id.desc);
            TextView docName = itemView.findViewById(R.id.docName);

            // Both buttons share this holder as listener, and onClick separates them by view id.
            editButton.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_edit:
                    // getAdapterPosition returns NO_POSITION while a change is pending or after
                    // the row is removed; the guard prevents get(-1).
                    if(listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        listener.onAttachmentAction("edit_line_item", attachments.get(getAdapterPosition()));
                    break;
                case R.id.img_delete:
                    // Nothing is reported here; the report happens in onConfirm if the user
                    // accepts.
                    CommonUtils.showConfirmationDialog(context, "Are you sure want delete Attachment", this);
                    break;
            }
        }

        @Override
        public void onConfirm() {
            // The position is read again when the dialog is confirmed, so it is the row's position
            // at that moment, not at the time of the tap.
            if(listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                listener.onAttachmentAction("delete_line_item", attachments.get(getAdapterPosition()));
        }
    }

    public interface AttachmentActionListener {
        void onAttachmentAction(String action, CommonAttachmentModel attachment);
    }
}
