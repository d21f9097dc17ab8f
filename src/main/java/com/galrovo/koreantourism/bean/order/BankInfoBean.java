/*
 * Carries one bank-transfer record as seven String fields in a nested DataBean, inside the data
 * field of a BaseBean response. Getters return exactly what the setters stored, with no checks,
 * trimming or formatting. A field that was never set reads as null.
 */
package com.galrovo.koreantourism.bean.order;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of GET /DaHanApi/BankDetail/list: the account to pay into by bank transfer.
 */
public class BankInfoBean extends BaseBean {

    /**
     * A single object, not a list, and null until setData runs, so a caller needs a null check
     * here before any getter of the nested bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer BankInfoBean. Every field is a
     * String, including the account number and swift code, so leading zeros or letters in them are
     * kept exactly as given.
     */
    public static class DataBean {

        private String accountName;
        private String bankName;
        private String bankAddress;
        private String cable;
        private String swiftCode;
        private String bankAccountNumber;
        private String companyAddress;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }

        public String getCable() {
            return cable;
        }

        public void setCable(String cable) {
            this.cable = cable;
        }

        public String getSwiftCode() {
            return swiftCode;
        }

        public void setSwiftCode(String swiftCode) {
            this.swiftCode = swiftCode;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public void setBankAccountNumber(String bankAccountNumber) {
            this.bankAccountNumber = bankAccountNumber;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }
    }
}
