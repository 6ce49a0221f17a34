/*
 * Loads images into ImageViews or Glide targets from URLs, files, URIs and drawable resources. It
 * supports placeholders, circle or rounded-corner transforms, size overrides and cache control,
 * and it measures or clears on-disk image caches. One shared instance, reached through
 * getInstance, holds the default placeholder, the lazily built circle transform and a base folder
 * path under external storage. Most load methods fall back to the application context when context
 * is null. They return without loading when the source or view is null, and swap a 0 placeholder
 * for the default drawable before building the Glide request.
 */
package com.prilania.fed.base.view.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.arouter.thread.DefaultThreadFactory;
import com.jalsania.apigetway.utils.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.base.view.utils.Glide.glide.GlideCircleTransform;
import com.prilania.fed.base.view.utils.Glide.glide.GlideRoundTransform;
import com.prilania.fed.base.view.utils.Glide.glide.ImageRadius;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Description 处理Glide图片
 */
public class GlideUtils {

    /**
     * The circle transform is created lazily and then shared by every call on the singleton.
     */
    private GlideCircleTransform glideCircleTransform;
    /**
     * Drawable used whenever a caller passes 0 as placeholder or error, and by the overloads that
     * take no placeholder at all.
     */
    private int mImageDefault = com.prilania.fed.base.R.drawable.ic_default_pic_text;
    /**
     * Base folder built by the constructor; getCacheSize and cleanCatchDisk both work on its
     * GlidePhoto subfolder.
     */
    private String path;

    public GlideUtils() {
        // The application instance must be ready before the first getInstance call, since its
        // package name forms the path: the external storage root plus /Android/data/<package>/.
        path = "/Android/data/" + BaseApplication.getInstance().getPackageName() + "/";
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + path;
    }

    /**
     * The holder class is initialized, and the instance created, on the first getInstance call;
     * JVM class initialization keeps it to one instance across threads.
     */
    private static class GlideInstance {
        private static final GlideUtils GLIDE_UTILS = new GlideUtils();
    }

    public static GlideUtils getInstance() {
        return GlideInstance.GLIDE_UTILS;
    }

    public void setUrlImage(Context context, String url, ImageView imageView) {
        setUrlImage(context, url, mImageDefault, imageView);
    }

    /**
     * Unlike the other String overloads, placeholder and error go to Glide as given, with no 0
     * replacement. GIF URLs are decoded as animated GIFs, and both branches scale with fitCenter.
     */
    public void setUrlImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        // A null url or view makes no request, so the view keeps whatever it showed before.
        if (null == url || null == imageView) {
            return;
        }
        if (isGif(url)) {
            Glide.with(context).asGif().load(url).placeholder(placeholder).error(error).fitCenter().into(imageView);
        } else {
            Glide.with(context).load(url).placeholder(placeholder).error(error).fitCenter().into(imageView);
        }
    }

    /**
     * @param placeholder 本地占位图 0 用默认占位图
     */
    public void setUrlImage(Context context, String url, int placeholder, ImageView imageView) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (null == url || null == imageView) {
            return;
        }
        if (placeholder == 0) {
            placeholder = mImageDefault;
        }

        // GIF URLs load without dontAnimate and timeout. Other URLs skip the crossfade and get a
        // 30000 ms timeout.
        if (isGif(url)) {
            Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
        } else {
            Glide.with(context).load(url).placeholder(placeholder).error(placeholder).dontAnimate().timeout(30000).into(imageView);
        }
    }

    /**
     * localId is not checked, so 0 reaches Glide as is, while a 0 placeholder still becomes the
     * default drawable.
     */
    public void setUrlImage(Context context, int localId, int placeholder, ImageView imageView) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (imageView == null) {
            return;
        }
        if (placeholder == 0) {
            placeholder = mImageDefault;
        }
        Glide.with(context).load(Integer.valueOf(localId)).placeholder(placeholder).error(placeholder).dontAnimate().timeout(30000).into(imageView);
    }


    public void setUrlImage(Context context, File imageUrl, int placeholderUrl, ImageView imageView) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (null == imageUrl || null == imageView) {
            return;
        }
        if (placeholderUrl == 0) {
            placeholderUrl = mImageDefault;
        }
        Glide.with(context).load(imageUrl).placeholder(placeholderUrl).error(placeholderUrl).dontAnimate().timeout(30000).into(imageView);
    }

    /**
     * @param placeholder 本地占位图 0 用默认占位图
     */
    public void setUrlImage(Context context, String url, int placeholder, int error, ImageView imageView) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (null == url || null == imageView) {
            return;
        }
        if (placeholder == 0) {
            placeholder = mImageDefault;
        }
        // error 0 also becomes the default, so passing 0 and 0 shows the default drawable both
        // while loading and on failure.
        if (error == 0) {
            error = mImageDefault;
        }
        if (isGif(url)) {
            Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
        } else {
            Glide.with(context).load(url).placeholder(placeholder).error(error).dontAnimate().timeout(30000).into(imageView);
        }
    }

    /**
     * load the local Image
     *
     * @param drawableId drawable id
     * @param imageView  image view
     */
    public void setLocalImage(Context context, int drawableId, ImageView imageView) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        // A 0 resource id is treated as no image, and nothing is loaded.
        if (drawableId == 0 || imageView == null) {
            return;
        }
        Glide.with(context).load(Integer.valueOf(drawableId)).into(imageView);
    }

    public void setUrlImageCallBack(Context context, String url, RequestListener<Bitmap> call, ImageView imageView) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        // Only url and the listener are checked; the listener receives the decoded Bitmap result
        // before Glide sets it on the view.
        if (url == null || call == null) {
            return;
        }
        Glide.with(context).asBitmap().load(url).listener(call).into(imageView);
    }

    /**
     * 通过地址获取Drawable对象
     */

    public void setImageDrawableCallBack(Context context, String url, RequestListener<Drawable> call, ImageView imageView) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (url == null || call == null) {
            return;
        }
        // addListener appends this listener to the request, whereas listener, used in the Bitmap
        // overloads, replaces any set earlier.
        Glide.with(context).load(url).addListener(call).into(imageView);
    }

    /**
     * 通过地址获取Drawable对象
     */
    public void setImageDrawableCallBack(Context context, Uri url, RequestListener<Drawable> call, ImageView imageView) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (url == null || call == null) {
            return;
        }
        Glide.with(context).load(url).addListener(call).into(imageView);
    }

    /**
     * 不缓存 获取图片到通道
     */
    public void setImageDrawableNonCache(Context context, GlideUrl model, Target<Drawable> call) {
        // Context has no null fallback here and is passed to Glide.with as given.
        if (model == null) {
            return;
        }
        // This request skips the memory cache and the disk cache, so every call goes through
        // loading again.
        Glide.with(context).load(model).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(call);
    }

    /**
     * 不缓存 获取图片到通道
     */
    public void setImageDrawableNonCache(Context context, String url, Target<Drawable> call) {
        // TextUtils.isEmpty rejects "" as well as null.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(call);
    }

    /**
     * 加载一个Gif图资源到ImageView中
     */
    public void loadGifImage(Context context, Uri gifImageLocal, int placeholder, ImageView gifImageView) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (gifImageLocal == null) {
            return;
        }
        // Both callbacks return false, so Glide itself puts the loaded GIF or the failure result
        // on the view.
        Glide.with(context).load(gifImageLocal).placeholder(placeholder).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(gifImageView);
    }


    /**
     * 加载图片到目标
     */
    public void setImageIntoTarget(Context context, int url, Target call) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (call == null) {
            return;
        }
        // A 0 id loads the default drawable instead of doing nothing, decoded as a Bitmap for the
        // target.
        if (url == 0) url = mImageDefault;
        Glide.with(context).asBitmap().load(Integer.valueOf(url)).into(call);
    }

    /**
     * 加载图片到目标
     */
    public void setImageIntoTarget(Context context, String url, SimpleTarget call) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (call == null) {
            return;
        }
        Glide.with(context).asBitmap().load(url).into(call);
    }

    /**
     * 加载图片到目标
     */
    public void setImageIntoTarget(Context context, String url, CustomTarget call) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (call == null) {
            return;
        }
        Glide.with(context).asBitmap().load(url).into(call);
    }

    /**
     * 按指定的缓存策略加载图片到目标
     */
    public void setImageIntoTarget(Context context, String url, DiskCacheStrategy diskCacheStrategy, Target call) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (call == null) {
            return;
        }
        // The caller's strategy decides what is stored on disk; for example,
        // DiskCacheStrategy.NONE stores nothing.
        Glide.with(context).asBitmap().diskCacheStrategy(diskCacheStrategy).load(url).into(call);
    }

    /**
     * 按指定的缓存策略加载图片到目标
     */
    public void setImageIntoTarget(Context context, GlideUrl url, DiskCacheStrategy diskCacheStrategy, Target call) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (call == null) {
            return;
        }
        Glide.with(context).asBitmap().diskCacheStrategy(diskCacheStrategy).load(url).into(call);
    }

    /**
     * 获取图片
     */

    public void setImageCallBack(Context context, String url, int placeholder, RequestListener<Bitmap> call, ImageView imageView) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (url == null || call == null) {
            return;
        }
        if (placeholder == 0) placeholder = mImageDefault;

        // Both placeholder and error use the same drawable, with crossfade off and a 30000 ms
        // timeout; the listener sees the Bitmap result first.
        Glide.with(context).asBitmap().load(url).listener(call).placeholder(placeholder).error(placeholder).dontAnimate().timeout(30000).into(imageView);
    }

    /**
     * 剪切圆形图片
     */
    public void setCircleImage(Context context, String uri, ImageView imageView) {
        setCircleImage(context, uri, mImageDefault, imageView);
    }


    /**
     * 裁剪宽高
     */

    public void setImageOverrideWh(Context context, File url, int width, int height, int placeholder, ImageView imageView) {
        // A null context ends here instead of falling back to the application context, as in the
        // radiusDp overload of setRoundImage.
        if (context == null) {
            return;
        }
        if (url == null) {
            return;
        }
        if (placeholder == 0) {
            placeholder = mImageDefault;
        }
        // override makes Glide decode at width by height pixels, for example 200 by 200, instead
        // of sizing to the view.
        Glide.with(context).load(url).override(width, height).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * 裁剪宽高
     */
    public void setImageOverrideWh(Context context, String url, int width, int height, int placeholder, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (placeholder == 0) {
            placeholder = mImageDefault;
        }
        Glide.with(context).load(url).override(width, height).placeholder(placeholder).error(placeholder).into(imageView);

    }

    /**
     * 剪切圆形图片
     */
    public void setCircleImage(Context context, String uri, int placeholder, ImageView imageView) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        if (null == uri || null == imageView) {
            return;
        }
        if (placeholder == 0) {
            placeholder = mImageDefault;
        }
        if (glideCircleTransform == null) {
            glideCircleTransform = new GlideCircleTransform();
        }
        // The shared circle transform is applied on top of the placeholder and error settings for
        // this request only.
        Glide.with(context).load(uri).placeholder(placeholder).error(placeholder).transform(glideCircleTransform).into(imageView);

    }

    /**
     * 设置圆角图片
     */
    public void setRoundImage(Context context, String uri, ImageView imageView, ImageRadius radius) {
        setRoundImage(context, uri, mImageDefault, imageView, radius);
    }

    /**
     * 设置圆角图片
     */
    public void setRoundImage(Context context, String uri, int placeholder, ImageView imageView, ImageRadius radius) {
        // The context is resolved once, so the transform and the request use the same one.
        Context loadContext = context != null ? context : BaseApplication.getInstance();
        if (null == uri || null == imageView || null == loadContext) {
            return;
        }
        if (placeholder == 0) {
            placeholder = mImageDefault;
        }
        // A transform is created per call with 2, so the radius applies to this load alone.
        GlideRoundTransform roundTransform = new GlideRoundTransform(loadContext, 2);
        roundTransform.setmImageRadius(radius);
        Glide.with(loadContext).load(uri).placeholder(placeholder).error(placeholder).transform(roundTransform).dontAnimate().into(imageView);
    }

    /**
     * 设置圆角图片
     */
    public void setRoundImage(Context context, String uri, int placeholder, ImageView imageView, int radiusDp) {
        // All three must be non-null; there is no application-context fallback in this overload.
        if (uri == null || imageView == null || context == null) {
            return;
        }
        if (placeholder == 0) {
            placeholder = mImageDefault;
        }
        // A new transform is built per call from radiusDp, so different radii do not interfere.
        Glide.with(context).load(uri).placeholder(placeholder).error(placeholder).transform(new GlideRoundTransform(context, radiusDp)).into(imageView);
    }


    /**
     * 获取glide 缓存大小
     */

    public String getCacheSize() {

        try {
            // Size of everything under the GlidePhoto folder, formatted by FileUtil; any exception
            // returns a fixed fallback string instead.
            return FileUtil.getFormatSize(FileUtil.getFolderSize(new File(path, "GlidePhoto")));
        } catch (Exception e) {
            e.printStackTrace();
            return "\u83b7\u53d6\u5931\u8d25";
        }
    }

    /**
     * 清除缓存
     */
    public boolean cleanCatchDisk() {
        // Deletes the "GlidePhoto" folder under path, the one getCacheSize measures.
        return FileUtil.deleteFolderFile(new File(path, "GlidePhoto").getAbsolutePath(), true);
    }

    /**
     * 清除缓存(Glide 的)
     */
    public boolean clearCacheDiskSelf() {
        try {
            // Glide's clearDiskCache must not run on the main thread. On the main thread the work
            // goes to a new pool and true is returned at once, before clearing ends; on any other
            // thread it clears synchronously.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
                ThreadFactory threadFactory = new DefaultThreadFactory();
                int KEEP_ALIVE_TIME = 1;
                TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
                BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();
                // The pool is local to this call. With a 1-second keep-alive and core-thread
                // time-out, its threads end shortly after the single task finishes, and a rejected
                // task is dropped silently.
                ThreadPoolExecutor diskCacheThreadPoolExecutor = new ThreadPoolExecutor(NUMBER_OF_CORES, NUMBER_OF_CORES * 2, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, taskQueue, threadFactory, new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {

                    }
                });
                diskCacheThreadPoolExecutor.allowCoreThreadTimeOut(true);
                diskCacheThreadPoolExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(BaseApplication.getInstance()).clearDiskCache();
                    }
                });
            } else {
                Glide.get(BaseApplication.getInstance()).clearDiskCache();
            }
            // True means the clear was started or, off the main thread, finished; any exception
            // gives false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }


    /**
     * A case-sensitive substring test: ".gif" or ".GIF" anywhere counts, so "a.gif?x=1" is true
     * but "a.Gif" is false.
     */
    public boolean isGif(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.contains(".gif") || url.contains(".GIF")) {
            return true;
        } else {
            return false;
        }
    }

}
