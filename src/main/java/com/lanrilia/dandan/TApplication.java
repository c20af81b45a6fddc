/*
 * Keeps process-wide state: onCreate saves the Application in a static field that getInstance
 * returns as a Context, and sets up the ImageLoader singleton with default settings, which must
 * happen before any ImageLoader use. The public static flags and lists are read and written
 * directly by other code and keep their values until the process ends.
 */
package com.lanrilia.dandan;

import android.app.Application;
import android.content.Context;

import com.lanrilia.dandan.service.pojo.getDetail;
import com.lanrilia.dandan.service.pojo.getRecommendCar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：全局状态与第三方库的初始化
 */
public class TApplication extends Application {

    private static TApplication instance;

    /** 订单是否已支付 */
    public static boolean isPay = false;
    /** 资料是否已补充完整 */
    public static boolean isFullData = false;
    /** 从首页搜索进入车型页 */
    public static boolean isSearch = false;
    public static boolean Auth_ALI = false;
    /** 热门车型（首页加载，多个页面共用） */
    public static List<getRecommendCar.DataBean> recommendCarListData = new ArrayList<>();
    /** 当前车型的问答 */
    public static List<getDetail.DataBean.QaBean> qaListData = new ArrayList<>();

    public static Context getInstance() {
        // Returns null if called before onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
