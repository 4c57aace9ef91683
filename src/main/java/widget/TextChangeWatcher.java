/*
 * Adapts TextWatcher to a single callback that receives the new text together with the view given
 * at construction, so one listener can tell several fields apart.
 */
package widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class TextChangeWatcher implements TextWatcher {
    public View view;
    public TextChangedListener callback;
    
    public TextChangeWatcher(View view, TextChangedListener callback) {
        this.view = view;
        this.callback = callback;
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged reports anything, and a null callback makes the watcher do nothing.
        if (callback != null) {
            callback.onTextChanged(s, view);
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        
    }
    
    public interface TextChangedListener {
        void onTextChanged(CharSequence s, View view);
    }
    
}
