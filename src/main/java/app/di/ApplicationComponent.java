package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import app.devicedetail.DeviceDetailInjector;
import app.device.infrared.InfraredChildCreateInjector;
import injection.DeviceBindInjector;
import injection.MutualControlInjector;
import app.galririx.GalriRixBaseListener;
import app.galririx.GalriRixControlListener;
import app.galririx.GalriRixListListener;
import app.galririx.GalriRixPasswordListListener;
import ota.OtaListActivityInjector;
import app.personal.BindPhoneInjector;
import app.personal.DownloadInjector;
import app.personal.FindHostsInjector;
import app.personal.FindUserIdInjector;
import app.personal.HostSettingsInjector;
import app.personal.MessageHistoryInjector;
import app.personal.MessagePushSettingsInjector;
import app.scenelist.SceneListInjector;
import app.test.coroutines.TestDeviceRecordsCallback;
import app.test.coroutines.TestEntranceCallback;
import app.test.coroutines.TestMonitorDateReportCallback;
import app.personal.RecordInjector;
import app.personal.SettingsInjector;
import app.ui.settings.TaltatroAreaSettingsCallback;
import app.ui.settings.TaltatroEditShortcutCallback;
import app.ui.settings.TaltatroHomeSettingsCallback;
import app.zalreria.handlers.ZalreRiaCreateInjector;
import app.zalreria.handlers.ZalreRiaInjector;
import host.HostDetailInjector;
import host.HostListInjector;
import host.HostReadAttrTimeoutInjector;
import host.HostUpgradeInjector;
import host.QrScanInjector;
import host.SlaveHostInjector;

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
        InfraredChildCreateInjector,
        GalriRixBaseListener,
        GalriRixControlListener,
        GalriRixListListener,
        GalriRixPasswordListListener,
        DeviceDetailInjector,
        DeviceBindInjector,
        MutualControlInjector,
        OtaListActivityInjector,
        BindPhoneInjector,
        DownloadInjector,
        FindHostsInjector,
        FindUserIdInjector,
        HostSettingsInjector,
        MessageHistoryInjector,
        MessagePushSettingsInjector,
        RecordInjector,
        SettingsInjector,
        SceneListInjector,
        TestDeviceRecordsCallback,
        TestEntranceCallback,
        TestMonitorDateReportCallback,
        HostDetailInjector,
        HostListInjector,
        HostReadAttrTimeoutInjector,
        HostUpgradeInjector,
        QrScanInjector,
        SlaveHostInjector,
        ZalreRiaInjector,
        ZalreRiaCreateInjector,
        TaltatroAreaSettingsCallback,
        TaltatroEditShortcutCallback,
        TaltatroHomeSettingsCallback,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent
{
}
