/*
 * Turns a choice in a row's popup menu into a callback on the adapter's listener. The callback
 * gets the row's current entry, a fixed code for each menu item and the row's position. The
 * listener and the list are reached through the holder's adapter field.
 */
package app.ui.adapters;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

public class IdeaMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final IdeasListAdapter.IdeaViewHolder holder;

    public IdeaMenuItemClickListener(IdeasListAdapter.IdeaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Nothing is sent when there is no listener, or while the row has no adapter position.
        if (holder.adapter.listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {

            switch (item.getItemId()) {
                case R.id.action_delete:
                    holder.adapter.listener.onItemAction(holder.adapter.ideas.get(holder.getAdapterPosition()), 555, holder.getAdapterPosition());
                    break;
                case R.id.action_pin:
                    holder.adapter.listener.onItemAction(holder.adapter.ideas.get(holder.getAdapterPosition()), 666, holder.getAdapterPosition());
                    break;
                case R.id.action_unPin:
                    holder.adapter.listener.onItemAction(holder.adapter.ideas.get(holder.getAdapterPosition()), 777, holder.getAdapterPosition());
                    break;
            }
        }
        // Returns true in every case, so the click counts as handled even for an item that is not
        // in the switch.
        return true;
    }
}
