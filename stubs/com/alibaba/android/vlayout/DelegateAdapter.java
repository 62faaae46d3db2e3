// 替身：vlayout 的 DelegateAdapter（把多个子 Adapter 首尾相接成一个 RecyclerView.Adapter）
package com.alibaba.android.vlayout;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 子 Adapter：多了一个决定排布的 LayoutHelper */
    public static abstract class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private final List<Adapter> adapters = new ArrayList<>();
    private final List<LayoutHelper> helpers = new ArrayList<>();
    private final Map<Adapter, RecyclerView.AdapterDataObserver> observers = new IdentityHashMap<>();
    // 子 Adapter 的 viewType <-> 全局 viewType
    private final Map<Adapter, SparseIntArray> typeMaps = new IdentityHashMap<>();
    private final SparseArray<Adapter> typeOwners = new SparseArray<>();
    private final SparseIntArray localTypes = new SparseIntArray();
    private int nextType = 1;

    /**
     * hasConsistItemType is ignored: local view types are always remapped per sub-adapter, whereas
     * the library, given true, passes them through unchanged.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        // Helpers only set span widths here; in the library each helper lays out its own range of
        // items.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int index = findAdapterIndex(position);
                if (index < 0) {
                    return VirtualLayoutManager.SPAN_COUNT;
                }
                return Math.min(VirtualLayoutManager.SPAN_COUNT,
                        helpers.get(index).getSpanSize(position - offsetOf(index)));
            }
        });
    }

    public void addAdapter(Adapter adapter) {
        final Adapter sub = adapter;
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                int index = adapters.indexOf(sub);
                if (index >= 0) {
                    notifyItemRangeChanged(offsetOf(index) + positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                int index = adapters.indexOf(sub);
                if (index >= 0) {
                    notifyItemRangeChanged(offsetOf(index) + positionStart, itemCount, payload);
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                int index = adapters.indexOf(sub);
                if (index >= 0) {
                    notifyItemRangeInserted(offsetOf(index) + positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                int index = adapters.indexOf(sub);
                if (index >= 0) {
                    notifyItemRangeRemoved(offsetOf(index) + positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };
        adapters.add(adapter);
        LayoutHelper helper = adapter.onCreateLayoutHelper();
        helpers.add(helper != null ? helper : new com.alibaba.android.vlayout.layout.DefaultLayoutHelper());
        observers.put(adapter, observer);
        adapter.registerAdapterDataObserver(observer);
        notifyDataSetChanged();
    }

    public void clear() {
        for (Adapter adapter : adapters) {
            adapter.unregisterAdapterDataObserver(observers.get(adapter));
            SparseIntArray types = typeMaps.remove(adapter);
            if (types != null) {
                for (int t = 0; t < types.size(); t++) {
                    typeOwners.remove(types.valueAt(t));
                    localTypes.delete(types.valueAt(t));
                }
            }
        }
        observers.clear();
        adapters.clear();
        helpers.clear();
        notifyDataSetChanged();
    }

    private int offsetOf(int index) {
        int offset = 0;
        for (int n = 0; n < index; n++) {
            offset += adapters.get(n).getItemCount();
        }
        return offset;
    }

    private int findAdapterIndex(int position) {
        int offset = 0;
        for (int n = 0; n < adapters.size(); n++) {
            int count = adapters.get(n).getItemCount();
            if (position < offset + count) {
                return n;
            }
            offset += count;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return offsetOf(adapters.size());
    }

    @Override
    public int getItemViewType(int position) {
        int index = findAdapterIndex(position);
        Adapter adapter = adapters.get(index);
        int localType = adapter.getItemViewType(position - offsetOf(index));
        SparseIntArray types = typeMaps.get(adapter);
        if (types == null) {
            types = new SparseIntArray();
            typeMaps.put(adapter, types);
        }
        int type = types.get(localType, -1);
        if (type == -1) {
            type = nextType++;
            types.put(localType, type);
            typeOwners.put(type, adapter);
            localTypes.put(type, localType);
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return typeOwners.get(viewType).onCreateViewHolder(parent, localTypes.get(viewType));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = findAdapterIndex(position);
        adapters.get(index).onBindViewHolder(holder, position - offsetOf(index));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int index = findAdapterIndex(position);
        adapters.get(index).onBindViewHolder(holder, position - offsetOf(index), payloads);
    }
}
