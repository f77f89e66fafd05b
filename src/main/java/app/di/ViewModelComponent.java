/*
 * Abstract generated component that injects the push receiver and the TaltatroApplication and
 * exposes Hilt's builder entry points for the activity-retained and service components, whatever
 * its name says.
 */
package app.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import app.push.PushReceiverInjector;

public abstract class ViewModelComponent implements
        PushReceiverInjector,
        TaltatroApplicationInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent

{
}
