/*
 * Abstract generated component that gathers the inject and callback interfaces for device control,
 * infrared, area and home screens, plus Hilt's fragment-level ViewModel factory entry point,
 * whatever its name says. It declares no members, so every method it offers comes from the listed
 * interfaces.
 */
package app.di;

import app.area.ui.HomeFragmentCallback;
import app.area.ui.HostSelectCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import app.devicecontrol.ControlInjector;
import app.devicecontrol.ControlPageInjector;
import app.devicecontrol.DeviceInjector;
import app.devicecontrol.MeterControlInjector;
import app.devicecontrol.MeterFragmentInjector;
import app.devicecontrol.SceneFragmentInjector;
import app.device.infrared.ActivityInjector;
import app.device.infrared.DialogInjector;
import app.device.infrared.ServiceInjector;
import app.device.infrared.ViewInjector;

/**
 * The app.home types are written fully qualified; inside package app.di the simple name
 * FragmentComponent would resolve to app.di.FragmentComponent, not to app.home.FragmentComponent.
 */
public abstract class ServiceComponent implements
        DeviceInjector,
        MeterControlInjector,
        ControlPageInjector,
        SceneFragmentInjector,
        MeterFragmentInjector,
        ControlInjector,
        ActivityInjector,
        DialogInjector,
        ViewInjector,
        ServiceInjector,
        HomeFragmentCallback,
        HostSelectCallback,
        app.home.BaseLayoutFragmentInjector,
        app.home.BaseLayoutSubFragmentInjector,
        app.home.FragmentComponent,
        app.home.RootFragmentInjector,
        app.home.DeviceFragmentInjector,
        app.home.PersonalFragmentInjector,
        app.home.HostDetailInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent

{
}
