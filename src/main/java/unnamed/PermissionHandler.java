package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the scanner's permissions. checkPermissions answers true when all are already granted;
 * otherwise it asks, and the activity's permission result, handed on here, tells the listener.
 */
public final class PermissionHandler {
    public static final int REQUEST_CODE = 1001;
    public ResultListener listener;

    public boolean checkPermissions(Activity activity, String[] permissions, ResultListener listener) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                this.listener = listener;
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return false;
            }
        }
        return true;
    }

    public void handleResult(int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (listener != null) {
            listener.onResult(granted);
        }
    }

    public void onPermissionsResult(int[] grantResults) { handleResult(grantResults); }

    public interface ResultListener {
        void onResult(boolean granted);
    }
}
