/*
 * Shows logos from URL strings, each loaded with Glide, using the no-preview drawable while
 * loading and on failure. A tap goes to the GenericItemCallback with that one logo when the
 * adapter has one. Otherwise it goes to the LogoSelectListener with the whole list and a fixed
 * title. Each constructor sets one of the two callbacks, not both.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;
import norrizo.app.Utils.SquareImageView;

import com.bumptech.glide.request.RequestOptions;

import app.callbacks.GenericItemCallback;

import java.util.ArrayList;

public class LogoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LogoSelectListener listener;
    public ArrayList<String> logos;

    /**
     * Set only by the second constructor; when it is non-null it takes precedence over listener.
     */
    public GenericItemCallback<String> selectionCallback;
    public LogoAdapter(Context context, ArrayList<String> logos, LogoSelectListener listener) {
        this.context = context;
        this.logos = logos;
        this.listener = listener;
    }

    public LogoAdapter(Context context, ArrayList<String> logos, GenericItemCallback<String> selectionCallback) {
        this.context = context;
        this.logos = logos;
        this.selectionCallback = selectionCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogoViewHolder(LayoutInflater.from(context).inflate(R.layout.attachment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String logo = logos.get(position);
        if(holder instanceof LogoViewHolder){
            LogoViewHolder logoViewHolder = (LogoViewHolder) holder;
            // placeholder and error image are the same drawable
            com.bumptech.glide.Glide.with(context).load(logo).apply(new RequestOptions().placeholder(R.drawable.no_preview).error(R.drawable.no_preview)).into(logoViewHolder.logoImage);
            // The name label from the shared item layout is hidden, so only the image is shown.
            logoViewHolder.docNameText.setVisibility(View.GONE);

            // Each bind sets a new click listener that replaces the one from the holder's previous
            // item, so the captured logo always matches the row shown.
            logoViewHolder.fileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectionCallback !=null){
                        selectionCallback.onItem(logo);
                    }else if(listener !=null){
                        // The listener gets the full list rather than the tapped logo, together
                        // with the title "Designed Logos".
                        listener.onLogosSelected(logos,"Designed Logos");
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return logos !=null ? logos.size():0;
    }

    public class LogoViewHolder extends RecyclerView.ViewHolder{

        public SquareImageView logoImage;
        public TextView docNameText;
        public View fileView;
        public LogoViewHolder(@NonNull View itemView) {
            super(itemView);

            logoImage = itemView.findViewById(R.id.attach_image);
            docNameText = itemView.findViewById(R.id.docName);
            fileView =  itemView.findViewById(R.id.attach_file_view);
        }
    }

    public interface LogoSelectListener{
        void onLogosSelected(ArrayList<String> logos, String title);
    }

}
