/*
 * Displays a chat conversation in a RecyclerView: each DggIMMessage in the list is mapped by
 * direction and content type to one of eight row kinds, and any other message falls through to an
 * empty row. Binding fills text through SmileyParser, loads images and avatars, sizes voice
 * bubbles by clip length, shows file cards and timestamps, and sends taps and long presses to an
 * OnItemClickLister. A single MediaPlayer is shared by all voice rows, and its state is spread
 * over isPause, lastViewHolder, lastOtherViewHolder, map and lastPosition, which the click
 * handlers and the stop methods read and update together. The public list methods change the
 * message list and then call the matching notify method so the rows are rebound.
 */
package net.altenex.fitax.im.imadapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.dggim.msg.AudioMessage;
import com.altenex.dggim.msg.DggIMMessage;
import com.altenex.dggim.msg.FileMessage;
import com.altenex.dggim.msg.ImageMessage;
import com.altenex.dggim.msg.MsgDirectionEnum;
import com.altenex.dggim.msg.MsgStatusEnum;
import com.altenex.dggim.msg.MsgTypeEnum;
import com.altenex.dggim.msg.TextMessage;
import com.altenex.dggim.utils.LogUtils;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.altenex.library.utils.DataUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.im.HeaderBg;
import net.altenex.fitax.im.SmileyParser;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.DggImageLoader;
import net.altenex.fitax.uitls.FileUtil;
import net.altenex.fitax.uitls.GlideCatchUtil;

/**
 * RecyclerView first calls getItemViewType to choose a row constant, then onCreateViewHolder to
 * build the holder for that constant, then onBindViewHolder to fill it; all three depend on the
 * same message list.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Trimmed name of the other party, set by setUserName; its last character is shown as the
     * incoming rows' avatar text.
     */
    private String username;
    /**
     * Messages in display order, with index 0 as the top row; history is prepended at index 0 and
     * new messages are appended at the end.
     */
    private List<DggIMMessage> data = new ArrayList<>();
    /**
     * Written only when an incoming voice row is bound; the outgoing voice branch and the incoming
     * click handler use locals of the same name instead.
     */
    private AudioMessage audioMessage;
    private final LayoutInflater layoutInflater;
    private Context mContext;
    private OnItemClickLister mOnItemClickLister;
    /**
     * Clip length in seconds at which a voice bubble reaches minLength + maxLength pixels; longer
     * clips are not clamped and grow past that width.
     */
    private final int MAXIMUM_DURATION = 180;
    private final SmileyParser smileyParser;
    /**
     * The one player for every voice row, so starting a clip in any row takes over whatever was
     * loaded before.
     */
    final MediaPlayer player = new MediaPlayer();
    // 表示当前播放器播放状态,false表示正在播放 true表示暂停
    private boolean isPause = true;
    // 当前播放语音的控件
    private MyVoiceVh lastViewHolder;
    /**
     * Incoming voice row clicked last, kept only so its animation can be reset when another
     * incoming row is clicked; stopPlayer does not use it.
     */
    private OtherVoiceVh lastOtherViewHolder;
    /**
     * Selects the incoming avatar background as mPosition modulo the length of
     * HeaderBg.nameBgList, so it should not be negative.
     */
    private int mPosition;
    /**
     * Voice bubble width for a zero-second clip, in pixels.
     */
    private final int minLength;
    /**
     * Extra width spread across 0 to MAXIMUM_DURATION seconds; file cards use it as their fixed
     * width.
     */
    private final int maxLength;

    public ChatAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        smileyParser = new SmileyParser(context);
        minLength = DensityUtil.dip2px(mContext, 60f);
        // Screen width minus 222 dp of fixed space; for example, if the screen is 1080 px wide and
        // 222 dp converts to 666 px, maxLength is 414 px.
        maxLength = DensityUtil.getMobileWidth(mContext) - DensityUtil.dip2px(mContext, 60 + 47 + 54 + 15 + 46);
    }

    /**
     * Stops playback, or drops a clip that is still being prepared or is paused, so that it cannot
     * start later. Stopping also resets the last outgoing voice row's animation to its first frame.
     * Any lookup failure is swallowed, so a missing map entry leaves the icon as it is.
     */
    public void stopPlayer() {
        if (player != null && player.isPlaying()) {  // 正在播放
            player.stop();  // 停止播放
            player.reset();  // 重置状态
            // The next click prepares a fresh source.
            isPause = true;
            if (lastViewHolder != null) {
                try {
                    map.get(lastPosition).stop();
                    map.get(lastPosition).selectDrawable(0);
                    lastViewHolder = null;
                } catch (Exception e) {
                }
            }
        } else if (player != null && !isPause) {
            player.reset();
            isPause = true;
        }
    }

    /**
     * Pauses without a reset, so isPause keeps its value and the row's animation keeps running;
     * the overload below also stops the animation.
     */
    public void stopPause() {
        if (player != null && player.isPlaying()) {  // 正在播放
            player.pause();
        }
    }

    /**
     * The animation is stopped but not returned to frame 0, so the icon stays on its current
     * frame; nothing happens unless the player is actually playing.
     */
    public void stopPause(int itemClickPostion) {
        if (player != null && player.isPlaying()) {  // 正在播放
            player.pause();
            if (map.get(itemClickPostion) != null && map.get(itemClickPostion).isRunning()) {
                map.get(itemClickPostion).stop();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The eight ImContants row types each get their own holder; any other type, including the
        // fallback from getItemViewType, gets an EmptyVH.
        if (viewType == ImContants.MY_TEXT) {//我发送的文本消息
            return new MyTextVh(mContext, layoutInflater.inflate(R.layout.item_im_other_text, parent, false));
        } else if (viewType == ImContants.MY_FILE) {//我发送的文件消息
            return new MyFileVh(mContext, layoutInflater.inflate(R.layout.item_im_other_file, parent, false));
        } else if (viewType == ImContants.MY_PIC) {//我发送的图片消息
            return new MyPicVh(mContext, layoutInflater.inflate(R.layout.item_im_other_pic, parent, false));
        } else if (viewType == ImContants.MY_VOICE) {//我发送的语音消息
            return new MyVoiceVh(mContext, layoutInflater.inflate(R.layout.item_im_other_voice, parent, false));
        } else if (viewType == ImContants.OTHER_TEXT) {//对方发送的文本消息
            return new OtherTextVh(mContext, layoutInflater.inflate(R.layout.item_im_my_text, parent, false));
        } else if (viewType == ImContants.OTHER_FILE) {//对方发送的文件消息
            return new OtherFileVh(mContext, layoutInflater.inflate(R.layout.item_im_my_file, parent, false));
        } else if (viewType == ImContants.OTHER_PIC) {//对方发送的图片消息
            return new OtherPicVh(mContext, layoutInflater.inflate(R.layout.item_im_my_pic, parent, false));
        } else if (viewType == ImContants.OTHER_VOICE) {//对方发送的语音消息
            return new OtherVoiceVh(mContext, layoutInflater.inflate(R.layout.item_im_my_voice, parent, false));
        }
        return new EmptyVH(layoutInflater.inflate(R.layout.item_empty_state, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every branch below casts getMsgContent() to the class that getItemViewType chose for
        // this row, so type and content must agree.
        DggIMMessage dggIMMessage = data.get(position);
        // The current user's info supplies the avatar for outgoing rows; when it is null the
        // avatar is not loaded.
        UserInfo info = DggUserHelper.getInstance().getUserInfo();
        if (dggIMMessage != null) {
            long createDateTime = dggIMMessage.getCreateTime();
            if (holder instanceof MyTextVh) {
                // A null content returns early, so none of the listeners or time and status views
                // below are bound for that row.
                TextMessage textMessage = (TextMessage) dggIMMessage.getMsgContent();
                if (textMessage == null) {
                    return;
                }
                String message = textMessage.getText();
                ((MyTextVh) holder).tvText.setTextColor(ContextCompat.getColor(mContext, R.color.colorFFFFFF));
                if (smileyParser != null && !TextUtils.isEmpty(message)) {
                    ((MyTextVh) holder).tvText.setText(smileyParser.replace(message));
                }
                if (info != null) {
                    DggImageLoader.getInstance().loadCircleImage(mContext, info.headFileUrl, ((MyTextVh) holder).ivBgHeader, 40f);
                }
                ((MyTextVh) holder).ivIconHeader.setVisibility(View.GONE);
                isShowTime(position, createDateTime, ((MyTextVh) holder).tvTime);
                // Shows either the spinner or the retry icon according to the send status, as set
                // out in setMessageStauts.
                setMessageStauts(((MyTextVh) holder).ivSendFail, ((MyTextVh) holder).pbIm, dggIMMessage.getMsgStatusEnum());
                ((MyTextVh) holder).ivSendFail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is told first, and the row is then removed at its current
                        // adapter position rather than the bind-time position, which can be stale
                        // after inserts.
                        mOnItemClickLister.againSendClick(dggIMMessage);
                        data.remove(holder.getAdapterPosition());
                        notifyItemRemoved(holder.getAdapterPosition());
                    }
                });
                ((MyTextVh) holder).llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickLister != null) {
                            mOnItemClickLister.onMainItemClick(view);
                        }
                    }
                });
                ((MyTextVh) holder).tvText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        mOnItemClickLister.onLongClick(((MyTextVh) holder).tvText, message);
                        return true;
                    }
                });
                // The divider is visible only on the final row; all other rows hide it.
                if (data != null && data.size() > 0 && position == (data.size() - 1)) {
                    ((MyTextVh) holder).viewLine.setVisibility(View.VISIBLE);
                } else {
                    ((MyTextVh) holder).viewLine.setVisibility(View.GONE);
                }
            } else if (holder instanceof OtherTextVh) {
                TextMessage textMessage = (TextMessage) dggIMMessage.getMsgContent();
                if (textMessage != null) {
                    if (smileyParser != null && !TextUtils.isEmpty(textMessage.getText())) {
                        ((OtherTextVh) holder).tvText.setText(smileyParser.replace(textMessage.getText()));
                    }
                    ((OtherTextVh) holder).ivIconHeader.setVisibility(View.VISIBLE);
                    // Shows the last character of the name, for example "n" for "Ann"; an empty
                    // name leaves the text as it was.
                    if (!TextUtils.isEmpty(username)) {
                        ((OtherTextVh) holder).ivIconHeader.setText(username.substring(username.length() - 1));
                    }
                    ((OtherTextVh) holder).ivBgHeader.setBackgroundResource(HeaderBg.nameBgList[mPosition % HeaderBg.nameBgList.length]);
                    ((OtherTextVh) holder).rlText.setBackground(mContext.getDrawable(R.drawable.bg_im_item_text_white));
                    isShowTime(position, createDateTime, ((OtherTextVh) holder).tvTime);
                }
                ((OtherTextVh) holder).llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickLister != null) {
                            mOnItemClickLister.onMainItemClick(view);
                        }
                    }
                });
                ((OtherTextVh) holder).tvText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // textMessage is checked again here because, unlike the outgoing branch, a
                        // null content does not return early in this branch.
                        if (textMessage != null) {
                            mOnItemClickLister.onLongClick(((OtherTextVh) holder).tvText, textMessage.getText());
                        }
                        return true;
                    }
                });
                if (data != null && data.size() > 0 && position == (data.size() - 1)) {
                    ((OtherTextVh) holder).viewLine.setVisibility(View.VISIBLE);
                } else {
                    ((OtherTextVh) holder).viewLine.setVisibility(View.GONE);
                }
            } else if (holder instanceof MyPicVh) {
                MyPicVh myPicVh = (MyPicVh) holder;
                ImageMessage imageMessage = (ImageMessage) dggIMMessage.getMsgContent();
                if (imageMessage == null) {
                    return;
                }
                // A local copy that still exists on disk is used in preference to the remote URL,
                // so a just-sent image shows before its upload completes.
                if (!TextUtils.isEmpty(imageMessage.getFilePath()) && FileUtil.isFileExists(imageMessage.getFilePath())) {
                    DggImageLoader.getInstance().loadImage(mContext, imageMessage.getFilePath(), myPicVh.iv_pic_im_my);
                } else {
                    DggImageLoader.getInstance().loadImage(mContext, imageMessage.getFileUrl(), myPicVh.iv_pic_im_my);
                }
                myPicVh.llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickLister != null) {
                            mOnItemClickLister.onMainItemClick(view);
                        }
                    }
                });
                if (info != null) {
                    DggImageLoader.getInstance().loadCircleImage(mContext, info.headFileUrl, myPicVh.ivBgHeader, 40f);
                }
                myPicVh.ivIconHeader.setVisibility(View.GONE);
                isShowTime(position, createDateTime, myPicVh.tvTime);
                myPicVh.iv_pic_im_my.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The code passed here is the row's view type, so the listener can
                        // tell sent images (MY_PIC) from received ones (OTHER_PIC).
                        mOnItemClickLister.onClick(ImContants.MY_PIC, position);
                    }
                });
                // The retry icon and its listener are bound after the image listeners; the retry
                // handler removes the row just like the text branch.
                setMessageStauts(myPicVh.ivSendFail, myPicVh.pbIm, dggIMMessage.getMsgStatusEnum());
                myPicVh.ivSendFail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickLister.againSendClick(dggIMMessage);
                        data.remove(holder.getAdapterPosition());
                        notifyItemRemoved(holder.getAdapterPosition());
                    }
                });
                if (data != null && data.size() > 0 && position == (data.size() - 1)) {
                    myPicVh.viewLine.setVisibility(View.VISIBLE);
                } else {
                    myPicVh.viewLine.setVisibility(View.GONE);
                }
            } else if (holder instanceof OtherPicVh) {
                OtherPicVh otherPicVh = (OtherPicVh) holder;
                ImageMessage imageMessage = (ImageMessage) dggIMMessage.getMsgContent();
                if (imageMessage == null) {
                    return;
                }
                // The remote URL is the only source for received images; a plain load is followed
                // by a rounded-corner load with a placeholder into the same view.
                DggImageLoader.getInstance().loadImage(mContext, imageMessage.getFileUrl(), otherPicVh.iv_pic_im);
                if (!TextUtils.isEmpty(username)) {
                    otherPicVh.ivIconHeader.setText(username.substring(username.length() - 1));
                }
                otherPicVh.ivBgHeader.setBackgroundResource(HeaderBg.nameBgList[mPosition % HeaderBg.nameBgList.length]);
                isShowTime(position, createDateTime, otherPicVh.tvTime);
                DggImageLoader.getInstance().loadRoundedCornersImage(mContext, imageMessage.getFileUrl(), otherPicVh.iv_pic_im, R.mipmap.img_default_80, 6, 100, 100);
                isShowTime(position, createDateTime, otherPicVh.tvTime);
                otherPicVh.iv_pic_im.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured at bind time, not the live adapter
                        // position.
                        mOnItemClickLister.onClick(ImContants.OTHER_PIC, position);
                    }
                });
                otherPicVh.llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickLister != null) {
                            mOnItemClickLister.onMainItemClick(view);
                        }
                    }
                });
                if (data != null && data.size() > 0 && position == (data.size() - 1)) {
                    otherPicVh.viewLine.setVisibility(View.VISIBLE);
                } else {
                    otherPicVh.viewLine.setVisibility(View.GONE);
                }
            } else if (holder instanceof MyVoiceVh) {
                MyVoiceVh myVoiceVh = (MyVoiceVh) holder;
                AudioMessage audioMessage = (AudioMessage) dggIMMessage.getMsgContent();
                if (audioMessage == null) {
                    return;
                }
                // Duration is taken as whole seconds and shown with a seconds mark, for example
                // 12″.
                long duration = audioMessage.getDuration();
                myVoiceVh.tvVoiceTime.setText(String.valueOf(duration) + "″");
                ViewGroup.LayoutParams layoutParams = myVoiceVh.llVoice.getLayoutParams();
                // Width grows linearly with duration and uses long arithmetic that truncates; with
                // minLength 180 and maxLength 414, a 90 s clip gives 180 + 414·90/180 = 387 px.
                layoutParams.width = (int) (minLength + maxLength * duration / MAXIMUM_DURATION);
                myVoiceVh.llVoice.setLayoutParams(layoutParams);
                if (info != null) {
                    DggImageLoader.getInstance().loadCircleImage(mContext, info.headFileUrl, myVoiceVh.ivBgHeader, 40f);
                }
                myVoiceVh.ivIconHeader.setVisibility(View.GONE);
                myVoiceVh.llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickLister != null) {
                            mOnItemClickLister.onMainItemClick(view);
                        }
                    }
                });
                // The resource is set again on each bind so getDrawable returns a fresh
                // AnimationDrawable; the cast needs im_voice_my to be an animation-list.
                myVoiceVh.ivVoiceIcon.setImageResource(R.drawable.im_voice_my);
                AnimationDrawable frameAnimatio = (AnimationDrawable) (myVoiceVh.ivVoiceIcon.getDrawable());
                //播放录音
                myVoiceVh.llVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is told about the voice click before any playback state
                        // changes.
                        mOnItemClickLister.voiceClick(position);
                        // Records this row's animation under its bind position so that stopPlayer
                        // and stopPause(int) can reach it later.
                        map.put(position, frameAnimatio);
                        lastPosition = position;//记录最后点击的item
                        // Any previous outgoing clip is stopped and its icon returned to frame 0
                        // before the new click is handled; isPause is set to true so that the new
                        // clip is loaded from scratch.
                        if (lastViewHolder != null) {
                            //把上一个停止播放
                            AnimationDrawable frameAnimatio = (AnimationDrawable) (lastViewHolder.ivVoiceIcon.getDrawable());
                            frameAnimatio.stop();
                            frameAnimatio.selectDrawable(0);
                            isPause = true;
                            if (player.isPlaying()) {
                                player.stop();  // 停止播放
                            }
                        }
                        // A second click on the row that is already playing only stops it, so each
                        // click toggles between playing and stopped.
                        if (lastViewHolder == myVoiceVh) {//和上一次点击一样
                            lastViewHolder = null;
                        } else {
                            lastViewHolder = myVoiceVh;
                            if (player.isPlaying()) {
                                player.reset();  // 停止播放
                                isPause = true;
                            }
                            // The path is read again from the message; a local file that exists is
                            // preferred, and otherwise the remote URL is streamed.
                            String voicePath = ((AudioMessage) dggIMMessage.getMsgContent()).getFilePath();
                            final String voiceUri = ((AudioMessage) dggIMMessage.getMsgContent()).getFileUrl();
                            try {
                                // When isPause is true a new source is loaded; otherwise the
                                // already loaded source is resumed with start() and isPause flips
                                // back to true.
                                if (isPause) {
                                    isPause = false;
                                    if (!TextUtils.isEmpty(voicePath) && FileUtil.isFileExists(voicePath)) {
                                        player.reset();
                                        player.setDataSource(voicePath);
                                    } else {
                                        player.reset();
                                        player.setDataSource(voiceUri);
                                    }
                                    // The clip starts once it is prepared, off the UI thread.
                                    player.setOnPreparedListener(MediaPlayer::start);
                                    player.prepareAsync();

                                } else {
                                    isPause = true;
                                    player.start();
                                }
                                //开始播放动画
                                frameAnimatio.start();
                                // The completion listener on the shared player is replaced on each
                                // click, so only the row clicked last is reset when a clip ends;
                                // clearing lastViewHolder lets the next click on that row play
                                // again.
                                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        //停止播放动画
                                        frameAnimatio.stop();
                                        player.reset();
                                        isPause = true;
                                        lastViewHolder=null;
                                        frameAnimatio.selectDrawable(0);
                                    }
                                });//播放完成播放动画
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                isShowTime(position, createDateTime, myVoiceVh.tvTime);
                setMessageStauts(myVoiceVh.ivSendFail, myVoiceVh.pbIm, dggIMMessage.getMsgStatusEnum());
                LogUtils.i("11111111111111========>" + dggIMMessage.getMsgTypeEnum().getValue());
                myVoiceVh.ivSendFail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickLister.againSendClick(dggIMMessage);
                        data.remove(holder.getAdapterPosition());
                        notifyItemRemoved(holder.getAdapterPosition());
                    }
                });
                if (data != null && data.size() > 0 && position == (data.size() - 1)) {
                    myVoiceVh.viewLine.setVisibility(View.VISIBLE);
                } else {
                    myVoiceVh.viewLine.setVisibility(View.GONE);
                }
            } else if (holder instanceof OtherVoiceVh) {
                OtherVoiceVh otherVoiceVh = (OtherVoiceVh) holder;
                if (otherVoiceVh == null) {
                    return;
                }
                // Stored in the adapter field, so the field holds the content of the incoming
                // voice message bound most recently.
                audioMessage = (AudioMessage) dggIMMessage.getMsgContent();
                if (audioMessage == null) {
                    return;
                }
                long duration = audioMessage.getDuration();
                otherVoiceVh.tvVoiceTime.setText(String.valueOf(duration) + "″");
                ViewGroup.LayoutParams layoutParams = otherVoiceVh.rlVoice.getLayoutParams();
                // Uses the same length formula as outgoing voice rows, applied here to rlVoice.
                layoutParams.width = (int) (minLength + maxLength * duration / MAXIMUM_DURATION);
                otherVoiceVh.rlVoice.setLayoutParams(layoutParams);
                otherVoiceVh.ivIconHeader.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(username)) {
                    otherVoiceVh.ivIconHeader.setText(username.substring(username.length() - 1));
                }
                otherVoiceVh.ivBgHeader.setBackgroundResource(HeaderBg.nameBgList[mPosition % HeaderBg.nameBgList.length]);
                otherVoiceVh.llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickLister != null) {
                            mOnItemClickLister.onMainItemClick(view);
                        }
                    }
                });

                // As with outgoing rows, the drawable must be an animation-list for the cast to
                // work.
                otherVoiceVh.ivVoiceIcon.setImageResource(R.drawable.im_voice_other);
                AnimationDrawable frameAnimatio = (AnimationDrawable) (otherVoiceVh.ivVoiceIcon.getDrawable());
                //播放录音
                otherVoiceVh.llVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickLister.voiceClick(position);
                        // Shares the map with outgoing rows, because both are keyed by position in
                        // the same list.
                        map.put(position, frameAnimatio);
                        // Only the previous incoming row's icon is reset here; an outgoing clip
                        // that is playing is stopped by the player reset below rather than by its
                        // own handler.
                        if (lastOtherViewHolder != null) {
                            AnimationDrawable frameAnimatio = (AnimationDrawable) (lastOtherViewHolder.ivVoiceIcon.getDrawable());
                            frameAnimatio.stop();
                            frameAnimatio.selectDrawable(0);
                        }
                        // No toggle is applied, so clicking the same incoming row again replays
                        // the clip from the start.
                        lastOtherViewHolder = otherVoiceVh;
                        if (player.isPlaying()) {
                            player.reset();  // 停止播放
                            isPause = true;
                        }
                        AudioMessage audioMessage = (AudioMessage) dggIMMessage.getMsgContent();
                        String voicePath = audioMessage.getFilePath();
                        final String voiceUri = audioMessage.getFileUrl();
                        net.altenex.dggutil.LogUtils.i("------>" + voiceUri);
                        try {
                            if (player.isPlaying()) {
                                player.reset();  // 停止播放
                            }
                            // A message with no remote URL plays nothing, even if a local file
                            // exists; by this point the previous animation has already been reset.
                            if (audioMessage == null || TextUtils.isEmpty(audioMessage.getFileUrl())) {
                                return;
                            }
                            // Uses the same isPause rule as outgoing rows: true loads and prepares
                            // the source, and false resumes it.
                            if (isPause) {
                                isPause = false;
                                if (!TextUtils.isEmpty(voicePath) && FileUtil.isFileExists(voicePath)) {
                                    player.reset();
                                    player.setDataSource(voicePath);
                                } else {
                                    player.reset();
                                    player.setDataSource(voiceUri);
                                }
                                player.setOnPreparedListener(MediaPlayer::start);
                                player.prepareAsync();

                            } else {
                                isPause = true;
                                player.start();
                            }
                            //开始播放动画
                            frameAnimatio.start();
                            // Unlike the outgoing handler, completion here does not reset
                            // lastOtherViewHolder.
                            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    //停止播放录音
                                    frameAnimatio.stop();
                                    player.reset();
                                    isPause = true;
                                    frameAnimatio.selectDrawable(0);
                                }
                            });//播放完成关闭动画

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                isShowTime(position, createDateTime, otherVoiceVh.tvTime);
                if (data != null && data.size() > 0 && position == (data.size() - 1)) {
                    otherVoiceVh.viewLine.setVisibility(View.VISIBLE);
                } else {
                    otherVoiceVh.viewLine.setVisibility(View.GONE);
                }
            } else if (holder instanceof OtherFileVh) {
                OtherFileVh otherFileVh = (OtherFileVh) holder;
                // Incoming file cards always show the name-initial avatar.
                otherFileVh.ivIconHeader.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(username)) {
                    otherFileVh.ivIconHeader.setText(username.substring(username.length() - 1));
                }
                otherFileVh.llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickLister != null) {
                            mOnItemClickLister.onMainItemClick(view);
                        }
                    }
                });
                otherFileVh.ivBgHeader.setBackgroundResource(HeaderBg.nameBgList[mPosition % HeaderBg.nameBgList.length]);
                isShowTime(position, createDateTime, otherFileVh.tvTime);
                ViewGroup.LayoutParams layoutParams = otherFileVh.rlContent.getLayoutParams();
                // File cards always take the full maxLength width, whatever the file size.
                layoutParams.width = maxLength;
                otherFileVh.rlContent.setLayoutParams(layoutParams);
                // The header and time are bound before this null check, so a file row without
                // content still shows them.
                FileMessage fileMessage = (FileMessage) dggIMMessage.getMsgContent();
                if (fileMessage == null) {
                    return;
                }
                otherFileVh.tvFileName.setText(fileMessage.getFileName());
                otherFileVh.tvFileSize.setText(String.valueOf(GlideCatchUtil.getFormatSize(fileMessage.getFileSize())));
                net.altenex.dggutil.LogUtils.i("===========>" + fileMessage.getFileName());
                // The icon is chosen by the URL suffix; URLs that do not end in pdf, docx or xlsx
                // keep whatever background the recycled view already had.
                if (fileMessage.getFileUrl().endsWith("pdf")) {
                    otherFileVh.ivFileIcon.setBackgroundResource(R.mipmap.im_pdf);
                } else if (fileMessage.getFileUrl().endsWith("docx")) {
                    otherFileVh.ivFileIcon.setBackgroundResource(R.mipmap.im_docx);
                } else if (fileMessage.getFileUrl().endsWith("xlsx")) {
                    otherFileVh.ivFileIcon.setBackgroundResource(R.mipmap.app_im_bg_xlx);
                }
                otherFileVh.rlImFileMy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the card opens the preview route, with the file name as the
                        // title, the URL to load and the more-options flag turned on.
                        ARouter.getInstance().build("/dgg/android/FilePreviewActivity")
                                .withString("title", fileMessage.getFileName())
                                .withBoolean("isShowMore", true)
                                .withString("url", fileMessage.getFileUrl()).
                                navigation();
                    }
                });
                isShowTime(position, createDateTime, otherFileVh.tvTime);
                otherFileVh.rlImFileMy.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // A long press passes the file URL instead of text, so the listener's
                        // value can be either a message text or a URL.
                        mOnItemClickLister.onLongClick(otherFileVh.rlImFileMy, fileMessage.getFileUrl());
                        return true;
                    }
                });
                if (data != null && data.size() > 0 && position == (data.size() - 1)) {
                    otherFileVh.viewLine.setVisibility(View.VISIBLE);
                } else {
                    otherFileVh.viewLine.setVisibility(View.GONE);
                }
            } else if (holder instanceof MyFileVh) {
                ((MyFileVh) holder).llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickLister != null) {
                            mOnItemClickLister.onMainItemClick(view);
                        }
                    }
                });
            }
        }
    }

    /**
     * A time label appears on the first row, on every 20th row and after a gap of more than three
     * minutes; for example, with 10:00:00 then 10:03:01 the gap is 181000 ms, which is more than
     * 180000, so the label is shown.
     */
    private void isShowTime(int posotion, long createDateTime, TextView tvTime) {
        //true  相差大于3分钟
        if (posotion == 0 || posotion % 20 == 0 || (createDateTime - data.get(posotion - 1).getCreateTime()) > 3 * 60 * 1000) {
            tvTime.setText(DataUtils.converTimeIM(createDateTime));
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }
        // A time of zero or less is hidden whatever the rule above decided.
        if (createDateTime <= 0) {
            tvTime.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The base adapter's default type is kept as the fallback for null entries and for types
        // that are not handled.
        int viewType = super.getItemViewType(position);
        if (data != null && data.size() > 0) {
            DggIMMessage dggIMMessage = data.get(position);
            if (dggIMMessage != null) {
                // Any direction other than Out is treated as a message from the other party.
                if (dggIMMessage.getDirection() == MsgDirectionEnum.Out) {//我发送的Item
                    // The message types are compared by their getValue() values, not as enum
                    // constants.
                    if (MsgTypeEnum.text.getValue().equals(dggIMMessage.getMsgTypeEnum().getValue())) {//文本
                        return ImContants.MY_TEXT;
                    }
                    if (MsgTypeEnum.image.getValue().equals(dggIMMessage.getMsgTypeEnum().getValue())) {//图片
                        return ImContants.MY_PIC;
                    }
                    if (MsgTypeEnum.voice.getValue().equals(dggIMMessage.getMsgTypeEnum().getValue())) {//语音
                        return ImContants.MY_VOICE;
                    }
                    if (MsgTypeEnum.file.getValue().equals(dggIMMessage.getMsgTypeEnum().getValue())) {//文件
                        return ImContants.MY_FILE;
                    }
                } else {//对方发送的Item
                    if (MsgTypeEnum.text.getValue().equals(dggIMMessage.getMsgTypeEnum().getValue())) {//文本
                        return ImContants.OTHER_TEXT;
                    }
                    if (MsgTypeEnum.image.getValue().equals(dggIMMessage.getMsgTypeEnum().getValue())) {//图片
                        return ImContants.OTHER_PIC;
                    }
                    if (MsgTypeEnum.voice.getValue().equals(dggIMMessage.getMsgTypeEnum().getValue())) {//语音
                        return ImContants.OTHER_VOICE;
                    }
                    if (MsgTypeEnum.file.getValue().equals(dggIMMessage.getMsgTypeEnum().getValue())) {//文件
                        return ImContants.OTHER_FILE;
                    }
                }
            }
        }
        return viewType;
    }

    /**
     * Replaces the whole list; a null or empty argument leaves the current rows unchanged, so this
     * cannot be used to clear the list.
     */
    public void setData(List<DggIMMessage> dggIMMessages) {
        if (dggIMMessages != null && dggIMMessages.size() > 0) {
            data.clear();
            data.addAll(dggIMMessages);
            notifyDataSetChanged();
        }
    }

    /**
     * Prepends a batch and rebinds every row, so older history ends up above the current messages.
     */
    public void addAllData(List<DggIMMessage> dggIMMessages) {
        if (dggIMMessages != null && dggIMMessages.size() > 0) {
            data.addAll(0, dggIMMessages);
            notifyDataSetChanged();
        }
    }

    /**
     * Prepends with a range insert, which keeps the existing rows' holders; nothing is added while
     * the list is still empty.
     */
    public void loadMoreData(List<DggIMMessage> dggIMMessages) {
        if (dggIMMessages != null && dggIMMessages.size() > 0) {
            if (data != null && data.size() > 0) {
                data.addAll(0, dggIMMessages);
                notifyItemRangeInserted(0, dggIMMessages.size());
            }
        }
    }

    /**
     * Trims and stores the name and the colour index used by incoming rows; username must not be
     * null, and rows already bound change only when they are rebound.
     */
    public void setUserName(String username, int position) {
        this.username = username.trim();
        mPosition = position;
    }

    /**
     * Appends a single message as the new bottom row.
     */
    public void addData(DggIMMessage message) {
        if (message != null) {
            data.add(message);
            notifyItemInserted(data.size() - 1);
        }
    }

    /**
     * Appends a batch and refreshes the whole list.
     */
    public void addData(List<DggIMMessage> dggIMMessages) {
        if (dggIMMessages != null && dggIMMessages.size() > 0) {
            data.addAll(dggIMMessages);
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps the bottom row for the given message, for example after a status update; the list must
     * not be empty, or remove(-1) throws.
     */
    public void norifyLastData(DggIMMessage dggIMMessage) {
        if (dggIMMessage != null) {
            data.remove(data.size() - 1);
            data.add(dggIMMessage);
            notifyItemChanged(data.size() - 1);
        }
    }

    /**
     * Removes every entry that isTheSameMsg matches and appends the message at the end, so a
     * resent message moves to the bottom.
     */
    public void aginSend(DggIMMessage dggIMMessage, int possition) {
        if (dggIMMessage != null) {
            for (Iterator<DggIMMessage> itr = data.iterator(); itr.hasNext(); ) {
                DggIMMessage message = itr.next();
                if (dggIMMessage.isTheSameMsg(message)) {
                    itr.remove();
                }
            }
            data.add(dggIMMessage);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the last entry, whatever it is, with the message and refreshes every row; the list
     * must not be empty.
     */
    public void againSend(DggIMMessage dggIMMessage) {
        if (dggIMMessage != null) {
            data.remove(data.size() - 1);
            data.add(dggIMMessage);
            notifyDataSetChanged();
        }
    }

    /**
     * Puts the same message back at the same index and notifies a change, which rebinds that row
     * from its current state; possition must be a valid index.
     */
    public void norifyData(int possition, boolean iszhipai) {
        DggIMMessage dggIMMessage = data.get(possition);
        data.remove(possition);
        data.add(possition, dggIMMessage);
        notifyItemChanged(possition);
    }


    /**
     * Returns the same value as getItemCount.
     */
    public int getSize() {
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    /**
     * Callbacks used by the rows: againSendClick receives the failed message, onClick receives a
     * row-type constant and the bind position for images, onLongClick receives the view with a
     * text or a file URL, voiceClick receives the voice row position, and onMainItemClick receives
     * the clicked root view.
     */
    public interface OnItemClickLister {
        void againSendClick(DggIMMessage dggIMMessage);

        void onClick(int filetype, int possition);

        void onLongClick(View view, String value);

        void voiceClick(int position);

        void onMainItemClick(View view);
    }

    /**
     * Several handlers call this listener without a null check, so it needs to be set before rows
     * can be clicked.
     */
    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.mOnItemClickLister = onItemClickLister;

    }

    /**
     * Returns the adapter's own list rather than a copy, so a caller that changes it must notify
     * the adapter itself.
     */
    public List<DggIMMessage> getData() {
        return data;
    }

    /**
     * Maps the bind position of each clicked voice row to its animation; entries are only added or
     * overwritten, never removed.
     */
    HashMap<Integer, AnimationDrawable> map = new HashMap<>();
    /**
     * Bind position of the outgoing voice row clicked last; stopPlayer uses it to look up the
     * animation to reset.
     */
    private int lastPosition = 0;

    //信息发送状态
    private void setMessageStauts(ImageView ssendFail, ProgressBar pbIm, MsgStatusEnum stauts) {
        Log.d("---------->", stauts.getValue() + "");
        switch (stauts) {
            case fail:
                pbIm.setVisibility(View.GONE);
                ssendFail.setVisibility(View.VISIBLE);
                break;
            case sending:
                ssendFail.setVisibility(View.GONE);
                pbIm.setVisibility(View.VISIBLE);
                break;
            case success:
                ssendFail.setVisibility(View.GONE);
                pbIm.setVisibility(View.GONE);
                break;
        }
    }
}
