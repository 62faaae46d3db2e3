/*
 * Routes Glide's network image fetches through a supplied OkHttp client and loads URLs into views.
 * init registers a factory for GlideUrl-to-stream loading. For each request Glide asks that
 * factory for a loader, which creates an OkHttpFetcher to make one blocking call and return the
 * response stream. Glide then calls cleanup to close the body, or cancel to abort a call still in
 * flight.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.dialog.loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 弹窗里的商品图片加载：网络图片经 init 传入的 OkHttpClient 下载
 */
public class ImageLoader {

    /**
     * 在 Application 里调用一次，之后的网络图片都走这个 client
     */
    public static void init(Context context, OkHttpClient client) {
        // Registers on the shared Glide instance, so images requested before this call go through
        // whatever loader was registered earlier.
        Glide.get(context).register(GlideUrl.class, InputStream.class, new OkHttpLoaderFactory(client));
    }

    public static void load(Context context, SimpleDraweeView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadImage(Context context, SimpleDraweeView view, String url) {
        // Same as load; both names end in one Glide call.
        load(context, view, url);
    }

    private static class OkHttpLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final OkHttpClient client;

        OkHttpLoaderFactory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new StreamModelLoader<GlideUrl>() {
                @Override
                public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
                    // Width and height are not used, so the fetch always downloads the full image
                    // whatever the target size.
                    return new OkHttpFetcher(client, model);
                }
            };
        }

        @Override
        public void teardown() {
        }
    }

    private static class OkHttpFetcher implements DataFetcher<InputStream> {
        private final OkHttpClient client;
        private final GlideUrl url;
        /**
         * volatile because cancel can run on another thread than loadData; cancel copies it into a
         * local so the null check and the cancel act on the same object.
         */
        private volatile Call call;
        /**
         * Kept so cleanup can close it after Glide has finished reading the returned stream.
         */
        private ResponseBody body;

        OkHttpFetcher(OkHttpClient client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            Request.Builder builder = new Request.Builder().url(url.toStringUrl());
            // Copies every header carried by the GlideUrl so the outgoing request matches what the
            // model asked for.
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            call = client.newCall(builder.build());
            Response response = call.execute();
            // Stored before the status check so cleanup can still close the body when the failure
            // exception below is thrown.
            body = response.body();
            if (!response.isSuccessful()) {
                throw new IOException("图片请求失败: " + response.code());
            }
            // The stream stays open until Glide calls cleanup.
            return body.byteStream();
        }

        @Override
        public void cleanup() {
            if (body != null) {
                body.close();
            }
        }

        @Override
        public String getId() {
            // Glide keys its caches by this id, so two GlideUrls with the same cache key share one
            // cached image.
            return url.getCacheKey();
        }

        @Override
        public void cancel() {
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }
    }
}
