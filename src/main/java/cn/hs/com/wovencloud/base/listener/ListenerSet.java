/*
 * Holds up to three optional view callbacks: focus change, click and long click. The Builder fills
 * a single instance in place, and build() returns that same instance, so setters called after
 * build() still change it. The static build(Builder) returns null for a null builder.
 */
package cn.hs.com.wovencloud.base.listener;

public class ListenerSet {

    private ListenerSet() {
    }

    public static class Builder {

        private ListenerSet result;

        public Builder() {
            result = new ListenerSet();
        }

        public Builder setOnFocusChangeListener(ViewListeners.OnFocusChangeCallback onFocusChangeListener) {
            result.focusChangeListener = onFocusChangeListener;
            return this;
        }

        public Builder setOnClickListener(ViewListeners.OnClickCallback onClickListener) {
            result.clickListener = onClickListener;
            return this;
        }

        public Builder setOnLongClickListener(ViewListeners.OnLongClickCallback onLongClickListener) {
            result.longClickListener = onLongClickListener;
            return this;
        }

        public ListenerSet build() {
            return result;
        }
    }

    /**
     * Turns a null builder into a null set instead of throwing, so callers must check the result.
     */
    public static ListenerSet build(Builder builder) {
        if (builder == null) {
            return null;
        }
        return builder.build();

    }

    /**
     * These fields are public and default to null, so any callback that was never set stays null
     * and readers must null-check each one.
     */
    public ViewListeners.OnFocusChangeCallback focusChangeListener;
    public ViewListeners.OnClickCallback clickListener;
    public ViewListeners.OnLongClickCallback longClickListener;



}
