package com.galrovo.koreantourism.callback;

public interface DiscussReportCallback {

    void chooseDiscussReport(String reportType, String reportContent);

}
