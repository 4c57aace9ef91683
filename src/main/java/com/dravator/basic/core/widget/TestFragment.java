/*
 * Builds its only view in code: one centred TextView filled from the title and detail stored by
 * newInstance. It should be created through newInstance, because the view reads those arguments.
 */
package com.dravator.basic.core.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A plain page that only says what it stands for: a title and, below it, an optional second line.
 */
public class TestFragment extends Fragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_DETAIL = "detail";

    public static TestFragment newInstance(String title, String detail) {
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DETAIL, detail);
        // Held in the arguments bundle rather than in fields, so the framework restores them when
        // it recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(inflater.getContext());
        textView.setGravity(Gravity.CENTER);
        // requireArguments() throws if the fragment was made without arguments.
        String title = requireArguments().getString(ARG_TITLE);
        String detail = requireArguments().getString(ARG_DETAIL);
        // A null or empty detail shows the title alone. For example, ("News", "") gives "News",
        // and ("News", "Soon") gives "News" and "Soon" on two lines.
        textView.setText(TextUtils.isEmpty(detail) ? title : title + "\n" + detail);
        return textView;
    }
}
