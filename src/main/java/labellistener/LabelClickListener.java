package labellistener;

import com.dravator.basic.dao.model.others.LabelSelectionItem;

/** Told when a channel of the channel editor is tapped to be shown. */
public interface LabelClickListener {
    void onLabelClick(LabelSelectionItem item);
}
