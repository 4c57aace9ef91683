package touch;

/**
 * Listener type that DefaultWebView.setOnUpTouchEventListener takes.
 */
public interface OnUpTouchEventListener {
}
