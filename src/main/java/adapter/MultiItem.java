package adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An item of a multi-type list: its type picks the item layout.
 */
public interface MultiItem extends MultiItemEntity {
}
