package app.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The plain news list of a channel, each row drawn by the holder of its style.
 */
@Route(path = "/news/fragment/NewsFragment")
public class NewsFragment extends BaseNewsListFragment {
}
