/*
 * Provides a chat input bar that switches between typing, a hold-to-talk voice panel, paged emoji
 * grids and a menu for gallery, camera and file picking, and passes every result to a
 * ChatCallBack. The selected flags of the voice, emoji and more buttons decide which panel each
 * tap opens or closes, so onClick reads a flag first and flips it afterwards. Voice recording
 * shares the recorder, the isStop flag and the start time between touch handling, the timer cap
 * and the stop and cancel paths. inintActivity must run before any permission, picker or panel
 * action, and the host must pass its activity results to inrequst.
 */
package com.altenex.dggim.kit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.altenex.album.PictureSelector;
import com.altenex.album.entity.LocalMedia;
import com.altenex.dggim.R;
import com.altenex.dggim.kit.emoji.EmojiBean;
import com.altenex.dggim.kit.emoji.EmojiManager;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.DensityUtil;
import com.altenex.dggim.utils.LogUtils;
import com.altenex.dggim.utils.PermissionManager;
import com.altenex.dggim.utils.TimerHandler;
import com.leeiidesu.permission.callback.OnPermissionResultListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.altenex.dialog.DggAlertDialog;

/**
 * Registers itself as the click listener for every button wired in initView, so onClick tells the
 * buttons apart only by view id.
 */
public class ChatInputLayout extends FrameLayout implements View.OnClickListener {


    /**
     * Receives the text, images, file paths, voice files and decibel levels; every use is
     * null-checked, so these events are dropped until setChatLayoutCallBack is called.
     */
    private ChatCallBack chatCallBack;
    private CircleIndicator indicator;
    private ViewPagerAdapter mAdapter;
    /**
     * Told when the edit field gains or loses focus; null-checked before each call.
     */
    private ChatLayoutKeyBroadBack chatKeyBroadCallBack;
    /**
     * Set only by inintActivity and used for permission requests and startActivityForResult;
     * chooseFile uses it without a null check.
     */
    private FragmentActivity activity;
    /**
     * Called each time the emoji or more panel opens; it is not null-checked, so inintActivity
     * must run before those buttons are tapped.
     */
    private ImScollerMonitor mImScollerMonitor;

    private Context context;
    /**
     * Holds one GridView per emoji page; initDatas clears and refills it on every emoji-set
     * switch.
     */
    private List<GridView> gridList = new ArrayList<>();
    /**
     * Emoji per page, used to count pages; with 20 per page, 45 emoji need 3 pages.
     */
    private int item_grid_num = 20;
    /**
     * Every page grid uses this many columns.
     */
    private int number_columns = 7;

    private ViewPager vpEmjio;
    private LinearLayout llEmoji;
    private RelativeLayout rlGgw;
    private RelativeLayout rlDef;
    private LinearLayout llMore;
    private LinearLayout llGalley;
    private LinearLayout llCream;
    private LinearLayout llFile;
    private EditText edInputPanel;
    private TextView tvVoicePanel;
    private TextView tvSend;
    private ImageButton ibVoice;
    private ImageButton ibEmjio;
    private ImageButton ibMore;

    /**
     * The one- and two-argument constructors both delegate here, so initView runs once per
     * instance whichever constructor is used.
     */
    public ChatInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * The host activity must pass its onActivityResult arguments here; a null Intent returns early
     * for every request code.
     */
    public void inrequst(int requestCode, int resultCode, @Nullable Intent data) {
        if (data == null) {
            return;
        }
        // Request codes 188 and 909 both hand the picked media list to sendImageMessage; 188 also
        // logs the crop path of the first item.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> mSelected = PictureSelector.obtainMultipleResult(data);
            Log.d("Matisse", "mSelected: " + mSelected.get(0).getCutPath());
            if (chatCallBack != null) {
                chatCallBack.sendImageMessage(mSelected);
            }
        } else if (requestCode == 909 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> mSelected = PictureSelector.obtainMultipleResult(data);
            if (chatCallBack != null) {
                chatCallBack.sendImageMessage(mSelected);
            }
        } else if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (chatCallBack != null) {
                Uri uri = data.getData();
                if (activity == null) {
                    return;
                }
                String pathUri = uri.getPath();
                // Keeps the part of the URI path after the first colon. For example,
                // "/document/primary:Download/a.pdf" gives "Download/a.pdf".
                // A path without a colon is not sent.
                String[] out = pathUri.split(":");
                if (out.length < 2) {
                    return;
                }
                String pathFile = out[1];
                chatCallBack.sendFileMessage(pathFile);
            }
        }
    }


    /**
     * Must be called before chooseFile, any permission-gated action or opening the emoji or more
     * panel, since those read both fields.
     */
    public void inintActivity(FragmentActivity activity, ImScollerMonitor mImScollerMonitor) {
        this.activity = activity;
        this.mImScollerMonitor = mImScollerMonitor;
    }

    /**
     * Asks for storage read and write permissions, then opens the multi-picker through
     * ImageChooseManager; on denial it shows a dialog whose positive button leads to the app
     * settings page.
     */
    private void chooseData() {
        PermissionManager.requestPermission(activity, new OnPermissionResultListener() {
            @Override
            public void onGranted() {
                ImageChooseManager.getInstance().chooseMoreData(activity);
            }

            @Override
            public void onFailed(ArrayList<String> deniedPermissions) {
                // The dialog is kept in the btnDialog field so the anonymous button listeners can
                // dismiss it; each denial builds a new dialog and replaces the field.
                btnDialog = new DggAlertDialog.Builder(context).setWidth(DensityUtil.dip2px(getContext(), 270))
                        .setMessage("您未授权打开储存空间权限，请在设置中打开,以免影响您的体验！").setPositiveText("去开启").setNegativeText("取消")
                        .setClickListener(new DggAlertDialog.DggAlertDialogClickListener() {
                            @Override
                            public void onPositive() {
                                // Builds a "package:" URI from this app's package name so the
                                // settings screen opens on this app's detail page.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                intent.setData(uri);
                                context.startActivity(intent);
                                btnDialog.dismiss();
                            }

                            @Override
                            public void onNegative() {
                                btnDialog.dismiss();
                            }
                        }).build();
                btnDialog.show();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shared by all four permission-denial paths; only the most recently built dialog can be
     * reached through it.
     */
    private DggAlertDialog btnDialog;

    /**
     * Same flow as chooseData, but CAMERA is added to the requested permissions and
     * ImageChooseManager.photoData is called on grant.
     */
    private void photoData() {
        PermissionManager.requestPermission(activity, new OnPermissionResultListener() {
            @Override
            public void onGranted() {
                ImageChooseManager.getInstance().photoData(activity);
            }

            @Override
            public void onFailed(ArrayList<String> deniedPermissions) {
                btnDialog = new DggAlertDialog.Builder(context).setWidth(DensityUtil.dip2px(getContext(), 270))
                        .setMessage("您未授权相机权限，请在设置中打开,以免影响您的体验！").setPositiveText("去开启").setNegativeText("取消")
                        .setClickListener(new DggAlertDialog.DggAlertDialogClickListener() {
                            @Override
                            public void onPositive() {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                intent.setData(uri);
                                context.startActivity(intent);
                                btnDialog.dismiss();
                            }

                            @Override
                            public void onNegative() {
                                btnDialog.dismiss();
                            }
                        }).build();
                btnDialog.show();
            }
        },
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * The request code chooseFile starts with and inrequst matches on.
     */
    public final static int REQUEST_CODE = 1111;

    /**
     * 打开文件系统
     */
    public void chooseFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Collapses both panels and hides the keyboard; the selected flags of the emoji and more
     * buttons are left as they are.
     */
    public void hidenSorftKeyBoard() {
        if (edInputPanel != null) {
            llMore.setVisibility(GONE);
            llEmoji.setVisibility(GONE);
            KeyBroadManager.hideKeyboard(edInputPanel);
        }
    }

    /**
     * Each id is tested in its own if block; a view has one id, so at most one branch runs per
     * tap.
     */
    @Override
    public void onClick(View v) {
        /**
         * 发送消息
         */
        if (v.getId() == R.id.tv_send) {
            // The field is cleared only when a callback took the text; afterTextChanged hides
            // tvSend whenever the field is empty.
            if (chatCallBack != null) {
                chatCallBack.sendTextMessage(edInputPanel.getText().toString());
                // Emptying the field fires afterTextChanged, which swaps tvSend back out for the
                // more button.
                edInputPanel.setText("");
            }
        }

        /**
         * 发送图片
         */
        if (v.getId() == R.id.ll_galley) {
            chooseData();
        }
        /**
         * 打开照相
         */
        if (v.getId() == R.id.ll_cream) {
            photoData();
        }
        /**
         * 打开文件系统
         */
        if (v.getId() == R.id.ll_file) {
            chooseFile();
        }
        /**
         * 切换到缺省表情
         */
        if (v.getId() == R.id.rl_def) {
            // The other tab is deselected first, and the grids are rebuilt only if the tapped tab
            // was not already selected, so tapping the same tab again does no work.
            rlGgw.setSelected(false);
            if (!rlDef.isSelected()) {
                initDelfutEmoji();
                rlDef.setSelected(true);
            }
        }
        /**
         * 切换到初始选中的表情包
         */
        if (v.getId() == R.id.rl_ggw) {
            rlDef.setSelected(false);
            if (!rlGgw.isSelected()) {
                initGGwEmoji();
                rlGgw.setSelected(true);
            }
        }

        /**
         * 打开表情
         */
        if (v.getId() == R.id.ib_emjio) {
            // The flag is read before it is flipped at the end of this block, so a selected button
            // means "close". On the first tap the flag is false, the emoji panel shows, the scroll
            // monitor is told, and then the flag becomes true.
            edInputPanel.clearFocus();
            if (ibEmjio.isSelected()) {
                llEmoji.setVisibility(GONE);
                llMore.setVisibility(GONE);
            } else {
                llEmoji.setVisibility(VISIBLE);
                llMore.setVisibility(GONE);
                mImScollerMonitor.imScollerMonitor();
            }
            // Opening or closing emoji always returns to text mode, with the voice panel hidden,
            // the edit field shown and the other two toggles cleared.
            ibVoice.setSelected(false);
            ibMore.setSelected(false);
            tvVoicePanel.setVisibility(GONE);
            edInputPanel.setVisibility(VISIBLE);
            ibEmjio.setSelected(!ibEmjio.isSelected());
            KeyBroadManager.hideKeyboard(v);
        }
        /**
         * 打开声音
         */
        if (v.getId() == R.id.ib_voice) {
            // When not yet selected, the hold-to-talk panel replaces the edit field; either way
            // the emoji and more panels collapse and their toggles clear.
            if (ibVoice.isSelected()) {
                tvVoicePanel.setVisibility(GONE);
                edInputPanel.setVisibility(VISIBLE);
            } else {
                tvVoicePanel.setVisibility(VISIBLE);
                edInputPanel.setVisibility(GONE);
            }
            ibMore.setSelected(false);
            ibEmjio.setSelected(false);
            llEmoji.setVisibility(GONE);
            llMore.setVisibility(GONE);
            KeyBroadManager.hideKeyboard(v);
            // The flip comes last so the branch above reads the state from before the tap.
            ibVoice.setSelected(!ibVoice.isSelected());
        }
        /**
         * 打开更多菜单
         */
        if (v.getId() == R.id.ib_more) {
            // Works like the emoji toggle, but shows the more menu and clears the emoji and voice
            // toggles.
            edInputPanel.clearFocus();
            if (ibMore.isSelected()) {
                llEmoji.setVisibility(GONE);
                llMore.setVisibility(GONE);
            } else {
                llEmoji.setVisibility(GONE);
                llMore.setVisibility(VISIBLE);
                mImScollerMonitor.imScollerMonitor();
            }
            ibEmjio.setSelected(false);
            ibVoice.setSelected(false);
            tvVoicePanel.setVisibility(GONE);
            edInputPanel.setVisibility(VISIBLE);
            ibMore.setSelected(!ibMore.isSelected());
            KeyBroadManager.hideKeyboard(v);
        }
    }


    /**
     * Until this is set, sends, voice events and decibel updates go nowhere.
     */
    public void setChatLayoutCallBack(ChatCallBack callBack) {
        chatCallBack = callBack;
    }


    public void setChatKeyBroadCallBack(ChatLayoutKeyBroadBack callBack) {
        chatKeyBroadCallBack = callBack;
    }

    /**
     * Chains through the two-argument constructor into the three-argument one, where initView
     * runs.
     */
    public ChatInputLayout(@NonNull Context context) {
        this(context, null);
        this.context = context;
    }

    public ChatInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * Inflating with this as the root attaches layout_chat to this layout and returns this, so
     * every lookup below searches the inflated views.
     */
    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_chat, this);
        ibVoice = root.findViewById(R.id.ib_voice);
        ibEmjio = root.findViewById(R.id.ib_emjio);
        ibMore = root.findViewById(R.id.ib_more);
        indicator = root.findViewById(R.id.indicator);
        vpEmjio = root.findViewById(R.id.vp_emjio);
        llEmoji = root.findViewById(R.id.ll_emoji);
        llMore = root.findViewById(R.id.ll_more);
        edInputPanel = root.findViewById(R.id.ed_input_panel);
        tvVoicePanel = root.findViewById(R.id.tv_voice_panel);
        tvSend = root.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);
        rlGgw = root.findViewById(R.id.rl_ggw);
        rlDef = root.findViewById(R.id.rl_def);
        llGalley = root.findViewById(R.id.ll_galley);
        llCream = root.findViewById(R.id.ll_cream);
        llFile = root.findViewById(R.id.ll_file);
        // Marks the tab as selected at start to match initGGwEmoji, which loads that set as the
        // last step of this method.
        rlGgw.setSelected(true);


        rlGgw.setOnClickListener(this);
        rlDef.setOnClickListener(this);
        ibEmjio.setOnClickListener(this);
        ibMore.setOnClickListener(this);
        ibVoice.setOnClickListener(this);
        llGalley.setOnClickListener(this);
        llFile.setOnClickListener(this);
        llCream.setOnClickListener(this);

        // Branches on isFocused() rather than the hasFocus argument; gaining focus collapses both
        // panels and reports keyBroadClose, and losing it reports keyBroadOpen.
        edInputPanel.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (edInputPanel.isFocused()) {
                    //获取焦点
                    llMore.setVisibility(GONE);
                    llEmoji.setVisibility(GONE);
                    KeyBroadManager.hideKeyboard(v);
                    if (chatKeyBroadCallBack != null) {
                        chatKeyBroadCallBack.keyBroadClose(v);
                    }
                } else {
                    //失去焦点
                    if (chatKeyBroadCallBack != null) {
                        chatKeyBroadCallBack.keyBroadOpen(v);
                    }
                }
            }
        });

        edInputPanel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the send button in place of the more button whenever the field has text;
                // typing "a" swaps them, and deleting back to empty swaps them back.
                boolean isSendVisible = s != null && s.length() > 0;
                if (isSendVisible) {
                    ibMore.setVisibility(GONE);
                    tvSend.setVisibility(VISIBLE);
                } else {
                    ibMore.setVisibility(VISIBLE);
                    tvSend.setVisibility(GONE);
                }
            }
        });

        // Returns true for every event, so the panel receives the whole press gesture.
        tvVoicePanel.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float firstY = 0;
                float nextY;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstY = event.getY();
                        // Setting isStop on press arms the matching release to call stopRecord;
                        // recording starts only when ClickUtil does not report a fast repeat.
                        isStop = true;
                        if (!ClickUtil.isFastDoubleClick()) {
                            startVoiceView();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Release and system cancel both end the press the same way.
                        stopVoiceView();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        nextY = event.getY();
                        int distance = (int) Math.abs(nextY - firstY);
                        LogUtils.i("instance" + distance);
                        // A distance over 200 reports cancel and tears down the recorder through
                        // cancelRecord, which clears isStop so the later release does not call
                        // stopRecord.
                        if (distance > 200) {
                            if (chatCallBack != null) {
                                Log.e("RecordingActivity", "cancel2");
                                chatCallBack.cancel();
                            }
                            cancelRecord();
                        }
                        break;
                }
                return true;
            }
        });

        initGGwEmoji();
    }


    /**
     * Asks for storage and RECORD_AUDIO permissions; on grant it switches the panel label and
     * background to the pressed look and starts recording.
     */
    private void startVoiceView() {
        PermissionManager.requestPermission(activity, new OnPermissionResultListener() {
            @Override
            public void onGranted() {

                tvVoicePanel.setText(getResources().getString(R.string.chat_release_send));
                tvVoicePanel.setBackground(ActivityCompat.getDrawable(context, R.drawable.btn_voice_pressed));
                startRecord();
            }

            @Override
            public void onFailed(ArrayList<String> deniedPermissions) {
                btnDialog = new DggAlertDialog.Builder(context).setWidth(DensityUtil.dip2px(getContext(), 270))
                        .setMessage("您未授权相机权限，请在设置中打开,以免影响您的体验！").setPositiveText("去开启").setNegativeText("取消")
                        .setClickListener(new DggAlertDialog.DggAlertDialogClickListener() {
                            @Override
                            public void onPositive() {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                intent.setData(uri);
                                context.startActivity(intent);
                                btnDialog.dismiss();
                            }

                            @Override
                            public void onNegative() {
                                btnDialog.dismiss();
                            }
                        }).build();
                btnDialog.show();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Also goes through the permission request; on grant it restores the idle label and stops only
     * while isStop is still true, meaning neither cancelRecord nor the 180-second cap has already
     * stopped the recording.
     */
    private void stopVoiceView() {
        PermissionManager.requestPermission(activity, new OnPermissionResultListener() {
            @Override
            public void onGranted() {
                tvVoicePanel.setText(getResources().getString(R.string.chat_press_talk));
                tvVoicePanel.setBackground(ActivityCompat.getDrawable(context, R.drawable.btn_voice_normal));
                if (isStop) {
                    stopRecord();
                }
            }

            @Override
            public void onFailed(ArrayList<String> deniedPermissions) {
                btnDialog = new DggAlertDialog.Builder(context).setWidth(DensityUtil.dip2px(getContext(), 270))
                        .setMessage("您未授权相机权限，请在设置中打开,以免影响您的体验！").setPositiveText("去开启").setNegativeText("取消")
                        .setClickListener(new DggAlertDialog.DggAlertDialogClickListener() {
                            @Override
                            public void onPositive() {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                intent.setData(uri);
                                context.startActivity(intent);
                                btnDialog.dismiss();
                            }

                            @Override
                            public void onNegative() {
                                btnDialog.dismiss();
                            }
                        }).build();
                btnDialog.show();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }


    /**
     * Non-null only while a recording is active; startRecord skips all setup if one already
     * exists.
     */
    private MediaRecorder mr;
    /**
     * The file of the latest recording, handed to endSendVoice.
     */
    private File soundFile;

    /**
     * Drives the per-second tick that enforces the recording cap in startRecord.
     */
    private TimerHandler handler = new TimerHandler();
    private int currtTime = 0;
    /**
     * True means a stop is still pending: touch-down sets it, and stopRecord and cancelRecord
     * clear it.
     */
    private boolean isStop = true;
    private long endTime;
    private long startTime;
    private int time;


    /**
     * startSendVoice is reported even when a recorder already exists and no new recording begins.
     */
    private void startRecord() {
        if (chatCallBack != null) {
            chatCallBack.startSendVoice();
        }
        if (mr == null) {
            // Writes into a "sounds" folder in external storage, created if missing, under a file
            // named with the current milliseconds and ".aac".
            File dir = new File(Environment.getExternalStorageDirectory(), "sounds");
            if (!dir.exists())
                dir.mkdirs();
            soundFile = new File(dir, System.currentTimeMillis() + ".aac");
            if (!soundFile.exists()) {
                try {
                    soundFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            mr = new MediaRecorder();
            mr.setOutputFile(soundFile.getAbsolutePath());
            mr.setAudioSource(MediaRecorder.AudioSource.MIC);
            mr.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mr.setAudioSamplingRate(16000); // 音频的采样频率
            // 设置音频的编码器
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            try {
                // prepare must succeed before start; startTime is taken only after start, so the
                // measured length excludes setup time.
                mr.prepare();
                mr.start();
                startTime = System.currentTimeMillis();
                handler.startTimer(new TimerHandler.OnTimerHandlerListener() {
                    @Override
                    public void onTimer(String second) {
                        // The timer reports elapsed seconds as a string; at 180 the recording is
                        // stopped from here, and the release that follows finds isStop already
                        // cleared.
                        currtTime = Integer.parseInt(second);
                        LogUtils.i("currtTime:" + currtTime);
                        if (currtTime >= 180) {
                            isStop = true;
                            stopRecord();
                        }
                    }

                    @Override
                    public void endTimer(String minute) {
                    }
                });
                // Starts the decibel polling loop, which repeats for as long as the recorder
                // exists.
                updateMicStatus();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Clearing isStop first stops a second release or timer tick from running this again.
     */
    private void stopRecord() {
        isStop = false;
        handler.endTimer();
        endTime = System.currentTimeMillis();
        // Whole seconds by integer division: 2500 ms gives 2 and is sent, 1900 ms gives 1 and is
        // reported as tooShort, and more than 180 gives neither callback.
        time = (int) ((endTime - startTime) / 1000);
        Log.i("RecordingActivity", "time:" + time);
        if (time <= 180 && time > 1) {
            if (chatCallBack != null) {
                chatCallBack.endSendVoice(soundFile, time);
            }
        } else if (time <= 1) {
            if (chatCallBack != null) {
                chatCallBack.tooShort();
            }
        }
        if (mr != null) {
            //停止写入
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured;
                // that is logged, and reset and release still run.
                mr.stop();
            } catch (RuntimeException stopException) {
                Log.e("RecordingActivity", "stop() failed");
            }

            //释放资源
            mr.reset();
            mr.release();
            // Nulling the recorder ends the decibel polling loop and lets the next startRecord
            // build a new one.
            mr = null;
        }
    }


    // 分贝
    private int BASE = 1;
    //SPACE表示刷新分贝的时间间隔
    private int SPACE = 100;
    /**
     * Handler() binds to the looper of the thread that builds the view, so the polling runnable
     * runs there.
     */
    private final Handler mHandler = new Handler();
    /**
     * Re-enters updateMicStatus, which posts this runnable again, forming the polling loop.
     */
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };

    /**
     * Ratio is raw amplitude over BASE, and dB is 20·log10 of that; with BASE 1, amplitude 1000
     * gives 60 dB and amplitude 0 or 1 gives 0. The next poll is posted SPACE (100 ms) later only
     * while the recorder exists; an IllegalStateException is ignored and no next poll is posted.
     */
    private void updateMicStatus() {
        try {
            if (mr != null) {
                double ratio = (double) mr.getMaxAmplitude() / BASE;
                double db = 0;// 分贝
                if (ratio > 1)
                    db = 20 * Math.log10(ratio);
                if (null != chatCallBack)
                    chatCallBack.showDb(db);
                mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
            }
        } catch (IllegalStateException ignored) {
        }

    }


    /**
     * Tears down the recorder like stopRecord but measures no length and sends no callback;
     * soundFile stays on disk.
     */
    public void cancelRecord() {
        isStop = false;
        handler.endTimer();
        if (mr != null) {
            //停止写入
            try {
                mr.stop();
            } catch (RuntimeException stopException) {
                Log.e("RecordingActivity", "stop() failed");
            }

            //释放资源
            mr.reset();
            mr.release();
            mr = null;
        }
    }


    /**
     * Builds a new adapter each time, fills it with grids for this set, resets the pager to page 0
     * and rebinds the indicator so its dots match the new page count.
     */
    private void initGGwEmoji() {
        mAdapter = new ViewPagerAdapter();
        List<EmojiBean> emList = new EmojiManager().getGGwEmojiList();
        initDatas(emList);
        vpEmjio.setAdapter(mAdapter);
        vpEmjio.setCurrentItem(0);
        indicator.setViewPager(vpEmjio);
        indicator.setOnCircleIndicatorListener(new CircleIndicator.OnCircleIndicatorListener() {
            @Override
            public void onSlidingCircle(int position) {

            }
        });
    }


    /**
     * Same steps as initGGwEmoji, using the default emoji list.
     */
    private void initDelfutEmoji() {
        mAdapter = new ViewPagerAdapter();
        List<EmojiBean> emList = new EmojiManager().getDefaultEmojiList();
        initDatas(emList);
        vpEmjio.setAdapter(mAdapter);
        vpEmjio.setCurrentItem(0);
        indicator.setViewPager(vpEmjio);
        indicator.setOnCircleIndicatorListener(new CircleIndicator.OnCircleIndicatorListener() {
            @Override
            public void onSlidingCircle(int position) {

            }
        });
    }

    /**
     * Page count is the ceiling of size over item_grid_num: 41 emoji at 20 per page gives 41/20 =
     * 2 plus 1 for the remainder, so 3 pages; an empty list gives 0 pages.
     */
    private void initDatas(List<EmojiBean> datas) {
        if (gridList.size() > 0) {
            gridList.clear();
        }
        int page;
        if (datas.size() % item_grid_num == 0) {
            page = datas.size() / item_grid_num;
        } else {
            page = datas.size() / item_grid_num + 1;
        }
        for (int i = 0; i < page; i++) {
            GridView gridView = new GridView(context);
            // Each adapter gets the full list and its page index i.
            GridViewAdapter adapter = new GridViewAdapter(datas, i);
            gridView.setVerticalScrollBarEnabled(false);
            // 每页表情固定的列数
            gridView.setNumColumns(number_columns);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setAdapter(adapter);
            adapter.setEmojiClickListener(new GridViewAdapter.OnEmojiClickListener() {

                @Override
                public void onClick(EmojiBean bean) {
                    if (bean != null) {
                        // The ImageSpan covers the whole tag text, so the field shows the image
                        // while its text stays the tag that sendTextMessage later reads.
                        ImageSpan imageSpan = new ImageSpan(context, BitmapFactory.decodeResource(getResources(), bean.getFile()));
                        SpannableString spannableString = new SpannableString(bean.getTag());
                        spannableString.setSpan(imageSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        Editable mEditable = edInputPanel.getText().append(spannableString);
                        // The appended text is set back on the field and the cursor moved to its
                        // end, so the next emoji goes after this one.
                        edInputPanel.setText(mEditable);
                        edInputPanel.setSelection(mEditable.length());
                    }
                }

                @Override
                public void onDelete() {
                    // The delete cell removes text through KeyBroadManager rather than by editing
                    // the Editable here.
                    KeyBroadManager.deleteChar(edInputPanel);
                }
            });
            gridList.add(gridView);
        }
        // All pages are added to the new adapter before the caller sets it on the ViewPager.
        mAdapter.add(gridList);
    }


}
