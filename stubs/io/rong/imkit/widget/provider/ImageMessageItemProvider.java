// 替身：融云 IMKit 的 ImageMessageItemProvider（图片消息气泡）
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.ImageMessage;

@ProviderTag(messageContent = ImageMessage.class)
public class ImageMessageItemProvider extends IContainerItemProvider.MessageProvider<ImageMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        ImageView view = new ImageView(context);
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    @Override
    public void bindView(View v, int position, ImageMessage content, UIMessage message) {
        ((ImageView) v).setImageURI(content == null ? null : content.getThumUri());
    }

    @Override
    public Spannable getContentSummary(ImageMessage data) {
        // Fixed label here; IMKit reads this summary from a string resource.
        return new SpannableString("[图片]");
    }

    /** 点击用系统看图打开原图 */
    @Override
    public void onItemClick(View view, int position, ImageMessage content, UIMessage message) {
        // Does nothing without a local Uri or a handling app; IMKit opens its own picture viewer
        // instead.
        if (content == null || content.getLocalUri() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(content.getLocalUri(), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
            view.getContext().startActivity(intent);
        }
    }
}
