/*
 * Edits the signed-in user's nickname, sex and avatar, starting from the cached UserInfo and
 * saving through PersonInfromPresenter. Sex is kept twice: tvSex shows the label 男 or 女, while
 * userSex holds the code sent to the server, 1 for 男 and 0 otherwise. A new avatar is picked by
 * camera or album after a permission request, shown locally and uploaded at once. Only the server
 * path from onUpImageSuc is stored in headFileUrl and used on save. A successful save writes the
 * values back into the cached UserInfo and posts a REFRESH_USER_DATA event.
 */
package net.altenex.fitax.ui.activities.person;

import com.alibaba.android.arouter.facade.annotation.Route;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
import com.altenex.album.PictureSelector;
import com.altenex.album.entity.LocalMedia;
import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.leeiidesu.permission.callback.OnPermissionResultListener;

import java.util.ArrayList;
import java.util.List;

import net.altenex.dialog.DggAlertDialog;
import net.altenex.dialog.DggBottomSelectDialog;
import net.altenex.dialog.adapter.DggDialogAdapter;
import net.altenex.dialog.adapter.ViewHolder;
import net.altenex.fitax.R;
import net.altenex.fitax.base.mvp.DggMVPBaseActivity;
import net.altenex.fitax.bean.ImageUpBean;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.presenter.PersonInfromPresenter;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.DggImageLoader;
import net.altenex.fitax.uitls.ImageChooseManager;
import net.altenex.fitax.uitls.InputFilterUtils;
import net.altenex.fitax.uitls.LogUitls;
import net.altenex.fitax.uitls.PermissionUtil;
import net.altenex.fitax.view.PersonInfromView;
import net.altenex.fitax.widgets.dialog.LoadDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料
 */
@Route(path = RoutePath.PATH_PERSONAL_INFROM)
public class PersonInfrom extends DggMVPBaseActivity<PersonInfromView, PersonInfromPresenter> implements PersonInfromView {

    @BindView(R.id.ed_nickname)
    EditText  edNickname;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.tv_sex)
    TextView  tvSex;
    @BindView(R.id.rl_choose_sex)
    RelativeLayout rlChooseSex;
    @BindView(R.id.iv_avater)
    ImageView      ivAvater;
    @BindView(R.id.tv_save)
    TextView       tvSave;
    @BindView(R.id.iv_arrow)
    ImageView      ivArrow;
    @BindView(R.id.tv_hint)
    TextView       tvHint;
    @BindView(R.id.tv_nickname)
    TextView       tvNickname;
    /**
     * One loading dialog is shared by the avatar upload and the profile save; both pairs of
     * loading and complete callbacks check it for null.
     */
    private LoadDialog              loadDialog;
    /**
     * Holds whichever picker was built last, sex or avatar source. Each adapter's onItemClick
     * dismisses the dialog through this field.
     */
    DggBottomSelectDialog bottomSelectDialog;
    private DggAlertDialog   btnDialog;
    /**
     * Avatar URL sent on save. It starts as the cached value and is replaced only when an upload
     * succeeds, so saving while an upload is still running sends the earlier URL.
     */
    private String headFileUrl;
    private String nickName;
    /**
     * Sex code for the server, default 0. It is set from the cached label or from the picker; for
     * example, 男 gives 1 and 女 gives 0.
     */
    private String userSex = "0";
    private boolean isCanClick = false;

    /**
     * Nickname as loaded from the cache; afterTextChanged enables Save only when the text differs
     * from it. It stays empty when the cached nickname is empty, so any non-empty input enables
     * Save.
     */
    private String defulatName = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_infrom;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.edit_infrom);
    }

    @Override
    protected void initData() {
        super.initData();
        loadDialog = new LoadDialog(getContext());
        // Fields are filled only for a logged-in user. Otherwise the form starts blank, and Save
        // needs a nickname and a sex to be entered.
        if (DggUserHelper.isLogin()) {
            loadData();
        }

        edNickname.setOnFocusChangeListener((view, b) -> {
        });
        // InputFilterUtils attaches its input restriction to the nickname field; upData still
        // checks the text with isChart before saving.
        InputFilterUtils.setEditTextInhibitInputSpaChat(edNickname);

        edNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the cursor at the end after each change, including the setText made by
                // loadData.
                edNickname.setSelection(charSequence.toString().length());
                // The hint view is shown exactly while the nickname field is empty.
                if (TextUtils.isEmpty(charSequence)) {
                    tvHint.setVisibility(View.VISIBLE);
                } else {
                    tvHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Save is enabled once the text differs from the loaded nickname. Nothing here
                // disables it again; only a successful save does.
                if (defulatName == null) return;
                if (defulatName.equals(editable.toString())) return;
                isCanClick = true;
                tvSave.setEnabled(true);
            }
        });
    }

    private void loadData() {
        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        if (userInfo != null) {

            // With an empty cached nickname only the hint is shown. The field, defulatName and
            // tvSex are all left unset, so a sex must be chosen before upData accepts a save.
            if (TextUtils.isEmpty(userInfo.nickName)) {
                tvHint.setVisibility(View.VISIBLE);
            } else {
                tvHint.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(userInfo.sex)) {

                }
                defulatName = userInfo.nickName;
                edNickname.setText(userInfo.nickName);
                tvSex.setText(userInfo.sex);
            }
            // The avatar URL and the sex code are taken even when the nickname is empty.
            headFileUrl = userInfo.headFileUrl;
            if (!TextUtils.isEmpty(userInfo.sex)) {
                // Any non-empty label other than 男 maps to 0.
                userSex = userInfo.sex.equals("男") ? "1" : "0";
            }
            DggImageLoader.getInstance().loadCircleImage(getContext(), userInfo.headFileUrl, ivAvater, 50.0f);
        }
    }

    @OnClick({R.id.rl_change_avater, R.id.rl_choose_sex, R.id.tv_save})
    public void onViewClicked(View view) {
        // One fast-click guard covers all three buttons.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.rl_change_avater:
                changPhone();
                break;
            case R.id.rl_choose_sex:
                chooseSex();
                break;
            case R.id.tv_save:
                upData();
                break;
        }
    }

    private void upData() {
        // Checks run in order: nickname present, nickname passing InputFilterUtils.isChart, sex
        // chosen. The first failure shows a notice and stops the save.
        if (TextUtils.isEmpty(edNickname.getText().toString())) {
            showNoticeToast("请输入昵称");
            return;
        }
        if (!InputFilterUtils.isChart(edNickname.getText().toString())) {
            showNoticeToast("昵称不能包含特殊字符");
            return;
        }
        if (TextUtils.isEmpty(tvSex.getText().toString())) {
            showNoticeToast("请选择性别");
            return;
        }
        // Sends the current form values; the result comes back through the onUpInfrom callbacks.
        mPresenter.upUserData(headFileUrl, edNickname.getText().toString(), userSex);
    }

    private void chooseSex() {
        final List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        bottomSelectDialog = new DggBottomSelectDialog.Builder(this)
                .showCancelBtn(false)
                .adapter(new DggDialogAdapter() {
                    @Override
                    public void onBindView(ViewHolder holder, int position) {
                        TextView tv = holder.getView(R.id.tv_name);
                        View     v  = holder.getView(R.id.line);
                        // The divider under the last option is hidden.
                        if (position == list.size() - 1) {
                            v.setVisibility(View.GONE);
                        }
                        tv.setText(list.get(position));
                    }

                    @Override
                    public int getLayoutID(int position) {
                        return R.layout.item_bottom_dialog;
                    }

                    @Override
                    public int getItemCount() {
                        return list.size();
                    }

                    @Override
                    public void onItemClick(View v, int position) {
                        // Picking a sex enables Save, even if the same value is chosen again.
                        tvSave.setEnabled(true);
                        bottomSelectDialog.dismiss();
                        // The label is turned into the code right away, so upData sends userSex
                        // and never parses the text of tvSex.
                        userSex = list.get(position).equals("男") ? "1" : "0";
                        tvSex.setText(list.get(position));
                    }
                })
                .showCancelBtn(true).build();
        bottomSelectDialog.show();

    }

    public void changPhone() {
        final List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        bottomSelectDialog = new DggBottomSelectDialog.Builder(this)
                .showCancelBtn(false)
                .adapter(new DggDialogAdapter() {
                    @Override
                    public void onBindView(ViewHolder holder, int position) {
                        TextView tv = holder.getView(R.id.tv_name);
                        tv.setText(list.get(position));
                    }

                    @Override
                    public int getLayoutID(int position) {
                        return R.layout.item_bottom_dialog;
                    }

                    @Override
                    public int getItemCount() {
                        return list.size();
                    }

                    @Override
                    public void onItemClick(View v, int position) {
                        // Position 0 is the camera entry; any other position is the album.
                        if (position == 0) {
                            photoData();
                        } else {
                            chooseData();
                        }
                        bottomSelectDialog.dismiss();
                    }
                })
                .showCancelBtn(true).build();
        bottomSelectDialog.show();
    }

    private void chooseData() {
        // The album needs storage read and write permission. If it is denied, a dialog offers to
        // open this app's settings page.
        PermissionUtil.requestPermission(this, new OnPermissionResultListener() {
            @Override
            public void onGranted() {
                ImageChooseManager.getInstance().chooseData(PersonInfrom.this);
            }

            @Override
            public void onFailed(ArrayList<String> deniedPermissions) {
                btnDialog = new DggAlertDialog.Builder(PersonInfrom.this)
                        .setWidth(DensityUtil.dip2px(getContext(), 270)).setMessage("您未授权打开储存空间权限，请在设置中打开,以免影响您的体验！").setPositiveText("去开启").setNegativeText("取消").setClickListener(new DggAlertDialog.DggAlertDialogClickListener() {
                            @Override
                            public void onPositive() {
                                // Opens this app's details page in system settings, where the user
                                // can grant the permission by hand.
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri    uri    = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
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

    private void photoData() {
        // Asks for the camera permission as well as both storage permissions. If it is denied, the
        // same kind of settings dialog is shown with a camera message.
        PermissionUtil.requestPermission(this, new OnPermissionResultListener() {
            @Override
            public void onGranted() {
                ImageChooseManager.getInstance().photoData(PersonInfrom.this);

            }

            @Override
            public void onFailed(ArrayList<String> deniedPermissions) {
                btnDialog = new DggAlertDialog.Builder(PersonInfrom.this)
                        .setWidth(DensityUtil.dip2px(getContext(), 270)).setMessage("您未授权相机权限，请在设置中打开,以免影响您的体验！").setPositiveText("去开启").setNegativeText("取消").setClickListener(new DggAlertDialog.DggAlertDialogClickListener() {
                            @Override
                            public void onPositive() {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri    uri    = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                                btnDialog.dismiss();
                            }

                            @Override
                            public void onNegative() {
                                btnDialog.dismiss();
                            }
                        }).build();
                btnDialog.show();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Save is enabled on any returning result, including a cancelled pick.
        tvSave.setEnabled(true);
        // Both request codes are handled the same way: the first selected item's cut path is shown
        // as a local preview and uploaded. headFileUrl changes only when onUpImageSuc reports the
        // server path.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> mSelected = PictureSelector.obtainMultipleResult(data);
            mPresenter.onUpDataImage(mSelected.get(0).getCutPath());
            DggImageLoader.getInstance().loadCircleImage(getContext(), mSelected.get(0).getCutPath(), ivAvater, 50.0f);
            Log.d("Matisse", "mSelected: " + mSelected.get(0).getCutPath());
        } else if (requestCode == 909 && resultCode == RESULT_OK) {
            List<LocalMedia> mSelected = PictureSelector.obtainMultipleResult(data);
            mPresenter.onUpDataImage(mSelected.get(0).getCutPath());
            DggImageLoader.getInstance().loadCircleImage(getContext(), mSelected.get(0).getCutPath(), ivAvater, 50.0f);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the last picker dialog when the activity is destroyed.
        bottomSelectDialog = null;
    }

    @Override
    public void onUpImageLoading() {
        if (loadDialog != null) loadDialog.showLoadDialog();
    }

    @Override
    public void onUpImageComplete() {
        if (loadDialog != null) loadDialog.dismissLoadDialog();
    }

    @Override
    public void onUpImageSuc(ImageUpBean data) {
        LogUitls.logE("xx", data.getFilepath());
        // The server path replaces the local preview and becomes the avatar sent by the next save.
        headFileUrl = data.getFilepath();
        DggImageLoader.getInstance().loadCircleImage(getContext(), data.getFilepath(), ivAvater, 50.0f);
    }

    @Override
    public void onUpImageFail(String errorMsg) {
        showErrorToast(errorMsg);
    }

    @Override
    public void onUpInfromLoading() {
        if (loadDialog != null) loadDialog.showLoadDialog();
    }

    @Override
    public void onUpInfromComplete() {
        if (loadDialog != null) loadDialog.dismissLoadDialog();
    }

    @Override
    public void onUpInfromSuc(BaseData data) {
        showSucToast(data.getMessage());
        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        // The cached profile is updated from the screen values only after the server accepts them.
        // A REFRESH_USER_DATA event then tells subscribers to refresh, and Save is disabled until
        // the next change.
        userInfo.nickName = edNickname.getText().toString();
        // Code 1 maps back to 男 and anything else to 女, the reverse of the mapping in loadData and
        // chooseSex.
        userInfo.sex = "1".equals(userSex) ? "男" : "女";
        userInfo.headFileUrl = headFileUrl;
        DggUserHelper.getInstance().setUserInfo(userInfo);
        EventBus.getDefault().post(new Event(EventType.REFRESH_USER_DATA));
        tvSave.setEnabled(false);
    }

    @Override
    public void onUpInfromFail(String errorMsg) {
        showErrorToast(errorMsg);
    }

    @Override
    public void onUpInfromFailed(BaseData<String> data) {
        // Uses msg when it is present, and falls back to message otherwise.
        showToast(TextUtils.isEmpty(data.getMsg()) ? data.getMessage() : data.getMsg());
    }
}
