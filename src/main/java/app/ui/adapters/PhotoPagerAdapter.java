/*
 * Pages through a list of image URLs, loading each into a zoomable PhotoView with Glide. A null or
 * empty URL list gives zero pages.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

import com.bumptech.glide.Glide;
import app.util.CommonUtils;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The empty list set here is replaced by the constructor's argument, which may be null because
     * the count checks for that.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    public PhotoPagerAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoHolder holder1 = (PhotoHolder) holder;
        try {
            // Any exception thrown while starting the load is printed and dropped, so a bad page
            // leaves its view without a new image instead of crashing the pager.
            Glide.with(context).load(imageUrls.get(position)).into(holder1.photoView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.zoom_image_layout, parent, false));
    }

    @Override
    public int getItemCount() {
        // The count is 0 unless CommonUtils.isNotEmptyList accepts the list, so binding is never
        // asked for a page of a null list.
        return CommonUtils.isNotEmptyList(imageUrls) ? imageUrls.size() : 0;
    }

    public class PhotoHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView;

        public PhotoHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photoView);
        }
    }
}
