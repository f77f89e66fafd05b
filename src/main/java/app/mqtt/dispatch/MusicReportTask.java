package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicReport;

/**
 * Delivers a background-music report to deviceReport. Scheduled only when that listener is set.
 */
public final class MusicReportTask implements Runnable {
    public final ReportDispatcher dispatcher;
    public final BackgroundMusicReport report;

    public MusicReportTask(ReportDispatcher dispatcher, BackgroundMusicReport report) {
        this.dispatcher = dispatcher;
        this.report = report;
    }

    @Override
    public void run() {
        this.dispatcher.deviceReport.onBackgroundMusicReport(this.report);
    }
}
