package app.telecom.model;

/**
 * One row of a history answer, read by Gson from the keys of the same names.
 */
public class HistoryItem {
    public String id, number, amount, operator, type, status, date;
}
