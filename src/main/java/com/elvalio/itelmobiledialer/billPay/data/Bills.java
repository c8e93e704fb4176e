/*
 * Holds one bill's data: identifiers, month, year and pay status as text, plus three whole-number
 * amounts. Each value has its own getter and setter, and nothing is checked, converted or derived.
 */
package com.elvalio.itelmobiledialer.billPay.data;

public class Bills {
    /**
     * Every text field starts as null and every int as zero until its setter runs.
     */
    private String SL;
    private String BillNo;
    private String BillMonth;
    private String BillPayStatus;
    /**
     * Amounts are ints, so a value with a fractional part cannot be stored as it is and must be
     * rounded or scaled before it is set.
     */
    private int BTCLAmount;
    private int OverdueAmount;
    private String RowNumber;
    private int VAT;
    /**
     * Month and year stay as separate strings, and no code here combines them or parses them into
     * a date.
     */
    private String BillYear;

    public String getRowNumber() {
        return RowNumber;
    }

    public void setRowNumber(String rowNumber) {
        RowNumber = rowNumber;
    }

    public int getVAT() {
        return VAT;
    }

    public void setVAT(int VAT) {
        this.VAT = VAT;
    }

    public String getBillYear() {
        return BillYear;
    }

    public void setBillYear(String billYear) {
        BillYear = billYear;
    }

    public void setBTCLAmount(int BTCLAmount) {
        this.BTCLAmount = BTCLAmount;
    }

    public int getBTCLAmount() {
        return BTCLAmount;
    }

    public int getOverDueAmount() {
        return OverdueAmount;
    }

    public void setOverDueAmount(int overDueAmount) {
        this.OverdueAmount = overDueAmount;
    }

    public String getSL() {
        return SL;
    }

    public void setSL(String SL) {
        this.SL = SL;
    }

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String BillNo) {
        this.BillNo = BillNo;
    }

    public String getBillMonth() {
        return BillMonth;
    }

    public void setBillMonth(String BillMonth) {
        this.BillMonth = BillMonth;
    }

    public String getBillPayStatus() {
        return BillPayStatus;
    }

    public void setBillPayStatus(String BillPayStatus) {
        this.BillPayStatus = BillPayStatus;
    }
}
