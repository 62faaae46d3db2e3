/*
 * Runs the screen for composing a circle post: a text box that strips spaces and shows how many
 * characters are left, a grid of chosen photos, and a publisher label. The label is first filled
 * from the user profile and then replaced by a company chosen on a selection screen. Camera and
 * picker results come back through onActivityResult and are passed to a Handler, which appends
 * each path to photoList and refreshes the grid adapter. Publishing uploads the photo files first,
 * then posts the text with the returned URLs and finishes the host activity on success. The host
 * reads the text and photos through getters and receives grid taps through ItemClickListener.
 */
package cn.hs.com.wovencloud.ui.circle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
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
import android.widget.Toast;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.BaseFragment;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.company.ChannelOption;
import cn.hs.com.wovencloud.ui.circle.activity.CircleSelectCompActivity;
import cn.hs.com.wovencloud.ui.circle.adapter.PublishedImageGridAdapter;
import cn.hs.com.wovencloud.ui.circle.article.PublishCircleBody;
import cn.hs.com.wovencloud.ui.circle.model2.PublishResult;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.util.KeyboardUtils;

import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.watcher.LimitTextWatcher;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.widget.popwindow.PopupMenu;
import com.app.framework.widget.popwindow.SelectAdapter;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PublishStatusNewFragment extends BaseFragment {

    /**
     * Absolute path of the public DCIM directory, computed once when the class loads;
     * createPhotoFile puts the popup's camera output here.
     */
    public static final String dcimPath = Environment.getExternalStoragePublicDirectory
            (Environment.DIRECTORY_DCIM).getAbsolutePath();
    @BindView(R.id.etContentBody)
    EditText etContentBody;
    @BindView(R.id.gw)
    GridView gridView;
    @BindView(R.id.tvCountEdit)
    TextView tvCountEdit;

    @BindView(R.id.ivPublisherIcon)
    ImageView ivPublisherIcon;
    @BindView(R.id.tvPublisherTag)
    TextView tvPublisherTag;
    @BindView(R.id.tvPublisherTag2)
    TextView tvPublisherTag2;
    @BindView(R.id.llClickSwitch2)
    LinearLayout llClickSwitch2;
    /**
     * Created in initViews and handed to the grid adapter; addPhoto appends to it and then calls
     * notifyDataSetChanged so the grid redraws.
     */
    private List<Map<String, String>> photoList;

    private PublishedImageGridAdapter photoAdapter;
    private String contentText;
    /**
     * Set by createPhotoFile before the camera starts and read back when the REQUEST_CAMERA result
     * arrives; if it is null or empty, no photo is added.
     */
    private String photoPath;
    private PublishArticleListener publishArticleListener;
    private ItemClickListener itemClickListener;
    private ChannelOption publisherBean;

    public ChannelOption getPublisherBean() {
        return publisherBean;
    }

    //取照片相关
    private final int REQUEST_CAMERA = 1;
    private final int REQUEST_PICK_PHOTO = 2;
    /**
     * Folder used by takePhoto for its timestamped temp files, separate from the DCIM folder used
     * by the popup's camera option.
     */
    private final String circleDirPath = Environment.getExternalStorageDirectory() + "/jzy_circle/";
    private final String tempPhotoName = "temp_photo.jpg";
    private File tempPhotoFile;

    private boolean sendEnabled = false;

    public static PublishStatusNewFragment newInstance() {
        PublishStatusNewFragment fragment = new PublishStatusNewFragment();

        return fragment;
    }

    @Override
    protected void parseArguments(Bundle bundle) {

    }

    @Override
    protected boolean shouldFilterInput() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_publish_status_new;
    }

    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        showContent(false);

        etContentBody.setHint("聊点什么吧~");
        // The counter starts by showing 1000 characters left, before anything is typed.
        String tipContent = getContext().getString(R.string.string_value_circle_article_count, 1000);
        tvCountEdit.setText(tipContent);
        photoList = new ArrayList<>();
        photoAdapter = new PublishedImageGridAdapter(photoList, getContext());

        gridView.setAdapter(photoAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyboardUtils.hideSoftInput(getContext(),etContentBody);
                if (itemClickListener != null){
                    itemClickListener.onItemClick(view);
                }

            }
        });

        // Each override calls super first so the limiting behaviour of LimitTextWatcher still
        // applies before the extra handling here.
        etContentBody.addTextChangedListener(new LimitTextWatcher(2000) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                super.onTextChanged(s, start, before, count);

                // spaces are not allowed in the content, strip them out
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str2 = "";
                    for (int i = 0; i < str.length; i++) {
                        str2 += str[i];
                    }
                    etContentBody.setText(str2);
                    etContentBody.setSelection(start);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // Cached on every edit and returned by getContentText; it stays null until the
                // first change.
                contentText = s.toString();

                // Remaining count is 1000 minus the current length, so 37 typed characters show
                // 963.
                int leftCount = 1000 - s.length();
                String tipContent = getContext().getString(R.string.string_value_circle_article_count, leftCount);
                tvCountEdit.setText(tipContent);
            }
        });

        // Loads the profile without a loading indicator. On success it saves identify_code to
        // preferences and shows the alias; on failure or a network error the label stays as it
        // was.
        ApiManager2.getInstance().requestUserInfo(new JsonCallback<UserProfile>(getActivity()) {

            @Override
            protected void onResult(UserProfile userProfile, Call call) {
                if (userProfile != null){
                    PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putString("identify_code", userProfile.getIdentify_code());
                    tvPublisherTag2.setText(userProfile.getUser_alias_name());
                }
            }

            @Override
            protected void onFailure(int responseCode, String msg, Call call) {

            }

            @Override
            protected boolean showLoading() {
                return false;
            }

            @Override
            protected void onNetworkError(Call call, Response response, Exception e) {

            }

        });
        // Opens the company selector with request code 129 and passes the last chosen position and
        // the stored seller id; the 129 branch of onActivityResult handles the reply.
        llClickSwitch2.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                startActivityForResult(new Intent(getActivity(), CircleSelectCompActivity.class)
                        .putExtra("sel_position", selPosition)
                        .putExtra("sel_sellerId", PreferenceHelper.getInstance(getContext()).getString(ParamKeys.SELLER_ID)), 129);
            }
        });

    }
    /**
     * Holds the flattened local paths that uploadImages turns into File objects for the uploader.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Reads every value of every map (addPhoto stores one "path" entry per map), wraps each value
     * in a File and uploads them with a loading indicator. publishCircle runs only from the upload
     * callback, so the post is sent with the uploaded URLs rather than local paths.
     */
    private void uploadImages(final String content, List<Map<String, String>> imagesPath) {
        if (imagesPath != null && imagesPath.size()>0) {
            for (int i=0;i<imagesPath.size();i++){
                for (String key : imagesPath.get(i).keySet()) {
                    imagePaths.add(imagesPath.get(i).get(key));
                }
            }
        }
        List<File> files = new ArrayList<>();
        LogUtils.debug("upload image: "+ AppContextHolder.toJson(imagePaths));
        for (int i = 0; i < imagePaths.size(); i++) {
            files.add(new File(imagePaths.get(i)));
        }

        ImageUploader.getInstance().setShowLoading(true).upload(new ImageUploader.UploadCallback() {
            @Override
            public void onUploaded(List<String> pathList) {

                publishCircle(content,pathList);

            }
        }, files);


    }


    /**
     * Copies the uploaded URLs into a PublishCircleBody and sends it as JSON under MEDIA_JSON;
     * when the list is null or empty, no media body is built. User id, stored seller id as company
     * id, and the text are always sent.
     */
    private void publishCircle(String content,List<String> pathList) {
        HttpParams params = new HttpParams();
        PublishCircleBody body = null;
        if (pathList != null && pathList.size()>0) {
            body = new PublishCircleBody();
            List<String> pathRList = new ArrayList<>();
            for (int i = 0; i <pathList.size() ; i++) {
                pathRList.add(pathList.get(i));
            }
            body.setPicUrlList(pathRList);
        }
        if (body != null) {
            Log.e("publishCircle: ", AppContextHolder.toJson(body));
            params.put(ParamKeys.MEDIA_JSON, AppContextHolder.toJson(body));
        }else {
            params=null;
        }
        ApiRequests.postRequest(ApiManager.getInstance().getPublishCircleUrl())
                .params(ParamKeys.USER_ID, ApiManager.getInstance().getUserId())
                .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.CONTENT, content)
                .params(params)
                .execute(new JsonCallback<PublishResult>(getActivity()) {

                    @Override
                    protected void onFailure(int responseCode, String msg, Call call) {

                    }

                    @Override
                    protected void onResult(PublishResult publishResult, Call call) {
                        // Success reports RESULT_OK to the calling activity and closes it;
                        // onFailure and onNetworkError do nothing.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }

                    @Override
                    protected void onNetworkError(Call call, Response response, Exception e) {

                    }
                });

    }
 /**
  * Shows the photo-source popup anchored to the given view.
  */
 public void applyFilterRecursively(View view) {
     showPhotoPopup(view);
    }

    private void showPhotoPopup(View v) {
        new PopupMenu(new String[]{"拍照","从手机相册中选择"}, new SelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // Position 0 is the camera option and position 1 is the picker, matching the order
                // of the menu strings.
                switch (position) {
                    case 0:
                        // Must run before the intent is built, because it sets photoPath, which
                        // becomes the EXTRA_OUTPUT file.
                        createPhotoFile();
                        Intent i = new Intent(
                                android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        i.putExtra(
                                android.provider.MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(photoPath)));
                        startActivityForResult(i,
                                REQUEST_CAMERA);
                        break;
                    case 1:
                        Intent intent = new Intent(getContext(), PhotoPickerActivity.class)
                                .putExtra("max", 10 - photoAdapter.getCount());
                        startActivityForResult(intent, LoadType.REQUEST_PHOTO_PICKER);
                        break;
                }
            }

        }).show(v);
    }

    /**
     * Creates an empty timestamped .png under DCIM if none exists and stores its path in
     * photoPath. An IOException is only printed. If storage is not mounted, it shows a toast and
     * leaves photoPath unchanged.
     */
    public void createPhotoFile() {

        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {// 判断是否有扩展卡
            photoPath = dcimPath + "/" + System.currentTimeMillis() + ".png";
            setPhotoPath(photoPath);
            File file = new File(photoPath);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else {
            Toast.makeText(AppContext.getAppContext(), "SD卡未插入", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    protected void initStates() {

    }


    /**
     * 拍照
     */
    public void takePhoto() {
        // mkdir creates only the last folder level. The camera writes to a timestamped file inside
        // it, and the result comes back under REQUEST_CAMERA.
        if (isSdCardMounted()) {
            File dir = new File(circleDirPath);
            if (!dir.exists()) {
                dir.mkdir();
            }
            tempPhotoFile = new File(dir, System.currentTimeMillis() + "_" + tempPhotoName);
            Uri fileUri = Uri.fromFile(tempPhotoFile);
            Intent intent = new Intent();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getContext(), "未找到存储卡，无法拍照！", Toast.LENGTH_SHORT)
                    .show();
        }

    }


    public boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Created with no explicit Looper, so messages are handled on the looper of the thread that
     * constructs the fragment. The two what codes are the values set in onActivityResult.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A camera result carries one absolute path as its obj.
            if (msg.what == -1431655766) {
                addPhoto(msg.obj.toString());
            }else if (msg.what == -1145324613){
                // A picker result carries a list of paths, added in order.
                List<String> pathList = (List<String>) msg.obj;
                for (int i = 0; i <pathList.size() ; i++) {
                    addPhoto(pathList.get(i));
                }
            }
        }
    };
    /**
     * Position of the last chosen publisher, sent back to the selector when it is opened again.
     */
    private int selPosition=0;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the value of Activity.RESULT_OK; the path comes from photoPath, not from the
        // returned intent.
        if (requestCode == REQUEST_CAMERA && resultCode == -1) {
            if (!TextUtils.isEmpty(photoPath)) {
                File file = new File(photoPath);
                final Message msg = new Message();
                msg.what = -1431655766;
                msg.obj = file.getAbsolutePath();
                messageHandler.sendMessage(msg);
            }
        }

        // The picker uses its own result code and returns the picked paths as a serialized
        // ArrayList in its extras.
        if (requestCode == LoadType.REQUEST_PHOTO_PICKER && resultCode == PhotoPickerActivity.RESULT_CODE_PICKED) {

            ArrayList<String> dataPath = (ArrayList<String>) data.getExtras().getSerializable(PhotoPickerActivity.EXTRA_PICKED_PHOTOS);
            Log.i("onActivityResult: ", AppContextHolder.toJson(dataPath));
            Message msg = new Message();
            msg.what = -1145324613;
            msg.obj = dataPath;
            messageHandler.sendMessage(msg);
        }

        // 129 matches the request sent from llClickSwitch2. The label text and selPosition change
        // only when the chosen publisher has a non-empty name, but the text colour is reset
        // whenever data is present.
        if (requestCode == 129 && resultCode==-1){
            if (data != null){
                publisherBean = (ChannelOption) data.getSerializableExtra("publisher_bean");

            if (publisherBean != null && !TextUtils.isEmpty(publisherBean.getName())){
                tvPublisherTag2.setText(publisherBean.getName());
                selPosition=publisherBean.getPosition();
            }

            tvPublisherTag2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_normal_color));
            }

        }
    }

    public String getContentText() {
        return contentText;
    }

    /**
     * Reads from the adapter, not from photoList.
     */
    public List<Map<String, String>> getSelectedPhotos() {
        return photoAdapter.getImages();
    }

    /**
     * Clearing the text fires the watcher, which sets contentText to "" and the counter back to
     * 1000.
     */
    public void clearContent() {
        etContentBody.setText("");
        photoAdapter.clearImages();
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    private List<String> selectedPaths = new ArrayList<>();

    /**
     * Each photo is stored as a one-entry map under "path", the shape uploadImages flattens. The
     * path is also kept in selectedPaths.
     */
    public void addPhoto(String image) {
        Map<String, String> map = new HashMap<>();
        map.put("path", image);
        photoList.add(map);
        selectedPaths.add(image);
        Log.e("photoPath: ", AppContextHolder.toJson(photoList));
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public PublishArticleListener getPublishArticleListener() {
        return publishArticleListener;
    }

    public void setPublishArticleListener(PublishArticleListener publishArticleListener) {
        this.publishArticleListener = publishArticleListener;
    }

    public void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }

    /**
     * Host callback for grid taps; the soft keyboard is hidden before it is called.
     */
    public interface ItemClickListener {
        void onItemClick(View v);
    }

    public boolean getSendEnabled() {
        return sendEnabled;
    }

    public void setSendEnabled(boolean sendEnabled) {
        this.sendEnabled = sendEnabled;
    }

    /**
     * Stored and returned here for the host; its parameters match those of uploadImages.
     */
    public interface PublishArticleListener {
        void onPublish(final String s, final List<Map<String, String>> imagesPaths);
    }

}
