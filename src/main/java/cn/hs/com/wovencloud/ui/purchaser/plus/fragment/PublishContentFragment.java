/*
 * A page fragment whose layout depends on an integer position passed in its arguments bundle.
 * newInstance stores the position, onCreateView reads it and inflates one of two layouts, and
 * onActivityCreated sets up that page's views. Position 0 shows a horizontal list of type names
 * through the inner adapter, and position 1 shows the position number as text. Any other value
 * inflates nothing, so onCreateView returns null. The position field is written in onCreateView
 * and read in onActivityCreated, so the lifecycle order matters.
 */
package cn.hs.com.wovencloud.ui.purchaser.plus.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;

import com.app.framework.utils.log.LogUtils;

import java.util.Arrays;
import java.util.List;

public class PublishContentFragment extends Fragment {

    private static final String POSITION_KEY = "position";
    /**
     * Comma-separated source for typeNames; splitting it yields three entries, which is the
     * adapter's item count.
     */
    private String typeNamesText = "定制,加工,现货";
    /**
     * Arrays.asList returns a fixed-size list backed by the split array, so adding or removing
     * entries throws UnsupportedOperationException.
     */
    private List<String> typeNames = Arrays.asList(typeNamesText.split(","));
    RecyclerView typeRecyclerView;
    TextView positionText;

    private int position;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LogUtils.log("AAAAAAA--> " + getArguments().getInt(POSITION_KEY));
        // Cached so onActivityCreated takes the same branch; Bundle.getInt returns 0 for a missing
        // key, which selects the type page.
        position = getArguments().getInt(POSITION_KEY);
        View view = null;
        switch (position) {
            case 0:
                view = inflater.inflate(R.layout.fragment_purchase_publish_content_type, container, false);
                break;
            case 1:
                view = inflater.inflate(R.layout.fragment_purchase_publish_content_desc, container, false);
                break;
            default:
                break;
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        switch (position) {
            case 0:
                // Horizontal and not reversed, so the type entries scroll sideways from the start
                // edge.
                typeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                typeRecyclerView.setAdapter(new PurchaseTypeAdapter());
                break;
            case 1:
                // Appending "" turns the int into a String; passing the bare int to setText would
                // be read as a string resource id.
                positionText.setText(getArguments().getInt("position") + "");
                break;
            default:
        }
    }

    /**
     * The position goes into the arguments bundle because the framework keeps arguments when it
     * recreates a fragment.
     */
    public static Fragment newInstance(int position) {
        PublishContentFragment pageContentFragment = new PublishContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION_KEY, position);
        pageContentFragment.setArguments(bundle);
        return pageContentFragment;
    }

    /**
     * Inner, non-static class so it can read typeNames and call getActivity() on the enclosing
     * fragment.
     */
    public class PurchaseTypeAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createItemHolder only ever returns this ViewHolder type.
            bindItemHolder((ViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return typeNames.size();
        }

        public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false so RecyclerView attaches the row itself, while parent still
            // supplies the layout params.
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_purchase_photo, parent, false));
        }

        public void bindItemHolder(ViewHolder holder, int position) {

        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
