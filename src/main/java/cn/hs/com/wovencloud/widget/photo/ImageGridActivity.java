/*
 * Photo picker that shows device images from MediaStore in a three-column grid and returns the
 * chosen ones to the caller. onCreate reads IS_MULTI, MULTI_NUM and any preselected IMAGES from
 * the intent, loads the image paths, then builds the top bar and grid in code. In single mode, one
 * tap returns that image at once. In multi mode, taps toggle entries in the selected list up to
 * multiNum, and the complete button returns the list. Both paths end in returnResult, which sets
 * RESULT_CODE_ITEMS with the list under EXTRA_RESULT_ITEMS.
 */
package cn.hs.com.wovencloud.widget.photo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cn.hs.com.wovencloud.widget.photo.bean.ImageItem;

/**
 * 相册选图：网格显示手机里的图片，单选时点一张即返回，多选时最多选 MULTI_NUM 张后点“完成”返回
 * 结果码 RESULT_CODE_ITEMS，选中的图片放在 EXTRA_RESULT_ITEMS
 */
public class ImageGridActivity extends Activity {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    /**
     * Image file paths from MediaStore, newest first. Grid positions index straight into this
     * list.
     */
    private final List<String> allPaths = new ArrayList<>();
    /**
     * Current selection, matched to grid cells by ImageItem.path. This same list is sent back as
     * the result.
     */
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private boolean isMulti;
    private int multiNum;
    private TextView tvComplete;
    private GridAdapter adapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMulti = getIntent().getBooleanExtra("IS_MULTI", false);
        // The cap is 9 when the extra is absent.
        multiNum = getIntent().getIntExtra("MULTI_NUM", 9);
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) getIntent().getSerializableExtra("IMAGES");
        if (images != null) {
            // Preselected images count toward the cap and appear checked in the grid.
            selected.addAll(images);
        }
        // Paths are loaded before the adapter is created, so its first getCount already sees them.
        loadImages();

        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout topBar = new LinearLayout(this);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(Color.parseColor("#333333"));
        topBar.setPadding(padding, padding, padding, padding);
        TextView tvBack = createBarText("返回");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.addView(tvBack);
        TextView tvTitle = createBarText("图片");
        tvTitle.setGravity(Gravity.CENTER);
        // Zero width with weight 1 makes the title fill the space between the back and complete
        // buttons.
        topBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tvComplete = createBarText("");
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult();
            }
        });
        // Complete button is visible only in multi mode. Its text is still updated in single mode.
        tvComplete.setVisibility(isMulti ? View.VISIBLE : View.GONE);
        topBar.addView(tvComplete);
        root.addView(topBar);

        GridView gridView = new GridView(this);
        gridView.setNumColumns(3);
        int spacing = (int) (2 * density);
        gridView.setHorizontalSpacing(spacing);
        gridView.setVerticalSpacing(spacing);
        adapter = new GridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click position maps directly into allPaths, because the grid has no header
                // cells.
                onImageClick(allPaths.get(position));
            }
        });
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateComplete();
    }

    private TextView createBarText(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return textView;
    }

    // 按添加时间倒序读取相册图片
    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves allPaths empty, so the grid shows nothing.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // Column 0 is DATA, the only column in the projection.
            allPaths.add(cursor.getString(0));
        }
        cursor.close();
    }

    /**
     * Linear search by path string, returning -1 when absent. It runs once per drawn grid cell as
     * well as on every tap.
     */
    private int indexOfSelected(String path) {
        for (int i = 0; i < selected.size(); i++) {
            if (path.equals(selected.get(i).path)) {
                return i;
            }
        }
        return -1;
    }

    private void onImageClick(String path) {
        // Single mode drops any preselection, keeps only the tapped image and returns at once.
        if (!isMulti) {
            selected.clear();
            selected.add(new ImageItem(path));
            returnResult();
            return;
        }
        // Tapping a selected path removes it. A new path is added only while the selection is
        // below multiNum; otherwise a toast appears and nothing changes. With multiNum 9 and 9
        // already chosen, a tenth tap only shows the toast.
        int index = indexOfSelected(path);
        if (index >= 0) {
            selected.remove(index);
        } else if (selected.size() >= multiNum) {
            Toast.makeText(this, "最多选择" + multiNum + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(new ImageItem(path));
        }
        // Redraws the cells so the check marks follow the selection.
        adapter.notifyDataSetChanged();
        updateComplete();
    }

    private void updateComplete() {
        // With 3 of 9 chosen, the text reads 完成(3/9).
        tvComplete.setText("完成(" + selected.size() + "/" + multiNum + ")");
    }

    private void returnResult() {
        Intent data = new Intent();
        // The list is an ArrayList of Serializable ImageItem objects, so it goes into the intent
        // as a serializable extra.
        data.putExtra(EXTRA_RESULT_ITEMS, selected);
        setResult(RESULT_CODE_ITEMS, data);
        finish();
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return allPaths.size();
        }

        @Override
        public String getItem(int position) {
            return allPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cell height is a third of the grid width, which makes square cells. Before the grid
            // has a width, size is 0 and the height falls back to WRAP_CONTENT.
            int size = parent.getWidth() / 3;
            // A fresh cell is built on every call, and convertView is not reused.
            FrameLayout cell = new FrameLayout(ImageGridActivity.this);
            cell.setLayoutParams(new AdapterView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView imageView = new ImageView(ImageGridActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(ImageGridActivity.this).load(allPaths.get(position)).into(imageView);
            // Selection marks are drawn only in multi mode.
            if (isMulti && indexOfSelected(allPaths.get(position)) >= 0) {
                // 选中的图片加半透明遮罩和对勾
                TextView mark = new TextView(ImageGridActivity.this);
                mark.setBackgroundColor(0x66000000);
                mark.setTextColor(Color.WHITE);
                mark.setGravity(Gravity.TOP | Gravity.END);
                mark.setPadding(0, 8, 12, 0);
                mark.setText("✓");
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return cell;
        }
    }
}
