/*
 * Channel list that keeps all base behaviour and only swaps in NewsTopicImageAdapter for its rows.
 */
package app.news.fragment

import app.base.adapter.BaseListAdapter
import app.news.adapter.NewsTopicImageAdapter
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/news/fragment/NewsTopicOnlyImageFragment")
class NewsTopicOnlyImageFragment : BaseNewsListFragment() {

    override fun getRecyclerAdapter(): BaseListAdapter<*, *> {
        return NewsTopicImageAdapter(context)
    }

}
