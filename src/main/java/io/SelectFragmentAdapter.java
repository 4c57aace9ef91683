/*
 * Shows selectable option cards and persists a single chosen position through SpUtils under the
 * key "selectFragmentType", which defaults to 1. Each convert re-reads the stored position and
 * highlights the card whose adapter position matches it. A click stores the new position and
 * rebinds every row through notifyDataSetChanged.
 */
package io;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.SelectFragmentBean;
import com.dravator.basic.dao.utils.AppVariantUtils;
import com.dravator.basic.dao.utils.ImageLoadUtils;

import java.util.List;

import app.base.adapter.BaseListAdapter;

public class SelectFragmentAdapter extends BaseListAdapter<SelectFragmentBean, BaseViewHolder> {

    /**
     * These fields hold the views of the row bound most recently, and updateSelectState styles
     * these fields, so it must run right after convert assigns them.
     */
    public ImageView selectImage;
    public MaterialCardView cardView;
    public ImageView coverImage;
    public TextView descText;
    public TextView nameText;
    /**
     * With nothing stored, position 1, the second item, counts as selected.
     */
    public int selectedPosition = 1;

    public SelectFragmentAdapter(List<SelectFragmentBean> list) {
        super(R.layout.item_select_first_fragment,list);
    }


    @Override
    public void convert(BaseViewHolder holder, SelectFragmentBean selectFragmentBean) {
        cardView = holder.getView(R.id.cv_fragment);  //卡片
        coverImage = holder.getView(R.id.iv_fragment);   //封面图
        descText = holder.getView(R.id.tv_desc);   //描述
        selectImage = holder.getView(R.id.iv_select) ; //选择
        nameText = holder.getView(R.id.tv_name);

        descText.setText(selectFragmentBean.getTvDesc());
        nameText.setText(selectFragmentBean.getTvName());
        // The item's fragment id is passed as the image source to load.
        ImageLoadUtils.loadImage(coverImage, selectFragmentBean.getFragmentId());

        // The stored value is read on every bind, and onItemClick writes it before notifying, so
        // each rebind sees the new selection.
        selectedPosition = SpUtils.getInt(getContext(), "selectFragmentType", 1);//获取保存的选择框位置


        // Rows are matched by absolute adapter position, the same value that onItemClick stores,
        // so the stored index and the highlighted card agree.
        updateSelectState(holder.getAbsoluteAdapterPosition() == selectedPosition);


        // The holder is captured and its position is read at click time, so a row that moved since
        // binding still reports its current position.
        holder.itemView.setOnClickListener(view -> {
            onItemClick(holder, view);
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public final void onItemClick(BaseViewHolder holder, View view) {
        int position = holder.getAbsoluteAdapterPosition();
        // A tap on the card that is already selected does nothing. For example, with 1 selected,
        // tapping position 3 stores 3 and rebinds all rows, leaving only row 3 highlighted.
        if (selectedPosition != position) {
            selectedPosition = position;
            SpUtils.putInt(getContext(), "selectFragmentType", selectedPosition);
            notifyDataSetChanged();
        }
    }

    //更新选择框状态
    public void updateSelectState(boolean isSelected) {
        // The green variant gets a green stroke and icon, while the blue variant and every other
        // variant get the blue ones.
        if (isSelected) {
            if (AppVariantUtils.isGreenStyleApp()) {
                cardView.setStrokeColor(getContext().getResources().getColor(R.color.green_00cc74)); //更新颜色
                selectImage.setImageResource(R.mipmap.ic_selected_green_circle);
            } else if (AppVariantUtils.isBlueStyleApp()) {
                cardView.setStrokeColor(getContext().getResources().getColor(R.color.blue_4982ff)); //蓝色
                selectImage.setImageResource(R.mipmap.ic_selected_blue_circle);
            } else {
                cardView.setStrokeColor(getContext().getResources().getColor(R.color.blue_4982ff)); //蓝色
                selectImage.setImageResource(R.mipmap.ic_selected_blue_circle);
            }
        } else {
            // Unselected cards get a gray stroke and the empty circle icon.
            cardView.setStrokeColor(getContext().getResources().getColor(R.color.gray_e5e5e5));
            selectImage.setImageResource(R.mipmap.ic_unselected_circle);
        }
    }
}
