package com.getBanksData;

/**
 * One account number format a bank accepts, with its description.
 */
public class AccountFormat {

    private String account_format;
    private String account_format_desc;

    public String getAccountFormat() {
        return account_format;
    }

    public String getAccount_format_desc() {
        return account_format_desc;
    }
}
