/*
 * Builds an AlertDialog around a single text field, taken from a bundled layout or a caller's
 * layout, and returns an InputDialog wrapper that delegates to it and exposes the typed text.
 * InputDialogBuilder gathers labels, listeners, hint, default text and length limit; show() or
 * create() sets the content, builds the dialog, applies the field settings, requests the keyboard
 * after a delay, swaps the dialog's internal handler by reflection and stores the wrapper in
 * helper. Button, cancel and dismiss callbacks all read the text through helper. An InputValidator
 * returning true blocks a click: its listener is skipped and the next dismiss is ignored, so the
 * dialog stays open.
 */
package cn.hs.com.wovencloud.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import cn.hs.com.wovencloud.R;
import com.app.framework.base.AppContext;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class InputDialog {
    private AlertDialog dialog;
    private EditText input;

    /**
     * Receives the input text when the dialog is dismissed, by any route.
     */
    public interface ConfirmListener {
        void onConfirm(CharSequence text);
    }

    public interface ClickListener {
        void onClick(CharSequence text);
    }

    public interface CancelListener {
        void onCancel(CharSequence text);
    }

    /**
     * which is the DialogInterface button constant; returning true rejects the click, so that
     * button's ClickListener is skipped and the dialog stays open.
     */
    public interface InputValidator {
        boolean validate(int which, CharSequence text);
    }

    /**
     * Built only by InputDialogBuilder, which already holds the dialog and its input field.
     */
    private InputDialog(AlertDialog dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    /**
     * Shows the wrapped dialog again, for example after hide(); a dialog from the builder's show()
     * is already visible.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void hide() {
        dialog.hide();
    }

    public void cancel() {
        dialog.cancel();
    }

    public Window getWindow() {
        return dialog.getWindow();
    }

    public Context getContext() {
        return dialog.getContext();
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        dialog.setOnShowListener(listener);
    }

    public void setIconResId(int iconId) {
        dialog.setIcon(iconId);
    }

    public void setIcon(Drawable icon) {
        dialog.setIcon(icon);
    }

    public void setIconAttribute(int attrId) {
        dialog.setIconAttribute(attrId);
    }

    public void setTitle(CharSequence title) {
        dialog.setTitle(title);
    }

    public void setTitleResId(int titleId) {
        dialog.setTitle(titleId);
    }

    public void setCustomTitle(View view) {
        dialog.setCustomTitle(view);
    }

    public Button getButton(int which) {
        return dialog.getButton(which);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public View findViewById(int id) {
        return dialog.findViewById(id);
    }

    /**
     * Returns a String snapshot of the current text; throws if the input id was not found in the
     * layout.
     */
    public CharSequence getInputText() {
        return input.getText().toString();
    }

    public static class InputDialogBuilder {
        /**
         * Null until show() or create(); setCancelable and the dismiss callback read it.
         */
        private AlertDialog dialog;
        private CharSequence defaultText;
        private CharSequence hint;
        /**
         * -1 means no limit; any value from 0 up becomes a LengthFilter.
         */
        private int maxLength = -1;
        private AlertDialog.Builder dialogBuilder;
        /**
         * Set by replaceDialogHandler; validateInput uses it to keep the dialog open after a
         * rejected click.
         */
        private DialogHandler handler;
        private InputValidator validator;
        private ClickListener positiveListener;
        private ClickListener neutralListener;
        private ClickListener negativeListener;
        private CancelListener cancelListener;
        private ConfirmListener dismissListener;
        /**
         * 0 here selects the bundled layout, and 0 in inputId selects the R.id.input view.
         */
        private int customLayoutId;
        private int inputId;
        private boolean softInputDisabled;
        /**
         * The wrapper returned by show() or create(); every callback reads the text through it, so
         * it must be set before any click, cancel or dismiss fires.
         */
        private InputDialog helper;

        public InputDialogBuilder(Context context) {
            dialogBuilder = new AlertDialog.Builder(context);
        }

        public InputDialogBuilder(Context context, int theme) {
            dialogBuilder = new AlertDialog.Builder(context, theme);
        }

        public InputDialogBuilder setTitle(CharSequence title) {
            dialogBuilder.setTitle(title);
            return this;
        }

        public InputDialogBuilder setDefaultText(CharSequence text) {
            this.defaultText = text;
            return this;
        }

        public InputDialogBuilder setHint(CharSequence hint) {
            this.hint = hint;
            return this;
        }

        public InputDialogBuilder setMaxLength(int max) {
            this.maxLength = max;
            return this;
        }

        public InputDialogBuilder setPositiveButton(int textId, final ClickListener listener) {
            this.positiveListener = listener;
            dialogBuilder.setPositiveButton(textId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The listener runs only if no validator rejected the text; the text is read
                    // from helper each time.
                    if (!validateInput(which, helper.getInputText())
                            && positiveListener != null) {
                        positiveListener.onClick(helper.getInputText());
                    }
                }
            });
            return this;
        }

        public InputDialogBuilder setPositiveButton(CharSequence text, final ClickListener listener) {
            this.positiveListener = listener;
            dialogBuilder.setPositiveButton(text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Same rule as the overload taking a label resource id.
                    if (!validateInput(which, helper.getInputText())
                            && positiveListener != null) {
                        positiveListener.onClick(helper.getInputText());
                    }
                }
            });
            return this;
        }

        public InputDialogBuilder setNegativeButton(int textId, final ClickListener listener) {
            this.negativeListener = listener;
            dialogBuilder.setNegativeButton(textId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Negative clicks pass through the same validator, with which set to the
                    // negative button constant.
                    if (!validateInput(which, helper.getInputText())
                            && negativeListener != null) {
                        negativeListener.onClick(helper.getInputText());
                    }
                }
            });
            return this;
        }

        public InputDialogBuilder setNegativeButton(CharSequence text, final ClickListener listener) {
            this.negativeListener = listener;
            dialogBuilder.setNegativeButton(text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (!validateInput(which, helper.getInputText())
                            && negativeListener != null) {
                        negativeListener.onClick(helper.getInputText());
                    }
                }
            });
            return this;
        }

        public InputDialogBuilder setNeutralButton(int textId, final ClickListener listener) {
            this.neutralListener = listener;
            dialogBuilder.setNeutralButton(textId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Neutral clicks too can be rejected to keep the dialog open.
                    if (!validateInput(which, helper.getInputText())
                            && neutralListener != null) {
                        neutralListener.onClick(helper.getInputText());
                    }
                }
            });
            return this;
        }

        public InputDialogBuilder setNeutralButton(CharSequence text, final ClickListener listener) {
            this.neutralListener = listener;
            dialogBuilder.setNeutralButton(text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (!validateInput(which, helper.getInputText())
                            && neutralListener != null) {
                        neutralListener.onClick(helper.getInputText());
                    }
                }
            });
            return this;
        }

        public InputDialogBuilder setCancelable(boolean cancelable) {
            // The dialog only exists after show() or create()
            dialogBuilder.setCancelable(cancelable);
            // Also updates an already built dialog, so the change holds when called after show()
            // or create().
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return this;
        }

        public InputDialogBuilder setOnCancelListener(final CancelListener listener) {
            this.cancelListener = listener;
            dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (cancelListener != null) {
                        cancelListener.onCancel(helper.getInputText());
                    }
                }
            });
            return this;
        }

        public InputDialogBuilder setOnDismissListener(final ConfirmListener listener) {
            this.dismissListener = listener;
            dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The callback parameter shadows the field, hence the qualified name; the
                    // keyboard is hidden before the listener receives the final text.
                    hideKeyboard(InputDialogBuilder.this.dialog);
                    if (dismissListener != null) {
                        dismissListener.onConfirm(helper.getInputText());
                    }
                }
            });
            return this;
        }

        public InputDialogBuilder setInputValidator(InputValidator validator) {
            this.validator = validator;
            return this;
        }

        /**
         * Stops both showKeyboard and hideKeyboard from touching the input method.
         */
        public InputDialogBuilder disableSoftInput() {
            this.softInputDisabled = true;
            return this;
        }

        /**
         * layoutId must contain an EditText with inputId; passing 0 as inputId looks up R.id.input
         * in the chosen layout.
         */
        public InputDialogBuilder setCustomView(int layoutId, int inputId) {
            this.customLayoutId = layoutId;
            this.inputId = inputId;
            return this;
        }

        /**
         * Order matters: the view is set before the builder makes the dialog, the input is looked
         * up only after the content exists, and the handler swap needs the built dialog's
         * controller.
         */
        public InputDialog show() {
            setupContentView();
            dialog = dialogBuilder.show();
            applyInputSettings(dialog);
            showKeyboard(dialog);
            replaceDialogHandler(dialog);
            return buildHelper(dialog);
        }

        public InputDialog create() {
            setupContentView();
            dialog = dialogBuilder.create();
            // create() on the dialog installs its content without showing it, so findViewById
            // works below; the keyboard request is still posted.
            dialog.create();
            applyInputSettings(dialog);
            showKeyboard(dialog);
            replaceDialogHandler(dialog);
            return buildHelper(dialog);
        }

        // A validator returning true consumes the click and keeps the dialog open
        private boolean validateInput(int which, CharSequence text) {
            // Example: a validator returning true for empty text makes an empty-field positive
            // click skip its listener and set skipNextDismiss, so the dialog stays open; with no
            // validator every click is accepted.
            boolean result = false;
            if (validator != null && validator.validate(which, text)) {
                handler.skipNextDismiss();
                result = true;
            }
            return result;
        }

        private void setupContentView() {
            if (customLayoutId == 0) {
                // Inflated with the application context and no parent, then handed to the builder.
                View viewDialog = LayoutInflater.from(AppContext.getContext()).
                        inflate(R.layout.dialog_input_layout, null);
                dialogBuilder.setView(viewDialog);
            } else {
                dialogBuilder.setView(customLayoutId);
            }
        }

        private void applyInputSettings(AlertDialog dialog) {
            EditText input = findInputView(dialog);
            // Example: maxLength 5 and default text "abcdefgh" leave "abcde" once the filter trims
            // setText, and the cursor goes to min(5, 8) = 5, the end; using 8 would be past the
            // text and throw.
            if (maxLength >= 0) {
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            if (!TextUtils.isEmpty(defaultText)) {
                input.setText(defaultText);
                int selection = maxLength >= 0
                        ? Math.min(maxLength, defaultText.length()) : defaultText.length();
                input.setSelection(selection);
            }
            if (!TextUtils.isEmpty(hint)) {
                input.setHint(hint);
            }
        }

        private void showKeyboard(final AlertDialog dialog) {
            if (!softInputDisabled) {
                // Posted 100 ms later on the calling thread's looper, after the dialog has been
                // shown or created.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EditText input = findInputView(dialog);
                        InputMethodManager imm = (InputMethodManager)
                                dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(input, 0);
                    }
                }, 100);
            }
        }

        private void hideKeyboard(AlertDialog dialog) {
            if (!softInputDisabled) {
                InputMethodManager imm = (InputMethodManager)
                        dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                EditText input = findInputView(dialog);
                // Uses the input's window token, so the input must still be found in the dialog.
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
        }

        private void replaceDialogHandler(AlertDialog dialog) {
            // Made before the reflection, so validateInput has a handler even if the swap fails.
            handler = new DialogHandler(dialog);
            try {
                // Reaches the dialog's private controller and its handler field; once replaced,
                // messages the controller sends to that handler are processed by DialogHandler. If
                // a field is missing the trace is printed and the dialog keeps its own handler, so
                // a rejected click still dismisses it.
                Field mField = dialog.getClass().getDeclaredField("mAlert");
                mField.setAccessible(true);
                Object mAlert = mField.get(dialog);
                Field mHandlerField = mAlert.getClass().getDeclaredField("mHandler");
                mHandlerField.setAccessible(true);
                mHandlerField.set(mAlert, handler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private InputDialog buildHelper(AlertDialog dialog) {
            // Stored so the button, cancel and dismiss callbacks can read the text.
            helper = new InputDialog(dialog, findInputView(dialog));
            return helper;
        }

        private EditText findInputView(AlertDialog dialog) {
            // Returns null when the id is not in the layout, and later calls on the input then
            // throw.
            return inputId == 0 ? (EditText) dialog.findViewById(R.id.input)
                    : (EditText) dialog.findViewById(inputId);
        }

        /**
         * Handler placed into the dialog's controller so that a button click
         * can skip the next automatic dismiss.
         */
        private static final class DialogHandler extends Handler {
            /**
             * The button constants are negative, so what 1 never collides with them; such a
             * message carries the dialog to dismiss in obj.
             */
            private static final int MSG_DISMISS = 1;
            private boolean skipDismiss;
            /**
             * Weak, so this handler does not keep a closed dialog alive; get() may then pass null
             * to the listener.
             */
            private WeakReference<DialogInterface> dialogRef;

            public DialogHandler(DialogInterface dialog) {
                this.dialogRef = new WeakReference<>(dialog);
            }

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case DialogInterface.BUTTON_POSITIVE:
                    case DialogInterface.BUTTON_NEGATIVE:
                    case DialogInterface.BUTTON_NEUTRAL:
                        DialogInterface.OnClickListener listener =
                                (DialogInterface.OnClickListener) msg.obj;
                        // Runs the click listener carried in obj; the builder's listeners call
                        // validateInput here, which may set skipDismiss.
                        listener.onClick(dialogRef.get(), msg.what);
                        break;
                    case MSG_DISMISS:
                        // One rejected click swallows exactly one dismiss, then the flag resets;
                        // this relies on the click message being handled before the dismiss
                        // message.
                        if (skipDismiss) {
                            skipDismiss = false;
                        } else {
                            ((DialogInterface) msg.obj).dismiss();
                        }
                        break;
                }
            }

            /**
             * Called from validateInput on a rejected click.
             */
            public void skipNextDismiss() {
                skipDismiss = true;
            }

        }
    }
}
