/*
 * An empty model class that declares no fields or methods.
 */
package app.telecom.model;

public class Bill {
}
