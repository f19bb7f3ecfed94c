package com.solvero.zhumadian.base;

/**
 * Builds and sends the request for a flag; the answer goes to the callback under the same flag.
 */
public interface BaseMVPModel {
    void getData(ResultCallBack back, int flag, Object[] data);
}
