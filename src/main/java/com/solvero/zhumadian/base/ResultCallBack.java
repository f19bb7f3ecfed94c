package com.solvero.zhumadian.base;

/**
 * What a request reports: the parsed bean with its flag and type, or an error message.
 */
public interface ResultCallBack {
    void onSuccess(Object bean, int flag, int type);

    void onError(String message, int flag);
}
