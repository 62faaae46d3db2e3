/*
 * Turns an OkGo response into the type argument a subclass gives, unwraps the server's
 * returnState/returnData envelope, and drives a loading dialog around the request. OkGo calls
 * onBefore first, which may show the dialog. convertSuccess then finds the target type with
 * resolveType and parses it with parseBody. Next, either onSuccess forwards down a chain ending in
 * onResponseSuccess, or onError shows a toast. onAfter closes the dialog. The context and the
 * dialog belong to one callback instance, so reusing that instance for several requests reuses the
 * same dialog.
 */
package com.app.framework.http.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 把响应的 json 解析成子类泛型指定的类型，并按开关显示/关闭加载框
 * 返回格式：{"returnState":1,"returnData":...}；类型自带 returnState 时整个返回体都解析给它，
 * 否则只解析 returnData，returnState 不为 1 时按失败处理。
 */
public class JsonCallback<T> extends AbsCallback<T> {

    /**
     * Gson is thread-safe, so one static instance serves every parse.
     */
    private static final Gson GSON = new Gson();

    /**
     * Used both to host the loading dialog and to show error toasts; when null, neither appears.
     */
    protected Context context;
    /**
     * The private field is the end of the override chain below, and only the three-argument
     * constructor can set it to false.
     */
    private boolean showLoading = true;
    /**
     * Created lazily on the first show and kept for later requests on this callback; its message
     * is fixed when it is created.
     */
    private ProgressDialog progressDialog;

    public JsonCallback() {
    }

    public JsonCallback(Context context) {
        this.context = context;
    }

    public JsonCallback(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    //region 是否显示加载框：子类重写其中任意一个返回 false 即不显示
    protected boolean showLoading() {
        // Each link only calls the next one, so overriding any link decides the result, and the
        // links after it are never consulted.
        return isShowLoading();
    }

    protected boolean isShowLoading() {
        return isShowProgress();
    }

    protected boolean isShowProgress() {
        return showProgress();
    }

    protected boolean showProgress() {
        return isShowDialog();
    }

    protected boolean isShowDialog() {
        return shouldShowDialog();
    }

    protected boolean shouldShowDialog() {
        return shouldShowLoading();
    }

    protected boolean shouldShowLoading() {
        return showLoading;
    }
    //endregion

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        // Even when allowed, the dialog appears only if showProgressDialog finds a live Activity
        // context.
        if (showLoading()) {
            showProgressDialog(context, getLoadingText());
        }
    }

    /** 加载框的文字，null 为默认文字 */
    protected String getLoadingText() {
        // Read only when the dialog is first created, so a different text returned later does not
        // relabel an existing dialog.
        return null;
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        // The target type comes from this callback's own class; for example, new
        // BeanCallback<User>(ctx){} parses to User, while an instance that is not subclassed falls
        // back to String.
        return parseBody(response, resolveType(getClass()));
    }

    //region 成功：onSuccess → onResult → onResponse → onResponseSuccess
    @Override
    public void onSuccess(T t, Call call, Response response) {
        // Each link only forwards, so a subclass can override whichever name it likes; overriding
        // an earlier link stops the later ones from running.
        onResult(t, call, response);
    }

    public void onResult(T t, Call call, Response response) {
        onResponse(t, call, response);
    }

    public void onResponse(T t, Call call, Response response) {
        onResponseSuccess(t, call, response);
    }

    /**
     * Empty end of the chain. Override it, or an earlier link, to receive the parsed value, which
     * is null when a successful envelope carries empty returnData.
     */
    public void onResponseSuccess(T t, Call call, Response response) {
    }
    //endregion

    @Override
    protected void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        if (context != null) {
            // Server-side failures show the returnData text; any other exception, including a JSON
            // parse error, shows the generic network message.
            String message = e instanceof ReturnStateException ? e.getMessage() : "网络连接失败，请稍后重试";
            // A ReturnStateException built from absent or null returnData has an empty message, so
            // no toast is shown.
            if (message != null && message.length() > 0) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        // Runs after both success and failure, so the dialog from onBefore is closed here unless
        // its Activity is finishing.
        dismissProgressDialog();
    }

    protected void showProgressDialog(Context context, String message) {
        // Application or Service contexts cannot host a dialog window, and a finishing Activity is
        // skipped, so in both cases no dialog appears.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // Reused on later calls; the message is only set here, so a later call's message argument
        // is ignored once the dialog exists.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage(message == null ? "加载中..." : message);
        }
        // Skips show() while the dialog is already visible, for example when a second request runs
        // on the same callback.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            progressDialog.dismiss();
        }
    }

    /**
     * 子类（匿名类或具名子类）在 extends 时给出的类型参数
     */
    public static Type resolveType(Class<?> cls) {
        // Walks up from cls. For new JsonCallback<List<Goods>>(){} the anonymous class's generic
        // superclass is JsonCallback<List<Goods>>, so List<Goods> is returned.
        Class<?> c = cls;
        while (c != null && c != Object.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                // A type variable, such as T in class Foo<T> extends JsonCallback<T>, cannot be
                // resolved here, so the walk moves on to the next superclass.
                if (!(arg instanceof TypeVariable)) {
                    return arg;
                }
            }
            c = c.getSuperclass();
        }
        // No concrete type argument was found anywhere, for example with a plain new
        // JsonCallback<User>(), so parseBody hands back the raw body text.
        return String.class;
    }

    /**
     * 解析返回体：String 直接返回原文；带 returnState 字段的类型解析整个返回体；
     * 其他类型解析 returnData，returnState 不为 1 时抛出 ReturnStateException
     */
    @SuppressWarnings("unchecked")
    public static <T> T parseBody(Response response, Type type) throws Exception {
        ResponseBody body = response.body();
        // string() reads and closes the body, so it can be consumed only once; a missing body is
        // treated as empty text.
        String text = body == null ? "" : body.string();
        // An identity comparison is enough because resolveType returns String.class itself.
        if (type == String.class) {
            return (T) text;
        }
        JsonElement root = new JsonParser().parse(text);
        // A root that is not an object, such as a JSON array, has no envelope to unwrap. A target
        // type that declares returnState itself wants the whole envelope.
        if (!root.isJsonObject() || hasReturnState(type)) {
            return GSON.fromJson(root, type);
        }
        JsonObject object = root.getAsJsonObject();
        // An object without a returnState key is not treated as an envelope and maps directly to
        // the type.
        if (!object.has("returnState")) {
            return GSON.fromJson(root, type);
        }
        // A JSON null returnState counts as 0, which means failure.
        int returnState = object.get("returnState").isJsonNull() ? 0 : object.get("returnState").getAsInt();
        JsonElement returnData = object.get("returnData");
        if (returnState != 1) {
            // For returnState 0 with returnData "Login expired", the message is that string;
            // object or array data becomes its JSON text; absent or null data gives an empty
            // message.
            String message = returnData == null || returnData.isJsonNull() ? ""
                    : returnData.isJsonPrimitive() ? returnData.getAsString() : returnData.toString();
            throw new ReturnStateException(returnState, message);
        }
        // A successful envelope with absent, null or empty-string data yields null instead of
        // reaching Gson.
        if (returnData == null || returnData.isJsonNull()
                || (returnData.isJsonPrimitive() && returnData.getAsString().isEmpty())) {
            return null;
        }
        // Only the returnData part is mapped; for example, returnData {"id":5} becomes a User with
        // id 5.
        return GSON.fromJson(returnData, type);
    }

    private static boolean hasReturnState(Type type) {
        // For List<Goods> only List is checked, so a parameterized wrapper is judged by its raw
        // class.
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        // Generic array types and wildcards are not Class instances, so they never count as
        // envelope types.
        if (!(raw instanceof Class)) {
            return false;
        }
        // Inherited fields count too, because each superclass's declared fields are scanned up to
        // Object; the field's type and visibility are not checked.
        for (Class<?> c = (Class<?>) raw; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ("returnState".equals(field.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 服务器返回的 returnState 不为 1：code 为 returnState，message 为 returnData
     */
    public static class ReturnStateException extends Exception {
        /**
         * The returnState the server sent, which is any value other than 1.
         */
        private final int code;

        public ReturnStateException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
