package app.telecom.model;

/**
 * One row of a history answer, read by Gson from the keys of the same names.
 */
public class Payment {
    public String id, amount, type, note, date;
}
