/*
 * Collects picker settings into one options-type PickerConfig and builds an OptionsPickerView from
 * it. Each setter writes one config field and returns the builder for chaining. All settings must
 * be made before build, because the view reads the config while it is being constructed.
 */
package widget;

import android.content.Context;

import pickerconfig.PickerConfig;

import pickerlistener.CustomLayoutListener;
import pickerlistener.OptionSelectListener;

public class PickerBuilder {
    public PickerConfig config;
    
    public PickerBuilder(Context context, OptionSelectListener listener) {
        config = new PickerConfig(PickerConfig.TYPE_PICKER_OPTIONS);
        config.context = context;
        config.selectListener = listener;
    }
    
    /**
     * Each call creates a new view over the same config object, so views built from one builder
     * share their settings.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(config);
    }
    
    public PickerBuilder setBackgroundColor(int color) {
        config.backgroundColor = color;
        return this;
    }
    
    public PickerBuilder setCancelTextColor(int color) {
        config.cancelTextColor = color;
        return this;
    }
    
    public PickerBuilder setTextSize(int size) {
        config.textSize = size;
        return this;
    }
    
    public PickerBuilder setDividerColor(int color) {
        config.dividerColor = color;
        return this;
    }
    
    /**
     * Passing a non-null listener switches the view to its custom-layout path, where the config's
     * text styling is skipped.
     */
    public PickerBuilder setCustomLayout(int layoutResId, CustomLayoutListener customListener) {
        config.layoutRes = layoutResId;
        config.customListener = customListener;
        return this;
    }
    
    public PickerBuilder setSubmitTextColor(int color) {
        config.submitTextColor = color;
        return this;
    }
    
    public PickerBuilder setLinesPerScreen(int linePerScreen) {
        config.linesPerScreen = linePerScreen;
        return this;
    }
    
    public PickerBuilder setTitle(String title) {
        config.title = title;
        return this;
    }
}
