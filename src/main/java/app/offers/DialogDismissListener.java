/*
 * Button click handler that only closes the dialog it belongs to, whichever button was pressed.
 */
package app.offers;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(OffersFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
