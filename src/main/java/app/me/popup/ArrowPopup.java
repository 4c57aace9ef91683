/*
 * Shows a popup with an arrow image and a text view, and places the arrow each time the popup is
 * laid out next to its anchor. onViewCreated finds both views and setDesc fills the text.
 * onPopupLayout reads which side of the anchor the popup is on, then moves and rotates the arrow.
 * When the popup sits below, an offset set with setArrowOffset replaces the automatic placement.
 */
package app.me.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.me.R;

import razerdp.basepopup.BasePopupWindow;

public class ArrowPopup extends BasePopupWindow {

    public ImageView arrowView;
    public TextView descView;

    public int arrowOffset = 0;

    public ArrowPopup(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_arrow);
    }


    @Override
    public void onPopupLayout(Rect anchorViewRect, Rect popupRect) {
        // Only the vertical bits of the computed gravity choose a case, so any other value leaves
        // the arrow as it was.
        int relativeLocation = computeGravity(anchorViewRect, popupRect);
        switch (relativeLocation & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP: {
                arrowView.setVisibility(View.VISIBLE);
                // Subtraction binds tighter than the shift, so this is half of (anchor width minus
                // arrow width): an anchor of 200px and an arrow of 20px give 90px.
                arrowView.setTranslationX(anchorViewRect.width() - arrowView.getWidth() >> 1);
                arrowView.setTranslationY(anchorViewRect.height() - arrowView.getHeight());
                arrowView.setRotation(0);
                break;
            }
            case Gravity.BOTTOM: {
                arrowView.setVisibility(View.VISIBLE);
                // Zero or a negative value means no explicit offset and falls through to automatic
                // placement.
                if (arrowOffset > 0) {
                    arrowView.setTranslationY(0);
                    arrowView.setTranslationX(arrowOffset);
                } else {
                    int descWidth = descView.getWidth();
                    arrowView.setTranslationY(0);
                    // center the arrow when there is room, otherwise shift it toward the right edge
                    if ((anchorViewRect.right - popupRect.right) * 2 > descWidth) {
                        arrowView.setTranslationX(anchorViewRect.width() - arrowView.getWidth() >> 1);
                    } else {
                        // This simplifies to popup left minus anchor right plus text width plus
                        // 32dp: with left 100, anchor right 300, text 150 and 32dp as 64px, x is
                        // 14.
                        int x = popupRect.right - popupRect.width() - (anchorViewRect.right - descWidth - (int) dipToPx(32));
                        arrowView.setTranslationX(x);
                    }
                }

                // Turns the arrow upside down relative to the upper case, which uses rotation 0.
                arrowView.setRotation(180);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View root) {
        arrowView = findViewById(R.id.iv_arrow);
        descView = findViewById(R.id.tv_desc);
    }

    public void setDesc(String desc) {
        // Text set before onViewCreated has found the views is dropped.
        if(descView != null){
            descView.setText(desc);
        }
    }

    public void setArrowOffset(int arrowOffset) {
        this.arrowOffset = arrowOffset;
    }
}
