/*
 * Lists the user's media entries in a popup and lets the user pick one. The constructor inflates
 * the layout and fills the list from the logged-in user's info, with the current media flagged as
 * selected. It also installs a click handler that moves the flag to the tapped entry and reports
 * that entry. Selection is kept in each entry's select field (1 for selected, 0 otherwise), and
 * the list is redrawn after each change.
 */
package app.me.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CommonRecyclerAdapter;

import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.me.R;

import java.util.List;

import app.user.UserManager;

import decoration.DrawableDividerDecoration;

public class MediaSwitchPopup extends PopupWindow {

    public View contentView;
    public RecyclerView recyclerView;
    public CommonRecyclerAdapter adapter;
    public MediaSelectListener listener;
    public Activity activity;

    public interface MediaSelectListener{
        void onMediaSelected(MediaIdListBean bean);
    }

    public MediaSwitchPopup(Activity context, MediaSelectListener listener) {

        contentView = LayoutInflater.from(context).inflate(R.layout.item_change_media_me, null,
                false);
        this.setContentView(contentView);
        this.listener = listener;
        this.activity = context;
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a non-null background lets a touch outside
        // the popup, or the back key, dismiss it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adapter = new CommonRecyclerAdapter<>(context);
        adapter.setItemType(501);
        recyclerView = contentView.findViewById(R.id.rv_change_media);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DrawableDividerDecoration(context, R.drawable.shape_divider));
        recyclerView.setAdapter(adapter);
        // With no media list nothing is loaded, the list stays empty and the click handler never
        // runs.
        if (hasMediaList()){
            List<MediaIdListBean> medias = UserManager.getInstance().getUserInfo().getMediaList();
            // mark the media currently bound to the user as selected
            for (int i = 0; i < medias.size(); i++){
                MediaIdListBean bean = medias.get(i);
                if(TextUtils.equals(bean.getMediaId() , UserManager.getInstance().getUserInfo().getMediaId())){
                    bean.setSelect(1);
                }else{
                    bean.setSelect(0);
                }
            }
            adapter.refreshData(true,medias);
        }

        adapter.setOnItemClickListener((position, data, view) -> {
            // With no listener a tap changes nothing, not even the flags.
            if (null != listener){
                for (int i = 0; i < adapter.getItemCount(); i++){
                    MediaIdListBean item = (MediaIdListBean) adapter.getData().get(i);
                    if(TextUtils.equals(item.getMediaId() , ((MediaIdListBean) data).getMediaId())){
                        item.setSelect(1);
                        // Called for every entry whose ID matches the tapped one, so duplicate IDs
                        // are reported more than once.
                        listener.onMediaSelected(item);
                    }else{
                        item.setSelect(0);
                    }
                }
                // Redraws all rows once, after every flag has been rewritten.
                adapter.notifyDataSetChanged();
            }
        });

    }

    public boolean hasMediaList(){
        // True only for a non-null list with at least one entry.
        return UserManager.getInstance().getUserInfo().getMediaList() != null && UserManager.getInstance().getUserInfo().getMediaList().size() > 0;
    }
}
