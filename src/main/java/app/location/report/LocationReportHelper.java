/*
 * Fills a location ReportBuilder held in the public reportBuilder field, which must be assigned
 * before any method is called. setApiName and fillReport write values into that builder, and
 * createRequest wraps the same builder in a ValueWrapper.
 */
package app.location.report;

import com.huawei.hms.location.api.request.BaseLocationReq;
import com.huawei.location.lite.common.report.ReportBuilder;

import app.core.ValueWrapper;
import helper.PackageHelper;

public final class LocationReportHelper {
    public ReportBuilder reportBuilder;

    public final void setApiName(String apiName) {
        reportBuilder.setApiName(apiName);
    }

    public final ValueWrapper createRequest() {
        return new ValueWrapper(reportBuilder);
    }

    public final void fillReport(BaseLocationReq request) {
        // A null request leaves the builder unchanged. Otherwise the package's version code is
        // stored as a decimal string.
        if (request != null) {
            ReportBuilder reportBuilder = this.reportBuilder;
            reportBuilder.setTransactionID(request.getLocTransactionId());
            reportBuilder.setPackage(request.getPackageName());
            reportBuilder.setCpAppVersion(String.valueOf(PackageHelper.getVersionCode(request.getPackageName())));
        }
    }
}
