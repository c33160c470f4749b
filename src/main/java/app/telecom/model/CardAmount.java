/*
 * An empty model class with no fields or methods of its own.
 */
package app.telecom.model;

public class CardAmount {
}
