/*
 * Lets the user capture the front and back of an ID card by camera or gallery, runs OCR on each
 * image through the presenter, and prefills the name, ID number and validity period from the
 * results. The validity period can also be picked by hand with two chained date pickers. The
 * submit button is enabled only when name, ID number, issueDate and both local image paths are
 * filled in. Submitting uploads the front image, then the back image, then sends the uploaded URLs
 * with the OCR fields and period for real-name authentication. The field tpye records which card
 * side is being captured, from the moment the side is tapped until the picked image comes back.
 */
package com.altenex.wallet.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.album.PictureSelector;
import com.altenex.album.entity.LocalMedia;
import com.altenex.dgg_ocr.data.IDBackData;
import com.altenex.dgg_ocr.data.IDFrontData;
import com.altenex.library.bean.BaseData;
import com.altenex.wallet.R;
import com.altenex.wallet.base.DggWalletMVPActivity;
import com.altenex.wallet.base.ImageUpDataView;
import com.altenex.wallet.bean.ImageUpBean;
import com.altenex.wallet.bean.RealNameAuthenticationBean;
import com.altenex.wallet.constant.ConstantFromTag;
import com.altenex.wallet.databinding.DggWalletActivityNameMarkBinding;
import com.altenex.wallet.eventbus.WalletEvent;
import com.altenex.wallet.eventbus.WalletEventType;
import com.altenex.wallet.presenter.NameMarkPresenter;
import net.altenex.fitax.uitls.DensityUtil;
import com.altenex.wallet.utils.DggImageLoader;
import com.altenex.wallet.utils.ImageChooseManager;
import com.altenex.wallet.utils.KeyBroadManager;
import com.altenex.wallet.utils.ToastUtil;
import com.altenex.wallet.utils.UserWalletInfo;
import com.altenex.wallet.view.NameMarkView;
import com.leeiidesu.permission.callback.OnPermissionResultListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.altenex.dggutil.DggToastUtils;
import net.altenex.dialog.DggAlertDialog;
import net.altenex.dialog.DggBottomSelectDialog;
import net.altenex.dialog.adapter.DggDialogAdapter;
import net.altenex.dialog.adapter.ViewHolder;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.PermissionUtil;
import net.altenex.pickerview.builder.TimePickerBuilder;
import net.altenex.pickerview.listener.CustomListener;
import net.altenex.pickerview.listener.OnDismissListener;
import net.altenex.pickerview.listener.OnTimeSelectListener;
import net.altenex.pickerview.view.TimePickerView;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is reached through the ARouter path above. It is its own presenter's view for both
 * OCR and authentication callbacks (NameMarkView) and upload callbacks (ImageUpDataView).
 */
@Route(path = "/wallet/android/NameMarkActivity")
public class NameMarkActivity extends DggWalletMVPActivity<NameMarkView, NameMarkPresenter> implements NameMarkView, ImageUpDataView {

    /**
     * These side tags go to the presenter with each OCR and upload request. They come back as the
     * type argument of onUpImageSuc, which uses it to decide which URL to store and what step
     * follows.
     */
    public static final String TPYE_IDCARD_POS = "idcard_pos";
    public static final String TPYE_IDCARD_NAV = "idcard_nav";
    /**
     * Side currently being captured, front by default. changPhone overwrites it before the chooser
     * opens, so the later activity result is filed under the side tapped last.
     */
    private String tpye = TPYE_IDCARD_POS;
    private DggAlertDialog btnDialog;
    /**
     * expiryDate, issueDate and issue come from back-side OCR. issueDate also serves as the
     * "period chosen" flag in setTvSure: OCR or the end picker sets it, and a failed OCR date
     * parse clears it.
     */
    private String expiryDate;
    private String issueDate;
    private String address;
    /**
     * Front-side OCR fields. All except name must be non-empty at final submit, or the back-upload
     * callback stops with an error toast.
     */
    private String birth;
    private String idCard;
    private String name;
    private String nation;
    private String sex;
    private String issue;
    /**
     * Server paths of the uploaded images, filled in order by onUpImageSuc: front first, then
     * back.
     */
    private String idCardFrontUrl;
    private String idCardBackUrl;
    /**
     * Local compressed image paths set by setIdCardBg, posPath for the front and mavPath for the
     * back. Both must be non-empty to enable submit, and they are the files uploaded.
     */
    private String posPath;
    private String mavPath;
    DggBottomSelectDialog bottomSelectDialog;

    /**
     * startTime and endTime are sent as the validity period in yyyy.MM.dd form. For a long-term
     * card endTime is the literal "longTerm".
     */
    private StringBuilder endTime;
    private StringBuilder startTime;
    private StringBuilder time;
    private StringBuilder issueDateBuilder;
    private EditText etName;
    private EditText etIdCard;
    private TextView tvSure;
    private TextView rceTime;


    /**
     * Assigned in getLayoutResId and read by initView, initData and the callbacks, so it must
     * exist before any of them run.
     */
    DggWalletActivityNameMarkBinding binding;


    @Override
    protected int getLayoutResId() {
        // The layout is inflated through data binding here, which also sets the content view, and
        // -1 is returned instead of a layout resource id.
        binding = DataBindingUtil.setContentView(this, R.layout.dgg_wallet_activity_name_mark);
        return -1;

    }

    @Override
    protected void onDestroy() {
        // Only the dialog references are dropped after the base teardown; the dialogs are not
        // dismissed here.
        super.onDestroy();
        if (bottomSelectDialog != null) {
            bottomSelectDialog = null;
        }
        if (btnDialog != null) {
            btnDialog = null;
        }

    }

    @Override
    protected void initView() {
        super.initView();
      // Both edit texts use the same id, ed_nickname, but each lookup is scoped to its own
      // container (rceName or rceIdCard), so they resolve to two different fields.
      rceTime = binding.rceTime;
      etName = binding.rceName.findViewById(R.id.ed_nickname);
      etIdCard = binding.rceIdCard.findViewById(R.id.ed_nickname);
      tvSure = findViewById(R.id.tv_sure);
      // Must run before the period row can be tapped, because that handler shows startDatePicker.
      // It also records today's date, which the end picker reuses as its lower bound.
      initStartDatePicker();
      // After every edit to either field the submit state is re-checked, so clearing a field
      // disables submit at once.
      etName.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {

          }

          @Override
          public void afterTextChanged(Editable s) {
              setTvSure();
          }
      });
      etIdCard.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {

          }

          @Override
          public void afterTextChanged(Editable s) {
              setTvSure();
          }
      });

    }



    /**
     * The button is enabled only when all five values are non-empty. For example, after front OCR
     * fills name and ID but before a back image or period exists, issueDate and mavPath are empty,
     * so the button stays grey and disabled.
     */
    private void setTvSure() {
        String name = etName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)||TextUtils.isEmpty(issueDate)||TextUtils.isEmpty(posPath)||TextUtils.isEmpty(mavPath)) {
            binding.tvSure.setBackgroundResource(R.drawable.bg_unselect_btn);
            binding.tvSure.setEnabled(false);
        } else {
            binding.tvSure.setBackgroundResource(R.drawable.bg_select_btn);
            binding.tvSure.setEnabled(true);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        binding.titleBar.bind.tvTitleBarName.setText(getString(R.string.name_mark));

        // Loading is shown here and stays up through the whole chain: front upload, back upload,
        // then authentication. Each failure or error callback dismisses it.
        tvSure.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 showLoading();
                 // Only the front image is uploaded here; the back upload starts from onUpImageSuc
                 // once the front succeeds.
                 mPresenter.onUpDataImage(posPath, TPYE_IDCARD_POS);

             }
         }
        );

        binding.rlIdcardPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored so only one chooser dialog opens per tap burst.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                changPhone(TPYE_IDCARD_POS);
            }
        });
        binding.rlIdcardNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                changPhone(TPYE_IDCARD_NAV);
            }
        });
        binding.rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Closes the soft keyboard left open by the name or ID field before the date wheel
                // appears.
                KeyBroadManager.hideKeyboard(view);
                startDatePicker.show();
            }
        });

    }

    /**
     * Remembers the side first, then offers two entries. Position 0 opens the camera flow and any
     * other position opens the gallery.
     */
    public void changPhone(String type) {
        tpye = type;
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.photo));
        list.add(getString(R.string.images));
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
                        if (position == 0) {
                            photoData();
                        } else {
                            chooseData();
                        }

                        // The dialog closes after either choice; the capture result arrives later
                        // in onActivityResult.
                        bottomSelectDialog.dismiss();

                    }
                })
                .showCancelBtn(true)
                .build();

        bottomSelectDialog.show();

    }

    /**
     * Gallery selection needs storage permissions. On denial, a dialog offers to jump to the
     * system settings page for this app.
     */
    private void chooseData() {
        PermissionUtil.requestPermission(
                NameMarkActivity.this, new OnPermissionResultListener() {
                    @Override
                    public void onGranted() {
                        ImageChooseManager.getInstance().chooseData(NameMarkActivity.this, false);
                    }

                    @Override
                    public void onFailed(ArrayList<String> deniedPermissions) {
                        btnDialog = new DggAlertDialog.Builder(NameMarkActivity.this)
                                .setWidth(DensityUtil.dip2px(NameMarkActivity.this,270))
                                .setMessage("您未授权打开储存空间权限，请在设置中打开,以免影响您的体验！")
                                .setPositiveText("去开启")
                                .setNegativeText("取消")
                                .setClickListener(new DggAlertDialog.DggAlertDialogClickListener() {
                                    @Override
                                    public void onPositive() {
                                        // The package: URI built from this app's package name
                                        // opens its details page in system settings, where the
                                        // user can grant permissions by hand.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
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
                },
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Works the same way as chooseData but also requests CAMERA, since this path takes a new
     * photo.
     */
    private void photoData() {

        PermissionUtil.requestPermission(
                NameMarkActivity.this, new OnPermissionResultListener() {
                    @Override
                    public void onGranted() {
                        ImageChooseManager.getInstance().photoData(NameMarkActivity.this, false);
                    }

                    @Override
                    public void onFailed(ArrayList<String> deniedPermissions) {
                        btnDialog = new DggAlertDialog.Builder(NameMarkActivity.this)
                                .setWidth(DensityUtil.dip2px(NameMarkActivity.this,270))
                                .setMessage("您未授权相机权限，请在设置中打开,以免影响您的体验！")
                                .setPositiveText("去开启")
                                .setNegativeText("取消")
                                .setClickListener(new DggAlertDialog.DggAlertDialogClickListener() {
                                    @Override
                                    public void onPositive() {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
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
                },
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Both request codes feed the same OCR path, and a cancelled or
        // unrelated result leaves all state unchanged.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            startOcr(localMedia);
        } else if (requestCode == 909 && resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // 拍照结果回调
            startOcr(localMedia);
        }

    }

    /**
     * Only the first selected item is used, and only its compressed path. A null or empty list, a
     * null item or an empty compressed path does nothing and shows no loading.
     */
    private void startOcr(List<LocalMedia> localMediaS) {
        if (localMediaS != null && localMediaS.size() > 0) {
            LocalMedia localMedia = localMediaS.get(0);
            if (localMedia != null) {
                String compressPath = localMedia.getCompressPath();
                if (!TextUtils.isEmpty(compressPath)) {
                    showLoading();
                    // The preview and local path are stored before OCR runs, so the image counts
                    // toward enabling submit even if OCR later fails.
                    setIdCardBg(compressPath);
                    // tpye decides whether the presenter answers through ocrIdCardFront or
                    // ocrIdCardBack.
                    mPresenter.ocrDiscern(this, tpye, compressPath);

                }
            }
        }
    }

    private void setIdCardBg(String compressPath) {
        // Uses the side recorded by changPhone. Any other value stores nothing and shows no
        // preview.
        switch (tpye) {
            case TPYE_IDCARD_POS:
                posPath = compressPath;
                DggImageLoader.getInstance().loadImageCon(this, compressPath, binding.ivPos, 140.5f, 87.5f);

                break;
            case TPYE_IDCARD_NAV:
                mavPath = compressPath;
                DggImageLoader.getInstance().loadImageCon(this, compressPath, binding.ivNav, 140.5f, 87.5f);

                break;
            default:
                break;
        }
    }

    @Override
    public void ocrIdCardBack(IDBackData idBackData) {
        dismissLoading();
        expiryDate = idBackData.getExpiry_date();
        issueDate = idBackData.getIssue_date();
        issue = idBackData.getIssue();
        try {
            // The OCR issue date is expected as eight digits with no separators; inserting "." at
            // 4 then 7 turns 20150301 into 2015.03.01. A shorter or null value throws, which the
            // catch below turns into the "upload a correct ID card image" toast and clears the
            // issue date, so submit stays disabled until a period is picked.
            startTime = new StringBuilder(issueDate).insert(4, ".").insert(7, ".");
            // A second builder formatted the same way is extended into the display text
            // "start-end".
            issueDateBuilder = new StringBuilder(issueDate);
            issueDateBuilder.insert(4, ".");
            issueDateBuilder.insert(7, ".");
            // If the expiry text equals the long-term string resource, endTime becomes "longTerm"
            // and the raw expiry text is shown. A null expiryDate throws here and lands in the
            // catch.
            if (expiryDate.equals(getResources().getString(R.string.long_term))) {
                endTime=new StringBuilder("longTerm");
                issueDateBuilder.append("-");
                issueDateBuilder.append(expiryDate);
                time=issueDateBuilder;
                rceTime.setText(issueDateBuilder);
            } else {
                // A dated expiry gets the same dot insertion. For example, issue 20150301 and
                // expiry 20350301 display as 2015.03.01-2035.03.01.
                StringBuilder expiryDateBuilder = new StringBuilder(expiryDate);
                expiryDateBuilder.insert(4, ".");
                expiryDateBuilder.insert(7, ".");
                endTime=expiryDateBuilder;
                issueDateBuilder.append("-");
                issueDateBuilder.append(expiryDateBuilder);
                time=issueDateBuilder;
                rceTime.setText(issueDateBuilder);
            }
            setTvSure();
        } catch (Exception e) {
            issueDate = null;
            setTvSure();
            DggToastUtils.showShort("请上传正确的身份证图片");
        }
    }


    @Override
    public void ocrIdCardFront(IDFrontData iDFrontData) {
        dismissLoading();
        address = iDFrontData.getAddress();
        birth = iDFrontData.getBirth();
        idCard = iDFrontData.getId_card();
        name = iDFrontData.getName();
        nation = iDFrontData.getNation();
        sex = iDFrontData.getSex();
        if(!TextUtils.isEmpty(name)) {
            etName.setText(name);
        }
        // Like name, the ID number is set only when OCR returned a non-empty value.
        if(!TextUtils.isEmpty(idCard)){
           etIdCard.setText(idCard);
        }
        setTvSure();



    }

    @Override
    public void realNameAuthenticationOnError(String errorMsg) {

        ToastUtil.showErrorToast(errorMsg);
        dismissLoading();
    }

    @Override
    public void realNameAuthenticationOnSuccess(BaseData<RealNameAuthenticationBean> data) {
        dismissLoading();
        // IS_REANMAE_SUC is the event code posted to other wallet screens on success; receivers
        // match on this value.
        EventBus.getDefault().post(new WalletEvent(WalletEventType.IS_REANMAE_SUC));
        // The screen closes first, then the real-name flag is set and the password setup screen
        // opened with FROM_SET_PAY_PASS_WORD_NAME_MARK.
        finish();
        UserWalletInfo.getInstance().setIsRealName(1);
        // The toast shows the message from the success response.
        ToastUtil.showSucToast(data.getMsg());
        ARouter.getInstance().build("/wallet/android/FindPassWordInputOne")
                .withInt("fromTag", ConstantFromTag.FROM_SET_PAY_PASS_WORD_NAME_MARK)
                .withString("walletTitle", getResources().getString(R.string.setting_password))
                .navigation();
    }




    @Override
    public void onFailed() {
        dismissLoading();
    }

    @Override
    public void onUpImageLoading() {

    }

    @Override
    public void onUpImageComplete() {

    }

    @Override
    public void onUpImageSuc(ImageUpBean data, String type) {
        if (data != null) {
            if (type.equals(TPYE_IDCARD_POS)) {
                idCardFrontUrl = data.getFilepath();
                mPresenter.onUpDataImage(mavPath, TPYE_IDCARD_NAV);
            } else {
                idCardBackUrl = data.getFilepath();
                // Both URLs must be present; a failed front URL only shows up here, at the end of
                // the chain.
                if (TextUtils.isEmpty(idCardFrontUrl) || TextUtils.isEmpty(idCardBackUrl)) {
                    ToastUtil.showErrorToast("请上传清晰的身份证照片");
                    dismissLoading();
                    return;
                }
                if (TextUtils.isEmpty(address) || TextUtils.isEmpty(birth) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(nation) || TextUtils.isEmpty(sex)) {
                    ToastUtil.showErrorToast("请上传清晰的身份证照片");
                    dismissLoading();
                    return;
                }
                // The name and ID number are re-read from the edit texts, so the user's
                // corrections to OCR output are what get submitted.
                name = binding.rceName.getEditText().getText().toString().trim();
                idCard = binding.rceIdCard.getEditText().getText().toString().trim();
                // startTime and endTime come from OCR or the pickers, whichever set them last.
                mPresenter.realNameAuthentication(address, birth,name,  idCard,idCardBackUrl, idCardFrontUrl, nation, sex, issue, startTime, endTime);
            }

        }
    }

    @Override
    public void onUpImageFail(String errorMsg) {
        dismissLoading();
        ToastUtil.showErrorToast(errorMsg);

    }
    private TimePickerView startDatePicker;
    private TimePickerView endDatePicker;
    /**
     * Today's year, month (1-based) and day, captured once in initStartDatePicker and reused as
     * the end picker's lower bound.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    /**
     * The start picker spans 1920-01-01 to today and opens on 1920-01-01.
     */
    private void initStartDatePicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1920, 0, 1);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String str = formatter.format(curDate);
        // Each of the three formatters reads the clock separately, giving year, month and day as
        // integers.
        currentYear = Integer.parseInt(str);

        SimpleDateFormat mmformatter = new SimpleDateFormat("MM");
        Date mmcurDate = new Date(System.currentTimeMillis());// 获取当前时间
        String mmstr = mmformatter.format(mmcurDate);
        currentMonth = Integer.parseInt(mmstr);

        SimpleDateFormat ddformatter = new SimpleDateFormat("dd");
        Date ddcurDate = new Date(System.currentTimeMillis());// 获取当前时间
        String ddstr = ddformatter.format(ddcurDate);
        currentDay = Integer.parseInt(ddstr);

        selectedDate.set(1920, 0, 1);
        // Calendar months are zero-based, so the parsed month is shifted down by one. For example,
        // "03" parses to 3 and becomes index 2, which is March.
        endDate.set(currentYear, currentMonth - 1, currentDay);

        // Confirming a start date stores it as startTime (for example 2015.03.01), then builds and
        // shows a new end picker each time. Cancelling that end picker keeps this startTime with
        // whatever endTime was set before.
        startDatePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                startTime=new StringBuilder(format.format(date));
                initEndDatePicker();
                endDatePicker.show();

            }
        })

           .setItemVisibleCount(2)
                .setDate(selectedDate)
                .setContentTextSize(16)//滚轮文字大小
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_entry_date, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvZj = v.findViewById(R.id.tv_zhijin);
                        // The extra tv_zhijin button is hidden on the start picker; only the end
                        // picker shows it, as the long-term option.
                        tvZj.setVisibility(View.GONE);
                        TextView tvtitle = v.findViewById(R.id.tv_title);
                        tvtitle.setText("请选择开始时间");

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel's current date to onTimeSelect above,
                                // which opens the end picker.
                                startDatePicker.returnData();
                                startDatePicker.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startDatePicker.dismiss();
                            }
                        });

                        tvZj.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startDatePicker.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFFeeeeee)
                .build();



    }

    /**
     * The end picker opens on the current date. Its lower bound is the day captured in
     * initStartDatePicker, so the end date cannot be earlier than that day.
     */
    private void initEndDatePicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(currentYear, currentMonth - 1, currentDay);
        endDate.set(2089, 12, 31);

        endDatePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                // Setting issueDate to the chosen end date satisfies setTvSure's period check; the
                // row shows "start-end".
                issueDate=format.format(date);
                String endStr = format.format(date);
                endTime = new StringBuilder(endStr);
                binding.rceTime.setText(startTime +"-"+ endTime);

            }
        }).setItemVisibleCount(2)
                .setDate(selectedDate)
                .setContentTextSize(16)//滚轮文字大小
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_entry_date, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvZj = v.findViewById(R.id.tv_zhijin);
                        TextView tvtitle = v.findViewById(R.id.tv_title);
                        tvtitle.setText("请选择结束时间");
                        tvZj.setVisibility(View.VISIBLE);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                endDatePicker.returnData();
                                endDatePicker.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                endDatePicker.dismiss();
                            }
                        });

                        // The long-term option stores the long-term text as issueDate and
                        // "longTerm" as endTime, the same token the OCR long-term path uses.
                        tvZj.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String str="长期";
                                binding.rceTime.setText(startTime +"-"+ str);
                                endDatePicker.dismiss();
                                issueDate=str;
                                endTime=new StringBuilder("longTerm");
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFFeeeeee)
                .build();


        // Submit is re-checked whenever the end picker closes, including by cancel, which leaves
        // issueDate as it was.
        endDatePicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                setTvSure();

            }
        });
        
    }


}
