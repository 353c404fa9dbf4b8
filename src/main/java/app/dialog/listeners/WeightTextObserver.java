/*
 * Observes the weight value and writes it into the dialog's input field with two decimals.
 */
package app.dialog.listeners;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.lannera.lostweigh.womenworkout.ui.dialogs.WeightDialogFragment;

import java.util.Locale;

 public final class WeightTextObserver implements Observer {
     public final WeightDialogFragment dialog;

     public WeightTextObserver(WeightDialogFragment dialog) {
         this.dialog = dialog;
     }

     @Override
     public final void onChanged(Object value) {
         Float it = (Float) value;
         EditText edtInput = dialog.edtInput;
         // Locale.US keeps a dot as the decimal separator whatever the device locale, so 72.5
         // shows as 72.50.
         edtInput.setText(String.format(Locale.US, "%.02f", it.floatValue()));
     }
 }
