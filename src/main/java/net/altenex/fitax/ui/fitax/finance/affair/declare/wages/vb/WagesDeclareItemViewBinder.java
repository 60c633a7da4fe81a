package net.altenex.fitax.ui.fitax.finance.affair.declare.wages.vb;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;

import net.altenex.fitax.R;

/**
 * One cell of the wage table. The cells come row by row, column count cells to a row, so a cell's
 * row is its position divided by the column count; every second row is shaded.
 */
public class WagesDeclareItemViewBinder extends ItemViewBinder<String, WagesDeclareItemViewBinder.ViewHolder> {

    private static final int ROW_COLOR = Color.WHITE;
    private static final int SHADED_ROW_COLOR = 0xFFF7F8FA;

    /**
     * Both start at 1 so the division in onBindViewHolder has a nonzero divisor even before
     * setColumnAndRaw is called.
     */
    private int column = 1;
    private int raw = 1;

    /**
     * The table's column and row counts; values below 1 count as 1.
     */
    public void setColumnAndRaw(int column, int raw) {
        // A column count of 0 would make the row division throw, so it is raised to 1.
        this.column = Math.max(column, 1);
        this.raw = Math.max(raw, 1);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // LandscapeWagesDeclareItemViewBinder inherits this, so a change to the cell layout
        // changes both tables.
        View root = inflater.inflate(R.layout.item_wages_cell, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String cell) {
        holder.tvCell.setText(cell);
        // With 3 columns, positions 3 to 5 form row 1, which is shaded; cells past the last row
        // are left unshaded.
        int row = getPosition(holder) / column;
        // White is set as well as shading, since a reused holder may still carry the shading of
        // the row it showed before.
        holder.itemView.setBackgroundColor(row < raw && row % 2 == 1 ? SHADED_ROW_COLOR : ROW_COLOR);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_cell) TextView tvCell;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
