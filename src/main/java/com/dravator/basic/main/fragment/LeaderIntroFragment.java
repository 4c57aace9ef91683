/*
 * Shows HTML passed at creation as styled text inside a scroll view built in code. newInstance
 * stores the HTML in the arguments bundle, which survives fragment recreation. onCreateView reads
 * it back each time the view is built.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

/**
 * A leader's introduction page: the detail HTML (argument "html") as text.
 */
public class LeaderIntroFragment extends Fragment {
    private static final String HTML = "html";

    public static LeaderIntroFragment newInstance(String html) {
        LeaderIntroFragment fragment = new LeaderIntroFragment();
        Bundle args = new Bundle();
        args.putString(HTML, html);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        TextView text = new TextView(inflater.getContext());
        // requireArguments throws if the fragment has no arguments. A null html string shows empty
        // text instead of being passed to fromHtml.
        String html = requireArguments().getString(HTML);
        text.setText(html == null ? "" : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT));
        scroll.addView(text);
        return scroll;
    }
}
