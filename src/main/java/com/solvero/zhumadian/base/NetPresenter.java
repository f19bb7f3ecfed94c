/*
 * Passes a fragment's requests to its model and sends the answers back to that fragment on the
 * main thread.
 */
package com.solvero.zhumadian.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands a view's requests to its model and delivers the answers to the view on the main thread.
 */
public class NetPresenter {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MVPFragment<?, ?> view;
    private BaseMVPModel model;

    /**
     * attach must run before getData, because getData calls the model directly.
     */
    void attach(MVPFragment<?, ?> view, BaseMVPModel model) {
        this.view = view;
        this.model = model;
    }

    public void getData(int flag, Object... data) {
        model.getData(new ResultCallBack() {
            @Override
            public void onSuccess(Object bean, int flag, int type) {
                // Posting to the main looper lets the model call back from any thread. The
                // null-view check drops answers that arrive after the fragment's view is gone.
                handler.post(() -> {
                    if (view.getView() != null) {
                        // The answer is forwarded under the flag the callback reports, with the
                        // bean and type packed into the two-slot array that onResponse expects.
                        view.onResponse(flag, new Object[]{bean, type});
                    }
                });
            }

            @Override
            public void onError(String message, int flag) {
                handler.post(() -> {
                    if (view.getView() != null) {
                        view.onError(message);
                    }
                });
            }
        }, flag, data);
    }
}
