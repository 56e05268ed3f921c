/*
 * Response wrapper for a configuration record, where Data carries an integer id and a
 * CompanyPolicy. The policy holds four String settings split between rent and sell, each with a
 * contact-log value and a state-and-contract value. Both nested types are inner classes of the
 * wrapper, and every field is reached through plain getters and setters.
 */
package com.brirelia.fangwa.net.RequstBean;

public class ConfigViewesultBean extends BaseBean {

        Data data;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public class Data{

            int id;
            /**
             * Stays null until it is set or filled from the response, so callers should check it
             * before reading the policy strings.
             */
            CompanyPolicy companyPolicy;

            public CompanyPolicy getCompanyPolicy() {
                return companyPolicy;
            }

            public void setCompanyPolicy(CompanyPolicy companyPolicy) {
                this.companyPolicy = companyPolicy;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

    /**
     * Declared on the outer class, not inside Data, although only Data holds a reference to it.
     */
    public class CompanyPolicy{

         String rentContactLog;
         String rentStateAndContract;
         String sellContactLog;
         String sellStateAndContract;

        public String getRentContactLog() {
            return rentContactLog;
        }

        public void setRentContactLog(String rentContactLog) {
            this.rentContactLog = rentContactLog;
        }

        public String getRentStateAndContract() {
            return rentStateAndContract;
        }

        public void setRentStateAndContract(String rentStateAndContract) {
            this.rentStateAndContract = rentStateAndContract;
        }

        public String getSellContactLog() {
            return sellContactLog;
        }

        public void setSellContactLog(String sellContactLog) {
            this.sellContactLog = sellContactLog;
        }

        public String getSellStateAndContract() {
            return sellStateAndContract;
        }

        public void setSellStateAndContract(String sellStateAndContract) {
            this.sellStateAndContract = sellStateAndContract;
        }
    }
    }
