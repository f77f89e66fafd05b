package r6;

import com.alnonix.lmiotappv4.service.HostReportService;

/**
 * Implemented by the service component: fills the injected fields of HostReportService.
 */
public interface HostReportServiceComponent {
    void injectHostReportService(HostReportService service);
}
