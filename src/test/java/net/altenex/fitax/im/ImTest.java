/*
 * Robolectric tests, on a paused main looper, of the chat screen and the adviser's order list
 * while the IM SDK is refused. Tests log in through LoadingActivity with the extras that the
 * one-tap login hands over. They open pages through ARouter routes and then build a real activity
 * from the intent that was started. They also feed ChatAdapter messages built on the spot to check
 * voice playback, resending and input limits. They read StubServer's im state to see what reached
 * the server. tearDown clears the stored user, sticky EventBus events and the server state after
 * each test.
 */
package net.altenex.fitax.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.dggim.DggIM;
import com.altenex.dggim.data.IMMessage;
import com.altenex.dggim.msg.AudioMessage;
import com.altenex.dggim.msg.DggIMMessage;
import com.altenex.dggim.msg.ImageMessage;
import com.altenex.dggim.msg.MessageBuilder;
import com.altenex.dggim.msg.MsgStatusEnum;
import com.altenex.dggim.msg.SessionTypeEnum;
import com.altenex.dggim.msg.TextMessage;
import com.altenex.dggim.msg.VideoMessage;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.im.imadapter.ChatAdapter;
import net.altenex.fitax.ui.activities.home.NewMainActivity;
import net.altenex.fitax.ui.activities.login.LoadingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/**
 * The IM SDK's licence check refuses the app (it configures no app key), so IM stays unusable: no IM
 * login, no socket, no history, no sending. What runs without it: the chat page itself and the adviser's
 * order list behind it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ImTest {

    /** The adviser of the seeded one-to-one conversation g100001 with the user 13800000001 (UC10001). */
    private static final String ADVISER = "UC30001";

    @After
    public void tearDown() {
        // The stored user is cleared, so the next test starts logged out unless it calls logIn.
        DggUserHelper.getInstance().clearUserInfo(RuntimeEnvironment.getApplication());
        // EventBus.getDefault is process-wide, and a sticky event left behind would be delivered
        // to the next test's subscribers as soon as they register.
        EventBus.getDefault().removeAllStickyEvents();
        StubServer.start().reset();
    }

    /** Logs in as the one-tap login hands over to LoadingActivity; its chain ends with LoginIM.loginIm(). */
    private static void logIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class)
                .putExtra("YDToken", "yd-token-13800000001").putExtra("accessCode", "ac");
        // setup drives LoadingActivity up to resumed, and that starts the login chain.
        Robolectric.buildActivity(LoadingActivity.class, intent).setup();
        // The chain counts as done once the stored user info holds the customer id XC10001.
        Driver.idleUntil("the login chain", () -> "XC10001".equals(DggUserHelper.getInstance().getUserInfo().xdyCustomerId));
    }

    /** Opens the chat the way the message tab's conversation list does, and follows the started page. */
    private static ChatActivity openChat() throws InterruptedException {
        // navigation runs ARouter's interceptors on another thread, so the started intent is
        // collected through started and not read at once.
        ARouter.getInstance().build("/dgg/android/chat")
                .withString("userid", ADVISER)
                .withString("username", "王芳")
                .withString("groupId", "g100001")
                .withInt("position", 0)
                .navigation();
        // Robolectric only records the started intent. Building the activity from that intent runs
        // its lifecycle up to resumed.
        return Robolectric.buildActivity(ChatActivity.class, started(ChatActivity.class)).setup().get();
    }

    /** Waits for the page that a route started (ARouter runs its interceptors on another thread first). */
    private static Intent started(Class<? extends Activity> page) throws InterruptedException {
        Intent[] found = new Intent[1];
        Driver.idleUntil(page.getSimpleName() + " started", () -> {
            // Pops started intents one at a time until one targets the page. Intents for other
            // pages are consumed and dropped, and when none are left idleUntil idles and looks
            // again.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && page.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Counts the server's stored messages for the conversation. Comparing the count before and
     * after shows whether a send reached the server.
     */
    private static int storedMessages(String groupId) {
        int n = 0;
        for (JsonElement m : StubServer.start().state().getAsJsonObject("im").getAsJsonArray("messages")) {
            if (groupId.equals(m.getAsJsonObject().get("groupId").getAsString())) n++;
        }
        return n;
    }

    /** The text of the last toast (the app's toasts are a custom view, never attached here). */
    private static String latestToast() throws InterruptedException {
        // Idles briefly, so a toast posted to the main looper has been shown before it is read.
        Driver.idleFor(50);
        View v = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        // Follows the last child at each level down to a leaf. If the leaf is a TextView its text
        // is returned; otherwise, or when no toast was shown, an empty string is returned.
        while (v instanceof ViewGroup) {
            v = ((ViewGroup) v).getChildAt(((ViewGroup) v).getChildCount() - 1);
        }
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    @Test
    public void theLicenceCheckRefusesImSoLoginOpensNoSocket() throws Exception {
        Driver.launch();
        // Init has already failed at launch, before any login.
        assertFalse(DggIM.isInitSuccess());

        logIn();
        assertTrue(DggUserHelper.isLogin());
        assertFalse(DggIM.isLogging());
        assertFalse(DggIM.isLoginSuccess());
        // An empty current user id means no IM user is logged in.
        assertEquals("", DggIM.getCurrentUserId());
        // The short idle gives a connection attempt time to reach the server, which would record
        // it as a session.
        Driver.idleFor(300);
        JsonObject sessions = StubServer.start().state().getAsJsonObject("im").getAsJsonObject("sessions");
        assertEquals("no IM socket was opened", 0, sessions.size());
    }

    @Test
    public void chatShowsThePageButLoadsAndSendsNothingWithoutTheSdk() throws Exception {
        Driver.launch();
        logIn();
        // The count is taken before the chat opens, so a message stored by sending would raise it.
        int before = storedMessages("g100001");
        ChatActivity chat = openChat();
        Driver.idleFor(300);
        assertTrue(Driver.texts(chat.getWindow().getDecorView()).contains("王芳"));
        RecyclerView list = chat.findViewById(R.id.rv_chat_content);
        ChatAdapter adapter = (ChatAdapter) list.getAdapter();
        assertEquals("no history without the SDK", 0, adapter.getSize());

        EditText input = chat.findViewById(R.id.ed_input_panel);
        input.setText("你好");
        chat.findViewById(R.id.tv_send).performClick();
        Driver.idleFor(500);
        // The typed text is still added locally as one row. It stays in the sending status because
        // the SDK never sends it.
        assertEquals(1, adapter.getSize());
        assertEquals("你好", ((TextMessage) adapter.getData().get(0).getMsgContent()).getText());
        assertEquals("stays sending", MsgStatusEnum.sending, adapter.getData().get(0).getMsgStatusEnum());
        assertEquals("nothing reached the server", before, storedMessages("g100001"));
    }

    @Test
    public void imageAndVideoMessagesKeepTheirSizesThroughTheirJson() {
        ImageMessage image = new ImageMessage();
        image.setPictureWidth(640);
        image.setPictureHeight(480);
        image.setFileSize(2048);
        // Each message is sent through toJson and back through buildMessage; the sizes must come
        // back unchanged.
        ImageMessage imageBack = ImageMessage.buildMessage(image.toJson());
        assertEquals(640, imageBack.getPictureWidth());
        assertEquals(480, imageBack.getPictureHeight());
        assertEquals(2048, imageBack.getFileSize());

        VideoMessage video = new VideoMessage();
        video.setFileId("F1");
        video.setFileSize(4096);
        VideoMessage videoBack = VideoMessage.buildMessage(video.toJson());
        assertEquals("F1", videoBack.getFileId());
        assertEquals(4096, videoBack.getFileSize());
    }

    /** A voice message from sender whose clip is a local file of 300 ms. */
    private static DggIMMessage voiceMessage(String sender) throws Exception {
        // The temp file gives a real path. addMediaInfo makes ShadowMediaPlayer treat this source
        // as lasting 300 ms with no preparation delay.
        File clip = File.createTempFile("clip", ".amr");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(300, 0));
        AudioMessage audio = new AudioMessage();
        audio.setFilePath(clip.getPath());
        audio.setFileUrl("https://files.example/" + clip.getName());
        audio.setDuration(1);
        // The audio message is created first and then given the AudioMessage's JSON, so that
        // clipOf can read the file path back from its content.
        DggIMMessage message = MessageBuilder.createAudioMessage("g100001", SessionTypeEnum.P2P, clip.getPath(), 1);
        message.setContent(audio.toJson());
        ((IMMessage) message).setSender(sender);
        return message;
    }

    private static String clipOf(DggIMMessage message) {
        return ((AudioMessage) message.getMsgContent()).getFilePath();
    }

    @Test
    public void voiceRowsPlayAgainAfterTheClipEndedAndKeepTheirClipUnderOlderHistory() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created is recorded, so the chat's player can be picked out after the
        // page opens.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Driver.launch();
        ChatActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.rv_chat_content);
        ChatAdapter adapter = (ChatAdapter) list.getAdapter();
        // The last player created, made while the page opened, is taken as the one the chat uses.
        MediaPlayer player = players.get(players.size() - 1);
        // As on a device, a call in the wrong state (start() before a source is prepared) fails.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        DggIMMessage incoming = voiceMessage(ADVISER);
        DggIMMessage outgoing = voiceMessage(DggIM.getCurrentUserId());
        adapter.addData(incoming);
        adapter.addData(outgoing);
        Driver.idleFor(100);
        // Both row views are looked up before older history is loaded, so later clicks go to views
        // whose adapter positions have since moved.
        View incomingRow = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_voice);
        View outgoingRow = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_voice);

        incomingRow.performClick();
        Driver.idleUntil("the clip plays", player::isPlaying);
        // Idling 400 ms runs past the 300 ms clip, so the shadow player completes it and stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse("the clip ended", player.isPlaying());
        // A second click on the same row must restart a clip that has ended.
        incomingRow.performClick();
        Driver.idleUntil("the clip plays again", player::isPlaying);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        // One older text message is loaded above the others, which moves both voice rows down by
        // one. The outgoing row's held view must still play its own clip.
        adapter.loadMoreData(Collections.singletonList(MessageBuilder.createTextMessage("g100001", SessionTypeEnum.P2P, "早")));
        Driver.idleFor(100);
        outgoingRow.performClick();
        Driver.idleUntil("the row's clip plays", player::isPlaying);
        // The player's source must be the outgoing clip, not the incoming clip played before.
        assertEquals(DataSource.toDataSource(clipOf(outgoing)), shadowOf(player).getDataSource());
    }

    @Test
    public void resendingAFailedMessageUnderOlderHistoryReplacesOnlyThatMessage() throws Exception {
        Driver.launch();
        ChatActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.rv_chat_content);
        ChatAdapter adapter = (ChatAdapter) list.getAdapter();
        DggIMMessage failed = MessageBuilder.createTextMessage("g100001", SessionTypeEnum.P2P, "你好");
        // A failed message shows the resend icon in its row.
        failed.setMsgStatusEnum(MsgStatusEnum.fail);
        adapter.addData(failed);
        Driver.idleFor(100);
        // The icon is held across loadMoreData, so the click comes from a row now at position 1,
        // not 0.
        View resend = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_send_fail);
        DggIMMessage older = MessageBuilder.createTextMessage("g100001", SessionTypeEnum.P2P, "早");
        adapter.loadMoreData(Collections.singletonList(older));
        Driver.idleFor(100);

        resend.performClick();
        Driver.idleFor(100);
        // After the resend there are still two messages: the older one first, and the resent one
        // second with the sending status, with nothing added.
        assertEquals(2, adapter.getSize());
        assertEquals(older, adapter.getData().get(0));
        assertEquals(MsgStatusEnum.sending, adapter.getData().get(1).getMsgStatusEnum());
        // Two child views show that no extra row was bound for the resend.
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void blankAndOverlongTextAreRefusedBeforeSending() throws Exception {
        Driver.launch();
        ChatActivity chat = openChat();
        ChatAdapter adapter = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat_content)).getAdapter();
        EditText input = chat.findViewById(R.id.ed_input_panel);

        // A text of spaces only counts as blank and is refused with a toast.
        input.setText("   ");
        chat.findViewById(R.id.tv_send).performClick();
        assertEquals("不能发送空白消息", latestToast());
        // Each NUL of a new 201-char array is replaced with 字, and the resulting 201-character
        // text is refused as too long.
        input.setText(new String(new char[201]).replace('\0', '字'));
        chat.findViewById(R.id.tv_send).performClick();
        assertEquals("发送消息内容超长，请分条发送", latestToast());
        // Neither refused text was added to the list.
        assertEquals(0, adapter.getSize());
    }

    @Test
    public void chatHeaderOpensTheAdvisersOrderList() throws Exception {
        Driver.launch();
        logIn();
        ChatActivity chat = openChat();
        // The right icon of the chat header routes to ImManger, the adviser's order list.
        chat.getDggBase().getIvRight().performClick();
        Activity orders = Robolectric.buildActivity(ImManger.class, started(ImManger.class)).setup().get();
        TextView count = orders.findViewById(R.id.tv_order_count);
        // The count stays empty until the order list has loaded.
        Driver.idleUntil("the order list", () -> count.getText().length() > 0);
        assertEquals("3", count.getText().toString());
        assertEquals("王芳", ((TextView) orders.findViewById(R.id.tv_real_name)).getText().toString());
        // For the adviser 王芳, tv_name shows only 芳.
        assertEquals("芳", ((TextView) orders.findViewById(R.id.tv_name)).getText().toString());
        List<String> texts = Driver.texts(orders.findViewById(R.id.rv_my_steward));
        // The row texts are passed as the message, so a failure shows what the rows held.
        assertTrue(texts.toString(), texts.contains("有限责任公司注册") && texts.contains("DD202403040001"));
    }

    @Test
    public void anAdviserWithNoOrdersOfThisCustomerShowsTheEmptyPage() throws Exception {
        Driver.launch();
        logIn();
        // UC30003 serves another customer only.
        ARouter.getInstance().build("/dgg/android/ImManager").withString("managerName", "赵敏")
                .withString("managerId", "UC30003").navigation();
        // The order list is reached directly through its own route, given a manager id and a name.
        Activity orders = Robolectric.buildActivity(ImManger.class, started(ImManger.class)).setup().get();
        TextView count = orders.findViewById(R.id.tv_order_count);
        Driver.idleUntil("the order list", () -> count.getText().length() > 0);
        assertEquals("0", count.getText().toString());
        // With no orders for this customer, the count reads 0 and the multi-state view shows the
        // no-data text.
        assertTrue(Driver.texts(orders.findViewById(R.id.multi_state_class)).contains(orders.getString(R.string.no_data)));
    }

    @Test
    public void messageTabListsNoConversationsWithoutTheSdk() throws Exception {
        NewMainActivity main = (NewMainActivity) Driver.launch();
        logIn();
        // Switches to the message tab, and the wait gives it time to ask for conversations.
        main.toMessagePage();
        Driver.idleFor(800);
        RecyclerView conversations = main.findViewById(R.id.rv_message_list);
        assertNotNull(conversations);
        assertEquals(View.VISIBLE, conversations.getVisibility());
        assertEquals("the server holds conversations, the unlicensed SDK shows none",
                0, conversations.getAdapter().getItemCount());
    }
}
