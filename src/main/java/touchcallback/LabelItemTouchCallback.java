package touchcallback;

import app.widget.ItemMoveCallback;

import labellistener.LabelMoveListener;

/** The drag callback of the channel editor: ItemMoveCallback reporting each move to a LabelMoveListener. */
public class LabelItemTouchCallback extends ItemMoveCallback {
    public LabelItemTouchCallback(LabelMoveListener listener) {
        super(listener::onLabelMoved);
    }
}
