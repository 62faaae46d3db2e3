/*
 * Guide screen shown before sharing photos to another app. It reads a photo list and a text from
 * the intent. A tap on the share area copies the text to the clipboard and sends all photos in one
 * ACTION_SEND_MULTIPLE intent aimed at a fixed activity class of another package. If the activity
 * is brought to the front again, it finishes at once instead of showing.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.Window;

import cn.hs.com.wovencloud.R;

import com.app.framework.listener.SafeClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WeiXinShareGuideActivity extends Activity {

    /**
     * Read from the "photoList" extra through an unchecked cast; it is null or empty when the
     * launcher passed no photos.
     */
    private List<File> photoFiles;
    private String shareText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int flag = getIntent().getFlags();
        //被带到前台时不再重复显示
        if ((flag & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //直接finish当前Activity
            finish();
        } else {
            // requestWindowFeature must be called before setContentView, or the platform throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.activity_wei_xin_share_guide);
            photoFiles = (List<File>) getIntent().getSerializableExtra("photoList");
            shareText = getIntent().getStringExtra("content");
            findViewById(R.id.rlClick2Share).setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The text goes to the clipboard first, so it is copied even when there are no
                    // photos to send.
                    cm.setText(shareText);
                    // With no photos nothing is sent and the screen stays open; only a completed
                    // send finishes it.
                    if (null != photoFiles && photoFiles.size() > 0) {
                        ArrayList<Uri> uris = new ArrayList<>();
                        for (int i = 0; i < photoFiles.size(); i++) {
                            // A file Uri may not leave the app on Android 7 and later, so the
                            // photos go out as content Uris of the app's FileProvider.
                            Uri uri = FileProvider.getUriForFile(WeiXinShareGuideActivity.this, getPackageName()
                                    + getString(R.string.rc_authorities_fileprovider), photoFiles.get(i));
                            uris.add(uri);
                        }
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                        intent.setType("image/*");
                        intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }
    }
}
