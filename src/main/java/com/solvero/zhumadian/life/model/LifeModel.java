/*
 * Model that handles the nearby annual card request itself and passes every other request to
 * CCHomeModel.
 */
package com.solvero.zhumadian.life.model;

import com.google.gson.Gson;
import com.solvero.zhumadian.base.ResultCallBack;
import com.solvero.zhumadian.home.model.CCHomeModel;
import com.solvero.zhumadian.local_utils.NetManagerUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The home requests plus 9, the annual cards usable near the user (areaId, userId, type).
 */
public class LifeModel extends CCHomeModel {
    @Override
    public void getData(ResultCallBack back, int flag, Object[] data) {
        // Any flag other than 9 goes to the parent model unchanged.
        if (flag != 9) {
            super.getData(back, flag, data);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // data must hold areaId, userId and type at indexes 0 to 2. A shorter array throws
        // ArrayIndexOutOfBoundsException.
        map.put("areaId", data[0]);
        map.put("userId", data[1]);
        map.put("type", data[2]);
        // The map is sent as a JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));
        // The answer comes back under flag 9 with -1000 as its type, through the same callback the
        // presenter passed in.
        NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getCardService("可使用的年卡附近商户").getAllCard(body), back, flag, -1000);
    }
}
