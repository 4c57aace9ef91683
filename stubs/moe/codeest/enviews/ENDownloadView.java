// Stand-in for ENViews' ENDownloadView (moe.codeest.enviews, shipped inside GSYVideoPlayer, not served by the
// registries): the loading indicator of the player layout; start() shows it turning, reset() stops it.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ENDownloadView extends ProgressBar {
    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void start() {
        setVisibility(VISIBLE);
    }

    public void reset() {
        setVisibility(INVISIBLE);
    }
}
