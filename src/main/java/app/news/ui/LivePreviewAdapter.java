/*
 * Binds a list of live previews, each row showing the bean's title and its start time formatted by
 * TimeUtils.formatStartTime. The adapter also keeps a selected index, starting at 0, that callers
 * read and write through its accessors.
 */
package app.news.ui;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;

import java.util.List;

import com.dravator.basic.dao.utils.TimeUtils;
import recycler.ItemAdapter;
import recycler.ItemViewHolder;

public class LivePreviewAdapter extends ItemAdapter<LiveNewBean> {

    public int selectedIndex = 0;
    public LivePreviewAdapter(@Nullable List<LiveNewBean> data) {
        super(R.layout.item_live_preview, data);
    }




    @Override
    public void convert( ItemViewHolder helper, LiveNewBean item) {
        // Views are looked up in the row on every bind rather than cached in the holder.
        TextView tv_live_title = helper.itemView.findViewById(R.id.tv_live_title);
        // An empty title clears the text view.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tv_live_title.setText(item.getTitle());
        } else {
            tv_live_title.setText("");
        }
        TextView tv_time = helper.itemView.findViewById(R.id.tv_time);
        tv_time.setText(TimeUtils.formatStartTime(item.getStartTime()));
    }




    /**
     * Returns the index last passed to setSelectedIndex, or 0 if it was never set.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
