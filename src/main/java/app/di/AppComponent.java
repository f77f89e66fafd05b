/*
 * Builds the program's object graph by hand for Hilt's Android runtime. The outer component holds
 * application-wide objects as providers that are built lazily and then kept, and the inner classes
 * RetainedC, ActivityC, FragmentC, ServiceC and ViewModelC reach those same providers through
 * their enclosing AppComponent. Hilt's managers get the retained and service builders from the
 * outer component, the activity builder from RetainedC, and the fragment builder from ActivityC,
 * while the activity and fragment view-model factories rebuild the name-to-provider map from
 * viewModels. Shared repositories and clients come from DoubleCheck providers, while some
 * per-screen repositories are created fresh inside each view-model provider.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;
import androidx.work.ListenableWorker;

import com.alnonix.lmiotappv4.persistence.AppDatabase;
import com.alnonix.lmiotappv4.service.AlarmService;
import com.alnonix.lmiotappv4.service.AppUpdateDownloadWorker;
import com.alnonix.lmiotappv4.service.CheckAppUpdateWorker;
import com.alnonix.lmiotappv4.service.HostListBackupRedundantDeleteWorker;
import com.alnonix.lmiotappv4.service.HostReportService;
import com.alnonix.lmiotappv4.ui.area.vm.AreaSettingsViewModel;
import com.alnonix.lmiotappv4.ui.main.MainActivity;
import com.alnonix.lmiotappv4.ui.main.MainActivity_GeneratedInjector;
import com.alnonix.lmiotappv4.ui.main.MainViewModel;
import com.alnonix.lmiotappv4.ui.main.fragment.home.vm.HomeSettingsViewModel;
import com.taltatro.app.business.jpush.PushMessageReceiver;
import com.taltatro.app.oem.taltatro.TaltatroApplication;
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroAreaSettingsActivity;
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroEditShortcutActivity;
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroHomeSettingsActivity;
import com.taltatro.app.oem.taltatro.ui.vm.TaltatroEditShortcutViewModel;
import com.taltatro.app.oem.taltatro.ui.vm.TaltatroHomeViewModel;
import com.taltatro.mivera.data.database.DataBase;
import com.taltatro.mivera.service.BluetoothService;
import com.taltatro.mivera.service.BluetoothService_GeneratedInjector;
import com.taltatro.mivera.service.MqttMessageService;
import com.taltatro.mivera.service.MqttMessageService_GeneratedInjector;
import com.taltatro.mivera.service.TaltatroBluetoothService;
import com.taltatro.mivera.service.TaltatroBluetoothService_GeneratedInjector;
import com.taltatro.mqtt.sdk.TaltatroMqtt;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.alnonix.client.AlnonixClient;
import app.alnonix.client.AppNetworkApi;
import app.device2.CloudSessionProvider;
import app.repository.AreaRepository;
import app.repository.CommonRepository;
import app.repository.DeviceRepository;
import app.repository.HomeRepository;
import app.repository.HostRepository;
import app.repository.MainRepository;
import app.repository.SceneRepository;
import app.wifi.cloud.WifiDeviceCloudApi;
import ble.BluetoothHelper;
import ble.gatt.GattParams;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;
import okhttp3.OkHttpClient;
import push.PushHandler;

/**
 * The component Dagger would have generated for TaltatroApplication, written once: the singleton
 * level (ViewModelComponent by its interfaces) holds the program's objects, each built on first use
 * and kept; the nested classes are the retained, activity, fragment, service and view-model levels,
 * each extending the app/di class whose interfaces give it that role. Hilt's runtime managers reach
 * them through the builder entry points.
 */
public final class AppComponent extends ViewModelComponent {
  /**
   * The component itself, passed to each worker factory the worker map creates, so every worker
   * factory is constructed with the whole component.
   */
  public final AppComponent self = this;

  /**
   * Application context used by the databases, by the repositories and view models that take one,
   * and by the Bluetooth helpers. Because it lives as long as the process, objects kept for the
   * component's lifetime can hold it.
   */
  public final Application application;

  /**
   * Every provider field is assigned once in the constructor. Each DoubleCheck-wrapped provider
   * runs its lambda on the first get and returns that same object on every later get, so all
   * levels and view models share one instance.
   */
  public final Provider<AppDatabase> database;
  /**
   * A second Room database, separate from database. Only wifiDeviceCloudApi and the
   * LocalRepository objects built for the BLE view models read it.
   */
  public final Provider<DataBase> wifiDeviceDatabase;
  /**
   * One cloud session object that is passed to most repositories, to the alarm and host-report
   * services, and to the JS bridges, so they all work through the same instance.
   */
  public final Provider<CloudSessionProvider> mqttClient;
  /**
   * Not memoized: every get calls TaltatroMqtt.getInstance again, so whether callers share one
   * client depends on what getInstance returns.
   */
  public final Provider<TaltatroMqtt> taltatroMqtt;
  /**
   * HTTP API built over a new OkHttpClient on the first get. The repositories and view models that
   * take it, and DownloadActivity, all share this one client and its connection pool.
   */
  public final Provider<AppNetworkApi> alnonixService;
  public final Provider<WifiDeviceCloudApi> wifiDeviceCloudApi;
  public final Provider<MainRepository> mainRepository;
  public final Provider<HostRepository> hostRepository;
  public final Provider<DeviceRepository> deviceRepository;
  public final Provider<AreaRepository> areaRepository;
  public final Provider<SceneRepository> sceneRepository;
  public final Provider<HomeRepository> homeRepository;
  public final Provider<CommonRepository> commonRepository;
  public final Provider<PushHandler> pushHandler;
  /**
   * Hilt's worker factory, built on the first get from a map of worker class names to assisted
   * factories. TaltatroApplication receives it in injectTaltatroApplication.
   */
  public final Provider<HiltWorkerFactory> workerFactory;

  /**
   * Only stores providers; nothing is built until the first get. Each lambda may read only fields
   * assigned above it, because Java rejects a lambda that reads a blank final field before that
   * field is definitely assigned, so a new provider must be placed after everything it depends on.
   * The lambdas capture the application parameter, which is the same object as the field.
   */
  public AppComponent(Application application) {
    this.application = application;
    database = DoubleCheck.provider(() -> AppDatabase.create(application));
    // Built on the first get through Room's builder. The file name decides which on-disk database
    // is opened, so changing the name opens a new, empty database file and leaves the old file
    // where it is.
    wifiDeviceDatabase = DoubleCheck.provider(
        () -> Room.databaseBuilder(application, DataBase.class, "wifi_device.db").build());
    mqttClient = DoubleCheck.provider(CloudSessionProvider::new);
    taltatroMqtt = TaltatroMqtt::getInstance;
    alnonixService = DoubleCheck.provider(() -> new AlnonixClient(new OkHttpClient()));
    // Example of the ordering rule: taltatroMqtt and wifiDeviceDatabase are assigned above this
    // line. The first get here calls getInstance through taltatroMqtt and opens the device
    // database if nothing has opened it yet.
    wifiDeviceCloudApi = DoubleCheck.provider(
        () -> new WifiDeviceCloudApi(taltatroMqtt.get(), wifiDeviceDatabase.get()));
    mainRepository = DoubleCheck.provider(() -> new MainRepository(application, mqttClient.get()));
    hostRepository = DoubleCheck.provider(
        () -> new HostRepository(application, database.get(), mqttClient.get()));
    // The first deviceRepository.get() forces, in argument order, database, mqttClient,
    // alnonixService and wifiDeviceCloudApi (which in turn forces the device database). Later gets
    // reuse all of them.
    deviceRepository = DoubleCheck.provider(() -> new DeviceRepository(
        database.get(), mqttClient.get(), alnonixService.get(), wifiDeviceCloudApi.get()));
    areaRepository = DoubleCheck.provider(() -> new AreaRepository(database.get(), mqttClient.get()));
    sceneRepository = DoubleCheck.provider(() -> new SceneRepository(database.get(), mqttClient.get()));
    homeRepository = DoubleCheck.provider(() -> new HomeRepository(database.get()));
    commonRepository = DoubleCheck.provider(() -> new CommonRepository(application));
    pushHandler = DoubleCheck.provider(() -> new PushHandler(database.get()));
    // The map is built once, on the first get. Each entry's provider creates a new factory object
    // every time it is asked, passing self.
    workerFactory = DoubleCheck.provider(() -> {
      Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> factories = new HashMap<>();
      factories.put(CheckAppUpdateWorker.class.getName(), () -> new CheckAppUpdateWorkerFactory(self));
      factories.put(AppUpdateDownloadWorker.class.getName(), () -> new AppUpdateDownloadWorkerFactory(self));
      factories.put(HostListBackupRedundantDeleteWorker.class.getName(),
          () -> new HostListBackupRedundantDeleteWorkerFactory(self));
      // Hilt's module method turns the name-keyed map into a HiltWorkerFactory, which looks up an
      // assisted factory by the worker class name WorkManager requests. These entries create no
      // worker whose class is not in the map.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(factories);
    });
  }

  @Override
  public void injectTaltatroApplication(TaltatroApplication application) {
    // Setting the field forces the first workerFactory.get(), which builds the factory map, so the
    // application holds its worker factory from the moment it is injected. Workers themselves are
    // still created only when WorkManager asks for them.
    application.mWorkerFactory = workerFactory.get();
  }

  @Override
  public void inject(PushMessageReceiver pushMessageReceiver) {
    // The receiver gets the shared PushHandler; the first call also opens database if no one has
    // opened it yet.
    pushMessageReceiver.mPushHandler = pushHandler.get();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call to build makes a new RetainedC, with this component as its enclosing instance and
    // its own retained lifecycle.
    return RetainedC::new;
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Each call returns a new builder. Its build passes the last service set to a new ServiceC, or
    // null if service was never called.
    return new ServiceComponentBuilder() {
      private Service service;

      @Override
      public ServiceComponentBuilder service(Service service) {
        this.service = service;
        return this;
      }

      @Override
      public dagger.hilt.android.components.ServiceComponent build() {
        return new ServiceC(service);
      }
    };
  }

  /** The view-model classes the component builds, by name, each from the program's objects. */
  Map<String, Provider<ViewModel>> viewModels(SavedStateHandle handle) {
    // A new HashMap on each call, mapping a view model's binary class name to a provider that
    // constructs a new view model every time it is asked. Each key must equal Class.getName of the
    // class its lambda builds. The string-built keys below keep that rule by hand, so renaming or
    // moving such a class means editing its string too. A repeated key would silently replace the
    // earlier entry.
    Map<String, Provider<ViewModel>> map = new HashMap<>();
    // part: host (the host, host-user, QR and test screens' view models)
    map.put(com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel.class.getName(),
        () -> new com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel(hostRepository.get()));
    map.put(com.alnonix.lmiotappv4.ui.host.vm.HostListViewModel.class.getName(),
        () -> new com.alnonix.lmiotappv4.ui.host.vm.HostListViewModel(hostRepository.get()));
    map.put(com.alnonix.lmiotappv4.ui.host.vm.HostUpdateViewModel.class.getName(),
        () -> new com.alnonix.lmiotappv4.ui.host.vm.HostUpdateViewModel(hostRepository.get()));
    map.put(com.alnonix.lmiotappv4.ui.host.vm.HostReadAttrTimeoutSettingsViewModel.class.getName(),
        () -> new com.alnonix.lmiotappv4.ui.host.vm.HostReadAttrTimeoutSettingsViewModel(hostRepository.get()));
    map.put(com.alnonix.lmiotappv4.ui.host.vm.SlaveHostViewModel.class.getName(),
        () -> new com.alnonix.lmiotappv4.ui.host.vm.SlaveHostViewModel(hostRepository.get()));
    map.put(com.alnonix.lmiotappv4.ui.qr.QrScanViewModel.class.getName(),
        () -> new com.alnonix.lmiotappv4.ui.qr.QrScanViewModel(hostRepository.get(), deviceRepository.get()));
    map.put(com.alnonix.lmiotappv4.ui.user.ZalreRiaViewModel.class.getName(),
        () -> new com.alnonix.lmiotappv4.ui.user.ZalreRiaViewModel(hostRepository.get()));
    // TestViewModel gets its own new AutoRepository over the shared cloud session; its other
    // repositories are the shared ones.
    map.put(com.alnonix.lmiotappv4.ui.test.TestViewModel.class.getName(),
        () -> new com.alnonix.lmiotappv4.ui.test.TestViewModel(application, alnonixService.get(), deviceRepository.get(),
            new app.repository.AutoRepository(mqttClient.get()), commonRepository.get(), sceneRepository.get()));
    // /part: host
    map.put(MainViewModel.class.getName(), () -> new MainViewModel(application, mainRepository.get(),
        hostRepository.get(), deviceRepository.get(), areaRepository.get(), sceneRepository.get()));
    map.put(TaltatroHomeViewModel.class.getName(), () -> new TaltatroHomeViewModel(application,
        homeRepository.get(), alnonixService.get(), commonRepository.get()));
    map.put(TaltatroEditShortcutViewModel.class.getName(),
        () -> new TaltatroEditShortcutViewModel(homeRepository.get()));
    map.put(HomeSettingsViewModel.class.getName(), () -> new HomeSettingsViewModel(hostRepository.get()));
    map.put(AreaSettingsViewModel.class.getName(), () -> new AreaSettingsViewModel(areaRepository.get()));
    // part: home (the home, area, automation, voice, personal and scene/H5 screens' view models)
    String vm = "com.alnonix.lmiotappv4.ui.main.fragment.";
    // Worked key: vm plus "vm.HomeViewModel" gives
    // com.alnonix.lmiotappv4.ui.main.fragment.vm.HomeViewModel, which is the class this lambda
    // builds. Each HomeViewModel gets a new MessageRepository, unlike the shared repositories
    // passed alongside it.
    map.put(vm + "vm.HomeViewModel", () -> new com.alnonix.lmiotappv4.ui.main.fragment.vm.HomeViewModel(homeRepository.get(),
        deviceRepository.get(), new app.repository.MessageRepository(mqttClient.get()), hostRepository.get(),
        areaRepository.get(), sceneRepository.get()));
    map.put(vm + "vm.AreaViewModel", () -> new com.alnonix.lmiotappv4.ui.main.fragment.vm.AreaViewModel(areaRepository.get()));
    // AutoViewModel and TestViewModel never share an AutoRepository object; each provider call
    // makes its own.
    map.put(vm + "vm.AutoViewModel", () -> new com.alnonix.lmiotappv4.ui.main.fragment.vm.AutoViewModel(
        new app.repository.AutoRepository(mqttClient.get())));
    // VoiceStore is also created per view model over the shared database, so VoiceViewModel,
    // AddVoiceCommandViewModel and VoiceCustomViewModel each hold their own store.
    map.put(vm + "vm.VoiceViewModel", () -> new com.alnonix.lmiotappv4.ui.main.fragment.vm.VoiceViewModel(
        new app.repository.VoiceStore(database.get()), sceneRepository.get(), deviceRepository.get()));
    map.put(vm + "vm.PersonalViewModel", () -> new com.alnonix.lmiotappv4.ui.main.fragment.vm.PersonalViewModel(
        new app.repository.UserRepository(mqttClient.get()), commonRepository.get(), deviceRepository.get()));
    map.put(vm + "voice.vm.AddVoiceCommandViewModel", () -> new com.alnonix.lmiotappv4.ui.main.fragment.voice.vm.AddVoiceCommandViewModel(
        sceneRepository.get(), new app.repository.VoiceStore(database.get())));
    map.put(vm + "voice.vm.VoiceCustomViewModel", () -> new com.alnonix.lmiotappv4.ui.main.fragment.voice.vm.VoiceCustomViewModel(
        new app.repository.VoiceStore(database.get())));
    map.put(vm + "home.vm.DeviceRssiCheckViewModel",
        () -> new com.alnonix.lmiotappv4.ui.main.fragment.home.vm.DeviceRssiCheckViewModel(deviceRepository.get()));
    map.put(vm + "home.vm.EditShortcutViewModel",
        () -> new com.alnonix.lmiotappv4.ui.main.fragment.home.vm.EditShortcutViewModel(homeRepository.get()));
    map.put(vm + "home.vm.ImportViewModel", () -> new com.alnonix.lmiotappv4.ui.main.fragment.home.vm.ImportViewModel(
        application, homeRepository.get(), areaRepository.get()));
    map.put(vm + "home.vm.PendingTaskViewModel", () -> new com.alnonix.lmiotappv4.ui.main.fragment.home.vm.PendingTaskViewModel(
        deviceRepository.get(), sceneRepository.get(), areaRepository.get(), new app.repository.MessageRepository(mqttClient.get())));
    map.put(vm + "personal.vm.BindPhoneViewModel", () -> new com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.BindPhoneViewModel(
        new app.repository.UserRepository(mqttClient.get())));
    map.put(vm + "personal.vm.FindHostViewModel", () -> new com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.FindHostViewModel(
        mainRepository.get(), hostRepository.get()));
    map.put(vm + "personal.vm.HostSettingsMqttUrlViewModel",
        () -> new com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.HostSettingsMqttUrlViewModel(hostRepository.get()));
    map.put(vm + "personal.vm.MessageHistoryViewModel", () -> new com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.MessageHistoryViewModel(
        deviceRepository.get(), areaRepository.get(), sceneRepository.get(), new app.repository.MessageRepository(mqttClient.get())));
    map.put(vm + "personal.vm.MessagePushSettingsViewModel", () -> new com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.MessagePushSettingsViewModel(
        new app.repository.MessageRepository(mqttClient.get())));
    map.put(vm + "personal.vm.RecordViewModel", () -> new com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.RecordViewModel(
        application, deviceRepository.get(), hostRepository.get()));
    map.put(com.alnonix.lmiotappv4.ui.area.vm.AreaDetailViewModel.class.getName(), () -> new com.alnonix.lmiotappv4.ui.area.vm.AreaDetailViewModel(
        areaRepository.get(), deviceRepository.get(), sceneRepository.get()));
    map.put(com.alnonix.lmiotappv4.ui.scene.SceneListViewModel.class.getName(),
        () -> new com.alnonix.lmiotappv4.ui.scene.SceneListViewModel(sceneRepository.get()));
    map.put(com.alnonix.lmiotappv4.ui.html.vm.AddSceneAutoViewModel.class.getName(), () -> new com.alnonix.lmiotappv4.ui.html.vm.AddSceneAutoViewModel(
        application, new app.repository.AddSceneAutoRepository(alnonixService.get())));
    map.put(com.alnonix.lmiotappv4.ui.html.vm.AddDeviceViewModel.class.getName(), () -> new com.alnonix.lmiotappv4.ui.html.vm.AddDeviceViewModel(
        application, new app.repository.AddDeviceRepository(alnonixService.get()), deviceRepository.get()));
    // /part: home
    // part: ble. The BLE screens' view models, on the Wi-Fi device cloud calls and the BLE device table.
    map.put(com.taltatro.mivera.vm.DeviceViewModel.class.getName(), () -> new com.taltatro.mivera.vm.DeviceViewModel(
        new app.repository2.WifiDeviceAdder(wifiDeviceCloudApi.get()), new app.repository2.LocalRepository(wifiDeviceDatabase.get())));
    // WifiDeviceAdder and LocalRepository are created per view model in this group, over the
    // shared wifiDeviceCloudApi and wifiDeviceDatabase.
    map.put(com.taltatro.mivera.vm.AddDeviceViewModel.class.getName(),
        () -> new com.taltatro.mivera.vm.AddDeviceViewModel(new app.repository2.WifiDeviceAdder(wifiDeviceCloudApi.get())));
    map.put(com.taltatro.mivera.vm.ConfigDeviceWiFiViewModel.class.getName(), () -> new com.taltatro.mivera.vm.ConfigDeviceWiFiViewModel(
        new app.repository2.WifiDeviceAdder(wifiDeviceCloudApi.get()), new app.repository2.LocalRepository(wifiDeviceDatabase.get())));
    map.put(com.taltatro.mivera.vm.DeviceInfoViewModel.class.getName(),
        () -> new com.taltatro.mivera.vm.DeviceInfoViewModel(new app.repository2.WifiDeviceAdder(wifiDeviceCloudApi.get())));
    // This key is com.taltatro.mivera.vm.MainViewModel, a different name from the com.alnonix
    // MainViewModel key above, so neither entry replaces the other. The two AddDeviceViewModel
    // entries differ by package in the same way.
    map.put(com.taltatro.mivera.vm.MainViewModel.class.getName(), () -> new com.taltatro.mivera.vm.MainViewModel(
        new app.repository2.WifiDeviceAdder(wifiDeviceCloudApi.get()), new app.repository2.LocalRepository(wifiDeviceDatabase.get())));
    // part: device. The device screens' view models.
    String deviceVm = "com.alnonix.lmiotappv4.ui.device.";
    // Worked key: deviceVm plus "control.vm.DeviceControlViewModel" gives
    // com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlViewModel, matching the class
    // constructed.
    map.put(deviceVm + "control.vm.DeviceControlViewModel",
        () -> new com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlViewModel(deviceRepository.get()));
    map.put(deviceVm + "control.vm.DeviceControlGalriRixViewModel", () -> new com.alnonix.lmiotappv4.ui.device.control.vm
        .DeviceControlGalriRixViewModel(application, deviceRepository.get(), new app.galririx.DeviceGalriRixRepository()));
    // DeviceInfraredRepository is created per view model over the shared database and cloud
    // session.
    map.put(deviceVm + "control.vm.DeviceControlInfraredViewModel", () -> new com.alnonix.lmiotappv4.ui.device.control.vm
        .DeviceControlInfraredViewModel(application, new app.repository.DeviceInfraredRepository(database.get(), mqttClient.get())));
    map.put(deviceVm + "control.vm.DeviceControlMusicSbkViewModel", () -> new com.alnonix.lmiotappv4.ui.device.control.vm
        .DeviceControlMusicSbkViewModel(new app.repository.DeviceMusicRepository(mqttClient.get())));
    map.put(deviceVm + "control.vm.DeviceControlMusicWiseViewModel", () -> new com.alnonix.lmiotappv4.ui.device.control.vm
        .DeviceControlMusicWiseViewModel(new app.repository.DeviceMusicRepository(mqttClient.get())));
    map.put(deviceVm + "control.vm.DeviceControlSceneViewModel",
        () -> new com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlSceneViewModel(sceneRepository.get()));
    map.put(deviceVm + "detail.vm.DeviceDetailViewModel", () -> new com.alnonix.lmiotappv4.ui.device.detail.vm.DeviceDetailViewModel(
        deviceRepository.get(), homeRepository.get(), areaRepository.get(), commonRepository.get()));
    map.put(deviceVm + "detail.vm.DeviceBindViewModel",
        () -> new com.alnonix.lmiotappv4.ui.device.detail.vm.DeviceBindViewModel(deviceRepository.get()));
    map.put(deviceVm + "detail.vm.MutualControlViewModel",
        () -> new com.alnonix.lmiotappv4.ui.device.detail.vm.MutualControlViewModel(deviceRepository.get()));
    map.put(deviceVm + "ota.vm.DeviceOTAViewModel",
        () -> new com.alnonix.lmiotappv4.ui.device.ota.vm.DeviceOTAViewModel(deviceRepository.get(), hostRepository.get()));
    map.put(deviceVm + "add.vm.DeviceHostAddViewModel",
        () -> new com.alnonix.lmiotappv4.ui.device.add.vm.DeviceHostAddViewModel(hostRepository.get()));
    map.put(deviceVm + "add.vm.DeviceNormalAddViewModel", () -> new com.alnonix.lmiotappv4.ui.device.add.vm.DeviceNormalAddViewModel(
        deviceRepository.get(), areaRepository.get()));
    map.put(deviceVm + "list.DeviceListViewModel",
        () -> new com.alnonix.lmiotappv4.ui.device.list.DeviceListViewModel(deviceRepository.get()));
    // /part: device
    return map;
  }

  Set<String> viewModelKeys() {
    // Builds a whole map only to read its keys. No lambda is invoked here, so no view model or
    // repository is created and nothing reads the null handle. The returned set is read-only, so
    // the Hilt factory that holds it cannot change the key list.
    return Collections.unmodifiableSet(viewModels(null).keySet());
  }

  /** Activity-retained level: builds the activity level and keeps the retained lifecycle. */
  public final class RetainedC extends ActivityComponent {
    /**
     * One lifecycle per RetainedC, created with it and returned by every
     * getActivityRetainedLifecycle call.
     */
    private final ActivityRetainedLifecycle lifecycle =
        ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Same pattern as the service builder: each call returns a new builder, and build hands the
      // last activity set, or null, to a new ActivityC. That ActivityC's enclosing instance is the
      // outer AppComponent, not this RetainedC.
      return new ActivityComponentBuilder() {
        private Activity activity;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
          this.activity = activity;
          return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityComponent build() {
          return new ActivityC(activity);
        }
      };
    }
  }

  /** Activity level: the activities' injectors and their view-model factory. */
  public final class ActivityC extends ApplicationComponent
      implements dagger.hilt.android.components.ActivityComponent, MainActivity_GeneratedInjector {
    public final Activity activity;

    ActivityC(Activity activity) {
      this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new factory from the application, a fresh key set (one whole viewModels
      // map built and then dropped) and a new ViewModelBuilder. Hilt uses the key set to decide
      // which view-model classes it creates, and uses the builder to make one ViewModelC per view
      // model with that view model's saved-state handle.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          application, viewModelKeys(), new ViewModelBuilder());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder() {
        private Fragment fragment;

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          this.fragment = fragment;
          return this;
        }

        @Override
        public dagger.hilt.android.components.FragmentComponent build() {
          // As with activities, each call returns a new builder, and build uses the last fragment
          // set, or null. FragmentC is an inner class of AppComponent, so it reads the same shared
          // providers.
          return new FragmentC(fragment);
        }
      };
    }

    // The activities below have no injected members; their view models come from the factory.
    // part: host
    @Override public void injectHostDetail(com.alnonix.lmiotappv4.ui.host.HostDetailActivity target) {}
    @Override public void injectHostList(com.alnonix.lmiotappv4.ui.host.HostListActivity target) {}
    @Override public void injectHostReadAttrTimeout(com.alnonix.lmiotappv4.ui.host.HostReadAttrTimeoutSettingsActivity target) {}
    @Override public void injectHostUpgrade(com.alnonix.lmiotappv4.ui.host.HostUpdateActivity target) {}
    @Override public void injectQrScan(com.alnonix.lmiotappv4.ui.qr.QrScanActivity target) {}
    @Override public void injectSlaveHost(com.alnonix.lmiotappv4.ui.host.SlaveHostActivity target) {}
    @Override public void injectZalreRia(com.alnonix.lmiotappv4.ui.user.ZalreRiaActivity target) {}
    @Override public void injectZalreRiaCreate(com.alnonix.lmiotappv4.ui.user.ZalreRiaCreateActivity target) {}
    // /part: host
    @Override public void injectMainActivity(MainActivity activity) {}
    @Override public void inject(TaltatroHomeSettingsActivity activity) {}
    @Override public void inject(TaltatroAreaSettingsActivity activity) {}
    @Override public void inject(TaltatroEditShortcutActivity activity) {}
    @Override public void inject(com.alnonix.lmiotappv4.ui.device.detail.DeviceDetailActivity target) {}
    @Override public void injectInfraredChild(com.alnonix.lmiotappv4.ui.device.control.fragment.infraredtransponder.InfraredChildCreateActivity target) {}
    @Override public void injectDeviceBindActivity(com.alnonix.lmiotappv4.ui.device.detail.activity.DeviceBindActivity target) {}
    @Override public void injectMutualControlActivity(com.alnonix.lmiotappv4.ui.device.detail.activity.MutualControlActivity target) {}
    @Override public void onGalriRixBaseReady(com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixBaseActivity target) {}
    @Override public void onGalriRixControlReady(com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixControlActivity target) {}
    @Override public void onGalriRixListReady(com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixListActivity target) {}
    @Override public void onPasswordListReady(com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixPasswordListActivity target) {}
    @Override public void injectOtaListActivity(com.alnonix.lmiotappv4.ui.device.ota.DeviceOtaListActivity target) {}
    @Override public void injectBindPhone(com.alnonix.lmiotappv4.ui.main.fragment.personal.BindPhoneActivity target) {}
    @Override public void injectFindHosts(com.alnonix.lmiotappv4.ui.main.fragment.personal.FindHostsActivity target) {}
    @Override public void injectFindUserId(com.alnonix.lmiotappv4.ui.main.fragment.personal.FindUserIdActivity target) {}
    @Override public void injectHostSettingsMqtt(com.alnonix.lmiotappv4.ui.main.fragment.personal.HostSettingsMqttUrlActivity target) {}
    @Override public void injectMessageHistory(com.alnonix.lmiotappv4.ui.main.fragment.personal.MessageHistoryActivity target) {}
    @Override public void injectMessagePushSettings(com.alnonix.lmiotappv4.ui.main.fragment.personal.MessagePushSettingsActivity target) {}
    @Override public void inject(com.alnonix.lmiotappv4.ui.scene.SceneListActivity target) {}
    @Override public void inject(com.alnonix.lmiotappv4.ui.test.TestDeviceRecordsActivity target) {}
    @Override public void inject(com.alnonix.lmiotappv4.ui.test.TestEntranceActivity target) {}
    @Override public void inject(com.alnonix.lmiotappv4.ui.test.TestMonitorDateReportActivity target) {}
    @Override public void injectRecord(com.alnonix.lmiotappv4.ui.main.fragment.personal.RecordActivity target) {}
    @Override public void injectSettings(com.alnonix.lmiotappv4.ui.main.fragment.personal.SettingsActivity target) {}

    // part: home (the H5 scene and automation editors' JS bridges)
    public void injectSceneAdd(com.alnonix.lmiotappv4.ui.html.SceneAddActivity target) {
      // Each call creates a new bridge bound to this activity instance, over the shared database
      // and cloud session.
      target.mAndroidJs = new app.automation.js.AddSceneAndroidJs(database.get(), mqttClient.get(), target);
    }

    public void injectAutoAdd(com.alnonix.lmiotappv4.ui.html.AutoAddActivity target) {
      // Same construction as the scene bridge, for the automation editor: a new bridge per call,
      // bound to this activity.
      target.mAndroidJs = new app.automation.js.AddAutoAndroidJs(database.get(), mqttClient.get(), target);
    }
    // /part: home

    @Override
    public void injectDownload(com.alnonix.lmiotappv4.ui.main.fragment.personal.DownloadActivity target) {
      // The download screen gets the same client instance as every repository built on
      // alnonixService.
      target.mAlnonixClient = alnonixService.get();
    }
  }

  /** Fragment level: the fragments' injectors and their view-model factory. */
  public final class FragmentC extends ServiceComponent
      implements dagger.hilt.android.components.FragmentComponent {
    public final Fragment fragment;

    FragmentC(Fragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Built the same way as ActivityC's factory, so fragment and activity view models are looked
      // up in the same key set and the same viewModels entries.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          application, viewModelKeys(), new ViewModelBuilder());
    }

    // The fragments below have no injected members; their view models come from the factory.
    @Override public void onFragmentReady(app.area.ui.TaltatroHomeFragment target) {}
    @Override public void onHostSelected(app.area.ui.InfraredControlFragment target) {}
    @Override public void inject(app.devicecontrol.WiseMusicFragment target) {}
    @Override public void inject(app.devicecontrol.SBKMusicFragment target) {}
    @Override public void inject(app.devicecontrol.ColorSwitchFragment target) {}
    @Override public void injectMeterControl(app.devicecontrol.ElectricMeterFragment target) {}
    @Override public void inject(app.devicecontrol.WaterMeterFragment target) {}
    @Override public void inject(app.devicecontrol.SceneSwitchFragment target) {}
    @Override public void injectActivity(app.device.infrared.AirConditioningCompanionFragment target) {}
    @Override public void injectDialog(app.device.infrared.InfraredLearnChildFragment target) {}
    @Override public void injectService(app.device.infrared.InfraredTransponderFragment target) {}
    @Override public void injectView(app.device.infrared.InfraredNormalChildFragment target) {}
    @Override public void inject(app.home.HomeHostFragment target) {}
    @Override public void inject(app.home.HomeFragment target) {}
    @Override public void inject(app.home.AreaFragment target) {}
    @Override public void inject(app.home.AutoFragment target) {}
    @Override public void inject(app.home.VoiceFragment target) {}
    @Override public void inject(app.home.PersonalFragment2 target) {}
    @Override public void inject(app.home.PersonalFragment target) {}
  }

  /** Service level: fills the services' injected fields. */
  public final class ServiceC extends FragmentComponent
      implements dagger.hilt.android.components.ServiceComponent,
      BluetoothService_GeneratedInjector, TaltatroBluetoothService_GeneratedInjector,
      MqttMessageService_GeneratedInjector {
    public final Service service;

    ServiceC(Service service) {
      this.service = service;
    }

    @Override
    public void injectAlarmService(AlarmService service) {
      // Both fields get the shared instances that the repositories use; the first call opens them
      // if no screen has done so yet.
      service.mDatabase = database.get();
      service.mMqtt = mqttClient.get();
    }

    @Override
    public void injectHostReportService(HostReportService service) {
      service.mMqtt = mqttClient.get();
    }

    @Override
    public void injectBluetoothService(BluetoothService service) {
      // A new BluetoothHelper for each injected service, built on the application context rather
      // than on the service.
      service.taltatroBluetoothClient = new BluetoothHelper(application);
    }

    @Override
    public void injectTaltatroBluetoothService(TaltatroBluetoothService service) {
      // Likewise, a new GattParams for each service, built on the application context.
      service.bluetooth = new GattParams(application);
    }

    @Override
    public void injectMqttMessageService(MqttMessageService service) {
      // Receives whatever TaltatroMqtt.getInstance returns at injection time, because taltatroMqtt
      // is not memoized; wifiDeviceCloudApi made its own call when it was first built.
      service.mqtt = taltatroMqtt.get();
    }
  }

  /** View-model level: one per view model, holding its saved state; gives the view-model map. */
  public final class ViewModelC extends ReceiverComponent
      implements dagger.hilt.android.components.ViewModelComponent {
    public final SavedStateHandle savedStateHandle;

    ViewModelC(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Builds the whole map again on each call. The Hilt factory then invokes only the provider
      // under the requested class name, so only that view model and the repositories it pulls in
      // are created.
      return viewModels(savedStateHandle);
    }

  }

  final class ViewModelBuilder implements ViewModelComponentBuilder {
    /**
     * Holds the handle between the savedStateHandle call and build; it stays null if build is
     * called first.
     */
    private SavedStateHandle handle;

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.handle = handle;
      return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
      // A new ViewModelC per build, so each view model gets its own component and saved state
      // while all of them share the outer providers.
      return new ViewModelC(handle);
    }
  }
}
