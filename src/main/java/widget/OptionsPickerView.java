/*
 * Shows up to three linked option wheels, configured entirely from a PickerConfig. The constructor
 * inflates either the default title bar or a caller's custom layout, wires the submit and cancel
 * buttons to onClick through their tags, and applies the config styling to an OptionsWheel.
 * setPickerData must be called afterwards to fill the wheels and select the configured starting
 * options. Submit reports the selected indices to the select listener, and either button dismisses
 * the view.
 */
package widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;

import java.util.List;

import pickerconfig.PickerConfig;

import pickerwidget.OptionsWheel;
import pickerwidget.PickerBaseView;

public class OptionsPickerView<T> extends PickerBaseView implements View.OnClickListener {
    
    public OptionsWheel<T> wheelView;
    
    
    public OptionsPickerView(PickerConfig config) {
        super(config.context);
        // config is stored before initView because every init step reads it.
        this.config = config;
        initView(config.context);
    }
    
    
    private void initView(Context context) {
        initDialog();
        initViews();
        initAnim();
        initEvents();
        
        // Without a custom listener, the default layout takes the config's texts, colors and
        // sizes. Empty submit or cancel text falls back to the library strings, and an empty title
        // shows nothing.
        if (config.customListener == null) {
            LayoutInflater.from(context).inflate(config.layoutRes, contentContainer);
            TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
            RelativeLayout rv_topbar = (RelativeLayout) findViewById(R.id.rv_topbar);
            Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
            Button btnCancel = (Button) findViewById(R.id.btnCancel);
            btnSubmit.setTag("submit");
            btnCancel.setTag("cancel");
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            btnSubmit.setText(TextUtils.isEmpty(config.submitText) ? context.getResources().getString(R.string.pickerview_submit) : config.submitText);
            btnCancel.setText(TextUtils.isEmpty(config.cancelText) ? context.getResources().getString(R.string.pickerview_cancel) : config.cancelText);
            tvTitle.setText(TextUtils.isEmpty(config.title) ? "" : config.title);
            btnSubmit.setTextColor(config.submitTextColor);
            btnCancel.setTextColor(config.cancelTextColor);
            tvTitle.setTextColor(config.titleTextColor);
            rv_topbar.setBackgroundColor(config.titleBarColor);
            btnSubmit.setTextSize(config.buttonTextSize);
            btnCancel.setTextSize(config.buttonTextSize);
            tvTitle.setTextSize(config.titleTextSize);
        } else {
            // With a custom listener, the inflated layout is handed to that listener for setup,
            // and only the buttons' tags and click handler are wired here. The custom layout must
            // still contain the btnSubmit and btnCancel ids.
            View customView = LayoutInflater.from(context).inflate(config.layoutRes, contentContainer);
            config.customListener.customLayout(customView);
            Button btnSubmit = customView.findViewById(R.id.btnSubmit);
            Button btnCancel = customView.findViewById(R.id.btnCancel);
            btnSubmit.setTag("submit");
            btnCancel.setTag("cancel");
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
        }
        
        // Both layout branches must provide an optionspicker container, and the wheels are built
        // inside it using the config's linkage flag.
        LinearLayout optionspicker = (LinearLayout) findViewById(R.id.optionspicker);
        optionspicker.setBackgroundColor(config.backgroundColor);
        wheelView = new OptionsWheel<>(optionspicker, config.linkage);
        wheelView.setTextSize(config.textSize);
        
        wheelView.setVisibleItemCount(config.visibleItemCount);
        wheelView.setAlphaGradient(config.alphaGradient);
        wheelView.setLabels(config.label1, config.label2, config.label3);
        wheelView.setXOffsets(config.xOffset1, config.xOffset2, config.xOffset3);
        wheelView.setCyclic(config.cyclic1, config.cyclic2, config.cyclic3);
        wheelView.setTypeface(config.typeface);
        setOutSideCancelable(config.cancelable);
        wheelView.setDividerColor(config.dividerColor);
        wheelView.setDividerType(config.dividerType);
        wheelView.setLineSpacingMultiplier(config.lineSpacingMultiplier);
        wheelView.setOuterTextColor(config.outerTextColor);
        wheelView.setLinesPerScreen(config.linesPerScreen);
        wheelView.setCenterLabel(config.centerLabel);
    }
    
    private void applyCurrentItems() {
        if (wheelView != null) {
            // option1 to option3 are starting indices, applied only once the wheels hold data.
            wheelView.setCurrentItems(config.option1, config.option2, config.option3);
        }
    }
    
    @Override
    public boolean isDialog() {
        return config.isDialog;
    }
    
    @Override
    public void onClick(View v) {
        // The tags set in initView pick the action. Submit reports the selection first and cancel
        // notifies the cancel listener, and both then dismiss.
        String tag = (String) v.getTag();
        if (tag.equals("submit")) {
            returnData();
        } else if (tag.equals("cancel")) {
            if (config.cancelListener != null) {
                config.cancelListener.onClick(v);
            }
        }
        dismiss();
    }
    
    public void returnData() {
        if (config.selectListener != null) {
            int[] optionsCurrentItems = wheelView.getCurrentItems();
            // The wheel returns one index per wheel, read as positions 0 to 2, and clickView is
            // passed along with them.
            config.selectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2], clickView);
        }
    }
    
    public void setPickerData(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        wheelView.setPicker(options1Items, options2Items, options3Items);
        // Current items are applied after setPicker, so the starting selection indexes into the
        // new data.
        applyCurrentItems();
    }
    
}
