/*
 * Opens share UIs for Flutter on the dgg_share channel. dgg_share parses the shareData JSON into a
 * ClassifyItemBean and fills a DggShareDialog from it. It answers Flutter with 1 from the dialog's
 * refresh callback, while a successful share response only shows a toast. share_link builds a
 * ShareManager from separate arguments, shares by type and replies null at once. Any exception in
 * either path is swallowed by the outer catch.
 */
package net.altenex.fitax.ui.flutter.plugin;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import net.altenex.dggutil.DggToastUtils;
import net.altenex.fitax.bean.ClassifyItemBean;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.ui.dialog.DggShareDialog;
import net.altenex.fitax.ui.dialog.DggShareDialogListener;
import net.altenex.fitax.ui.dialog.DggShareDialogRefreshListener;
import net.altenex.fitax.uitls.GsonUtils;
import net.altenex.fitax.uitls.ShareManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 调用分享的Plugin
 */
public class SharePlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {

    private ActivityPluginBinding activityPluginBinding;
    /**
     * Set on engine attach; onAttachedToActivity needs its messenger, so engine attach must come
     * first.
     */
    private FlutterPlugin.FlutterPluginBinding flutterPluginBinding;
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        flutterPluginBinding = binding;
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        flutterPluginBinding = null;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        try {
            if (call.method.equals("dgg_share")) {
                String shareData = call.argument("shareData");
                // shareData is a JSON string. Its fields supply the dialog's url, title, image and
                // goods id, and the raw string is also passed unchanged as objInfo.
                ClassifyItemBean data = GsonUtils.parseObject(shareData, ClassifyItemBean.class);
                DggShareDialog shareDialog = new DggShareDialog(activityPluginBinding.getActivity());
                shareDialog.setDggUrl(data.getWapDetailsUrl())
                        .setTitle(data.getComName())
                        .setObjInfo(shareData)
                        .setGoodsImage(data.getComDefaultSkuImg())
                        .setDescription("您的好友分享给你超值企服服务！")
                        .setGoodsId(data.getComProId())
                        .setDggShareDialogRefreshListener(new DggShareDialogRefreshListener() {
                            @Override
                            public void onDggShareCallBack(DggShareDialog dggShareDialog) {
                                // Flutter's call completes only when the dialog invokes this
                                // refresh callback, and it replies with the integer 1.
                                result.success(1);
                            }
                        }).setDggShareDialogListener(new DggShareDialogListener() {
                    @Override
                    public void onDggShareCallBack(DggShareDialog dggShareDialog, BaseResp resp) {
                        // Only an ERR_OK response shows a toast; other codes do nothing and do not
                        // touch the Result.
                        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                            DggToastUtils.showShort("分享成功");
                        }
                    }
                }).show();
            } else if (call.method.equals("share_link")) {
                // Subscribes for share callback events. The guard prevents a second register,
                // which EventBus rejects with an exception.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                String title = call.argument("title");
                String info = call.argument("info");
                String img = call.argument("img");
                String url = call.argument("url");
                String type = call.argument("type");
                ShareManager shareManager = new ShareManager(activityPluginBinding.getActivity()).setShareUrl(url)
                        .setTitle(title)
                        .setGoodsImage(img)
                        .setDescription(info);
                // type is passed unchanged to ShareManager.share. The Result is answered right
                // after this call returns rather than from a share callback.
                shareManager.share(type);
                result.success(null);
            }
        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Only SHEAR_CALL_BACK events are handled, and the plugin stays registered after receiving
        // one.
        if (event.getType() == EventType.SHEAR_CALL_BACK) { //微信分享成功
            BaseResp resp = (BaseResp) event.getObj();
        }
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityPluginBinding = binding;
        // The channel is rebuilt on each attach; unlike the other plugins, no activity-result
        // listener is added.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "plugin.dgg.customer/dgg_share");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromActivity() {
        // Clears the binding and unhooks the channel, so no calls are handled until the next
        // attach.
        activityPluginBinding = null;
        channel.setMethodCallHandler(null);
        channel = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        // A config change reuses the full attach, giving the new activity a fresh channel.
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Mirrors the reattach above by running the full detach.
        onDetachedFromActivity();
    }

}
