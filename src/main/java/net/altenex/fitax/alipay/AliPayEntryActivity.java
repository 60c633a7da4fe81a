/*
 * Receives the Alipay payment result through the ICBC pay SDK by passing the launch intent, or a
 * later new intent, to AliPayAPI.handleIntent, which reports back through onResp. onResp closes
 * the screen, shows a toast and posts a sticky PAY_SUCCEED or PAY_ERROR Event on EventBus for
 * other screens. If no AliPayAPI instance exists at start, the activity finishes at once.
 */
package net.altenex.fitax.alipay;

import android.content.Intent;
import android.widget.TextView;

import com.icbc.paysdk.AliPayAPI;
import com.icbc.paysdk.IAliPayResultHandler;

import net.altenex.fitax.R;
import net.altenex.fitax.base.BaseDggActivity;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;

import org.greenrobot.eventbus.EventBus;

public class AliPayEntryActivity extends BaseDggActivity implements IAliPayResultHandler {

    TextView result_text;

    /**
     * 支付结果在此响应
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent current for any later reads.
        setIntent(intent);
        if(AliPayAPI.getInstance() != null){
            AliPayAPI.getInstance().handleIntent(intent, this);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_result_handler_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        result_text = findViewById(R.id.pay_result);
    }

    @Override
    protected void initData() {
        super.initData();

        if(AliPayAPI.getInstance() != null){
            AliPayAPI.getInstance().handleIntent(getIntent(), this);
        }else{
            finish();
        }
    }

    @Override
    protected String getTitleName() {
        // A null title leaves the base activity without a title text.
        return null;
    }

    @Override
    public void onResp(String resultcode) {
        // "9000" posts PAY_SUCCEED. "6001" (cancel) and every other code post PAY_ERROR with
        // different toasts. The event is sticky, so subscribers registered later still receive it.
        if("9000".equals(resultcode)){
            finish();
            showSucToast("支付成功");
            Event event = new Event();
            event.setType(EventType.PAY_SUCCEED);
            EventBus.getDefault().postSticky(event);
            return;
        }
        if("6001".equals(resultcode)){
            finish();
            showErrorToast("支付取消");
            Event event = new Event();
            event.setType(EventType.PAY_ERROR);
            EventBus.getDefault().postSticky(event);
            return;
        }
        finish();
        showErrorToast("支付失败");
        Event event = new Event();
        event.setType(EventType.PAY_ERROR);
        EventBus.getDefault().postSticky(event);
    }

}
