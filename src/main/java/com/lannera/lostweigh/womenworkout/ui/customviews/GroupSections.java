/*
 * Inflates a titled block holding a vertical list of section rows, plus a placeholder for when
 * there are none. The constructor runs initViews once to build the RecyclerView and its
 * SectionAdapter, and setTitle and setSections then fill it in. setSections switches between the
 * list and the placeholder. The view passes itself to the adapter as its Tag callback.
 */
package com.lannera.lostweigh.womenworkout.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.lostweigh.womenworkout.R;
import com.lannera.lostweigh.womenworkout.data.model.SectionUser;
import com.lannera.lostweigh.womenworkout.ui.adapters.SectionAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.section.SectionUserDiffCallback;
import app.ui.listeners.WorkoutOpenListener;
import app.callback.Tag;

import java.util.List;

public class GroupSections extends FrameLayout implements Tag {

    public SectionAdapter sectionAdapter;
    public FirebaseAnalytics firebaseAnalytics;

    public GroupSections(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        View.inflate(getContext(), R.layout.group_workouts_layout, this);
        findViewById(R.id.btn_go).setOnClickListener(WorkoutOpenListener.INSTANCE);
        RecyclerView listSection = findViewById(R.id.rv_list);
        // Keeps up to 13 off-screen rows bound, so scrolling back to them does not rebind them.
        listSection.setItemViewCacheSize(13);
        listSection.setItemAnimator(new DefaultItemAnimator());
        listSection.setLayoutManager(new LinearLayoutManager(getContext()));
        // The diff callback lets submitList work out row changes against the previous list rather
        // than rebinding every row.
        sectionAdapter = new SectionAdapter(new SectionUserDiffCallback(), this, getContext());
        listSection.setAdapter(sectionAdapter);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.txt_title)).setText(title);
    }

    public void setSections(List<SectionUser> sections) {
        // An empty list only toggles visibility and submits nothing, so the adapter keeps whatever
        // list it held before. A null list throws on isEmpty.
        if (sections.isEmpty()) {
            findViewById(R.id.empty).setVisibility(VISIBLE);
            findViewById(R.id.rv_list).setVisibility(GONE);
        } else {
            findViewById(R.id.empty).setVisibility(GONE);
            findViewById(R.id.rv_list).setVisibility(VISIBLE);
            sectionAdapter.submitList(sections);
        }
    }
}
