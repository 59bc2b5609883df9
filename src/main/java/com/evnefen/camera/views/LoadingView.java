/*
 * Builds in code a spinner with a white caption centred beneath it, whose text cycles from the
 * default by appending dots. Each constructor runs init for the view id, spinner drawable and
 * timer, adds both children, styles them and gives them ids, then lays them out with a constraint
 * set. That order matters because the constraints name those ids and the spinner needs the
 * drawable loaded in init. The caption timer starts on construction, restarts when the view is
 * attached, and is cancelled on detach.
 */
package com.evnefen.camera.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import unnamed.ConstraintSetBuilder;
import unnamed.DrawableRes;

@Keep
public class LoadingView extends ConstraintLayout {

    /**
     * Caption shown at the start of every timer cycle; the two-argument constructor overwrites
     * this value before the text view is built.
     */
    public String defaultText = "Verifying";

    public ProgressBar loadingSpinner;
    public TextView loadingText;

    public Drawable loadingSpinnerDrawable;
    public CountDownTimer loadingTextTimer;
    public ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();

    private void init() {
        // The layout's own id is the anchor that every child constraint targets in
        // setUpConstraints, so it must be set before that method runs.
        setId(ViewGroup.generateViewId());

        loadingSpinnerDrawable = getResources().getDrawable(
                DrawableRes.progress_bg, null
        );

        // Appends a dot on every tick after the first and restarts from the default text when finished
        loadingTextTimer = new CountDownTimer(3000, 800) {
            // CountDownTimer delivers one tick as soon as it starts; skipping it lets each cycle
            // first show the plain default text.
            boolean firstTick = true;

            @Override
            public void onTick(long millisUntilFinished) {
                if (firstTick) {
                    firstTick = false;
                } else {
                    // With ticks every 800 ms in a 3000 ms cycle, the caption typically goes
                    // Verifying, Verifying., Verifying.., Verifying... before onFinish resets it.
                    loadingText.setText(
                            loadingText.getText() + "."
                    );
                }
            }

            @Override
            public void onFinish() {
                // Resetting both the text and the flag makes each cycle begin from the default,
                // and the restart below repeats the 3000 ms cycle until cancel is called.
                loadingText.setText(defaultText);
                firstTick = true;
                if (loadingTextTimer != null)
                    loadingTextTimer.start();
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cancelling first removes the cycle left running since construction or an earlier attach,
        // so two tick streams never append dots at once.
        loadingTextTimer.cancel();
        loadingTextTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks from changing the caption while the view is detached.
        loadingTextTimer.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Anchors the spinner 312 dp below the layout's top and centres it horizontally, then places
     * the caption 12 dp below the spinner, also centred. Both children must already be added and
     * given ids, since every constraint names them.
     */
    private void setUpConstraints() {

        constraintSet.clone(this);

        // At density 2.0 this 312 dp top margin becomes 624 px.
        constraintSet.connect(
                loadingSpinner.getId(),
                ConstraintSet.TOP, getId(), ConstraintSet.TOP,
                convertDpToPixel(312, getContext())
        );
        constraintSet.connectSide(
                loadingSpinner.getId(),
                ConstraintSet.END, getId(), ConstraintSet.END
        );
        constraintSet.connectSide(
                loadingSpinner.getId(),
                ConstraintSet.START, getId(), ConstraintSet.START
        );
        constraintSet.setVerticalBias(
                loadingSpinner.getId(), 0.5f);

        constraintSet.connectSide(
                loadingText.getId(), ConstraintSet.END,
                getId(), ConstraintSet.END
        );
        constraintSet.connectSide(
                loadingText.getId(), ConstraintSet.START,
                getId(), ConstraintSet.START
        );
        constraintSet.connect(
                loadingText.getId(), ConstraintSet.TOP,
                loadingSpinner.getId(), ConstraintSet.BOTTOM,
                convertDpToPixel(12, getContext())
        );
        constraintSet.setVerticalBias(
                loadingText.getId(), 0.5f);

        constraintSet.applyTo(this, true);
        setConstraintSet(null);

        requestLayout();
    }

    @Keep
    public LoadingView(Context context) {
        super(context);

        // init must come first: buildProgressBar uses the drawable it loads and setUpConstraints
        // uses the id it assigns.
        init();

        loadingText = new TextView(context);
        // Both children must be in the layout before setUpConstraints runs.
        addView(loadingSpinner = new ProgressBar(context));
        addView(loadingText);

        buildProgressBar();
        buildTextView();

        setUpConstraints();

        loadingTextTimer.start();
    }

    public LoadingView(Context context, String defaultText) {
        super(context);

        // Assigned before init and buildTextView so the caption and every timer reset use this
        // text instead of the field's default.
        this.defaultText = defaultText;

        init();

        loadingText = new TextView(context);
        addView(loadingSpinner = new ProgressBar(context));
        addView(loadingText);

        buildProgressBar();
        buildTextView();

        setUpConstraints();

        loadingTextTimer.start();
    }

    /**
     * Sizes the spinner to 165 by 136 dp, for example 495 by 408 px at density 3.0, and uses the
     * drawable loaded by init as its indeterminate animation.
     */
    private void buildProgressBar() {
        ConstraintLayout.LayoutParams progressLayoutParams =
                new ConstraintLayout.LayoutParams(
                        convertDpToPixel(
                                165, getContext()),
                        convertDpToPixel(
                                136, getContext())
                );

        // Views created in code start without an id, and setUpConstraints needs this one as a
        // target.
        loadingSpinner.setId(ViewGroup.generateViewId());
        loadingSpinner.setForegroundGravity(Gravity.CENTER);
        loadingSpinner.setIndeterminate(true);
        loadingSpinner.setIndeterminateDrawable(
                loadingSpinnerDrawable
        );
        loadingSpinner.setLayoutParams(progressLayoutParams);
    }

    private void buildTextView() {
        ConstraintLayout.LayoutParams textLayoutParams =
                new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                );

        loadingText.setId(ViewGroup.generateViewId());
        loadingText.setTextColor(Color.WHITE);
        loadingText.setGravity(Gravity.CENTER);
        // A bare float passed to setTextSize is read as sp, so the caption follows the user's font
        // scale.
        loadingText.setTextSize(20f);
        loadingText.setText(defaultText);
        loadingText.setLayoutParams(textLayoutParams);
    }

    /**
     * Multiplies by display density and rounds to whole pixels, for example 12 dp at density 2.625
     * gives 31.5, rounded to 32 px.
     */
    private int convertDpToPixel(
            float dp, Context context
    ) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return Math.round(dp * metrics.density);
    }

    private float convertPixelsToDp(
            float px, Context context
    ) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return Math.round(px / metrics.densityDpi);
    }

    private float pixelsToSp(
            float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return Math.round(px / metrics.scaledDensity);
    }

    private float spToPixels(
            float sp, Context context) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp, context.getResources().getDisplayMetrics()
        );
    }

}
