package app.launch;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dravator.basic.dao.model.response.ChannelBean;

import launch.ChannelFragmentFactory;

/**
 * The host page of one channel (extra "channel"): the page its route names, as the home pages choose it, else the
 * news list.
 */
public class ChannelPageActivity extends AppCompatActivity {
    public static final String CHANNEL = "channel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.content + 1);
        setContentView(content);
        ChannelBean channel = getIntent().getParcelableExtra(CHANNEL);
        if (savedInstanceState == null && channel != null) {
            setTitle(channel.getName());
            getSupportFragmentManager().beginTransaction().replace(content.getId(), ChannelFragmentFactory.create(this, channel)).commit();
        }
    }
}
