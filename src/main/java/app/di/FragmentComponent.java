package app.di;

import r6.AlarmServiceComponent;
import r6.HostReportServiceComponent;
import daemon.DaemonServiceInjector;
import daemon.KeepAliveServiceInjector;
import daemon.SyncServiceInjector;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Holds only service injectors (alarm, host report, daemon, keep-alive, sync), whatever its name
 * says.
 */
public abstract class FragmentComponent implements
        AlarmServiceComponent,
        HostReportServiceComponent,
        DaemonServiceInjector,
        KeepAliveServiceInjector,
        SyncServiceInjector,
        GeneratedComponent

{
}
