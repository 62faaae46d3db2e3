/*
 * Uploads files in one multipart request and hands back server image addresses. One shared
 * instance holds two flags, loading and compress. The chained setters change these flags, and post
 * reads them and then resets both to true. Setters must therefore be called just before the upload
 * they are meant for. post keeps network addresses as they are and shrinks local files through
 * compress when asked. It sends the local files through a JsonCallback and writes each returned
 * address into the slot of the file it came from. The public upload methods differ only in which
 * callback type they notify.
 */
package cn.hs.com.wovencloud.data.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.app.framework.base.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 图片上传：把文件以 multipart 提交到上传接口，返回服务器上的图片地址。
 * setShowLoading/setShowDialog/setShowProgress、setCompress 只对下一次上传有效。
 */
public class ImageUploader {

    /** 上传文件的参数名 */
    private static final String FILE_KEY = "file";
    /** 压缩后图片的最长边 */
    private static final int MAX_SIZE = 1280;
    /** 压缩质量 */
    private static final int QUALITY = 80;

    /**
     * Created lazily by getInstance. Every caller shares it, and so shares the one-shot flags
     * below.
     */
    private static ImageUploader instance;

    /**
     * Read and reset to true by post. When true, the request callback's showLoading returns true.
     */
    private boolean showLoading = true;
    private boolean compress = true;

    private ImageUploader() {
    }

    public static ImageUploader getInstance() {
        if (instance == null) {
            instance = new ImageUploader();
        }
        return instance;
    }

    public ImageUploader setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    /**
     * Sets the same flag as setShowLoading under another name, and so does setShowProgress.
     */
    public ImageUploader setShowDialog(boolean showDialog) {
        return setShowLoading(showDialog);
    }

    public ImageUploader setShowProgress(boolean showProgress) {
        return setShowLoading(showProgress);
    }

    public ImageUploader setCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /**
     * Reports through UploadCallback.onUploadSuccess, which by default passes on to onUploaded and
     * then onSuccess.
     */
    public void upload(final UploadCallback callback, List<File> files) {
        post(files, new Result() {
            @Override
            public void onResult(List<String> urls) {
                callback.onUploadSuccess(urls);
            }
        });
    }

    public void uploadImages(UploadCallback callback, List<File> files) {
        upload(callback, files);
    }

    public void uploadSingle(UploadCallback callback, List<File> files) {
        upload(callback, files);
    }

    /**
     * Same upload as upload, but reported through BatchUploadCallback.
     */
    public void uploadBatch(final BatchUploadCallback callback, List<File> files) {
        post(files, new Result() {
            @Override
            public void onResult(List<String> urls) {
                callback.onBatchUploaded(urls);
            }
        });
    }

    /**
     * 本地文件一次上传；路径已是网络地址的（编辑时原有的图片）不再上传，原样放回。
     * 回调的地址与传入的文件一一对应、顺序相同；没有要上传的文件时直接回调。
     */
    private void post(List<File> files, final Result result) {
        // Takes a copy of the flags before resetting them, so the settings affect only this call.
        // The anonymous callback reads loading later, when the dialog is decided.
        final boolean loading = showLoading;
        boolean doCompress = compress;
        // 设置只对本次上传有效
        showLoading = true;
        compress = true;

        // urls has one slot per input file. uploadIndexes lists the slots waiting for a server
        // address, in the same order as uploadFiles. Example: inputs [local a, http b, local c]
        // give urls [null, b, null], uploadIndexes [0, 2] and uploadFiles [a, c].
        final List<String> urls = new ArrayList<>();
        final List<Integer> uploadIndexes = new ArrayList<>();
        List<File> uploadFiles = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                String path = file.getPath();
                // Checking for a single slash matches a path whether or not its double slash has
                // been merged.
                if (path.startsWith("http:/") || path.startsWith("https:/")) {
                    // File 会把 "//" 合成 "/"，这里还原
                    urls.add(path.replaceFirst("^(https?):/+", "$1://"));
                } else {
                    // The index is read before the placeholder is added, so it points at that
                    // placeholder.
                    uploadIndexes.add(urls.size());
                    urls.add(null);
                    uploadFiles.add(doCompress ? compress(file) : file);
                }
            }
        }
        // With a null list, an empty list or only network addresses, the reply comes at once with
        // the kept addresses and no request is sent.
        if (uploadFiles.isEmpty()) {
            result.onResult(urls);
            return;
        }

        // activity is null when AppContext has no instance.
        Activity activity = AppContext.getInstance() == null ? null : AppContext.getInstance().getCurrentActivity();
        ApiRequests.postRequest(ApiManager.getInstance().getUploadImageUrl())
                .addFileParams(FILE_KEY, uploadFiles)
                .execute(new JsonCallback<List<String>>(activity) {
                    @Override
                    protected boolean showLoading() {
                        return loading;
                    }

                    @Override
                    protected void onSuccess(List<String> uploaded, Call call) {
                        // Matches by position: the i-th returned address fills the slot of the
                        // i-th uploaded file. The loop stops at the shorter of the two lists and
                        // does nothing when uploaded is null.
                        for (int i = 0; i < uploadIndexes.size() && uploaded != null && i < uploaded.size(); i++) {
                            urls.set(uploadIndexes.get(i), uploaded.get(i));
                        }
                        // Slots the response did not fill stay null and are dropped here. Example:
                        // 2 kept addresses and 3 uploads with 2 returned give a list of 4, not 5.
                        List<String> list = new ArrayList<>();
                        for (String url : urls) {
                            if (url != null) {
                                list.add(url);
                            }
                        }
                        result.onResult(list);
                    }
                });
    }

    /**
     * 压缩成最长边不超过 MAX_SIZE 的 jpg，放在缓存目录；不是图片或失败时用原文件
     */
    private static File compress(File file) {
        // The first decode with inJustDecodeBounds reads only the size and allocates no pixels. A
        // size of zero or less means the file did not decode as an image.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        // Doubles the sample until the longest side divided by it fits MAX_SIZE. Example:
        // 4000x3000 tries 4000, then 2000, then 1000, so sample is 4 and the bitmap is about
        // 1000x750.
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        Context context = AppContext.getContext();
        // The timestamp keeps names apart when the same file is uploaded twice. The suffix is
        // added after the full name, so a.png becomes upload_<millis>_a.png.jpg.
        File out = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + "_" + file.getName() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            // If opening or writing throws, the catch returns the original file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            return out;
        } catch (Exception e) {
            return file;
        } finally {
            // Runs on both the success and the exception path, after the bytes have gone to the
            // stream.
            bitmap.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Internal hook that lets post serve both callback types.
     */
    private interface Result {
        void onResult(List<String> urls);
    }

    /**
     * 上传完成的回调，几个方法是同一个回调的不同名字，重写其中一个即可
     */
    public static abstract class UploadCallback {

        /**
         * Each method calls the next, so overriding an earlier one without calling super stops the
         * later ones.
         */
        public void onUploadSuccess(List<String> urls) {
            onUploaded(urls);
        }

        public void onUploaded(List<String> urls) {
            onSuccess(urls);
        }

        public void onSuccess(List<String> urls) {
        }
    }

    /**
     * 批量上传完成的回调
     */
    public interface BatchUploadCallback {
        void onBatchUploaded(List<String> urls);
    }
}
