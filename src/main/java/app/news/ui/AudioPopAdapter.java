/*
 * Shows a RecyclerView list of news audio items, one row per NewsItemBean, each with a play-state
 * button and a title. The bean's isSelect flag sets both the button's selected state and the title
 * color, so a caller changes the selection by updating beans and notifying the adapter. A row
 * click goes to an OnItemClickListener with the bound position, and setListener must have been
 * called before any row is clicked.
 */
package app.news.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.TextFormatUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import java.util.List;

public class AudioPopAdapter extends RecyclerView.Adapter<AudioPopAdapter.AudioViewHolder> {

    /**
     * May be null, in which case the list shows no rows.
     */
    public List<NewsItemBean> newsList;
    public LayoutInflater inflater;
    public OnItemClickListener listener;
    public Context context;

    public AudioPopAdapter(Context context, List<NewsItemBean> newsList) {
        this.context = context;
        this.newsList = newsList;
        inflater = LayoutInflater.from(context);
    }

    private void dispatchItemClick(int position, View v) {
        // There is no null check, so a click with no listener set throws NullPointerException.
        listener.onClickListener(v, position);
    }

    @Override
    public int getItemCount() {
        return newsList == null ? 0 : newsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AudioViewHolder holder, int position) {
        NewsItemBean audioListBean = newsList.get(position);
        // The check is on the title, but the text shown is the long title. An empty title clears
        // the text view.
        if (!TextUtils.isEmpty(audioListBean.getTitle())) {
            holder.nameText.setText(TextFormatUtils.formatText(audioListBean.getLongTitle()));
        } else {
            holder.nameText.setText("");
        }
        // The view holder gave this image a theme-specific selector drawable, so setting the
        // selected state switches which image of the selector is drawn.
        holder.button.setSelected(audioListBean.isSelect());
        // Under either theme a selected row gets color_theme_red. Unselected rows get
        // color_center_tit_22_dd, which is set on every bind because holders are recycled and may
        // still carry the selected color.
        if (audioListBean.isSelect()) {
            if(!AppThemeInstance.getInstance().isBlueTheme()) {
                holder.nameText.setTextColor(ContextCompat.getColor(this.context, R.color.color_theme_red));
            }else{
                holder.nameText.setTextColor(ContextCompat.getColor(this.context, R.color.color_theme_red));
            }
        } else {
            holder.nameText.setTextColor(ContextCompat.getColor(this.context, R.color.color_center_tit_22_dd));
        }
        // The lambda captures the position at bind time, and the listener receives that value.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));
    }

    @NonNull
    @Override
    public AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_audio_pop_list, parent, false);
        return new AudioViewHolder(view);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the row's button and title views. The theme is read once, when the holder is created,
     * not on each bind.
     */
    public class AudioViewHolder extends RecyclerView.ViewHolder {
        public ImageView button;
        public TextView nameText;

        public AudioViewHolder(View view) {
            super(view);
            button = view.findViewById(R.id.iv_audio_btn);
            // The blue theme uses its own selector. The selected state set in onBindViewHolder
            // then picks the image inside whichever selector was chosen.
            if(AppThemeInstance.getInstance().isBlueTheme()){
                button.setImageResource(R.drawable.selector_item_audio_blue);
            }else{
                button.setImageResource(R.drawable.selector_item_audio);
            }
            nameText = view.findViewById(R.id.tv_audio_list_name);
        }
    }

    public interface OnItemClickListener {
        void onClickListener(View v, int position);
    }
}
