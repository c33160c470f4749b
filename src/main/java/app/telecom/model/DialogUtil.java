package app.telecom.model;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

public class DialogUtil {

    public static void msg(Context context, String message, String title) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    /**
     * Shows the list as dialog items; the listener is told the index of the picked one.
     */
    public static void itemlist(Context context, String title, List<String> list, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setItems(list.toArray(new String[0]), listener).show();
    }
}
