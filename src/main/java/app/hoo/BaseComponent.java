/*
 * Base type for custom Weex components, constructed with null WXComponent arguments.
 */
package app.hoo;

import android.view.View;

import com.taobao.weex.ui.component.WXComponent;

public abstract class BaseComponent<T extends View> extends WXComponent<T> {

    protected BaseComponent() {
        super(null, null, null);
    }
}
