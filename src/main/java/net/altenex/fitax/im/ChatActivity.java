/*
 * Runs a one-to-one chat screen for the conversation held in mGroupId. It loads history pages from
 * DggIM into ChatAdapter, sends text, image and voice messages, and appends incoming messages.
 * ChatInputLayout drives sending through the ChatCallBack methods, and the adapter reports taps,
 * long presses, resend requests and voice clicks back through OnItemClickLister. loadData and the
 * text, image and voice send paths return early while mGroupId is empty, until the receive
 * observer fills it from an incoming message. onResume registers the observer and enters the
 * conversation; onPause reverses both, marks history read up to the last loaded message, and stops
 * voice playback.
 */
package net.altenex.fitax.im;

import com.alibaba.android.arouter.facade.annotation.Route;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.album.entity.LocalMedia;
import com.altenex.dggim.DggIM;
import com.altenex.dggim.ReceiveMsgObserver;
import com.altenex.dggim.RequestCallback;
import com.altenex.dggim.SendCallback;
import com.altenex.dggim.client.QueryDirectionEnum;
import com.altenex.dggim.kit.ChatCallBack;
import com.altenex.dggim.kit.ChatInputLayout;
import com.altenex.dggim.kit.ChatLayoutKeyBroadBack;
import com.altenex.dggim.kit.ImScollerMonitor;
import net.altenex.fitax.uitls.SoftKeyBoardListener;
import com.altenex.dggim.msg.AudioMessage;
import com.altenex.dggim.msg.DggIMMessage;
import com.altenex.dggim.msg.ImageMessage;
import com.altenex.dggim.msg.MessageBuilder;
import com.altenex.dggim.msg.MsgStatusEnum;
import com.altenex.dggim.msg.SessionTypeEnum;
import com.altenex.dggim.utils.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.altenex.dggutil.DggToastUtils;
import net.altenex.fitax.DggApplication;
import net.altenex.fitax.R;
import net.altenex.fitax.base.BaseDggActivity;
import net.altenex.fitax.im.imadapter.ChatAdapter;
import net.altenex.fitax.im.imadapter.ImContants;
import net.altenex.fitax.im.imadapter.MyVoiceVh;
import net.altenex.fitax.ui.dialog.PreviewImageDialogFragment;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.FileUtil;
import net.altenex.fitax.uitls.MediaManager;
import net.altenex.fitax.uitls.ToastUtil;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;

/**
 * Registered with ARouter under RoutePath.PATH_CHAT so it can be opened by path; the USERID,
 * USERNAME, GROUPID and POSITION extras are read in initBundle.
 */
@Route(path = RoutePath.PATH_CHAT)
public class ChatActivity extends BaseDggActivity implements ChatCallBack, OnRefreshListener, ChatAdapter.OnItemClickLister {
    private RecyclerView rvChatContent;
    private ChatAdapter adapter;
    private RelativeLayout rlSpeakShort;
    @BindView(R.id.chat_layout)
    ChatInputLayout chatInputLayout;
    @BindView(R.id.rl_rco)
    RelativeLayout rlRco;//录音
    @BindView(R.id.img_anima)
    ImageView img_anima;// 话筒
    @BindView(R.id.dsrl_im)
    DggSmartRefreshLayout dsrlIm;
    public static final String USERID = "userid";
    public static final String GROUPID = "groupId";
    public static final String USERNAME = "username";
    /**
     * Default shown as the title and passed to the adapter when the USERNAME extra is missing or
     * empty.
     */
    private String username = "小管";
    private String receiveid;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    private TextView tvForbidSend;
    /**
     * Number of messages requested per history query, both on first load and on each pull-down
     * refresh.
     */
    private int pageSize = 20;
    private long createTime;
    /**
     * Taken from the POSITION extra, defaulting to 1, and handed to the adapter together with
     * username in initData.
     */
    private int position;

    public static final String POSITION = "position";

    private String userid;
    private AnimationDrawable animationDrawable;

    /**
     * Conversation id used for every query and send; it may start null and be set later by
     * receiveMsgObserver.
     */
    private String mGroupId;
    private long lastCreateTime;
    private ImageView ivVoiceIcon;
    private int from;
    private MyVoiceVh mv;
    /**
     * Adapter index of the voice item last clicked, set by voiceClick and used by onPause to stop
     * that item; it is 0 until a click happens.
     */
    private int currPosition;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat;
    }

    @Override
    protected String getTitleName() {
        // Returns the field as it is when called, so the title shows the USERNAME extra only if
        // initBundle has already run.
        return username;
    }

    @Override
    protected void initBundle() {
        super.initBundle();
        Intent intent = getIntent();
        if (intent != null) {
            userid = intent.getStringExtra(USERID);
            // This local shadows the field, and the field is overwritten only when the extra is
            // non-empty.
            String username = intent.getStringExtra(USERNAME);
            if (!TextUtils.isEmpty(username)) {
                this.username = username;
            }
            // Falls back to 1 when the intent carries no POSITION extra.
            position = intent.getIntExtra(POSITION, 1);
            mGroupId = intent.getStringExtra(GROUPID);
        }
    }

    @Override
    protected void initView() {
        rvChatContent = findViewById(R.id.rv_chat_content);
        rlSpeakShort = findViewById(R.id.rl_speak_short);
        // The too-short hint stays hidden until tooShort shows it.
        rlSpeakShort.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvChatContent.setLayoutManager(linearLayoutManager);
        adapter = new ChatAdapter(this);
        rvChatContent.setAdapter(adapter);
        // The input layout calls back here to keep the newest message in view.
        chatInputLayout.inintActivity(this, new ImScollerMonitor() {
            @Override
            public void imScollerMonitor() {
                scrollToLast();
            }
        });
        chatInputLayout.setChatLayoutCallBack(this);
        // Opening and closing the keyboard both scroll to the end, because either change resizes
        // the list area.
        chatInputLayout.setChatKeyBroadCallBack(new ChatLayoutKeyBroadBack() {
            @Override
            public void keyBroadOpen(View v) {
                scrollToLast();
                LogUtils.i("===============>");
            }

            @Override
            public void keyBroadClose(View v) {
                scrollToLast();
            }
        });

        // Only pull-down refresh is enabled, which onRefresh turns into a query for an older page.
        dsrlIm.setEnableLoadMore(false);
        getDggBase().getIvRight().setImageResource(R.mipmap.app_im_view_huekeeper_information);
        getDggBase().getIvRight().setVisibility(View.VISIBLE);
        getDggBase().getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the manager page with the current username and userid; userid is null when
                // the intent had no USERID extra.
                ARouter.getInstance().build("/dgg/android/ImManager").withString("managerName", username).withString("managerId", userid).navigation();
            }
        });

        tvForbidSend = findViewById(R.id.tv_forbid_send);
        // The banner stays hidden until senStatus receives code 202 and fills it with the error
        // text.
        tvForbidSend.setVisibility(View.GONE);
        tvForbidSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means incoming messages are appended only
        // while the screen is resumed.
        if (receiveMsgObserver != null) {
            DggIM.observeReceiveMessage(receiveMsgObserver, true);
        }
        // Uses whatever mGroupId is now, including one the observer set during an earlier resume.
        if (mGroupId != null) {
            DggIM.enterConversation(mGroupId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the input layout unchanged.
        if (chatInputLayout != null) {
            chatInputLayout.inrequst(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (receiveMsgObserver != null) {
            DggIM.observeReceiveMessage(receiveMsgObserver, false);
        }
        if (!TextUtils.isEmpty(mGroupId)) {
            DggIM.exitConversation(mGroupId);
        }
        // The last adapter item is passed as the read point: with items created at 100, 200 and
        // 300, createTime 300 is sent.
        if (!TextUtils.isEmpty(mGroupId) && adapter.getData() != null && adapter.getData().size() > 0) {
            DggIMMessage dggIMMessage = adapter.getData().get(adapter.getData().size() - 1);
            DggIM.readHistoryMessage(mGroupId, dggIMMessage.getCreateTime(), new RequestCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    LogUtils.i("--------->onSuccess" + s);
                }

                @Override
                public void onError(int code, String message) {
                    LogUtils.i("--------->onError" + message);
                }
            });
        }
        LogUtils.i("currPosition" + currPosition);
        // Stops the item at currPosition, the one recorded by the latest voiceClick.
        adapter.stopPause(currPosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        List<DggIMMessage> data = adapter.getData();
        if (data != null && data.size() > 0) {
            DggIMMessage message = data.get(data.size() - 1);
        }
        // Stops playback and cancels any recording in progress so neither continues after the
        // screen is gone.
        adapter.stopPlayer();
        chatInputLayout.cancelRecord();
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter gets the name and position before the first page arrives.
        adapter.setUserName(username, position);
        // First load goes through addAllData and jumps to the bottom of the list.
        loadData(pageSize, true);
        dsrlIm.setOnRefreshListener(this);
        adapter.setOnItemClickLister(this);
        // 监听键盘的状态
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                scrollToLast();
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }

    /**
     * Anchors the query at the adapter's index 0 item, or at an empty message for mGroupId when
     * the list is empty, and requests pageSize messages; isScrollerToLast picks between appending
     * with a scroll to the end and loadMoreData for a refresh.
     */
    private void loadData(int pageSize, final boolean isScrollerToLast) {
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }

        DggIMMessage dggIMMessage;
        if (adapter.getSize() > 0) {
            dggIMMessage = adapter.getData().get(0);
        } else {
            dggIMMessage = MessageBuilder.createEmptyMessage(mGroupId, SessionTypeEnum.P2P);
        }

        DggIM.queryMessageList(dggIMMessage, pageSize, QueryDirectionEnum.QUERY_NEW, new RequestCallback<List<DggIMMessage>>() {
            @Override
            public void onSuccess(List<DggIMMessage> dggIMMessages) {
                // Reverses the result in place before the adapter sees it, because the list is
                // anchored at index 0 for the next page and read at its end by onPause.
                Collections.reverse(dggIMMessages);
                if (dsrlIm != null) {
                    // The refresh indicator is finished on success and on error alike; the null
                    // check covers the field being cleared by unbind.
                    dsrlIm.finish();
                }
                if (isScrollerToLast) {
                    adapter.addAllData(dggIMMessages);
                    rvChatContent.scrollToPosition(adapter.getSize() - 1);
                } else {
                    adapter.loadMoreData(dggIMMessages);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (dsrlIm != null) {
                    dsrlIm.finish();
                }
            }
        });
    }

    @Override
    public void sendTextMessage(String string) {
        // The trimmed copy is used only for the blank check; the untrimmed string is what gets
        // sent.
        String trim = string.trim();

        if (TextUtils.isEmpty(trim)) {
            ToastUtil.showErrorToast("不能发送空白消息");
            return;
        }

        // The limit counts the untrimmed text: 199 characters plus two trailing spaces is 201, so
        // it is rejected.
        if (string != null && string.length() > 200) {
            ToastUtil.showErrorToast("发送消息内容超长，请分条发送");
            return;
        }
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }
        // The message is shown with sending status before the send call so it appears at once.
        final DggIMMessage textMessage = MessageBuilder.createTextMessage(mGroupId, SessionTypeEnum.P2P, string);
        textMessage.setMsgStatusEnum(MsgStatusEnum.sending);
        adapter.addData(textMessage);
        scrollToLast();

        DggIM.sendMessage(textMessage, new SendCallback() {
            @Override
            public void sendSuccess(int code, DggIMMessage IMMessage) {
                LogUtils.i("-------->sendSuccess");
                // Success and failure both pass the returned message to norifyLastData; failure
                // then goes on to senStatus.
                adapter.norifyLastData(IMMessage);
            }

            @Override
            public void sendFailed(int code, DggIMMessage IMMessage, String errorMsg) {
                LogUtils.i("-------->sendFailed");
                adapter.norifyLastData(IMMessage);
                senStatus(code, IMMessage, errorMsg);
            }
        });
    }

    /**
     * Code 202 puts errorMsg into the banner and hides the keyboard.
     */
    private void senStatus(int code, DggIMMessage IMMessage, String errorMsg) {
        if (code == 202) {
            tvForbidSend.setVisibility(View.VISIBLE);
            tvForbidSend.setText(errorMsg);
            chatInputLayout.hidenSorftKeyBoard();
        }
        // This checks the code stored on the application, not the callback code, so both branches
        // can fire for one failure.
        if (DggApplication.getInstance().getmCode() == 102) {
            showErrorToast("你已在其他地方登陆");
        }
    }

    @Override
    public void sendImageMessage(List<LocalMedia> cutPath) {
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }
        // Each item with a non-empty compress path becomes its own image message; null items and
        // items without a compress path are skipped.
        if (cutPath != null && cutPath.size() > 0) {
            for (int i = 0; i < cutPath.size(); i++) {
                LocalMedia localMedia = cutPath.get(i);
                if (localMedia != null && !TextUtils.isEmpty(localMedia.getCompressPath())) {
                    DggIMMessage picMessage = MessageBuilder.createImageMessage(mGroupId, SessionTypeEnum.P2P, localMedia.getCompressPath());

                    DggIM.sendMessage(picMessage, new SendCallback() {
                        @Override
                        public void sendSuccess(int code, DggIMMessage IMMessage) {
                            // Images are added only when their callback arrives, so they appear in
                            // callback order with no sending placeholder; the failure path adds
                            // without scrolling.
                            adapter.addData(IMMessage);
                            scrollToLast();
                        }

                        @Override
                        public void sendFailed(int code, DggIMMessage IMMessage, String errorMsg) {
                            adapter.addData(IMMessage);
                            senStatus(code, IMMessage, errorMsg);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void sendFileMessage(String path) {

    }

    @Override
    public void sendVoiceMessage(String message) {

    }

    @Override
    public void startSendVoice() {
        Log.d("voice", "开始录音");
        // Shows the recording panel, hides the too-short hint, resets the microphone level to 0
        // and stops any playing voice so playback does not overlap the recording.
        rlRco.setVisibility(View.VISIBLE);
        rlSpeakShort.setVisibility(View.GONE);
        img_anima.getDrawable().setLevel(0);
        adapter.stopPlayer();
    }

    @Override
    public void endSendVoice(File soundFile, int time) {
        Log.d("voice", "结束录音");

        // Without a conversation the recording panel is hidden and the recording is dropped.
        if (TextUtils.isEmpty(mGroupId)) {
            rlRco.setVisibility(View.GONE);
            return;
        }
        // A time of 1 or less counts as too short: time 1 shows the hint, time 2 is sent.
        if (time <= 1) {
            tooShort();
        } else {
            rlRco.setVisibility(View.GONE);
            rlSpeakShort.setVisibility(View.GONE);
            // Nothing is sent when the file is null or no longer exists, though both panels are
            // already hidden.
            if (soundFile != null && soundFile.exists() && soundFile.getPath() != null) {
                final DggIMMessage voiceMessage = MessageBuilder.createAudioMessage(mGroupId, SessionTypeEnum.P2P, soundFile.getPath(), time);
                // Like text, the voice message is shown in sending state before the send call.
                voiceMessage.setMsgStatusEnum(MsgStatusEnum.sending);
                adapter.addData(voiceMessage);
                scrollToLast();
                DggIM.sendMessage(voiceMessage, new SendCallback() {
                    @Override
                    public void sendSuccess(int code, DggIMMessage IMMessage) {
                        adapter.norifyLastData(IMMessage);
                    }

                    @Override
                    public void sendFailed(int code, DggIMMessage IMMessage, String errorMsg) {
                        adapter.norifyLastData(IMMessage);
                        senStatus(code, IMMessage, errorMsg);
                        LogUtils.i("========>" + IMMessage.getMsgStatusEnum().getValue());
                    }
                });
            }
        }
    }

    @Override
    public void showDb(double db) {
        Log.d("voice", "分贝" + db);
        // Maps db to a drawable level: 0 gives 3000, 50 gives 6000, 100 gives 9000, and 33.3
        // truncates to 4998; values above 100 go past 9000.
        img_anima.getDrawable().setLevel((int) (3000 + 6000 * db / 100));
    }

    @Override
    public void tooShort() {
        // Swaps the recording panel for the hint, then hides the hint after 1000 ms.
        rlSpeakShort.setVisibility(View.VISIBLE);
        rlRco.setVisibility(View.GONE);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, so the view change is posted back
                // to the UI thread.
                ChatActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rlSpeakShort.setVisibility(View.GONE);
                    }
                });
            }
        }, 1000);
    }

    @Override
    public void cancel() {
        // 取消发送
        showToast("已经取消");
        // Hides both panels so no recording UI remains after cancelling.
        rlSpeakShort.setVisibility(View.GONE);
        rlRco.setVisibility(View.GONE);
    }

    /**
     * Receives message batches from DggIM while registered between onResume and onPause.
     */
    private ReceiveMsgObserver receiveMsgObserver = new ReceiveMsgObserver() {
        @Override
        public void onEvent(List<DggIMMessage> messageList) {
            if (messageList != null && messageList.size() > 0) {
                DggIMMessage dggIMMessage = messageList.get(0);
                // Sets mGroupId from the first message in the batch when it is still empty. This is
                // how a screen opened without GROUPID starts being able to send and load.
                if (TextUtils.isEmpty(mGroupId)) {
                    mGroupId = dggIMMessage.getGroupId();
                }
                // Keeps only non-null messages whose groupId equals mGroupId: a batch of A, B, A
                // with mGroupId A adds two messages and drops B.
                List<DggIMMessage> own = new ArrayList<>();
                for (DggIMMessage m : messageList) {
                    if (m != null && TextUtils.equals(mGroupId, m.getGroupId())) {
                        own.add(m);
                    }
                }
                // A batch with nothing for this conversation adds nothing and does not scroll.
                if (own.isEmpty()) {
                    return;
                }
                adapter.addData(own);
                scrollToLast();
            }
        }
    };

    private void scrollToLast() {
        // Jumps to the last adapter index without animation.
        rvChatContent.scrollToPosition(adapter.getSize() - 1);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down takes the loadMoreData path, so the list does not jump to the end.
        loadData(pageSize, false);
    }

    /**
     * The first argument selects the action: OTHER_PIC opens an image preview from its remote URL,
     * MY_VOICE plays audio, and MY_PIC previews an image from its local file when it exists,
     * otherwise from its URL. Each case casts the content to the matching message type.
     */
    @Override
    public void onClick(int viewType, final int position) {
        List<DggIMMessage> data = adapter.getData();
        // Nothing happens while the adapter is empty; position indexes the adapter data directly.
        if (data != null && data.size() > 0) {
            switch (viewType) {
                case ImContants.OTHER_PIC:
                    ImageMessage im = (ImageMessage) data.get(position).getMsgContent();
                    new PreviewImageDialogFragment().setImageData(im.getFileUrl()).show(getSupportFragmentManager());
                    break;
                case ImContants.MY_VOICE:
                    // The item is marked playing before playback starts, and the completion
                    // listener clears the mark for the same captured position.
                    adapter.norifyData(position, true);
                    AudioMessage audioMessage = (AudioMessage) data.get(position).getMsgContent();
                    String filePath = audioMessage.getFilePath();
                    MediaManager.playSound(this, filePath, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            adapter.norifyData(position, false);
                        }
                    });
                    break;
                case ImContants.MY_PIC:
                    ImageMessage imageMessage = (ImageMessage) data.get(position).getMsgContent();
                    if (!TextUtils.isEmpty(imageMessage.getFilePath()) && FileUtil.isFileExists(imageMessage.getFilePath())) {
                        new PreviewImageDialogFragment().setImageData(imageMessage.getFilePath()).show(getSupportFragmentManager());
                    } else {
                        new PreviewImageDialogFragment().setImageData(imageMessage.getFileUrl()).show(getSupportFragmentManager());
                    }
                    break;
            }
        }
    }

    @Override
    public void onLongClick(View tvText, final String message) {
        initPopupWindow(tvText, message);
    }

    private void initPopupWindow(View tvText, final String message) {
        final View v = View.inflate(this, R.layout.menu_layout, null);
        // The popup is fixed at 60 by 36 dp, converted to pixels with the activity's density.
        final PopupWindow mWin = new PopupWindow(v, DensityUtil.dip2px(this, 60), DensityUtil.dip2px(this, 36));
        mWin.setBackgroundDrawable(new ColorDrawable());
        mWin.setOutsideTouchable(true);
        mWin.setFocusable(true);
        mWin.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup dismisses it and is consumed; other touches pass on to
                // the content.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mWin.dismiss();
                    return true;
                }
                return false;
            }
        });
        int[] location = new int[2];
        tvText.getLocationOnScreen(location);
        // Centres the popup over the view and places it just above: with the view at x 100 px, 300
        // px wide and 60 dp equal to 180 px, x is 100 + 60 = 160, and y is the view top minus 36
        // dp.
        mWin.showAtLocation(tvText, Gravity.NO_GRAVITY, location[0] + (tvText.getWidth() - DensityUtil.dip2px(this, 60)) / 2, location[1] - DensityUtil.dip2px(this, 36));// 显示在x,y坐标上

        mWin.getContentView().findViewById(R.id.tv_im_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                if (!TextUtils.isEmpty(message)) {
                    ClipData mClipData = ClipData.newPlainText("Label", message);
                    DggToastUtils.showShort("复制成功");
                    cm.setPrimaryClip(mClipData);
                }
                mWin.dismiss();
            }
        });
    }

    @Override
    public void againSendClick(DggIMMessage dggIMMessage) {
        // Resends the same message object: it is set back to sending, added to the adapter again,
        // and its result goes to againSend instead of norifyLastData.
        if (dggIMMessage != null) {
            scrollToLast();
            dggIMMessage.setMsgStatusEnum(MsgStatusEnum.sending);
            adapter.addData(dggIMMessage);
            DggIM.sendMessage(dggIMMessage, new SendCallback() {
                @Override
                public void sendSuccess(int code, DggIMMessage IMMessage) {
                    adapter.againSend(IMMessage);
                    LogUtils.i("------->sendSuccess" + IMMessage.getMsgStatusEnum());
                }

                @Override
                public void sendFailed(int code, DggIMMessage IMMessage, String errorMsg) {
                    adapter.againSend(IMMessage);
                    LogUtils.i("------->sendFailed" + IMMessage.getMsgStatusEnum());
                    senStatus(code, IMMessage, errorMsg);
                }
            });
        }
    }

    @Override
    public void onMainItemClick(View mainClick) {
        if (chatInputLayout != null) {
            // Tapping the list body hides the keyboard.
            chatInputLayout.hidenSorftKeyBoard();
        }
    }

    @Override
    public void voiceClick(int position) {
        // Only records the index; onPause reads it to stop that item.
        this.currPosition = position;
    }
}
