package net.altenex.fitax.ui.fitax.common.loadingHelper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.common.loadingHelper.callback.OnRetryClickListener;
import net.altenex.fitax.ui.fitax.common.loadingHelper.change.Mode;
import net.altenex.fitax.ui.fitax.common.loadingHelper.change.SwitchLayoutHelper;
import net.altenex.fitax.ui.fitax.common.loadingHelper.view.IStatusView;
import net.altenex.fitax.ui.fitax.common.loadingHelper.view.status.ErrorStatusView;
import net.altenex.fitax.ui.fitax.common.loadingHelper.view.status.Status;

/**
 * 状态布局切换: shows an empty, error, no-network or custom page in place of a content view
 * (REPLACE, the content is hidden) or over it (COVER), and brings the content back with
 * {@link #restore()}. The content view is put into a FrameLayout that takes its place and its
 * layout params in the parent; a content view without a parent holds the pages itself, over its
 * own children. Each page is built by the {@link StatusViewCreator} when it is shown; a tap on an
 * error-type page goes to the retry listener.
 */
public class LoadingHelper {

    private final View contentView;
    private final Context context;

    private SwitchLayoutHelper switchLayoutHelper;
    /**
     * Every page comes from this one creator; there is no setter to replace it.
     */
    private final StatusViewCreator statusViewCreator = new DefaultStatusViewCreator();
    private OnRetryClickListener onRetryClickListener;
    /**
     * Pages replace the content: it is hidden while one shows.
     */
    private final Mode mode = Mode.REPLACE;

    private LoadingHelper(View contentView) {
        this.contentView = contentView;
        // The container FrameLayout and every page are built with the content view's context.
        this.context = contentView.getContext();
    }

    /**
     * Helper for the given content view; nothing changes on screen until a show method is called.
     */
    public static LoadingHelper with(View contentView) {
        return new LoadingHelper(contentView);
    }

    /**
     * Listener for taps on the error-type pages shown from now on.
     */
    public LoadingHelper setOnRetryClickListener(OnRetryClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
        return this;
    }

    /**
     * Takes away the page shown and shows the content again.
     */
    public void restore() {
        // Before the first show there is nothing to remove, and only the visibility is set.
        if (switchLayoutHelper != null) {
            switchLayoutHelper.removeAllViews();
        }
        // This runs even with no page shown, so a content view hidden by the caller is shown again
        // too.
        contentView.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        showEmpty(null, 0);
    }

    public void showEmpty(String message) {
        showEmpty(message, 0);
    }

    /**
     * Empty page with the given text and image; null text and image 0 keep the page's defaults.
     */
    public void showEmpty(String message, int imageRes) {
        show(Status.EMPTY, message, imageRes);
    }

    public void showError() {
        showError(null);
    }

    public void showError(String message) {
        show(Status.ERROR, message, 0);
    }

    public void showNoNetwork() {
        show(Status.NETWORK, null, 0);
    }

    /**
     * Page for cases that are neither plain errors nor a missing network, such as a time-out.
     */
    public void showCustom(String message) {
        show(Status.CUSTOM, message, 0);
    }

    private void show(Status status, String message, int imageRes) {
        // Built fresh each time, so a page shown without text gets its default text back.
        IStatusView statusView = statusViewCreator.onCreateStatusView(context, status, onRetryClickListener);
        // The tag is the Status ordinal, so reordering the Status constants changes the tag a page
        // gets.
        statusView.setTag(status.ordinal());
        statusView.setMessage(message);
        statusView.setImage(imageRes);
        // The helper, and with it the wrapping, is made on the first show only.
        getSwitchLayoutHelper().switchLayout(statusView);
    }

    /**
     * Wrapping happens once; later shows and restores reuse the same container.
     */
    private SwitchLayoutHelper getSwitchLayoutHelper() {
        if (switchLayoutHelper == null) {
            switchLayoutHelper = new FrameSwitchLayoutHelper(wrapContent());
        }
        return switchLayoutHelper;
    }

    /**
     * The FrameLayout that holds the content and the pages: a new one put where the content
     * was, or the content itself when it has no parent.
     */
    private ViewGroup wrapContent() {
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A parentless ViewGroup becomes the container itself. A parentless plain view cannot hold
        // pages, so it is refused.
        if (parent == null) {
            if (contentView instanceof ViewGroup) {
                return (ViewGroup) contentView;
            }
            throw new IllegalStateException("LoadingHelper needs a content view inside a parent");
        }
        // Index and layout params are read before the removal, so the container takes the same
        // slot and size in the parent.
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // The content must leave its parent before it can be added to the container, since a view
        // has only one parent.
        parent.removeViewAt(index);
        FrameLayout container = new FrameLayout(context);
        container.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(container, index, params);
        return container;
    }

    /**
     * Adds the current page as the top child of the container; in REPLACE mode the content is
     * hidden while a page shows.
     */
    private class FrameSwitchLayoutHelper implements SwitchLayoutHelper {

        private final ViewGroup container;
        private IStatusView current;

        FrameSwitchLayoutHelper(ViewGroup container) {
            this.container = container;
        }

        @Override
        public void switchLayout(IStatusView view) {
            // Only one page is shown at a time, and the previous one goes first.
            removeAllViews();
            // When the content itself is the container, hiding it would hide the page too, so it
            // stays visible under the page.
            if (mode == Mode.REPLACE && container != contentView) {
                contentView.setVisibility(View.GONE);
            }
            container.addView(view.getView(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The animation starts only once the page is attached.
            view.startAnimation();
            current = view;
        }

        @Override
        public IStatusView getCurrentStatusView() {
            return current;
        }

        @Override
        public void removeAllViews() {
            // Only the page is removed, never the content. Once current is null, a second call
            // does nothing.
            if (current != null) {
                // The animation is stopped before the view leaves the container.
                current.stopAnimation();
                container.removeView(current.getView());
                current = null;
            }
        }
    }

    /**
     * Pages of the helper: all use the error layout, each with its own default text and image;
     * the whole page is the retry button.
     */
    private static class DefaultStatusViewCreator implements StatusViewCreator {

        @Override
        public IStatusView onCreateStatusView(Context context, Status status, OnRetryClickListener listener) {
            // Every status uses ErrorStatusView, so every page passes taps to the retry listener,
            // the empty page included.
            ErrorStatusView view = new ErrorStatusView(context, listener);
            switch (status) {
                case EMPTY:
                    view.setMessage("暂无数据");
                    view.setImage(R.mipmap.img_empty_data);
                    break;
                case ERROR:
                    view.setMessage("加载失败，点击重试");
                    break;
                case NETWORK:
                    view.setMessage(context.getString(R.string.no_network));
                    break;
                case CUSTOM:
                    view.setMessage("请求超时，点击重试");
                    break;
                // A Status value with no case here throws as soon as it is shown.
                default:
                    throw new IllegalArgumentException("no default page for status " + status);
            }
            return view;
        }
    }
}
