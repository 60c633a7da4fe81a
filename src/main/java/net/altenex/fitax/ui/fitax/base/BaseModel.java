package net.altenex.fitax.ui.fitax.base;

import android.app.Activity;
import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.altenex.fitax.ui.fitax.common.dialog.LoadingDialog;
import net.altenex.fitax.ui.fitax.common.progress.ExceptionHandle;
import net.altenex.fitax.ui.fitax.common.progress.ObserverResponseListener;

/**
 * Base of the fitax models: runs a request off the main thread and hands its answer, or its
 * classified error, to an ObserverResponseListener on the main thread.
 */
public class BaseModel {

    /**
     * Subscribes to the request. The request runs on the IO scheduler and the listener is called on
     * the main thread.
     *
     * @param context          shows the loading dialog; it must be an Activity for the dialog
     * @param showProgress     shows a loading dialog from subscription until the request ends
     * @param applyTransformer applies the transformer (e.g. the view's lifecycle binding) first
     */
    protected <T> void subscribe(Context context, Observable<T> observable, final ObserverResponseListener<T> listener,
                                 ObservableTransformer<T, T> transformer, boolean showProgress, boolean applyTransformer) {
        // The transformer wraps the bare request before the schedulers below are added, so a
        // lifecycle binding applies to the request itself.
        Observable<T> request = observable;
        if (applyTransformer && transformer != null) {
            request = request.compose(transformer);
        }
        // Only an Activity context gets a dialog; the cast in onSubscribe relies on this, and any
        // other context shows no progress.
        final LoadingDialog dialog = showProgress && context instanceof Activity ? new LoadingDialog(context) : null;
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A finishing activity can no longer add the dialog's window.
                        if (dialog != null && !((Activity) context).isFinishing()) {
                            dialog.show();
                        }
                    }

                    @Override
                    public void onNext(T t) {
                        // A value does not close the dialog; it stays until the request completes
                        // or fails.
                        listener.onNext(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismiss(dialog);
                        // The listener never sees the raw throwable, only what ExceptionHandle
                        // makes of it.
                        listener.onError(ExceptionHandle.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        // The listener is not told about completion. A request ended by a
                        // lifecycle takeUntil completes, so its dialog closes here as well.
                        dismiss(dialog);
                    }
                });
    }

    private static void dismiss(LoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
