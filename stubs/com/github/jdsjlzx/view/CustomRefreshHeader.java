// Stands in for LRecyclerView's (com.github.jdsjlzx, JitPack only, not served) refresh header:
// only the static theme colour that the app sets.
package com.github.jdsjlzx.view;

public class CustomRefreshHeader {
    /**
     * The theme colour the header is drawn in.
     */
    public static int k;
}
