/*
 * Screen for composing a circle post with text, photos and an optional publishing company. Photos
 * come from the camera or a picker once camera and storage permissions are held, and they are kept
 * as single-entry path maps in the grid adapter's list. The company comes back from
 * CircleSelectCompActivity through onActivityResult. Tapping send first uploads any photos through
 * ImageUploader, turns the returned URLs into a JSON picture list, and then posts the text,
 * pictures and company id together; without photos the post goes out directly. On success the
 * screen closes with RESULT_OK, offering a share dialog first when photos were sent.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.company.ChannelOption;
import cn.hs.com.wovencloud.ui.circle.adapter.PublishedImageGridAdapter;
import cn.hs.com.wovencloud.ui.circle.article.PublishCircleBody;
import cn.hs.com.wovencloud.ui.circle.model2.PublishResult;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.ui.supplier.setting.share.ShareManager;
import cn.hs.com.wovencloud.util.KeyboardUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.common.AppContextHolder;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.listener.ItemClickListener;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.widget.photoPicker.manager.PhotoPickerManager;
import com.app.framework.widget.popwindow.PopupMenu;
import com.app.framework.widget.popwindow.SelectAdapter;
import com.app.framework.widget.watcher.LimitTextWatcher;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * 发布圈文
 */

@RuntimePermissions
public class PublishArticleActivity extends BaseSwipeBackActivity {
    /**
     * Index of the company last picked in CircleSelectCompActivity. It is sent back to the
     * selector as sel_position and stays 0 until a pick is returned.
     */
    private int selectedPosition = 0;

    /**
     * Returns the company chosen in the selector, or null before any pick; submitArticle adds its
     * id as SELLER_ID only when this is non-null.
     */
    public ChannelOption getDefaultIconId() {
        return publisher;
    }

    @BindView(R.id.etContentBody)
    EditText etContentBody;
    @BindView(R.id.tvCountEdit)
    TextView tvCountEdit;
    @BindView(R.id.gw)
    GridView gw;
    @BindView(R.id.tvPublisherTag)
    TextView tvPublisherTag;
    @BindView(R.id.tvPublisherTag2)
    TextView tvPublisherTag2;
    @BindView(R.id.ivPublisherIcon)
    ImageView ivPublisherIcon;
    @BindView(R.id.llClickSwitch2)
    LinearLayout llClickSwitch2;

    private PublishedImageGridAdapter photoAdapter;
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Rebuilt on every send that has photos: the local file paths taken from the adapter's maps,
     * in the order getImages returns them.
     */
    private List<String> uploadPaths = new ArrayList<>();
    private List<Map<String, String>> photoList;
    /**
     * Files made from uploadPaths. Besides being uploaded, this list is read in onSuccess to
     * decide whether to offer sharing, and the share passes these same files.
     */
    private List<File> photoFiles = new ArrayList<>();

    private ShareManager shareManager;
    /**
     * Stays null unless a send with photos got at least one URL back; publishCircle serialises it
     * as the picture list.
     */
    private PublishCircleBody circleRequest = null;
    /**
     * Extra request params holding the picture list: null for a text-only send, and set by
     * publishCircle otherwise.
     */
    private HttpParams requestParams = null;
    /**
     * Latest text of the body field, updated after each edit. It is null until the first edit, and
     * the send handler treats null as empty.
     */
    private String contentText;

    /**
     * Company returned by the selector; it stays null if the user never picks one.
     */
    private ChannelOption publisher;


    @Override
    protected int initContentView() {
        return R.layout.activity_publish_article;
    }

    @Override
    protected boolean isSetFilters() {
        return false;
    }

    @Override
    protected void setToolBar(boolean showBack, String title) {
        // The title arguments passed in are ignored, and fixed strings go to the base instead.
        super.setToolBar(showBack, "\u53d1\u5e03\u5708\u6587", "\u53d1\u9001");
    }

    @Override
    protected String isShowHeaderTitle() {
        return "\u53d1\u5e03\u5708\u6587";
    }

    @Override
    protected String isSHowRightTitle() {
        return "\u53d1\u9001";
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // The share helper is created up front because onSuccess may use it after a post that
        // included photos.
        shareManager = new ShareManager();
        // The listener does its work in onRightForbiddenClick, and isNeedForbidClick returns true
        // for this screen.
        setOnClickRightListener(new PublishClickListener());
        setupViews();
    }

    private void setupViews() {
        etContentBody.setHint("\u804a\u70b9\u4ec0\u4e48\u5427~");
        // The counter starts at the full 1000 characters, and afterTextChanged lowers it as text
        // is typed.
        String value = getContext().getString(R.string.string_value_circle_article_count, 1000);
        tvCountEdit.setText(value);

        photoList = new ArrayList<>();
        // The adapter is given photoList itself, so new thumbnails appear when addPhotos appends
        // to that list and calls notifyDataSetChanged.
        photoAdapter = new PublishedImageGridAdapter(photoList, getContext());
        gw.setAdapter(photoAdapter);
        gw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The keyboard is hidden before the permission flow starts; the tapped cell is
                // passed along as the view that showPicker anchors its popup to.
                KeyboardUtils.hideSoftInput(getContext(), etContentBody);
                PublishArticlePermissions.requestMediaPermissions(PublishArticleActivity.this, view);
            }
        });

        etContentBody.addTextChangedListener(new LimitTextWatcher(2000) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Removes every space: the text is split on single spaces and rejoined, so "a b
                // c" becomes "abc", and the result is written back. The rewritten text has no
                // spaces, so when setText fires the watcher again it stops here. The cursor is
                // then put back at the edit's start offset.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    etContentBody.setText(str1);
                    etContentBody.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                contentText = s.toString();
                // Remaining count against 1000; for example, after 30 characters are typed the
                // label shows 970.
                int count = 1000 - s.length();
                String value = getContext().getString(R.string.string_value_circle_article_count, count);
                tvCountEdit.setText(value);
            }
        });

        // Fetches the profile without a loading indicator. It fills the publisher label with the
        // user's alias and stores identify_code in preferences; on error or failure the label
        // keeps its layout text.
        ApiManager2.getInstance().requestUserInfo(new JsonCallback<UserProfile>(getActivity()) {
            @Override
            protected void onSuccess(UserProfile dataInfo, Call call) {
                if (dataInfo != null) {
                    PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putString("identify_code", dataInfo.getIdentify_code());
                    tvPublisherTag2.setText(dataInfo.getUser_alias_name());
                }
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }

            @Override
            protected void onFailure(int code, String msg, Call call) {
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });

        llClickSwitch2.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Opens the company selector with the last chosen index and the stored seller id;
                // the answer comes back in onActivityResult under request code 0x81.
                startActivityForResult(new Intent(getActivity(), CircleSelectCompActivity.class)
                        .putExtra("sel_position", selectedPosition)
                        .putExtra("sel_sellerId", PreferenceHelper.getInstance(getContext()).getString(ParamKeys.SELLER_ID)), 0x81);
            }
        });
    }

    /**
     * Toolbar send handler. onRightClick is empty, and the whole send path runs in
     * onRightForbiddenClick.
     */
    private class PublishClickListener implements RightClickListener {

        @Override
        public void onRightClick() {

        }

        @Override
        public void onRightForbiddenClick() {
            // The trimmed text is what gets checked and sent, so content made only of whitespace
            // is rejected, and leading or trailing spaces never reach the server.
            String text = contentText != null ? contentText.trim() : "";
            // The image maps are read from the adapter rather than from photoList.
            List<Map<String, String>> images = photoAdapter.getImages();

            if (TextUtils.isEmpty(text)) {
                ToastUtils2.showToast("\u8bf7\u8f93\u5165\u60f3\u8981\u53d1\u9001\u7684\u5708\u6587\u5185\u5bb9");
            } else {
                KeyboardUtils.hideSoftInput(PublishArticleActivity.this, etContentBody);
                uploadPhotos(text, images);
            }
        }
    }

    /**
     * Flattens each map's values into uploadPaths (addPhotos puts one "path" entry in each map),
     * makes a File for each path, and uploads them with a loading indicator; the callback
     * continues into publishCircle with the returned URLs. With no images, requestParams is
     * cleared so that a picture list from an earlier attempt is not sent again.
     */
    private void uploadPhotos(final String content, List<Map<String, String>> photoList) {
        if (photoList != null && photoList.size() > 0) {
            // Both lists are replaced on each call, so a retry does not append the previous
            // attempt's files a second time.
            uploadPaths = new ArrayList<>();
            photoFiles = new ArrayList<>();
            for (int i = 0; i < photoList.size(); i++) {
                Map<String, String> map = photoList.get(i);
                for (String imgPath : map.keySet()) {
                    uploadPaths.add(photoList.get(i).get(imgPath));
                }
            }

            LogUtils.debug("upload image: " + AppContextHolder.toJson(uploadPaths));

            for (int i = 0; i < uploadPaths.size(); i++) {
                File file = new File(uploadPaths.get(i));
                photoFiles.add(file);
            }

            ImageUploader.getInstance().setShowLoading(true).upload(new ImageUploader.UploadCallback() {
                @Override
                public void onUploaded(List<String> urls) {
                    publishCircle(content, urls);
                }
            }, photoFiles);
        } else {
            requestParams = null;
            submitArticle(content);
        }

    }

    /**
     * Copies the URLs into a new PublishCircleBody and puts its JSON under PIC_LIST. With null or
     * empty urls, circleRequest is left as it was, which is null unless an earlier send set it.
     */
    private void publishCircle(String content, List<String> urls) {
        if (urls != null && urls.size() > 0) {
            circleRequest = new PublishCircleBody();
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < urls.size(); i++) {
                imgList.add(urls.get(i));
            }
            circleRequest.setPicUrlList(imgList);
        }

        requestParams = new HttpParams();
        Log.e("publishCircle: ", AppContextHolder.toJson(circleRequest));
        requestParams.put(ParamKeys.PIC_LIST, AppContextHolder.toJson(circleRequest));

        submitArticle(content);
    }

    /**
     * Posts the user id, token, trimmed content and picture params. When a company was chosen, its
     * id goes as SELLER_ID in a separate params object, cp.
     */
    private void submitArticle(final String content) {

        HttpParams cp = null;
        if (getDefaultIconId() != null) {
            cp = new HttpParams();
            String articleCompanyId = getDefaultIconId().getId();
            cp.put(ParamKeys.SELLER_ID, articleCompanyId);
        }

        ApiRequests.post(ApiManager.getInstance().getPublishArticleUrl())
                .params(ParamKeys.USER_ID, ApiManager.getInstance().getUserId())
                .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.TOKEN))
                .params(ParamKeys.CONTENT, content)
                .params(requestParams)
                .params(cp)
                .execute(new JsonCallback<PublishResult>(getActivity()) {
                    // The failure and error handlers are empty, so the screen stays open with its
                    // text and photos for another send.
                    @Override
                    protected void onFailure(int msgErr, String errorMsg, Call call) {
                    }

                    @Override
                    protected void onSuccess(PublishResult dataInfo, Call call) {
                        // Sharing is offered only when files were sent. Dialog position -1 closes
                        // with RESULT_OK; position 0 shares the content and files to the timeline
                        // and then closes; any other position leaves the screen open.
                        if (photoFiles != null && photoFiles.size() > 0) {
                            ToastUtils2.showShareDialog(new WeakReference<Activity>(getActivity()), new ItemClickListener() {
                                @Override
                                public void onResult(Object tag, int position) {
                                    switch (position) {
                                        case -1:
                                            setResult(RESULT_OK);
                                            finish();
                                            break;
                                        case 0:
                                            shareManager.shareToTimeline(PublishArticleActivity.this, content, photoFiles);
                                            setResult(RESULT_OK);
                                            finish();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                        } else {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }
                });
    }

    /**
     * Annotated as needing camera and storage permissions. Item 1 opens the picker under request
     * 0x31, with max set to 10 minus the adapter count: with 4 photos shown, max is 6. Any other
     * item takes a photo under request code 1. Both results arrive in onActivityResult.
     */
    @NeedsPermission({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    void showPicker(View view) {
        PopupMenu popupMenu = new PopupMenu(
                new String[]{"\u62cd\u7167", "\u4ece\u624b\u673a\u76f8\u518c\u4e2d\u9009\u62e9"},
                new SelectAdapter.OnSelectListener() {
                    @Override
                    public void onSelect(int position, String selectItemText) {
                        if (position == 1) {
                            Intent i = new Intent(mContext, PhotoPickerActivity.class)
                                    .putExtra("max", 10 - photoAdapter.getCount()); // 限制可选数量
                            ((Activity) mContext).startActivityForResult(i, 0x31);

                        } else {
                            PhotoPickerManager.getInstance().takePhoto(1);
                        }
                    }
                });
        popupMenu.show(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This list is shared by the first two branches; in the camera branch the single captured
        // path is added to the still-empty list.
        ArrayList<String> dataList = new ArrayList<>();
        if (requestCode == 0x31 && resultCode == PhotoPickerActivity.RESULT_CODE) {
            // Picker result: the selected paths arrive as a serializable ArrayList extra.
            dataList = (ArrayList<String>) data.getExtras().getSerializable(PhotoPickerActivity.EXTRA_PHOTOS);
            addPhotos(dataList);
        }

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The captured image's path is read back from PhotoPickerManager, the same instance
            // whose takePhoto(1) started the capture.
            String imgPath = PhotoPickerManager.getInstance().getPhotoPath();
            dataList.add(imgPath);
            addPhotos(dataList);
        }

        // Company selector result: a choice with a name updates the label and selectedPosition.
        // The label colour is reset whenever a result with data comes back, even when no publisher
        // is in it.
        if (requestCode == 0x81 && resultCode == RESULT_OK && data != null) {
            publisher = (ChannelOption) data.getSerializableExtra("publisher_bean");
            if (publisher != null && !TextUtils.isEmpty(publisher.getName())) {
                tvPublisherTag2.setText(publisher.getName());
                selectedPosition = publisher.getPosition();
            }

            tvPublisherTag2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_normal_color));
        }
    }

    @Override
    protected boolean isNeedForbidClick() {
        return true;
    }

    /**
     * Wraps each path in its own map keyed "path", which is the shape uploadPhotos unpacks. Each
     * map is appended to the adapter's list and the raw path to photoPaths, and the grid is
     * redrawn once after the loop.
     */
    public void addPhotos(ArrayList<String> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            Map<String, String> imgMap = new HashMap<>();
            imgMap.put("path", dataList.get(i));
            photoList.add(imgMap);
            photoPaths.add(dataList.get(i));
        }
        Log.e("photoPath: ", AppContextHolder.toJson(photoList));
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Let the generated dispatcher handle the result for showPicker(View).
        PublishArticlePermissions.onMediaPermissionResult(PublishArticleActivity.this, requestCode, grantResults);
    }

    /**
     * Shows the explanation dialog: choosing proceed continues the permission request, and cancel
     * drops it.
     */
    @OnShowRationale({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    void showRationale(final PermissionRequest request) {
        showRationaleDialog("\u4f7f\u7528\u6b64\u529f\u80fd\u9700\u8981\u6253\u5f00\u76f8\u673a\u548c\u5b58\u50a8\u6743\u9650", request);
    }

    /**
     * On denial, this offers to open the app's settings page through AppSettingsDialog with
     * request code 101.
     */
    @OnPermissionDenied({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    void showNeverAskAgain() {
        new AppSettingsDialog.Builder(this, "\u5f53\u524dApp\u9700\u8981\u7533\u8bf7\u76f8\u673a\u548c\u5b58\u50a8\u6743\u9650,\u9700\u8981\u6253\u5f00\u8bbe\u7f6e\u9875\u9762\u4e48?")
                .setTitle("\u6743\u9650\u7533\u8bf7")
                .setPositiveButton("\u786e\u8ba4")
                .setNegativeButton("\u53d6\u6d88", null)
                .setRequestCode(101)
                .build()
                .show();
    }

    /**
     * The never-ask-again case shows the same kind of settings dialog, with its own message.
     */
    @OnNeverAskAgain({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    void showDenied() {
        new AppSettingsDialog.Builder(this, "\u5f53\u524dApp\u9700\u8981\u7533\u8bf7\u76f8\u673a\u53ca\u5b58\u50a8\u6743\u9650,\u9700\u8981\u6253\u5f00\u8bbe\u7f6e\u9875\u9762\u4e48?")
                .setTitle("\u6743\u9650\u7533\u8bf7")
                .setPositiveButton("\u786e\u8ba4")
                .setNegativeButton("\u53d6\u6d88", null)
                .setRequestCode(101)
                .build()
                .show();
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps do not dismiss it, and the
     * user must choose with one of the two buttons. The messageResId parameter is a plain string
     * passed to setMessage.
     */
    private void showRationaleDialog(String messageResId, final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(messageResId)
                .show();
    }

}
