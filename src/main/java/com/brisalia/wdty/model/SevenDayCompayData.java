/*
 * Serializable row of id, platform_name, amount, rate, invest_num and loan_num, all strings, with
 * the setters declared before the private fields and the getters after them.
 */
package com.brisalia.wdty.model;

import java.io.Serializable;

public class SevenDayCompayData implements Serializable {

    public void setId(String id) {
        this.id = id;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setInvest_num(String invest_num) {
        this.invest_num = invest_num;
    }

    public void setLoan_num(String loan_num) {
        this.loan_num = loan_num;
    }

    /**
     * Fields are private, so the setters and getters are the only access; amount and rate stay
     * text, so sorting or summing them needs parsing, or "9" would sort after "10".
     */
    private String id;
    private String platform_name;
    private String amount;
    private String rate;
    private String invest_num;
    private String loan_num;

    public String getRate() {
        return rate;
    }

    public String getInvest_num() {
        return invest_num;
    }

    public String getLoan_num() {
        return loan_num;
    }

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getPlatform_name() {
        return platform_name;
    }
}
