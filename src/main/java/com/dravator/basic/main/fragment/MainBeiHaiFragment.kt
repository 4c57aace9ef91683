package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The home tab of the BeiHai site: the channel home, which a tab reaches through its route.
 */
@Route(path = "/main/MainBeiHaiFragment")
class MainBeiHaiFragment : MainFragment()
