/*
 * Offers two labelled choices in a list dialog and reports the result to the listener as one of
 * three fixed strings. A tap on an item sets chosen and reports option1 or option2; onDismiss then
 * reports cancel only when no item was tapped. The cancel button and back therefore end in cancel,
 * and a choice is never followed by a second report.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A choice of two options; the listener hears "option1", "option2" or "cancel".
 */
public class TwoOptionsDialog extends DialogFragment {
    public interface OnOptionListener {
        void onOption(String selected);
    }

    private final String option1;
    private final String option2;
    private final OnOptionListener listener;
    private boolean chosen;

    /**
     * The no-argument form gives empty labels and a listener that ignores every result.
     */
    public TwoOptionsDialog() {
        this("", "", selected -> { });
    }

    public TwoOptionsDialog(String option1, String option2, OnOptionListener listener) {
        this.option1 = option1;
        this.option2 = option2;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(new String[]{option1, option2}, (dialog, which) -> {
                    chosen = true;
                    listener.onOption(which == 0 ? "option1" : "option2");
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!chosen) {
            listener.onOption("cancel");
        }
    }
}
