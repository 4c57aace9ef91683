package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The empty/error state view of lists; its accent follows the site's theme colour. setErrorType
 * picks the state: 4 hidden (the content shows), 17 nothing found, 25 loading.
 */
public class EmptyLayout extends AppCompatTextView {
    /**
     * The theme colour as "#RRGGBB".
     */
    public static String themeColor;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        setTextColor(TextUtils.isEmpty(themeColor) ? Color.DKGRAY : Color.parseColor(themeColor));
    }

    public void setErrorType(int type) {
        switch (type) {
            case 4:
                setVisibility(GONE);
                break;
            case 17:
                setText("暂无相关内容");
                setVisibility(VISIBLE);
                break;
            case 25:
                setText("加载中…");
                setVisibility(VISIBLE);
                break;
            default:
                setText("加载失败");
                setVisibility(VISIBLE);
                break;
        }
    }
}
