package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class ThemedDialog extends Dialog implements PresenterContract2 {
    public AppCompatDelegateBase delegate;

    public final KeyDispatchHelper.Component keyEventDispatcher = new KeyDispatchHelper.Component() {
        @Override
        public boolean superDispatchKeyEvent(KeyEvent event) {
            return ThemedDialog.this.superDispatchKeyEvent(event);
        }
    };

    public ThemedDialog(Context context, int themeId) {

        super(context, themeId == 0 ? resolveDialogTheme(context) : themeId);

        final AppCompatDelegateBase delegate = getDelegate();

        if (themeId == 0) {
            // If the provided themeId is 0, retrieve the theme resource ID from the context.
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(ThemeAttrs.dialogTheme, typedValue,  true);
            themeId = typedValue.resourceId;
        }

        delegate.setTheme(themeId);

        delegate.onCreate(null);
    }

    private static int resolveDialogTheme(Context context) {

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(ThemeAttrs.dialogTheme, typedValue, true);

        return typedValue.resourceId;
    }

    public AppCompatDelegateBase getDelegate() {
        if (delegate == null) {
            ArraySetCompat<WeakReference<AppCompatDelegateBase>> activeDelegates = AppCompatDelegateBase.activeDelegates;
            delegate = new CompatDelegateImpl(getContext(), getWindow(), this, this);
        }
        return delegate;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // Add content view to the dialog using the delegate.
        getDelegate().addContentView(view, params);
    }

    public boolean superDispatchKeyEvent(KeyEvent event) {
        // Dispatch key event to the superclass method.
        return super.dispatchKeyEvent(event);
    }

    public boolean requestFeature(int featureId) {
        // Request a window feature using the delegate.
        return getDelegate().requestWindowFeature(featureId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        getDelegate().onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Dispatch key events using the key event dispatcher.
        View decorView = getWindow().getDecorView();
        return KeyDispatchHelper.dispatchKeyEvent(keyEventDispatcher, decorView, this, event);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Find a view by ID using the delegate.
        return getDelegate().findViewById(id);
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getDelegate().onDestroy();
        super.onCreate(savedInstanceState);
        getDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Set the content view of the dialog with a layout resource ID.
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Set the title of the dialog.
        super.setTitle(title);
        getDelegate().setTitle(title);
    }

    @Override
    public void setContentView(View view) {
        // Set the content view of the dialog with a View object.
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Set the content view of the dialog with a View object and layout parameters.
        getDelegate().setContentView(view, params);
    }

    @Override
    public void setTitle(int titleId) {
        // Set the title of the dialog with a title resource ID.
        super.setTitle(titleId);
        getDelegate().setTitle(getContext().getString(titleId));
    }

    @Override
    public void addSession(Session session) {

    }

    @Override
    public Session createSession(Session.Callback newSession) {
        return null;
    }

    @Override
    public void removeSession(Session session) {

    }
}
