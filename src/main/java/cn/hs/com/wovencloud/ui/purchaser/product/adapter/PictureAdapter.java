/*
 * Shows supply pictures as rows whose images load from each picture's URL, and opens a picture
 * viewer when one is tapped. getView binds the image through ImageLoader and attaches a click
 * handler that gathers every picture URL and starts LookPictureActivity at the tapped index.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.SupplyDetail;
import cn.hs.com.wovencloud.widget.lookpicture.LookPictureActivity;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends BaseAdapter{
	private Context context;
	private List<SupplyDetail.SupplyPicInfo> images;
	public PictureAdapter(Context context,List<SupplyDetail.SupplyPicInfo> images){
		this.context=context;
		this.images = images;
	}
	@Override
	public int getCount() {
		// A null picture list counts as empty instead of failing.
		return images == null ? 0 : images.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageHolder holder;
		final ImageHolder finalHolder;
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(),R.layout.supply_my_image_item, null);
			holder = new ImageHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}
		finalHolder = holder;
		ImageLoader.getInstance().loadImage(context, finalHolder.imageView, images.get(position).getImage_url());
        // The listener is replaced on every bind so that a recycled row opens the viewer at its
        // current position, not the one it was first built for.
        finalHolder.imageView.setOnClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				// URLs are gathered at tap time, so the viewer gets the list as it is then; for
				// three pictures and a tap on the second, it receives all three URLs and position
				// 1.
				List<String> urls=new ArrayList<>();
				for (int i = 0; i <images.size() ; i++) {
					urls.add(images.get(i).getImage_url());
				}
				// The intent is built and started from the activity that Core reports as current,
				// not from the adapter's context.
				Intent intent=new Intent(Core.getInstance().getCurrentActivity(), LookPictureActivity.class);
				intent.putExtra("position",position);
				Bundle bundle=new Bundle();
				// ArrayList implements Serializable, which lets this cast succeed.
				bundle.putSerializable(ParamKeys.PICTURE_LIST,(Serializable)urls);
				intent.putExtras(bundle);
				Core.getInstance().getCurrentActivity().startActivity(intent);
			}
		});
		return convertView;
	}
	public class ImageHolder {
		private ImageView imageView;
		public ImageHolder(View convertView) {
			imageView = (ImageView) convertView.findViewById(R.id.supplyMyImageIV);
		}
	}
}
