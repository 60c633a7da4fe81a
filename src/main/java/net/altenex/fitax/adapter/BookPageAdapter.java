/*
 * Shows each voucher in its own WebView row: every bind creates a new WebViewHelper for the row's
 * WebView and item and registers it, so a recycled WebView is handed to a fresh helper holding the
 * newly bound item.
 */
package net.altenex.fitax.adapter;

import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.bookpage.WebViewHelper;
import net.altenex.fitax.net.beans.FinanceTaxVoucherBean;

public class BookPageAdapter extends BaseQuickAdapter<FinanceTaxVoucherBean, BaseViewHolder> {

    public BookPageAdapter(List<FinanceTaxVoucherBean> data) {
        super(R.layout.item_book_page, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceTaxVoucherBean item) {
        WebView webView = helper.getView(R.id.webView);
        WebViewHelper webViewHelper = new WebViewHelper(webView, item);
        webViewHelper.register();
    }

}
