/*
 * Connects nine clickable views in the home fragment's layout to the fragment's single
 * handlerClickHome callback. Each view is looked up under the given root view and gets a
 * debouncing click listener that passes the clicked view on, so the fragment tells the taps apart
 * by that view. The constructor runs once on the UI thread with the inflated root. unbind then
 * detaches every listener and drops every reference, and calling it a second time throws.
 */
package com.priribex.sd.enroll.mvp.ui.backup;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public final class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, and that null is the only
     * signal that the bindings were already cleared.
     */
    private HomeFragment fragment;

    /**
     * Each view is kept only so unbind can remove its listener and drop the reference.
     */
    private View noticeIcon;

    private View homeShortcut;

    private View spaceRead;

    private View homeEntry;

    private View homeAction;

    private View librarySearch;

    private View scienceSearch;

    private View marquee;

    private View schoolNewHint;

    /**
     * Looks up each required view in a fixed order; if any id is missing under the root,
     * construction throws and the remaining views are never bound. The description string only
     * appears in that error message.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View view) {
        this.fragment = target;

        View child;
        child = Utils.findRequiredView(view, R.id.tv_home_school_new_hint, "method 'handlerClickHome'");
        this.schoolNewHint = child;
        // The anonymous listener captures target, so the view holds the fragment until unbind
        // clears the listener. A debouncing listener ignores a click that arrives while an earlier
        // debounced click is still being handled in the same main-thread pass.
        child.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.handlerClickHome(clickedView);
            }
        });

        child = Utils.findRequiredView(view, R.id.iv_home_notice, "method 'handlerClickHome'");
        this.noticeIcon = child;
        child.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.handlerClickHome(clickedView);
            }
        });

        // A raw numeric id is resolved the same way as the R constants; a missing view still makes
        // the lookup throw.
        child = Utils.findRequiredView(view, 2131231441, "method 'handlerClickHome'");
        this.homeShortcut = child;
        child.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.handlerClickHome(clickedView);
            }
        });

        child = Utils.findRequiredView(view, R.id.view_space_read, "method 'handlerClickHome'");
        this.spaceRead = child;
        child.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.handlerClickHome(clickedView);
            }
        });

        child = Utils.findRequiredView(view, 2131231560, "method 'handlerClickHome'");
        this.homeEntry = child;
        child.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.handlerClickHome(clickedView);
            }
        });

        child = Utils.findRequiredView(view, 2131231559, "method 'handlerClickHome'");
        this.homeAction = child;
        child.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.handlerClickHome(clickedView);
            }
        });

        child = Utils.findRequiredView(view, R.id.view_fh_library_search, "method 'handlerClickHome'");
        this.librarySearch = child;
        child.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.handlerClickHome(clickedView);
            }
        });

        child = Utils.findRequiredView(view, R.id.view_fh_science_search, "method 'handlerClickHome'");
        this.scienceSearch = child;
        child.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.handlerClickHome(clickedView);
            }
        });

        child = Utils.findRequiredView(view, R.id.iv_home_marquee, "method 'handlerClickHome'");
        this.marquee = child;
        child.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.handlerClickHome(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The fragment field is copied and checked first, because its null state decides whether
        // this is the first unbind or a repeat.
        HomeFragment homeFragment = this.fragment;
        if (homeFragment != null) {
            // Clearing the fragment field first marks the bindings as released before the views
            // are touched.
            this.fragment = null;
            // Removing the listener breaks the view's hold on the fragment through the captured
            // target, and nulling the field then releases the view itself.
            this.schoolNewHint.setOnClickListener(null);
            this.schoolNewHint = null;
            this.noticeIcon.setOnClickListener(null);
            this.noticeIcon = null;
            this.homeShortcut.setOnClickListener(null);
            this.homeShortcut = null;
            this.spaceRead.setOnClickListener(null);
            this.spaceRead = null;
            this.homeEntry.setOnClickListener(null);
            this.homeEntry = null;
            this.homeAction.setOnClickListener(null);
            this.homeAction = null;
            this.librarySearch.setOnClickListener(null);
            this.librarySearch = null;
            this.scienceSearch.setOnClickListener(null);
            this.scienceSearch = null;
            this.marquee.setOnClickListener(null);
            this.marquee = null;
            return;
        }
        // Reached only when the fragment field is already null, meaning unbind has already run on
        // this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
