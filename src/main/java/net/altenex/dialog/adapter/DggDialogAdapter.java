package net.altenex.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List adapter of the dialogs in this package. A subclass names the row layout for each position
 * and fills the row in onBindView; a click on a row is reported to onItemClick.
 */
public abstract class DggDialogAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Fills the row at position.
     */
    public abstract void onBindView(ViewHolder holder, int position);

    /**
     * Layout resource of the row at position.
     */
    public abstract int getLayoutID(int position);

    /**
     * Called when the row at position is clicked. Rows that wire their own click listeners in
     * onBindView leave this as it is, so the click is not handled twice.
     */
    public void onItemClick(View v, int position) {
        // Default: the row click is not handled by the adapter.
    }

    /**
     * The view type is the row's layout id, so rows of different layouts are recycled apart.
     */
    @Override
    public int getItemViewType(int position) {
        return getLayoutID(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Set before onBindView, so a listener that the subclass sets on the row replaces it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current position, as rows may have moved since binding.
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    onItemClick(v, current);
                }
            }
        });
        onBindView(holder, position);
    }
}
