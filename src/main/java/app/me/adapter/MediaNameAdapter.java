/*
 * Typed adapter with a single item type, 501, bound by MediaNameHolder. For every model it reports
 * the media type last given to setMediaType, 0 until set, and an empty media name.
 */
package app.me.adapter;

import android.content.Context;

import app.news.adapter.BaseTypedAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.MediaNameHolder;

public class MediaNameAdapter<T> extends BaseTypedAdapter<T, XYBaseViewHolder> {

    public int mediaType;

    public MediaNameAdapter(Context context) {
        super(context);
        // 501: item type of the media name row
        addItemType(501, R.layout.item_change_media_content_me, MediaNameHolder.class);
    }

    /**
     * Only rows bound after this call see the new value, because no refresh is triggered here.
     */
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String getMediaName(T model) {
        return "";
    }

    @Override
    public int getMediaType(T model) {
        return mediaType;
    }
}
