/*
 * Shows task images in a RecyclerView, loading each model's getImage value through Glide. When the
 * adapter is built as selectable, each row shows a delete button wired to an
 * ImageDeleteClickListener built with this adapter and the row position. In that case a tap on the
 * image also goes through TaskImageClickListener to the BeforeImageListener. Otherwise the delete
 * button is hidden. The list, listener and sourceKey are public fields that the click listeners
 * read directly.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.TorraBex.TaskImageModel;
import norrizo.app.R;

import app.util.CommonUtils;

import java.util.ArrayList;

public class BeforeImageAdapter extends RecyclerView.Adapter {
    /**
     * Receives image taps; TaskImageClickListener reads it through this public field.
     */
    public BeforeImageListener listener;
    public ArrayList<TaskImageModel> images;
    public Context context;
    /**
     * Stays false unless the five-argument constructor passes true, so the four-argument
     * constructor gives read-only rows.
     */
    public boolean selectable;
    /**
     * Passed back unchanged with onImagesSelected, so the receiver can tell which image list the
     * tap came from.
     */
    public String sourceKey;
    public BeforeImageAdapter(Context context, ArrayList<TaskImageModel> images,BeforeImageListener listener, String sourceKey) {
        this.context = context;
        this.images = images;
        this.listener = listener;
        this.sourceKey = sourceKey;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BeforeImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_before_image_cell,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BeforeImageViewHolder viewHolder = (BeforeImageViewHolder) holder;
        TaskImageModel image = images.get(position);

        com.bumptech.glide.Glide.with(context).load(image.getImage()).into(viewHolder.imageView);
        if(selectable) {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            // The delete listener captures the position when the row is bound, so the row has to
            // be rebound after items move for that index to stay current.
            viewHolder.deleteButton.setOnClickListener(new ImageDeleteClickListener(this,position));
            viewHolder.imageView.setOnClickListener(new TaskImageClickListener(this));
        }
        else{
            viewHolder.deleteButton.setVisibility(View.GONE);
        }


    }

    public BeforeImageAdapter(Context context, ArrayList<TaskImageModel> images,BeforeImageListener listener, String sourceKey, boolean editable) {
        this.context = context;
        this.images = images;
        this.listener = listener;
        this.sourceKey = sourceKey;
        this.selectable = editable;
    }

    @Override
    public int getItemCount() {
        // The size comes from images only when CommonUtils.isNotEmptyList accepts the list;
        // otherwise the count is 0 and no row is bound.
        return CommonUtils.isNotEmptyList(images) ? images.size():0 ;
    }

     public class BeforeImageViewHolder extends RecyclerView.ViewHolder    {
        public AppCompatImageView deleteButton,imageView;

        public BeforeImageViewHolder(View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.img_delete);
            imageView = itemView.findViewById(R.id.img_main);
        }


    }

    /**
     * Implemented by the hosting screen; onImagesSelected gets every image string in list order
     * plus the adapter's sourceKey.
     */
    public interface BeforeImageListener {
        void onItemAction(int position, String event);
        void onImagesSelected(ArrayList<String> images, String sourceKey);
    }
}
