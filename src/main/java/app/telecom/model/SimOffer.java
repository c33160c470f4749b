/*
 * A read-only holder for one SIM offer: its id, offer, amount, commission and cashback, each kept
 * as a string.
 */
package app.telecom.model;

public class SimOffer {
    private String id, offer, amount, commission, cashback;

    public String getId() {
        return id;
    }

    public String getOffer() {
        return offer;
    }

    public String getAmount() {
        return amount;
    }

    public String getCommission() {
        return commission;
    }

    public String getCashback() {
        return cashback;
    }
}
