/*
 * Event listener that forwards each scan session to every listener in its list, in insertion
 * order. The list holds a LogEncoder only when the given config switch is enabled; otherwise it
 * stays empty and events go nowhere.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FanOutListener
    implements EventListener2
{

    public final List listeners = new ArrayList();

    public FanOutListener(Context context, ConfigSwitch configswitch)
    {
        if(configswitch.isEnabled())
            listeners.add(new LogEncoder(context, configswitch));
    }

    @Override
    public final void onEvent(ScanSession session)
    {
        for(EventListener2 listener : (List<EventListener2>) listeners)
            listener.onEvent(session);
    }
}
