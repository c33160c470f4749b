/*
 * One shared holder for the recharge fields, all kept as strings. getInstance always returns the
 * same object, which is created when the class loads, and the setters overwrite values without any
 * checks. PinConfirmListener reads the user, key, number, amount and type from it only once the
 * PIN is confirmed.
 */
package app.core;

/**
 * The recharge being made. One shared instance: each attempt overwrites the last one's values.
 */
public class TransferRequest {
    private static final TransferRequest instance = new TransferRequest();

    /**
     * Each field is null until its setter runs, and its getter returns null until then.
     */
    private String amount, number, type, pincode, key, user;

    public static TransferRequest getInstance() {
        return instance;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
