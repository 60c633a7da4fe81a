/*
 * Exercises the settings pages of a user who is logged in through the carrier chain before each
 * test, after which the launcher is started. Each page is reached by tapping through LoginFlow.tap
 * and then follow, which finds the intent the app started and builds that activity itself, so
 * earlier pages stay usable. Checks look at the views, the stored UserInfo and the StubServer's
 * JSON state, where serverUser finds user U10001 in account.users. After each test the user store
 * is cleared and the server reset, since both outlive the test.
 */
package net.altenex.fitax.login;

import static net.altenex.fitax.login.LoginFlow.follow;
import static net.altenex.fitax.login.LoginFlow.started;
import static net.altenex.fitax.login.LoginFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altenex.album.PictureSelector;
import com.altenex.album.PictureSelectorActivity;
import com.altenex.album.entity.LocalMedia;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.jsbridge.SingleWebActivity;
import net.altenex.fitax.ui.activities.FilePreviewActivity;
import net.altenex.fitax.ui.activities.home.NewMainActivity;
import net.altenex.fitax.ui.activities.person.AboutApp;
import net.altenex.fitax.ui.activities.person.AccountsSecurity;
import net.altenex.fitax.ui.activities.person.ElectronicContract;
import net.altenex.fitax.ui.activities.person.IBossBindNumberActivity;
import net.altenex.fitax.ui.activities.person.Manager;
import net.altenex.fitax.ui.activities.person.MessageSetting;
import net.altenex.fitax.ui.activities.person.MoreElectronicContract;
import net.altenex.fitax.ui.activities.person.PersonInfrom;
import net.altenex.fitax.ui.activities.person.PersonalSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The settings pages of a logged-in user (13800000001, logged in by the carrier chain). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountPagesTest {

    /**
     * The server handle whose state the assertions read and which tearDown resets.
     */
    private final StubServer server = StubServer.start();
    private NewMainActivity main;

    /**
     * Logs in before the launch, so the launcher starts with the user already stored.
     */
    @Before
    public void logIn() throws Exception {
        LoginFlow.logInByCarrier();
        main = (NewMainActivity) Driver.launch();
    }

    @After
    public void tearDown() {
        LoginFlow.logOutLocally();
        server.reset();
    }

    /** The settings page, as the "my" tab's gear opens it. */
    private PersonalSetting openSettings() throws Exception {
        // The idle lets the tab switch settle before the gear on the "my" tab is tapped; follow
        // fails if the settings page is never started.
        tap(main.findViewById(R.id.tv_tab_my));
        Driver.idleFor(100);
        tap(main.findViewById(R.id.iv_setting));
        return follow(PersonalSetting.class);
    }

    /**
     * Searches the live state on each call so idleUntil polls see server updates; it throws rather
     * than returning null, so a missing user fails with a clear message.
     */
    private JsonObject serverUser() {
        for (JsonElement e : server.state().getAsJsonObject("account").getAsJsonArray("users")) {
            if ("U10001".equals(e.getAsJsonObject().get("userId").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no U10001");
    }

    /**
     * Casts the found view to TextView; a view of another type throws ClassCastException.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps the positive button of the dialog on top. */
    private static void confirmDialog() throws InterruptedException {
        // The 50 ms idle lets the dialog show; if none has been shown, getLatestDialog returns
        // null and the lookup throws.
        Driver.idleFor(50);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_positive));
    }

    /** Taps a row of the bottom select dialog on top. */
    private static void pickInBottomDialog(int position) throws InterruptedException {
        Driver.idleFor(50);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Measuring with 0, an unspecified size, and laying out into 1000 by 1000 creates the row
        // views; getChildAt counts laid-out children, which match adapter positions only while the
        // list is unscrolled.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        tap(rows.getChildAt(position));
    }

    /** The profile summary, the avatar preview and the cache clearing. */
    @Test
    public void settingsShowProfileAvatarAndClearCache() throws Exception {
        PersonalSetting setting = openSettings();
        assertEquals("张小明", text(setting, R.id.tv_name));
        // The phone is shown masked, with the middle four digits replaced; the logout row is
        // visible because a user is logged in.
        assertEquals("138****0001", text(setting, R.id.tv_phone));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.rl_loginout).getVisibility());

        tap(setting.findViewById(R.id.iv_avater));
        Driver.idleFor(100);
        // The preview dialog is matched by its simple class name among the settings page's
        // fragments.
        assertTrue(setting.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getClass().getSimpleName().equals("PreviewImageDialogFragment")));

        // Clearing the cache asks for confirmation first; the success toast appears only after the
        // positive button.
        tap(setting.findViewById(R.id.rl_clean_cache));
        confirmDialog();
        Driver.idleUntil("cache cleared", () -> LoginFlow.lastToast().contains("清除缓存成功"));
    }

    /**
     * Nickname and sex are saved to the server and the stored user; the avatar from the album is
     * uploaded to the file host (the fixed https host, served here by the stand-in) and saved with them.
     */
    @Test
    public void editProfileSavesNameAndSex() throws Exception {
        PersonalSetting setting = openSettings();
        tap(setting.findViewById(R.id.rl_name));
        PersonInfrom info = follow(PersonInfrom.class);
        // Granting storage and camera permissions up front keeps a permission request from
        // stopping the album pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        tap(info.findViewById(R.id.rl_change_avater));
        // Row 1 of the bottom dialog opens the album, and the picker page must then be started.
        pickInBottomDialog(1); // 相册
        Intent pick = started(PictureSelectorActivity.class);
        File photo = File.createTempFile("avatar", ".jpg");
        // Writes a small temporary file of five bytes so the upload has a real file to send.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCutPath(photo.getPath());
        // Delivers the picker's result to the profile page as if the album had returned this file,
        // with the path and the cropped path both pointing at it.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(media)));
        // Any non-blank toast counts as the upload's answer; the saved avatar URL checked below
        // shows whether it succeeded.
        Driver.idleUntil("upload answer", () -> !LoginFlow.lastToast().trim().isEmpty());

        ((EditText) info.findViewById(R.id.ed_nickname)).setText("小明同学");
        tap(info.findViewById(R.id.rl_choose_sex));
        pickInBottomDialog(1); // 女
        tap(info.findViewById(R.id.tv_save));
        // The save request is asynchronous, so the server user's nickname is polled before the sex
        // and avatar URL are read.
        Driver.idleUntil("profile saved", () -> "小明同学".equals(serverUser().get("nickName").getAsString()));
        assertEquals("女", serverUser().get("sex").getAsString());
        assertTrue(serverUser().get("headFileUrl").getAsString().startsWith("https://fss.files.example/oss/files/"));
        // The stored user is updated separately from the server, so it is polled too.
        Driver.idleUntil("stored", () -> "小明同学".equals(DggUserHelper.getInstance().getUserInfo().nickName));
        assertEquals("女", DggUserHelper.getInstance().getUserInfo().sex);
    }

    /** Masked phone, WeChat unbinding, then merging an iBoss work number forces a new login. */
    @Test
    public void accountSecurityUnbindsWeChatAndMergesWorkNumber() throws Exception {
        PersonalSetting setting = openSettings();
        tap(setting.findViewById(R.id.rl_account));
        AccountsSecurity security = follow(AccountsSecurity.class);
        // Bind info loads asynchronously; the WeChat status text is polled until it shows bound.
        Driver.idleUntil("bind info", () -> "已绑定".equals(text(security, R.id.tv_setting_wechat)));
        assertEquals("138****0001", text(security, R.id.tv_phone));
        assertEquals("已设置", text(security, R.id.tv_setting_password));
        // The diagnostic text view must stay hidden from the user.
        assertFalse(security.findViewById(R.id.tv_test).isShown()); // the code's diagnostic line

        tap(security.findViewById(R.id.rl_wechat_account));
        confirmDialog();
        Driver.idleUntil("unbound", () -> "未绑定".equals(text(security, R.id.tv_setting_wechat)));
        // Unbinding leaves an empty WeChat open id on the server user.
        assertEquals("", serverUser().get("wxOpenId").getAsString());

        tap(security.findViewById(R.id.rl_iBoss_account));
        IBossBindNumberActivity iboss = follow(IBossBindNumberActivity.class);
        ((EditText) iboss.findViewById(R.id.iBossIdEdit)).setText("DGG10086");
        ((EditText) iboss.findViewById(R.id.iBossPasswordEdit)).setText("iboss123");
        tap(iboss.findViewById(R.id.confirmButton));
        // The bind answer comes back as a confirmation dialog, polled until it is showing before
        // its positive button is tapped.
        Driver.idleUntil("prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        confirmDialog();
        // Confirming the merge ends the login; the work-number id on the server and the finished
        // bind page are checked after.
        Driver.idleUntil("merged and logged out", () -> !DggUserHelper.isLogin());
        assertEquals("IB20001", serverUser().get("iBossUserCentreId").getAsString());
        assertTrue(iboss.isFinishing());
    }

    /** Notification status, about page with its update check and agreement page. */
    @Test
    public void messageSettingAndAboutApp() throws Exception {
        PersonalSetting setting = openSettings();
        tap(setting.findViewById(R.id.rl_message_setting));
        MessageSetting messages = follow(MessageSetting.class);
        // The status text depends on the notification setting of the test environment, so either
        // of the two texts is accepted.
        assertTrue(text(messages, R.id.tv_setting_status).matches("已开启|去开启"));

        // The settings page built by follow is still alive, so its next row can be tapped after
        // MessageSetting was opened.
        tap(setting.findViewById(R.id.rl_version));
        AboutApp about = follow(AboutApp.class);
        assertTrue(text(about, R.id.tv_version).contains("1.0.0"));
        tap(about.findViewById(R.id.rl_notice));
        Intent web = started(SingleWebActivity.class);
        assertTrue(web.getExtras().toString(), web.getStringExtra("parameter").contains("http"));
        tap(about.findViewById(R.id.rl_update));
        // The update check answers either with a fragment on the about page or a toast; either one
        // ends the wait.
        Driver.idleUntil("version answer", () -> !about.getSupportFragmentManager().getFragments().isEmpty()
                || !LoginFlow.lastToast().isEmpty());
    }

    /** The managers of the customer; tapping one asks the IM for a conversation (licence refused). */
    @Test
    public void managerListShowsTheCustomersManagers() throws Exception {
        // Opens the manager page through its route instead of by tapping.
        DggRoute.build(main, "/dgg/android/Manager");
        Manager manager = follow(Manager.class);
        RecyclerView list = manager.findViewById(R.id.rv_manager);
        // At least two managers must be bound; one seeded name must appear among the texts and
        // another must not.
        Driver.idleUntil("managers", () -> list.getAdapter().getItemCount() >= 2);
        List<String> texts = Driver.texts(manager.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("王芳")));
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.contains("赵敏")));
    }

    /** The contracts of the phone; "view" opens the file preview, "all contracts" the full list. */
    @Test
    public void contractsPreviewAndMore() throws Exception {
        DggRoute.build(main, "/dgg/android/ElectronicContract");
        ElectronicContract contracts = follow(ElectronicContract.class);
        RecyclerView list = contracts.findViewById(R.id.rv_e);
        Driver.idleUntil("contracts", () -> list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View scan = null;
        // Scans the laid-out rows for the first visible view button and stops there; if none is
        // visible, scan stays null and tap throws.
        for (int i = 0; i < list.getChildCount() && scan == null; i++) {
            View v = list.getChildAt(i).findViewById(R.id.tv_scan);
            if (v != null && v.getVisibility() == View.VISIBLE) scan = v;
        }
        tap(scan);
        FilePreviewActivity preview = follow(FilePreviewActivity.class);
        // The preview's WebView must have loaded an http or https URL.
        String url = shadowOf((WebView) preview.findViewById(R.id.wv_file_preview)).getLastLoadedUrl();
        assertTrue(url, url != null && url.startsWith("http"));

        // The right title in the page's base bar opens the full contract list; follow fails if it
        // is not started.
        tap(contracts.getDggBase().getRlRight().findViewById(R.id.tv_right_title));
        follow(MoreElectronicContract.class);
    }
}
