package flycard;

import app.news.fragment.BaseNewsListFragment;

/**
 * The fly-card reading page: the news of the channel in its "channel" argument, page by page from the server; no
 * channel, no news.
 */
public class FlyCardFragment extends BaseNewsListFragment {
}
