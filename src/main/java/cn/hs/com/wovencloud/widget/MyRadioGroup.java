/*
 * Single-choice group that finds RadioButtons at any depth below it, not only its direct children.
 * attach walks the subtree after inflation, and again for each child added later, and gives every
 * button one shared listener. setCheckedId is the only place that records the selection: it
 * unchecks the old button, checks the new one, and notifies the listener. protectFromCheckedChange
 * makes the shared listener ignore checks this class makes itself, and notify suppresses the
 * external callback during setCheckWithoutNotif.
 */
package cn.hs.com.wovencloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组：RadioButton 可以嵌套在任意层级的子布局里，同一时间只选中一个
 */
public class MyRadioGroup extends LinearLayout {

    /**
     * Id of the checked button, or NO_ID when nothing is checked.
     */
    private int checkedId = View.NO_ID;
    /**
     * True while this class is changing a button's state itself, so the callbacks that result are
     * ignored.
     */
    private boolean protectFromCheckedChange;
    private boolean notify = true;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (protectFromCheckedChange) {
                return;
            }
            if (isChecked) {
                // A button the user checks becomes the selection. setCheckedId then unchecks the
                // previous one.
                setCheckedId(buttonView.getId());
            } else if (buttonView.getId() == checkedId) {
                // 已选中的按钮不能被取消
                protectFromCheckedChange = true;
                // Re-checking happens under the guard, so this call does not come back into the
                // listener.
                buttonView.setChecked(true);
                protectFromCheckedChange = false;
            }
        }
    };

    public MyRadioGroup(Context context) {
        this(context, null);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                attach(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attach(this);
    }

    // 给所有层级的 RadioButton 加监听，并记下已选中的
    private void attach(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // Buttons with no id get a generated one, because the selection is stored as an id
                // and looked up by id.
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(childListener);
            // If several buttons start checked, each later one unchecks the one before it, so the
            // last checked button in traversal order wins.
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            // Any ViewGroup is searched recursively. The group itself is the starting point when
            // onFinishInflate calls this.
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        // Repeating the current id does nothing, so the listener is never told twice about the
        // same selection.
        if (id == checkedId) {
            return;
        }
        int old = checkedId;
        checkedId = id;
        if (old != View.NO_ID) {
            setButtonChecked(old, false);
        }
        if (id != View.NO_ID) {
            setButtonChecked(id, true);
        }
        // The listener receives the new id, or NO_ID when the selection was cleared.
        if (notify && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    private void setButtonChecked(int id, boolean checked) {
        // findViewById searches the whole subtree, so nested buttons are found. An id that does
        // not name a RadioButton changes no button, but it is still recorded as checkedId.
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            protectFromCheckedChange = true;
            ((RadioButton) view).setChecked(checked);
            protectFromCheckedChange = false;
        }
    }

    /**
     * Passing View.NO_ID clears the selection. The old button is unchecked and the listener
     * receives NO_ID.
     */
    public void check(int id) {
        setCheckedId(id);
    }

    /**
     * 选中但不回调监听
     */
    public void setCheckWithoutNotif(int id) {
        // notify is switched off only for this one call and then switched back on.
        notify = false;
        setCheckedId(id);
        notify = true;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }
}
