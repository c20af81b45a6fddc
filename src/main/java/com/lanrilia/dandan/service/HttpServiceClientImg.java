/*
 * Builds one Retrofit service for a single image-upload endpoint and keeps it for reuse. The
 * endpoint takes a form POST, and the JSON reply is parsed into an ImgResult that an RxJava
 * Observable emits.
 */
package com.lanrilia.dandan.service;

import com.google.gson.Gson;
import com.lanrilia.dandan.service.pojo.ImgResult;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class HttpServiceClientImg {
    /**
     * Retrofit requires the base URL to end in a slash. It is read only when the proxy is first
     * built, so later changes have no effect.
     */
    public static String URLRoot = "https://api.imgservice.example/mibaba/";
    private static PSApiInterface mPSService;

    public static PSApiInterface getInstance() {
        System.setProperty("http.keepAlive", "false");
        if (mPSService == null) {
            Retrofit retrofit = new Retrofit.Builder().
                    baseUrl(URLRoot).
                    addConverterFactory(GsonConverterFactory.create(new Gson())).
                    addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(new OkHttpClient()).build();
            mPSService = retrofit.create(PSApiInterface.class);
        }
        return mPSService;
    }

    public interface PSApiInterface {

        @Headers({"Accept: application/json"})
        @POST("usermanage/file/uploadImg")
        @FormUrlEncoded
        Observable<ImgResult> uploadImg(@Field("ImgList") String ImgList);
    }
}
