/*
 * Response wrapper whose inner Data carries loan figures (paymentTotal, loanTotal, interest,
 * monthLoan, decreaseMonth) and a type. Every value is kept as the String received, so any
 * arithmetic on them needs parsing first, and data stays null until it is set.
 */
package com.brirelia.fangwa.net.RequstBean;

public class CalResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        String paymentTotal;
        String loanTotal;
        String interest;
        String monthLoan;
        String decreaseMonth;
        /**
         * type is a String as well, so comparisons on it must use equals rather than ==.
         */
        String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPaymentTotal() {
            return paymentTotal;
        }

        public void setPaymentTotal(String paymentTotal) {
            this.paymentTotal = paymentTotal;
        }

        public String getLoanTotal() {
            return loanTotal;
        }

        public void setLoanTotal(String loanTotal) {
            this.loanTotal = loanTotal;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getMonthLoan() {
            return monthLoan;
        }

        public void setMonthLoan(String monthLoan) {
            this.monthLoan = monthLoan;
        }

        public String getDecreaseMonth() {
            return decreaseMonth;
        }

        public void setDecreaseMonth(String decreaseMonth) {
            this.decreaseMonth = decreaseMonth;
        }
    }
}
