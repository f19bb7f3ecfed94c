/*
 * Turns a request flag and a positional argument array into a network call for home-screen data.
 * Most cases put the arguments into a map under fixed keys, serialize it with Gson into a JSON
 * body, and pass the call to NetManagerUtil together with the callback and the flag, so the reply
 * is routed back by flag. The last executeNetWork argument is -1000 except in flag 1552, which
 * passes the caller's value. Flag 1543 sends a URL instead of a body. Each flag sets its own
 * meaning for each index of data, so callers must supply the arguments in that order and with
 * those types.
 */
package com.solvero.zhumadian.home.model;

import android.util.Log;

import com.solvero.zhumadian.base.BaseMVPModel;
import com.solvero.zhumadian.base.ResultCallBack;
import com.solvero.zhumadian.local_utils.NetManagerUtil;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CCHomeModel implements BaseMVPModel {
    private static final String TAG = "CCHomeModel";
    @Override
    public void getData(ResultCallBack back, int flag, Object[] data) {
        HashMap<String, Object> map;
        // A single JSON media type and Gson instance are created on each call and shared by
        // whichever case runs.
        MediaType mediaType=MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        RequestBody body;
        switch (flag){
            case 512:
                map = new HashMap();
                // data[0] is serialized as given, whatever its type.
                map.put("moduleId", data[0]);
                body=RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getCCHomeBannerService("首页banner").getHomeHeaderBanner(body), back, flag, -1000);
                break;
            case 513:
                map = new HashMap();
                map.put("moduleId", data[0]);
                map.put("userId",data[1]);
                map.put("andStatus",data[2]);
                body=RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getCCHomeBannerService("首页ICON--类目1").getHomeIcon(body), back, flag, -1000);
                break;
            case 514:
                map = new HashMap();
                map.put("moduleId", data[0]);
                map.put("userId",data[1]);
                map.put("andStatus",data[2]);
                body=RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getCCHomeBannerService("首页ICON--类目2").getHomeIcon(body), back, flag, -1000);
                break;
            case 516:
                // No parameters are sent; the empty map serializes to an empty JSON object.
                body=RequestBody.create(mediaType, gson.toJson(new HashMap()));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getCCHomeNewsService("首页--新闻tab").getHomeNewsTab(body), back, flag, -1000);
                break;
            case 517:
                map = new HashMap();
                // data[0] must be a String and data[1] an Integer; any other type throws
                // ClassCastException before the request is sent.
                map.put("ChannelId", (String) data[0]);
                map.put("PageSize", (int) data[1]);
                body=RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getCCHomeNewsService("获取新闻列表").getNewsList(body), back, flag, -1000);
                break;
            case 21:
                map = new HashMap();
                // Uses the same keys as flag 517 plus PageNumber from data[2], but goes through a
                // different service getter.
                map.put("ChannelId", (String) data[0]);
                map.put("PageSize", (int) data[1]);
                map.put("PageNumber", (int) data[2]);
                body=RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNews_Host("获取新闻列表").getNewsList(body), back, flag, -1000);
                break;
            case 357:
                map = new HashMap();
                map.put("city", data[0]);
                body=RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveStreaming("首页-直播列表").getHomeLive(body), back, flag, -1000);
                break;
            case 518:
                map = new HashMap();
                map.put("moduleId", data[0]);
                body=RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getCCHomeBannerService("获取首页公告").getHomeNotice(body), back, flag, -1000);
                break;
            case 515:

                body=RequestBody.create(mediaType, gson.toJson(new HashMap()));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getCCHomeBannerService("首页--全部应用").getAllApply(body), back, flag, -1000);
                break;
            case 359:
                map = new HashMap();
                map.put("userId",data[0]);
                map.put("areaId",data[1]);
                body=RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getHomeLiveService("首页--短视频列表").getHomeLiveList(body), back, flag, -1000);
                break;
            case 1552:
                map = new HashMap();
                map.put("systemId", data[0]);
                map.put("moduleId", data[1]);
                map.put("floors", data[2]);
                map.put("areaId", data[3]);
                // data[4] is not put in the body; it is forwarded as the last executeNetWork
                // argument in place of -1000.
                int type = (int) data[4];
                body=RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getCityCardService("首页ICON--类目").getIcon(body), back, flag,type);
                break;
            case 1543:
                // The URL itself is handed to the service and nothing is serialized, so data[0]
                // must be a String.
                String weatherUrl = (String) data[0];
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getCCWeatherService("获取天气信息").getWeatherData(weatherUrl), back, flag, -1000);
                break;
            case 1544:
                map = new HashMap();
                map.put("location", data[0]);
                map.put("areaId", data[1]);
                body=RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getCityCardService("获取无界卡包").getUnboundedCardPackage(body), back, flag, -1000);
                break;
            case 1545:
                map = new HashMap();
                map.put("areaId", data[0]);
                map.put("locationId", data[1]);
                body=RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getszrt("首页banner").getAppSelectBanner(body), back, flag, -1000);
                break;
            case 41:
                map = new HashMap();
                map.put("id", data[0]);
                // Logs the JSON body before building the request from the same map.
                Log.d(TAG, "getData: "+gson.toJson(map));
                body=RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getCardService("预充卡更多景区").getMoreScenic(body), back, flag, -1000);
                break;
            case 39:
                // The arguments are cast before the map is built, so a wrong type in data fails
                // before anything is logged or sent.
                String areaId = (String) data[0];
                String tel = (String) data[1];
                int t = (int) data[2];
                map = new HashMap();
                map.put("area_id", areaId);
                map.put("tel", tel);
                map.put("type", t);
                Log.d(TAG, "AREA_RECOMMENDED====: "+gson.toJson(map));
                body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getCardService("根据用户地区推荐预充卡").getArea_card(body), back, flag, -1000);
                break;
                // An unknown flag starts no request, so the callback is never invoked for it.
                default:break;
        }

    }
}
