package com.dravator.basic.main.fragment

import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * The channel home of sites with a "second floor", a page above the home that a pull opens. This build has no
 * such site and no pull layout for it (see README): the floor stays closed.
 */
class SecondFloorFragment : MainFragment() {

    private var refreshState = RefreshState.None

    fun getRefreshLayoutState(): RefreshState = refreshState

    /** Closes the open second floor. */
    fun finishTwoLevel() {
        refreshState = RefreshState.None
    }
}
