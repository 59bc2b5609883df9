/*
 * Builds and drives an alert dialog for fingerprint prompts and shares its state with the activity
 * through a FingerprintViewModel. onCreate fetches that view model from the activity, creates its
 * dialogState and helpMessage live values if needed, observes them, and resolves the error and
 * hint colors. onCreateDialog fills the title, subtitle, description, negative button and custom
 * layout from the view model. onResume resets the dialog to state 1 with the touch-sensor help
 * text. A button press or a cancellation is reported by setting values on the view model, not by
 * calling anyone directly.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.FragmentActivity;

/**
 * A dialog that prompts the user for a fingerprint.
 */
public class FingerprintDialogFragment extends BaseDialogFragment {
    private static final String TAG = "FingerprintFragment";

    /**
     * The handler is bound to the main looper, so posted work runs on the UI thread; onPause
     * clears everything queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public FingerprintViewModel viewModel;
    public ImageView iconView;
    public TextView errorView;
    /**
     * Set in onCreate; it is 0 when no context or activity is available.
     */
    public int errorColor;
    public int hintColor;
    /**
     * Restores dialog state 1 and the touch-sensor help message, and returns early when the
     * fragment has no context.
     */
    public final Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            FingerprintDialogFragment parent = FingerprintDialogFragment.this;
            Context context = parent.getContext();
            if (context == null) {
                Log.w(TAG, "Not resetting the dialog. Context is null.");
                return;
            }
            parent.viewModel.setDialogState(1);
            parent.viewModel.setHelpMessage(
                    context.getString(R.string.fingerprint_dialog_touch_sensor));
        }
    };

    @Override
    public void onPause() {
        called = true;
        // Remove pending callbacks.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        called = true;
        viewModel.previousDialogState = 0;
        // Each resume restarts from state 1 with the touch-sensor prompt, whatever state the
        // dialog was in when it paused.
        viewModel.setDialogState(1);
        viewModel.setHelpMessage(getString(R.string.fingerprint_dialog_touch_sensor));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppAlertDialog.Builder builder = new AppAlertDialog.Builder(
                requireContext());

        AlertController.b params = builder.params;
        // Needs viewModel, which onCreate sets only when an activity is attached.
        params.d = viewModel.getTitle();

        LayoutInflater inflater = LayoutInflater.from(params.a);
        View layout = inflater.inflate(
                R.layout.fingerprint_dialog_layout, null /* parent */);

        TextView subtitleView = layout.findViewById(
                R.id.fingerprint_subtitle);
        // A missing view is tolerated, and a null or empty subtitle hides the view instead of
        // leaving a blank line.
        if (subtitleView != null) {
            CharSequence subtitle = viewModel.getSubtitle();
            if (TextUtils.isEmpty(subtitle)) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(subtitle);
            }
        }

        TextView descriptionView = layout.findViewById(
                R.id.fingerprint_description);
        // Same rule as the subtitle: a null or empty description hides the view.
        if (descriptionView != null) {
            CharSequence description = viewModel.getDescription();
            if (TextUtils.isEmpty(description)) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(description);
            }
        }

        iconView = layout.findViewById(R.id.fingerprint_icon);
        errorView = layout.findViewById(R.id.fingerprint_error);

        // When device credentials are allowed, the button shows the fixed password-confirmation
        // string; otherwise it shows the negative button text from the view model.
        CharSequence buttonText = BundleUtils.isDeviceCredentialAllowed(viewModel.getAuthenticators()) ?
                getString(R.string.confirm_device_credential_password) :
                viewModel.getNegativeButtonText();
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The press is only recorded on the view model; the dialog takes no other action
                // here.
                viewModel.setNegativeButtonPressed(true);
            }
        };
        AlertController.b buttonParams = builder.params;
        buttonParams.f = buttonText;
        buttonParams.g = listener;
        buttonParams.k = layout;

        Dialog alertDialog = builder.create();
        // Do not dismiss the dialog when the user clicks outside the dialog bounds.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Mark the cancellation as pending.
        if (viewModel.cancelPending == null) {
            // Created on first cancel if absent, so the pending flag always has a live value to
            // hold it.
            viewModel.cancelPending = new MutableLiveValue<>();
        }
        FingerprintViewModel.updateValue(viewModel.cancelPending, Boolean.TRUE);
    }

    /**
     * Resolves a theme attribute to a color in two steps. The attribute is first resolved in the
     * current theme, and the resolved data is then read as a color from a styled attribute array,
     * with 0 as the default.
     */
    public final int getThemedColor(int attr) {
        Context context = getContext();
        Activity activity = getActivity();
        if(context == null || activity == null){
            Log.w(TAG, "Unable to get themed color. Context or activity is null.");
            // Returning 0 when detached gives callers no color instead of an exception.
            return 0;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        TypedArray tArray = activity.obtainStyledAttributes(typedValue.data, new int[]{attr});
        int color = tArray.getColor(0, 0);
        // The TypedArray is recycled once the color has been read.
        tArray.recycle();
        return color;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            viewModel = new ViewModelProvider(activity).get(FingerprintViewModel.class);
            // Both live values are created if missing before they are observed, because the shared
            // view model may not have them yet.
            if (viewModel.dialogState == null) {
                viewModel.dialogState = new MutableLiveValue<>();
            }
            // Observers are bound to this fragment's lifecycle, so they stop receiving updates
            // when the fragment is destroyed.
            viewModel.dialogState.observe(this, new DialogStateObserver(this));
            if (viewModel.helpMessage == null) {
                viewModel.helpMessage = new MutableLiveValue<>();
            }
            viewModel.helpMessage.observe(this, new HelpMessageObserver(this));
        }

        // API 26 and later take the error color from the theme's colorError attribute; older
        // versions use a fixed color resource.
        if (Build.VERSION.SDK_INT >= 26) {
            errorColor = getThemedColor(R.attr.colorError);
        } else {
            Context context = getContext();
            // Falls back to 0 when the fragment has no context.
            errorColor = context != null
                            ? ContextCompat.ColorHelper.getColor(context, R.color.biometric_error_color) : 0;
        }
        hintColor = getThemedColor(android.R.attr.textColorSecondary);
    }
}
