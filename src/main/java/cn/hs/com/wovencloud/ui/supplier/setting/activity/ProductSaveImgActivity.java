/*
 * Lets a supplier assemble an ordered list of product detail pictures, capped at 15. The list may
 * arrive through the intent extra "picList", and it is returned in that same extra when the user
 * confirms leaving. picList is shared with MoveAdapter, which displays it. Each add (camera or
 * photo picker, then upload through ImageUploader), each drag reorder and each remove changes the
 * list in place. The code then refreshes the adapter and recomputes the remaining-count label, and
 * removes and drags also renumber each item's sort field. initListener must run before any upload
 * callback, since those callbacks use moveAdapter and tvMax.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.PermissionCallback;
import cn.hs.com.wovencloud.base.me.manager.FullyLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.MoveAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.OnRecyclerItemClickListener;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.SwipeRecyclerView;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsDetailPic;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.widget.photoPicker.manager.PhotoPickerManager;
import com.app.framework.widget.popwindow.PopupMenu;
import com.app.framework.widget.popwindow.SelectAdapter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductSaveImgActivity extends BaseActivity {


    /**
     * Two remove callbacks are wired in initListener, one on this view and one on the adapter, and
     * both keep the list and label in step.
     */
    @BindView(R.id.productImgGV)
    SwipeRecyclerView productImgGV;
    @BindView(R.id.addIMG)
    ImageView addIMG;
    /**
     * Shows how many slots are left, computed as 15 minus the current list size.
     */
    @BindView(R.id.tvMax)
    TextView tvMax;

    /**
     * This exact instance is handed to MoveAdapter, so it is changed only in place, and every
     * change is followed by an adapter notify.
     */
    private List<GoodsDetailPic> picList = new ArrayList<>();
    private MoveAdapter moveAdapter;
    private String picPath; // 商品介绍图

    /**
     * Holds the sort value given to the next uploaded picture. It is reset to the list size after
     * loads, removals and batch uploads, and incremented after a single upload.
     */
    private int picCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_img_save;
    }

    @Override
    protected boolean shouldInterceptBack() {
        return true;
    }

    /**
     * Cancel closes the screen without a result. Confirm returns the list with RESULT_OK even when
     * it is empty, whereas the back-key dialog in onKeyDown refuses an empty list.
     */
    @Override
    public void onTitleBack() {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        sweetAlertDialog.setTitleText("提示").setCancelText("　　取消　　").setConfirmText("　　确定　　")
                .setContentText("是否保存详情图片？？").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                finish();
            }
        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                Intent intent = new Intent();
                // picList is an ArrayList, which makes the cast valid. The key matches the one
                // that initListener reads.
                intent.putExtra("picList", (Serializable) picList);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }).show();
        // Tapping outside closes the dialog and keeps the screen open without a result.
        sweetAlertDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {
        super.initListener();

        setTitle("添加详情图片", "");
        // A missing extra leaves the list empty instead of adding null.
        if (getIntent().getSerializableExtra("picList") != null) {
            picList.addAll((List<GoodsDetailPic>) getIntent().getSerializableExtra("picList"));
        }
        // Seeding from the incoming size continues the sort numbering. For example, 4 incoming
        // pictures make the next sort 4 and the label show 11.
        picCount = picList.size();
        int remaining = 15 - picList.size();
        tvMax.setText("您最多还可上传" + remaining + "张图片");

        moveAdapter = new MoveAdapter(picList, this);
        productImgGV.setAdapter(moveAdapter);

        FullyLinearLayoutManager gridLayoutManager = new FullyLinearLayoutManager(this);
        productImgGV.setLayoutManager(gridLayoutManager);

        // The list view is hidden while there are no pictures, and the same check is repeated
        // after each change.
        if (picList.size() > 0) {
            productImgGV.setVisibility(View.VISIBLE);
        } else {
            productImgGV.setVisibility(View.GONE);
        }
        // Removes the item, then renumbers sort as 0..n-1 so that sort equals position. For
        // example, removing index 1 of four items leaves sorts 0, 1, 2 and a label of 12.
        moveAdapter.setRightClickListener(new MoveAdapter.RightClickListener() {
            @Override
            public void onRemove(int position, String remove) {
                Log.d("bao", "picAdapter的删除");
                picList.remove(position);
                picCount = picList.size();
                for (int i = 0; i < picList.size(); i++) {
                    picList.get(i).sort = i;
                }
                if (picList.size() > 0) {
                    productImgGV.setVisibility(View.VISIBLE);
                } else {
                    productImgGV.setVisibility(View.GONE);
                }
                int remaining = 15 - picList.size();
                tvMax.setText("您最多还可上传" + remaining + "张图片");
                moveAdapter.notifyDataSetChanged();
            }
        });
        productImgGV.addOnItemTouchListener(new OnRecyclerItemClickListener(productImgGV) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // A long press starts a manual drag and a 70 ms vibration for every row except
                // position 0. Long-press dragging is disabled in the callback below, so this is
                // the only way a drag begins.
                if (vh.getLayoutPosition() != (0)) {
                    itemTouchHelper.startDrag(vh);
                    //开启震动
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vib.vibrate(70);
                }
            }
        });

        // Assigned after the touch listener is added but before any long press can happen, so the
        // listener never sees a null helper.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Swipe flags are 0, so rows are never swiped away, which is why onSwiped is
                // empty. All four drag directions apply only under a GridLayoutManager, and
                // otherwise only up and down.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                } else {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // Adjacent swaps carry the dragged item step by step. For example, moving from 1
                // to 3 swaps (1,2) then (2,3), and the items formerly at 2 and 3 shift to 1 and 2.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(picList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(picList, i, i - 1);
                    }
                }
                // The adapter is told about the move after the list already matches it. Sort is
                // then renumbered so the saved order follows what is on screen.
                moveAdapter.notifyItemMoved(fromPosition, toPosition);
                for (int i = 0; i < picList.size(); i++) {
                    picList.get(i).sort = i;
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Returning false disables the helper's own long-press detection.
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // The lifted row is tinted while it is dragged. clearView undoes the tint when the
                // drag ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // 0 is a fully transparent color, which removes the gray tint.
                viewHolder.itemView.setBackgroundColor(0);
            }
        });
        itemTouchHelper.attachToRecyclerView(productImgGV);

        addIMG.setOnClickListener(new AddImageClickListener());

        // Follows the same steps as the adapter's remove path, so either callback leaves picList,
        // picCount, visibility and the label consistent.
        productImgGV.setRightClickListener(new SwipeRecyclerView.RightClickListener() {
            @Override
            public void onRemove(int position, String remove) {
                Log.d("bao", "SwipeRecyclerView的删除");
                picList.remove(position);
                picCount = picList.size();
                for (int i = 0; i < picList.size(); i++) {
                    picList.get(i).sort = i;
                }
                if (picList.size() > 0) {
                    productImgGV.setVisibility(View.VISIBLE);
                } else {
                    productImgGV.setVisibility(View.GONE);
                }
                moveAdapter.notifyDataSetChanged();
                int remaining = 15 - picList.size();
                tvMax.setText("您最多还可上传" + remaining + "张图片");
            }
        });
    }

    private ItemTouchHelper itemTouchHelper;

    /**
     * 通过图片上传地址批量上传
     *
     * @param mList 待上传的图片文件
     */
    public void uploadImages(List<File> mList) {
        // The callback receives the uploaded URLs and appends each one as a new picture after the
        // existing ones.
        ImageUploader.getInstance().uploadBatch(new ImageUploader.BatchUploadCallback() {
            @Override
            public void onBatchUploaded(List<String> imgurl) {
                Log.i(logTag, "onActivityResult: " + imgurl.toString());
                for (int i = 0; i < imgurl.size(); i++) {
                    // New items are numbered from picCount. For example, with picCount 3, three
                    // URLs get sorts 3, 4 and 5.
                    picList.add(new GoodsDetailPic(imgurl.get(i), picCount + i));
                }
                if (picList.size() > 0) {
                    productImgGV.setVisibility(View.VISIBLE);
                } else {
                    productImgGV.setVisibility(View.GONE);
                }
                // The adapter already holds the same picList, so refreshing it shows the
                // added pictures.
                moveAdapter.notifyDataSetChanged();
                // picCount is updated only after the loop, so every item in this batch was
                // numbered from the same base.
                picCount = picList.size();
                int remaining = 15 - picList.size();
                tvMax.setText("您最多还可上传" + remaining + "张图片");
            }
        }, mList);
    }

    public void addSinglePic(String picPath) {
        List<File> files = new ArrayList<>();
        files.add(new File(picPath));
        ImageUploader.getInstance().uploadSingle(new ImageUploader.UploadCallback() {
            @Override
            public void onUploaded(List<String> imgurl) {
                // The picture is added only when exactly one URL comes back. Any other count
                // leaves the list and label unchanged.
                if (imgurl.size() == 1) {
                    picList.add(new GoodsDetailPic(imgurl.get(0), picCount));
                    productImgGV.setVisibility(View.VISIBLE);
                    moveAdapter.notifyDataSetChanged();
                    // Incrementing keeps picCount equal to the list size here, just as the batch
                    // path does by reassigning it.
                    picCount++;
                    int remaining = 15 - picList.size();
                    tvMax.setText("您最多还可上传" + remaining + "张图片");
                }
            }
        }, files);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1130 is the request code sent by the album branch of AddImageClickListener. The picker
        // reports success with its own RESULT_CODE instead of RESULT_OK.
        if (requestCode == 1130 && resultCode == PhotoPickerActivity.RESULT_CODE) {
            //多选结果在PhotoPickerActivity.EXTRA_RESULT当中
            ArrayList<String> selectedPath = (ArrayList<String>) data.getExtras().getSerializable(PhotoPickerActivity.EXTRA_RESULT);
            List<File> files = new ArrayList<>();
            for (int i = 0; i < selectedPath.size(); i++) {
                files.add(new File(selectedPath.get(i)));
            }
            uploadImages(files);
        }

        // Request code 1 matches takePhoto(1), and -1 is Activity.RESULT_OK. The photo path is
        // read back from PhotoPickerManager rather than from data, and an empty path is skipped.
        if (requestCode == 1 && resultCode == -1) {
            picPath = PhotoPickerManager.getInstance().getPhotoPath();
            if (!TextUtils.isEmpty(picPath)) {
                addSinglePic(picPath);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike onTitleBack, confirming here with no pictures shows a toast and keeps the screen
        // open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
            sweetAlertDialog.setTitleText("提示").setCancelText("　　取消　　").setConfirmText("　　确定　　")
                    .setContentText("是否保存详情图片？").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    finish();
                }
            }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    if (picList.size() == 0) {
                        ToastUtils2.show("产品详情图为空");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("picList", (Serializable) picList);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }).show();
            sweetAlertDialog.setCanceledOnTouchOutside(true);
        }
        // Returns true for every key code, so no key event reaches the superclass handler.
        return true;
    }

    /**
     * Opens the image source menu only after the permission request (code 1001) is granted, and
     * only while fewer than 15 pictures exist.
     */
    public class AddImageClickListener extends SafeClickListener {
        @Override
        protected void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.addIMG:
                    requestPermissions(1001, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (picList.size() >= 15) {
                                ToastUtils2.show("最多选择15张");
                            } else {
                                new PopupMenu(new String[]{"相机", "从相册中获取"}, new SelectAdapter.OnSelectListener() {
                                    @Override
                                    public void onSelect(int index, String value) {
                                        // Index 1 opens the multi-select picker, capped at the
                                        // slots left (for example, 15 minus 12 gives 3). Index 0
                                        // takes a camera photo under request code 1.
                                        if (index == 1) {
                                            Intent intent = new Intent(ProductSaveImgActivity.this.getActivity(), PhotoPickerActivity.class);
                                            intent.putExtra("max", 15 - picList.size());
                                            startActivityForResult(intent, 1130);
                                        } else {
                                            PhotoPickerManager.getInstance().takePhoto(1);
                                        }
                                    }
                                }).show(v);

                            }
                        }
                    });
                    break;
            }
        }
    }

}
