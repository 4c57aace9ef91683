package app.launch;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

/**
 * The host page of one channel (extra "channel"): the page its route names, as the home pages choose it, else the
 * news list.
 */
public class ChannelPageActivity extends AppCompatActivity {
    public static final String CHANNEL = "channel";
    private static final String NEWS_LIST = "/news/fragment/NewsFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.content + 1);
        setContentView(content);
        ChannelBean channel = getIntent().getParcelableExtra(CHANNEL);
        if (savedInstanceState == null && channel != null) {
            setTitle(channel.getName());
            getSupportFragmentManager().beginTransaction().replace(content.getId(), channelPage(channel)).commit();
        }
    }

    private static Fragment channelPage(ChannelBean channel) {
        if (!TextUtils.isEmpty(channel.getRoute())) {
            Object page = ARouter.getInstance().build(channel.getRoute()).withParcelable(CHANNEL, channel).navigation();
            if (page instanceof Fragment) {
                return (Fragment) page;
            }
        }
        return (Fragment) ARouter.getInstance().build(NEWS_LIST).withParcelable(CHANNEL, channel).navigation();
    }
}
