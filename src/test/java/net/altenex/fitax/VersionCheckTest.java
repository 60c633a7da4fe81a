package net.altenex.fitax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import net.altenex.fitax.ui.dialog.UpDataDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** S2: at start the app asks the server for its version and offers a newer one. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VersionCheckTest {

    @After
    public void resetServer() {
        StubServer.start().reset();
    }

    private static void publish(String ordinal, int renewMethod) {
        JsonObject android = StubServer.start().state().getAsJsonObject("appVersions").getAsJsonObject("Android");
        android.addProperty("editionOrdinal", ordinal);
        android.addProperty("renewMethod", renewMethod);
        android.addProperty("downloadAddress", StubServer.start().baseUrl() + "download/app.apk");
    }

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
        Driver.idleUntil("the update prompt", () -> prompt(main) != null && prompt(main).getView() != null);
        View prompt = prompt(main).getView();
        assertEquals("更新版本", ((TextView) prompt.findViewById(R.id.tv_update)).getText().toString());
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
        publish("1", 1);
        FragmentActivity main = (FragmentActivity) Driver.launch();
        Driver.idleFor(1500);
        assertNull(prompt(main));
    }
}
