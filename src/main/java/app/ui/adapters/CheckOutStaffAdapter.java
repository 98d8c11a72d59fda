package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import norrizo.app.Models.TaksModels.AddEditTasks.StaffList.StaffListDataItem;
import norrizo.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * Lists staff members with either a profile picture or their initials, and reports row taps
 * through StaffClickListener.
 */
public class CheckOutStaffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<StaffListDataItem> staffList;
    public boolean showCheckBox = false;
    public StaffClickListener listener;
    public CheckOutStaffAdapter(Context context, ArrayList<StaffListDataItem> staffList, StaffClickListener listener) {
        this.context = context;
        this.staffList = staffList;
        this.listener = listener;
    }

    /**
     * This method called when a view holder is created.
     *
     * @param parent   The parent {@link View} that holds a view holder.
     * @param viewType The view type {@link int} of the view holder
     * @return Returns a view holder of type {@link RecyclerView.ViewHolder}.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searched_team_member_cell, parent, false);
        return new StaffViewHolder(view);
    }

    /**
     * This method called when a view holder is binded.
     *
     * @param holder         The {@link RecyclerView.ViewHolder} to bind.
     * @param position The item position {@link int} to bind the view holder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        StaffViewHolder viewHolder = (StaffViewHolder) holder;
        StaffListDataItem item = staffList.get(position);
        // The checkbox is only made visible here. When showCheckBox is false, the layout's own
        // visibility stands.
        if (showCheckBox){
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        }
        // A missing first or last name becomes an empty part, so "Ana" with no last name shows
        // "Ana " with a trailing space.
        viewHolder.nameText.setText(String.format("%s %s", CommonUtils.nullToEmpty(item.getFirstname()), CommonUtils.nullToEmpty(item.getLastname())));
        // Both visibilities are set in each branch because holders are recycled between staff with
        // and without pictures.
        if (!TextUtils.isEmpty(item.getProfile_picture())){
            viewHolder.profileImage.setVisibility(View.VISIBLE);
            viewHolder.initialsText.setVisibility(View.GONE);
            Glide.with(context).load(item.getProfile_picture()).apply(new RequestOptions().error(R.drawable.profile_photo).placeholder(R.drawable.profile_photo)).into(viewHolder.profileImage);

        }else{
            // A missing or empty first or last name contributes no initial. "Ana" and "Lee" give
            // "AL".
            String first = CommonUtils.nullToEmpty(item.getFirstname());
            String last = CommonUtils.nullToEmpty(item.getLastname());
            viewHolder.initialsText.setText(String.format("%s%s", first.isEmpty() ? "" : first.substring(0, 1), last.isEmpty() ? "" : last.substring(0, 1)));
            viewHolder.profileImage.setVisibility(View.GONE);
            viewHolder.initialsText.setVisibility(View.VISIBLE);

        }

    }

    /**
     * This method called when the data set is binded to the adapter.
     *
     * @return Returns number of items {@link int}.
     */
    @Override
    public int getItemCount() {

        return staffList.size();
    }

    public class StaffViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

        public AppCompatTextView nameText, initialsText;
        public ImageView profileImage;
        public View mainView;
        public AppCompatCheckBox checkBox;

        public StaffViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_name);
            checkBox = itemView.findViewById(R.id.checkbox);
            View view = itemView.findViewById(R.id.view);
            mainView = itemView.findViewById(R.id.mainView);
            initialsText = itemView.findViewById(R.id.txt_initials);
            profileImage = itemView.findViewById(R.id.profileImage);
            // The checkbox shares this click handler, but only taps on mainView reach the
            // listener.
            mainView.setOnClickListener(this);
            checkBox.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
             boolean isSelected  = staffList.get(position).isChecked();
            switch (v.getId()) {
                case R.id.mainView:
                    // A null listener makes row taps do nothing.
                    if (listener != null)
                        listener.onStaffClick(staffList.get(position));
                    break;

            }

        }
    }
    public interface StaffClickListener
    {
        void onStaffClick(StaffListDataItem item);
    }
}
