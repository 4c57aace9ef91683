package com.dravator.basic.main.fragment

import com.dravator.basic.core.base.LazyLoadFragment

/**
 * The page of a channel with sub-channels, whose pages (link channels among them) leave their
 * visibility to it. Its list comes with the channel pages; here only its type is used.
 */
open class ChildChannelFragment : LazyLoadFragment()
