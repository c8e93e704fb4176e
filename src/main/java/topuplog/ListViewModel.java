package topuplog;

import com.elvalio.itelmobiledialer.ui.feature.topup.report.TopUpLogReportActivity;

/**
 * The top-up history screen as its add button's click (ActionTask 1) reaches it.
 */
public final class ListViewModel {
    public final TopUpLogReportActivity reportActivity;

    public ListViewModel(TopUpLogReportActivity reportActivity) {
        this.reportActivity = reportActivity;
    }
}
