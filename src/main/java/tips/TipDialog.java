package tips;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A tip with one button. Confirming calls onConfirm; backing out of it calls onCancel.
 */
public class TipDialog {
    public interface OnDialogListener {
        void onCancel();

        void onConfirm();
    }

    private final AlertDialog dialog;

    public TipDialog(Context context, String message, String confirmText, OnDialogListener listener) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(confirmText, (d, which) -> listener.onConfirm())
                .setOnCancelListener(d -> listener.onCancel())
                .create();
    }

    public void showDialog() {
        dialog.show();
    }
}
