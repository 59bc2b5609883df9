/*
 * Contract for handling an Intent, asking by int whether a job is stopped, and receiving onStopJob
 * notifications.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallbackHandler
{
    void handleIntent(final Intent p0);
    
    boolean isJobStopped(final int p0);
    
    void onStopJob(final JobParameters p0, final boolean p1);
}
