/*
 * Maps a request flag to a JSON POST on the tourism service. NetManagerUtil then answers the
 * callback under that same flag, with type -1000.
 */
package com.solvero.zhumadian.tourism;

import com.google.gson.Gson;
import com.solvero.zhumadian.base.BaseMVPModel;
import com.solvero.zhumadian.base.ResultCallBack;
import com.solvero.zhumadian.local_utils.NetManagerUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Distribution requests: 657 the goods, 21 the share link of a setting (type, settingId, userId,
 * account).
 */
public class TourismModel implements BaseMVPModel {
    @Override
    public void getData(ResultCallBack back, int flag, Object[] data) {
        HashMap<String, Object> map = new HashMap<>();
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        NetManagerUtil net = NetManagerUtil.getNetManager();
        switch (flag) {
            case 657:
                net.executeNetWork(net.getTourismService("分销商品列表").getDistributionList(RequestBody.create(mediaType, new Gson().toJson(map))), back, flag, -1000);
                break;
            case 21:
                // data must hold at least four entries in this order, or an
                // ArrayIndexOutOfBoundsException is thrown. Gson writes each entry by its runtime
                // type.
                map.put("type", data[0]);
                map.put("settingId", data[1]);
                map.put("userId", data[2]);
                map.put("account", data[3]);
                net.executeNetWork(net.getTourismService("分享链接").getShareUrl(RequestBody.create(mediaType, new Gson().toJson(map))), back, flag, -1000);
                break;
            // Any other flag sends nothing, so the callback is never called.
            default:
                break;
        }
    }
}
