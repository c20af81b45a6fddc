/*
 * Declares the app's car-shop REST API as one Retrofit interface and hands out a single proxy for
 * it, built on first use. A caller gets the proxy from getInstance, calls a method, and subscribes
 * to the Observable it returns. The request runs at that point, and Gson maps the JSON body into
 * the matching pojo type. Most calls carry the login token in the auth-token header. GET methods
 * put their arguments in the query string, while the FormUrlEncoded POSTs send theirs as
 * urlencoded body fields.
 */
package com.lanrilia.dandan.service;

import com.google.gson.Gson;
import com.lanrilia.dandan.service.pojo.VideoResult;
import com.lanrilia.dandan.service.pojo.act;
import com.lanrilia.dandan.service.pojo.allow;
import com.lanrilia.dandan.service.pojo.buycar;
import com.lanrilia.dandan.service.pojo.buyingOrder;
import com.lanrilia.dandan.service.pojo.carlist;
import com.lanrilia.dandan.service.pojo.checkVersion;
import com.lanrilia.dandan.service.pojo.collectList;
import com.lanrilia.dandan.service.pojo.commentlist;
import com.lanrilia.dandan.service.pojo.createWxpayOrder;
import com.lanrilia.dandan.service.pojo.detail;
import com.lanrilia.dandan.service.pojo.featured;
import com.lanrilia.dandan.service.pojo.fom;
import com.lanrilia.dandan.service.pojo.getActCarList;
import com.lanrilia.dandan.service.pojo.getAdImg;
import com.lanrilia.dandan.service.pojo.getBrands;
import com.lanrilia.dandan.service.pojo.getCarList;
import com.lanrilia.dandan.service.pojo.getCarListOptions;
import com.lanrilia.dandan.service.pojo.getCarParam;
import com.lanrilia.dandan.service.pojo.getCarSeries;
import com.lanrilia.dandan.service.pojo.getCustomAdImg;
import com.lanrilia.dandan.service.pojo.getDetail;
import com.lanrilia.dandan.service.pojo.getList;
import com.lanrilia.dandan.service.pojo.getMsgList;
import com.lanrilia.dandan.service.pojo.getMyAttentionCars;
import com.lanrilia.dandan.service.pojo.getOrderDetail;
import com.lanrilia.dandan.service.pojo.getOrderMsg;
import com.lanrilia.dandan.service.pojo.getRecommendCar;
import com.lanrilia.dandan.service.pojo.getTopList;
import com.lanrilia.dandan.service.pojo.getUserOrderList;
import com.lanrilia.dandan.service.pojo.getUserinfo;
import com.lanrilia.dandan.service.pojo.giftcard;
import com.lanrilia.dandan.service.pojo.haveUnread;
import com.lanrilia.dandan.service.pojo.hop;
import com.lanrilia.dandan.service.pojo.info;
import com.lanrilia.dandan.service.pojo.infobx;
import com.lanrilia.dandan.service.pojo.infotypelist2;
import com.lanrilia.dandan.service.pojo.list;
import com.lanrilia.dandan.service.pojo.list2;
import com.lanrilia.dandan.service.pojo.login;
import com.lanrilia.dandan.service.pojo.other;
import com.lanrilia.dandan.service.pojo.parseIdCard;
import com.lanrilia.dandan.service.pojo.plan;
import com.lanrilia.dandan.service.pojo.popup;
import com.lanrilia.dandan.service.pojo.recommend;
import com.lanrilia.dandan.service.pojo.result;
import com.lanrilia.dandan.service.pojo.shop;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class HttpServiceClientJava {
    /**
     * Proxy shared by every caller. It stays null until the first getInstance call and is never
     * reset afterwards.
     */
    private static PSApiInterface mPSService;
    public static String URLRoot = "https://api.carshop.example/";

    /**
     * Returns the cached proxy, building it on the first call with a Gson converter and the plain
     * RxJava 2 adapter. Because create() is synchronous, each HTTP call runs on whatever thread
     * subscribes.
     */
    public static PSApiInterface getInstance() {
        // A client is built on every call, but Retrofit only receives it on the call where the
        // proxy is still null.
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        // Sets the process-wide http.keepAlive system property, which the JDK's HttpURLConnection
        // reads. It runs before the null check, so it is set again even when the cached proxy is
        // returned.
        System.setProperty("http.keepAlive", "false");
        if (mPSService == null) {
            Retrofit retrofit = new Retrofit.Builder().
                    baseUrl(URLRoot).
                    addConverterFactory(GsonConverterFactory.create(new Gson())).
                    addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(client).build();
            // Retrofit generates the implementation from the annotations. Each subscription to a
            // returned Observable sends a fresh HTTP request.
            mPSService = retrofit.create(PSApiInterface.class);
        }
        return mPSService;
    }

    /**
     * Each method maps to one endpoint. A non-2xx reply reaches the subscriber as an HttpException
     * error instead of a parsed pojo.
     */
    public interface PSApiInterface {
        @Headers({"Accept: application/json"})
        @GET("car/car/today/buy/car")
        Observable<buycar> buycar(@Header("auth-token") String token);

        @Headers({"Accept: application/json"})
        @GET("car/shop/list")
        Observable<list> list(@Header("auth-token") String token, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("longitude") String longitude, @Query("latitude") String latitude);

        @Headers({"Accept: application/json"})
        @GET("car/shop/collectList")
        Observable<collectList> collectList(@Header("auth-token") String token, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        @Headers({"Accept: application/json"})
        @POST("car/shop/collect")
        @FormUrlEncoded
        Observable<result> collect(@Header("auth-token") String token, @Field("sid") String sid);

        @Headers({"Accept: application/json"})
        @POST("car/car/collectCar")
        @FormUrlEncoded
        Observable<result> collectCar(@Header("auth-token") String token, @Field("cid") String cid);

        @Headers({"Accept: application/json"})
        @GET("car/shop/info")
        Observable<info> info(@Header("auth-token") String token, @Query("sid") String sid, @Query("longitude") String longitude, @Query("latitude") String latitude);

        @Headers({"Accept: application/json"})
        @GET("car/area/list")
        Observable<carlist> carlist(@Header("auth-token") String token, @Query("id") String id);

        @Headers({"Accept: application/json"})
        @GET("car/area/recommend")
        Observable<recommend> recommend(@Header("auth-token") String token);

        @Headers({"Accept: application/json"})
        @GET("car/area/featured")
        Observable<featured> featured(@Header("auth-token") String token);

        @Headers({"Accept: application/json"})
        @GET("car/comment/list")
        Observable<commentlist> commentlist(@Query("cid") String cid, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        @Headers({"Accept: application/json"})
        @POST("order/order/generateOrder2")
        @FormUrlEncoded
        Observable<result> generateOrder(@Header("auth-token") String token, @Field("cid") String id, @Field("color") String color, @Field("intention") String intention);

        @Headers({"Accept: application/json"})
        @POST("dddc_manage/car/preorder/add")
        @FormUrlEncoded
        Observable<result> add(@Header("auth-token") String token, @Field("intention") String intention);

        @Headers({"Accept: application/json"})
        @POST("order/order/generateOrder3")
        @FormUrlEncoded
        Observable<result> generateOrder3(@Header("auth-token") String token, @Field("cid") String id, @Field("intention") String intention);

        @Headers({"Accept: application/json"})
        @GET("order/other")
        Observable<other> other(@Header("auth-token") String token, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        @Headers({"Accept: application/json"})
        @GET("order/other/info")
        Observable<infobx> infobx(@Header("auth-token") String token, @Query("id") String id);

        @Headers({"Accept: application/json"})
        @FormUrlEncoded
        @POST("user/auth/fastLogin")
        Observable<result> fastLogin(@Field("token") String phone);

        @Headers({"Accept: application/json"})
        @FormUrlEncoded
        @POST("user/auth/login")
        Observable<login> login(@Field("phone") String phone, @Field("code") String code);

        @Headers({"Accept: application/json"})
        @GET("third/sms/sendVerifyCode")
        Observable<result> sendVerifyCode(@Query("phone") String phone);

        @Headers({"Accept: application/json"})
        @GET("user/userInfo/getUserinfo")
        Observable<getUserinfo> getUserinfo(@Header("auth-token") String token);

        @Headers({"Accept: application/json"})
        @POST("user/userInfo/unsubscribe")
        Observable<result> unsubscribe(@Header("auth-token") String token);

        @Headers({"Accept: application/json"})
        @GET("user/userInfo/updateUserInfo")
        Observable<result> updateUserInfo(@Header("auth-token") String token, @Query("headPortrait") String headPortrait, @Query("nickname") String nickname, @Query("gender") String gender);

        @Headers({"Accept: application/json"})
        @GET("car/thirdAuth/zfb/auth")
        Observable<result> isauth(@Header("auth-token") String token, @Query("cid") String cid);

        @Headers({"Accept: application/json"})
        @GET("order/order/buyingOrder")
        Observable<buyingOrder> buyingOrder(@Header("auth-token") String token);

        @Headers({"Accept: application/json"})
        @FormUrlEncoded
        @POST("order/orderPapers/fillData")
        Observable<result> fillData(@Header("auth-token") String token, @Field("identityFront") String identityFront, @Field("identityRear") String identityRear, @Field("drivingLicenseFront") String drivingLicenseFront, @Field("drivingLicenseRear") String drivingLicenseRear, @Field("bankCardFront") String bankCardFront, @Field("bankCardRear") String bankCardRear, @Field("oid") String oid, @Field("onCardAddress") String address, @Field("residence") String residence, @Field("color") String color);

        @Headers({"Accept: application/json"})
        @FormUrlEncoded
        @POST("car/thirdAuth/zfb/auth")
        Observable<result> auth(@Header("auth-token") String token, @Field("cid") String cid);

        @Headers({"Accept: application/json"})
        @POST("order/order/signContract")
        @FormUrlEncoded
        Observable<result> signContract(@Header("auth-token") String token, @Field("oid") String oid, @Field("img") String img);

        @Headers({"Accept: application/json"})
        @POST("order/order/createAlipayOrder")
        @FormUrlEncoded
        Observable<result> createAlipayOrder(@Header("auth-token") String token, @Field("orderType") String orderType, @Field("oid") String oid);

        @Headers({"Accept: application/json"})
        @POST("order/order/createWxpayOrder")
        @FormUrlEncoded
        Observable<createWxpayOrder> createWxpayOrder(@Header("auth-token") String token, @Field("orderType") String orderType, @Field("oid") String oid);

        @Headers({"Accept: application/json"})
        @POST("order/order/remove")
        @FormUrlEncoded
        Observable<result> remove(@Header("auth-token") String token, @Field("oid") String oid);

        @Headers({"Accept: application/json"})
        @POST("order/order/remove")
        @FormUrlEncoded
        Observable<result> cancelOrder(@Header("auth-token") String token, @Field("oid") String oid);

        @Headers({"Accept: application/json"})
        @POST("dddc_manage/user/userconsult/consultFloorPrice")
        @FormUrlEncoded
        Observable<result> consultFloorPrice(@Header("auth-token") String token, @Field("cid") String cid);

        @Headers({"Accept: application/json"})
        @GET("car/car/act")
        Observable<act> act();

        @Headers({"Accept: application/json"})
        @GET("dddc_manage/info/information/getList")
        Observable<getList> getList(@Header("auth-token") String token, @Query("type") String type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        @Headers({"Accept: application/json"})
        @GET("order/order/getUserOrderList3")
        Observable<getUserOrderList> getUserOrderList(@Header("auth-token") String token, @Query("state") String state, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        @Headers({"Accept: application/json"})
        @GET("order/order/getOrderDetail")
        Observable<getOrderDetail> getOrderDetail(@Header("auth-token") String token, @Query("orderType") String orderType, @Query("oid") String oid);

        @Headers({"Accept: application/json"})
        @GET("car/car/hop")
        Observable<hop> hop();

        @Headers({"Accept: application/json"})
        @GET("car/car/fom1")
        Observable<fom> fom(@Header("auth-token") String token, @Query("cid") String cid, @Query("ratio") String ratio);

        @Headers({"Accept: application/json"})
        @POST("dddc_manage/order/giftpackapply")
        @FormUrlEncoded
        Observable<result> giftpackapply(@Header("auth-token") String token, @Field("invoice") String invoice, @Field("regCert") String regCert, @Field("drivingLicense") String drivingLicense, @Field("qualifiedCert") String qualifiedCert, @Field("insurancePolicy") String insurancePolicy, @Field("evaluation") String evaluation, @Field("address") String address, @Field("fileUrl") String fileUrl, @Field("videoCover") String videoCover);

        @Headers({"Accept: application/json"})
        @GET("dddc_manage/app/message/haveUnread")
        Observable<haveUnread> haveUnread(@Header("auth-token") String token);

        @Headers({"Accept: application/json"})
        @GET("dddc_manage/app/message/getMsgList")
        Observable<getMsgList> getMsgList(@Header("auth-token") String token, @Query("msgType") int msgType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        @Headers({"Accept: application/json"})
        @GET("dddc_manage/info/infotype/list2")
        Observable<infotypelist2> infotypelist2();

        @Headers({"Accept: application/json"})
        @FormUrlEncoded
        @POST("dddc_manage/video/sellcarvideo/like")
        Observable<result> like(@Header("auth-token") String token, @Field("vid") String vid);

        @Headers({"Accept: application/json"})
        @GET("dddc_manage/order/giftpackapply/allow")
        Observable<allow> allow(@Header("auth-token") String token);

        @Headers({"Accept: application/json"})
        @GET("dddc_manage/order/giftpackapply/detail")
        Observable<detail> detail(@Header("auth-token") String token);

        @Headers({"Accept: application/json"})
        @GET("third/utils/parseIdCard")
        Observable<parseIdCard> parseIdCard(@Query("url") String url);

        @Headers({"Accept: application/json"})
        @GET("car/carBrand/filter")
        Observable<getBrands> getBrands1(@Header("auth-token") String token);

        @Headers({"Accept: application/json"})
        @GET("car/carBrand/getBrands")
        Observable<getBrands> getBrands(@Header("auth-token") String token);

        @Headers({"Accept: application/json"})
        @GET("car/carSeries/getCarSeries")
        Observable<getCarSeries> getCarSeries(@Header("auth-token") String token, @Query("bid") String bid);

        @Headers({"Accept: application/json"})
        @GET("dddc_manage/car/activity/getCustomAdImg")
        Observable<getCustomAdImg> getCustomAdImg(@Header("auth-token") String token);

        @Headers({"Accept: application/json"})
        @GET("car/ad/getAdImg")
        Observable<getAdImg> getAdImg(@Query("equipment") int equipment);

        @Headers({"Accept: application/json"})
        @GET("car/car/getCarList")
        Observable<getCarList> getCarList(@Header("auth-token") String token, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("seriesId") String id, @Query("order") String order, @Query("brand") String brand, @Query("level") String level, @Query("filter") String filter, @Query("keyword") String keyword, @Query("aid") String aid);

        @Headers({"Accept: application/json"})
        @GET("car/car/getCarListForCustom")
        Observable<getCarList> getCarListForCustom(@Header("auth-token") String token, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("seriesId") String id, @Query("brandId") String brandId);

        @Headers({"Accept: application/json"})
        @GET("dddc_manage/config/appconfig/getCarListOptions")
        Observable<getCarListOptions> getCarListOptions(@Header("auth-token") String token);

        @Headers({"Accept: application/json"})
        @GET("car/car/getActCarList")
        Observable<getActCarList> getActCarList(@Query("aid") String aid, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        @Headers({"Accept: application/json"})
        @GET("car/car/getCarParam")
        Observable<getCarParam> getCarParam(@Header("auth-token") String token, @Query("cid") String cid);

        @Headers({"Accept: application/json"})
        @GET("car/car/plan")
        Observable<plan> plan(@Header("auth-token") String token, @Query("cid") String cid);

        @Headers({"Accept: application/json"})
        @GET("car/car/getMyAttentionCars")
        Observable<getMyAttentionCars> getMyAttentionCars(@Header("auth-token") String token, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        @Headers({"Accept: application/json"})
        @GET("car/car/getRecommendCar")
        Observable<getRecommendCar> getRecommendCar(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        @Headers({"Accept: application/json"})
        @GET("dddc_manage/car/topcar/getTopList")
        Observable<getTopList> getTopList(@Header("auth-token") String token, @Query("topType") String topType, @Query("pageSize") int pageSize);

        @Headers({"Accept: application/json"})
        @GET("user/carousel/getOrderMsg")
        Observable<getOrderMsg> getOrderMsg();

        @Headers({"Accept: application/json"})
        @POST("third/upload/uploadImgWighBase64")
        @FormUrlEncoded
        Observable<result> uploadImgWighBase64(@Field("file") String file);

        @Headers({"Accept: application/json"})
        @FormUrlEncoded
        @POST("dddc_manage/feedback/save")
        Observable<result> save(@Header("auth-token") String token, @Field("content") String content, @Field("images") String images, @Field("base64str") String base64str);

        @Headers({"Accept: application/json"})
        @FormUrlEncoded
        @POST("dddc_manage/act/giftcard")
        Observable<result> giftcard(@Header("auth-token") String token, @Field("id") String id, @Field("shareCode") String shareCode);

        @Headers({"Accept: application/json"})
        @GET("dddc_manage/act/giftcard")
        Observable<giftcard> giftcard(@Header("auth-token") String token, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        @Headers({"Accept: application/json"})
        @GET("third/upload/getToken")
        Observable<result> uploadMP4();

        @Headers({"Accept: application/json"})
        @GET("dddc_manage/video/sellcarvideo/videos")
        Observable<VideoResult> videos(@Header("auth-token") String token, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        @Headers({"Accept: application/json"})
        @GET("dddc_manage/app/version/checkVersion")
        Observable<checkVersion> checkVersion(@Header("auth-token") String token);

        @Headers({"Accept: application/json"})
        @GET("dddc_manage/config/adimg/shop")
        Observable<shop> shop();

        @Headers({"Accept: application/json"})
        @GET("car/car/getDetail")
        Observable<getDetail> getDetail(@Header("auth-token") String token, @Query("cid") String cid, @Query("longitude") String longitude, @Query("latitude") String latitude);

        @Headers({"Accept: application/json"})
        @GET("dddc_manage/car/preorder/list2")
        Observable<list2> list2(@Header("auth-token") String token, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        @Headers({"Accept: application/json"})
        @FormUrlEncoded
        @POST("dddc_manage/shunt/adminusershunt/shuntUser")
        Observable<result> shuntUser(@Header("auth-token") String token, @Field("cause") int cause, @Field("cid") String cid);

        @Headers({"Accept: application/json"})
        @GET("dddc_manage/app/message/popup")
        Observable<popup> popup(@Header("auth-token") String token);

        @Headers({"Accept: application/json"})
        @FormUrlEncoded
        @POST("order/other/proof")
        Observable<result> proof(@Header("auth-token") String token, @Field("id") String id, @Field("jqxPayInfo") String jqxPayInfo, @Field("syxPayInfo") String syxPayInfo);

        @Headers({"Accept: application/json"})
        @GET("order/other/check")
        Observable<result> check(@Header("auth-token") String token);
    }
}
