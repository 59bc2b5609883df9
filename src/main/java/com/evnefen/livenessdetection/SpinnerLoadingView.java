/*
 * Builds a loading indicator: an indeterminate spinner with a localized caption beneath it, laid
 * out through a constraint set built in the constructor. IDs are generated for the layout and both
 * children before the constraints are cloned and connected, because the connections refer to those
 * IDs. A timer is started as the last step of construction. dpToPx converts the fixed dp sizes and
 * margins to pixels for the current screen density.
 */
package com.evnefen.livenessdetection;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnefen.livenessdetection.localization.LocalizationText;

import unnamed.ConstraintSetBuilder;
import unnamed.LocalizedTextProvider2;
import unnamed.ProgressResourceIds;
import unnamed.SpinnerTimeoutTimer;

public class SpinnerLoadingView extends androidx.constraintlayout.widget.ConstraintLayout
{
    public ConstraintSetBuilder constraints;
    public Drawable spinnerDrawable;
    public ProgressBar spinner;

    public TextView messageView;

    public CountDownTimer timeoutTimer;

    public String loadingText;

    public SpinnerLoadingView(Context context)
    {
        super(context);
        this.constraints = new ConstraintSetBuilder();

        setId(ViewGroup.generateViewId());

        // Loaded with a null theme and later used as the spinner's indeterminate drawable.
        spinnerDrawable = getResources().getDrawable(ProgressResourceIds.progress_bg, null);

        // Created here but started only at the end of the constructor, after the layout has been
        // requested.
        timeoutTimer = new SpinnerTimeoutTimer(this, 3000, 800);

        // If the lookup throws LivenessException, loadingText stays null and the caption is set to
        // null.
        try
        {
            // Make a new LocalizedTextProvider using the built instance of Evnefen Liveness detection
            loadingText = new LocalizedTextProvider2(EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getLanguage()).getMessage(LocalizationText.SPINNER_LOADING_TEXT);
        } catch (LivenessException e)
        {
            e.printStackTrace();
        }

        messageView = new TextView(context);

        spinner = new ProgressBar(context);

        addView(spinner);
        addView(messageView);

        // 165 by 136 dp; at density 2.0 that is 330 by 272 px.
        ConstraintLayout.LayoutParams style = new ConstraintLayout.LayoutParams(dpToPx(165f, getContext()), dpToPx(136f, getContext()));

        spinner.setId(ViewGroup.generateViewId());
        spinner.setForegroundGravity(Gravity.CENTER);
        spinner.setIndeterminate(true);
        spinner.setIndeterminateDrawable(spinnerDrawable);
        spinner.setLayoutParams(style);

        ConstraintLayout.LayoutParams message_style = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        messageView.setId(ViewGroup.generateViewId());
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(20);
        messageView.setText(loadingText);
        messageView.setLayoutParams(message_style);

        // Cloned after both views are added and given IDs, so the set starts from the current
        // children.
        constraints.cloneFrom(this);
        // The spinner's top sits 312 dp below the layout's top; start and end connections with a
        // 0.5 bias centre it horizontally.
        constraints.connectWithMargin(spinner.getId(), ConstraintLayout.LayoutParams.TOP, getId(), ConstraintLayout.LayoutParams.TOP, dpToPx(312f, getContext()));
        constraints.connect(spinner.getId(), ConstraintLayout.LayoutParams.END, getId(), ConstraintLayout.LayoutParams.END);
        constraints.connect(spinner.getId(), ConstraintLayout.LayoutParams.START, getId(), ConstraintLayout.LayoutParams.START);
        constraints.setHorizontalBias(spinner.getId(), 0.5f);

        constraints.connect(messageView.getId(), ConstraintLayout.LayoutParams.END, getId(), ConstraintLayout.LayoutParams.END);
        constraints.connect(messageView.getId(), ConstraintLayout.LayoutParams.START, getId(), ConstraintLayout.LayoutParams.START);
        // The caption sits 12 dp under the spinner's bottom and is centred the same way.
        constraints.connectWithMargin(messageView.getId(), ConstraintLayout.LayoutParams.TOP, spinner.getId(), ConstraintLayout.LayoutParams.BOTTOM, dpToPx(12f, getContext()));
        constraints.setHorizontalBias(messageView.getId(), 0.5f);

        constraints.applyTo(this, true);

        // Drop the layout's stored constraint set
        setConstraintSet(null);

        // Asks for a new layout pass so the applied constraints take effect.
        requestLayout();

        timeoutTimer.start();
    }

    public final int dpToPx(float valueInDp, Context context)
    {
        // Scales by display density and rounds to the nearest pixel: 12 dp at density 2.625 gives
        // 31.5, which Math.round turns into 32.
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(valueInDp * density);
    }

}
