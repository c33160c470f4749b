/*
 * Holds one reseller's account as plain string fields behind getters. A static slot holds the
 * current session's record: setInstance overwrites it and getInstance reads it back. There are no
 * setters for the fields themselves.
 */
package app.telecom.model;

/**
 * A reseller's record as login and searchreseller return it. The instance is the logged-in
 * reseller, set from the login answer.
 */
public class CommonResponse {
    /**
     * Static, so one record is shared across the whole process; it stays null until setInstance
     * runs.
     */
    private static CommonResponse instance;

    /**
     * Balances are kept as strings such as "4850.00", so callers parse them themselves.
     */
    private String id, name, username, password, de_pin, mobile, balance, bank_balance, custype, nid;

    public static CommonResponse getInstance() {
        return instance;
    }

    public static void setInstance(CommonResponse response) {
        instance = response;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getDe_pin() {
        return de_pin;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBalance() {
        return balance;
    }

    public String getBank_balance() {
        return bank_balance;
    }

    public String getCustype() {
        return custype;
    }

    public String getNid() {
        return nid;
    }
}
