/*
 * Renders a FinanceTaxVoucherBean as a self-contained HTML page and loads it into the given
 * WebView. The constructor only stores the view and the voucher. register applies the display
 * settings and then calls buildHtml, which writes the styles, the head, one row per item, a totals
 * row and a footer. Text fields go through escape and amounts through amount. Nothing else is
 * kept, so each register call rebuilds the page from the voucher's current values.
 */
package net.altenex.fitax.bookpage;

import android.webkit.WebSettings;
import android.webkit.WebView;

import java.math.BigDecimal;
import java.util.List;

import net.altenex.fitax.net.beans.FinanceTaxVoucherBean;

/**
 * Draws one voucher into a WebView of the book page: a page built from the voucher's data (head,
 * entry table with debit and credit totals, attachments and page position), loaded as local HTML.
 */
public class WebViewHelper {

    private final WebView webView;
    private final FinanceTaxVoucherBean voucher;

    public WebViewHelper(WebView webView, FinanceTaxVoucherBean voucher) {
        this.webView = webView;
        this.voucher = voucher;
    }

    /**
     * Sets the view up to fit the page to its width and loads the voucher page. Calling it again
     * on a recycled view replaces what the view showed.
     */
    public void register() {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        // Wide viewport with overview mode makes the view honour the page's viewport meta and fit
        // the page to the view's width; with zoom off, the voucher can't be pinched out of that
        // fit.
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // A null base URL gives the page no origin for relative links, so it depends only on the
        // inline styles it carries.
        webView.loadDataWithBaseURL(null, buildHtml(), "text/html", "utf-8", null);
    }

    /**
     * The voucher page. Amounts are summed as decimals; an amount that is not a number is shown as
     * sent and left out of the totals.
     */
    String buildHtml() {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">")
                .append("<style>")
                .append("body{margin:12px;font-family:sans-serif;font-size:13px;color:#333;}")
                .append("h3{text-align:center;margin:4px 0;}")
                .append(".head{display:flex;justify-content:space-between;margin:6px 0;color:#666;}")
                .append("table{width:100%;border-collapse:collapse;}")
                .append("th,td{border:1px solid #999;padding:6px 4px;}")
                .append("th{background:#f2f2f2;}")
                .append("td.num{text-align:right;}")
                .append(".foot{display:flex;justify-content:space-between;margin-top:8px;color:#666;}")
                .append("</style></head><body>");
        html.append("<h3>记账凭证</h3>");
        html.append("<div class=\"head\"><span>").append(escape(voucher.getCompanyName())).append("</span>")
                .append("<span>").append(escape(voucher.getVoucherDate())).append("</span>")
                .append("<span>").append(escape(voucher.getWordName())).append("</span></div>");
        html.append("<table><tr><th>摘要</th><th>会计科目</th><th>借方金额</th><th>贷方金额</th></tr>");
        // Totals start at zero, so a null or empty item list still gets a totals row showing 0.00
        // in both columns.
        BigDecimal debitTotal = BigDecimal.ZERO;
        BigDecimal creditTotal = BigDecimal.ZERO;
        List<FinanceTaxVoucherBean.AccountingVoucherItemsBean> items = voucher.getAccountingVoucherItems();
        if (items != null) {
            for (FinanceTaxVoucherBean.AccountingVoucherItemsBean item : items) {
                // A null entry adds no row and adds nothing to the totals.
                if (item == null) {
                    continue;
                }
                html.append("<tr><td>").append(escape(item.getSummary())).append("</td>")
                        .append("<td>").append(escape(item.getSubjectName())).append("</td>")
                        .append("<td class=\"num\">").append(escape(item.getDebitAmount())).append("</td>")
                        .append("<td class=\"num\">").append(escape(item.getCreditAmount())).append("</td></tr>");
                // The cell shows the text as sent, while the total uses the parsed value. For
                // debits "1,200.5" and "abc", both strings are shown and the debit total is
                // 1200.5.
                debitTotal = debitTotal.add(amount(item.getDebitAmount()));
                creditTotal = creditTotal.add(amount(item.getCreditAmount()));
            }
        }
        // Sums keep full precision and are rounded half-up to two places only here, so 10.005
        // shows as 10.01; toPlainString keeps large sums out of exponent notation.
        html.append("<tr><td colspan=\"2\">合计</td>")
                .append("<td class=\"num\">").append(debitTotal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()).append("</td>")
                .append("<td class=\"num\">").append(creditTotal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()).append("</td></tr>");
        html.append("</table>");
        html.append("<div class=\"foot\"><span>附件：").append(escape(voucher.getEnclosureNum())).append("张</span>")
                .append("<span>").append(voucher.getIndex()).append("/").append(voucher.getLength()).append("</span></div>");
        html.append("</body></html>");
        return html.toString();
    }

    /**
     * Parses one amount for the totals. Null, blank or unparsable text counts as zero, so a bad
     * cell never stops the page from rendering.
     */
    private static BigDecimal amount(String text) {
        if (text == null || text.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            // Commas are stripped before parsing, so " 1,234.50 " becomes 1234.50. Any other stray
            // character, such as a currency sign, makes the parse fail and the amount count as
            // zero.
            return new BigDecimal(text.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Null becomes empty; the characters that would break the markup are written as entities.
     */
    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only these four characters are replaced; single quotes and all other characters,
            // including Chinese text, are copied unchanged.
            switch (c) {
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '&':
                    out.append("&amp;");
                    break;
                case '"':
                    out.append("&quot;");
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }
}
