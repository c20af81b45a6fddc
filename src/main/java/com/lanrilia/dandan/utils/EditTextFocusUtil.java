/*
 * Makes an edit text focusable, gives it focus and then asks the input method manager to show the
 * keyboard for it.
 */
package com.lanrilia.dandan.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 让输入框获得焦点并弹出软键盘
 */
public class EditTextFocusUtil {

    public static void getFocusable(Activity activity, EditText editText) {
        // Focusability is set first because requestFocus has no effect on a view that cannot take
        // focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a request that the system may decline.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
