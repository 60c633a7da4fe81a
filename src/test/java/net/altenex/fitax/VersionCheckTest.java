/*
 * Checks the version check the app runs at launch against a stub server whose shared JSON state
 * each test edits before launching. publish writes the Android version entry, the app reads it on
 * start, and prompt finds the resulting dialog fragment, if any, among the activity's fragments.
 * With the looper paused, replies land only while the test idles, so each check polls through
 * Driver.idleUntil or waits a fixed time. The last test goes on past the prompt: it clicks update,
 * runs the started download service by hand and waits for the install button.
 */
package net.altenex.fitax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import net.altenex.fitax.ui.dialog.UpDataDialogFragment;
import net.altenex.fitax.uitls.updata.UpDataService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** At start the app asks the server for its version and offers a newer one. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VersionCheckTest {

    /**
     * publish edits the server's state in place, so without this reset the next test would start
     * with this test's version entry.
     */
    @After
    public void resetServer() {
        StubServer.start().reset();
    }

    /**
     * Edits the stub's appVersions.Android object, which the app reads at launch. In these tests
     * renewMethod 1 gives a prompt with no close icon and 0 gives one with it.
     */
    private static void publish(String ordinal, int renewMethod) {
        JsonObject android = StubServer.start().state().getAsJsonObject("appVersions").getAsJsonObject("Android");
        android.addProperty("editionOrdinal", ordinal);
        android.addProperty("renewMethod", renewMethod);
        // The download address points back at the stub server, so the download service fetches the
        // file from it.
        android.addProperty("downloadAddress", StubServer.start().baseUrl() + "download/app.apk");
    }

    /**
     * Returns the first UpDataDialogFragment the activity's fragment manager holds, or null while
     * none has been added.
     */
    private static UpDataDialogFragment prompt(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UpDataDialogFragment) return (UpDataDialogFragment) f;
        }
        return null;
    }

    @Test
    public void aNewerForcedVersionShowsTheForcedPrompt() throws Exception {
        publish("99", 1);
        FragmentActivity main = (FragmentActivity) Driver.launch();
        // The fragment is added before its view exists, so the wait needs both checks before
        // getView() can be read.
        Driver.idleUntil("the update prompt", () -> prompt(main) != null && prompt(main).getView() != null);
        View prompt = prompt(main).getView();
        assertEquals("更新版本", ((TextView) prompt.findViewById(R.id.tv_update)).getText().toString());
        // With renewMethod 1 the close icon is gone, so the prompt cannot be dismissed.
        assertEquals(View.GONE, prompt.findViewById(R.id.iv_close).getVisibility());
    }

    @Test
    public void aNewerOptionalVersionCanBeClosed() throws Exception {
        publish("99", 0);
        FragmentActivity main = (FragmentActivity) Driver.launch();
        Driver.idleUntil("the update prompt", () -> prompt(main) != null && prompt(main).getView() != null);
        assertEquals(View.VISIBLE, prompt(main).getView().findViewById(R.id.iv_close).getVisibility());
    }

    @Test
    public void theSameVersionShowsNoPrompt() throws Exception {
        // The same-version test publishes "1" where the prompt tests publish "99".
        publish("1", 1);
        FragmentActivity main = (FragmentActivity) Driver.launch();
        // There is no condition to wait on when nothing should appear, so the test idles a fixed
        // 1500 ms and then expects no prompt.
        Driver.idleFor(1500);
        assertNull(prompt(main));
    }

    @Test
    public void theInstallButtonStaysHiddenUntilTheDownloadHasEnded() throws Exception {
        publish("99", 1);
        // Robolectric denies permissions unless the test grants them, so both storage permissions
        // are granted before the launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity main = (FragmentActivity) Driver.launch();
        Driver.idleUntil("the update prompt", () -> prompt(main) != null && prompt(main).getView() != null);
        View prompt = prompt(main).getView();
        View install = prompt.findViewById(R.id.tv_intapk);
        assertFalse(install.isShown());

        Thread.sleep(520); // the app's double-tap guard
        prompt.findViewById(R.id.tv_update).performClick();
        // After the click the update button hides and the progress bar shows, and the install
        // button is still hidden.
        assertFalse(prompt.findViewById(R.id.tv_update).isShown());
        assertTrue(prompt.findViewById(R.id.pb_update).isShown());
        assertFalse(install.isShown());

        // The system runs the download service that the prompt started.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric only records started services, so the test builds the IntentService from the
        // recorded intent and calls startCommand with flags 0 and start id 1.
        Robolectric.buildIntentService(UpDataService.class, download).create().startCommand(0, 1);
        Driver.idleUntil("the install button", install::isShown);
        // Once the install button shows, the bar must read a full 100 and the restart button must
        // stay hidden.
        assertEquals(100, ((ProgressBar) prompt.findViewById(R.id.pb_update)).getProgress());
        assertFalse(prompt.findViewById(R.id.tv_restart).isShown());
    }
}
