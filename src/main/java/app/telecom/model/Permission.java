/*
 * An empty model class; nothing is declared inside it.
 */
package app.telecom.model;

public class Permission {
}
