package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for Toasty (es.dmoral.toasty), which no registry serves: an error toast, a plain
 * Toast drawn red with white text where the platform still lets an app colour it.
 */
public class Toasty {

    public static Toast error(Context context, CharSequence message, int duration) {
        Toast toast = Toast.makeText(context, message, duration);
        // Text toasts carry no view from Android 11 on; there they keep the system look.
        View view = toast.getView();
        if (view != null) {
            if (view.getBackground() != null) {
                view.getBackground().setColorFilter(Color.parseColor("#D50000"), PorterDuff.Mode.SRC_IN);
            }
            TextView text = view.findViewById(android.R.id.message);
            if (text != null) {
                text.setTextColor(Color.WHITE);
            }
        }
        return toast;
    }
}
