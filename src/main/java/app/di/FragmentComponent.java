package app.di;

import r6.AlarmServiceComponent;
import r6.HostReportServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Holds only service injectors (alarm, host report), whatever its name
 * says.
 */
public abstract class FragmentComponent implements
        AlarmServiceComponent,
        HostReportServiceComponent,
        GeneratedComponent

{
}
