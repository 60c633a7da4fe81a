/*
 * Shows an app-update prompt and drives the download from it. Callers set the title, content,
 * force flag, download address and close listener through the chained setters, and initView
 * applies them to the views. Tapping update or retry requests storage permissions and, if they are
 * granted, starts UpDataService with the address. Progress, failure and success then arrive as
 * EventBus events on the main thread, and onEvent swaps the visible controls. The fragment is
 * registered from onCreate to onDestroy, so it only receives events posted during that span.
 */
package net.altenex.fitax.ui.dialog;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.leeiidesu.permission.callback.OnPermissionResultListener;

import java.util.ArrayList;

import net.altenex.dggutil.DggToastUtils;
import net.altenex.dialog.DggAlertDialog;
import net.altenex.fitax.R;
import net.altenex.fitax.base.BaseDialogFragment;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.LogUitls;
import net.altenex.fitax.uitls.PermissionUtil;
import net.altenex.fitax.uitls.updata.DownloadUtil;
import net.altenex.fitax.uitls.updata.UpDataService;
import net.altenex.fitax.uitls.updata.UpDataUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpDataDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    private String title;
    private String content;
    @BindView(R.id.tv_bgupdata)
    TextView tvBgUpdata;
    /**
     * When true, back presses and touches on rlMain are consumed, and the close icon and
     * background-update button are hidden. The listeners read it each time they fire, while
     * visibility is fixed in initView.
     */
    private boolean isForceUpData = false;
    private OnCloseListener onCloseListener;
    @BindView(R.id.tv_intapk)
    TextView tvIntapk;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.ll_update_inf)
    LinearLayout llUpdateInf;
    @BindView(R.id.tv_version_size)
    TextView tvVersionSize;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.pb_update)
    ProgressBar pbUpdate;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_restart)
    TextView tvRestart;
    @BindView(R.id.tv_update_fail)
    TextView tvUpdateFail;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    /**
     * Passed unchanged to UpDataService when the download starts.
     */
    private String downloadAddress;

    /**
     * Kept in a field so its own button callbacks can dismiss it.
     */
    private DggAlertDialog btnDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public interface OnCloseListener {
        void onCloseClick(UpDataDialogFragment dialogFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event.getType() == EventType.REFRESH_PROGRESS) {
            // The same value feeds the bar and the label, so a progress of 42 shows "42%".
            pbUpdate.setProgress(event.getProgress());
            tvProgress.setText(String.valueOf(event.getProgress()) + "%");
            // Runs after setProgress because setTvProgress reads the progress back from the bar.
            setTvProgress();
        } else if (event.getType() == EventType.REFRESH_DOWN_FAIL) {
            LogUitls.logD("REFRESH_DOWN_FAIL", "REFRESH_DOWN_FAIL");
            if (!TextUtils.isEmpty(event.getMessage())) {
                DggToastUtils.showShort(event.getMessage());
            }
            // Failure state: show the retry button and failure text, and hide the
            // background-update button and the percentage label.
            tvRestart.setVisibility(View.VISIBLE);
            tvUpdateFail.setVisibility(View.VISIBLE);
            tvBgUpdata.setVisibility(View.GONE);
            tvProgress.setVisibility(View.GONE);
        } else if (event.getType() == EventType.REFRESH_DOWN_SUC) {
            tvIntapk.setVisibility(View.VISIBLE);
            // The success message is the argument handed to UpDataUtils.initApk. Without a
            // message, the install button is shown but no click listener is set here.
            if (event.getMessage() != null) {
                tvIntapk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UpDataUtils.initApk(getContext(), event.getMessage());
                    }
                });
            }

        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_update;
    }


    @Override
    public void onStart() {
        super.onStart();
        mWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public void initView() {
        super.initView();
//        强制更新时禁止返回按键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the key, so in forced mode back cannot dismiss the
                // dialog; all other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return isForceUpData;
                } else {
                    return false;
                }

            }
        });
        // Returning true consumes every touch on rlMain while in forced mode.
        rlMain.setOnTouchListener((v, event) -> {
            return isForceUpData;
        });
        tvBgUpdata.setVisibility(isForceUpData ? View.GONE : View.VISIBLE);
        ivClose.setOnClickListener(v -> {
            if (onCloseListener != null) {
                onCloseListener.onCloseClick(this);
            }
            // Runs after the listener is notified, cancelling any download DownloadUtil has in
            // progress.
            DownloadUtil.get().cancel();
        });
        ivClose.setVisibility(isForceUpData ? View.GONE : View.VISIBLE);
        if (!android.text.TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!android.text.TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        tvRestart.setOnClickListener(v -> {
            // Ignores a quick second tap so the permission request and service start are not
            // triggered twice.
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            upDateLoading();
        });
        if (isForceUpData) {
            tvUpdate.setText(("更新版本"));
            tvBgUpdata.setVisibility(View.GONE);
        } else {
            tvUpdate.setText(("抢先体验"));
            tvBgUpdata.setVisibility(View.VISIBLE);
        }
        tvUpdate.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            upDateLoading();
        });
        // Only dismisses the dialog, unlike the close icon, which also cancels the download. It
        // allows state loss so it still works after the state has been saved.
        tvBgUpdata.setOnClickListener(v -> {
            this.dismissAllowingStateLoss();
        });
    }

    //tvProgress跟随进度条
    private void setTvProgress() {
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int progress = pbUpdate.getProgress();
                float barWidth = pbUpdate.getWidth();
                float labelWidth = tvProgress.getWidth();
                float barX = pbUpdate.getX();
                // Centres the label on the point progress% along the bar. With the bar at x=20,
                // width 400, label width 40 and progress 25: 20 + 400*25/100 - 40/2 = 100.
                float labelX = barX + barWidth * progress / 100 - labelWidth / 2;
                tvProgress.setX(labelX);
                double scrollDistance = 1.0 / pbUpdate.getMax() * labelX;
                LogUitls.logE("tvProgress", "tvProgress:" + pbUpdate.getProgress() + "\n" + scrollDistance + "\n" + labelX);
            }
        });

    }

    /**
     * Switches to the progress layout before asking for storage read and write permissions. If
     * they are granted, the download starts. If they are denied, a failure event restores the
     * retry state and a dialog offers to open settings.
     */
    private void upDateLoading() {
        rlUpdate.setVisibility(View.GONE);
        tvUpdateFail.setVisibility(View.GONE);
        llUpdateInf.setVisibility(View.VISIBLE);
        tvRestart.setVisibility(View.GONE);
        tvProgress.setVisibility(View.VISIBLE);

        PermissionUtil.requestPermission(this.getActivity(), new OnPermissionResultListener() {
            @Override
            public void onGranted() {
                downLoad();
            }

            @Override
            public void onFailed(ArrayList<String> deniedPermissions) {
                // Going through EventBus reuses the REFRESH_DOWN_FAIL handling in onEvent, which
                // toasts this message and shows the retry controls.
                EventBus.getDefault().post(new Event(EventType.REFRESH_DOWN_FAIL, "更新失败"));
                //初始化DIalog
                btnDialog = new DggAlertDialog.Builder(getContext())
                        .setMessage("您未授权打开储存空间权限，请在设置中打开,以免影响您的体验！")
                        .setPositiveText("去开启")
                        .setNegativeText("取消")
                        .setClickListener(new DggAlertDialog.DggAlertDialogClickListener() {
                            @Override
                            public void onPositive() {
                                // Opens this app's details page in the system settings so the user
                                // can grant storage access there.
                                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri localUri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                localIntent.setData(localUri);
                                startActivity(localIntent);
                                btnDialog.dismiss();
                            }

                            @Override
                            public void onNegative() {
                                btnDialog.dismiss();
                            }
                        })
                        .build();
                btnDialog.show();

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void downLoad() {
        UpDataService.startUpdateService(getActivity(), downloadAddress);
    }


    /**
     * The setters return this for chaining. Call them before the dialog is shown, because initView
     * reads title, content and the force flag once.
     */
    public UpDataDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public UpDataDialogFragment isForceUpData(boolean isForceUpData) {
        this.isForceUpData = isForceUpData;
        return this;
    }

    public UpDataDialogFragment setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
        return this;
    }

    public UpDataDialogFragment setContent(String content) {
        this.content = content;
        return this;
    }

    public UpDataDialogFragment setDownloadUrl(String downloadAddress) {
        this.downloadAddress = downloadAddress;
        return this;
    }
}
