/*
 * Custom app bar for the modal web and PDF screens: it inflates a title, back, forward and share
 * button row into itself, and builds a separate share menu that onAttachedToWindow moves into the
 * parent layout below the bar. Screens add menu entries with addShareMenuItem, open or close the
 * menu with toggleShareMenu, show or dim navigation with setNavigationButtonsEnabled, and slide
 * the bar off screen with scrollContainer. shareMenuItemCount is the state shared between menu
 * additions and decides whether a divider goes before a new entry. The parent must be a
 * RelativeLayout, because both the menu's and the bar's layout params are cast to
 * RelativeLayout.LayoutParams.
 */
package com.renlano.ar.android.sdk.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bridge.AnimationResources;
import app.bridge.DrawableIds;
import app.bridge.ViewIds;
import app.bridge.LayoutIds;
import app.ui.listeners.ModalAppBarCloseListener;
import app.ui.listeners.ModalAppBarHideListener;

public class ModalAppBar extends LinearLayout {

    public TextView titleView;
    public View backButton;
    public View forwardButton;
    public View shareButton;
    /**
     * Inflated against this bar but not attached to it; it has no parent until onAttachedToWindow
     * adds it to the bar's parent.
     */
    public View shareMenu;
    /**
     * Holds this bar itself, because inflating with a non-null root attaches the layout and
     * returns that root.
     */
    public LinearLayout container;

    /**
     * Number of entries added so far; zero means the next entry is the first and gets no divider
     * above it.
     */
    public int shareMenuItemCount = 0;

    public ModalAppBar(Context context) {
        super(context);
        initViews(context);
    }

    public ModalAppBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ModalAppBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ModalAppBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // Also colours the status bar on API 21 and up, which requires the view's context to be an
        // Activity or the cast throws.
        if (Build.VERSION.SDK_INT >= 21) {
            ((Activity) getContext()).getWindow().setStatusBarColor(color);
        }
    }

    public void setTextColour(int textColour) {
        titleView.setTextColor(textColour);
    }

    public View getBackButton() {
        return backButton;
    }

    public View getForwardButton() {
        return forwardButton;
    }

    public View getShareButton() {
        return shareButton;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public final void initViews(Context context) {
        // Attaches the bar layout to this view; the returned root is this bar, not the inflated
        // child.
        container = (LinearLayout) inflate(context, LayoutIds.blipparsdk_modal_appbar, this);
        titleView = (TextView) findViewById(ViewIds.modal_html_title);
        backButton = findViewById(ViewIds.back_button);
        forwardButton = findViewById(ViewIds.forward_button);
        // attachToRoot is false so the menu gets layout params from this bar but stays detached
        // until it can be placed in the parent.
        shareMenu = LayoutInflater.from(context).inflate(LayoutIds.blipparsdk_modal_webview_share_menu, this, false);
        shareMenu.setVisibility(View.GONE);

        shareButton = findViewById(ViewIds.share_button);
        shareButton.setOnClickListener(new ModalAppBarCloseListener(this));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The share menu lives in the parent layout, centred below this bar
        ((ViewGroup) getParent()).addView(shareMenu);

        ((RelativeLayout.LayoutParams) shareMenu.getLayoutParams()).addRule(RelativeLayout.BELOW, getId());
        ((RelativeLayout.LayoutParams) shareMenu.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
    }

    public View addShareMenuItem(int iconId, String title) {
        LinearLayout shareMenuBackground = (LinearLayout) shareMenu.findViewById(ViewIds.menu_background);
        // Dividers only go between entries: the first entry gets none, the second and later each
        // get a full-width 5 px dashed line above them.
        if (shareMenuItemCount > 0) {
            View divider = new View(getContext());
            divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5));
            divider.setBackgroundResource(DrawableIds.blipparsdk_dashed_line);
            shareMenuBackground.addView(divider);
        }

        // Inflated without a parent and then added to the menu's background layout, after any
        // divider.
        LinearLayout view = (LinearLayout) inflate(getContext(), LayoutIds.blipparsdk_share_menu_item, null);
        ((ImageButton) view.findViewById(ViewIds.menu_item_icon)).setImageResource(iconId);
        ((TextView) view.findViewById(ViewIds.menu_item_text)).setText(title);
        shareMenuBackground.addView(view);
        shareMenuItemCount++;

        return view;
    }

    public void toggleShareMenu(boolean isProgressBarVisible, boolean forceDisplay) {
        // Closes when the menu is visible unless both flags are true; otherwise opens when no load
        // is in progress or display is forced. For example, (true, false) closes an open menu and
        // leaves a closed one closed, so the menu cannot open during a load. This branch only
        // starts the hide animation and does not change visibility itself.
        if (shareMenu.getVisibility() == View.VISIBLE && (!isProgressBarVisible || !forceDisplay)) {
            Animation menuHide = AnimationUtils.loadAnimation(getContext(), AnimationResources.blipparsdk_webview_menu_out);
            menuHide.setAnimationListener(new ModalAppBarHideListener(this));
            shareMenu.startAnimation(menuHide);
        } else if (!isProgressBarVisible || forceDisplay) {
            shareMenu.setVisibility(View.VISIBLE);
            Animation menuShow = AnimationUtils.loadAnimation(getContext(), AnimationResources.blipparsdk_webview_menu_in);
            shareMenu.startAnimation(menuShow);
        }
    }

    public void setNavigationButtonsEnabled(boolean backEnabled, boolean forwardEnabled) {
        // If either direction is possible, both buttons show and the unavailable one is disabled
        // at 40% alpha; if neither is, both are removed from the layout.
        if (forwardEnabled || backEnabled) {
            forwardButton.setVisibility(View.VISIBLE);
            forwardButton.setEnabled(forwardEnabled);
            forwardButton.setAlpha(forwardEnabled ? 1 : 0.4f);
            backButton.setVisibility(View.VISIBLE);
            backButton.setEnabled(backEnabled);
            backButton.setAlpha(backEnabled ? 1 : 0.4f);
        } else {
            forwardButton.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
        }
    }

    public void scrollContainer(int pixels) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // densityDpi / 160 is the display's density scale, e.g. 480 dpi gives 3.
        float dpWizard = metrics.densityDpi / 160f;

        // Shift the bar up by the scrolled distance, clamped between fully hidden and fully shown
        float dpHeight = pixels / dpWizard;
        // The compound assignment narrows the float result back to int.
        layoutParams.topMargin -= dpHeight;
        layoutParams.topMargin = Math.max(layoutParams.topMargin, -layoutParams.height);
        layoutParams.topMargin = Math.min(0, layoutParams.topMargin);

        container.setLayoutParams(layoutParams);
    }

}
