/*
 * Custom title bar that inflates a fixed layout into itself, with a back button, a second left
 * button, a title and a right button. A tap on any of these is reported to a single
 * OnBarButtonClickListener as a BarButton value. initView runs from every constructor and looks up
 * the child views once, so the setters only pass visibility, drawables, selection and text through
 * to those views. setTitleEvaluatorValue stores a value, hides the title when that value is
 * positive and creates a FloatEvaluator kept in a public field.
 */
package com.zenbefen.android.hoowebsdk.webactivity.view;

import android.animation.FloatEvaluator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenbefen.android.hoowebsdk.R;

public class WebActionBar extends ConstraintLayout {

    public ImageView btnLeft;

    public ImageView btnLeftSecond;

    public TextView titleView;

    public ImageView btnRight;

    /**
     * Holds at most one listener. While it is null, the click helpers ignore every tap.
     */
    public OnBarButtonClickListener mClickListener;

    public float titleEvaluatorValue = 0;
    /**
     * Stays null until setTitleEvaluatorValue is called, and each call replaces it with a new
     * instance.
     */
    public FloatEvaluator evaluator;


    public WebActionBar(Context context) {
        super(context);
        initView(context, null);
    }

    public WebActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WebActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void onBackClicked(View v) {
        if (mClickListener != null) mClickListener.onButtonClick(BarButton.BACK, v);
    }
    private void onLeftSecondClicked(View v) {
        if (mClickListener != null) mClickListener.onButtonClick(BarButton.LEFT_SECOND, v);
    }
    private void onTitleClicked(View v) {
        if (mClickListener != null) mClickListener.onButtonClick(BarButton.TITLE, v);
    }
    private void onMenuClicked(View v) {
        if (mClickListener != null) mClickListener.onButtonClick(BarButton.MENU, v);
    }

    /**
     * Passing this as the parent attaches the inflated views directly to the bar, so rootView is
     * the bar itself. attrs is not read. The title shows placeholder text until setTitle is
     * called.
     */
    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View rootView = inflater.inflate(R.layout.action_bar_default, this);
        btnLeft = rootView.findViewById(R.id.btn_left);
        btnLeftSecond = rootView.findViewById(R.id.btn_left_second);
        titleView = rootView.findViewById(R.id.title);
        titleView.setText("无标题");
        btnRight = rootView.findViewById(R.id.btn_right);

        // Each of the four views forwards its click to a private helper that tags it with its
        // BarButton; the right button maps to MENU.
        btnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked(v);
            }
        });

        btnLeftSecond.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftSecondClicked(v);
            }
        });

        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleClicked(v);
            }
        });

        btnRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClicked(v);
            }
        });
    }

    public void setBtnLeftDrawable(Drawable drawable){
        btnLeft.setImageDrawable(drawable);
    }

    public void setBtnLeftSecondDrawable(Drawable drawable){
        btnLeftSecond.setImageDrawable(drawable);
    }

    public void setBtnRightDrawable(Drawable drawable){
        btnRight.setImageDrawable(drawable);
    }

    public OnBarButtonClickListener getClickListener() {
        return mClickListener;
    }

    public void setClickListener(OnBarButtonClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setLeftButtonVisibility(int visibility) {
        btnLeft.setVisibility(visibility);
    }

    public void setLeftSecondSelected(boolean selected){
        btnLeftSecond.setSelected(selected);
    }

    public void setLeftSecondVisibility(int visibility) {
        btnLeftSecond.setVisibility(visibility);
    }

    public void setRightButtonVisibility(int visibility) {
        btnRight.setVisibility(visibility);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * A positive value hides the title by setting its alpha to zero. Zero or a negative value
     * leaves the alpha unchanged, so an earlier hide is not undone here.
     */
    public void setTitleEvaluatorValue(float titleEvaluatorValue){
        this.titleEvaluatorValue = titleEvaluatorValue;
        if(titleEvaluatorValue > 0){
            titleView.setAlpha(0.0f);
        }
        evaluator = new FloatEvaluator();
    }
    public void setTitleTextSize(float size){
        titleView.setTextSize(size);
    }

    public void setTitleTextVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    /**
     * Identifies which of the four bar views was tapped. BACK is the left button and MENU is the
     * right one.
     */
    public enum BarButton {
        BACK,
        LEFT_SECOND,
        TITLE,
        MENU
    }

    public interface OnBarButtonClickListener {
        void onButtonClick(BarButton button , View barView);
    }
}
