package r6;

import com.alnonix.lmiotappv4.service.AlarmService;

/**
 * Implemented by the service component: fills the injected fields of AlarmService.
 */
public interface AlarmServiceComponent {
    void injectAlarmService(AlarmService service);
}
