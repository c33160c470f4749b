/*
 * An empty model class, declaring no fields or methods.
 */
package app.telecom.model;

public class Reseller {
}
