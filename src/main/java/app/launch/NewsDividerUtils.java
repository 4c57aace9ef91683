package app.launch;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDividerDecoration;

/**
 * The dividers of the news lists.
 */
public class NewsDividerUtils {

    /** The gap between the cards of a card list: 8 dp. */
    public static RecyclerView.ItemDecoration getCardNewsListDivider(Context context) {
        return new ItemDividerDecoration.Builder(context).size(SizeUtils.dp2px(8)).build();
    }
}
