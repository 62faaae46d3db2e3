/*
 * Backs an expandable list of client groups. Each header shows a grouping name, and each child
 * shows a client's name, seller name and logo. The constructor precomputes, for each grouping
 * name, the flat position its header has when every group is expanded; getGroupIndex returns that
 * position. Tapping a child opens SupplyClientDetailsActivity from the current activity. It passes
 * the client's seller and user ids and forwards the FROM_TYPE extra of the current activity's
 * intent.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyClientDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.ClientGroup;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class SupplyClientAdapter extends BaseExpandableListAdapter {

    List<ClientGroup> groups;
    private Context context;

    /**
     * The groups list must be non-null because its size is read at once. The index map is built
     * only here, so later changes to the list are not reflected in it.
     */
    public SupplyClientAdapter(Context context, List<ClientGroup> groups) {
        this.groups = groups;
        this.context = context;
        // A group's flat index counts one header plus all children for each earlier group. For
        // example, with groups of 2 and 3 children, the third group gets 0+1+2 then +1+3, which is
        // 7. The first group gets 0. If grouping names repeat, the later group overwrites the
        // earlier one.
        for (int i = 0; i < this.groups.size(); i++) {
            if (i == 0) {
                groupIndexMap.put(this.groups.get(i).getGrouping(), 0);
            } else {
                int index = 0;
                for (int j = 0; j < i; j++) {
                    index++;
                    index += this.groups.get(j).getGrouping_info().size();
                }
                groupIndexMap.put(this.groups.get(i).getGrouping(), index);
            }
        }
    }

    /**
     * Although it is declared after the constructor, this initializer runs before the constructor
     * body, so the map already exists when the constructor fills it.
     */
    private HashMap<String, Integer> groupIndexMap = new HashMap<>();

    public int getGroupIndex(String key) {
        // A key missing from the map makes get return null. Unboxing that null to int throws a
        // NullPointerException, so callers must pass a grouping name that was present at
        // construction.
        return groupIndexMap.get(key);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getGrouping_info().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // No group or child objects are exposed; views read the groups list by position.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        // Every id is 0, so ids are reported as not stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.supply_client_group_item, null);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        groupHolder.groupTV.setText(groups.get(groupPosition).getGrouping());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ClientHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.supply_client_child_item, null);
            holder = new ClientHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ClientHolder) convertView.getTag();

        holder.nameTV.setText(groups.get(groupPosition).getGrouping_info().get(childPosition).getName());
        holder.sellerNameTV.setText(groups.get(groupPosition).getGrouping_info().get(childPosition).getSeller_name());
        ImageLoader.getInstance().loadLogo(context, holder.logoIV, groups.get(groupPosition).getGrouping_info().get(childPosition).getLogo_url());
        // The listener is replaced on each bind with the current group and child positions, so a
        // recycled row opens the client it now shows.
        holder.clickLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // The intent is built from Core's current activity rather than the stored context.
                // The forwarded FROM_TYPE defaults to 0 when that activity's intent lacks it.
                Intent intent = new Intent(Core.getInstance().getCurrentActivity(), SupplyClientDetailsActivity.class);
                intent.putExtra(ParamKeys.SELLER_ID, groups.get(groupPosition).getGrouping_info().get(childPosition).getSeller_id());
                intent.putExtra(ParamKeys.USER_ID, groups.get(groupPosition).getGrouping_info().get(childPosition).getUser_id());
                intent.putExtra(ParamKeys.FROM_TYPE, Core.getInstance().getCurrentActivity().getIntent().getIntExtra(ParamKeys.FROM_TYPE, 0));
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; taps are handled only by the click layout's listener.
        return false;
    }

    class GroupHolder {
        TextView groupTV;

        GroupHolder(View view) {
            groupTV = (TextView) view.findViewById(R.id.groupTV);
        }
    }

    class ClientHolder {
        TextView nameTV, sellerNameTV;
        ImageView logoIV;
        LinearLayout clickLayout;

        ClientHolder(View view) {
            nameTV = (TextView) view.findViewById(R.id.clientUsernameTV);
            logoIV = (ImageView) view.findViewById(R.id.clientIV);
            sellerNameTV = (TextView) view.findViewById(R.id.clientSellerNameTV);
            clickLayout = (LinearLayout) view.findViewById(R.id.itemClickLL);
        }
    }
}
