/*
 * Shows one leader's detail as a plain TextView built in code. newInstance stores the bean in the
 * fragment's arguments, and onCreateView reads it back and joins the non-empty name,
 * administrative level and job introduction with line breaks.
 */
package leader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.main.LeaderDetailBean;

/**
 * A leader's detail page: name, administrative level and job introduction, one to a line (none for no detail).
 */
public class LeaderDetailFragment extends Fragment {
    private static final String DETAIL = "detail";

    public static LeaderDetailFragment newInstance(LeaderDetailBean detail) {
        LeaderDetailFragment fragment = new LeaderDetailFragment();
        Bundle args = new Bundle();
        // The detail goes into the arguments rather than a field, so a fragment the system
        // recreates gets the same detail back.
        args.putSerializable(DETAIL, detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        // With no detail in the arguments, the TextView is returned with no text.
        LeaderDetailBean detail = (LeaderDetailBean) requireArguments().getSerializable(DETAIL);
        if (detail != null) {
            StringBuilder lines = new StringBuilder();
            for (String line : new String[]{detail.getLeaderName(), detail.getAdministrativeLevel(), detail.getJobIntroduction()}) {
                // Null and empty parts are skipped, so no blank line appears; a bean with only a
                // name and an introduction gives two lines.
                if (line != null && !line.isEmpty()) {
                    // A newline is added only before the second and later parts, so the text has
                    // no leading or trailing break.
                    lines.append(lines.length() > 0 ? "\n" : "").append(line);
                }
            }
            text.setText(lines);
        }
        return text;
    }
}
