package sdk.web.page.view.support.position;

/**
 * Where a floating web page sits on the screen.
 */
public enum ContainerPosition {
    top,
    left,
    right,
    bottom,
    center,
    center_grows
}
