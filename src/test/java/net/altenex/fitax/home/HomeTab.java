package net.altenex.fitax.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.altenex.library.data.userinfo.CityHelper;
import com.altenex.library.data.userinfo.DggUserHelper;

import net.altenex.fitax.Driver;
import net.altenex.fitax.ui.activities.home.NewMainActivity;

import stubserver.StubServer;

/** Test glue for the home tab: starts logged out in the default city and finds the tab's pages and views. */
final class HomeTab {

    private HomeTab() {
    }

    /** The launcher, logged out, in the default city, with the server's seeded state. */
    static NewMainActivity start() throws Exception {
        // The server is reset before the launch, so the app starts from the seeded state. A null
        // city helper means the default city.
        StubServer.start().reset();
        CityHelper.setCityHelper(null);
        DggUserHelper.getInstance().clearUserInfo(null);
        return (NewMainActivity) Driver.launch();
    }

    /** Back to a clean process state for the next test. */
    static void clean() {
        // Same reset as start() but without launching, for @After and for tests that change the
        // server state before launching.
        StubServer.start().reset();
        CityHelper.setCityHelper(null);
        DggUserHelper.getInstance().clearUserInfo(null);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        // Null when no fragment of the type is attached; callers that go on to getView() then
        // fail.
        return null;
    }

    static int count(RecyclerView list) {
        // Zero while the list has no adapter yet.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out and clicks the row at the position, as a finger would. */
    static void clickRow(RecyclerView list, int position) {
        // Scrolling first brings the row into the layout. Measuring at 1080 wide and at most 20000
        // high lays rows out without a real window.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails loudly rather than clicking nothing.
        if (holder == null) throw new AssertionError("row " + position + " not laid out");
        holder.itemView.performClick();
    }

    /** The first TextView under the view whose text is the given one. */
    static TextView text(View root, String text) {
        // Matches by content, so text held as a Spannable matches too. The search is depth-first
        // and returns the first match in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the text as a finger would: the nearest view around it that takes clicks. */
    static void clickText(View root, String text) {
        View v = text(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + Driver.texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Lays the view tree out on a large screen, so lists bind all their rows. */
    static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /** The pop-up window shown last. */
    static android.widget.PopupWindow popup() {
        // Null when no pop-up has been shown.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Forgets the activities started so far (e.g. the permission request of the launch-ad download). */
    static void drain(Activity activity) {
        // Each call removes one recorded start, so the loop ends once the queue is empty.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // dropped
        }
    }

    static Intent next(Activity activity) {
        // Returns null at once when nothing has started; it does not wait.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next page the activity starts, waiting for it (ARouter runs its interceptors on another thread first). */
    static Intent started(Activity activity) throws InterruptedException {
        Intent[] found = new Intent[1];
        // found[0] keeps the first intent seen, so later polls do not remove another one.
        Driver.idleUntil("a started page", () -> found[0] != null || (found[0] = next(activity)) != null);
        return found[0];
    }
}
