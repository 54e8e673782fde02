/*
 * Once, at app start, creates the cache folder, sets up the image loader to use it as an unlimited
 * disk cache, and creates the WeChat api. All adapters call ImageLoader, so it must be set up
 * before any screen shows images.
 */
package com.yk.dkws;

import android.app.Application;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yk.dkws.finals.Constants;
import com.yk.dkws.finals.OtherFinals;

import java.io.File;

/**
 * Sets up the image loader with its disk cache under DIR_CACHE, and the WeChat api.
 */
public class EmptyApplication extends Application {

    /**
     * Static, so any screen can reach it once onCreate has run.
     */
    public static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        File cacheDir = new File(OtherFinals.DIR_CACHE);
        cacheDir.mkdirs();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .diskCache(new UnlimitedDiskCache(cacheDir)).build();
        ImageLoader.getInstance().init(config);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
    }
}
