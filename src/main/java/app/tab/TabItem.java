package app.tab;

/**
 * A tab of a tab pager, listed beside its fragment.
 */
public class TabItem {
}
