package com.solvero.zhumadian.tourism.smart_medicine.weight;

import com.solvero.zhumadian.tourism.util.INetworkRequiredInfo;

/**
 * Keeps the app information that the network layer is set up with.
 */
public class BaseNetWorkApi {
    private static INetworkRequiredInfo networkRequiredInfo;

    public static void init(INetworkRequiredInfo info) {
        networkRequiredInfo = info;
    }
}
