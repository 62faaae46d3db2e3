/*
 * Shows a single title row at the top of a vlayout list, using the title passed in or the one set
 * later through setTitle.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class IMOrderHeadAdapter extends DelegateAdapter.Adapter
{

    private LayoutHelper layoutHelper;
    private String  title;

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
        bindItemView( (ViewHolder) holder, position );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        return createItemViewHolder( parent, viewType );
    }

    /**
     * The title may be changed later; the layout helper is returned unchanged whenever vlayout
     * asks for it.
     */
    public IMOrderHeadAdapter( LayoutHelper layoutHelper, String title )
    {
        this.layoutHelper = layoutHelper;
        this.title = title;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    public ViewHolder createItemViewHolder( ViewGroup parent, int viewType ) {
        return new ViewHolder( LayoutInflater.from( parent.getContext() ).inflate( R.layout.im_wish_head_item, parent, false ) );
    }

    public void bindItemView( ViewHolder holder, int position ) {
        holder.titleText.setText( title );
    }

    /**
     * Always one row, even when the title is null or empty.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;

        public ViewHolder( View itemView ) {
            super( itemView );
            titleText = (TextView) itemView.findViewById( R.id.imWishHeadNmaeTV );
        }
    }

    /**
     * Redraws the single row so the new title shows at once.
     */
    public void setTitle( String title ) {
        this.title = title;
        notifyDataSetChanged();
    }

}
