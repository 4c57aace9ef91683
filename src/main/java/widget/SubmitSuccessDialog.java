/*
 * A dialog centered on screen that cannot be cancelled by back or by an outside touch. It shows a
 * submit-success layout and forwards taps on its positive button to the listener given at
 * construction.
 */
package widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dravator.basic.common.utils.ScreenUtils;
import com.dravator.modle_media_certification.R;

public class SubmitSuccessDialog extends Dialog {
    
    public Context context;
    public View.OnClickListener listener;
    
    
    public SubmitSuccessDialog(Context context, View.OnClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initViews();
    }
    
    public final void initViews() {
        // The context must be an Activity, because its layout inflater is used. Any other context
        // fails this cast.
        Activity activity = (Activity) context;
        View contentView = activity.getLayoutInflater().inflate(R.layout.layout_dialog_submit_success, null, false);
        setContentView(contentView);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Width is the screen width minus 100 dp, so at density 3 a 1080-pixel screen gives 1080 -
        // 300 = 780 pixels. Height wraps the content.
        window.setLayout(ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(100.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView.findViewById(R.id.tv_positive).setOnClickListener(listener);
    }
    
}
