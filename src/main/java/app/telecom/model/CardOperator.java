/*
 * An empty model class; it declares no fields or methods at all.
 */
package app.telecom.model;

public class CardOperator {
}
