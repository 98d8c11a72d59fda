/*
 * Binds AttachedFileModel entries to one of two row layouts, chosen by deleteMode at view
 * creation. Preview rows load the thumbnail with Glide, label documents with their file name, and
 * open the file URL on tap. Delete rows show the same thumbnail and name but hand the tapped
 * attachment to OnAttachmentClickListener. The attachments list is held by reference and read on
 * every count and bind, so edits to it must be followed by a notify call.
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

import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.NotesModel.AttachedFileModel;
import norrizo.app.R;
import norrizo.app.Utils.SquareImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * Shows attachments either as tappable previews capped at maxCount or, in delete mode, as an
 * uncapped list with a delete button per item.
 */
public class NoteAttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<AttachedFileModel> attachments;
    /**
     * Ignored in delete mode; a value of 0 or less gives no preview rows.
     */
    public int maxCount;
    /**
     * Read by both getItemCount and onCreateViewHolder, so it sets the row count rule and the
     * layout each new holder uses.
     */
    public boolean deleteMode = false;
    /**
     * Used only by delete rows; when null, delete taps do nothing.
     */
    public OnAttachmentClickListener listener;

    /**
     * Leaves deleteMode false and listener null, so this form always produces capped preview rows.
     */
    public NoteAttachmentAdapter(Context context, ArrayList<AttachedFileModel> attachments, int maxCount) {
        this.context = context;
        this.attachments = attachments;
        this.maxCount = maxCount;
    }

    /**
     * This constructor leaves maxCount at 0. Passing deleteMode false here therefore shows no
     * rows.
     */
    public NoteAttachmentAdapter(Context context, ArrayList<AttachedFileModel> selectedAttachment, boolean deleteMode, OnAttachmentClickListener listener) {
        this.context = context;
        // Shared with the caller, not copied, so later removals by the listener's owner show up
        // here once notified.
        this.attachments = selectedAttachment;
        this.deleteMode = deleteMode;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Here 7 attachments give 7 rows whatever maxCount is.
        if (deleteMode) {
            return attachments != null ? attachments.size() : 0;
        }
        // For example, 7 attachments with maxCount 4 show 4 rows.
        return attachments != null ? Math.min(attachments.size(), maxCount) : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder type follows deleteMode, not viewType.
        if (!deleteMode)
            return new AttachmentViewHolder(LayoutInflater.from(context).inflate(R.layout.attachment_item, parent, false));
        return new DeleteAttachmentViewHolder(LayoutInflater.from(context).inflate(R.layout.attachment_item_delete, parent, false));


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemCount never exceeds the list size, so this index stays in range while the list is
        // unchanged between count and bind.
        AttachedFileModel attachment = attachments.get(position);
        if (holder instanceof AttachmentViewHolder) {
            NoteAttachmentAdapter.AttachmentViewHolder viewHolder = (NoteAttachmentAdapter.AttachmentViewHolder) holder;
            // same drawable as placeholder and as error image
            Glide.with(context).load(attachment.getThumbUrl()).apply(new RequestOptions()
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder))
                    .into(viewHolder.image);

            // getMobileFiletype must not be null here. The name is shown for "document" in any
            // case, but the click switch below matches only the exact lowercase type strings.
            if (attachment.getMobileFiletype().equalsIgnoreCase("document")) {
                viewHolder.fileNameText.setVisibility(View.VISIBLE);
                viewHolder.fileNameText.setText(!TextUtils.isEmpty(attachment.getFileName()) ? attachment.getFileName() : "");
            } else {
                viewHolder.fileNameText.setVisibility(View.GONE);
            }

            // Set again on every bind and closing over this row's attachment, so a recycled view
            // opens the item it now shows.
            viewHolder.fileView.setOnClickListener(view -> {
                // A String switch throws NullPointerException on a null type, and matching is
                // case-sensitive, so "Image" falls to the default branch.
                switch (attachment.getMobileFiletype()) {
                    case "document":
                    case "image":
                    case "video":
                        String url = attachment.getFileUrl();
                        // Opens the file URL with ACTION_VIEW for any of the three known types.
                        // Any other type only logs.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        if (attachment.getMobileFiletype().equalsIgnoreCase("document") && !TextUtils.isEmpty(attachment.getFileName()))
                            attachment.getFileName().contains(".pdf");
                        // If no installed app handles the URI, startActivity throws
                        // ActivityNotFoundException, and nothing here catches it.
                        context.startActivity(intent);
                        break;
                    default:
                        Log.d("Attachement Click", "do nothing " + attachment.getMobileFiletype());

                }
            });
        } else if (holder instanceof DeleteAttachmentViewHolder) {
            DeleteAttachmentViewHolder viewHolder = (DeleteAttachmentViewHolder) holder;

            // Delete rows load the thumbnail with no placeholder or error drawable, so a failed
            // load leaves the image empty.
            Glide.with(context).load(attachment.getThumbUrl()).into(viewHolder.image);
            // As in preview rows, a null file type throws here.
            if (attachment.getMobileFiletype().equalsIgnoreCase("document")) {
                viewHolder.fileNameText.setVisibility(View.VISIBLE);
                viewHolder.fileNameText.setText(!TextUtils.isEmpty(attachment.getFileName()) ? attachment.getFileName() : "");
            } else {
                viewHolder.fileNameText.setVisibility(View.GONE);
            }

            // The delete button reports the attachment captured at bind time.
            viewHolder.deleteButton.setOnClickListener(v -> {
                if (listener != null) listener.onAttachmentSelected(attachment);
            });
        }
    }

    /**
     * The adapter does not remove the item itself; the implementer must change the list and notify
     * the adapter.
     */
    public interface OnAttachmentClickListener {
        public void onAttachmentSelected(AttachedFileModel attachmentFile);
    }

    /**
     * Built for preview mode; fileView is the tap target that opens the file.
     */
    public class AttachmentViewHolder extends RecyclerView.ViewHolder {
        public SquareImageView image;
        public TextView fileNameText;
        public View fileView;

        public AttachmentViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.attach_image);
            fileNameText = view.findViewById(R.id.docName);
            fileView = view.findViewById(R.id.attach_file_view);
        }
    }

    /**
     * Built for delete mode; deleteButton is its only click target.
     */
    public class DeleteAttachmentViewHolder extends RecyclerView.ViewHolder {
        public SquareImageView image;
        public TextView fileNameText;
        public View deleteButton;

        public DeleteAttachmentViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.attach_image);
            fileNameText = view.findViewById(R.id.docName);
            view.findViewById(R.id.attach_file_view);
            deleteButton = view.findViewById(R.id.delete_attchement);

        }

    }

}
