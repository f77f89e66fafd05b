package app.di;

import automation.AutomationDetailInjector;
import automation.AutomationEditInjector;
import automation.AutomationListInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import app.device.inject.DeviceHostAddInjector;
import app.device.inject.DeviceNormalAddInjector;
import app.devicedetail.DeviceDetailInjector;
import app.devicelist.actions.DeviceListInjector;
import devicetype.DeviceTypeInjector;
import app.home.inject.DeviceRSSICheckInjector;
import app.home.inject.EditShortcutInjector;
import app.home.inject.HomeSettingsInjector;
import app.home.inject.ImportInjector;
import app.home.inject.PendingTaskInjector;
import host.HostAddInjector;
import host.HostDetailInjector;
import host.HostEditInjector;
import host.HostListInjector;
import host.HostUpgradeInjector;
import app.zalreria.handlers.ZalreRiaCreateInjector;
import app.zalreria.handlers.ZalreRiaInjector;
import app.device.infrared.InfraredChildCreateInjector;
import injection.DeviceBindInjector;
import injection.MutualControlInjector;
import app.galririx.GalriRixBaseListener;
import app.galririx.GalriRixControlListener;
import app.galririx.GalriRixListListener;
import app.galririx.GalriRixPasswordListListener;
import launch.LaunchGuideInjector;
import launch.LaunchInjector;
import monitor.MonitorInjector;
import oem.OemAboutInjector;
import oem.OemHomeInjector;
import oem.OemLoginInjector;
import oem.OemMainInjector;
import oem.OemSplashInjector;
import ota.OtaListActivityInjector;
import app.personal.BindPhoneInjector;
import app.personal.DownloadInjector;
import app.personal.FindHostsInjector;
import app.personal.FindUserIdInjector;
import app.personal.HostSettingsInjector;
import app.personal.MessageHistoryInjector;
import app.personal.MessagePushSettingsInjector;
import personal.VoiceControlInjector;
import personal.VoiceSettingsInjector;
import app.scenelist.SceneListInjector;
import app.test.coroutines.TestDeviceRecordsCallback;
import app.test.coroutines.TestEntranceCallback;
import app.test.coroutines.TestMonitorDateReportCallback;
import timer.TimerInjector;
import app.personal.RecordInjector;
import app.personal.SettingsInjector;
import app.ui.settings.TaltatroAreaSettingsCallback;
import app.ui.settings.TaltatroEditShortcutCallback;
import app.ui.settings.TaltatroHomeSettingsCallback;

/**
 * Declares nothing itself; every inject method comes from the listed interfaces, whose order
 * carries no meaning. Context listeners cast a generated component to interfaces listed here, such
 * as DeviceBindInjector and MutualControlInjector. If such an interface is dropped, that cast
 * fails at runtime with ClassCastException rather than at compile time. The Test and Taltatro
 * callbacks play the same role as the injectors. Through
 * DefaultViewModelFactories.ActivityEntryPoint and the fragment component builder entry point, it
 * serves the activity level whatever its name says.
 */
public abstract class ApplicationComponent implements
        LaunchInjector,
        LaunchGuideInjector,
        DeviceHostAddInjector,
        DeviceNormalAddInjector,
        DeviceTypeInjector,
        InfraredChildCreateInjector,
        GalriRixBaseListener,
        GalriRixControlListener,
        GalriRixListListener,
        GalriRixPasswordListListener,
        DeviceDetailInjector,
        DeviceBindInjector,
        MutualControlInjector,
        DeviceListInjector,
        OtaListActivityInjector,
        HostListInjector,
        HostAddInjector,
        HostDetailInjector,
        HostEditInjector,
        HostUpgradeInjector,
        AutomationListInjector,
        AutomationEditInjector,
        AutomationDetailInjector,
        MonitorInjector,
        DeviceRSSICheckInjector,
        EditShortcutInjector,
        HomeSettingsInjector,
        ImportInjector,
        PendingTaskInjector,
        BindPhoneInjector,
        DownloadInjector,
        FindHostsInjector,
        FindUserIdInjector,
        HostSettingsInjector,
        VoiceControlInjector,
        VoiceSettingsInjector,
        MessageHistoryInjector,
        MessagePushSettingsInjector,
        RecordInjector,
        SettingsInjector,
        TimerInjector,
        SceneListInjector,
        TestDeviceRecordsCallback,
        TestEntranceCallback,
        TestMonitorDateReportCallback,
        ZalreRiaInjector,
        ZalreRiaCreateInjector,
        TaltatroAreaSettingsCallback,
        TaltatroEditShortcutCallback,
        TaltatroHomeSettingsCallback,
        OemAboutInjector,
        OemHomeInjector,
        OemLoginInjector,
        OemMainInjector,
        OemSplashInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent
{
}
