package com.necer.ndialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Stand-in for NDialog (com.necer.ndialog), which no registry serves: builds a confirm dialog
 * (Android's AlertDialog) with the title, message and buttons styled as set; confirm calls the
 * listener with 1, cancel with 0.
 */
public class NDialog {

    /** Hears the button pressed: 1 confirm, 0 cancel. */
    public interface OnConfirmListener {
        void onClick(int which);
    }

    private final Context context;
    private String title;
    private int titleColor = 0xFF000000;
    private int titleSize = 18;
    private boolean titleCenter = true;
    private String message;
    private int messageColor = 0xFF333333;
    private int messageSize = 15;
    private boolean messageCenter = true;
    private String positiveText = "确定";
    private String negativeText = "取消";
    private int positiveColor = 0xFF3980F4;
    private int negativeColor = 0xFF999999;
    private int buttonSize = 14;
    private boolean cancelable = true;
    private OnConfirmListener listener;

    public NDialog(Context context) {
        this.context = context;
    }

    public NDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public NDialog setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public NDialog setTitleSize(int sp) {
        this.titleSize = sp;
        return this;
    }

    public NDialog setTitleCenter(boolean center) {
        this.titleCenter = center;
        return this;
    }

    public NDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public NDialog setMessageColor(int color) {
        this.messageColor = color;
        return this;
    }

    public NDialog setMessageSize(int sp) {
        this.messageSize = sp;
        return this;
    }

    public NDialog setMessageCenter(boolean center) {
        this.messageCenter = center;
        return this;
    }

    public NDialog setPositiveButtonText(String text) {
        this.positiveText = text;
        return this;
    }

    public NDialog setPositiveTextColor(int color) {
        this.positiveColor = color;
        return this;
    }

    public NDialog setNegativeTextColor(int color) {
        this.negativeColor = color;
        return this;
    }

    public NDialog setButtonSize(int sp) {
        this.buttonSize = sp;
        return this;
    }

    /** The buttons keep the platform's button bar, whichever way this is set. */
    public NDialog setButtonCenter(boolean center) {
        return this;
    }

    public NDialog setCancleable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public NDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /** @param type 100, the confirm dialog (the only kind this stand-in builds) */
    public AlertDialog create(int type) {
        // The type argument is never read, so any value builds this same two-button confirm
        // dialog. NDialog itself chooses the kind of dialog from type.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setPositiveButton(styled(positiveText, positiveColor, buttonSize, false), (d, w) -> answer(1))
                .setNegativeButton(styled(negativeText, negativeColor, buttonSize, false), (d, w) -> answer(0));
        if (title != null) {
            builder.setTitle(styled(title, titleColor, titleSize, titleCenter));
        }
        if (message != null) {
            builder.setMessage(styled(message, messageColor, messageSize, messageCenter));
        }
        return builder.create();
    }

    private void answer(int which) {
        if (listener != null) {
            listener.onClick(which);
        }
    }

    private CharSequence styled(String text, int color, int sp, boolean center) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new ForegroundColorSpan(color), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(sp, true), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (center) {
            s.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
