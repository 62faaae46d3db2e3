/*
 * Lists the videos in the device's external media store, newest first, and lets the user pick one.
 * Picking a row returns its file path under "path" with result code 102 and closes the screen.
 * loadVideos runs once from initUiAndListener and reads every row of the query into videoList,
 * with each thumbnail already decoded. It hands that same list to VideoAdapter, which draws the
 * rows with the holder pattern and opens a tapped thumbnail in an external player.
 * VideoItemClickListener reads the picked item from videoList by position.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.open;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.local.video.LocalVideo;
import cn.hs.com.wovencloud.ui.shop.util.FormatUtil;

import java.util.ArrayList;

/**
 * 获取本地视频工具
 */
public class VideoListActivity extends BaseSwipeBackActivity {
    @BindView(R.id.lv_video)
    ListView mListView;
    @BindView(R.id.tv_nodata)
    TextView noData;
    /**
     * Filled by loadVideos and shared by reference with the adapter, so list positions and adapter
     * positions match.
     */
    ArrayList<LocalVideo> videoList;
    /**
     * The launching intent, reused as the result intent.
     */
    private Intent intent;

    @Override
    protected void setToolBar(boolean isSHowBackImg, String titleContent) {
        // The passed title is ignored in favour of a fixed string.
        super.setToolBar(isSHowBackImg, "\u672c\u5730\u89c6\u9891");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        intent = getIntent();
        loadVideos();
        mListView.setOnItemClickListener(new VideoItemClickListener());
    }

    private void loadVideos() {
        // A new list is made on each call, so loading again does not append duplicates.
        videoList = new ArrayList<LocalVideo>();
        // Only these columns are read below. getColumnIndexOrThrow throws if a requested column is
        // not in the projection.
        final String[] projection = new String[]{
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE
        };
        // selection and its arguments are built but not passed to the query
        final String where = String.format("%1$s IN (?, ?, ?) AND %2$s > %3$d",
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DURATION,
                2000);
        final String[] args = new String[]{"video/mp4", "video/ext-mp4", "video/3gpp"};
        // No selection is passed, so every video in external storage is returned whatever its type
        // or length, ordered by DATE_ADDED descending.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // moveToFirst is false for an empty result, which leaves videoList empty and the list
        // blank.
        if (cursor.moveToFirst()) {
            do {
                LocalVideo video = new LocalVideo();
                video.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                video.setMimeType(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)));
                video.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)));
                // MediaStore gives DURATION in milliseconds and SIZE in bytes. Both are turned
                // into display strings here, and the raw numbers are not kept.
                video.setTime(FormatUtil.formatDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))));
                video.setSize(FormatUtil.formatSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))));
                // _ID is the key for the thumbnail lookup below.
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDither = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // MICRO_KIND requests the smallest thumbnail. It is fetched for each row during
                // loading and kept on the LocalVideo, so getView only has to set the bitmap.
                video.setB(MediaStore.Video.Thumbnails.getThumbnail(
                        getContentResolver(), id, MediaStore.Video.Thumbnails.MICRO_KIND, options));
                videoList.add(video);
            } while (cursor.moveToNext());
        }
        // The cursor is closed after the loop for both empty and non-empty results.
        cursor.close();
        VideoAdapter adapter = new VideoAdapter(VideoListActivity.this, videoList);
        mListView.setAdapter(adapter);
    }

    /**
     * Holds the same list instance as videoList. setVideos only swaps the reference and does not
     * refresh the list view.
     */
    class VideoAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private ArrayList<LocalVideo> videos;

        public VideoAdapter(Context context, ArrayList<LocalVideo> videoList) {
            this.inflater = LayoutInflater.from(context);
            setVideos(videoList);
        }

        public void setVideos(ArrayList<LocalVideo> videoList) {
            this.videos = videoList;
        }

        @Override
        public int getCount() {
            // 在实际开发中，getCount()返回数据集的长度
            return videos.size();
        }

        @Override
        public Object getItem(int position) {
            return videos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids hold only while the list is unchanged.
            return position;//返回位置
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;//声明一个Holder
            // A recycled row already carries its ViewHolder in its tag, so inflation and
            // findViewById run only when a row is first created.
            if (convertView == null) {
                holder = new ViewHolder();//新建一个Holder对象，（即，拿ViewHolder类来实例化一个对象
                convertView = inflater.inflate(R.layout.item_video_list, null);//赋值listview布局的子项(即用LayoutInflater把布局转成View)
                holder.thumbnail = (ImageView) convertView.findViewById(R.id.video_img);
                holder.title = (TextView) convertView.findViewById(R.id.video_title);
                holder.size = (TextView) convertView.findViewById(R.id.video_size);
                holder.time = (TextView) convertView.findViewById(R.id.video_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.thumbnail.setImageBitmap(videos.get(position).getB());
            holder.title.setText(videos.get(position).getTitle());
            holder.size.setText(videos.get(position).getSize());
            holder.time.setText(videos.get(position).getTime());
            // A fresh listener is set on each bind, so a recycled row opens the video at its
            // current position, not the one it first showed.
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Builds a file URI from the raw path with a generic video type and leaves the
                    // choice of player to the system.
                    intent.setDataAndType(Uri.parse("file://" + videos.get(position).getFilePath()), "video/*");
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {//声明一个Holder类用来装需要装的控件
            ImageView thumbnail;
            TextView title;
            TextView size, time;
        }
    }

    /**
     * Taps on a row, rather than on its thumbnail, end the screen with a result.
     */
    private class VideoItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mListView.getItemAtPosition(position);
            // position indexes videoList directly, which is valid because the adapter wraps that
            // same list.
            String filePath = videoList.get(position).getFilePath();
            intent.putExtra("path", filePath);
            // The result code is 102, not RESULT_OK, so a caller comparing against RESULT_OK will
            // not match.
            setResult(102, intent);
            finish();
        }
    }
}
