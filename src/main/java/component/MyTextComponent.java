package component;

import android.widget.TextView;

import app.hoo.BaseComponent;

/**
 * The host's text component, registered as "myText".
 */
public class MyTextComponent extends BaseComponent<TextView> {
}
