/*
 * Bitmap helpers that take a frame from a network video, decode images from assets, and download
 * images over HTTP, either blocking or on a new thread. Every loader returns null instead of
 * throwing on failure. Streams and connections are closed in finally blocks.
 */
package cn.hs.com.wovencloud.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * 图片工具：视频帧、assets 图片、网络图片
 */
public class ImageUtils {

    /**
     * 异步加载网络图片的回调（在后台线程回调）
     */
    public interface LoadCallback {
        void onLoaded(Bitmap bitmap);

        void onLoadFailed();
    }

    /**
     * 取网络视频第 second 秒的画面；失败返回 null。耗时，需在子线程调用
     */
    public static Bitmap extractVideoFrame(String videoUrl, int second) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Passing a headers map selects the overload meant for network sources; the map is
            // empty, so no extra headers are sent.
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            // Seconds become microseconds in long arithmetic. OPTION_CLOSEST_SYNC returns the
            // nearest key frame, so the image may come from slightly before or after the requested
            // second.
            return retriever.getFrameAtTime(second * 1000000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // 新版本 release() 声明 IOException
            }
        }
    }

    /**
     * 读取 assets 中的图片；不存在时返回 null
     */
    public static Bitmap loadAssetBitmap(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            // decodeStream also returns null when the bytes are not a decodable image.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * 读取 assets 中的图片为 Drawable；不存在时返回 null
     */
    public static Drawable getAssetDrawable(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            return Drawable.createFromStream(in, fileName);
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * 同步下载网络图片；失败返回 null。耗时，需在子线程调用
     */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each give up after 10 seconds, which surfaces as an
            // IOException and a null result.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            in = connection.getInputStream();
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 在子线程下载图片，结果通过 callback 返回
     */
    public static void loadBitmapAsync(final String url, final LoadCallback callback) {
        // Starts a new thread per call, with no pooling or cancellation; exactly one of the two
        // callback methods runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = downloadBitmap(url);
                if (bitmap != null) {
                    callback.onLoaded(bitmap);
                } else {
                    callback.onLoadFailed();
                }
            }
        }).start();
    }

    /**
     * Close errors are swallowed because the result has already been decided.
     */
    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
