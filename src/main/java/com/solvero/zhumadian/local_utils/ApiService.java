/*
 * Retrofit interface for the app's backend calls. Each method maps to a path resolved against the
 * base URL of the Retrofit instance that creates it, and returns a Call for one parsed response
 * type. Most calls POST a RequestBody that the caller builds as JSON. The five comment calls post
 * a Map that the converter serializes, and getWeatherData fetches a full URL with GET.
 */
package com.solvero.zhumadian.local_utils;

import com.solvero.zhumadian.tourism.bean.AllCardBean;
import com.solvero.zhumadian.tourism.bean.Area_recommedeBean;
import com.solvero.zhumadian.tourism.bean.BannersBean;
import com.solvero.zhumadian.tourism.bean.CCSelectBannerBean;
import com.solvero.zhumadian.tourism.bean.ConsultBean;
import com.solvero.zhumadian.tourism.bean.DistributionListBean;
import com.solvero.zhumadian.tourism.bean.HomeLiveBean;
import com.solvero.zhumadian.tourism.bean.HomeNoticeBean;
import com.solvero.zhumadian.tourism.bean.LoginBean;
import com.solvero.zhumadian.tourism.bean.IconMainBean;
import com.solvero.zhumadian.tourism.bean.MoreScenicBean;
import com.solvero.zhumadian.tourism.bean.NewsBean;
import com.solvero.zhumadian.tourism.bean.ShareUrlBean;
import com.solvero.zhumadian.tourism.bean.UnboundedCardPackageBean;
import com.solvero.zhumadian.tourism.bean.WeatherBean;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The app's service calls; every service getter of NetManagerUtil hands out this interface.
 */
public interface ApiService {
    /**
     * The paths have no leading slash, so Retrofit appends them to the base URL's own path rather
     * than to the host root.
     */
    @POST("home/banner")
    Call<BannersBean> getHomeHeaderBanner(@Body RequestBody body);

    /**
     * getHomeIcon, getAllApply, getHomeLiveList and getIcon all parse into IconMainBean, so their
     * answers share one shape.
     */
    @POST("home/icon")
    Call<IconMainBean> getHomeIcon(@Body RequestBody body);

    @POST("home/notice")
    Call<HomeNoticeBean> getHomeNotice(@Body RequestBody body);

    @POST("home/allApply")
    Call<IconMainBean> getAllApply(@Body RequestBody body);

    @POST("news/tab")
    Call<ConsultBean> getHomeNewsTab(@Body RequestBody body);

    @POST("news/list")
    Call<NewsBean> getNewsList(@Body RequestBody body);

    @POST("live/home")
    Call<HomeLiveBean> getHomeLive(@Body RequestBody body);

    @POST("live/list")
    Call<IconMainBean> getHomeLiveList(@Body RequestBody body);

    @POST("card/icon")
    Call<IconMainBean> getIcon(@Body RequestBody body);

    @POST("card/unbounded")
    Call<UnboundedCardPackageBean> getUnboundedCardPackage(@Body RequestBody body);

    @GET
    Call<WeatherBean> getWeatherData(@Url String url);

    @POST("banner/select")
    Call<CCSelectBannerBean> getAppSelectBanner(@Body RequestBody body);

    @POST("card/moreScenic")
    Call<MoreScenicBean> getMoreScenic(@Body RequestBody body);

    @POST("card/areaCard")
    Call<Area_recommedeBean> getArea_card(@Body RequestBody body);

    /**
     * LifeModel sends this for flag 9, with a JSON body of areaId, userId and type.
     */
    @POST("card/allCard")
    Call<AllCardBean> getAllCard(@Body RequestBody body);

    @POST("fx/goods")
    Call<DistributionListBean> getDistributionList(@Body RequestBody body);

    @POST("fx/shareUrl")
    Call<ShareUrlBean> getShareUrl(@Body RequestBody body);

    @POST("user/login")
    Call<LoginBean> login(@Body RequestBody body);

    /**
     * The comment calls take a Map body and return an untyped Map, so callers read the answer's
     * fields by key and cast them.
     */
    @POST("comment/replyList")
    Call<Map<String, Object>> loadFullCommentReplyList(@Body Map<String, Object> params);

    @POST("comment/publish")
    Call<Map<String, Object>> publishCommentReply(@Body Map<String, Object> params);

    @POST("comment/delete")
    Call<Map<String, Object>> deleteComment(@Body Map<String, Object> params);

    @POST("comment/praise")
    Call<Map<String, Object>> AddPraise(@Body Map<String, Object> params);

    @POST("comment/cancelPraise")
    Call<Map<String, Object>> cancelCommentPraise(@Body Map<String, Object> params);
}
