/*
 * Shows a list of text options in a popup that slides in from the top, keeps at most one option
 * marked, and reports taps to optional listeners. The constructor builds one CheckItem per option
 * with the first one checked. It gives that list to an OptionAdapter bound to popup_list and
 * installs a click handler. The popup and the adapter share the same checkItems list object, so
 * flipping flags in place and calling notifyDataSetChanged is enough to repaint. selectIndex
 * rebuilds the flags for a chosen index without calling listeners.
 */
package cn.hs.com.wovencloud.widget.popup2;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import com.app.framework.base.AppContext;
import com.app.framework.utils.ScreenUtils2;
import com.app.framework.widget.popwindow.base.BasePopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultiSelectPopup extends BasePopup {

    /**
     * Same list object the adapter reads; its size fixes how many rows and CheckItems exist.
     */
    private final List<String> options;
    private List<CheckItem> checkItems = new ArrayList<>();
    private TextSelectListener textSelectListener;
    private ItemSelectListener itemSelectListener;
    /**
     * Scratch reference reused by the build loops in the constructor and selectIndex; after a loop
     * it points at the last option's item.
     */
    private CheckItem checkItem;
    /**
     * Written only by selectIndex; the constructor's first selection of index 0 comes from the
     * loop, not from this field.
     */
    private int checkedIndex = 0;

    private final OptionAdapter adapter;

    public MultiSelectPopup(Activity activity, final List<String> options) {
        super(activity);
        this.setBackPressEnable(false);
        this.setFullScreen(true);
        this.options = options;
        for (int i = 0; i < options.size(); i++) {
            checkItem = new CheckItem();
            checkItem.setCheckText(options.get(i));
            // Example: options ["A","B","C"] give flags true,false,false. An empty list checks
            // nothing and shows no rows.
            checkItem.setCheck((i == 0));//默认选中第一个
            checkItems.add(checkItem);
        }
        // Looks up popup_list in the inflated content; if the id were absent, popupList would be
        // null and setAdapter would throw.
        ListView popupList = (ListView) findViewById(R.id.popup_list);

        adapter = new OptionAdapter(activity, options);
        popupList.setAdapter(adapter);
        // getView indexes checkItems by position, so the flags list must be in place before rows
        // are drawn.
        adapter.setCheckItems(checkItems);
        popupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag before setting the clicked one keeps at most one row
                // checked; clicking position 2 of three rows leaves false,false,true.
                for (int i = 0; i < checkItems.size(); i++) {
                    checkItems.get(i).setCheck(false);
                }
                checkItems.get(position).setCheck(true);
                checkItems.get(position).setCheckText(options.get(position));

                // Repaints so the tick and the colour move to the clicked row; nothing here
                // dismisses the popup.
                adapter.notifyDataSetChanged();
                // Both listeners are optional and run in this order: text first, then position
                // with text, each getting the string from options.
                if(textSelectListener!=null){
                    textSelectListener.onTextSelected(options.get(position));
                }
                if(itemSelectListener!=null){
                    itemSelectListener.onItemSelected(position,options.get(position));
                }
            }
        });
    }

    @Override
    protected Animation createShowAnimation() {
        // Starts 350 dip above its place (a negative Y offset from ScreenUtils2.dipToPx) and
        // slides down to 0 in 450 ms. Tension 1 gives f(t)=(t-1)^2*(2(t-1)+1)+1, which peaks near
        // 1.037 at t=2/3, so the panel runs about 3.7% past its rest position before settling.
        TranslateAnimation shake = new TranslateAnimation(0.0f, 0.0f, -ScreenUtils2.dipToPx(getContext(), 350f), 0.0f);
        shake.setDuration(450L);
        shake.setInterpolator(new OvershootInterpolator(1));
        return shake;
    }

    @Override
    protected Animation createDismissAnimation() {
        // Slides from 0 up to the same negative offset in 250 ms. Tension -4 gives
        // f(t)=(t-1)^2*(-3(t-1)-4)+1, which dips to about -0.053 near t=1/9, so the panel first
        // moves roughly 5% of the distance downward before rising out of view.
        TranslateAnimation shake = new TranslateAnimation(0.0f, 0.0f, 0.0f, -ScreenUtils2.dipToPx(getContext(), 350f));
        shake.setDuration(250L);
        shake.setInterpolator(new OvershootInterpolator(-4));
        return shake;
    }

    @Override
    public View createBackgroundView() {
        return getRootView();
    }

    @Override
    public View createContentView() {
        return inflateLayout(R.layout.popup_select_from_top_mulit);
    }

    @Override
    public View getAnimaView() {
        return findViewById(R.id.popup_anima);
    }


    /**
     * Per-row selection state; the list of these is shared with the adapter and holds one entry
     * per option at the same index.
     */
    private static class CheckItem implements Serializable {
        private String checkText;
        private boolean isCheck;

        public String getCheckText() {
            return checkText;
        }

        public void setCheckText(String checkText) {
            this.checkText = checkText;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            this.isCheck = check;
        }
    }

    public interface TextSelectListener {
        void onTextSelected(String text);
    }

    public TextSelectListener getTextSelectListener() {
        return textSelectListener;
    }

    public void setTextSelectListener(TextSelectListener textSelectListener) {
        this.textSelectListener = textSelectListener;
    }

    /**
     * 自动选中指定下坐标
     */
    public void selectIndex(int index) {
        // An index outside 0..options.size()-1, including a negative one, matches no row, so every
        // flag ends false and nothing throws.
        checkedIndex = index;
        // Refills the same list object the adapter already holds, so no reference goes stale; no
        // listener is called.
        checkItems.clear();
        for (int i = 0; i < options.size(); i++) {
            checkItem = new CheckItem();
            checkItem.setCheckText(options.get(i));
            checkItem.setCheck(checkedIndex == i);//默认选中
            checkItems.add(checkItem);
        }
        // Handing the list over again runs notifyDataSetChanged inside setCheckItems, which
        // repaints the rows.
        adapter.setCheckItems(checkItems);

    }

    public interface ItemSelectListener {
        void onItemSelected(int position, String text);
    }

    public ItemSelectListener getItemSelectListener() {
        return itemSelectListener;
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    /**
     * Row count comes from options and checked state from checkItems, so both lists must have
     * equal length.
     */
    public class OptionAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater inflater;
        private List<String> options;
        private List<CheckItem> checkItems;

        public OptionAdapter(Context context, @NonNull List<String> options) {
            this.context = context;
            this.options = options;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Keeps the reference, not a copy, and repaints; later in-place edits show after the next
         * notifyDataSetChanged.
         */
        public void setCheckItems(List<CheckItem> checkItems) {
            this.checkItems = checkItems;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return options.size();
        }

        public String getOption(int position) {
            return options.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getOption(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates item_popup_list only when no recycled row is given and stores the found
            // views in a ViewHolder tag; recycled rows reuse that tag instead of searching again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_popup_list,
                        parent, false);
                holder.line = (LinearLayout) convertView.findViewById(R.id.llSearchLine);
                holder.text = (TextView) convertView.findViewById(R.id.item_tx);
                holder.icon = (ImageView) convertView.findViewById(R.id.ivSearchIcon);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both branches set icon and colour because a recycled row may still show the state of
            // the row it held before.
            if (checkItems.get(position).isCheck) {
                holder.icon.setVisibility(View.VISIBLE);
                // Colours are resolved through AppContext.getContext(), not the adapter's context.
                holder.text.setTextColor(ContextCompat.getColor(AppContext.getContext(),R.color.colorPrimary));
            } else {
                holder.icon.setVisibility(View.GONE);
                holder.text.setTextColor(ContextCompat.getColor(AppContext.getContext(),R.color.text_common_color));
            }
            holder.text.setText(getOption(position));
            return convertView;
        }

        class ViewHolder {
            public TextView text;
            public ImageView icon;
            public LinearLayout line;
        }
    }
}
