/*
 * Resolves data binding objects for this module's layouts: a layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 18, then getDataBinder checks the root
 * view's tag against the expected "layout/<name>_0" string and constructs the matching
 * *BindingImpl. getLayoutId runs the reverse path, from that tag string back to the layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. collectDependencies
 * returns two further mappers that the caller can consult as well. The LAYOUT_ constants, the
 * static lookup block, the switch cases and InnerLayoutIdLookup must list the same layouts, so a
 * new layout needs an entry in each.
 */
package com.altenex.wallet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altenex.wallet.databinding.ActivityAddBannkCardBindingImpl;
import com.altenex.wallet.databinding.ActivityMyAllBillBindingImpl;
import com.altenex.wallet.databinding.ActivitySmsVerificationBindingImpl;
import com.altenex.wallet.databinding.DggWalletActivityBankcardBindingImpl;
import com.altenex.wallet.databinding.DggWalletActivityForgetPayPasswordBindingImpl;
import com.altenex.wallet.databinding.DggWalletActivityMyWalletBindingImpl;
import com.altenex.wallet.databinding.DggWalletActivityNameMarkBindingImpl;
import com.altenex.wallet.databinding.DggWalletActivityNameMarkInforBindingImpl;
import com.altenex.wallet.databinding.DggWalletActivitySettingBindingImpl;
import com.altenex.wallet.databinding.DggWalletActivityTestBindingImpl;
import com.altenex.wallet.databinding.DggWalletActivityWalletMoneyBindingImpl;
import com.altenex.wallet.databinding.DggWalletActivityWithdrawalBindingImpl;
import com.altenex.wallet.databinding.DggWalletFragmentChooseBankBindingImpl;
import com.altenex.wallet.databinding.DggWalletFragmentPasswordBindingImpl;
import com.altenex.wallet.databinding.DggWalletFragmentWithdrawalBindingImpl;
import com.altenex.wallet.databinding.HeaderBarBindingImpl;
import com.altenex.wallet.databinding.LayoutDialogRemoveBingingBindingImpl;
import com.altenex.wallet.databinding.LayoutRightCusBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key; getDataBinder
   * treats 0 as "not one of ours", so no layout may use 0. The values only need to be distinct and
   * to match the switch cases.
   */
  private static final int LAYOUT_ACTIVITYADDBANNKCARD = 1;

  private static final int LAYOUT_ACTIVITYMYALLBILL = 2;

  private static final int LAYOUT_ACTIVITYSMSVERIFICATION = 3;

  private static final int LAYOUT_DGGWALLETACTIVITYBANKCARD = 4;

  private static final int LAYOUT_DGGWALLETACTIVITYFORGETPAYPASSWORD = 5;

  private static final int LAYOUT_DGGWALLETACTIVITYMYWALLET = 6;

  private static final int LAYOUT_DGGWALLETACTIVITYNAMEMARK = 7;

  private static final int LAYOUT_DGGWALLETACTIVITYNAMEMARKINFOR = 8;

  private static final int LAYOUT_DGGWALLETACTIVITYSETTING = 9;

  private static final int LAYOUT_DGGWALLETACTIVITYTEST = 10;

  private static final int LAYOUT_DGGWALLETACTIVITYWALLETMONEY = 11;

  private static final int LAYOUT_DGGWALLETACTIVITYWITHDRAWAL = 12;

  private static final int LAYOUT_DGGWALLETFRAGMENTCHOOSEBANK = 13;

  private static final int LAYOUT_DGGWALLETFRAGMENTPASSWORD = 14;

  private static final int LAYOUT_DGGWALLETFRAGMENTWITHDRAWAL = 15;

  private static final int LAYOUT_HEADERBAR = 16;

  private static final int LAYOUT_LAYOUTDIALOGREMOVEBINGING = 17;

  private static final int LAYOUT_LAYOUTRIGHTCUS = 18;

  /**
   * Keys are the layout ids passed to getDataBinder, values the LAYOUT_ constants; the initial
   * capacity of 18 equals the number of entries put below, so the array does not grow while the
   * static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it; each
    // line pairs one layout with its local number, e.g. header_bar with 16.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bannk_card, LAYOUT_ACTIVITYADDBANNKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_all_bill, LAYOUT_ACTIVITYMYALLBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_verification, LAYOUT_ACTIVITYSMSVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dgg_wallet_activity_bankcard, LAYOUT_DGGWALLETACTIVITYBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dgg_wallet_activity_forget_pay_password, LAYOUT_DGGWALLETACTIVITYFORGETPAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dgg_wallet_activity_my_wallet, LAYOUT_DGGWALLETACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dgg_wallet_activity_name_mark, LAYOUT_DGGWALLETACTIVITYNAMEMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dgg_wallet_activity_name_mark_infor, LAYOUT_DGGWALLETACTIVITYNAMEMARKINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dgg_wallet_activity_setting, LAYOUT_DGGWALLETACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dgg_wallet_activity_test, LAYOUT_DGGWALLETACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dgg_wallet_activity_wallet_money, LAYOUT_DGGWALLETACTIVITYWALLETMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dgg_wallet_activity_withdrawal, LAYOUT_DGGWALLETACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dgg_wallet_fragment_choose_bank, LAYOUT_DGGWALLETFRAGMENTCHOOSEBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dgg_wallet_fragment_password, LAYOUT_DGGWALLETFRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dgg_wallet_fragment_withdrawal, LAYOUT_DGGWALLETFRAGMENTWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_bar, LAYOUT_HEADERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_remove_binging, LAYOUT_LAYOUTDIALOGREMOVEBINGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_right_cus, LAYOUT_LAYOUTRIGHTCUS);
  }

  /**
   * Builds the binding for a single root view: the layout id selects a case, the view's tag must
   * equal that layout's expected string, and a layout this mapper does not know yields null rather
   * than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example header_bar's id gives 16 and reaches the LAYOUT_HEADERBAR case, while an id
    // never put in the table gives 0 and falls straight through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so unknown layouts never hit
      // the null-tag exception; a known layout with an untagged root throws RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the literal "layout/<layout name>_0"; calling equals on
      // the literal means a tag of any other type, or a different suffix such as "_1", falls to
      // that case's IllegalArgumentException instead of building a binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDBANNKCARD: {
          if ("layout/activity_add_bannk_card_0".equals(tag)) {
            return new ActivityAddBannkCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_bannk_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYALLBILL: {
          if ("layout/activity_my_all_bill_0".equals(tag)) {
            return new ActivityMyAllBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_all_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSVERIFICATION: {
          if ("layout/activity_sms_verification_0".equals(tag)) {
            return new ActivitySmsVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_DGGWALLETACTIVITYBANKCARD: {
          if ("layout/dgg_wallet_activity_bankcard_0".equals(tag)) {
            return new DggWalletActivityBankcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dgg_wallet_activity_bankcard is invalid. Received: " + tag);
        }
        case  LAYOUT_DGGWALLETACTIVITYFORGETPAYPASSWORD: {
          if ("layout/dgg_wallet_activity_forget_pay_password_0".equals(tag)) {
            return new DggWalletActivityForgetPayPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dgg_wallet_activity_forget_pay_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DGGWALLETACTIVITYMYWALLET: {
          if ("layout/dgg_wallet_activity_my_wallet_0".equals(tag)) {
            return new DggWalletActivityMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dgg_wallet_activity_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_DGGWALLETACTIVITYNAMEMARK: {
          if ("layout/dgg_wallet_activity_name_mark_0".equals(tag)) {
            return new DggWalletActivityNameMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dgg_wallet_activity_name_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_DGGWALLETACTIVITYNAMEMARKINFOR: {
          if ("layout/dgg_wallet_activity_name_mark_infor_0".equals(tag)) {
            return new DggWalletActivityNameMarkInforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dgg_wallet_activity_name_mark_infor is invalid. Received: " + tag);
        }
        case  LAYOUT_DGGWALLETACTIVITYSETTING: {
          if ("layout/dgg_wallet_activity_setting_0".equals(tag)) {
            return new DggWalletActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dgg_wallet_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DGGWALLETACTIVITYTEST: {
          if ("layout/dgg_wallet_activity_test_0".equals(tag)) {
            return new DggWalletActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dgg_wallet_activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_DGGWALLETACTIVITYWALLETMONEY: {
          if ("layout/dgg_wallet_activity_wallet_money_0".equals(tag)) {
            return new DggWalletActivityWalletMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dgg_wallet_activity_wallet_money is invalid. Received: " + tag);
        }
        case  LAYOUT_DGGWALLETACTIVITYWITHDRAWAL: {
          if ("layout/dgg_wallet_activity_withdrawal_0".equals(tag)) {
            return new DggWalletActivityWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dgg_wallet_activity_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_DGGWALLETFRAGMENTCHOOSEBANK: {
          if ("layout/dgg_wallet_fragment_choose_bank_0".equals(tag)) {
            return new DggWalletFragmentChooseBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dgg_wallet_fragment_choose_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_DGGWALLETFRAGMENTPASSWORD: {
          if ("layout/dgg_wallet_fragment_password_0".equals(tag)) {
            return new DggWalletFragmentPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dgg_wallet_fragment_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DGGWALLETFRAGMENTWITHDRAWAL: {
          if ("layout/dgg_wallet_fragment_withdrawal_0".equals(tag)) {
            return new DggWalletFragmentWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dgg_wallet_fragment_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERBAR: {
          // Same pattern as every case: "layout/header_bar_0" builds HeaderBarBindingImpl, and any
          // other tag, for instance "layout/header_bar_1", throws with the received tag in the
          // message.
          if ("layout/header_bar_0".equals(tag)) {
            return new HeaderBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGREMOVEBINGING: {
          if ("layout/layout_dialog_remove_binging_0".equals(tag)) {
            return new LayoutDialogRemoveBingingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_remove_binging is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRIGHTCUS: {
          if ("layout/layout_right_cus_0".equals(tag)) {
            return new LayoutRightCusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_right_cus is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is when layoutId is not in
    // INTERNAL_LAYOUT_ID_LOOKUP; every matched case either returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views; no layout in this table is handled
   * here, so it never returns a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, so that index cannot go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout a missing tag still throws,
      // exactly as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every input that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout id through InnerLayoutIdLookup, e.g.
   * "layout/header_bar_0" gives header_bar's id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without loading InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags, including a different suffix such as "layout/header_bar_1", give 0; checking
    // for null first avoids unboxing a null Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, returning "_all", matching BR._all; SparseArray.get gives null for
   * every other id, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh two-element list on each call, the androidx base adapters mapper first and
   * then the one from net.altenex.framework; this mapper adds nothing else.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new net.altenex.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static map is built by the JVM the first time convertBrIdToString touches
   * sKeys, not when DataBinderMapperImpl itself is initialised.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 pairs with BR._all, the only id BR declares.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built lazily on first use by getLayoutId, like InnerBrLookup; its 18 keys are the same strings
   * the switch in getDataBinder compares against, and each value is the layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps to the matching local number.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // A tag spelled differently here than in its switch case would make getLayoutId and
      // getDataBinder disagree about that layout.
      sKeys.put("layout/activity_add_bannk_card_0", com.altenex.wallet.R.layout.activity_add_bannk_card);
      sKeys.put("layout/activity_my_all_bill_0", com.altenex.wallet.R.layout.activity_my_all_bill);
      sKeys.put("layout/activity_sms_verification_0", com.altenex.wallet.R.layout.activity_sms_verification);
      sKeys.put("layout/dgg_wallet_activity_bankcard_0", com.altenex.wallet.R.layout.dgg_wallet_activity_bankcard);
      sKeys.put("layout/dgg_wallet_activity_forget_pay_password_0", com.altenex.wallet.R.layout.dgg_wallet_activity_forget_pay_password);
      sKeys.put("layout/dgg_wallet_activity_my_wallet_0", com.altenex.wallet.R.layout.dgg_wallet_activity_my_wallet);
      sKeys.put("layout/dgg_wallet_activity_name_mark_0", com.altenex.wallet.R.layout.dgg_wallet_activity_name_mark);
      sKeys.put("layout/dgg_wallet_activity_name_mark_infor_0", com.altenex.wallet.R.layout.dgg_wallet_activity_name_mark_infor);
      sKeys.put("layout/dgg_wallet_activity_setting_0", com.altenex.wallet.R.layout.dgg_wallet_activity_setting);
      sKeys.put("layout/dgg_wallet_activity_test_0", com.altenex.wallet.R.layout.dgg_wallet_activity_test);
      sKeys.put("layout/dgg_wallet_activity_wallet_money_0", com.altenex.wallet.R.layout.dgg_wallet_activity_wallet_money);
      sKeys.put("layout/dgg_wallet_activity_withdrawal_0", com.altenex.wallet.R.layout.dgg_wallet_activity_withdrawal);
      sKeys.put("layout/dgg_wallet_fragment_choose_bank_0", com.altenex.wallet.R.layout.dgg_wallet_fragment_choose_bank);
      sKeys.put("layout/dgg_wallet_fragment_password_0", com.altenex.wallet.R.layout.dgg_wallet_fragment_password);
      sKeys.put("layout/dgg_wallet_fragment_withdrawal_0", com.altenex.wallet.R.layout.dgg_wallet_fragment_withdrawal);
      sKeys.put("layout/header_bar_0", com.altenex.wallet.R.layout.header_bar);
      sKeys.put("layout/layout_dialog_remove_binging_0", com.altenex.wallet.R.layout.layout_dialog_remove_binging);
      sKeys.put("layout/layout_right_cus_0", com.altenex.wallet.R.layout.layout_right_cus);
    }
  }
}
