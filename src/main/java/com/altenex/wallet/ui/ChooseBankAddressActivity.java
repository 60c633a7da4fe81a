/*
 * Lets the user search by keyword for a bank or, when fromTag is 2, for a branch (开户行) of the bank
 * whose code came in the intent, and returns the tapped row through setResult. initBundle reads
 * fromTag and code before initView uses fromTag to pick the search hint. A search click hands the
 * trimmed keyword to the presenter and shows loading. onCardList and onCardListError hide loading
 * and refill the adapter. onCardList also keeps the list in data, and the item click reads the row
 * at the same position from data before finishing with result 101 for a branch or 102 for a bank.
 */
package com.altenex.wallet.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altenex.wallet.R;
import com.altenex.wallet.adapter.ChooseBankAddressAdapter;
import com.altenex.wallet.base.DggWalletMVPActivity;
import com.altenex.wallet.bean.BankCardSreachBean;
import com.altenex.wallet.presenter.ChooseBankAddressPresenter;
import com.altenex.wallet.utils.ErrorPageHelper;
import com.altenex.wallet.utils.ToastUtil;
import com.altenex.wallet.view.ChooseBankAddressView;

import java.util.ArrayList;
import java.util.List;

import net.altenex.dggutil.DggToastUtils;
import net.altenex.fitax.uitls.ClickUtil;

/**
 * 选择地址
 */
@Route(path = "/wallet/android/ChooseBankAddress")
public class ChooseBankAddressActivity extends DggWalletMVPActivity<ChooseBankAddressView, ChooseBankAddressPresenter> implements ChooseBankAddressView, View.OnClickListener {

    /**
     * Extra keys of the result intent; BANK_CODE is also the key under which the incoming bank
     * code is read in initBundle.
     */
    public static final String BANK_ADDRESS = "bank_address";
    public static final String BANK_ID = "bank_id";
    public static final String BANK_CODE = "bank_code";
    private TextView tvSearchBankAddress;
    private EditText etBankAddress;
    private RecyclerView rvChooseBankAddress;
    private ChooseBankAddressAdapter chooseBankAddressAdapter;
    private LinearLayoutManager linearLayoutManager;

    //2为搜索开户行，其余为搜索银行
    private int fromTag;
    //银行编码，搜索开户行时使用
    private String code;

    /**
     * Last list given to onCardList; null until the first result arrives, and the item click
     * indexes it by adapter position, so it must hold the same rows as the adapter.
     */
    private List<BankCardSreachBean> data;

    @Override
    public void initBundle() {
        super.initBundle();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives fromTag 0, which selects bank search; code stays null unless
            // the caller sent BANK_CODE.
            fromTag = intent.getIntExtra("fromTag", 0);
            code = intent.getStringExtra(BANK_CODE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_bank_address;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.tv_back).setOnClickListener(this);
        etBankAddress = findViewById(R.id.et_bank_address);
        tvSearchBankAddress = findViewById(R.id.tv_search_bank_address);
        tvSearchBankAddress.setOnClickListener(this);
        rvChooseBankAddress = findViewById(R.id.rv_choose_bank_address);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvChooseBankAddress.setLayoutManager(linearLayoutManager);
        chooseBankAddressAdapter = new ChooseBankAddressAdapter(this);
        rvChooseBankAddress.setAdapter(chooseBankAddressAdapter);
        // Only fromTag 2 means branch search; every other value, including the default 0, gets the
        // bank hint.
        if (fromTag == 2) {
            etBankAddress.setHint("输入关键词搜索开户行");
        } else {
            etBankAddress.setHint("输入关键词搜索银行");
        }
    }

    @Override
    protected void initData() {
        super.initData();

        chooseBankAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a tap that comes too soon after the previous one, so one row cannot send
                // two results.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Guards against a tap before any result has been stored or after an empty result.
                if (data != null && data.size() > 0) {
                    Intent intent = new Intent();
                    if (fromTag == 2) {
                        intent.putExtra(BANK_ADDRESS, data.get(position).getName());
                        intent.putExtra(BANK_ID, data.get(position).getId());
                        // Result 101 carries name and id of a branch; result 102 for a bank also
                        // carries its bank code, which a later branch search can send back in as
                        // BANK_CODE.
                        setResult(101, intent);
                    } else {
                        intent.putExtra(BANK_ADDRESS, data.get(position).getName());
                        intent.putExtra(BANK_ID, data.get(position).getId());
                        intent.putExtra(BANK_CODE, data.get(position).getBankCode());
                        setResult(102, intent);
                    }
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            //返回
            finish();
        } else if (id == R.id.tv_search_bank_address) {
            //搜索
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            // Trimmed, so input of only spaces counts as empty and shows the 请输入内容 toast instead
            // of searching.
            String bankAddress = etBankAddress.getText().toString().trim();
            if (!TextUtils.isEmpty(bankAddress)) {
                // The adapter gets the keyword before the request is sent, so rows from this
                // search are bound with it.
                chooseBankAddressAdapter.setAddress(bankAddress);
                showLoading();
                if (fromTag == 2) {
                    // Branch search sends the bank code from the intent and null for the last
                    // argument; bank search sends no code and the string "1".
                    mPresenter.sreachBankAddress(bankAddress, code, null);
                } else {
                    mPresenter.sreachBankAddress(bankAddress, null, String.valueOf(1));
                }
            } else {
                DggToastUtils.showShort("请输入内容");
            }
        }
    }

    //地址列表
    @Override
    public void onCardList(List<BankCardSreachBean> data) {
        this.data = data;
        dismissLoading();
        // On an empty result the old rows are cleared so the empty view shows, and data is the
        // empty list.
        if (data.isEmpty()) {
            chooseBankAddressAdapter.replaceData(new ArrayList<BankCardSreachBean>());
            chooseBankAddressAdapter.setEmptyView(ErrorPageHelper.emptyPage(getContext()));
        } else {
            chooseBankAddressAdapter.replaceData(data);
        }

    }

    @Override
    public void onCardListError(String errorMsg) {
        dismissLoading();
        // The old rows are cleared and the empty page is set before the error toast, so a failed
        // search never leaves earlier results on screen.
        chooseBankAddressAdapter.replaceData(new ArrayList<BankCardSreachBean>());
        chooseBankAddressAdapter.setEmptyView(ErrorPageHelper.emptyPage(getContext()));
        ToastUtil.showErrorToast(errorMsg);
    }
}
