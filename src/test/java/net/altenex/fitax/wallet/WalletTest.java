/*
 * Exercises the wallet screens in Robolectric against the StubServer's seeded wallet, checking
 * both what each page shows and what the server's JSON state records after each step. A test
 * reaches the wallet through openWallet, which stores a logged-in user, launches the app and
 * follows the My tab's menu. Every later page is reached by a tap and then next, which takes the
 * matching intent from the application's started queue and builds that activity itself. wallet()
 * hands out the server's wallet object, so tests seed it before opening pages and poll it for the
 * effects of their input. tearDown resets that state, the stored user and the cached activity list
 * between tests.
 */
package net.altenex.fitax.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.altenex.wallet.ui.MyWalletActivity;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.altenex.album.PictureSelectorActivity;
import com.altenex.wallet.dialog.DggWithdrawalDialogFragment;
import com.altenex.wallet.dialog.RemoveBindingDialog;
import com.altenex.wallet.ui.AddBankCardActivity;
import com.altenex.wallet.ui.BankCardActivity;
import com.altenex.wallet.ui.BillDetailsActivity;
import com.altenex.wallet.ui.ChooseBankAddressActivity;
import com.altenex.wallet.ui.FindPassWordInputAgainActivity;
import com.altenex.wallet.ui.FindPassWordInputOldActivity;
import com.altenex.wallet.ui.FindPassWordInputOneActivity;
import com.altenex.wallet.ui.ForgetPayPassword;
import com.altenex.wallet.ui.MyAllBillActivity;
import com.altenex.wallet.ui.NameMarkActivity;
import com.altenex.wallet.ui.NameMarkFinishInforActivity;
import com.altenex.wallet.ui.SMSVerificationActivity;
import com.altenex.wallet.ui.WalletSettingActivity;
import com.altenex.wallet.ui.WithdrawalMoney;
import com.altenex.wallet.widget.RightCusEdiText;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import net.altenex.fitax.Driver;
import net.altenex.fitax.R;
import net.altenex.fitax.uitls.CacheActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import stubserver.StubServer;

/** The wallet, reached from the My tab's menu, against the stand-in server's seeded wallet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command draws: the album decodes its photos natively
@LooperMode(LooperMode.Mode.PAUSED)
public class WalletTest {

    @After
    public void tearDown() {
        // Resets the server state first, so edits a test made to the seed, such as a raised error
        // count or a removed card, don't reach the next test.
        StubServer.start().reset();
        // Drops the user openWallet stored, so every test starts logged out and logs in on its
        // own.
        DggUserHelper.getInstance().clearUserInfo(RuntimeEnvironment.getApplication());
        // Empties the app's list of live activities; without this the pages built here would still
        // be listed when the next test runs.
        CacheActivity.activityList.clear();
    }

    @Test
    public void walletHomeFromMyMenuShowsBalanceAndNewestNotice() throws Exception {
        MyWalletActivity wallet = openWallet();
        // The total and the frozen amount come from the seeded account, read off the wallet's
        // first answer, which openWallet has already waited for.
        assertEquals("1836.50", text(wallet, R.id.tv_all_money));
        assertEquals("200.00", text(wallet, R.id.tv_freeze));
        // The ways on and the amounts are captioned.
        assertTrue(Driver.texts(wallet.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("提现", "账单", "银行卡", "可用余额", "冻结资金")));
        // The notice comes in a separate answer, so the test polls until the text begins with the
        // newest notice's title instead of asserting at once.
        Driver.idleUntil("notice", () -> text(wallet, R.id.tv_notice).startsWith("佣金到账"));
    }

    @Test
    public void withdrawalWithPayPasswordLowersBalanceAndOpensItsBill() throws Exception {
        MyWalletActivity wallet = openWallet();
        tap(wallet.findViewById(R.id.rl_withdrawal));
        WithdrawalMoney withdrawal = next(WithdrawalMoney.class);
        // The withdrawal page picks the first seeded card only after its card answer is in; typing
        // an amount before that could be checked against no card.
        Driver.idleUntil("first card chosen", () -> "中国工商银行".equals(text(withdrawal, R.id.tv_bankcard)));
        ((EditText) withdrawal.findViewById(R.id.ed_money)).setText("100");
        // With 100 entered, the confirm opens the password dialog as a fragment of the withdrawal
        // page, found by fragment below.
        tap(withdrawal.findViewById(R.id.tv_sure));
        DggWithdrawalDialogFragment dialog = fragment(withdrawal, DggWithdrawalDialogFragment.class);
        // The fee is fetched for the amount: for 100 the server answers ¥0.40, and waiting for it
        // ensures the dialog holds a full quote before the password goes in.
        Driver.idleUntil("fee", () -> "¥0.40".equals(((TextView) dialog.getView().findViewById(R.id.tv_charge)).getText().toString()));
        ((EditText) dialog.getView().findViewById(R.id.et_pwd)).setText("135790");
        // No confirm tap follows the password: filling the field is what submits. The server's
        // balance drops by the amount, 1286.50 - 100 = 1186.50.
        Driver.idleUntil("balance lowered", () -> "1186.50".equals(wallet().getAsJsonObject("account").get("balance").getAsString()));
        // A successful withdrawal opens the new bill's details page.
        BillDetailsActivity bill = next(BillDetailsActivity.class);
        Driver.idleUntil("bill", () -> "-100.00".equals(text(bill, R.id.tv_bill_amount)));
        // The arrival amount is the withdrawal less its fee: 100 - 0.40 = 99.60.
        assertEquals("¥99.60", text(bill, R.id.tv_arrival_amount));
    }

    @Test
    public void allBillsOpenABillsDetails() throws Exception {
        MyWalletActivity wallet = openWallet();
        tap(wallet.findViewById(R.id.rl_my_bill));
        MyAllBillActivity bills = next(MyAllBillActivity.class);
        RecyclerView list = bills.findViewById(R.id.rv_my_all_bill);
        // Waits for at least six bills in the adapter and a laid-out row, since getChildAt(0) is
        // null until the list has drawn.
        Driver.idleUntil("six bills", () -> list.getAdapter().getItemCount() >= 6 && list.getChildCount() > 0);
        tap(list.getChildAt(0));
        BillDetailsActivity bill = next(BillDetailsActivity.class);
        // The first row is the newest bill, an income of 300.00.
        Driver.idleUntil("bill", () -> "+300.00".equals(text(bill, R.id.tv_bill_amount)));
        assertEquals("服务佣金", text(bill, R.id.tv_bill_name));
        // An income bill has no service charge, so that row is hidden.
        assertEquals(View.GONE, bill.findViewById(R.id.ll_service_charge).getVisibility());
    }

    @Test
    public void realNameCheckFromWithdrawalStoresTheCardThenSetsPasswordAndShowsTheRecord() throws Exception {
        // Marks the account as not verified and without a pay password, and removes the stored
        // identity record, so tapping withdrawal leads to the identity check first.
        wallet().getAsJsonObject("account").addProperty("isRealName", 0);
        wallet().getAsJsonObject("account").addProperty("hasPassword", 0);
        wallet().add("realName", JsonNull.INSTANCE);
        // Granting the storage permissions up front lets the album open without a permission
        // request that the test would have to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyWalletActivity wallet = openWallet();
        tap(wallet.findViewById(R.id.rl_withdrawal));
        // The withdrawal tap shows a prompt dialog instead of the withdrawal page; its confirm
        // leads to the identity check.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        NameMarkActivity check = next(NameMarkActivity.class);
        // The submit button stays disabled until both sides of the ID card are read.
        assertFalse("empty form can't be submitted", check.findViewById(R.id.tv_sure).isEnabled());
        // Both sides from the album; the OCR fills the name, the number and the validity.
        pickFromAlbum(check, R.id.rl_idcard_pos);
        // The front side's reading fills the name; the back side adds the validity, after which
        // submit is enabled.
        Driver.idleUntil("front read", () -> "张三".equals(((RightCusEdiText) check.findViewById(R.id.rce_name)).getEditText().getText().toString()));
        pickFromAlbum(check, R.id.rl_idcard_nav);
        Driver.idleUntil("back read", () -> check.findViewById(R.id.tv_sure).isEnabled());
        // The validity is shown dotted on this page but dashed on the record page below, as each
        // page formats the same dates.
        assertEquals("2015.03.01-2035.03.01", text(check, R.id.rce_time));
        tap(check.findViewById(R.id.tv_sure));
        // Submitting stores the reading as the wallet's realName object, which replaces the null
        // set at the start of the test.
        Driver.idleUntil("record stored", () -> wallet().get("realName").isJsonObject());
        assertEquals("北京市公安局朝阳分局", wallet().getAsJsonObject("realName").get("signOrganization").getAsString());
        // The check's success opens the pay password's setting.
        enterNewPassword("246810");
        Driver.idleUntil("password set", () -> "246810".equals(wallet().getAsJsonObject("account").get("payPassword").getAsString()));
        // Reuses the wallet page opened above instead of opening a second one, because openWallet
        // would store the user and launch the app again.
        WalletSettingActivity settings = openSettings(wallet);
        tap(settings.findViewById(R.id.rl_name_mark));
        NameMarkFinishInforActivity record = next(NameMarkFinishInforActivity.class);
        Driver.idleUntil("record", () -> "2015-03-01-2035-03-01".equals(text(record, R.id.tv_time)));
        // The record page masks the name and the ID number.
        assertEquals("*三", text(record, R.id.tv_name));
        assertEquals("1101**********002X", text(record, R.id.tv_idcard));
    }

    @Test
    public void forgottenPayPasswordIsResetAfterIdAndSmsChecks() throws Exception {
        passForgottenPasswordIdCheck();
        SMSVerificationActivity sms = next(SMSVerificationActivity.class);
        // The code page asks the server for a code when it opens; the server stores it under sms,
        // and the test reads it back from there.
        Driver.idleUntil("code sent", () -> wallet().get("sms").isJsonObject());
        ((EditText) sms.findViewById(R.id.et_sms_verification)).setText(wallet().getAsJsonObject("sms").get("code").getAsString());
        tap(sms.findViewById(R.id.tv_next));
        // The server sets verified once the code matches; only then does the flow go on to the new
        // password pages.
        Driver.idleUntil("verified", () -> wallet().get("verified").getAsBoolean());
        enterNewPassword("246810");
        Driver.idleUntil("password reset", () -> "246810".equals(wallet().getAsJsonObject("account").get("payPassword").getAsString()));
    }

    @Test
    public void payPasswordIsChangedAfterTheOldOne() throws Exception {
        WalletSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.rl_fix_password));
        FindPassWordInputOldActivity old = next(FindPassWordInputOldActivity.class);
        ((EditText) old.findViewById(R.id.npet_pwd)).setText("135790");
        enterNewPassword("112233");
        Driver.idleUntil("password changed", () -> "112233".equals(wallet().getAsJsonObject("account").get("payPassword").getAsString()));
    }

    @Test
    public void bankCardIsAddedWithItsSmsCode() throws Exception {
        BankCardActivity cards = openCards();
        RecyclerView cardList = cards.findViewById(R.id.rv_bank_list);
        // The add row is the adapter's footer, not an item row, so it is taken from the footer
        // layout.
        tap(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) cardList.getAdapter()).getFooterLayout().findViewById(R.id.rl_add));
        AddBankCardActivity add = next(AddBankCardActivity.class);
        // The holder field's hint shows the verified holder's masked name; waiting for it ensures
        // the verification answer has been applied before the name is typed.
        Driver.idleUntil("holder hint", () -> String.valueOf(((EditText) add.findViewById(R.id.rce_hold_name)).getHint()).startsWith("*三"));
        ((EditText) add.findViewById(R.id.rce_hold_name)).setText("张三");
        ((RightCusEdiText) add.findViewById(R.id.rce_id_card)).getEditText().setText("6222021234567890123");
        // The bank is looked up from the card number as it is typed.
        Driver.idleUntil("bank of the number", () -> "中国工商银行".equals(text(add, R.id.rce_bank_name)));
        tap(add.findViewById(R.id.ll_add_bank_address));
        // Peeks at the request before next takes it off the queue: the same intent is needed below
        // to deliver the branch page's result back to the add page.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ChooseBankAddressActivity branches = next(ChooseBankAddressActivity.class);
        ((EditText) branches.findViewById(R.id.et_bank_address)).setText("成都");
        tap(branches.findViewById(R.id.tv_search_bank_address));
        RecyclerView found = branches.findViewById(R.id.rv_choose_bank_address);
        // Two branches match the query; the child check waits until rows are laid out and can be
        // tapped.
        Driver.idleUntil("branches", () -> found.getAdapter().getItemCount() == 2 && found.getChildCount() > 0);
        // a search that finds nothing leaves no rows of the one before
        ((EditText) branches.findViewById(R.id.et_bank_address)).setText("无此支行");
        tap(branches.findViewById(R.id.tv_search_bank_address));
        // A query with no match must clear the previous rows: at most one item and one child,
        // which allows for a single empty-state row.
        Driver.idleUntil("no branches", () -> found.getAdapter().getItemCount() <= 1 && found.getChildCount() <= 1);
        ((EditText) branches.findViewById(R.id.et_bank_address)).setText("成都");
        tap(branches.findViewById(R.id.tv_search_bank_address));
        Driver.idleUntil("branches", () -> found.getAdapter().getItemCount() == 2 && found.getChildCount() > 0);
        // Tapping the second branch sets the branch page's result; Robolectric doesn't pass it
        // back on its own, so receiveResult does.
        tap(found.getChildAt(1));
        shadowOf(add).receiveResult(request, shadowOf(branches).getResultCode(), shadowOf(branches).getResultIntent());
        assertEquals("中国工商银行成都春熙路支行", text(add, R.id.rce_bank_address));
        tap(add.findViewById(R.id.ll_choose_city));
        Driver.idleUntil("provinces", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The first item of the province dialog opens a second dialog for its cities, recognised
        // by its title.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Driver.idleUntil("cities", () -> "选择城市".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("成都市", text(add, R.id.tv_city));
        ((RightCusEdiText) add.findViewById(R.id.rce_phone)).getEditText().setText("13800138000");
        tap(add.findViewById(R.id.tv_next));
        SMSVerificationActivity sms = next(SMSVerificationActivity.class);
        // The add page's next step sends a code for the card's phone through the same code page as
        // the password reset.
        Driver.idleUntil("code sent", () -> wallet().get("sms").isJsonObject());
        ((EditText) sms.findViewById(R.id.et_sms_verification)).setText(wallet().getAsJsonObject("sms").get("code").getAsString());
        tap(sms.findViewById(R.id.tv_next));
        // The server binds the card after the code matches: two seeded cards plus this one make 3.
        Driver.idleUntil("card bound", () -> wallet().getAsJsonArray("cards").size() == 3);
        RecyclerView list = cards.findViewById(R.id.rv_bank_list);
        // The card list reloads: three cards plus the add row make 4 items.
        Driver.idleUntil("list reloaded", () -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void bankCardIsUnboundAfterThePayPassword() throws Exception {
        BankCardActivity cards = openCards();
        RecyclerView list = cards.findViewById(R.id.rv_bank_list);
        // Taps the second card, which offers the unbind dialog.
        tap(list.getChildAt(1));
        RemoveBindingDialog dialog = fragment(cards, RemoveBindingDialog.class);
        tap(dialog.getView().findViewById(R.id.tv_unbind));
        FindPassWordInputOldActivity check = next(FindPassWordInputOldActivity.class);
        ((EditText) check.findViewById(R.id.npet_pwd)).setText("135790");
        // After the old password page accepts the password, the tapped card is removed; of the two
        // seeded cards only BC01 remains.
        Driver.idleUntil("card unbound", () -> wallet().getAsJsonArray("cards").size() == 1);
        assertEquals("BC01", wallet().getAsJsonArray("cards").get(0).getAsJsonObject().get("id").getAsString());
        // One card plus the add row make 2 items.
        Driver.idleUntil("list reloaded", () -> list.getAdapter().getItemCount() == 2);
    }

    // ---- rules and error paths ----

    @Test
    public void wrongPayPasswordOnWithdrawalOffersRetryAndLocksAfterFiveTries() throws Exception {
        MyWalletActivity wallet = openWallet();
        tap(wallet.findViewById(R.id.rl_withdrawal));
        WithdrawalMoney withdrawal = next(WithdrawalMoney.class);
        Driver.idleUntil("first card chosen", () -> "中国工商银行".equals(text(withdrawal, R.id.tv_bankcard)));
        EditText money = withdrawal.findViewById(R.id.ed_money);
        // The balance comes in its own answer: until it is in, an amount can't be compared.
        Driver.idleUntil("more than the balance refused", () -> {
            money.setText("2000");
            return !withdrawal.findViewById(R.id.tv_sure).isEnabled();
        });
        money.setText("100");
        // Seeds three earlier wrong tries, so one wrong password leaves one try, and a second
        // locks the account at five.
        wallet().addProperty("passwordErrors", 3);
        tap(withdrawal.findViewById(R.id.tv_sure));
        DggWithdrawalDialogFragment dialog = fragment(withdrawal, DggWithdrawalDialogFragment.class);
        ((EditText) dialog.getView().findViewById(R.id.et_pwd)).setText("000000");
        Driver.idleUntil("wrong-password prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付密码错误，您还可以输入1次") != null);
        // Cancelling the retry prompt reopens the password dialog, which fragment then finds as
        // the newest one of its class.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        DggWithdrawalDialogFragment again = fragment(withdrawal, DggWithdrawalDialogFragment.class);
        ((EditText) again.getView().findViewById(R.id.et_pwd)).setText("000001");
        Driver.idleUntil("locked prompt", () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "支付密码输入错误超过5次，请30分钟后再试或忘记密码") != null);
        // Neither wrong password withdrew anything: the balance stays at the seeded 1286.50.
        assertEquals("1286.50", wallet().getAsJsonObject("account").get("balance").getAsString());
    }

    @Test
    public void wrongSmsCodeKeepsTheForgottenPasswordFlowOnTheCodePage() throws Exception {
        WalletSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.rl_forget_password));
        ForgetPayPassword forget = next(ForgetPayPassword.class);
        ((EditText) forget.findViewById(R.id.et_name)).setText("张四");
        ((EditText) forget.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        tap(forget.findViewById(R.id.tv_sure));
        // There is no page to wait for when nothing should happen, so the test idles for a fixed
        // 800 ms and then checks that no code was stored.
        Driver.idleFor(800);
        assertTrue("name mismatch sends no code", wallet().get("sms").isJsonNull());
        ((EditText) forget.findViewById(R.id.et_name)).setText("张三");
        tap(forget.findViewById(R.id.tv_sure));
        SMSVerificationActivity sms = next(SMSVerificationActivity.class);
        Driver.idleUntil("code sent", () -> wallet().get("sms").isJsonObject());
        ((EditText) sms.findViewById(R.id.et_sms_verification)).setText("999999x");
        tap(sms.findViewById(R.id.tv_next));
        Driver.idleFor(800);
        // Still unverified, and the page stays open so the user can type the code again.
        assertEquals(false, wallet().get("verified").getAsBoolean());
        assertTrue("still on the code page", !sms.isFinishing());
    }

    /** Leaving the code page before the server has answered that the code is sent closes it quietly. */
    @Test
    public void leavingTheCodePageBeforeTheCodeIsSentLetsTheAnswerPass() throws Exception {
        passForgottenPasswordIdCheck();
        // Takes the code page's intent without building it through next, so the page can be
        // destroyed before the server answers.
        Intent open = nextIntent(SMSVerificationActivity.class);
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // Collects the errors RxJava can't deliver, so an answer arriving at the destroyed page
        // shows up as a failure instead of passing unseen.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // Created and destroyed at once: the code request is sent on create, and its answer
            // arrives only after destroy.
            Robolectric.buildActivity(SMSVerificationActivity.class, open).create().destroy();
            Driver.idleUntil("code sent", () -> wallet().get("sms").isJsonObject());
            // Idles on after the server recorded the code, so that the answer reaches the
            // destroyed page before the check.
            Driver.idleFor(300);
        } finally {
            // Resets the RxJava hooks even when the wait fails, so the collecting handler doesn't
            // reach other tests.
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    // ---- helpers ----

    /** From the wallet settings' 忘记支付密码, the seeded holder's name and ID number, then 下一步. */
    static void passForgottenPasswordIdCheck() throws Exception {
        WalletSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.rl_forget_password));
        ForgetPayPassword forget = next(ForgetPayPassword.class);
        ((EditText) forget.findViewById(R.id.et_name)).setText("张三");
        ((EditText) forget.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        // The confirm checks the name and number against the stored identity record; on a match it
        // opens the code page, which the caller takes with next.
        tap(forget.findViewById(R.id.tv_sure));
    }

    static WalletSettingActivity openSettings() throws Exception {
        return openSettings(openWallet());
    }

    static WalletSettingActivity openSettings(MyWalletActivity wallet) throws Exception {
        tap(wallet.findViewById(R.id.tv_right));
        WalletSettingActivity settings = next(WalletSettingActivity.class);
        // Waits for the verified label, which shows that the settings' answer has arrived before
        // the caller taps a row.
        Driver.idleUntil("settings", () -> "已认证".equals(text(settings, R.id.tv_auch)));
        return settings;
    }

    static BankCardActivity openCards() throws Exception {
        MyWalletActivity wallet = openWallet();
        tap(wallet.findViewById(R.id.rl_bank));
        BankCardActivity cards = next(BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.rv_bank_list);
        // Three items are the two seeded cards and the add row; the child check makes sure at
        // least the two card rows are laid out for tapping.
        Driver.idleUntil("two cards and the add row", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() >= 2);
        return cards;
    }

    /** A photo of an ID card side, as a user picks it: the side's row, 图片, then the gallery's answer. */
    static void pickFromAlbum(NameMarkActivity check, int side) throws Exception {
        tap(check.findViewById(side));
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The dialog's list is never laid out by a window here, so it is measured and laid out by
        // hand; without this getChildAt returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        tap(rows.getChildAt(1));
        // Peeks at the album's request before next takes it off the queue, to deliver the album's
        // result to the check page afterwards.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        PictureSelectorActivity album = next(PictureSelectorActivity.class);
        File photo = File.createTempFile("idcard", ".jpg");
        // A 64 by 40 black JPEG in a temp file serves as the photo the gallery returns; the page's
        // reading doesn't depend on the pixels.
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Answers the gallery request the album itself made with that file's Uri; the album
        // decodes it and sets its own result.
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        assertEquals("photo decoded", Activity.RESULT_OK, shadowOf(album).getResultCode());
        // Hands the album's result to the check page under the intent that opened the album, as
        // the system would on return.
        shadowOf(check).receiveResult(request, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    /** The new pay password, twice (FindPassWordInputOne, then FindPassWordInputAgain and its confirm). */
    static void enterNewPassword(String password) throws Exception {
        FindPassWordInputOneActivity one = next(FindPassWordInputOneActivity.class);
        ((EditText) one.findViewById(R.id.npet_pwd)).setText(password);
        FindPassWordInputAgainActivity again = next(FindPassWordInputAgainActivity.class);
        ((EditText) again.findViewById(R.id.npet_pwd)).setText(password);
        // Only the repeat page needs its confirm tap to submit the new password.
        tap(again.findViewById(R.id.tv_sure));
    }

    /** Logs in (stores the user as the login flow does), opens the My tab and its 我的钱包 menu item. */
    static MyWalletActivity openWallet() throws Exception {
        UserInfo user = new UserInfo();
        // A session of the seeded user U10001, as the login answer opens one.
        StubServer.start().state().getAsJsonObject("account").getAsJsonObject("sessions").addProperty("tk-wallet", "U10001");
        user.token = "tk-wallet";
        user.userId = "U10001";
        user.userCenterUserId = "UC10001";
        user.phone = "13800000001";
        DggUserHelper.getInstance().setUserInfo(user);
        Activity main = Driver.launch();
        // Clicks the tab directly instead of through tap, skipping the half-second wait.
        main.findViewById(R.id.tv_tab_my).performClick();
        // The My menu's 我的钱包 item (DGG_WDZC_MENU, isLogin 1) routes through DggRoute.
        RecyclerView assets = main.findViewById(R.id.myAssetsRecycle);
        // The menu is filled from an answer; polls until its first row exists.
        Driver.idleUntil("my assets menu", () -> assets.getChildCount() > 0);
        assets.getChildAt(0).performClick();
        MyWalletActivity wallet = next(MyWalletActivity.class);
        // The available balance, 1286.50 in the seed, shows that the wallet's answer has been
        // applied, so callers can read the page at once.
        Driver.idleUntil("balance", () -> "1286.50".equals(text(wallet, R.id.tv_avail)));
        return wallet;
    }

    /** Builds the activity of the given class among those started since the last call (ARouter starts them later). */
    static <T extends Activity> T next(Class<T> cls) throws Exception {
        // setup runs the activity through create, start and resume, so its first requests are
        // already sent when it returns.
        return Robolectric.buildActivity(cls, nextIntent(cls)).setup().get();
    }

    /** The intent of the next started activity of the given class. */
    static Intent nextIntent(Class<? extends Activity> cls) throws Exception {
        java.util.List<String> started = new java.util.ArrayList<>();
        // Up to 300 rounds of 20 ms idle, about six seconds, because ARouter may start the
        // activity only after running its interceptors.
        for (int i = 0; i < 300; i++) {
            Driver.idleFor(20);
            Intent intent;
            // Drains the whole queue each round; intents of other classes are consumed and kept
            // only as text for the failure message.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                started.add(String.valueOf(intent));
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                    return intent;
                }
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not started; started: " + started);
    }

    /** The newest shown fragment of the given class. */
    static <T> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> cls) throws Exception {
        // Idles briefly first so that a fragment committed by the last tap is attached.
        Driver.idleFor(50);
        java.util.List<androidx.fragment.app.Fragment> shown = activity.getSupportFragmentManager().getFragments();
        // Searches from the end so that the newest instance wins when a dialog was shown,
        // dismissed and shown again.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (cls.isInstance(shown.get(i))) return cls.cast(shown.get(i));
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /** A tap as a user makes it: after the app's double-tap guard has passed. */
    static void tap(View view) throws InterruptedException {
        // Sleeps 510 ms of real time before clicking so the app's double-tap guard, which compares
        // real clock times, lets the click through.
        Thread.sleep(510);
        // Fails the test if the view has no click listener, instead of tapping without any effect.
        assertTrue(view.performClick());
        Driver.idleFor(30);
    }

    static String text(Activity activity, int id) {
        // Throws if the id isn't on the page or isn't a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static JsonObject wallet() {
        // The live wallet object of the server state: edits made here change the server's answers,
        // and the server's writes show up on the next read.
        return StubServer.start().state().getAsJsonObject("wallet");
    }

    static View find(View root, String text) {
        // Matches only a shown TextView, so a hidden view with the same text, such as one on a
        // dismissed prompt, is passed over.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
