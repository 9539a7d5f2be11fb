/*
 * Hosts the four bottom-tab fragments in one container. setView collects the tab labels, setClick
 * points each at onClick, and setData creates the fragments and shows the first. onClick turns the
 * tapped label into its index and hands it to showTab. showTab hides the previous fragment, adds
 * the new one on first use, shows it and recolours the labels. The tabs and fragments arrays share
 * indexes, so their orders must match.
 */
package com.talvalix.cookbook;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.anythink.core.api.ATAdInfo;
import com.hfd.common.base.BaseActivity;
import com.talvalix.cookbook.fragment.classification.ClassificationFragment;
import com.talvalix.cookbook.fragment.home.HomeFragment;
import com.talvalix.cookbook.fragment.knowledge.KnowledgeFragment;
import com.talvalix.cookbook.fragment.wode.WoDeFragment;

/**
 * The launcher: a bottom bar of four tabs, each showing its fragment. A hidden tab's fragment is
 * paused, so only the shown tab runs its timers.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";
    private TextView[] tabs;
    /**
     * Created once in setData, so each tab reuses the same fragment instance and keeps its state
     * between visits.
     */
    private Fragment[] fragments;
    /**
     * Null until the first showTab call, which is why showTab only hides it when set.
     */
    private Fragment current;

    /**
     * Every ad that is shown is reported here.
     */
    public static void reportInfo(ATAdInfo info) {
        // The log tag is what AdsTest reads to learn which ad placements were shown, so changing
        // the tag or the message breaks those checks.
        Log.i(TAG, "reportInfo: " + info);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setView() {
        tabs = new TextView[]{fvbi(R.id.tv_tab_home), fvbi(R.id.tv_tab_classification),
                fvbi(R.id.tv_tab_knowledge), fvbi(R.id.tv_tab_mine)};
    }

    @Override
    protected void setClick() {
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    protected void setData() {
        fragments = new Fragment[]{new HomeFragment(), new ClassificationFragment(),
                new KnowledgeFragment(), new WoDeFragment()};
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        // Labels are compared by identity with the clicked view, and a click on any other view
        // changes nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        Fragment fragment = fragments[index];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            // Capping the hidden fragment at STARTED pauses it, so its onPause runs and it stops
            // whatever it runs only while resumed.
            transaction.hide(current).setMaxLifecycle(current, Lifecycle.State.STARTED);
        }
        // The fragment is added only on its first showing; later calls just show the existing
        // instance, so it is never added twice.
        if (!fragment.isAdded()) {
            transaction.add(R.id.fl_main, fragment);
        }
        // The shown fragment is allowed back up to RESUMED. commit is asynchronous, so the change
        // lands when the main looper next runs.
        transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commit();
        current = fragment;
        for (int i = 0; i < tabs.length; i++) {
            // The selected label takes one colour resource and the other three take the hint
            // colour.
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.anythink_37BD7B : R.color.hint));
        }
    }
}
