package net.altenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.altenex.dialog.adapter.DggDialogAdapter;

/**
 * 底部选择弹框: a list of rows from a {@link DggDialogAdapter} sliding in from the bottom of the
 * screen, with an optional cancel button under it. Row clicks go to the adapter's onItemClick.
 */
public class DggBottomSelectDialog extends Dialog {

    private final DggDialogAdapter adapter;
    private final boolean showCancelBtn;

    protected DggBottomSelectDialog(Context context, Builder builder) {
        super(context, builder.styleRes);
        // Copied here, so builder changes made after build() do not reach this dialog.
        this.adapter = builder.adapter;
        this.showCancelBtn = builder.showCancelBtn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dgg_bottom_select_dialog);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no adapter set, the list shows no rows.
        recyclerView.setAdapter(adapter);

        View tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setVisibility(showCancelBtn ? View.VISIBLE : View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; no callback reports it.
                dismiss();
            }
        });

        Window window = getWindow();
        if (window != null) {
            // Full width at the bottom edge, sliding in and out.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Clears the decor view's own padding so the content reaches the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setWindowAnimations(R.style.BottomDialogAnimation);
        }
    }

    public static class Builder {

        private final Context context;
        private int styleRes = R.style.CommonDialog;
        private DggDialogAdapter adapter;
        /**
         * The cancel button is shown unless turned off.
         */
        private boolean showCancelBtn = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Shows or hides the cancel button under the list; the last call wins.
         */
        public Builder showCancelBtn(boolean showCancelBtn) {
            this.showCancelBtn = showCancelBtn;
            return this;
        }

        public Builder adapter(DggDialogAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public DggBottomSelectDialog build() {
            return new DggBottomSelectDialog(context, this);
        }
    }
}
