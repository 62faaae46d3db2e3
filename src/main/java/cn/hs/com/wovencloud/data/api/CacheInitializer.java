/*
 * Configures the shared OkGo client, choosing how certificates are set up from the stored supplier
 * id. initCache parses that id, with the default as fallback. For id 1006 it calls setCertificates
 * with no arguments. For any other id it opens a raw resource and an asset and passes them,
 * together with getCacheKey's string, to setCertificates. Both paths set the same timeouts,
 * failed-request cache fallback, zero retries, persistent cookie store and empty common headers
 * and params. Each private helper re-reads and parses the supplier id on its own.
 */
package cn.hs.com.wovencloud.data.api;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;

import com.app.framework.base.AppContext;
import com.app.framework.utils.PreferenceHelper;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.logging.Level;

public class CacheInitializer {

    /**
     * Created lazily by getInstance and then reused for the rest of the process.
     */
    private static CacheInitializer instance;

    private CacheInitializer() {

    }

    public static CacheInitializer getInstance() {
        if (instance == null) {
            instance = new CacheInitializer();
        }
        return instance;
    }

    /**
     * Parsing the stored supplier id throws NumberFormatException on non-numeric text; inside
     * initCache, that exception is caught there.
     */
    private String getCacheKey() {
        // Reads preferences through the current activity, while the other helpers use the
        // application context.
        int supplierId = Integer.parseInt(PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity())
                .getString(ParamKeys.SUPPLIER_ID, ParamKeys.DEFAULT_SUPPLIER_ID));
        if (supplierId <= 1000) {
            return "";
        }
        if (supplierId >= 5000) {
            return "";
        }
        return "";
    }

    /**
     * Ids up to 1000 select the first raw resource and every larger id selects the second; for
     * example, 1000 gives the first and 1001 the second.
     */
    private int getRawResId() {
        int supplierId = Integer.parseInt(PreferenceHelper.getInstance(AppContext.getContext())
                .getString(ParamKeys.SUPPLIER_ID, ParamKeys.DEFAULT_SUPPLIER_ID));
        if (supplierId <= 1000) {
            return R.raw.jzy20171212;
        }
        return R.raw.jzy_and20170109;
    }

    /**
     * Checks run in order: at most 1000, then at least 5000, then exactly 1006, so the 1006 check
     * is reached only for ids from 1001 to 4999.
     */
    private String getAssetName() {
        int supplierId = Integer.parseInt(PreferenceHelper.getInstance(AppContext.getContext())
                .getString(ParamKeys.SUPPLIER_ID, ParamKeys.DEFAULT_SUPPLIER_ID));
        if (supplierId <= 1000) {
            return "";
        }
        if (supplierId >= 5000) {
            return "";
        }

        if (supplierId == 1006) {
            return "";
        }
        return "";
    }

    /**
     * Must run before requests are sent for these client settings to apply. Every step is inside
     * the try, so any failure here is logged instead of thrown.
     */
    public void initCache() {
        com.lzy.okgo.model.HttpHeaders commonHeaders = new com.lzy.okgo.model.HttpHeaders();
        com.lzy.okgo.model.HttpParams commonParams = new com.lzy.okgo.model.HttpParams();
        try {
            int supplierId = Integer.parseInt(PreferenceHelper.getInstance(AppContext.getContext())
                    .getString(ParamKeys.SUPPLIER_ID, ParamKeys.DEFAULT_SUPPLIER_ID));
            if (supplierId == 1006) {
                // Timeouts are in milliseconds, so 30000L is 30 seconds. REQUEST_FAILED_READ_CACHE
                // falls back to the cached copy when a request fails, and a retry count of 0 turns
                // off automatic retries.
                com.lzy.okgo.OkGo.getInstance()
                        .debug("", Level.INFO, true)
                        .setConnectTimeout(30000L)
                        .setReadTimeOut(30000L)
                        .setWriteTimeOut(30000L)
                        .setCacheMode(com.lzy.okgo.cache.CacheMode.REQUEST_FAILED_READ_CACHE)
                        .setCacheTime(-1L)
                        .setRetryCount(0)
                        .setCookieStore(new com.lzy.okgo.cookie.store.PersistentCookieStore())
                        .setCertificates()
                        .addCommonHeaders(commonHeaders)
                        .addCommonParams(commonParams)
                ;
            } else {
                // The raw resource chosen by supplier id is opened through Core's context, and the
                // asset through the application context.
                BufferedInputStream inputStream = new BufferedInputStream(Core.getInstance()
                        .getContext().getResources().openRawResource(getRawResId()));

                InputStream inputStream2 = Core.getInstance().getApplicationContext()
                        .getAssets().open(getAssetName());

                // Same settings as the 1006 branch except for certificates, which take the asset
                // stream, then getCacheKey's string, then the raw resource stream.
                com.lzy.okgo.OkGo.getInstance()
                        .debug("", Level.INFO, true)
                        .setConnectTimeout(30000L)
                        .setReadTimeOut(30000L)
                        .setWriteTimeOut(30000L)
                        .setCacheMode(com.lzy.okgo.cache.CacheMode.REQUEST_FAILED_READ_CACHE)
                        .setCacheTime(-1L)
                        .setRetryCount(0)
                        .setCookieStore(new com.lzy.okgo.cookie.store.PersistentCookieStore())
                        .setCertificates(inputStream2, getCacheKey(), inputStream)
                        .addCommonHeaders(commonHeaders)
                        .addCommonParams(commonParams)
                ;
            }

        } catch (Exception e) {
            // Failures such as an unparsable supplier id or a missing asset are printed and
            // swallowed; if one happens before the builder chain runs, this call changes no OkGo
            // settings.
            e.printStackTrace();
        }
    }


}
