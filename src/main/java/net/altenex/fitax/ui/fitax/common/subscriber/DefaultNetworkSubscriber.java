/*
 * Base RxJava observer for network calls that turns any error into a user-facing message and shows
 * it in the way chosen at construction. The constructor that is used sets the mode and the one
 * helper that mode needs: a Context for TOAST, a LoadingHelper for REPLACE, or an IErrorDialog for
 * ALERT. onError maps the throwable to text in processException and hands it to handlerException,
 * which switches on the mode. Subclasses supply onNext and may override handlerException.
 */
package net.altenex.fitax.ui.fitax.common.subscriber;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.helper.Logger;

import com.alibaba.fastjson.JSONException;
import net.altenex.fitax.ui.fitax.common.loadingHelper.LoadingHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import net.altenex.fitax.uitls.ToastUtil;

import retrofit2.HttpException;

/**
 * 实际使用时注意 SocketTimeoutException 的处理
 */

public abstract class DefaultNetworkSubscriber<T> implements Observer<T> {

    private final String TAG = "DefaultNetworkSubscriber";
    private final MODE mode;

    private Context context;

    private LoadingHelper helper;//加载框
    private IErrorDialog alert;//报错 弹窗


    /**
     * In DEFAULT mode errors are only printed as a stack trace and no message is shown.
     */
    protected DefaultNetworkSubscriber() {
        mode = MODE.DEFAULT;
    }

    protected DefaultNetworkSubscriber(Context context) {
        mode = MODE.TOAST;
        this.context = context;
    }

    /**
     * 使用加载框处理异常
     *
     * @param helper 加载框
     */
    protected DefaultNetworkSubscriber(LoadingHelper helper) {
        mode = MODE.REPLACE;
        this.helper = helper;
    }

    /**
     * 使用弹窗展示错误  {@link MODE}
     */
    protected DefaultNetworkSubscriber(IErrorDialog alert) {
        mode = MODE.ALERT;
        this.alert = alert;
    }

    /**
     * {@link MODE}
     */
    protected DefaultNetworkSubscriber(MODE mode) {
        // Only DEFAULT and LOGGER are allowed here because the other modes would read a context,
        // helper or alert that this constructor never sets.
        if (mode == MODE.DEFAULT || mode == MODE.LOGGER) {
            this.mode = mode;
        } else {
            throw new IllegalArgumentException("this constructor cannot be use toast or replace or alert mode");
        }
    }

    /**
     * Does nothing on subscribe, and the Disposable is not kept, so this class has no handle to
     * cancel the request.
     */
    @Override
    public void onSubscribe(Disposable d) {
        //开始的时候 可以添加loading框
    }

    @Override
    public void onError(Throwable t) {
        //一些异常
        t.printStackTrace();//在控制台输出调用链 还原异常
        String errorMsg = processException(t);
        if (!TextUtils.isEmpty(errorMsg)) {
            // Only a SocketTimeoutException counts as a timeout; a ConnectException gets the same
            // text but goes to showError in REPLACE mode.
            handlerException(t instanceof SocketTimeoutException, errorMsg);
        }
    }

    protected void handlerException(boolean isTimeOut, String errorMsg) {
        switch (mode) {
            case TOAST:
                ToastUtil.showToast(context, errorMsg);
                break;
            case REPLACE:
                if (isTimeOut) {
                    helper.showCustom(errorMsg);//TODO:这里需要根据一些情况优化一下 不一定是只是展示出异常界面（超时或没网） 建议重写
                } else {
                    helper.showError(errorMsg);
                }
                break;
            case ALERT:
                alert.show(errorMsg);
                break;
            case LOGGER:
                Logger.e(TAG, errorMsg);
                break;
            case DEFAULT:
                break;
            default:
                Logger.e(TAG, errorMsg);
                break;
        }
    }

    //所有异常 翻译 集中处理
    private String processException(Throwable t) {
        // Checked in order, so a throwable that matches none of the listed types falls through to
        // the generic server message.
        String errorMsg;
        if (t instanceof SocketTimeoutException) {
            //检查网络连接超时
            errorMsg = "网络连接超时，请重试！";
        } else if (t instanceof ConnectException) {
            //检查网络
            errorMsg = "网络连接超时，请重试！";
        } else if (t instanceof UnknownHostException) {
            //与服务器连接失败
            errorMsg = "服务器开小差啦，请稍后重试";
        } else if (t instanceof HttpException) {
            //与服务器连接失败
            errorMsg = "服务器开小差啦，请稍后重试";//TODO 未处理不同code
        } else if (t instanceof JSONException) {
            errorMsg = "数据解析失败";
        } else {
            errorMsg = "服务器开小差啦，请稍后重试";
        }

        return errorMsg;
    }

    @Override
    public abstract void onNext(T t);

    /**
     * Does nothing; subclasses override it to react when the stream ends.
     */
    @Override
    public void onComplete() {
        //结束
    }
}
