package com.lanrilia.dandan;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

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

    public static Context getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
