package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The home tab of the QinLai site: the channel home, which a tab reaches through its route.
 */
@Route(path = "/main/MainQinLaiFragment")
class MainQinLaiFragment : MainFragment()
