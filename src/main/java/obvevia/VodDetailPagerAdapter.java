/*
 * Supplies the two pages of a radio on-demand detail to a ViewPager2, each a RadioVodPageFragment
 * built from its position together with the same programme and vod id.
 */
package obvevia;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.fragment.RadioVodPageFragment;

/**
 * Pages of the radio on-demand detail: the first plays the programme, the second tells about it.
 */
public class VodDetailPagerAdapter extends FragmentStateAdapter {
    private final ProgramBean program;
    private final String vodId;

    public VodDetailPagerAdapter(FragmentActivity activity, ProgramBean program, String vodId) {
        super(activity);
        this.program = program;
        this.vodId = vodId;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only the position differs between the two pages; the programme and vod id passed in the
        // constructor are shared by both.
        return RadioVodPageFragment.newInstance(position, program, vodId);
    }

    @Override
    public int getItemCount() {
        // Fixed at two, so createFragment is only asked for positions 0 and 1.
        return 2;
    }
}
