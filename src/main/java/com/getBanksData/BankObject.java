package com.getBanksData;

import java.util.List;

/**
 * One bank of the bank list: its name, code, online banking page and the account number formats
 * it accepts.
 */
public class BankObject {

    private String bank_name;
    private String bank_code;
    private String online_banking_url;
    private List<AccountFormat> account_formats;

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getOnline_banking_url() {
        return online_banking_url;
    }

    public List<AccountFormat> getAccount_formats() {
        return account_formats;
    }
}
