// Stand-in for OkGo 2.x BaseBodyRequest; the library is not served.
package com.lzy.okgo.request;

import java.io.File;
import java.util.List;
import java.util.Map;

import com.lzy.okgo.model.HttpParams;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 带请求体的请求：有文件时用 multipart，否则用表单
 */
@SuppressWarnings("unchecked")
public abstract class BaseBodyRequest<R extends BaseBodyRequest> extends BaseRequest<R> {

    public BaseBodyRequest(String url) {
        super(url);
    }

    /** 上传文件 */
    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R params(String key, File file, String fileName) {
        params.put(key, file, fileName);
        return (R) this;
    }

    public R addFileParams(String key, List<File> files) {
        params.putFileParams(key, files);
        return (R) this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        // Multipart is chosen only when a file was added. OkGo 2.x first returns any body set
        // through upString or upJson, and also uses multipart after isMultipart(true); this stub
        // has neither.
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    bodyBuilder.add(entry.getKey(), value);
                }
            }
            return bodyBuilder.build();
        }
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                multipartBodyBuilder.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, List<HttpParams.FileWrapper>> entry : params.fileParamsMap.entrySet()) {
            for (HttpParams.FileWrapper fileWrapper : entry.getValue()) {
                RequestBody fileBody = RequestBody.create(fileWrapper.contentType, fileWrapper.file);
                multipartBodyBuilder.addFormDataPart(entry.getKey(), fileWrapper.fileName, fileBody);
            }
        }
        return multipartBodyBuilder.build();
    }
}
