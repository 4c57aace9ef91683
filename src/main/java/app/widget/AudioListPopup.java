/*
 * Wraps a full-screen PopupWindow that lists audio items from a caller-supplied adapter and
 * appears at the bottom of a parent view. The constructor inflates the layout and wires the
 * RecyclerView and the dismissal handlers. show() displays the window and refreshes the adapter,
 * dismissPopup() closes it, and release() drops the window, view and adapter references.
 */
package app.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.ui.AudioPopAdapter;

import com.dravator.basic.news.R;
import com.dravator.luck.picture.lib.decoration.RecycleViewDivider;

public class AudioListPopup {

    public PopupWindow popupWindow;
    public Activity activity;
    public int layoutRes;// 弹窗内容布局
    public View contentView;// PopupWindow 内容布局
    public AudioPopAdapter adapter;

    public AudioListPopup(Activity context, int layout, int w_h, AudioPopAdapter audioPopAdapter) {
        adapter = audioPopAdapter;
        activity = context;
        layoutRes = layout;

        contentView = View.inflate(activity, layoutRes, null);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The layout must contain views with the ids rcv_audio_list and root_view, since both are
        // used without null checks.
        RecyclerView recyclerView = contentView.findViewById(R.id.rcv_audio_list);

        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new RecycleViewDivider(activity, 0));
        //设置Adapter
        recyclerView.setAdapter(adapter);

        // 设置好参数之后再show
        popupWindow.setAnimationStyle(R.style.pop_animation);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //点击外部、back实现窗口dismiss
        popupWindow.setOnDismissListener(this::onDismiss);
        // Because the popup is MATCH_PARENT in both directions, this click target spans the whole
        // window, so a tap on any area a child does not handle closes it.
        contentView.findViewById(R.id.root_view).setOnClickListener(this::onRootClick);
    }

    /**
     * After this, show() displays nothing and refreshes nothing, because both the window and the
     * adapter are null.
     */
    public void release() {
        // popupWindow is cleared whenever it was not null, since dismissPopup reports whether the
        // window exists rather than whether it was showing.
        if (dismissPopup()) {
            popupWindow = null;
        }
        contentView = null;
        adapter = null;
    }

    /**
     * 关闭Popup，返回Popup是否存在
     */
    public boolean dismissPopup() {
        // Returns true even when the window exists but was not showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        return popupWindow != null;
    }

    private void onDismiss() {
        dismissPopup();
    }

    private void onRootClick(View view) {
        if (popupWindow != null) {
            dismissPopup();
        }
    }

    public void show(View parent) {
        if (popupWindow != null) {
            // 在底部弹出
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
        if (null != adapter) {
            // Notified after showing, so the list reflects data that changed while the popup was
            // hidden.
            adapter.notifyDataSetChanged();
        }
    }

}
