package app.telecom.model;

/**
 * One row of a history answer, read by Gson from the keys of the same names.
 */
public class BillHistory {
    public String id, provider, bill_no, amount, status, date;
}
