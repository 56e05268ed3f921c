/*
 * Plain holder for the inputs of a loan calculation: total price, down payment as ratio and as
 * amount, a type, the total loan and, for each of the commercial and accumulation-fund parts, an
 * amount, a rate and a month count. Every value is a String with a matching getter and setter.
 * Nothing is parsed, checked or derived here, so callers must format and validate the numbers
 * themselves.
 */
package com.brirelia.fangwa.bean;

public class CalReqBean {
    /**
     * Fields left unset stay null, and the getters return them unchanged.
     */
    String total;
    String downPaymentRatio;
    String downPaymentMoney;
    /**
     * Stored as given; this class gives no meaning to its values.
     */
    String type;
    /**
     * Not computed from the commercial and fund amounts; whatever the caller sets is kept.
     */
    String totalLoan;
    String commercialLoan;
    String commercialRate;
    String commercialMonth;
    String accumulationFundLoan;
    String accumulationFundRate;
    String accumulationFundMonth;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDownPaymentRatio() {
        return downPaymentRatio;
    }

    public void setDownPaymentRatio(String downPaymentRatio) {
        this.downPaymentRatio = downPaymentRatio;
    }

    public String getDownPaymentMoney() {
        return downPaymentMoney;
    }

    public void setDownPaymentMoney(String downPaymentMoney) {
        this.downPaymentMoney = downPaymentMoney;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotalLoan() {
        return totalLoan;
    }

    public void setTotalLoan(String totalLoan) {
        this.totalLoan = totalLoan;
    }

    public String getCommercialLoan() {
        return commercialLoan;
    }

    public void setCommercialLoan(String commercialLoan) {
        this.commercialLoan = commercialLoan;
    }

    public String getCommercialRate() {
        return commercialRate;
    }

    public void setCommercialRate(String commercialRate) {
        this.commercialRate = commercialRate;
    }

    public String getCommercialMonth() {
        return commercialMonth;
    }

    public void setCommercialMonth(String commercialMonth) {
        this.commercialMonth = commercialMonth;
    }

    public String getAccumulationFundLoan() {
        return accumulationFundLoan;
    }

    public void setAccumulationFundLoan(String accumulationFundLoan) {
        this.accumulationFundLoan = accumulationFundLoan;
    }

    public String getAccumulationFundRate() {
        return accumulationFundRate;
    }

    public void setAccumulationFundRate(String accumulationFundRate) {
        this.accumulationFundRate = accumulationFundRate;
    }

    public String getAccumulationFundMonth() {
        return accumulationFundMonth;
    }

    public void setAccumulationFundMonth(String accumulationFundMonth) {
        this.accumulationFundMonth = accumulationFundMonth;
    }
}
